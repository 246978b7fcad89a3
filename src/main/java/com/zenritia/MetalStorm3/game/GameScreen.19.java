package com.zenritia.MetalStorm3.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class GameScreen extends Canvas {
	Image img_Aux, img_Spare;
	Image img_Down, img_Logo, img_Pause, img_Pause2, img_Sound1, img_Sound2, img_Updown;
	public boolean isRun;

	String[] menuNames = { "START", "CHALLENGE", "MUSIC", "HELP", "ABOUT", "SCORE", "EXIT", "RESUME" };

	int width, height, animFrame, showMissionDelay, lightTimer;

	int keyLeft_long, keyRight_long, keyUp_long, keyDown_long, keyPound_long,
			keyFire_long, key0_long, key7_long, key9_long, key1_long, key3_long;
	int keyUp_short, keyDown_Short, keyLeft_short, keyRight_short,
	        keyFire_short, leftSoft, rightSoft, key0_short, key7_short, key9_short,
	        key1_short, key3_short, keyStar_long, keyPress;
	
	protected boolean isWin;
	byte resumeState;
	protected boolean isPause;
	Font gameFont;
	int fontHeight;
	protected int game_Step, flashType;
	int menuPoint, missionIndex, freezeTimer;
	// GameFresh object
	GameFresh gameFresh = null;
	

	// Other
	int step, timeStep;

	private static final int GAME_VERY_FIRST_LOAD = -3;
	private static final int GAME_LOADING_FIRST_LOAD = -2;
	private static final int GAME_PIC_FIRST_LOAD = -1;
	private static final int GAME_LOADING = 0;
	private static final int GAME_RUNNING = 1;
	private static final int GAME_LOGO = 2;
	private static final int GAME_MAIN = 3;
	private static final int GAME_MISSION_SELECT = 7;
	private static final int GAME_HIGH_SCORE = 11;
	private static final int GAME_CHALLENGE = 50;// challenge
	private static final int GAME_HELP = 9;
	private static final int GAME_ABOUT = 8;
	private static final int GAME_IF_GOON = 20;
	private static final int GAME_SPACE = 12;
	private static final int GAME_SOUND_SETTING = 10;
	Image img_Fj;
	

	// 分数数组
	String[] names;
	int[] socres;
	int bonusScore;


	protected boolean isGameStart;
	

	public void paint(Graphics g) {
		g.setFont(gameFont);
		// flashType 3 skips the white clear, so the previous frame's pixels stay under this one.
		if (flashType != 3) {
			g.setClip(0, 0, width, height);
			g.setColor(0xffffff);
			g.fillRect(0, 0, width, height);
		}

		switch (game_Step) {
		case GAME_VERY_FIRST_LOAD:
			g.setClip(0, 0, width, height);
			g.setColor(0xffffff);
			g.fillRect(0, 0, width, height);
			drawSPLogo(g);
			break;
		case GAME_LOADING_FIRST_LOAD:

			break;
		case GAME_PIC_FIRST_LOAD:
			break;
		case GAME_LOGO:
			drawGameLogo(g);
			break;

		case GAME_LOADING:
			drawLoading(g);
			break;

		case GAME_MAIN:
			// 游戏主菜单
			drawGameMainMenu(g);
			break;
		case GAME_CHALLENGE:
			drawChanllenge(g);
			break;
		case GAME_HELP:
		case GAME_ABOUT:
			drawHelpABout(g);
			break;
		case GAME_IF_GOON:
			drawIfGoon(g);
			break;
		case GAME_SPACE:
			drawSpace(g);
			break;
		case GAME_MISSION_SELECT:
			drawGameMissionSelect(g);
			break;

		case GAME_SOUND_SETTING:// 音效设置
			drawSoundSetting(g);
			break;

		case GAME_HIGH_SCORE:// high score
			drawSocre(g);
			break;
		}

		// GAME_RUNNING is drawn after the switch so the flash and pause overlays still paint on
		// top of it.
		if (game_Step == GAME_RUNNING) {
			drawGame(g);
		}
		if (flashType != 0) {
			drawScreenFlash(g);
		}

		// 游戏暂停提示
		if (isPause) {
			g.setClip(0, 0, width, height);
			// A 10 x 16 grid of 32px tiles covers 320 x 512 pixels. That is enough for screens up
			// to that size only.
			for (int x = 0; x < 10; x++) {
				for (int y = 0; y < 16; y++) {
					// Anchor 20 is Graphics.TOP | Graphics.LEFT, used for every drawImage and
					// drawString here.
					g.drawImage(img_Pause2, x * 32, y * 32, 20);
				}
			}
			g.drawImage(img_Pause, width / 2 - img_Pause.getWidth() / 2, height
					/ 2 - img_Pause.getHeight() / 2, 20);
		}
	}

	/**
	 * 绘制音乐设置界面
	 * 
	 * @param g
	 */
	protected void drawSoundSetting(Graphics g) {
		g.drawImage(img_Logo, 0, 0, 20);
		drawBack(g);
		drawOK(g);
		g.setColor(0xa9fd17);
		g.drawString("Music",
				(width - gameFont.stringWidth("Music")) / 2, 20, 20);
		// missionIndex marks the selected option. Only that icon blinks: on odd steps it is drawn
		// 37px further left inside the same clip, showing the image's second 37px frame.
		if (missionIndex == 0) {
			if (step % 2 == 0) {
				g.setClip(87, 162, 37, 37);
				g.drawImage(img_Sound1, 87, 162, 20);
			}
			else{
				g.setClip(87, 162, 37, 37);
			    g.drawImage(img_Sound1,50, 162, 20);
			}
			g.setClip(152, 162, 37, 37);
			g.drawImage(img_Sound2, 152, 162, 20);

		}
		if (missionIndex == 1) {
			g.setClip(87, 162, 37, 37);
			g.drawImage(img_Sound1,87, 162, 20);
			if(step %2 == 0){
				g.setClip(152, 162, 37, 37);
				g.drawImage(img_Sound2,152, 162, 20);
			}
			else{
				g.setClip(152, 162, 37, 37);
				g.drawImage(img_Sound2,115, 162, 20);
			}
		}
		
		// img_Fj is a strip of 8 frames, each 30px wide. The frame advances every 7 steps and
		// wraps at 8. Frame n is shown by shifting the strip left by n*30, e.g. frame 3 draws at
		// 41 - 90 = -49.
		if (step % 7 == 0)
			animFrame++;
		if (animFrame >= 8)
			animFrame = 0;
		g.setClip(41, 277, 30, 19);
		g.drawImage(img_Fj, 41 - animFrame * 30, 277, 20);
	}
	
	protected void drawSocre(Graphics g){
		  g.drawImage(img_Logo, 0, 0, 20);
		  drawBack(g);
		  g.setColor(0xa9fd17);
		  g.drawString("Score",(width-gameFont.stringWidth("Socre"))/2, 20, 20);
		  
		  // menuPoint is reset on every paint of this screen, so the main menu reopens at its
		  // first entry.
		  menuPoint=0;
		  int x=100,x1=186,y=140;
		  int dy = fontHeight+4;
		  // names and socres are indexed together and must have the same length. Row i sits at y =
		  // 140 + i*(fontHeight + 4).
		  for(int i =0;i<names.length;i++){
			  g.drawString(names[i]+"-"+(i+1), x, y+i*dy, 20);
			  g.drawString(socres[i]+"", x1, y+i*dy, 20);
		  }

			if (step % 7 == 0)
				animFrame++;
			if (animFrame >= 8)
				animFrame = 0;
			g.setClip(41, 277, 30, 19);
			g.drawImage(img_Fj, 41 - animFrame * 30, 277, 20);
	  }
	
	/**
	 * 绘制游戏画面
	 * 
	 * @param g
	 */
	protected void drawGame(Graphics g) {

		// Until showMissionDelay passes 20, only the mission title is shown.
		if (showMissionDelay > 20) {
			drawBackground(g);
			// While freezeTimer is positive, sprites, enemies, the death sequence and the bomb are
			// not drawn.
			if (freezeTimer <= 0) {
				drawSprites(g);
				drawEnemies(g);
				drawDeathSequence(g);
				if (bombActive) {
					drawBomb(g, 1);
					// The bomb stays active until lightTimer passes 16, then both are reset.
					if (lightTimer > 16) {
						bombActive = false;
						lightTimer = 0;
					}
				}
			}

			drawKeys(g);
			if (isWin) {
				// This centres half of img_Updown, which holds two 13px-wide arrow frames. Drawing
				// at x - 13 shows the second frame.
				int x = (width - img_Updown.getWidth() / 2) / 2;
				g.setClip(0, 0, getWidth(), getHeight());
				g.drawImage(img_Logo, 0, 0, 20);
				g.setColor(0xffffff);
				drawSpliteString(g, 52, 135);
				drawBack(g);
				if (step % 7 == 0)
					animFrame++;
				if (animFrame >= 8)
					animFrame = 0;
				g.setColor(0xa9fd17);
				g.drawString("WIN",
						(width -gameFont.stringWidth("WIN")) / 2, 20, 20);
				g.setClip(41, 277, 30, 19);
				g.drawImage(img_Fj, 41 - (animFrame) * 30, 277, 20);
				if(showUpArrow() && step%2==0){
					g.setClip(x, 116, 13, 9);
					g.drawImage(img_Updown, x -13,116, 20);
				}
					if(showDownArrow() && step%2==0){
						g.setClip(x, 244, 13, 9);
						// The image is drawn 9px above the clip, so the lower 9px row of the image
						// shows as the down arrow.
						g.drawImage(img_Updown, x -13, 235, 20);
				}
				

			}
		} else {
			drawMissionTitle(g);
		}
	}

	boolean bombActive;

	public void keyPressed(int keyCode) {

		keyPress = 1;
		int key = getGameAction(keyCode);
		// While running, setLongKeys() may consume the key, and then no short flag is set.
		if ((game_Step == GAME_RUNNING) && (setLongKeys(key))) {
			return;
		}

		switch (key) {
		case LEFT:
			keyLeft_long = 1;
			keyLeft_short = 1;
			break;
		case RIGHT:
			keyRight_short = 1;
			break;
		case UP:
			keyUp_short = 1;
			break;
		case DOWN:
			keyDown_Short = 1;
			break;
		case FIRE:
			keyFire_short = 1;

			break;

		}
		// Soft keys are tested on the raw key code, not the game action, so they are checked even
		// after a game-action key matched.
		if (keyCode == -6) {
			leftSoft = 1;// left soft key
		} else if (keyCode == -7) {
			rightSoft = 1;// right soft key
		}
	}

	public void keyReleased(int keyCode) {

	}

	public void clearKey() {
		keyUp_short = keyDown_Short = keyLeft_short = keyRight_short = leftSoft = keyPress = 0;
		rightSoft = keyFire_short = 0;

		key1_short = key3_short = key0_short = key7_short = 0;
		key9_short = keyStar_long = keyPress = 0;
		keyPound_long = 0;
	}

	/**
	 * Unlike clearKey(), this leaves leftSoft, rightSoft and keyPress set.
	 */
	public void clearAllKey() {
		keyFire_short = keyUp_short = keyDown_Short = keyLeft_short = keyRight_short = 0;
		key1_short = key3_short = key7_short = key9_short = key0_short = 0;
	}

	public void showNotify() {
		// Keys held when the canvas was hidden get no release here, so every flag is cleared on
		// return.
		clearKey();
		keyDown_long = 0;
		keyLeft_long = 0;
		keyRight_long = 0;
		keyUp_long = 0;
		keyFire_long = 0;
		keyUp_long = keyDown_long = keyFire_long = key1_long = key0_long = key3_long = key7_long = key9_long = 0;
	}

	public void hideNotify() {
		pause();
	}

	/**
	 * Pausing stops the sound, sets the overlay flag that paint() checks and clears isRun, so
	 * hiding the canvas always leaves the game paused.
	 */
	public void pause() {
		gameFresh.soundControl(2);
		isPause = true;
		isRun=false;
	}
	
	/**
	 * 加载记录分数
	 */
	public void loadSocre() {
		// Every slot is reset first, so a missing record leaves 0 and "----". A read that fails
		// partway keeps the slots already read.
		for (int i = 0; i < socres.length; i++) {
			socres[i] = 0;
			names[i] = "----";
		}
		try {
			RecordStore rs = RecordStore.openRecordStore("ms3", true);
			RecordEnumeration re = rs.enumerateRecords(null, null, true);
			// hasPreviousElement() only tests whether the store holds any record. Only that one
			// record is read.
			if (re.hasPreviousElement()) {
				int recID = re.nextRecordId();
				byte[] data = rs.getRecord(recID);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);

				// The record layout is, per slot, an int score then a UTF name, with bonusScore
				// after the last slot. It must match saveSocre() exactly.
				for (int i = 0; i < socres.length; i++) {
					socres[i] = dis.readInt();
					names[i] = dis.readUTF();

					if (i == socres.length - 1) {
						bonusScore = dis.readInt();
					}
				}
			}

			re.destroy();
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public void saveSocre() {
		// Sorting before writing means the stored table is always in descending order.
		sortSocre();
		try {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			for (int i = 0; i < socres.length; i++) {
				dos.writeInt(socres[i]);
				dos.writeUTF(names[i]);

				if (i == socres.length - 1) {
					dos.writeInt(bonusScore);
				}
			}
			byte[] data = baos.toByteArray();

			RecordStore rs = RecordStore.openRecordStore("ms3", true);
			RecordEnumeration re = rs.enumerateRecords(null, null, true);
			re.reset();
			// The single existing record is overwritten in place; a record is added only when the
			// store is empty. This keeps one record, which is what loadSocre() reads.
			if (re.hasPreviousElement()) {
				int recID = re.nextRecordId();
				rs.setRecord(recID, data, 0, data.length);
			} else
				rs.addRecord(data, 0, data.length);
			re.destroy();
			rs.closeRecordStore();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Bubble sort, highest score first. Names are swapped with their scores so pairs stay
	 * together. The strict < keeps tied entries in their original order.
	 */
	public void sortSocre() {
		for (int i = 0; i < socres.length - 1; i++) {
			for (int j = 0; j < socres.length - 1 - i; j++) {
				if (socres[j] < socres[j + 1]) {
					int iTmp = socres[j];
					String sTmp = names[j];

					socres[j] = socres[j + 1];
					names[j] = names[j + 1];
					socres[j + 1] = iTmp;
					names[j + 1] = sTmp;
				}
			}
		}

	}

	/**
	 * 菜单
	 * 
	 * @param g
	 * @param posY
	 * @param posX
	 */
	private void drawMenu(Graphics g, int posY, int posX) {
		// img_Down holds two frames stacked vertically, each h high. When timeStep is non-zero,
		// odd steps show the upper frame shifted up by h.
		int w = img_Down.getWidth();
		int h = img_Down.getHeight()/2;
		if (timeStep != 0) {
			if (step % 2 == 0) {
				g.setClip(47, 162, w, h);
				g.drawImage(img_Down, 49, 162, 20);
			} else {
				g.setClip(47, 162, w, h);
				g.drawImage(img_Down, 47, 162-h, 20);
			}
		} else {
			g.setClip(47, 162, w, h);
			g.drawImage(img_Down, 47, 162, 20);
		}
		int x = (width - gameFont.stringWidth(menuNames[0]))/2;
		g.setClip(0, 0, width, height);
		// The menu shows four rows: the previous entry at posY - 26, the selection in the bright
		// colour at posY, and the next two below. The seven entries wrap around, e.g. menuPoint 0
		// shows EXIT above.
		if (menuPoint == 0) {
			
			g.setColor(0x4FAF0C);
			g.drawString(menuNames[6], x, posY - 26, 20);

			g.setColor(0xA5FD0C);
			// Once a game has started, the START slot shows RESUME or RESTART and the CHALLENGE
			// slot shows the other, chosen by resumeState.
			if (isGameStart && resumeState == 0) {
				 x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY, 20);
			} else if (isGameStart && resumeState == 1) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY, 20);
			} else {
				x = (width - gameFont.stringWidth(menuNames[0]))/2;
				g.drawString(menuNames[0], x, posY, 20);
			}

			g.setColor(0x4FAF0C);
			if (isGameStart && resumeState == 1) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY + 26, 20);
			} else if (isGameStart && resumeState == 0) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY + 26, 20);
			} else {
				x = (width - gameFont.stringWidth(menuNames[1]))/2;
				g.drawString(menuNames[1], x, posY + 26, 20);
			}

			
			x = (width - gameFont.stringWidth(menuNames[2]))/2;
			g.drawString(menuNames[2], x, posY + 52, 20);

		}
		if (menuPoint == 1) {
			
			g.setColor(0x4FAF0C);
			if (isGameStart && resumeState == 0) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY - 26, 20);
			} else if (isGameStart && resumeState == 1) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY - 26, 20);
			} else {
				x = (width - gameFont.stringWidth(menuNames[0]))/2;
				g.drawString(menuNames[0], x, posY - 26, 20);
			}

			g.setColor(0xA5FD0C);
			if (isGameStart && resumeState == 1) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY, 20);
			} else if (isGameStart && resumeState == 0) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY, 20);
			} else {
				x = (width - gameFont.stringWidth(menuNames[1]))/2;
				g.drawString(menuNames[1], x, posY, 20);
			}

			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[2]))/2;
			g.drawString(menuNames[2], x, posY + 26, 20);
			x = (width - gameFont.stringWidth(menuNames[3]))/2;
			g.drawString(menuNames[3], x, posY + 52, 20);
		}
		if (menuPoint == 2) {
			
			g.setColor(0x4FAF0C);
			if (isGameStart && resumeState == 1) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY - 26, 20);
			} else if (isGameStart && resumeState == 0) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY - 26, 20);
			} else {
				x = (width - gameFont.stringWidth(menuNames[1]))/2;
				g.drawString(menuNames[1], x, posY - 26, 20);
			}

			g.setColor(0xA5FD0C);

			x = (width - gameFont.stringWidth(menuNames[2]))/2;
			g.drawString(menuNames[2], x, posY, 20);

			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[3]))/2;
			g.drawString(menuNames[3], x, posY + 26, 20);
			x = (width - gameFont.stringWidth(menuNames[4]))/2;
			g.drawString(menuNames[4], x, posY + 52, 20);
		}
		if (menuPoint == 3) {
			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[2]))/2;
			g.drawString(menuNames[2], x, posY - 26, 20);

			g.setColor(0xA5FD0C);

			x = (width - gameFont.stringWidth(menuNames[3]))/2;
			g.drawString(menuNames[3], x, posY, 20);

			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[4]))/2;
			g.drawString(menuNames[4], x, posY + 26, 20);
			x = (width - gameFont.stringWidth(menuNames[5]))/2;
			g.drawString(menuNames[5], x, posY + 52, 20);
		}
		if (menuPoint == 4) {
			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[3]))/2;
			g.drawString(menuNames[3], x, posY - 26, 20);

			g.setColor(0xA5FD0C);

			x = (width - gameFont.stringWidth(menuNames[4]))/2;
			g.drawString(menuNames[4], x, posY, 20);

			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[5]))/2;
			g.drawString(menuNames[5], x, posY + 26, 20);
			x = (width - gameFont.stringWidth(menuNames[6]))/2;
			g.drawString(menuNames[6], x, posY + 52, 20);
		}
		if (menuPoint == 5) {
			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[4]))/2;
			g.drawString(menuNames[4], x, posY - 26, 20);

			g.setColor(0xA5FD0C);

			x = (width - gameFont.stringWidth(menuNames[5]))/2;
			g.drawString(menuNames[5], x, posY, 20);

			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[6]))/2;
			g.drawString(menuNames[6], x, posY + 26, 20);
			if (isGameStart && resumeState == 0) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY + 52, 20);
			} else if (isGameStart && resumeState == 1) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY + 52, 20);
			} else {
				x = (width - gameFont.stringWidth(menuNames[0]))/2;
				g.drawString(menuNames[0], x, posY + 52, 20);
			}
		}
		if (menuPoint == 6) {
			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[5]))/2;
			g.drawString(menuNames[5], x, posY - 26, 20);

			g.setColor(0xA5FD0C);
			x = (width - gameFont.stringWidth(menuNames[6]))/2;
			g.drawString(menuNames[6], x, posY, 20);

			g.setColor(0x4FAF0C);
			if (isGameStart && resumeState == 0) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY + 26, 20);
			} else if (isGameStart && resumeState == 1) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY + 26, 20);
			} else {
				x = (width - gameFont.stringWidth(menuNames[0]))/2;
				g.drawString(menuNames[0], x, posY + 26, 20);
			}
			
			if (isGameStart && resumeState == 1) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY + 52, 20);
			} else if (isGameStart && resumeState == 0) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY + 52, 20);
			} else {
				x = (width - gameFont.stringWidth(menuNames[1]))/2;
				g.drawString(menuNames[1], x, posY + 52, 20);
			}
			
		}
	} 
	

	private void drawBack(Graphics g) {
		g.setColor(0xa9fd17);
		// The y value places the label just above the bottom edge, in the corner matching OK on
		// the left.
		g.drawString("Back", width - 32, height - fontHeight+2, 20);
	}
	private void drawOK(Graphics g) {
		g.setColor(0xa9fd17);
		g.drawString("OK", 3, height - fontHeight +2, 20);
	}
}
