package com.zenritia.MetalStorm3.game;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends Canvas {
	
	Image cursorImage;
	Image buttonImage;
	public static final int BUTTON_SIZE = 50; //触控按钮的大小
	int keyUp_long,keyDown_long,keyLeft_long,keyRight_long,keyFire_short,leftSoft,rightSoft;
	Image[][] img_keys;
	public int shoot;
	
	protected int game_Step;
	
	
	int width;
	int height;
	
	int centre_S = 1;
	int up_S, down_S, left_S, right_S;
	/**
	 * Keeps at most one direction held, and centre_S is 1 only while none is. Codes 1, 6, 2 and 5
	 * are the Canvas game actions UP, DOWN, LEFT and RIGHT. Another direction swaps out the held
	 * one, and a repeat of the held one is ignored.
	 */
	public boolean setLongKeys(int keycode){
		boolean result = false;

		if(centre_S == 1){
			if(keycode == 1) { keyUp_long = 1; up_S = 1; centre_S = 0;}
			else if (keycode == 6) { keyDown_long = 1; down_S = 1; centre_S = 0; }
			else if (keycode == 2) { keyLeft_long = 1; left_S = 1; centre_S = 0;}
			else if (keycode == 5) { keyRight_long = 1; right_S = 1; centre_S = 0; }
		}
		else{
			if(up_S == 1){
				if (keycode == 6) { keyUp_long = 0; up_S = 0; keyDown_long = 1; down_S = 1; }
				else if (keycode == 2) { keyUp_long = 0; up_S = 0; keyLeft_long = 1; left_S = 1; }
				else if (keycode == 5) { keyUp_long = 0; up_S = 0; keyRight_long = 1; right_S = 1; }
			}
			else if(down_S == 1){
				if (keycode == 1) { keyDown_long = 0; down_S = 0; keyUp_long = 1; up_S = 1; }
				else if (keycode == 2) { keyDown_long = 0; down_S = 0; keyLeft_long = 1; left_S = 1; }
				else if (keycode == 5) { keyDown_long = 0; down_S = 0; keyRight_long = 1; right_S = 1; }
			}
			else if(left_S == 1){
				if (keycode == 1) { keyLeft_long = 0; left_S = 0; keyUp_long = 1; up_S = 1; }
				else if (keycode == 6) { keyLeft_long = 0; left_S = 0; keyDown_long = 1; down_S = 1; }
				else if (keycode == 5) { keyLeft_long = 0; left_S = 0; keyRight_long = 1; right_S = 1; }
			}
			else if(right_S == 1){
				if (keycode == 1) { keyRight_long = 0; right_S = 0; keyUp_long = 1; up_S = 1; }
				else if (keycode == 6) { keyRight_long = 0; right_S = 0; keyDown_long = 1; down_S = 1; }
				else if (keycode == 2) { keyRight_long = 0; right_S = 0; keyLeft_long = 1; left_S = 1; }
			}
		}
		if(keycode == 8){
			 // release all directions; report whether one was held
			 result = (centre_S == 0);
			 keyUp_long = keyDown_long = keyLeft_long = keyRight_long = 0;
			 up_S = down_S =left_S = right_S = 0;
			 centre_S = 1;
		}
		return result;
	}
	public void drawKeys(Graphics g) {
		
			if(img_keys == null) {
				img_keys = new Image[2][5];
				for(int i = 0; i < 5; i++) {
					try {
						img_keys[0][i] = Image.createImage("/key/" + i + "_1" + ".png");
						img_keys[1][i] = Image.createImage("/key/" + i + "_0" + ".png");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			g.setClip(0, 0, width, height);
			// The pad sits 40 pixels in from the bottom-right corner; on 240x320, xx=200, yy=280
			// and the centre draws at (211, 291).
			int xx = width - 40, yy = height - 40;
			// The state flags index img_keys rows, so they must stay 0 or 1; row 1 holds the "_0"
			// images.
			g.drawImage(img_keys[up_S][0], xx + 11, yy + 0, 0);
			g.drawImage(img_keys[down_S][1], xx + 11, yy + 27, 0);
			g.drawImage(img_keys[left_S][2], xx, yy + 11, 0);
			g.drawImage(img_keys[right_S][3], xx + 27, yy + 11, 0);
			g.drawImage(img_keys[centre_S][4], xx + 11, yy + 11, 0);
	
		
	}
	int showMissionDelay;
    @Override
    protected void pointerDragged(int x, int y){
    }
    @Override
    protected void pointerPressed(int x, int y){
    	 if (game_Step == 1) {
             if (showMissionDelay > 20) {	// 游戏中
            	 if(Inside(0, this.getHeight() - BUTTON_SIZE, BUTTON_SIZE, BUTTON_SIZE, x, y)) {
            		 keyFire_short=1;     
            	 } else if(Inside(0, 0, BUTTON_SIZE, BUTTON_SIZE, x, y))
            		 shoot=1;
             }
    	 } else {
    		 // Outside step 1, the bottom corners act as the left and right soft keys.
    		 if(Inside(0, this.getHeight() - BUTTON_SIZE, BUTTON_SIZE, BUTTON_SIZE, x, y)) {
    			 leftSoft = 1;
    		 } else if(Inside(this.getWidth() - BUTTON_SIZE, this.getHeight() - BUTTON_SIZE, BUTTON_SIZE, BUTTON_SIZE, x, y)) {
    			 rightSoft = 1;
    		 }
    	 }
    }
    
    @Override
    protected void pointerReleased(int x, int y){
		if (game_Step == 1) {
			if (showMissionDelay > 20) {
				// shoot clears only when the release also lands in the top-left square.
				if (Inside(0, 0, BUTTON_SIZE, BUTTON_SIZE, x, y))
					shoot = 0;
			}
		}
    	
    }
    
    public static boolean Inside(int x, int y, int width, int height, int X, int Y) {
	    // The OR is negative exactly when either size is negative.
	    if ((width | height) < 0) {
	        return false;
	    }
	
	    // Note: if either width or height is zero, this
	    // will return false.
	
	    if (X < x || Y < y) {
	        return false;
	    }
	
	    int right = x + width;
	    int bottom = y + height;
	    // a sum below the origin means it overflowed
	    return (right < x || right > X) && (bottom < y || bottom > Y);
	}
}
