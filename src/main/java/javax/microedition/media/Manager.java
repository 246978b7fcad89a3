package javax.microedition.media;

import android.media.MediaPlayer;

import app.game.AppHost;

public class Manager {

	/**
	 * Plays a raw resource. The MediaPlayer joins AppHost's players, so the activity's pause,
	 * resume and destroy reach it.
	 */
	public static Player createPlayer(int resId) {
		MediaPlayer player = MediaPlayer.create(AppHost.getInstance().getContext(), resId);
		AppHost.getInstance().getPlayers().addElement(player);
		return new AudioPlayer(player);
	}
}
