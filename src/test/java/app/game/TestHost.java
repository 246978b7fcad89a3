package app.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The app's statics outlive a test in Robolectric's sandbox: each test starts from none.
 */
public final class TestHost {

    public static void reset() throws Exception {
        // Pausing the MIDlet ends its game thread.
        MidletLauncher.pauseApp();
        MidletLauncher.destroyApp();
        Field instance = AppHost.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        GameView.gameCanvas = null;
    }

    /**
     * The host's part: MediaPlayer knows the app's sounds (one second each). At each loop of a
     * looping sound the shadow schedules the next pass twice (in its restart and again after the
     * event), so the pending passes double every second until they flood the main looper. A
     * second event at the loop's end restarts once more: that drops the pending passes, so at
     * most two stay.
     */
    public static void knowSounds() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            ShadowMediaPlayer.MediaInfo sound = new ShadowMediaPlayer.MediaInfo(1000, 0);
            sound.scheduleEventAtOffset(1000, (player, shadow) -> {
                if (player.isLooping()) {
                    shadow.doStop();
                    shadow.doStart();
                }
            });
            return sound;
        });
    }

    public static void init(Activity activity, int resourceId) throws Exception {
        reset();
        AppHost.init(activity, resourceId);
    }

    public static void press(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Idles the main looper while the app's threads run, until the condition holds. */
    public static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return true;
    }
}
