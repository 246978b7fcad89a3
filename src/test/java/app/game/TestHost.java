package app.game;

import android.app.Activity;

import java.lang.reflect.Field;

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
}
