/*
 * Tests of losing planes and of the game-over screen. stage() starts stage 1 on an empty map with
 * three continues. shootDown() lands one enemy shot per frame on the player's plane until its hp
 * reaches 0. It then steps frames until the plane comes back or gameOver is set. The tests then
 * hand control to the game's loop, which reaches the game-over screen (step 20). From there, back
 * saves the table and opens the score screen (step 11), menu takes a continue, and a finished
 * countdown returns to the main menu (step 3).
 */
package com.zenritia.MetalStorm3.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import app.game.MidpRunner;

@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameOverTest {

    /** A stage with no enemies, as the mission select leaves it (three continues). */
    static GameScreen stage(GameHarness game) throws Exception {
        game.writeFile("/1.map", StageEndTest.map(0));
        GameScreen screen = game.stage(1, 1).screen;
        screen.continues = 3;
        game.frames(27);
        return screen;
    }

    /** Enemy bullets on the plane until it is shot down, then frames until it returns or the game is over. */
    static void shootDown(GameHarness game) {
        GameScreen screen = game.screen;
        // There are at most 10 shots, one per frame, each 8 pixels right of and 3 pixels below the
        // plane's corner.
        for (int i = 0; i < 10 && screen.myPlane.hp > 0; i++) {
            screen.enemyBullets.addElement(new Plane(1, 400, screen.myPlane.x + 8, screen.myPlane.y + 3, 0, 0, 0, 0, 1, 8, 8, 0, 0, 0, 0));
            game.frame();
        }
        // This is bounded at 200 frames: it ends when the plane's hp is positive again or gameOver
        // is set.
        for (int i = 0; i < 200 && screen.myPlane.hp <= 0 && !screen.gameOver; i++) {
            game.frame();
        }
    }

    @Test
    public void aPlaneShotDownLosesItsLivesAndGameOverSavesTheScoreTable() throws Exception {
        GameHarness game = GameHarness.stepped();
        GameScreen screen = stage(game);
        screen.enemyBullets.addElement(new Plane(1, 400, screen.myPlane.x + 8, screen.myPlane.y + 3, 0, 0, 0, 0, 1, 8, 8, 0, 0, 0, 0));
        game.frame();
        // One shot costs one of the plane's 3 hp.
        assertEquals(2, screen.myPlane.hp);
        shootDown(game);
        // A lost plane brings turnRate to 2 and returns with hp 3 from the bottom edge, at y =
        // height.
        assertEquals(2, screen.myPlane.turnRate);
        assertEquals(3, screen.myPlane.hp);
        assertEquals(screen.height, screen.myPlane.y);
        // With turnRate 1 the next loss is the last one. invulnerable is cleared so that shots
        // land on the plane that just came back.
        screen.myPlane.turnRate = 1;
        screen.invulnerable = false;
        shootDown(game);
        assertTrue(screen.gameOver);
        // A known score is set, to find in the saved table.
        screen.score = 4321;
        StageEndTest.loop(game);
        assertTrue(game.await(() -> screen.game_Step == 20 && screen.flashType == 0, 10000));
        // Back on the game-over screen saves the score and opens the score screen.
        game.press(KeyEvent.KEYCODE_BACK);
        assertTrue(game.await(() -> screen.game_Step == 11, 5000));
        assertEquals(4321, screen.scores[0]);
        assertEquals("Airman-", screen.names[0]);
        StageEndTest.halt(game);
        // A freshly started game reads 4321 back from the record store. Its loop is stopped at
        // once.
        GameScreen restarted = GameHarness.started().screen;
        restarted.isRun = false;
        assertEquals(4321, restarted.scores[0]);
    }

    @Test
    public void theMenuKeyContinuesAndTheCountdownRunsFromEachEntryToItsEnd() throws Exception {
        GameHarness game = GameHarness.stepped();
        GameScreen screen = stage(game);
        // One turn left, so this shootDown ends in game over.
        screen.myPlane.turnRate = 1;
        shootDown(game);
        StageEndTest.loop(game);
        assertTrue(game.await(() -> screen.game_Step == 20 && screen.flashType == 0, 10000));
        assertTrue(game.await(() -> screen.lives == 9, 5000));
        // The menu key takes a continue: continues go from 3 to 2, and level 1 restarts with
        // turnRate back at 3 and gameOver cleared.
        game.press(KeyEvent.KEYCODE_MENU);
        assertTrue(game.await(() -> screen.game_Step == 1 && screen.flashType == 0, 10000));
        StageEndTest.halt(game);
        assertEquals(2, screen.continues);
        assertEquals(1, screen.level);
        assertEquals(3, screen.myPlane.turnRate);
        assertFalse(screen.gameOver);

        game.frames(27);
        screen.myPlane.turnRate = 1;
        shootDown(game);
        StageEndTest.loop(game);
        assertTrue(game.await(() -> screen.game_Step == 20 && screen.flashType == 0, 10000));
        // step counts the loop's frames. At least 55 frames from this entry until lives shows 9
        // proves that the countdown starts over on a second entry.
        int entry = screen.step;
        assertTrue(game.await(() -> screen.lives == 9, 5000));
        assertTrue(screen.step - entry >= 55);
        // lives 1 jumps the countdown near its end. Its end leads to the main menu with
        // isGameStart cleared.
        screen.lives = 1;
        assertTrue(game.await(() -> screen.game_Step == 3, 10000));
        StageEndTest.halt(game);
        assertFalse(screen.isGameStart);
    }
}
