package com.eltero.metalstorm3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import app.game.AppHost;
import app.game.GameView;
import app.game.MidpRunner;
import app.game.TestHost;

import java.io.DataInputStream;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(MidpRunner.class)
public class MainTest {

    @Test
    public void startUnpacksTheArchiveAndShowsTheGameView() throws Exception {
        TestHost.reset();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        DataInputStream archive = new DataInputStream(new GZIPInputStream(main.getResources().openRawResource(R.raw.res)));
        archive.readInt();
        byte[] name = new byte[archive.readInt()];
        archive.readFully(name);
        byte[] data = new byte[archive.readInt()];
        archive.readFully(data);
        assertArrayEquals(data, AppHost.getInstance().getResourceLoader().readFile(new String(name)));
        assertSame(main, AppHost.getInstance().activity);
        assertTrue(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0) instanceof GameView);
    }
}
