/*
 * Checks the bundled resources. One test runs every image load path and then scans GameScreen's
 * image fields by reflection. It expects only a fixed set of fields to be left null. The other
 * reads the seven-int header of each map from 1 to 8 and checks that loadMap yields that height
 * and those record counts, with the last record of each kind filled.
 */
package com.zenritia.MetalStorm3.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;

import javax.microedition.Microedition;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import app.game.MidpRunner;

@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceArchiveTest {

    @Test
    public void theGamesLoadersFindEveryImageInTheArchive() throws Exception {
        // stepped() runs every batch of loadImage (which throws on a missing image) and
        // loadGameImage (which skips the rest of a batch after one).
        final GameScreen screen = GameHarness.stepped().screen;
        screen.initImage();
        // drawKeys needs an MIDP Graphics, which an anonymous Canvas supplies when painted on a
        // 10×10 bitmap.
        new Canvas() {
            @Override
            protected void paint(Graphics g) {
                screen.drawKeys(g);
            }
        }.paintDevice(new android.graphics.Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        Set<String> missing = new TreeSet<String>();
        // Private fields are opened for reading. The TreeSet sorts and dedupes the names, so
        // toString has a fixed order.
        for (Field field : GameScreen.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(screen);
            if (field.getType() == Image.class && value == null) {
                missing.add(field.getName());
            }
            // A null anywhere in a two-level array adds that field's name once.
            if (field.getType() == Image[][].class) {
                for (Image[] row : (Image[][]) value) {
                    for (Image image : row) {
                        if (image == null) {
                            missing.add(field.getName());
                        }
                    }
                }
            }
        }
        // fields that no line of the game loads
        assertEquals("[backPlane1, backPlane2, imageEnemy153, img_Aux, img_Mbox, img_Spare]", missing.toString());
    }

    @Test
    public void everyStageMapParsesThroughLoadMap() throws Exception {
        GameScreen screen = GameHarness.stepped().screen;
        screen.level = 1;
        for (int map = 1; map <= 8; map++) {
            // The header is read straight from the resource, to compare with what loadMap makes of
            // the same file.
            DataInputStream header = new DataInputStream(Microedition.getResourceAsStream("/" + map + ".map"));
            int[] counts = new int[7];
            for (int i = 0; i < 7; i++) {
                counts[i] = header.readInt();
            }
            // With level 1, loadMap takes its map number from levelOrder[0].
            screen.levelOrder[0] = map;
            screen.loadMap();
            assertEquals(counts[1], screen.map_Height);
            // These arrays are in the header's order: counts[3] to counts[6].
            int[][][] records = {screen.backData, screen.sideData, screen.enemyData, screen.groundData};
            for (int kind = 0; kind < 4; kind++) {
                assertEquals(counts[3 + kind], records[kind].length);
                assertTrue("map " + map + " kind " + kind, records[kind].length > 0);
                // the last record read holds a type: the whole file was read
                assertTrue(records[kind][records[kind].length - 1][0] > 0);
            }
        }
    }
}
