package com.zenritia.MetalStorm3.game;

import android.graphics.Bitmap;

import app.game.GameView;
import app.game.TestHost;

import com.eltero.metalstorm3.Main;
import com.eltero.metalstorm3.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The game as Main starts it. started() leaves its thread running in real time; stepped() stops
 * it and loads every image, so that a test runs the frames itself, as the loop and paint do.
 */
final class GameHarness {
    final Main main;
    final GameScreen screen;
    private final android.graphics.Canvas canvas;

    private GameHarness() throws Exception {
        TestHost.reset();
        TestHost.knowSounds();
        main = Robolectric.buildActivity(Main.class).setup().get();
        screen = (GameScreen) GameView.gameCanvas;
        canvas = new android.graphics.Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888));
    }

    static GameHarness started() throws Exception {
        return new GameHarness();
    }

    static GameHarness stepped() throws Exception {
        GameHarness game = new GameHarness();
        game.screen.isRun = false;
        Thread.sleep(200);
        for (int batch = 1; batch <= 52; batch++) {
            game.screen.loadImage(batch);
            game.screen.loadGameImage(batch);
        }
        return game;
    }

    /** Stage `level` from the map file `map`, as the mission select starts it. */
    GameHarness stage(int level, int map) {
        screen.level = level;
        screen.levelOrder[level - 1] = map;
        screen.myPlane = new Plane(screen.width / 2 - 16, screen.height, 3, 20, 21, 1, 0, 0, 3, 3);
        screen.initPlaneBuffer();
        screen.loadMap();
        screen.freeGame();
        screen.initMyPlane();
        screen.game_Step = 1;
        return this;
    }

    /** One pass of the loop in play, then the paint that follows it. */
    void frame() {
        screen.gameFresh.runGame();
        screen.clearKey();
        screen.paintDevice(canvas);
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    void writeFile(String name, byte[] data) throws Exception {
        FileOutputStream out = new FileOutputStream(main.getFilesDir().getAbsolutePath() + "\\res\\" + name);
        out.write(data);
        out.close();
    }

    void press(int keyCode) {
        TestHost.press(main, keyCode);
    }

    boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        return TestHost.await(condition, millis);
    }

    /** The first plane of the list with that frame, or null. */
    static Plane at(java.util.Vector<Plane> planes, int frame) {
        for (Plane plane : planes) {
            if (plane.frame == frame) {
                return plane;
            }
        }
        return null;
    }
}
