package javax.microedition.lcdui;

import app.game.GameView;

import javax.microedition.midlet.MIDlet;

public class Display {
	private MIDlet midlet;

	private Display(MIDlet midlet) {
		this.midlet = midlet;
	}

	public static Display getDisplay(MIDlet midlet) {
		return new Display(midlet);
	}

	/**
	 * The displayable becomes the MIDlet's (its commands fill the options menu); a canvas also
	 * becomes GameView's, which draws it and hands it the input.
	 */
	public void setCurrent(Displayable displayable) {
		midlet.displayable = displayable;
		if (displayable instanceof Canvas) {
			GameView.gameCanvas = (Canvas) displayable;
			((Canvas) displayable).showNotify();
		}
	}
}
