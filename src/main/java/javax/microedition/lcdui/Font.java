package javax.microedition.lcdui;

import app.game.TextFont;

public class Font {
	public static final int FACE_MONOSPACE = 32;
	public static final int STYLE_BOLD = 1;
	public static final int SIZE_SMALL = 8;

	private TextFont impl;

	private Font(TextFont impl) {
		this.impl = impl;
	}

	public static Font getFont(int face, int style, int size) {
		return new Font(new TextFont(face, style, size));
	}

	public int getHeight() {
		return TextFont.getFontHeight();
	}

	public int stringWidth(String str) {
		return TextFont.stringWidth(str);
	}
}
