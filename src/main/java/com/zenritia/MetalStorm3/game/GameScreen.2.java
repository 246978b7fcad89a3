package com.zenritia.MetalStorm3.game;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;

import javax.microedition.Microedition;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends Canvas {
	public static final int BUTTON_SIZE=50;
	Vector<Plane> backPlanes;
	Vector<Plane> enemyShots;
	Vector<Plane> enemies;
	Vector<Plane> enemyMissiles;
	Vector<Plane> bulletPlanes;
	Vector<Plane> enemyBullets;

	int[][] backData;     
	int[][] sideData;     
	int[][] enemyData;    
	int[][] groundData;   

	int backCount;
	int sideCount;
	int enemyCount;
	int groundCount;

	int backIndex;
	int sideIndex;
	int enemyIndex;
	int groundIndex;

	int savedBackIndex;
	int savedSideIndex;

	Plane myPlane;
	Plane targetPlane;

	int bonusCounter; 

	int chainLevelD;
	int chainLevelC;
	int chainLevelA;
	int comboCount;
	boolean isBossActive;
	int shieldTimer;
	byte bonusActive;
	int bonusX;
	int bonusY;
	boolean bombActive;
	boolean collisionEnabled;

	byte bonusMode; 

	boolean isLevelClear;
	int failImageY;

	int explodeTimer;
	byte screenState;	 
	int[] missionBackgrounds; 

	int freezeTimer; 

	protected boolean isBossDefeated; 

	int bossHp;		 

	boolean finalPhaseDone; 

	protected Random rand;

	protected boolean isGameStart;

	int showMissionDelay; 

	Image buttonImage;
	int width,height;
	protected int flashType;
	protected int flashTimer;
	protected int flashPhase;
	int scrollSpeed;
	protected boolean isPause;

	int difficulty;		 
	byte stageCleared;	 

	int score;

	int level;

	boolean bossActive;				 

	int spawnCounter;  
	int map_Height; 	

	int distanceTravelled; 

	protected boolean isBusy;
	protected boolean gameOver;
	protected boolean isWin;

	public void drawNiceString(Graphics g,String s,int x,int y){
		drawNiceString(g, s, x, y, 0,0xffffff);
	}

	public String getSysTime() {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		Date date = new Date(System.currentTimeMillis());
		calendar.setTime(date);
		// Calendar months are 0-based, hence the +1. Fields are not zero-padded, so a time prints
		// like "9:5:7".
		return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
	}

	public void drawScreenFlash(Graphics g) {
		// Types 1 and 3 draw only in phase 6, and type 2 blacks out the whole screen.
		if (flashType == 3) {
			if (flashPhase == 6) {
				drawFlashBars(g, 0);
			}
		} else if (flashType == 2) {
			g.setColor(0);
			g.fillRect(0, 0, width, height);
		} else if (flashType == 1) {
			if (flashPhase == 6) {
				drawFlashBars(g, 1);
			}
		}

	}

	public void drawFlashBars(Graphics g, int dir) {
		int[] colorRed = new int[8];
		int[] colorGreen = new int[8];
		int[] colorBlue = new int[8];

		int[] delay = new int[8];
		int[] distance = new int[8];
		// The screen is split into 8 bars of width/8 pixels each. Any remainder columns are not
		// covered by a bar.
		int t = width / 8;

		int i;

		g.setClip(0, 0, width, height);
		if (dir == 0)
		{
			g.setColor(0);
			g.fillRect(0, 0, width, height);

			for (i = 0; i < 8; i++) {
				// Bar i starts 2*i ticks later, which makes a left-to-right sweep.
				delay[i] = i * 2;
			}

			for (i = 0; i < 8; i++) {
				if (flashTimer - delay[i] > 0) {
					if (flashTimer - delay[i] < 22) {
						// Brightness drops 12 per tick from 255 while the bar grows 1 pixel per
						// tick. For example, flashTimer 10 on bar 2 gives elapsed 6, color 183 and
						// width 6. From elapsed 22 onward the bar is black and full width.
						colorRed[i] = 255 - (flashTimer - delay[i]) * 12;
						colorGreen[i] = 255 - (flashTimer - delay[i]) * 12;
						colorBlue[i] = 255 - (flashTimer - delay[i]) * 12;
						distance[i] = flashTimer - delay[i];
					} else if (flashTimer - delay[i] >= 22) {
						colorRed[i] = 0;
						colorGreen[i] = 0;
						colorBlue[i] = 0;
						distance[i] = t;
					}

					g.setColor(colorRed[i], colorGreen[i], colorBlue[i]);
					g.fillRect(t * i, 0, distance[i], height);
				}
			}

		} else if (dir == 1) {
			for (i = 0; i < 8; i++) {
				delay[i] = i * 2;
			}

			// This runs the same sweep backward, using 32 minus flashTimer as the elapsed time.
			int countDelay = 32;

			for (i = 0; i < 8; i++) {
				if (countDelay - flashTimer - delay[i] > 0) {
					if (countDelay - flashTimer - delay[i] < 22) {
						colorRed[i] = 255 - (countDelay - flashTimer - delay[i])
								* 12;
						colorGreen[i] = 255
								- (countDelay - flashTimer - delay[i]) * 12;
						colorBlue[i] = 255
								- (countDelay - flashTimer - delay[i]) * 12;
						distance[i] = countDelay - flashTimer - delay[i];
					} else if (countDelay - flashTimer - delay[i] >= 22) {
						colorRed[i] = 0;
						colorGreen[i] = 0;
						colorBlue[i] = 0;
						distance[i] = t;
					}
					g.setColor(colorRed[i], colorGreen[i], colorBlue[i]);
					g.fillRect(t * i, 0, distance[i], height);
				}

			}

		}

	}

	public void freeGame() {
		screenState = 0;
		gameOver = false;
		isBusy = false;
		isWin = false;
		freezeTimer = 0;
		isBossDefeated = false;
		bossHp = 0;
		finalPhaseDone = false;
		isGameStart = true;
		isPause = false;

		bombActive = false;
		collisionEnabled = false;
		isLevelClear = false;

		bossActive = false;

		// Levels 1, 2 and 8 are easy and levels 3 and 4 are medium. Every other level is hard.
		if (level == 1 || level == 2 || level == 8) {
			difficulty = 0;
		} else if (level == 3 || level == 4) {
			difficulty = 1;
		} else {
			difficulty = 2;
		}

		failImageY = 0;

		comboCount = 0;

		// The buffers must already exist from initPlaneBuffer.
		backPlanes.removeAllElements();
		enemyShots.removeAllElements();
		enemies.removeAllElements();
		enemyMissiles.removeAllElements();
		bulletPlanes.removeAllElements();
		enemyBullets.removeAllElements();

		myPlane.x =  width / 2 - 16;
		// The player starts at the bottom edge, just below the visible area.
		myPlane.y =  height;
		myPlane.jumpHeight = 0;

		bonusActive = 0;
		bonusX = 0;
		bonusY = 0;

		explodeTimer = 0;
		stageCleared = 0;
		targetPlane = null;
		isBossActive = false;

		if (level != 8) {
			showMissionDelay = 0;
		} else {
			// Only level 8 starts with a mission delay of 21.
			showMissionDelay = 21;
		}
	}

	public void initMyPlane() {
		// Score, lives and weapon reset only here. freeGame keeps them between stages.
		score = 0; 

		myPlane.x = width / 2 - 16;
		myPlane.y = height;

		myPlane.speed = 3;
		myPlane.animState = 1;
		myPlane.rank = 0;
		myPlane.shield = 0;
		myPlane.lives = 3;
		myPlane.scoreValue = 3; 
		myPlane.weaponLevel = 0;
		myPlane.jumpHeight = 0;
		chainLevelA = 0;
		chainLevelC = 0;
		bonusCounter = 0;
		chainLevelD = 0;
		shieldTimer = 0;

		bonusMode = 0;
	}

	public void initPlaneBuffer() {
		backPlanes = new Vector<Plane>();
		enemyShots = new Vector<Plane>();
		enemies = new Vector<Plane>();
		enemyMissiles = new Vector<Plane>();
		bulletPlanes = new Vector<Plane>();
		enemyBullets = new Vector<Plane>();
	}

	
	public int randomInt(int val) {
		// A new generator is seeded from the clock on every call, so calls within the same
		// millisecond return the same value. val 0 returns 0 instead of dividing by zero.
		if (val != 0)
			return Math.abs(new Random(new Date().getTime()).nextInt()) % val;
		else
			return 0;
	}
	
	// Shuffles the first five stages; stages 6 and 7 keep their place.
	public void shuffleStageOrder() {
		// Slot value 0 means "not filled yet", so only the values 1 to 5 can be placed. The loop
		// keeps drawing until all five slots are taken, so its length is random.
		// missionBackgrounds needs at least seven entries.
		int count = 1;
		int[] sequence= new int[5];

		do {
			int r = Math.abs(rand.nextInt());
			r = r % 5;
			if (sequence[r] == 0) {
				sequence[r] = count;
				count++;
			}
		} while (count < 6); 

		for (int i = 0; i < 5; i++) {
			missionBackgrounds[i] = sequence[i];
		}
		missionBackgrounds[5] = 6; 
		missionBackgrounds[6] = 7; 

	}

	
	public void loadMap() {

		DataInputStream input;

		try {
			// level is 1-based and picks a shuffled stage number, so the file opened is that
			// number plus ".map".
			InputStream is = Microedition
					.getResourceAsStream("/" + missionBackgrounds[level - 1] + ".map");


			input = new DataInputStream(is);
			if (input != null) {
				// The header order must match the file: spawn counter, map height, one ignored
				// int, then the four record counts.
				spawnCounter = input.readInt();

				map_Height = input.readInt();

				input.readInt();

				backCount = input.readInt();
				sideCount = input.readInt();
				enemyCount = input.readInt();
				groundCount = input.readInt();

				// Scrolling starts at the bottom of the map. For example, a map height of 2000 on
				// a 320 screen gives 1680, and this value counts down as the map scrolls.
				distanceTravelled = map_Height - height;

				// Each index starts at its last record and moves backward as the map scrolls, so
				// records have to be stored in ascending order of y plus size.
				backIndex = backCount - 1;
				sideIndex = sideCount - 1;
				enemyIndex = enemyCount - 1;
				groundIndex = groundCount - 1;

				backData = new int[backCount][4];
				sideData = new int[sideCount][5];
				enemyData = new int[enemyCount][6];
				groundData = new int[groundCount][6];

				// Read map info from file to array.
				for (int i = 0; i < backCount; i++) {
					// planeType
					backData[i][0] = (int) input.readUnsignedByte();
					// horizontal position.
					backData[i][1] = input.readShort() + 40;
					// vertical position.
					backData[i][2] = (int) input.readShort();
					// The last byte is passed on as the object's height and is added to y when
					// deciding when it spawns.
					backData[i][3] = (int) input.readUnsignedByte();
				}

				for (int i = 0; i < sideCount; i++) {
					sideData[i][0] = (int) input.readUnsignedByte();
					// Every x read from a map gets the same 40-pixel shift.
					sideData[i][1] = input.readShort() + 40;
					sideData[i][2] = (int) input.readShort();
					sideData[i][3] = (int) input.readUnsignedByte();
					sideData[i][4] = (int) input.readUnsignedByte();
				}

				for (int i = 0; i < enemyCount; i++) {
					enemyData[i][0] = (int) input.readUnsignedByte();
					enemyData[i][1] = input.readShort() + 40;
					enemyData[i][2] = (int) input.readShort();
					enemyData[i][3] = (int) input.readUnsignedByte();
					enemyData[i][4] = (int) input.readUnsignedByte();
					// The last field packs hp times 100 plus bonus. For example, 305 gives hp 3
					// and bonus 5.
					enemyData[i][5] = (int) input.readShort();
				}

				for (int i = 0; i < groundCount; i++) {
					groundData[i][0] = (int) input.readUnsignedByte();
					groundData[i][1] = input.readShort() + 40;
					groundData[i][2] = (int) input.readShort();
					groundData[i][3] = (int) input.readUnsignedByte();
					groundData[i][4] = (int) input.readUnsignedByte();
					groundData[i][5] = (int) input.readShort();

				}
				return;
			}
		} catch (Exception ex) {
			// On a read failure the stack trace is printed and any data already read stays in
			// place.
			ex.printStackTrace();
		}

	}

	
	public void spawnMapObjects() {


		// Stage 6 does not loop. Other stages save the indexes when the scroll reaches exactly
		// twice the screen height. Once it reaches 0, they rewind to that point and restore the
		// back and side indexes, so that last stretch repeats.
		if (level != 6) {
			// reset vars while repeat the map.
			if (distanceTravelled == height * 2) {
				savedBackIndex = backIndex;
				savedSideIndex = sideIndex;

			} else if (distanceTravelled <= 0) {
				distanceTravelled = height * 2;
				backIndex = savedBackIndex;
				sideIndex = savedSideIndex;
			}
		}

		// Records spawn one screen-height ahead. Screen y is map y minus distance, so map y 500 at
		// distance 480 appears at y 20.
		while (backIndex >= 0
				&& backData[backIndex][2] + backData[backIndex][3] >= distanceTravelled) 
		{
			backPlanes.addElement(new Plane(1, backData[backIndex][0],
					backData[backIndex][1],
					backData[backIndex][2] - distanceTravelled, 1, 0,
					backData[backIndex][3]));
			backIndex--;
		}

		while (sideIndex >= 0
				&& sideData[sideIndex][2] + sideData[sideIndex][3] >= distanceTravelled) 
		{
			enemyShots.addElement(new Plane(1, sideData[sideIndex][0],
					sideData[sideIndex][1],
					sideData[sideIndex][2] - distanceTravelled, 1,
					sideData[sideIndex][4], sideData[sideIndex][3]));
			sideIndex--;
		}

		while (enemyIndex >= 0
				&& enemyData[enemyIndex][2] + enemyData[enemyIndex][3] >= distanceTravelled) 
		{
			// Splits the packed field into hp and bonus, as stored by loadMap.
			int bonus = enemyData[enemyIndex][5] % 100;
			int hp = enemyData[enemyIndex][5] / 100;
			byte direction = 10;

			if (enemyData[enemyIndex][0] >= 121
					&& enemyData[enemyIndex][0] <= 125) {
				direction = 2;
			} else if (enemyData[enemyIndex][0] == 128) {
				direction = 6;
			} else if (enemyData[enemyIndex][0] == 129) {
				direction = 1;
			} else {
				direction = 10;
			}

			enemies.addElement(new Plane(1, enemyData[enemyIndex][0],
					enemyData[enemyIndex][1],
					enemyData[enemyIndex][2] - distanceTravelled, 0, 0, 0, 0,
					direction, enemyData[enemyIndex][4],
					enemyData[enemyIndex][3], hp, bonus, 0, 0));
			enemyIndex--;
		}

		while (groundIndex >= 0
				&& groundData[groundIndex][2] + groundData[groundIndex][3] >= distanceTravelled) 
		{
			int direction = 0;
			int bonus = groundData[groundIndex][5] % 100;
			int hp = groundData[groundIndex][5] / 100;

			if (groundData[groundIndex][0] >= 151
					&& groundData[groundIndex][0] <= 163) {
				direction = 2;
			} else if (groundData[groundIndex][0] == 170) {
				direction = 100;
			} else if (groundData[groundIndex][0] == 171) {
				direction = 150;
			} else if (groundData[groundIndex][0] == 172) {
				direction = 130;
			} else if (groundData[groundIndex][0] == 173) {
				direction = 140;
			} else if (groundData[groundIndex][0] == 175|| groundData[groundIndex][0] == 177) {
				direction = 260;
			} else if (groundData[groundIndex][0] == 176) {
				direction = 250;
			} else if (groundData[groundIndex][0] == 178) {
				direction = 50;
			} else if (groundData[groundIndex][0] >= 191
					&& groundData[groundIndex][0] <= 195) {
				// Ground types 191 to 195 get a value tied to the level only on levels 1 to 5. On
				// any other level it stays 0.
				if (level == 1) {
					direction = 1600;
				}
				if (level == 2) {
					direction = 1800;
				}
				if (level == 3) {
					direction = 2200;
				}
				if (level == 4) {
					direction = 2800;
				}
				if (level == 5) {
					direction = 3600;
				}
			} else if (groundData[groundIndex][0] == 196) {
				direction = 3000;
			}

			// Types 151 and 152 with hp 1 spawn only if they are within one extra screen height.
			// Otherwise the record is still used up and dropped.
			if (groundData[groundIndex][0] == 151 && hp == 1|| groundData[groundIndex][0] == 152 && hp == 1) {

				if (groundData[groundIndex][2] + groundData[groundIndex][3] >= distanceTravelled
						- height) {
					enemyMissiles.addElement(new Plane(1, groundData[groundIndex][0],
							groundData[groundIndex][1], groundData[groundIndex][2]
									+ groundData[groundIndex][3]- (distanceTravelled - height), 0, 0, 0, 0, direction,
							groundData[groundIndex][4], groundData[groundIndex][3],hp, bonus, 0, 0));
				}

			} else {

				enemyMissiles.addElement(new Plane(1, groundData[groundIndex][0],groundData[groundIndex][1], groundData[groundIndex][2]- distanceTravelled, 0, 0, 0, 0, direction,	groundData[groundIndex][4], groundData[groundIndex][3],hp, bonus, 0, 0));
			}

			// This runs on both branches, so a skipped record is never tried again.
			groundIndex--;
		}

	}

	public void updatePlanes() { 

		for (int i = 0; i < backPlanes.size(); i++) {
			Plane p = (Plane) backPlanes
					.elementAt(i); // get a background plane.
			updateBackPlane(p);
		}

		for (int i = 0; i < enemyShots.size(); i++) {
			Plane p = (Plane) enemyShots
					.elementAt(i); // get a side plane.
			updateSidePlane(p);
		}

		for (int i = 0; i < enemies.size(); i++) {
			Plane p = (Plane) enemies.elementAt(i);
			updateEnemyPlane(p);
		}

		for (int i = 0; i < enemyMissiles.size(); i++) {
			Plane p = (Plane) enemyMissiles
					.elementAt(i); // get an enemyMissile
			updateEnemyMissile(p);
		}

		for (int i = 0; i < bulletPlanes.size(); i++) {
			Plane p = (Plane) bulletPlanes.elementAt(i);
			updateBulletPlane(p);
		}

		for (int i = 0; i < enemyBullets.size(); i++) {
			Plane p = (Plane) enemyBullets.elementAt(i);
			updateEnemyBullet(p);
		}

	}

	
	public void updateBackPlane(Plane p) {
		switch (p.typeId) {
		case 1:
			if (p.speed > 0) {
				p.y += scrollSpeed;

				if (p.frame == 35 || p.frame == 36) {
					// Drift for frames 35 and 36 stops once count passes 50.
					if (p.count <= 50) {
						p.count++;
					}

					if (p.count <= 50) {
						p.x -= scrollSpeed;
					}
				}

				// Out of the screen,make it invisible.
				if (p.y >= height) {
					// Speed 0 marks the object as inactive.
					p.speed = 0;
				}

			}
			break;
		}
	} 

	public void updateSidePlane(Plane p) {
		switch (p.typeId) {
		// side planes
		case 1:
			if (p.speed > 0) {
				// Frames 81 to 85 fall at a fixed 3 pixels per tick, whatever the scroll speed.
				if(p.frame >= 81&& p.frame <= 85) {
					p.y += 3;
				}else {
					p.y += scrollSpeed;
				}

				// Out of the screen,make it invisible.
				if (p.y >= height) {
					p.speed = 0;
				}

			}
			break;
		}
	} 

	
	public void updateEnemyPlane(Plane p) {
		switch (p.typeId) {

		case 1:
			if (p.frame == 121 || p.frame == 122 || p.frame == 123
					|| p.frame == 124 || p.frame == 125 || p.frame == 126
					|| p.frame == 127 || p.frame == 128 || p.frame == 129) {
				if (p.frame == 121 || p.frame == 122) {
					p.y += scrollSpeed;
					// count only advances once y has reached planeHeight, and it stops at 12. That
					// drives the animation phases below.
					if(p.count<=11) {
						if(p.y>=p.planeHeight) {
							p.count++;
						}					
					}
					
					if (p.count <= 4) {
						p.animState = 0;
					} else if (p.count <= 9) {
						p.animState = 1;
					} else if (p.count <= 11) {
						if (p.frame == 121) {
							p.animState = 3;
						} else if (p.frame == 122) {
							p.animState = 2;
						}
					} else {
						if (p.frame == 121) {
							// After the intro phases, frame 121 alternates animState between 3 and
							// 4.
							if (p.animState <= 4) {
								p.animState++;
							}
							if (p.animState >= 5) {
								p.animState = 3;
							}
						}
					}

					// A dead plane always shows animState 5, whatever phase it is in.
					if (p.speed <= 0) {
						p.animState = 5;
					}
				} else if (p.frame == 123) {
					p.y += scrollSpeed;

					if (p.speed > 0) {
						p.animState = 0;
					} else if (p.speed <= 0) {
						p.animState = 1;
					}
				} else if (p.frame == 124 || p.frame == 125) {
					if (p.speed > 0) {
						if (p.count <= 70) {
							p.count++;
						}

						// Rank 1 drifts left during ticks 1 to 30 and 41 to 50, and rank 2 mirrors
						// it to the right. After tick 50, rank 1 falls at a fixed 2 instead of the
						// scroll speed.
						if (p.rank == 1) {
							if (p.count <= 30) {
								p.dirX = -1;
								p.dirY = scrollSpeed;
							} else if (p.count <= 40) {
								p.dirX = 0;
								p.dirY = scrollSpeed;
							} else if (p.count <= 50) {
								p.dirX = -1;
								p.dirY = scrollSpeed;
							} else {
								p.dirX = 0;
								p.dirY = 2;
							}
						}

						if (p.rank == 2) {
							if (p.count <= 30) {
								p.dirX = 1;
								p.dirY = scrollSpeed;
							} else if (p.count <= 40) {
								p.dirX = 0;
								p.dirY = scrollSpeed;
							} else if (p.count <= 50) {
								p.dirX = 1;
								p.dirY = scrollSpeed;
							} else {
								p.dirX = 0;
								p.dirY = scrollSpeed;
							}
						}

						if (p.rank == 3) {
							p.dirX = 0;
							p.dirY = scrollSpeed;
						}

						// Toggles animState between 0 and 1.
						if (p.animState <= 1) {
							p.animState++;
						}
						if (p.animState == 2) {
							p.animState = 0;
						}
					} else {
						p.dirX = 0;
						p.dirY = scrollSpeed;
					}
					// Update position.
					p.x += p.dirX;
					p.y += p.dirY;
				} else if (p.frame == 126 || p.frame == 127) {
					p.y += scrollSpeed;
				} else if (p.frame == 128) {
					p.y += scrollSpeed;


					if (p.y >= height) {
						p.speed = 0;
					}

				} else if (p.frame == 129) {
					if (p.speed > 0) {
						if (p.rank == 1) {
							// Rank 1 falls at 3 without scrolling, while ranks 2 and 3 move
							// diagonally with the scroll.
							p.y += 3;
						}
						else if (p.rank == 2) {
 
							p.x += 3;
							p.y += scrollSpeed;
						}
						else if (p.rank == 3) {

							p.x -= 3;
							p.y += scrollSpeed;
						}

						p.animState++;
						if (p.animState >= 2) {
							p.animState = 0;
						}
					} else {
						p.x += 0;
						p.y += scrollSpeed;
						p.animState = 2;
					}
				}
			} else {
				break;
			}

			// Fully on screen and still alive.
			if (p.speed > 0 && p.x >= 0 && p.x + p.angle <= width
					&& p.y >= 0 && p.y + p.planeHeight <= height) {
				updateOnScreenPlane(p);
			}
			break;

		case 2:
			if (p.speed > 0) {
				if (p.frame == 506) {
					p.animState++;
					if (p.animState >= 2) {
						p.animState = 0;
					}

					p.y += p.dirY;

					// Keeps the object horizontally inside the screen.
					if (p.x < 0) {
						p.x = 0;
					}
					if (p.x + p.angle > width) {
						p.x = width - p.angle;
					}

 

					// Checks against two hit boxes on the player: 5x9 at offset (8,3) and 9x7 at
					// offset (6,13). A hit removes the object and adds 500 points.
					if (rectsOverlap(p.x, p.y, p.angle, p.planeHeight,
							myPlane.x+8, myPlane.y+3, 5,9)
							|| rectsOverlap(p.x, p.y, p.angle, p.planeHeight,
									myPlane.x+6, myPlane.y+13, 9,7)) {
						p.speed = 0;
						score += 500;
					}

					if (p.y >= height) {
						p.speed = 0;
					}
				}
			}
			break;
		}
	}

}
