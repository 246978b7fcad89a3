package com.zenritia.MetalStorm3.game;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends Canvas {

	Image img_Num;
	String[] missionNames = { "Desert", "Canyon", "Base", "Fortifications",
			"Aerosphere", "Space-1", "Space-2" };
	int width;
	int height;
	protected int flashType;
	// 背景的滚动速度
	int scrollSpeed;
	int scrollY;// 控制背景滚动
	Plane myPlane;

	// 连击计数器
	int comboCount;

	byte bonusActive; // 0 - inactive, 1 - active
	int bonusX;
	int bonusY;
	byte bonusMode;

	int score;
	int level;
	// 背景类型
	int[] missionBackgrounds;
	int step;
	// 游戏控制
	protected boolean gameOver;

	protected boolean isWin;
	protected boolean isBusy;
	protected boolean isPause;
	// 游戏 场景
	Image[] img_GameBack;

	Image[] img_Things;

	Image[] hudImages;

	public void drawHud(Graphics g) {
		// On level 8 the score and combo badge are not drawn.
		if (level != 8) {
			drawSorce(g);
		}
		g.setClip(0, 0, width, height);
		if (myPlane.speed >= 3) {
			g.drawImage(hudImages[3], 3, 5, 20);
		} else if (myPlane.speed == 2) {
			g.drawImage(hudImages[2], 3, 5, 20);
		} else if (myPlane.speed == 1) {
			g.drawImage(hudImages[1], 3, 5, 20);
		} else {
			g.drawImage(hudImages[0], 3, 5, 20);
		}
		if (level != 8){
			// The badge advances one image per 50 combo. At 550 or more no badge is drawn.
			if (comboCount < 50) {
				g.drawImage(hudImages[4], 13, 15, 20);
			} else if (comboCount < 100) {
				g.drawImage(hudImages[5], 13, 15, 20);
			}else if (comboCount < 150) {
				g.drawImage(hudImages[6], 13, 15, 20);
			}else if (comboCount < 200) {
				g.drawImage(hudImages[7], 13, 15, 20);
			}else if (comboCount < 250) {
				g.drawImage(hudImages[8], 13, 15, 20);
			}else if (comboCount < 300) {
				g.drawImage(hudImages[9], 13, 15, 20);
			}else if (comboCount < 350) {
				g.drawImage(hudImages[10], 13, 15, 20);
			}else if (comboCount < 400) {
				g.drawImage(hudImages[11], 13, 15, 20);
			}else if (comboCount < 450) {
				g.drawImage(hudImages[12], 13, 15, 20);
			}else if (comboCount < 500) {
				g.drawImage(hudImages[13], 13, 15, 20);
			}else if (comboCount < 550) {
				g.drawImage(hudImages[14], 13, 15, 20);
			}
		}
		g.setColor(0xffffff);
		g.drawImage(hudImages[15], 2, height - 16, 20);

		if (myPlane.lives > 0)
			g.drawString(myPlane.lives - 1+"", 14, height - 18,20);
		if (myPlane.lives <= 0)
			g.drawString(0+"", 14, height - 18,20);
		g.drawString(myPlane.scoreValue+"", 39, height - 18,20);

		// The 9-px window shows one half of img_Things[4]. Drawing at x 18 shows its right half,
		// and at x 27 its left half.
		g.setClip(27, height - 14, 9, 12);
		if (bonusMode == 0)
			g.drawImage(img_Things[4], 18, height - 14, 20);
		else if (bonusMode == 1)
			g.drawImage(img_Things[4], 27, height - 14, 20);
		if (bonusActive == 1) {
			// Odd steps shift the image 31 px left, so the blink alternates between two frames
			// placed side by side.
			if (step % 2 == 0) {
				g.setClip(bonusX, bonusY, 31, 11);
				g.drawImage(img_Things[5], bonusX, bonusY, 20);
			} else {
				g.setClip(bonusX, bonusY, 31, 11);
				g.drawImage(img_Things[5], bonusX - 31, bonusY, 20);
			}
		}

	}

	private void drawSorce(Graphics g) {
		g.setClip(28, 24, 7, 7);
		// img_Num is a strip of 7-px digit glyphs; each 7x7 clip shows one, and shifting the image
		// left by digit*7 picks the glyph. For example, score 12345 gives a second digit of 1,
		// drawn at x = 35 - 7 = 28. Only this first slot is not reduced mod 10.
		g.drawImage(img_Num, 28 - score / 100000 * 7, 24, 20);
		g.setClip(35, 24, 7, 7);
		g.drawImage(img_Num, 35 - (score % 100000) / 10000 * 7, 24, 20);
		g.setClip(42, 24, 7, 7);
		g.drawImage(img_Num, 42 - (score % 100000) % 10000 / 1000 * 7, 24, 20);
		g.setClip(49, 24, 7, 7);
		g.drawImage(img_Num, 49 - (score % 100000) % 10000 % 1000 / 100 * 7,
				24, 20);
		g.setClip(56, 24, 7, 7);
		g.drawImage(img_Num,
				56 - (score % 100000) % 10000 % 1000 % 100 / 10 * 7, 24, 20);
		g.setClip(63, 24, 7, 7);
		g.drawImage(img_Num,
				63 - (score % 100000) % 10000 % 1000 % 100 % 10 * 7, 24, 20);

	}

	public void drawMissionTitle(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, width, height);
		// The title swaps colour on each step so it flashes. missionBackgrounds values index
		// missionNames from 1.
		if (step % 2 == 0) {
			drawNiceString(g, "Mission " + (level), 999,  height / 2 - 15, 14532,
					0x9CFBF8);

			drawNiceString(g, missionNames[missionBackgrounds[level - 1] - 1],
					999,  height / 2 + 3, 14532, 0x9CFBF8);
		} else {
			drawNiceString(g, "Mission " + (level), 999,  height / 2 - 15, 14532,
					0xffffff);

			drawNiceString(g, missionNames[missionBackgrounds[level - 1] - 1],
					999,  height / 2 + 3, 14532, 0xffffff);

		}
	}

	public void drawBackground(Graphics g) {
        // Background 5 fills four screen quadrants under the tiles. The colours swap every frame
        // except when step is a multiple of 5.
        if(missionBackgrounds[level - 1] == 5 ){
        	if(step %5 == 0){
	        	g.setColor(0x9EB0);
	            g.fillRect(0,0,width >> 1,height >> 1);
	            g.setColor(0x7F8F);
	            g.fillRect(width >> 1,0,width >> 1,height >> 1);
	            g.setColor(0x6E7C);
	            g.fillRect(0,height >> 1,width >> 1,height >> 1);
	            g.setColor(0x9EB0);
	            g.fillRect(width >> 1,height >> 1,width >> 1,height >> 1);
        	}else{
	        	g.setColor(0x7F8F);
	            g.fillRect(0,0,width >> 1,height >> 1);
	            g.setColor(0x9EB0);
	            g.fillRect(width >> 1,0,width >> 1,height >> 1);
	            g.setColor(0x9EB0);
	            g.fillRect(0,height >> 1,width >> 1,height >> 1);
	            g.setColor(0x6E7C);
	            g.fillRect(width >> 1,height >> 1,width >> 1,height >> 1);
        	}
        }
		// Background numbers are 1-based, hence the -1. Any value above 5 has no tile and gets a
		// plain black screen.
		if (missionBackgrounds[level - 1] <= 5) {
			g.drawImage(img_GameBack[missionBackgrounds[level - 1] - 1],
					0, scrollY, 20);
			g.drawImage(img_GameBack[missionBackgrounds[level - 1] - 1],
					0, scrollY + 80, 20);
			g.drawImage(img_GameBack[missionBackgrounds[level - 1] - 1],
					0, scrollY + 160, 20);
			g.drawImage(img_GameBack[missionBackgrounds[level - 1] - 1],
					0, scrollY + 240, 20);
			g.drawImage(img_GameBack[missionBackgrounds[level - 1] - 1],
					0, scrollY + 320, 20);
			g.drawImage(img_GameBack[missionBackgrounds[level - 1] - 1],
					0, scrollY + 400, 20);
			g.drawImage(img_GameBack[missionBackgrounds[level - 1] - 1],
					0, scrollY + 480, 20);
			if (!isPause && !isBusy && !isWin && !gameOver
					&& flashType <= 0) {
				// The 80-px tile is drawn seven times, so it covers 560 px below scrollY. The
				// reset only fires when scrollY lands exactly on 0; jumping back 80 px then lines
				// up with the next identical tile.
				scrollY += scrollSpeed;
				if (scrollY == 0)
					scrollY = -80;
			}
		} else {
			g.setColor(0x000000);
			g.fillRect(0, 0, width, height);
		}
	}

}
