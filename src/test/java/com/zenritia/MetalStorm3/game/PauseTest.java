/*
 * Tests pausing during play. Stage 1 on an empty map, with its music turned on, is handed to the
 * game's loop. Back pauses, which stops the music and the scroll, and neither select nor menu
 * resumes it. A frame painted while paused shows the pause image at the screen's centre. A second
 * back resumes both the scroll and the music, and play stays at step 1.
 */
package com.zenritia.MetalStorm3.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;

import app.game.AppHost;
import app.game.MidpRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseTest {

    @Test
    public void theBackKeyPausesWithTheMusicStoppedAndOnlyItResumes() throws Exception {
        GameHarness game = GameHarness.stepped();
        game.writeFile("/1.map", StageEndTest.map(0));
        GameScreen screen = game.stage(1, 1).screen;
        // Music is turned on so that the sound state checks below have a change to see.
        screen.gameFresh.soundControl(1);
        StageEndTest.loop(game);
        assertTrue(game.await(() -> screen.showMissionDelay > 20, 5000));
        // The sound's state is compared with 400 before, during and after the pause.
        assertEquals(400, screen.gameFresh.sound.getState());
        game.press(KeyEvent.KEYCODE_BACK);
        assertTrue(game.await(() -> screen.isPause, 2000));
        assertNotEquals(400, screen.gameFresh.sound.getState());
        int distance = screen.mapScrollY;
        game.press(KeyEvent.KEYCODE_DPAD_CENTER);
        game.press(KeyEvent.KEYCODE_MENU);
        // Half a second lets the loop handle both keys. An unchanged scroll shows play stood
        // still.
        Thread.sleep(500);
        assertTrue(screen.isPause);
        assertEquals(distance, screen.mapScrollY);

        Bitmap painted = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888);
        screen.paintDevice(new android.graphics.Canvas(painted));
        byte[] png = AppHost.getInstance().getResourceLoader().readFile("/logopic/pause.png");
        Bitmap pause = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The pause image's centre pixel must match the screen's centre pixel, so the image is
        // drawn centred.
        assertEquals(pause.getPixel(pause.getWidth() / 2, pause.getHeight() / 2), painted.getPixel(screen.width / 2, screen.height / 2));

        game.press(KeyEvent.KEYCODE_BACK);
        // Resuming shows as the scroll moving on again (mapScrollY falls).
        assertTrue(game.await(() -> !screen.isPause && screen.mapScrollY < distance, 2000));
        assertEquals(400, screen.gameFresh.sound.getState());
        StageEndTest.halt(game);
        assertEquals(1, screen.game_Step);
    }
}
