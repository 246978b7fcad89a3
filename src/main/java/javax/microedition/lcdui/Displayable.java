package javax.microedition.lcdui;

import app.game.AppHost;

import java.util.Vector;

public abstract class Displayable {
	// The commands that MidletLauncher lists in the options menu, and their listener.
	public Vector commands = new Vector();
	public CommandListener commandListener;

	/**
	 * The screen's size, from the display metrics, so that it is known before the view is laid
	 * out (GameScreen reads it in its constructor).
	 */
	public int getWidth() {
		return AppHost.getInstance().activity.getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		return AppHost.getInstance().activity.getResources().getDisplayMetrics().heightPixels;
	}
}
