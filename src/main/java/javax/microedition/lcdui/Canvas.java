package javax.microedition.lcdui;

import app.game.AppHost;
import app.game.CanvasGraphics;

public abstract class Canvas extends Displayable {
	public static final int UP = 1;
	public static final int DOWN = 6;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int FIRE = 8;

	protected Canvas() {
	}

	/**
	 * Takes the codes that GameView maps: the D-pad's -1..-5 give UP, DOWN, LEFT, RIGHT and FIRE;
	 * the soft keys (-6, -7) and every other code give 0.
	 */
	public int getGameAction(int keyCode) {
		switch (keyCode) {
			case -1:
				return UP;
			case -2:
				return DOWN;
			case -3:
				return LEFT;
			case -4:
				return RIGHT;
			case -5:
				return FIRE;
			default:
				return 0;
		}
	}

	// The window has no title already (Microedition.onCreate).
	public void setFullScreenMode(boolean mode) {
	}

	public final void repaint() {
		AppHost.getInstance().postInvalidate();
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	public void sizeChanged(int w, int h) {
	}

	public void paintDevice(android.graphics.Canvas canvas) {
		paint(new Graphics(new CanvasGraphics(canvas)));
	}

	public void keyPressedDevice(int keyCode) {
		keyPressed(keyCode);
	}

	public void keyReleasedDevice(int keyCode) {
		keyReleased(keyCode);
	}

	public void pointerPressedDevice(int x, int y) {
		pointerPressed(x, y);
	}

	public void pointerReleasedDevice(int x, int y) {
		pointerReleased(x, y);
	}

	public void pointerDraggedDevice(int x, int y) {
		pointerDragged(x, y);
	}
}
