package com.zenritia.MetalStorm3.game;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends Canvas  {
	/** 主菜单图片 */
	Image img_Logo; 
	/** 飞机动画图片 */
	Image img_Fj;
	Image img_Monternet;
	/** 游戏logo */
	Image img_Morilogo;
	Image img_Yh;
	/** 上下图标 */
	Image img_Updown;
	/** 游戏屏幕宽度 */
	int width;
	/** 游戏屏幕高度 */
	int height;
	/** 游戏进度*/ 
	protected int game_Step;         
	/** 
	 * 菜单索引
	 * */
	int menuIndex;	
 
    int animFrame;                             //飞机动画帧
    int typeCounter;
    int stringCurrent;
    Plane myPlane;
	int lightTimer;
	int laserOffset;
    int step;//计数
    int timeStep;
    protected boolean gameOver;
    protected boolean isPause;
    protected boolean isGameStart;
    Font gameFont;
    Image[] img_Things;
    
    /** 激光动画 */
	public void drawLight(Graphics g, int color) {//飞机光柱效果
		// Resets the clip, because the sprite drawing in the other methods leaves a small clip
		// window set.
		g.setClip(0, 0, width, height);
		if (lightTimer <= 20) {
			laserOffset = 0;
		} else {
			// The band width shrinks by laserOffset and its left edge moves right by half of that,
			// so each band stays centred. With laserOffset 8, the outer band starts at x-6 and is
			// 33 wide.
			laserOffset += 4;
		}
		if (lightTimer <= 30) {
			// Bands are drawn from widest to narrowest, so each later, narrower fill paints over
			// the centre of the one before it. The top edge is the plane's bottom minus the screen
			// height, and heights of about 500 reach down to the plane.
			g.setColor(261119);
			g.fillRect(myPlane.x - 10 + (laserOffset >> 1), myPlane.y+ myPlane.planeHeight - height, 41 - laserOffset, 500);
			g.setColor(261119);
			g.fillRect(myPlane.x - 9 + (laserOffset >> 1), myPlane.y + myPlane.planeHeight- height, 39 - laserOffset, 501);
			g.setColor(261119);
			g.fillRect(myPlane.x - 8 + (laserOffset >> 1), myPlane.y + myPlane.planeHeight- height, 37 - laserOffset, 502);
			g.setColor(6684671);
			g.fillRect(myPlane.x - 7 + (laserOffset >> 1), myPlane.y + myPlane.planeHeight- height, 35 - laserOffset, 503);
			g.setColor(6684671);
			g.fillRect(myPlane.x - 6 + (laserOffset >> 1), myPlane.y + myPlane.planeHeight- height, 33 - laserOffset, 504);
			g.setColor(6684671);
			g.fillRect(myPlane.x - 5 + (laserOffset >> 1), myPlane.y + myPlane.planeHeight- height, 31 - laserOffset, 505);
			g.setColor(6684671);
			g.fillRect(myPlane.x - 4 + (laserOffset >> 1), myPlane.y + myPlane.planeHeight- height, 29 - laserOffset, 506);
			g.setColor(12124159);
			g.fillRect(myPlane.x - 3 + (laserOffset >> 1), myPlane.y + myPlane.planeHeight- height, 27 - laserOffset, 507);
			g.setColor(12124159);
			g.fillRect(myPlane.x - 2 + (laserOffset >> 1), myPlane.y + myPlane.planeHeight- height, 25 - laserOffset, 508);
			g.setColor(14483455);
			g.fillRect(myPlane.x + 1 + (laserOffset >> 1), myPlane.y + myPlane.planeHeight- height, 19 - laserOffset, 509);
			g.setColor(16777215);
			// As laserOffset grows, the narrowest bands reach zero or negative width first and
			// drop out. A fillRect with a width of 0 or less draws nothing.
			g.fillRect(myPlane.x + 6 + (laserOffset >> 1), myPlane.y + myPlane.planeHeight- height, 9 - laserOffset, 510);
			
			
		}
		if (!isPause) {
			lightTimer += 1;
		}
	}
	
	/**
	 * 控制飞机移动函数
	 */
	public void myPlaneControl(int dx, int dy) {
		int mLeftBorder = 0;
		int mRightBorder = width - myPlane.angle;
		int mUpBorder = 0;
		int mDownBorder = height - myPlane.planeHeight;
		if ((gameOver) || (myPlane.speed <= 0)) {
			return;
		}
		myPlane.deltaX = dx;
		myPlane.deltaY = dy;
		// A move that would cross an edge in its own direction is dropped, not shortened. For
		// example, x=3 and dx=-5 gives deltaX 0, so the plane stays at 3 and never reaches 0.
		if ((myPlane.deltaX != 0) && (myPlane.x + myPlane.deltaX < mLeftBorder)) {
			if (myPlane.deltaX < 0) {
				myPlane.deltaX = 0;
			} else {
				// Reached only when the plane is already left of the border and moving right; the
				// delta snaps it back onto the border.
				myPlane.deltaX = (mLeftBorder - myPlane.x);
			}
		} else if ((myPlane.deltaX != 0) && (myPlane.x + myPlane.deltaX > mRightBorder)) {
			if (myPlane.deltaX > 0) {
				myPlane.deltaX = 0;
			} else {
				// Reached only when the plane is already past the right border and moving left;
				// the delta snaps it back onto the border.
				myPlane.deltaX = (mRightBorder - myPlane.x);
			}
		}
		if ((myPlane.deltaY != 0) && (myPlane.y + myPlane.deltaY < mUpBorder)) {
			if (myPlane.deltaY < 0) {
				myPlane.deltaY = 0;
			} else {
				myPlane.deltaY = (mUpBorder - myPlane.y);
			}
		} else if ((myPlane.deltaY != 0) && (myPlane.y + myPlane.deltaY > mDownBorder)) {
			if (myPlane.deltaY > 0) {
				myPlane.deltaY = 0;
			} else {
				myPlane.deltaY = (mDownBorder - myPlane.y);
			}
		}
		myPlane.x += myPlane.deltaX;
		myPlane.y += myPlane.deltaY;
	}
	
	protected void drawSPLogo(Graphics g){
		g.drawImage(img_Monternet,
				(width - img_Monternet.getWidth()) / 2 , 
				(height - img_Monternet.getHeight()) / 2,
				Graphics.TOP|Graphics.LEFT);
	}
	protected void drawGameLogo(Graphics g){
		g.drawImage(img_Morilogo, 0, 
				0, 
				Graphics.TOP|Graphics.LEFT);		
	}
	protected void drawLoading(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        g.setColor(0xffffff);
        String s = "Loading.....";
        g.drawString(s, (width - gameFont.stringWidth(s)) / 2, (height - gameFont.getHeight()) / 2, 0);
        // Shows progress out of 52 steps, truncated by integer division. timeStep 26 gives 50%,
        // and 51 gives 98%.
        s = String.valueOf(timeStep * 100 / 52) + "%";
        g.drawString(s, (width - gameFont.stringWidth(s)) / 2, (height - gameFont.getHeight()) / 2 + 20, 0);
	}
	protected void drawGameMainMenu(Graphics g){
		g.drawImage(img_Logo,
				0, 
				0,
				0);
        drawOK(g);
        if(isGameStart){
        	drawBack(g);
        }
        // The plane frame advances on every 7th value of step and wraps after 8 frames.
        if(step%7==0){animFrame++;}
        if(animFrame>=8){animFrame=0;}
        //画飞机
        g.setClip(41, 277, 30, 19);
        // img_Fj is a strip of 30-px-wide frames. The 30x19 clip at x 41 shows one frame, chosen
        // by shifting the strip left by animFrame*30.
        g.drawImage(img_Fj, 41-animFrame*30, 277, Graphics.TOP|Graphics.LEFT);
        
        drawMenu(g, 165, 1);
        
        //上下图标
    	if(menuIndex==1){
    		g.setClip(60, 130, 13, 9);
    		g.drawImage(img_Updown, 47, 130, Graphics.TOP|Graphics.LEFT);//上
    	}else{
    		g.setClip(60, 130, 13, 9);
    		g.drawImage(img_Updown, 60, 130, Graphics.TOP|Graphics.LEFT);//上
    	}
    	if(menuIndex==2){
    		g.setClip(245, 223, 13, 9);
    		// Drawing at y 214 with the clip at 223 shows the image's second 9-px row, which holds
    		// the down arrow.
    		g.drawImage(img_Updown, 232, 214, Graphics.TOP|Graphics.LEFT);//下
    	}else{
    		g.setClip(245, 223, 13, 9);
    		g.drawImage(img_Updown, 245, 214, Graphics.TOP|Graphics.LEFT);//下
    	}	
	}
	protected void drawChanllenge(Graphics g){
		
		g.drawImage(img_Logo, 0, 0, Graphics.TOP|Graphics.LEFT);
		g.setColor(0xffffff);
		drawSpliteString(g,52,135);
    	drawBack(g);
    	
		g.setColor(0xa9fd17);
    	g.drawString("Challenge", (width-gameFont.stringWidth("Challenge"))/2, 20, Graphics.TOP|Graphics.LEFT);
    	
        if(step%7==0){animFrame++;}
        if(animFrame>=8){animFrame=0;}
        g.setClip(41, 277, 30, 19);
        g.drawImage(img_Fj, 41-animFrame*30, 277, Graphics.TOP|Graphics.LEFT);//飞机
        
        // Scroll arrows appear only on even steps, so they blink.
        if(canScrollUp() && step%2==0){
        	g.setClip(60, 130, 13, 9);
    		g.drawImage(img_Updown, 47, 130, Graphics.TOP|Graphics.LEFT);//上
        }
        if(canScrollDown() && step%2==0){
        	g.setClip(245, 223, 13, 9);
    		g.drawImage(img_Updown, 232, 214, Graphics.TOP|Graphics.LEFT);//下
        }
	}
	protected void drawHelpABout(Graphics g){
		// Centres one 13-px arrow frame, half of img_Updown's width. Width 240 with a 26-px image
		// gives 113.
		int w = (width-img_Updown.getWidth()/2)/2;
		g.drawImage(img_Logo, 0, 0, Graphics.TOP|Graphics.LEFT);
		g.setColor(0xffffff);
		drawSpliteString(g,52,135);
    	drawBack(g);
    	
    	if(game_Step==8){
    		g.setColor(0xa9fd17);
	    	g.drawString("HELP", (width-gameFont.stringWidth("HELP"))/2, 20, Graphics.TOP|Graphics.LEFT);
	    	// Extra icons appear only on help pages where stringCurrent is 18, 24 or 30.
	    	if(stringCurrent==18){
	        	g.setClip(50, 188, 17, 15);
	    		g.drawImage(img_Things[0], 50, 188, Graphics.TOP|Graphics.LEFT);
	    		// step%40 splits a 40-step cycle into four phases. Each phase moves img_Things[1]
	    		// left by 11 px under a fixed clip to choose a frame. The first phase covers 0 to
	    		// 10, and the last branch always holds.
	    		if(step%40<=10){
	    			g.setClip(53, 191, 11, 9);
	    			g.drawImage(img_Things[1], 53, 182, Graphics.TOP|Graphics.LEFT);
	    		}else if(step%40<=20){
	    			g.setClip(53, 191, 11, 9);
	    			g.drawImage(img_Things[1], 42, 182, Graphics.TOP|Graphics.LEFT);
	    		}else if(step%40<=30){
	    			g.setClip(53, 191, 11, 9);
	    			g.drawImage(img_Things[1], 31, 182, Graphics.TOP|Graphics.LEFT);
	    		}else if(step%40<=40){
	    			g.setClip(53, 191, 11, 9);
	    			g.drawImage(img_Things[1], 20, 182, Graphics.TOP|Graphics.LEFT);
	    		}
	        	g.setClip(53, 226, 11, 17);
	    		g.drawImage(img_Things[3], 53, 226, Graphics.TOP|Graphics.LEFT);
	    	}
	    	if(stringCurrent==24){
		    	if(step%40<=10){
	    			g.setClip(53, 130, 9, 12);
	    			g.drawImage(img_Things[4], 44, 130, Graphics.TOP|Graphics.LEFT);
	    		}else if(step%40<=20){
	    			g.setClip(53, 130, 9, 12);
	    			g.drawImage(img_Things[4], 53, 130, Graphics.TOP|Graphics.LEFT);
	    		}else if(step%40<=30){
	    			g.setClip(53, 130, 9, 12);
	    			g.drawImage(img_Things[4], 53, 130, Graphics.TOP|Graphics.LEFT);
	    		}else if(step%40<=40){
	    			g.setClip(53, 130, 9, 12);
	    			g.drawImage(img_Things[4], 44, 130, Graphics.TOP|Graphics.LEFT);
	    		}
	        	g.setClip(50, 167, 17, 15);
	    		g.drawImage(img_Things[0], 50, 167, Graphics.TOP|Graphics.LEFT);
	    		g.setClip(53, 170, 11, 9);
    			g.drawImage(img_Things[1], 31, 170, Graphics.TOP|Graphics.LEFT);
    			g.setClip(54, 212, 31, 11);
	    		g.drawImage(img_Things[5], 54, 212, Graphics.TOP|Graphics.LEFT);
	    	}
	    	if(stringCurrent==30){
	    		g.setClip(50, 168, 17, 15);
	    		g.drawImage(img_Things[0], 50,168, Graphics.TOP|Graphics.LEFT);
	    		g.setClip(53, 171, 11, 9);
    			g.drawImage(img_Things[1], 53, 171, Graphics.TOP|Graphics.LEFT);
    			g.setClip(50, 137, 17, 15);
	    		g.drawImage(img_Things[0], 50, 207, Graphics.TOP|Graphics.LEFT);
    			g.setClip(53, 140, 11, 9);
    			g.drawImage(img_Things[1], 42, 210, Graphics.TOP|Graphics.LEFT);
	    	}
    	}
    	if(game_Step==9){
    		g.setColor(0xa9fd17);
	    	g.drawString("About", (width-gameFont.stringWidth("About"))/2, 20, Graphics.TOP|Graphics.LEFT);
    	}
        if(step%7==0){animFrame++;}
        if(animFrame>=8){animFrame=0;}
        g.setClip(41, 277, 30, 19);
        g.drawImage(img_Fj, 41-animFrame*30, 277, Graphics.TOP|Graphics.LEFT);//飞机
        
        if(canScrollUp() && step%2==0){
        	g.setClip(w, 116, 13, 9);
    		g.drawImage(img_Updown, w-13, 116, Graphics.TOP|Graphics.LEFT);//上
        }
        if(canScrollDown() && step%2==0){
        	g.setClip(w, 244, 13, 9);
    		g.drawImage(img_Updown, w-13, 235, Graphics.TOP|Graphics.LEFT);//下
        }
		
	}
	protected void drawIfGoon(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        g.setColor(0xffffff);
        String s = "Do you want to continue?";
        g.drawString(s, (getWidth() - gameFont.stringWidth(s)) / 2, 100, 0);
        g.drawString("YES", 2, getHeight() - gameFont.getHeight(), 0);
        g.drawString("NO", getWidth() - gameFont.stringWidth("NO") - 2, getHeight() - gameFont.getHeight(), 0);
	}
	
	protected void drawSpace(Graphics g){
		final int x = 50;
		final int y = 120;
		g.drawImage(img_Logo, 0, 0, Graphics.TOP|Graphics.LEFT);
		g.drawImage(img_Yh, x+34, y+24, Graphics.TOP|Graphics.LEFT);
    	drawOK(g);
    	g.setColor(0xa9fd17);
        g.drawString("Galaxy", 110, 270, Graphics.TOP|Graphics.LEFT);
		//画飞机
        if(step%7==0){animFrame++;}
        if(animFrame>=8){animFrame=0;}
        g.setClip(41, 277, 30, 19);
        g.drawImage(img_Fj, 41-animFrame*30, 277, Graphics.TOP|Graphics.LEFT);//飞机
        
        //输入
        if(typeCounter<=42){typeCounter++;}
        // Resets the clip left by the plane sprite so the text is not cut off.
        g.setClip(0, 0, width, height);
        g.setColor(0xa9fd17);
        
        if(typeCounter>=14){
            g.drawString("X", x+25, y+80, Graphics.TOP|Graphics.LEFT);
            // The "_" cursor sits after the newest character and shows only on even steps, so it
            // blinks.
            if(step%2==0&&typeCounter<16){
            	g.drawString("_", x+25+8, y+80, Graphics.TOP|Graphics.LEFT);
            }
        }
		if(typeCounter>=16){
			 g.drawString(":", x+25+8, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<18){
	         	g.drawString("_", x+25+16, y+80, Graphics.TOP|Graphics.LEFT);
	         }
		}
		if(typeCounter>=18){
			 g.drawString("1", x+25+16, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<20){
		         	g.drawString("_", x+25+24, y+80, Graphics.TOP|Graphics.LEFT);
		     }
		}
		if(typeCounter>=20){
			 g.drawString("3", x+25+24, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<22){
		         g.drawString("_", x+25+32, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=22){
			 g.drawString("5", x+25+32, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<24){
		         g.drawString("_", x+25+40, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=24){
			 g.drawString(".", x+25+40, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<26){
	         	g.drawString("_", x+25+48, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=26){
			 g.drawString("0", x+25+48, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<28){
		         // After the last character of the first row, the cursor moves to the start of the
		         // second row at y+100.
		         g.drawString("_", x+25, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
        if(typeCounter>=28){
            g.drawString("Y", x+25, y+100, Graphics.TOP|Graphics.LEFT);
            if(step%2==0&&typeCounter<30){
	         	g.drawString("_", x+25+8, y+100, Graphics.TOP|Graphics.LEFT);
            }
        }
		if(typeCounter>=30){
			 g.drawString(":", x+25+8, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<32){
	         	g.drawString("_", x+25+16, y+100, Graphics.TOP|Graphics.LEFT);
	         }
		}
		if(typeCounter>=32){
			 g.drawString("0", x+25+16, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<34){
		         	g.drawString("_", x+25+24, y+100, Graphics.TOP|Graphics.LEFT);
		     }
		}
		if(typeCounter>=34){
			 g.drawString("9", x+25+24, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<34){
		         g.drawString("_", x+25+32, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=34){
			 g.drawString("9", x+25+32, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<34){
		         g.drawString("_", x+25+40, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=36){
			 g.drawString(".", x+25+40, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<34){
	         	g.drawString("_", x+25+48, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=38){
			 g.drawString("9", x+25+48, y+100, Graphics.TOP|Graphics.LEFT);
		}
		
		
		// The right column at x+95 is revealed on the same typeCounter thresholds as the left
		// column, so both appear together.
		if(typeCounter>=14){
            g.drawString("Z", x+95, y+80, Graphics.TOP|Graphics.LEFT);
            if(step%2==0&&typeCounter<16){
            	g.drawString("_", x+95+8, y+80, Graphics.TOP|Graphics.LEFT);
            }
        }
		if(typeCounter>=16){
			 g.drawString(":", x+95+8, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<18){
	         	g.drawString("_", x+95+16, y+80, Graphics.TOP|Graphics.LEFT);
	         }
		}
		if(typeCounter>=18){
			 g.drawString("0", x+95+16, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<20){
		         	g.drawString("_", x+95+24, y+80, Graphics.TOP|Graphics.LEFT);
		     }
		}
		if(typeCounter>=20){
			 g.drawString("0", x+95+24, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<22){
		         g.drawString("_", x+95+32, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=22){
			 g.drawString("1", x+95+32, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<24){
		         g.drawString("_", x+95+40, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=24){
			 g.drawString(".", x+95+40, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<26){
	         	g.drawString("_", x+95+48, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=26){
			 g.drawString("6", x+95+48, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<28){
		         g.drawString("_", x+95, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
        if(typeCounter>=28){
            g.drawString("T", x+95, y+100, Graphics.TOP|Graphics.LEFT);
            if(step%2==0&&typeCounter<30){
	         	g.drawString("_", x+95+8, y+100, Graphics.TOP|Graphics.LEFT);
            }
        }
		if(typeCounter>=30){
			 g.drawString(":", x+95+8, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<32){
	         	g.drawString("_", x+95+16, y+100, Graphics.TOP|Graphics.LEFT);
	         }
		}
		if(typeCounter>=32){
			 g.drawString("6", x+95+16, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<34){
		         	g.drawString("_", x+95+24, y+100, Graphics.TOP|Graphics.LEFT);
		     }
		}
		if(typeCounter>=34){
			 g.drawString("9", x+95+24, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<34){
		         g.drawString("_", x+95+32, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=34){
			 g.drawString("9", x+95+32, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<34){
		         g.drawString("_", x+95+40, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=36){
			 g.drawString(".", x+95+40, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&typeCounter<34){
	         	g.drawString("_", x+95+48, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(typeCounter>=38){
			 g.drawString("0", x+95+48, y+100, Graphics.TOP|Graphics.LEFT);
		}
		
		
	}
	 
}
