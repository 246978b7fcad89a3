/*
 * Describes a font by face, style and size, which the constructor checks. All measuring goes
 * through one static anti-aliased Paint, which CanvasGraphics also colors and draws text with. The
 * width and height methods read only that paint, so every TextFont instance measures alike.
 * getFont returns the same default font for both accepted specifiers.
 */
package app.game;

import android.graphics.Paint;

public final class TextFont {
    public static final TextFont DEFAULT_FONT;
    private static TextFont FONTS[];
    private int face;
    private int fontStyle;
    private int size;
    static Paint paint;

    public TextFont(int fontface, int stylecode, int fontsize) {
        // Only faces 0, 32 and 64 pass.
        if (fontface != 0 && fontface != 32 && fontface != 64)
            throw new IllegalArgumentException();
        fontStyle = stylecode;
        // A nonzero style passes if it has bit 1, 2 or 4 set: 9 passes on bit 1, while 8 alone
        // throws.
        if (!isPlain()) {
            if (isBold())
                ;
            else if (isItalic())
                ;
            else if (isUnderlined())
                ;
            else
                throw new IllegalArgumentException();
        }
        // Only sizes 0, 8 and 16 pass.
        if (fontsize != 8 && fontsize != 0 && fontsize != 16)
            throw new IllegalArgumentException();
        face = fontface;
        size = fontsize;
    }

    public final int getStyle() {
        return fontStyle;
    }

    public static int charWidth(char ch) {
        // The cast truncates the fractional width, so 6.7 becomes 6.
        return (int) paint.measureText(new char[] { ch }, 0, 1);
    }

    public static int stringWidth(String text) {
        return (int) paint.measureText(text);
    }

    public static int charsWidth(char[] chars, int offset, int length) {
        return (int) paint.measureText(chars, offset, length);
    }

    public final int substringWidth(String str, int offset, int len) {
        // Measures characters offset through offset + len - 1; a range past the end makes
        // substring throw.
        String sub = str.substring(offset, offset + len);
        return stringWidth(sub);
    }

    public final int getSize() {
        return size;
    }

    public static TextFont getFont(int specifier) {
        if (specifier != 1 && specifier != 0)
            throw new IllegalArgumentException("Bad specifier");
        return FONTS[specifier];
    }

    public static int getFontHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The call fills metrics and returns the paint's recommended line spacing.
        return paint.getFontMetricsInt(metrics);
    }

    public static int getFontAscent() {
        // Android's ascent is negative above the baseline, so negating it gives a positive pixel
        // count.
        return -(paint.getFontMetricsInt().ascent);
    }

    public final int getFace() {
        return face;
    }

    public final boolean isPlain() {
        return fontStyle == 0;
    }

    public final boolean isBold() {
        return (fontStyle & 1) != 0;
    }

    public final boolean isItalic() {
        return (fontStyle & 2) != 0;
    }

    public final boolean isUnderlined() {
        return (fontStyle & 4) != 0;
    }

    static {
        DEFAULT_FONT = new TextFont(0, 0, 0);
        // Both slots hold DEFAULT_FONT, so getFont(0) and getFont(1) return the same object.
        FONTS = new TextFont[] { DEFAULT_FONT, DEFAULT_FONT };
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
