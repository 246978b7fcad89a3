/*
 * Draws onto an Android Canvas using integer coordinates, anchor bits and packed colors, either on
 * a Canvas handed in or on one wrapping an ImageData's bitmap. Shape methods switch one Paint
 * between fill and stroke before drawing. Every color setter also writes the static
 * TextFont.paint, so text drawn by any instance takes the last color set anywhere. The translation
 * is applied to the canvas and also summed in two counters. The clip rectangle is cached in
 * clipBounds, so the clip getters answer without asking the canvas.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import javax.microedition.lcdui.Graphics;

public final class CanvasGraphics {
    private int mode;
    private int translateX;
    private int translateY;
    private Canvas canvas;
    private Paint paint;
    private Rect clipBounds;
    private RectF tempRect;
    private Matrix matrix;

    public CanvasGraphics(Canvas canvas) {
        super();
        this.mode = 0;
        this.translateX = 0;
        this.translateY = 0;
        this.tempRect = new RectF();
        this.matrix = new Matrix();
        this.paint = new Paint();
        this.canvas = canvas;
        // Caches the canvas's starting clip, so getClipWidth and the other clip getters have a
        // value before any clip call.
        this.clipBounds = this.canvas.getClipBounds();
    }

    public CanvasGraphics(ImageData image) {
        super();
        this.mode = 0;
        this.translateX = 0;
        this.translateY = 0;
        this.tempRect = new RectF();
        this.matrix = new Matrix();
        this.paint = new Paint();
        // Drawing through this instance lands in the image's bitmap, so it shows whenever that
        // ImageData is painted later.
        this.canvas = new Canvas(image.getBitmap());
        this.clipBounds = this.canvas.getClipBounds();
    }

    public final int getBlue() {
        // Takes the low byte of the packed color. getGreen and getRed shift by 8 and 16 the same
        // way, so 0xFF123456 gives 0x56, 0x34 and 0x12.
        return this.paint.getColor() & 255;
    }

    public final void setOpaqueColor(int rgb) {
        // Forces full alpha: 0x123456 becomes 0xFF123456.
        int opaque = rgb | 0xFF000000;
        this.paint.setColor(opaque);
        TextFont.paint.setColor(opaque);
    }

    public final void translate(int dx, int dy) {
        // The counters add up: translate(5, 0) twice reports 10. The cached clipBounds is not
        // moved, so the clip getters keep the coordinates of the last clip set.
        this.translateX += dx;
        this.translateY += dy;
        this.canvas.translate(dx, dy);
    }

    public final void drawCircleOutline(int x, int y, int diameter) {
        this.paint.setStyle(Paint.Style.STROKE);
        // x and y are the top-left of the bounding square. Diameter 9 gives radius 4 and a center
        // at x + 4, y + 4, because integer division drops the odd pixel.
        int radius = diameter / 2;
        this.canvas.drawCircle(x + radius, y + radius, radius, this.paint);
    }

    public final void setClip(int x, int y, int width, int height) {
        // clipRect intersects with the current clip, so the clip can only shrink here. Reading the
        // bounds again keeps the getters in step with what the canvas really clips.
        this.canvas.clipRect(x, y, x + width, y + height);
        this.clipBounds = this.canvas.getClipBounds();
    }

    public final void drawRoundRectOutline(int left, int top, int right, int bottom, int arcX, int arcY) {
        this.paint.setStyle(Paint.Style.STROKE);
        // Unlike the rectangle methods, this takes right and bottom edges rather than a width and
        // height.
        this.tempRect = new RectF(left, top, right, bottom);
        this.canvas.drawRoundRect(this.tempRect, arcX, arcY, this.paint);
        this.tempRect = null;
    }

    public final void drawImage(ImageData image, int x, int y, int anchor) {
        // An anchor of 0 is treated as top-left.
        if(anchor == 0) {
            anchor = Graphics.TOP | Graphics.LEFT;
        }

        int drawX;
        // Bit 8 puts the image's right edge at x, and bit 1 centers the image on x; with neither,
        // x is the left edge. A 40-pixel-wide image drawn at x 100 with bit 1 starts at 80.
        if((anchor & 8) != 0) {
            drawX = x - image.getWidth();
        }
        else if((anchor & 1) != 0) {
            drawX = x - image.getWidth() / 2;
        }
        else {
            drawX = x;
        }

        int drawY;
        // The vertical case works the same way: bit 32 puts the bottom edge at y, bit 2 centers
        // the image on y, and otherwise y is the top.
        if((anchor & 32) != 0) {
            drawY = y - image.getHeight();
        }
        else if((anchor & 2) != 0) {
            drawY = y - image.getHeight() / 2;
        }
        else {
            drawY = y;
        }

        this.canvas.drawBitmap(image.getBitmap(), drawX, drawY, this.paint);
    }

    public final void drawTransformedImage(ImageData image, int transform, int x, int y, int anchor) {
        Bitmap bitmap = image.getBitmap();
        if(anchor == 0) {
            anchor = Graphics.TOP | Graphics.LEFT;
        }

        int drawX = (anchor & 8) != 0 ? x - bitmap.getWidth() : ((anchor & 1) != 0 ? x - bitmap.getWidth() / 2 : x);
        int drawY = (anchor & 32) != 0 ? y - bitmap.getHeight() : ((anchor & 2) != 0 ? y - bitmap.getHeight() / 2 : y);

        this.matrix.reset();
        // setScale below resets the matrix and drops this translation, so the mirrored path adds
        // its own. Scale -1 maps the columns to negative x, and shifting by drawX plus the width
        // lays the image back over drawX to drawX + width. Other transform values draw the image
        // unmirrored.
        this.matrix.postTranslate(drawX, drawY);
        // transform 2 mirrors the image horizontally
        if(transform == 2) {
            this.matrix.setScale(-1f, 1f);
            this.matrix.postTranslate(drawX + bitmap.getWidth(), drawY);
        }

        this.canvas.drawBitmap(bitmap, this.matrix, this.paint);
    }

    public final void setCanvas(Canvas newCanvas) {
        // Only the canvas changes; the translation counters and the cached clip still describe the
        // old canvas.
        this.canvas = newCanvas;
    }

    public final void drawString(String text, int x, int y, int anchor) {
        if(anchor == 0) {
            anchor = Graphics.TOP | Graphics.LEFT;
        }

        // Android draws text at its baseline, and ascent is negative, so subtracting it moves y
        // down. With ascent -12, a top anchor at y 10 draws the baseline at 22, so the glyph tops
        // sit on 10. A bottom anchor subtracts the descent, which lifts the text above y.
        if((anchor & Graphics.TOP) != 0) {
            y -= TextFont.paint.getFontMetricsInt().ascent;
        }
        else if((anchor & 32) != 0) {
            y -= TextFont.paint.getFontMetricsInt().descent;
        }

        if((anchor & 1) != 0) {
            // The width comes from the shared text paint, so centering follows whatever size and
            // typeface that paint holds.
            x = (int) (x - TextFont.paint.measureText(text) / 2f);
        }
        else if((anchor & 8) != 0) {
            x = (int) (x - TextFont.paint.measureText(text));
        }

        this.canvas.drawText(text, x, y, TextFont.paint);
    }

    public final void drawRgb(int[] rgbData, int offset, int scanLength, int x, int y, int width, int height, boolean processAlpha) {
        this.canvas.drawBitmap(rgbData, offset, scanLength, x, y, width, height, processAlpha, this.paint);
    }

    public final int getClipHeight() {
        // Reads the cache, so it reflects the last setClip or setClipRect and not later changes to
        // the canvas.
        return this.clipBounds.bottom - this.clipBounds.top;
    }

    public final void setMode(int newMode) {
        // Only 0 and 1 are accepted; the value is stored and handed back by getMode.
        if(newMode != 0 && newMode != 1) {
            throw new IllegalArgumentException();
        }

        this.mode = newMode;
    }

    public final void fillCircle(int x, int y, int diameter) {
        this.paint.setStyle(Paint.Style.FILL);
        int radius = diameter / 2;
        this.canvas.drawCircle(x + radius, y + radius, radius, this.paint);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.canvas.drawLine(x1, y1, x2, y2, this.paint);
    }

    public final void fillRoundRect(int left, int top, int right, int bottom, int arcX, int arcY) {
        this.paint.setStyle(Paint.Style.FILL);
        this.tempRect = new RectF(left, top, right, bottom);
        this.canvas.drawRoundRect(this.tempRect, arcX, arcY, this.paint);
        this.tempRect = null;
    }

    public final int getClipWidth() {
        return this.clipBounds.right - this.clipBounds.left;
    }

    public final void setColor(int color) {
        this.paint.setColor(color);
        TextFont.paint.setColor(color);
    }

    public final void setRgb(int red, int green, int blue) {
        // Packs the channels as 0xRRGGBB: 0x12, 0x34 and 0x56 give 0x123456, which setOpaqueColor
        // then makes opaque. A channel above 255 spills into the next one up.
        this.setOpaqueColor((green << 8) + blue + (red << 16));
    }

    public final void drawRectOutline(int x, int y, int width, int height) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.canvas.drawRect(x, y, x + width, y + height, this.paint);
    }

    public final int getClipLeft() {
        return this.clipBounds.left;
    }

    public final void fillRect(int x, int y, int width, int height) {
        this.paint.setStyle(Paint.Style.FILL);
        this.canvas.drawRect(x, y, x + width, y + height, this.paint);
    }

    public final int getClipTop() {
        return this.clipBounds.top;
    }

    public final void setClipRect(int x, int y, int width, int height) {
        // Unlike setClip, this replaces the clip outright, so it can widen the clip again. The
        // cache holds the requested rectangle itself.
        this.clipBounds.left = x;
        this.clipBounds.top = y;
        this.clipBounds.right = x + width;
        this.clipBounds.bottom = y + height;
        this.canvas.clipRect(this.clipBounds, Region.Op.REPLACE);
    }

    public final int getColor() {
        return this.paint.getColor();
    }

    public final void setArgb(int alpha, int red, int green, int blue) {
        // Alpha is used as given, so setArgb(0, ...) paints fully transparent. A value above 255
        // spills into the next channel up.
        int argb = (green << 8) + blue + (red << 16) + (alpha << 24);
        this.paint.setColor(argb);
        TextFont.paint.setColor(argb);
    }

    public final int getGreen() {
        return this.paint.getColor() >> 8 & 255;
    }

    public final int getRed() {
        return this.paint.getColor() >> 16 & 255;
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getTranslateX() {
        return this.translateX;
    }

    public final int getTranslateY() {
        return this.translateY;
    }
}
