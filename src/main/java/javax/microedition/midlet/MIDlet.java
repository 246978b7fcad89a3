package javax.microedition.midlet;

import android.app.Activity;

import app.game.AppHost;

import javax.microedition.lcdui.Displayable;

public abstract class MIDlet {
	// Set by Display.setCurrent.
	public Displayable displayable;

	protected MIDlet() {
	}

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	// The activity is already pausing when pauseApp runs.
	public final void notifyPaused() {
	}

	/**
	 * Finishes the activity (on its UI thread, since the game thread calls this); its onDestroy
	 * then destroys the MIDlet and releases the players.
	 */
	public final void notifyDestroyed() {
		final Activity activity = AppHost.getInstance().activity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		});
	}

	public void startAppDevice() {
		startApp();
	}

	public void pauseAppDevice() {
		pauseApp();
	}

	public void destroyAppDevice(boolean unconditional) {
		destroyApp(unconditional);
	}
}
