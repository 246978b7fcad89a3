/*
 * Tests of core play and start-up. map() builds a map file in the format loadMap reads. The tests
 * write it as map 1, start stage 1 through the harness, and then step frames or call GameScreen's
 * update and hit methods directly. One test lets the game start by itself and waits until a key
 * leads from the title to the main menu.
 */
package com.zenritia.MetalStorm3.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import app.game.MidpRunner;

@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameScreenTest {

    /** A map of the given height with an enemy (type 121) at y 600 and a ground 151 at y 300. */
    static byte[] map(int height, boolean withRecords) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        int records = withRecords ? 1 : 0;
        // These are seven header ints. Index 1 is the map height, and indices 5 and 6 are the
        // enemy and ground record counts (ResourceArchiveTest reads 3 to 6 as background, side,
        // enemy, ground).
        for (int value : new int[] {0, height, 0, 0, 0, records, records}) {
            out.writeInt(value);
        }
        if (withRecords) {
            // Each record is a byte type, short x, short y, byte width, byte height and a final
            // short. Here it is enemy 121 at y 600, then ground 151, 19×19 at y 300.
            out.writeByte(121);
            out.writeShort(60);
            out.writeShort(600);
            out.writeByte(17);
            out.writeByte(18);
            out.writeShort(305);
            out.writeByte(151);
            out.writeShort(60);
            out.writeShort(300);
            out.writeByte(19);
            out.writeByte(19);
            out.writeShort(200);
        }
        return bytes.toByteArray();
    }

    @Test
    public void startReachesTheMainMenuAfterAKey() throws Exception {
        GameHarness game = GameHarness.started();
        GameScreen screen = game.screen;
        assertTrue(game.await(() -> screen.game_Step == 2 && screen.flashType == 0, 30000));
        game.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(game.await(() -> screen.game_Step == 3, 10000));
        screen.isRun = false;
    }

    @Test
    public void theMapScrollsAndSpawnsItsRecordsAsTheScrollPassesThem() throws Exception {
        GameHarness game = GameHarness.stepped();
        game.writeFile("/1.map", map(1000, true));
        GameScreen screen = game.stage(1, 1).screen;
        // Play starts at the map's bottom: for a height of 1000 the view's top is 1000 minus the
        // screen height.
        assertEquals(1000 - screen.height, screen.mapScrollY);
        game.frames(21);
        assertNotNull(GameHarness.at(screen.enemies, 121));
        assertNull(GameHarness.at(screen.groundPlanes, 151));
        // The ground record spawns once the scroll passes its y plus its height: the scroll is run
        // to 319, and one more frame takes it to 318 and spawns 151.
        while (screen.mapScrollY > 300 + 19) {
            game.frame();
        }
        game.frame();
        assertNotNull(GameHarness.at(screen.groundPlanes, 151));
        assertEquals(300 + 19 - 1, screen.mapScrollY);
    }

    @Test
    public void anEnemyShotOnThePlaneCostsItAHitPoint() throws Exception {
        GameHarness game = GameHarness.stepped();
        game.writeFile("/1.map", map(2000, false));
        GameScreen screen = game.stage(1, 1).screen;
        // The harness puts the plane at y = height, the bottom edge. Mid-screen puts the shot on
        // it in view.
        screen.myPlane.y = screen.height / 2;
        Plane shot = new Plane(1, 400, screen.myPlane.x + 8, screen.myPlane.y + 3, 0, 0, 0, 0, 1, 8, 8, 0, 0, 0, 0);
        screen.enemyBullets.addElement(shot);
        // updatePlanes alone runs the hit check, without a whole frame and its paint.
        screen.updatePlanes();
        assertEquals(0, shot.hp);
        assertEquals(2, screen.myPlane.hp);
    }

    @Test
    public void aPlayerShotOnAnEnemyRetiresItAndScores() throws Exception {
        GameHarness game = GameHarness.stepped();
        game.writeFile("/1.map", map(2000, false));
        GameScreen screen = game.stage(1, 1).screen;
        game.frames(21);
        // A ground enemy of type 151, 19×19, is placed with a player shot 5 pixels inside it. The
        // hit retires it and adds 150 to the score.
        Plane enemy = new Plane(1, 151, 100, 100, 0, 0, 0, 0, 2, 19, 19, 0, 0, 0, 0);
        screen.groundPlanes.addElement(enemy);
        screen.bulletPlanes.addElement(new Plane(2, 311, enemy.x + 5, enemy.y + 5, 0, 0, 1, 2, 5, 5, 0));
        for (int i = 0; i < 20 && screen.groundPlanes.contains(enemy); i++) {
            game.frame();
        }
        assertFalse(screen.groundPlanes.contains(enemy));
        assertEquals(150, screen.score);
    }

    @Test
    public void aBossIsHitOnlyInsideItsNarrowerBox() throws Exception {
        GameScreen screen = GameHarness.stepped().stage(1, 1).screen;
        // Boss 192 is 64×48 with 1600 hp. A shot 2 pixels in from its left edge misses. One 20
        // pixels in costs 2 hp and is itself retired.
        Plane boss = new Plane(1, 192, 100, 100, 0, 0, 0, 0, 1600, 64, 48, 0, 0, 0, 0);
        screen.groundPlanes.addElement(boss);
        Plane edge = new Plane(2, 311, boss.x + 2, boss.y + 10, 0, 0, 1, 2, 5, 5, 0);
        screen.checkBulletHits(edge);
        assertEquals(1600, boss.hp);
        Plane inside = new Plane(2, 311, boss.x + 20, boss.y + 10, 0, 0, 1, 2, 5, 5, 0);
        screen.checkBulletHits(inside);
        assertEquals(1598, boss.hp);
        assertEquals(0, inside.hp);
    }
}
