package com.eltero.metalstorm3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;

import app.game.AppHost;
import app.game.GameView;
import app.game.MidpRunner;
import app.game.TestHost;

import com.admob.android.ads.AdView;
import com.sylelin.android.admob.AdmobDialog;
import com.zenritia.MetalStorm3.game.GameScreen;

import java.util.Set;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Main as Android drives it: its pause and resume, its options menu and its ad dialog. */
@RunWith(MidpRunner.class)
public class LifecycleTest {
    private Set<Thread> before;
    private ActivityController<Main> controller;
    private Main main;

    @Before
    public void start() throws Exception {
        TestHost.reset();
        TestHost.knowSounds();
        before = Thread.getAllStackTraces().keySet();
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
    }

    private GameScreen screen() {
        return (GameScreen) GameView.gameCanvas;
    }

    private MediaPlayer music() {
        return (MediaPlayer) AppHost.getInstance().getPlayers().firstElement();
    }

    private void press(int keyCode) {
        TestHost.press(main, keyCode);
    }

    @Test
    public void androidPausesTheGameAndItsMusicAndResumesThem() throws Exception {
        // any key on the title starts the music
        assertTrue(TestHost.await(() -> {
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            return music().isPlaying();
        }, 30000));
        controller.pause().stop();
        assertFalse(music().isPlaying());
        assertFalse(screen().isRun);
        Thread.sleep(100);
        controller.restart().resume();
        assertTrue(music().isPlaying());
        assertTrue(screen().isRun);
        assertTrue(ReflectionHelpers.getField(screen(), "isPause"));
        // the pause screen stays until the right soft key (Android's back), once the view is laid out again
        shadowOf(Looper.getMainLooper()).idle();
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(TestHost.await(() -> !(Boolean) ReflectionHelpers.getField(screen(), "isPause"), 2000));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theOptionsMenuListsTheCommandsAndASelectionReachesTheirListener() {
        Menu menu = new RoboMenu(main);
        assertTrue(main.onPrepareOptionsMenu(menu));
        assertEquals(0, menu.size());
        Displayable current = screen();
        Command command = new Command("Help", 1, 1);
        Command[] chosen = new Command[1];
        current.commands.addElement(command);
        current.commandListener = (c, d) -> chosen[0] = c;
        main.onPrepareOptionsMenu(menu);
        assertEquals("Help", menu.getItem(0).getTitle());
        main.onOptionsItemSelected(menu.getItem(0));
        assertSame(command, chosen[0]);
    }

    /** Main's ad thread sleeps 30 seconds; cutting its sleep short shows the dialog as well. */
    private Thread cutTheAdWaitShort() throws Exception {
        Thread[] adThread = new Thread[1];
        assertTrue(TestHost.await(() -> {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                for (StackTraceElement frame : thread.getStackTrace()) {
                    if (!before.contains(thread) && frame.getClassName().equals(Main.class.getName() + "$AdDelay")) {
                        adThread[0] = thread;
                        thread.interrupt();
                        return true;
                    }
                }
            }
            return false;
        }, 2000));
        return adThread[0];
    }

    @Test
    public void theAdDialogShowsItsAdViewWhileTheGameGoesOn() throws Exception {
        cutTheAdWaitShort();
        assertTrue(TestHost.await(() -> ShadowDialog.getLatestDialog() != null, 2000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdmobDialog);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.ad) instanceof AdView);
        int step = ReflectionHelpers.getField(screen(), "step");
        Thread.sleep(200);
        assertTrue((int) ReflectionHelpers.getField(screen(), "step") > step);
    }

    @Test
    public void theAdDialogIsNotShownOnceTheGameIsLeft() throws Exception {
        main.finish();
        controller.pause().stop().destroy();
        cutTheAdWaitShort().join(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
