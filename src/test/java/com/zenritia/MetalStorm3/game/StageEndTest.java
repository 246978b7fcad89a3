/*
 * Tests of how stages end, plus map, loop, halt and shootDown helpers that the other tests share.
 * map() builds a 1500-pixel map, empty or holding one ground record. loop() hands the harness's
 * stage to the game's thread and halt() stops it. shootDown() steps frames until a boss is on
 * screen, then leaves it 1 hp for the player's shots to retire. The tests cover a boss clearing
 * stage 1 and loading stage 2, stage 6 ending without a boss, and the last stage ending on boss
 * 197 with the win text.
 */
package com.zenritia.MetalStorm3.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import app.game.MidpRunner;

@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageEndTest {

    /** A 1500-pixel map holding one ground record (e.g. a boss), 60×60 at map y 900, or none. */
    static byte[] map(int type) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Header index 6, the ground record count, is 1 with a type and 0 without.
        for (int value : new int[] {0, 1500, 0, 0, 0, 0, type == 0 ? 0 : 1}) {
            out.writeInt(value);
        }
        if (type != 0) {
            out.writeByte(type);
            out.writeShort(40);
            out.writeShort(900);
            out.writeByte(60);
            out.writeByte(60);
            out.writeShort(0);
        }
        return bytes.toByteArray();
    }

    /** Hands the stage that the harness set up to the game's own loop (GameFresh.logic). */
    static void loop(GameHarness game) {
        game.screen.flashType = 0;
        game.screen.game_Step_Buffer = -99;
        game.screen.startGame();
    }

    static void halt(GameHarness game) throws InterruptedException {
        game.screen.isRun = false;
        // 200 ms let the thread see isRun false and end its pass before the test steps frames.
        Thread.sleep(200);
    }

    static Plane find(java.util.Vector<Plane> planes, int frame) {
        for (Plane plane : planes) {
            if (plane.frame == frame) {
                return plane;
            }
        }
        return null;
    }

    /** Frames until the boss of this frame number is on screen, then until the player's shots retire it. */
    static Plane shootDown(GameHarness game, int frame) {
        Plane boss = null;
        // Up to 600 frames run, until the boss is spawned with its y no longer negative.
        for (int i = 0; i < 600 && (boss == null || boss.y < 0); i++) {
            game.frame();
            boss = find(game.screen.groundPlanes, frame);
        }
        assertNotNull(boss);
        // With 1 hp left, the first of the player's shots to hit it retires the boss, within 300
        // frames.
        boss.hp = 1;
        for (int i = 0; i < 300 && boss.hp > 0; i++) {
            game.frame();
        }
        return boss;
    }

    @Test
    public void aBossShotDownClearsTheStageAndTheNextStageLoads() throws Exception {
        GameHarness game = GameHarness.stepped();
        game.writeFile("/1.map", map(191));
        game.writeFile("/2.map", map(0));
        GameScreen screen = game.stage(1, 1).screen;
        // Stage 2 plays map 2.
        screen.levelOrder[1] = 2;
        Plane boss = shootDown(game, 191);
        assertTrue(boss.hp <= 0);
        // finalPhaseDone follows the boss's loss within 40 frames. The boss is gone and the score
        // is at least 50000.
        for (int i = 0; i < 40 && !screen.finalPhaseDone; i++) {
            game.frame();
        }
        assertTrue(screen.finalPhaseDone);
        assertFalse(screen.groundPlanes.contains(boss));
        assertTrue(screen.score >= 50000);
        loop(game);
        // isBusy marks the next stage's load; it is cleared once that stage plays.
        assertTrue(game.await(() -> screen.isBusy, 5000));
        assertTrue(game.await(() -> screen.level == 2 && screen.game_Step == 1 && screen.flashType == 0, 15000));
        halt(game);
        assertFalse(screen.isBusy);
        // The new stage starts at its map's bottom (1500 minus the screen height), with the plane
        // at the bottom edge.
        assertEquals(1500 - screen.height, screen.mapScrollY);
        assertEquals(screen.height, screen.myPlane.y);
    }

    @Test
    public void stageSixEndsByItsCountdownAndTheLastStageByBoss197WithTheWinText() throws Exception {
        GameHarness game = GameHarness.stepped();
        game.writeFile("/6.map", map(0));
        game.writeFile("/7.map", map(196));
        GameScreen screen = game.stage(6, 6).screen;
        screen.levelOrder[6] = 7;
        // Scroll 30 puts stage 6, whose map holds no boss, near its top, so it ends without a
        // boss.
        screen.mapScrollY = 30;
        loop(game);
        assertTrue(game.await(() -> screen.finalPhaseDone, 5000));
        assertTrue(game.await(() -> screen.isBusy, 5000));
        assertTrue(game.await(() -> screen.level == 7 && screen.game_Step == 1 && screen.flashType == 0, 15000));
        halt(game);
        shootDown(game, 196);
        // Map 7 holds only boss 196, yet 197 turns up in groundPlanes after 196 falls.
        Plane last = shootDown(game, 197);
        for (int i = 0; i < 40 && !screen.finalPhaseDone; i++) {
            game.frame();
        }
        assertTrue(last.hp <= 0 && screen.finalPhaseDone);
        loop(game);
        assertTrue(game.await(() -> screen.isWin, 5000));
        halt(game);
        StringBuilder text = new StringBuilder();
        // The win text, joined from its split lines, must equal gameEnd.
        for (int i = 0; i < screen.stringTotal; i++) {
            text.append(screen.stringBuffer[i]);
        }
        assertEquals(screen.gameEnd, text.toString());
        assertEquals(7, screen.level);
        // the win screen ends by itself once its countdown runs out
        screen.timeStep = 20;
        loop(game);
        assertTrue(game.await(() -> !screen.isGameStart, 5000));
        halt(game);
    }
}
