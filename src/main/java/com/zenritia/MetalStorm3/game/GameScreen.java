package com.zenritia.MetalStorm3.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends Canvas {
	public static final int TWO = 2;

	public static final int TEN = 10;

	public static final int NINE = 9;

	public static final int MINUS_TWO = -2;

	public static final int MINUS_NINETY_NINE = -99;

	public static final int TWELVE = 12;

	public static final int ZERO = 0;

	public static final int EIGHT = 8;

	public static final int NINETY_NINE = 99;

	public static final int ELEVEN = 11;

	public static final int MINUS_ONE = -1;

	public static final int MINUS_THREE = -3;

	public static final int SEVEN = 7;

	public static final int ONE = 1;

	public static final int TWENTY = 20;

	public static final int THREE = 3;

	public static final int BUTTON_SIZE = 50;

	public static final int SIX = 6;

	Image imageEnemy164;

	Image imageEnemy163;

	Image imageEnemy162;

	Image imageEnemy161;

	Image imageEnemy160;

	Image imagePeople;

	Image imageBackFlame;

	Vector<Plane> enemyBullets;

	Vector<Plane> bulletPlanes;

	Vector<Plane> enemyMissiles;

	Vector<Plane> enemies;

	Vector<Plane> enemyShots;

	Vector<Plane> backPlanes;

	Image shieldImage;

	Image shieldImage2;

	Image smallBulletImage;

	Image flameImage;

	Image imageEnemy159;

	Image imageEnemy158;

	Image imageEnemy157;

	Image imageEnemy156;

	Image imageEnemy155;

	Image imageEnemy154;

	Image imageEnemy153;

	Image imageEnemy152;

	Image imageEnemy151;

	Image imageMine;

	byte fileFlag;

	DataInputStream dataInput;

	Image imageExplodeSmall;

	Image imageFront92;

	Image imageFront91;

	byte[][] tileData;

	int[][] groundData;

	int[][] enemyData;

	int[][] sideData;

	int[][] backData;

	Image imageGround129;

	Image imageGround126;

	Image imageGround125;

	Image imageGround124;

	Image imageGround123;

	Image imageGround121;

	Image imageGround125_3;

	Image imageTurretSide;

	Image imageTurret;

	byte loadState;

	int down_S;

	Image buttonImage;

	Image imageEnemy177;

	Image imageEnemy176;

	Image cursorImage;

	Image img_Dian;

	Image img_Down;

	Image img_Fail;

	Image img_Fj;

	Image img_Frontpic0;

	Image img_Frontpic1;

	Image img_Frontpic2;

	Image img_Frontpic3;

	Image img_Frontpic4;

	Image img_Frontpic5;

	Image img_Logo;

	Image img_Mbox;

	Image img_Monternet;

	Image img_Morilogo;

	Image img_Num;

	Image img_Pause;

	Image img_Pause2;

	Image img_Qiu;

	Image img_Sound1;

	Image img_Sound2;

	Image img_Updown;

	Image img_Yh;

	Image img_Yuan;

	Image[][] img_keys;

	public boolean isRun;

	int keyPound_long;

	Image imageEnemy173;

	int left_S;

	int load_Type;

	Image imageEnemy172;

	Image imageEnemy171;

	int right_S;

	public int shoot;

	Image imageEnemy170;

	int up_S;

	Image imagePeople2;

	Image imageBackpic56;

	String[] menuNames = new String[] { "START", "CHALLENGE", "MUSIC", "HELP", "ABOUT", "SCORE", "EXIT", "RESUME" };

	String[] missionNames = new String[] { "Desert", "Canyon", "Base", "Fortifications", "Aerosphere", "Space-1", "Space-2" };

	int centre_S = 1;

	int width;

	int height;

	protected int game_Step = GameScreen.MINUS_THREE;

	protected int game_Step_Buffer = GameScreen.MINUS_NINETY_NINE;

	protected int flashType = 0;

	protected int flashTimer = 0;

	protected int flashPhase = 6;

	int menuPoint = 0;

	int menuIndex = 0;

	int missionIndex = 0;

	int animFrame = 0;

	int introTick = 0;

	int dot1Offset = 1;

	int dot2Offset = 1;

	int dot3Offset = 1;

	int dot4Offset = 1;

	int dot5Offset = 1;

	int pendingCount = 0;

	int pendingState = 0;

	byte pendingFlag = 0;

	/**
	 * This fixed size of 50 is the maximum number of wrapped lines spliteString can hold.
	 */
	String[] stringBuffer = new String[50];

	String str = null;

	int stringTotal;

	int stringCurrent;

	int linesPerPage = 6;

	int lineGap = 2;

	int lineStep = 2;

	int move_Step = 8;

	int moveSpeed = 4;

	int timeScale = 10;

	int scrollY = -80;

	int difficulty;

	int bonusTimer;

	int spreadAngle;

	int burstCount;

	int shotCount;

	int bulletSpeed;

	int aimDx;

	int aimDy;

	int fireInterval;

	int savedX;

	int savedY;

	byte stageCleared;

	boolean bossActive;

	int showMissionDelay;

	int spawnCounter;

	int map_Height;

	int distanceTravelled;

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

	Plane bossPlane;

	Plane decoyPlane;

	Plane targetPlane;

	int bonusCounter;

	int chainLevelD;

	int chainLevelC;

	int chainLevelA;

	int comboCount;

	boolean isBossActive;

	int shieldTimer;

	int respawnTimer;

	boolean invulnerable;

	byte bonusActive;

	int bonusX;

	int bonusY;

	int lightTimer;

	int laserOffset;

	boolean bombActive;

	boolean collisionEnabled;

	byte bonusMode;

	boolean isLevelClear;

	int failImageY;

	int clearTimer;

	int dropTimer;

	int explodeTimer;

	String gameAbout = "During game play, when BLUE energy bar is maximum, touch upper left on the touch screen for special weapon,   touch lower left on the touch screen for Bomb.";

	String adInfo = "A.D 2758, a group of galactic terrorists drive asteroids towards planet earth. Life on earth is coming to an end.    Metal Storm fighter jet launch it counter attack and save the world from being destroyed!\n\nSunny Pixel team mission is to create rich application software for Android user to enjoy.\nEmail Contact\uff1a\ncontact@sunnypixel.example";

	String gameInfo = "Inter-galaxy warfare is coming to the end, peace accord will be signed by planets of the galaxy. The ceasefire committee from planet earth dispatch Space Ship Solstice to the fairy star of Cefelis.  The galactic terrorist group launch it\u2019s last attack trying to destroy the peace accord.  \u2026\u2026 Player must protect Space Ship Solstice on it\u2019s journey to planet Cefelis. Due the desire for peace, space ship is not equipped with any weapon.\nForeword: Please complete normal mode.";

	String gameEnd = "War is finally ended and peace is once again upon all human being\u2026.From the burnt forest to the ruin of the greatest city, everything seems so quiet when peace arrives\u2026 War maybe is something worth fighting for\u2026";

	int keyPress;

	int keyLeft_long;

	int keyRight_long;

	int keyUp_long;

	int keyDown_long;

	int keyFire_long;

	int pressedKey;

	int heldKey;

	int key0_long;

	int key7_long;

	int key9_long;

	int key1_long;

	int key3_long;

	int keyUp_short;

	int keyDown_Short;

	int keyLeft_short;

	int keyRight_short;

	int keyFire_short;

	int leftSoft;

	int rightSoft;

	int key0_short;

	int key7_short;

	int key9_short;

	int key1_short;

	int key3_short;

	int keyStar_long;

	String[] names = new String[5];

	int[] socres = new int[5];

	byte screenState;

	int score;

	int level = 1;

	int bonusScore = 1;

	int[] missionBackgrounds = new int[8];

	int lifeCount;

	int step;

	int timeStep;

	int delayTicks;

	protected boolean gameOver;

	protected boolean isWin;

	int freezeTimer;

	protected boolean isBusy;

	protected boolean isBossDefeated;

	int bossHp;

	boolean finalPhaseDone;

	protected boolean isInput;

	protected boolean isMenuLocked;

	protected boolean isPause;

	protected boolean isGameStart;

	Font gameFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

	/**
	 * This initializer relies on gameFont being declared above it. Field initializers run in
	 * order, and a reordering would make gameFont still null here.
	 */
	int fontHeight = gameFont.getHeight();

	boolean isDebug;

	boolean isHaveSound;

	protected Random rand = new Random();

	Image[] img_GameBack = new Image[5];

	Image[] img_Backpic0 = new Image[10];

	Image[] img_Backpic1 = new Image[6];

	Image[] img_Backpic2 = new Image[14];

	Image[] img_Backpic3 = new Image[12];

	Image[] img_Backpic4 = new Image[17];

	Image[] img_Explode = new Image[5];

	Image[] img_Boss1 = new Image[2];

	Image[] img_Boss2 = new Image[5];

	Image[] img_Boss3 = new Image[3];

	Image[] img_Boss4 = new Image[4];

	Image[] img_Boss5 = new Image[5];

	Image[] img_Boss6 = new Image[4];

	Image[] img_Boss7 = new Image[9];

	Image[] img_Bullt = new Image[3];

	Image[] effectImages = new Image[6];

	Image[] img_Things = new Image[6];

	Image[] hudImages = new Image[16];

	Image[] img_MissionSelect = new Image[5];

	Game midlet;

	Display display;

	GameFresh gameFresh;

	public GameScreen(Game midlet, Display display) {
		super();
		// Full-screen mode is switched on before width and height are read, so both values
		// describe the full-screen canvas.
		setFullScreenMode(true);
		this.width = getWidth();
		this.height = getHeight();
		this.midlet = midlet;
		this.display = display;
		loadSocre();
		saveSocre();
		initImage();
		gameFresh = new GameFresh(this, midlet);
	}

	public void startGame() {
		// The isRun check means a repeated call while the loop is running starts no second thread.
		if (!isRun) {
			isRun = true;
			new Thread(gameFresh).start();
		}
	}

	public void initImage() {
		try {
			img_Pause = Image.createImage("/logopic/pause.png");
			img_Pause2 = Image.createImage("/logopic/pause2.png");
			img_Monternet = Image.createImage("/logopic/logo.png");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void loadImage(int type) throws IOException {
		// Every call, whatever the type, first drops the logo image loaded by initImage.
		freeLogImage();
		// Only the types 8, 16, 24, 32 and 40 load anything here. An IOException propagates to the
		// caller and leaves the images loaded earlier in the same call in place.
		if (type == EIGHT) {
			img_Logo = Image.createImage("/menupic/logo.jpg");
			img_Dian = Image.createImage("/menupic/dian.png");
		} else if (type == SIX + TEN) {
			img_Updown = Image.createImage("/menupic/updown.png");
			img_Fj = Image.createImage("/menupic/fj.png");
			img_Yuan = Image.createImage("/menupic/yuan.png");
		} else if (type == 24) {
			img_Sound1 = Image.createImage("/menupic/sound1.png");
			img_Sound2 = Image.createImage("/menupic/sound2.png");
			img_Qiu = Image.createImage("/menupic/qiu.png");
		} else if (type == 32) {
			img_Yh = Image.createImage("/menupic/yh.png");
			img_Down = Image.createImage("/menupic/down.png");
			img_Morilogo = Image.createImage("/menupic/morilogo.jpg");
		} else if (type == 40) {

			for (int i = 0; i <= 4; i++) {
				img_MissionSelect[i] = Image.createImage("/menupic/c" + (i + 1) + ".png");
			}

			for (int i = 0; i <= 5; i++) {
				img_Things[i] = Image.createImage("/gamepic/d" + i + ".png");
			}
		}
	}

	public void loadGameImage(int type) {
		try {
			// Type 1 loads nothing and only releases img_Morilogo.
			if (type == ONE) {
				img_Morilogo = null;
			} else if (type == SIX - 2) {

				// The loop bounds match the array sizes. img_Backpic0 gets files 1-10,
				// img_Backpic1 gets 11-16, img_Backpic2 gets 21-34 and img_Backpic3 gets 40-51.
				// Raising a bound without enlarging the array throws.
				for (int i = 0; i <= TEN - 1; i++) {
					img_Backpic0[i] = Image.createImage("/backpic/" + (i + 1) + ".png");
				}

				for (int i = 0; i <= 5; i++) {
					img_Backpic1[i] = Image.createImage("/backpic/" + (i + 11) + ".png");
				}

				for (int i = 0; i <= TWELVE + 1; i++) {
					img_Backpic2[i] = Image.createImage("/backpic/" + (i + 21) + ".png");
				}

				for (int i = 0; i <= TWELVE - 1; i++) {
					img_Backpic3[i] = Image.createImage("/backpic/" + (i + 40) + ".png");
				}
			} else if (type == TWELVE - 2) {

				// img_Backpic4 holds 17 entries, loaded from files 60-76.
				for (int i = 0; i <= 16; i++) {
					img_Backpic4[i] = Image.createImage("/backpic/" + (i + 60) + ".png");
				}
				img_Frontpic0 = Image.createImage("/backpic/" + 81 + ".png");
				img_Frontpic1 = Image.createImage("/backpic/" + 82 + ".png");
				img_Frontpic2 = Image.createImage("/backpic/" + 84 + ".png");
				img_Frontpic3 = Image.createImage("/backpic/" + 85 + ".png");
				img_Frontpic4 = Image.createImage("/backpic/" + 87 + ".png");
				img_Frontpic5 = Image.createImage("/backpic/" + 88 + ".png");
				imageFront91 = Image.createImage("/backpic/" + 91 + ".png");
				imageFront92 = Image.createImage("/backpic/" + 92 + ".png");
				imageExplodeSmall = Image.createImage("/backpic/" + 93 + ".png");
				imageBackFlame = Image.createImage("/backpic/" + 37 + ".png");
				imageBackpic56 = Image.createImage("/backpic/" + 56 + ".png");
			} else if (type == SIX + TEN) {

				// The bound (SIX - 1) + TEN is 15, which fills all 16 hudImages with files j0-j15.
				for (int i = 0; i <= (SIX - 1) + TEN; i++) {
					hudImages[i] = Image.createImage("/gamepic/j" + i + ".png");
				}
				imageGround121 = Image.createImage("/gamepic/121.png");
				imageGround123 = Image.createImage("/gamepic/123.png");
				imageGround124 = Image.createImage("/gamepic/124.png");
				imageGround125 = Image.createImage("/gamepic/125.png");
				imageTurret = Image.createImage("/gamepic/125_1.png");
				imageTurretSide = Image.createImage("/gamepic/125_2.png");
				imageGround125_3 = Image.createImage("/gamepic/125_3.png");
			} else if (type == 22) {
				imageGround126 = Image.createImage("/gamepic/126.png");
				imageGround129 = Image.createImage("/gamepic/129.png");
				imagePeople = Image.createImage("/gamepic/people.png");
				imagePeople2 = Image.createImage("/gamepic/people2.png");
				flameImage = Image.createImage("/gamepic/p0.png");
				smallBulletImage = Image.createImage("/gamepic/p1.png");
				shieldImage2 = Image.createImage("/gamepic/p2.png");
				shieldImage = Image.createImage("/gamepic/p3.png");
				imageEnemy151 = Image.createImage("/gamepic/151.png");
				imageEnemy152 = Image.createImage("/gamepic/152.png");
				imageEnemy154 = Image.createImage("/gamepic/154.png");
				imageEnemy155 = Image.createImage("/gamepic/155.png");
				imageEnemy156 = Image.createImage("/gamepic/156.png");
				imageEnemy157 = Image.createImage("/gamepic/157.png");
				imageEnemy158 = Image.createImage("/gamepic/158.png");
			} else if (type == 28) {
				imageEnemy159 = Image.createImage("/gamepic/159.png");
				imageEnemy160 = Image.createImage("/gamepic/160.png");
				imageEnemy161 = Image.createImage("/gamepic/161.png");
				imageEnemy162 = Image.createImage("/gamepic/162.png");
				imageEnemy163 = Image.createImage("/gamepic/163.png");
				imageEnemy164 = Image.createImage("/gamepic/164.png");
				imageEnemy170 = Image.createImage("/gamepic/170.png");
				imageEnemy171 = Image.createImage("/gamepic/171.png");
				imageEnemy172 = Image.createImage("/gamepic/172.png");
				imageEnemy173 = Image.createImage("/gamepic/173.png");
			} else if (type == 34) {
				cursorImage = Image.createImage("/gamepic/175.png");
				imageEnemy176 = Image.createImage("/gamepic/176.png");
				imageEnemy177 = Image.createImage("/gamepic/177.png");
				buttonImage = Image.createImage("/gamepic/178.png");
				imageMine = Image.createImage("/gamepic/301.png");

				// The bound SEVEN - 2 is 5, which fills all 6 effectImages with files b0-b5.
				for (int i = 0; i <= SEVEN - 2; i++) {
					effectImages[i] = Image.createImage("/gamepic/b" + i + ".png");
				}
			} else if (type == 40) {

				for (int i = 0; i <= 4; i++) {
					img_Explode[i] = Image.createImage("/gamepic/explode" + i + ".png");
				}

				for (int i = 0; i <= ONE; i++) {
					// The index is appended straight after the boss number, so boss 1 reads boss10
					// and boss11.
					img_Boss1[i] = Image.createImage("/gamepic/boss1" + i + ".png");
				}

				for (int i = 0; i <= 4; i++) {
					img_Boss2[i] = Image.createImage("/gamepic/boss2" + i + ".png");
				}

				for (int i = 0; i <= 2; i++) {
					img_Boss3[i] = Image.createImage("/gamepic/boss3" + i + ".png");
				}
			} else if (type == 46) {

				for (int i = 0; i <= 3; i++) {
					img_Boss4[i] = Image.createImage("/gamepic/boss4" + i + ".png");
				}

				for (int i = 0; i <= 4; i++) {
					img_Boss5[i] = Image.createImage("/gamepic/boss5" + i + ".png");
				}

				for (int i = 0; i <= 3; i++) {
					img_Boss6[i] = Image.createImage("/gamepic/boss6" + i + ".png");
				}

				for (int i = 0; i <= 8; i++) {
					img_Boss7[i] = Image.createImage("/gamepic/boss7" + i + ".png");
				}
			} else if (type == 50) {

				for (int i = 0; i <= TWO; i++) {
					// The 3 img_Bullt entries come from files 311-313. img_GameBack gets files
					// 1-5.
					img_Bullt[i] = Image.createImage("/gamepic/" + (i + 311) + ".png");
				}

				for (int i = 0; i <= THREE + 1; i++) {
					img_GameBack[i] = Image.createImage("/gamepic/back/" + (i + 1) + ".png");
				}
				img_Num = Image.createImage("/gamepic/num.png");
				img_Fail = Image.createImage("/gamepic/fail.png");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void freeLogImage() {
		img_Monternet = null;
	}

	public boolean prevPage() {
		if (this.canPrevPage()) {
			// Unlike the canPrevPage test, this changes stringCurrent. Callers get false and no
			// change at either end.
			this.stringCurrent -= this.linesPerPage;
			return true;
		}
		return false;
	}

	public boolean nextPage() {
		if (this.canNextPage()) {
			this.stringCurrent += this.linesPerPage;
			return true;
		}
		return false;
	}

	public boolean canPrevPage() {
		// Going back is allowed only while a full page fits before stringCurrent, so stringCurrent
		// never goes below 0.
		return this.stringCurrent - this.linesPerPage >= GameScreen.ZERO;
	}

	public boolean canNextPage() {
		// A next page exists only if lines remain after the current page. With stringTotal 14,
		// pages start at 0, 6 and 12, and from 12 the test 18 < 14 fails.
		return this.stringCurrent + this.linesPerPage < this.stringTotal;
	}

	public void drawSpliteString(Graphics g, int xPos, int yPos) {
		int i = this.stringCurrent;
		int end = (this.stringCurrent + this.linesPerPage < this.stringTotal) ? (this.stringCurrent + this.linesPerPage) : this.stringTotal;
		// The clip is reset to the whole screen because earlier drawing may have left a narrower
		// clip that would hide the text.
		g.setClip(GameScreen.ZERO, GameScreen.ZERO, this.width, this.height);
		for (i = this.stringCurrent; i < end; i++) {
			this.str = this.stringBuffer[i];
			// Rows are spaced fontHeight + 2 pixels apart, counted from the first line of the
			// current page.
			g.drawString(this.str, xPos, yPos + (i - this.stringCurrent) * (this.fontHeight + 2), Graphics.TOP | Graphics.LEFT);
		}
	}

	// Wraps text into stringBuffer lines no wider than w - 10 pixels; '\n' forces a new line.
	public void spliteString(String str, int w) {
		int iLine = GameScreen.ZERO, iChar = GameScreen.ZERO;
		// Every slot must be reset to "" first. Appending a char to a null slot would produce text
		// starting with "null".
		this.initStringBuffer();
		// Each '\n' starts a new line without storing itself. Consecutive newlines leave empty
		// lines, and a trailing newline leaves an empty last line that still counts in
		// stringTotal.
		while (iChar < str.length()) {
			if (str.charAt(iChar) == '\n')
				iLine++;
			else {
				// The width is tested before the character is appended, so a line is only wrapped
				// once it already exceeds w - 10. A finished line can therefore be one character
				// wider than that limit.
				if (this.gameFont.stringWidth(this.stringBuffer[iLine]) > w - TEN) {
					this.stringBuffer[iLine] = this.stringBuffer[iLine];
					iLine++;
				}
				// iLine has no upper bound. Text needing more than the 50 slots of stringBuffer
				// throws ArrayIndexOutOfBoundsException.
				this.stringBuffer[iLine] += (str.charAt(iChar));
			}

			iChar++;

		}
		this.stringCurrent = GameScreen.ZERO;
		// stringTotal is one more than the last line index. Empty input gives stringTotal 1, a
		// single empty line.
		this.stringTotal = iLine + 1;
	}

	public void initStringBuffer() {

		int length = this.stringBuffer.length;
		this.str = "";
		for (int i = GameScreen.ZERO; i < length; i++) {
			this.stringBuffer[i] = this.str;
		}
	}

	public void FillPolygo(Graphics g, int x, int y, int r, int n, int s) {
	}

	public void drawExplosionSquare(Graphics g, int x, int y, int radius) {
		if (radius >= GameScreen.ZERO) {
			radius = (radius > 3) ? THREE : radius;
			// The radius is clamped to 0..3 and then scaled. For example, 0 gives a half-size of 4
			// (an 8x8 square) and 3 or more gives 16 (a 32x32 square). Negative radii draw
			// nothing.
			radius = (radius + 1) * 4;

			g.fillRect(x - radius, y - radius, radius * TWO, radius * TWO);
		}
	}

	// Draws str with a one-pixel outline in colorA and the text in colorB; x == 999 centres it horizontally.
	public void drawNiceString(Graphics g, String str, int x, int y, int colorA, int colorB) {
		// To centre the text, 999 is replaced with the centred x. For example, a 240-pixel screen
		// and a 100-pixel string give x = 70.
		if (x == 999)
			x = (this.width - this.gameFont.stringWidth(str)) / TWO;
		g.setClip(GameScreen.ZERO, GameScreen.ZERO, this.width, this.height);
		// The four offset copies form the outline. They must be drawn before the colorB copy so
		// the text stays on top.
		g.setColor(colorA);
		g.drawString(str, x - ONE, y, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x + ONE, y, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x, y - ONE, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x, y + ONE, Graphics.TOP | Graphics.LEFT);
		g.setColor(colorB);
		g.drawString(str, x, y, Graphics.TOP | Graphics.LEFT);
	}

}
