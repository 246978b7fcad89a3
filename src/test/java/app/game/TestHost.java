package app.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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
