/*
 * Bridges an Android view to a MIDP-style game canvas held in the static gameCanvas field:
 * drawing, key presses, touches and size changes are each passed to the matching *Device method or
 * sizeChanged on that canvas. Android key codes go through mapKeyCode first, so the canvas sees
 * digit character codes or fixed negative codes. While no canvas is assigned, key events go to the
 * default View handling, touches are still consumed, and drawing and resizing do nothing.
 */
package app.game;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.lcdui.Canvas;

public final class GameView extends View {
    /**
     * Static, so every GameView instance forwards to the same canvas; it is assigned outside this
     * class and may be null until then, which each handler checks.
     */
    public static Canvas gameCanvas;

    public GameView(Context context) {
        super(context);
        // A view must be focusable to receive key events at all, and focusable in touch mode so it
        // can still take focus while the device is in touch mode.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public final void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (gameCanvas != null) {
            // paintDevice receives the Android canvas for this frame; without a game canvas only
            // the default view drawing happens.
            gameCanvas.paintDevice(canvas);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (gameCanvas == null) {
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            // The volume keys go to the default handler so system volume still works during play.
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return super.onKeyDown(keyCode, event);
            default:
                // Keys with no mapping still reach the canvas, as code 0, and are reported as
                // handled.
                gameCanvas.keyPressedDevice(mapKeyCode(keyCode));
                return true;
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (gameCanvas == null) {
            return super.onKeyUp(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return super.onKeyUp(keyCode, event);
            default:
                // Same mapping as onKeyDown, so a press and its release carry the same code.
                gameCanvas.keyReleasedDevice(mapKeyCode(keyCode));
                return true;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Coordinates are truncated to int.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (gameCanvas != null) {
                    gameCanvas.pointerPressedDevice((int) x, (int) y);
                }
                // Returning true for ACTION_DOWN is what makes Android deliver the later MOVE and
                // UP events of the gesture to this view.
                return true;
            case MotionEvent.ACTION_UP:
                if (gameCanvas != null) {
                    gameCanvas.pointerReleasedDevice((int) x, (int) y);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (gameCanvas != null) {
                    gameCanvas.pointerDraggedDevice((int) x, (int) y);
                }
                return true;
            default:
                // Other actions, such as cancel, are consumed without reaching the canvas.
                return true;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (gameCanvas != null) {
            // Passes the view's current width and height; the old size is not forwarded.
            gameCanvas.sizeChanged(getWidth(), getHeight());
        }
    }

    /**
     * Maps Android key codes to the codes passed to the canvas. KEYCODE_0..KEYCODE_9 become
     * 48..57, the character codes of '0'..'9' used by MIDP KEY_NUM0..KEY_NUM9. Back, the D-pad keys
     * and Menu map to the fixed negative values below. Any other key returns 0.
     */
    private static int mapKeyCode(int key) {
        int ret = 0;
        switch (key) {
            case KeyEvent.KEYCODE_BACK:
                ret = -7;
                break;
            case KeyEvent.KEYCODE_0:
                ret = 48;
                break;
            case KeyEvent.KEYCODE_1:
                ret = 49;
                break;
            case KeyEvent.KEYCODE_2:
                ret = 50;
                break;
            case KeyEvent.KEYCODE_3:
                ret = 51;
                break;
            case KeyEvent.KEYCODE_4:
                ret = 52;
                break;
            case KeyEvent.KEYCODE_5:
                ret = 53;
                break;
            case KeyEvent.KEYCODE_6:
                ret = 54;
                break;
            case KeyEvent.KEYCODE_7:
                ret = 55;
                break;
            case KeyEvent.KEYCODE_8:
                ret = 56;
                break;
            case KeyEvent.KEYCODE_9:
                ret = 57;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                ret = -1;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                ret = -2;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                ret = -3;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                ret = -4;
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                ret = -5;
                break;
            case KeyEvent.KEYCODE_MENU:
                ret = -6;
                break;
        }
        return ret;
    }
}
