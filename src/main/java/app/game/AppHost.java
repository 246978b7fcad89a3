package app.game;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import java.util.Vector;

public final class AppHost {
	private static AppHost instance;
	public Activity activity;
	private Context context;
	private GameView view;
	private ResourceManager resourceLoader;
	private Vector players = new Vector();
	// 1 for each player that was playing when pausePlayers() ran
	private int[] playerPaused;

	private AppHost() {}

	/**
	 * Returns null until init has run; every instance method below relies on the view and loader
	 * that init sets.
	 */
	public static AppHost getInstance() {
		return instance;
	}

	public final void postInvalidateRect(int left, int top, int right, int bottom) {
		view.postInvalidate(left, top, right, bottom);
	}

	public final void postInvalidate() {
		view.postInvalidate();
	}

	public final void pausePlayers() {
		int count = players.size();
		// Flags left from an earlier pause are kept: onStop pauses again after onPause, when
		// nothing plays any more.
		if (playerPaused == null || playerPaused.length != count) {
			playerPaused = new int[count];
		}
		for (int i = 0; i < count; i++) {
			try {
				MediaPlayer mp = (MediaPlayer) players.elementAt(i);
				if (mp.isPlaying()) {
					playerPaused[i] = 1;
					mp.pause();
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	public final void resumePlayers() {
		// The view is attached again before any player restarts, and takes the focus back, or
		// the keys after a resume would miss it.
		activity.setContentView(view);
		view.requestFocus();
		int count = players.size();
		for (int i = 0; i < count; i++) {
			try {
				MediaPlayer mp = (MediaPlayer) players.elementAt(i);
				if (playerPaused != null) {
					if (playerPaused[i] == 1) {
						playerPaused[i] = 0;
						mp.start();
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	public final void releasePlayers() {
		int count = players.size();
		for (int i = 0; i < count; i++) {
			try {
				MediaPlayer mp = (MediaPlayer) players.elementAt(i);
				mp.stop();
				mp.release();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		// The list is emptied even when stop or release threw for some players.
		players.removeAllElements();
	}

	public static void init(Activity activity, int resourceId) {
		boolean newInstance = false;
		if (instance == null) {
			instance = new AppHost();
			newInstance = true;
		}
		// Each init replaces activity, context and view. The resource loader is only created once,
		// so a later resourceId is ignored.
		instance.activity = activity;
		instance.context = activity;
		instance.view = new GameView(activity.getApplication());
		if (newInstance) {
			instance.resourceLoader = new ResourceManager(resourceId);
		}
	}

	public final Context getContext() {
		return context;
	}

	public final void refreshView() {
		view.refreshDrawableState();
	}

	public final ResourceManager getResourceLoader() {
		return resourceLoader;
	}

	public final Vector getPlayers() {
		return players;
	}
}
