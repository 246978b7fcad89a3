/*
 * Tests of the title, the main menu and the screens it opens. title() restores the title state on
 * a stepped harness and restarts the game's loop. open() and move() press a key and wait on the
 * screen state. painted() stops the loop and paints one frame on a canvas that records each string
 * drawn and each arrow's position. The tests then compare what the screen shows as an ordered
 * list, alongside checks on music, the score record, exit and page bounds.
 */
package com.zenritia.MetalStorm3.game;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import app.game.AppHost;
import app.game.MidpRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

    /** The game on its title as the load leaves it, its loop running again. */
    static GameHarness title() throws Exception {
        GameHarness game = GameHarness.stepped();
        // stepped() left the loop stopped after loading. Clearing the transition and timer and
        // setting step 2, the title, rebuild what start-up leaves before startGame() runs the loop
        // again.
        game.screen.flashType = 0;
        game.screen.timeStep = 0;
        game.screen.game_Step = 2;
        game.screen.startGame();
        return game;
    }

    /** A key on the title leads to the main menu. */
    static GameHarness menu() throws Exception {
        GameHarness game = title();
        open(game, KeyEvent.KEYCODE_DPAD_CENTER, 3);
        return game;
    }

    /** Presses the key, then waits for the screen `step` with its transition over. */
    static void open(GameHarness game, int keyCode, int step) throws Exception {
        game.press(keyCode);
        assertTrue(game.await(() -> game.screen.game_Step == step && game.screen.flashType == 0, 10000));
    }

    static void move(GameHarness game, int keyCode, int menuPoint) throws Exception {
        game.press(keyCode);
        // The key counts as handled once the marked entry is menuPoint, within 2 seconds.
        assertTrue(game.await(() -> game.screen.menuPoint == menuPoint, 2000));
    }

    static MediaPlayer music() {
        // The music is the first player the host holds.
        return (MediaPlayer) AppHost.getInstance().getPlayers().firstElement();
    }

    /** Stops the loop and paints an even frame: the strings drawn, and "arrow X,Y" for each arrow image. */
    static List<String> painted(GameScreen screen) throws Exception {
        // The loop is stopped, and 100 ms pass for its thread to finish, so that it neither
        // changes state nor paints during this paint.
        screen.isRun = false;
        Thread.sleep(100);
        // step is the loop's frame count; fixing it at 0 makes the frame repeatable.
        screen.step = 0;
        List<String> drawn = new ArrayList<String>();
        screen.paintDevice(new Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }

            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                // An arrow is recognised only by having img_Updown's width and height.
                if (bitmap.getWidth() == screen.img_Updown.getWidth() && bitmap.getHeight() == screen.img_Updown.getHeight()) {
                    drawn.add("arrow " + (int) left + "," + (int) top);
                }
            }
        });
        return drawn;
    }

    @Test
    public void theMainMenuMovesOpensAnEntryComesBackAndOffersResume() throws Exception {
        GameHarness game = menu();
        GameScreen screen = game.screen;
        // Down from START marks CHALLENGE.
        move(game, KeyEvent.KEYCODE_DPAD_DOWN, 1);
        // the down arrow lights (drawn 13 pixels left, its lit frame in the clip) until 7 frames later
        assertEquals(asList("OK", "START", "CHALLENGE", "MUSIC", "HELP", "arrow 60,130", "arrow 232,214"), painted(screen));
        // painted() stopped the loop, so it is restarted before more keys.
        screen.startGame();
        assertTrue(game.await(() -> screen.menuIndex == 0, 2000));
        // Select on START opens screen 50, and back returns to the menu.
        open(game, KeyEvent.KEYCODE_DPAD_CENTER, 50);
        open(game, KeyEvent.KEYCODE_BACK, 3);
        // back in the menu its first entry is marked; a game under way, as a stage's freeGame
        // leaves it, makes that entry RESUME
        screen.isGameStart = true;
        assertEquals(asList("OK", "Back", "EXIT", "RESUME", "RESTART", "MUSIC", "arrow 60,130", "arrow 245,214"),
                painted(screen));
    }

    @Test
    public void theMusicPlaysFromTheTitleOnAndTheSoundScreenTurnsItOffAndOn() throws Exception {
        GameHarness game = title();
        GameScreen screen = game.screen;
        // The music is silent on the title and plays once the menu opens.
        assertFalse(music().isPlaying());
        open(game, KeyEvent.KEYCODE_DPAD_CENTER, 3);
        assertTrue(music().isPlaying());
        // MUSIC opens screen 10. missionIndex is the option marked: 0 plays the music and 1 stops
        // it.
        screen.menuPoint = 2;
        open(game, KeyEvent.KEYCODE_DPAD_CENTER, 10);
        assertEquals(0, screen.missionIndex);
        game.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(game.await(() -> !music().isPlaying(), 2000));
        assertEquals(1, screen.missionIndex);
        game.press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(game.await(() -> music().isPlaying(), 2000));
        assertEquals(0, screen.missionIndex);
        // left again keeps option 0 marked, and right then marks option 1
        game.press(KeyEvent.KEYCODE_DPAD_LEFT);
        int step = screen.step;
        // Waiting for more than two frames shows the loop has handled the left key before right is
        // pressed.
        assertTrue(game.await(() -> screen.step > step + 2, 2000));
        game.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(game.await(() -> !music().isPlaying(), 2000));
        assertEquals(1, screen.missionIndex);
    }

    @Test
    public void aboutPagesThroughItsTextWithArrowsWhereThereIsMore() throws Exception {
        GameHarness game = menu();
        GameScreen screen = game.screen;
        // menuPoint 4 opens screen 9, titled About.
        screen.menuPoint = 4;
        open(game, KeyEvent.KEYCODE_DPAD_CENTER, 9);
        // The first page is the first six split lines and one arrow at 140,235.
        List<String> page = new ArrayList<String>(asList(screen.stringBuffer).subList(0, 6));
        page.addAll(asList("Back", "About", "arrow 140,235"));
        assertEquals(page, painted(screen));
        screen.startGame();
        game.press(KeyEvent.KEYCODE_DPAD_DOWN);
        // Down pages on by six lines, from 0 to 6.
        assertTrue(game.await(() -> screen.stringCurrent == 6, 2000));
        // The last page holds the lines from 6 to stringTotal, with its arrow at 140,116.
        page = new ArrayList<String>(asList(screen.stringBuffer).subList(6, screen.stringTotal));
        page.addAll(asList("Back", "About", "arrow 140,116"));
        assertEquals(page, painted(screen));
    }

    @Test
    public void theScoreScreenShowsTheTableFromTheRecordStore() throws Exception {
        // the record as saveScore writes it: five scores and names, then the best level
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        String[] names = {"Ace", "Bo", "Cy", "Di", "Ed"};
        for (int i = 0; i < 5; i++) {
            out.writeInt(500 - 100 * i);
            out.writeUTF(names[i]);
        }
        out.writeInt(3);
        // The store ms3 is a directory under rms, and record 1 is a file named "1".
        File store = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rms/ms3");
        store.mkdirs();
        FileOutputStream file = new FileOutputStream(new File(store, "1"));
        file.write(bytes.toByteArray());
        file.close();
        GameHarness game = menu();
        // menuPoint 5 opens the score screen (11). Each name is drawn with "-" and its rank, above
        // its score.
        game.screen.menuPoint = 5;
        open(game, KeyEvent.KEYCODE_DPAD_CENTER, 11);
        assertEquals(asList("Back", "Score", "Ace-1", "500", "Bo-2", "400", "Cy-3", "300", "Di-4", "200", "Ed-5", "100"),
                painted(game.screen));
    }

    @Test
    public void exitEndsTheLoopAndFinishesTheActivityWhoseDestroyReleasesTheMusic() throws Exception {
        GameHarness game = menu();
        MediaPlayer music = music();
        // menuPoint 6 is EXIT.
        game.screen.menuPoint = 6;
        game.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // EXIT finishes the activity, stops the loop and stops the music. Destroying the activity
        // then empties the host's player list and leaves the player in state END.
        assertTrue(game.await(() -> game.main.isFinishing(), 5000));
        assertFalse(game.screen.isRun);
        assertFalse(music.isPlaying());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(game.main);
        assertTrue(AppHost.getInstance().getPlayers().isEmpty());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    @Test
    public void theMenuIndexWrapsAndPagesStayInTheirBounds() throws Exception {
        GameHarness game = menu();
        GameScreen screen = game.screen;
        // up from START reaches EXIT, never the eighth name; down from EXIT comes back to START
        move(game, KeyEvent.KEYCODE_DPAD_UP, 6);
        move(game, KeyEvent.KEYCODE_DPAD_DOWN, 0);
        // The loop is stopped so that it does not overwrite the split and page state checked
        // below.
        screen.isRun = false;
        // Splitting at 208 pixels keeps each line within that width. The lines joined give the
        // text without its newlines.
        screen.splitString(screen.aboutText, 208);
        String joined = "";
        for (int i = 0; i < screen.stringTotal; i++) {
            assertTrue(screen.gameFont.stringWidth(screen.stringBuffer[i]) <= 208);
            joined += screen.stringBuffer[i];
        }
        assertEquals(screen.aboutText.replace("\n", ""), joined);
        // The about text makes two pages, at 0 and 6, so neither a page before the first nor a
        // third page exists.
        assertFalse(screen.prevPage());
        assertTrue(screen.nextPage());
        assertFalse(screen.nextPage());
        assertEquals(6, screen.stringCurrent);
        assertTrue(screen.prevPage());
        assertEquals(0, screen.stringCurrent);
        // The help text fits one page, so both page checks are false.
        screen.splitString(screen.helpText, 208);
        assertFalse(screen.canPrevPage() || screen.canNextPage());
    }
}
