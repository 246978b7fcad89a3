/*
 * Tests of the escort mode that the main menu's CHALLENGE entry opens. challenge() writes an empty
 * map as map 8 and sets the menu as the game would leave it. It then hands control to the game's
 * own loop, presses select, and halts the loop once play has begun, so each test steps the frames
 * itself. One test shoots the escort down and follows the lost mode back to the menu. The other
 * places a shot where the shield stops it, then moves the scroll near the map's top so that the
 * mode ends.
 */
package com.zenritia.MetalStorm3.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import app.game.MidpRunner;

@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EscortTest {

    /** CHALLENGE on the main menu once stage 7 was reached, up to the escort mode's play; the loop then halts. */
    static GameScreen challenge(GameHarness game) throws Exception {
        // The escort mode plays map 8 (the test asserts level 8), so the map with no records is
        // written under that name.
        game.writeFile("/8.map", StageEndTest.map(0));
        GameScreen screen = game.screen;
        screen.initPlaneBuffer(); // as the start-up's loading step does
        // Step 3 is the main menu, and menuPoint 1 marks CHALLENGE, the entry below START.
        screen.game_Step = 3;
        screen.bestLevel = 7;
        screen.menuPoint = 1;
        StageEndTest.loop(game);
        game.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // This waits for play (step 1) with the transition over; the 15 seconds cover the stage's
        // loading.
        assertTrue(game.await(() -> screen.game_Step == 1 && screen.flashType == 0, 15000));
        // The loop thread is stopped so that only the test's frames advance the game from here.
        StageEndTest.halt(game);
        return screen;
    }

    /**
     * This is the same enemy shot that the other tests place by hand, put at (x, y).
     */
    static Plane shot(int x, int y) {
        return new Plane(1, 400, x, y, 0, 0, 0, 0, 1, 8, 8, 0, 0, 0, 0);
    }

    @Test
    public void theEscortModeFailsWhenTheEscortIsShotDown() throws Exception {
        GameHarness game = GameHarness.stepped();
        GameScreen screen = challenge(game);
        assertEquals(8, screen.level);
        assertNotNull(screen.wingmanPlane);
        assertNotNull(screen.decoyPlane);
        game.frames(6);
        // The shot lands 4 pixels inside the wingman's corner, so the next frame's hit check finds
        // it.
        screen.enemyBullets.addElement(shot(screen.wingmanPlane.x + 4, screen.wingmanPlane.y + 4));
        game.frame();
        assertEquals(0, screen.wingmanPlane.hp);
        // The loop is capped at 200 frames so that a game over that never comes fails the test
        // rather than hanging it.
        for (int i = 0; i < 200 && !screen.gameOver; i++) {
            game.frame();
        }
        assertTrue(screen.gameOver);
        StageEndTest.loop(game);
        assertTrue(game.await(() -> screen.game_Step == 3, 10000));
        StageEndTest.halt(game);
        assertFalse(screen.isGameStart);
    }

    @Test
    public void theShieldStopsShotsAndTheMapsEndFinishesTheEscortMode() throws Exception {
        GameHarness game = GameHarness.stepped();
        GameScreen screen = challenge(game);
        game.frames(100);
        // This shot, 10 pixels right of the decoy's corner, is retired while neither the player (3
        // hp) nor the wingman (1 hp) loses a point.
        Plane stopped = shot(screen.decoyPlane.x + 10, screen.decoyPlane.y + 2);
        screen.enemyBullets.addElement(stopped);
        game.frame();
        assertEquals(0, stopped.hp);
        assertEquals(3, screen.myPlane.hp);
        assertEquals(1, screen.wingmanPlane.hp);
        // With the scroll at 10 the map's top is close, so the loop soon sets finished. The return
        // to the menu clears finished again.
        screen.mapScrollY = 10;
        StageEndTest.loop(game);
        assertTrue(game.await(() -> screen.finished, 5000));
        assertTrue(game.await(() -> screen.game_Step == 3, 10000));
        StageEndTest.halt(game);
        assertFalse(screen.isGameStart);
        assertFalse(screen.finished);
    }
}
