package app.game;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.lcdui.Canvas;

/**
 * Bridges an Android view to a MIDP-style Canvas. All input and drawing go to the shared static
 * gameCanvas. While it is null, drawing does nothing, keys fall through to View, and touches are
 * swallowed.
 */
public final class GameView extends View {
    public static Canvas gameCanvas;

    public GameView(Context context) {
        super(context);
        // Both focus flags are needed for this view to receive key events, including after touch
        // input.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public final void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (gameCanvas != null) {
            gameCanvas.paintDevice(canvas);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (gameCanvas == null) {
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            // Volume keys (KEYCODE_VOLUME_UP/DOWN) go to the default handler so system volume
            // still works during play.
            case 24:
            case 25:
                return super.onKeyDown(keyCode, event);
            // Every other key is consumed, including unmapped ones, which arrive at the canvas as
            // code 0.
            default:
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
            case 24:
            case 25:
                return super.onKeyUp(keyCode, event);
            default:
                gameCanvas.keyReleasedDevice(mapKeyCode(keyCode));
                return true;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE. Coordinates are
        // truncated to int.
        switch (event.getAction()) {
            case 0:
                if (gameCanvas != null) {
                    gameCanvas.pointerPressedDevice((int) x, (int) y);
                }
                return true;
            case 1:
                if (gameCanvas != null) {
                    gameCanvas.pointerReleasedDevice((int) x, (int) y);
                }
                return true;
            case 2:
                if (gameCanvas != null) {
                    gameCanvas.pointerDraggedDevice((int) x, (int) y);
                }
                return true;
            // Always returns true. Returning false on ACTION_DOWN would stop Android from sending
            // the later move and up events.
            default:
                return true;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (gameCanvas != null) {
            gameCanvas.sizeChanged(getWidth(), getHeight());
        }
    }

    /**
     * Maps Android key codes to the codes passed to the canvas. KEYCODE_0..KEYCODE_9 (7..16)
     * become 48..57, the character codes of '0'..'9' used by MIDP KEY_NUM0..KEY_NUM9. For example,
     * key 12 becomes 53. Back, the D-pad keys and Menu map to the fixed negative values below. Any
     * other key returns 0.
     */
    private static int mapKeyCode(int key) {
        int ret = 0;
        switch (key) {
            case 4:
                ret = -7;
                break;
            case 7:
                ret = 48;
                break;
            case 8:
                ret = 49;
                break;
            case 9:
                ret = 50;
                break;
            case 10:
                ret = 51;
                break;
            case 11:
                ret = 52;
                break;
            case 12:
                ret = 53;
                break;
            case 13:
                ret = 54;
                break;
            case 14:
                ret = 55;
                break;
            case 15:
                ret = 56;
                break;
            case 16:
                ret = 57;
                break;
            case 19:
                ret = -1;
                break;
            case 20:
                ret = -2;
                break;
            case 21:
                ret = -3;
                break;
            case 22:
                ret = -4;
                break;
            case 23:
                ret = -5;
                break;
            case 82:
                ret = -6;
                break;
        }
        return ret;
    }
}
