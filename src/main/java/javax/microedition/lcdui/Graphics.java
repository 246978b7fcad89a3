package javax.microedition.lcdui;

import app.game.CanvasGraphics;

public class Graphics {
	public static final int TOP = 16;
	public static final int LEFT = 4;

	private CanvasGraphics impl;

	Graphics(CanvasGraphics impl) {
		this.impl = impl;
	}

	public CanvasGraphics getImpl() {
		return impl;
	}

	// MIDP colours carry no alpha: the colour is drawn opaque.
	public void setColor(int rgb) {
		impl.setOpaqueColor(rgb);
	}

	public void setColor(int red, int green, int blue) {
		impl.setRgb(red, green, blue);
	}

	// MIDP's setClip replaces the clip.
	public void setClip(int x, int y, int width, int height) {
		impl.setClipRect(x, y, width, height);
	}

	// As in MIDP, an empty or negative width or height draws nothing.
	public void fillRect(int x, int y, int width, int height) {
		if (width > 0 && height > 0) {
			impl.fillRect(x, y, width, height);
		}
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		impl.drawLine(x1, y1, x2, y2);
	}

	public void drawString(String str, int x, int y, int anchor) {
		impl.drawString(str, x, y, anchor);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		impl.drawImage(img.getData(), x, y, anchor);
	}

	// Text is drawn and measured with TextFont's one paint, whatever the font.
	public void setFont(Font font) {
	}
}
