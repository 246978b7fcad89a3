package com.zenritia.MetalStorm3.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;
import javax.microedition.Microedition;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class GameScreen extends Canvas {
	//触控按钮的大小
	public static final int BUTTON_SIZE = 50;

	Image imageEnemy164;

	Image imageEnemy163;

	Image imageEnemy162;

	Image imageEnemy161;

	Image imageEnemy160;

	Image imagePeople;

	Image imageBackFlame;

	/**
	 * Enemy shots (type 1, frames 400 to 406), which move by their width and height each call, and
	 * the pickups that shot-down planes leave (type 2, frames 500 to 505).
	 */
	Vector<Plane> enemyBullets;

    //player bullets, missiles and drones
	Vector<Plane> bulletPlanes;

	/**
	 * The map's ground objects, scoring enemies and bosses (frames 151 to 197), the frame 164 planes
	 * that bosses launch, the hit sparks (frame 200) and the homing 301 missiles. An entry stays in
	 * the list after its hp reaches 0 until its death animation has run far enough.
	 */
	Vector<Plane> groundPlanes;

	Vector<Plane> enemies;

	Vector<Plane> sidePlanes;

	Vector<Plane> backPlanes;

	Image shieldImage;

	Image shieldImage2;

	Image droneImage;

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

	Image imageEnemy178;

	Image imageEnemy177;

	Image imageEnemy176;

	Image imageEnemy175;

	Image img_Dot;

	Image img_Down;

	Image img_Fail;

	/** 飞机动画图片 */
	Image img_PlaneAnim;

	Image img_Frontpic0;

	Image img_Frontpic1;

	Image img_Frontpic2;

	Image img_Frontpic3;

	Image img_Frontpic4;

	Image img_Frontpic5;

	/** 主菜单图片 */
	Image img_Logo;

	Image img_Mbox;

	Image img_Monternet;

	/** 游戏logo */
	Image img_Morilogo;

	Image img_Num;

	Image img_Pause;

	Image img_Pause2;

	Image img_Globe;

	Image img_Sound1;

	Image img_Sound2;

	/** 上下图标 */
	Image img_Updown;

	Image img_Galaxy;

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

	/** 游戏屏幕宽度 */
	int width;

	/** 游戏屏幕高度 */
	int height;

	/** 游戏进度*/ 
	protected int game_Step = GAME_VERY_FIRST_LOAD;

	protected int game_Step_Buffer = -99;

	protected int flashType = 0;

	protected int flashTimer = 0;

	protected int flashPhase = 6;

	int menuPoint = 0;

	/** 
	 * 菜单索引
	 * */
	int menuIndex = 0;

	int missionIndex = 0;

    //飞机动画帧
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
	 * This fixed size of 50 is the maximum number of wrapped lines splitString can hold.
	 */
	String[] stringBuffer = new String[50];

	String str = null;

	int stringTotal;

	int stringCurrent;

	int linesPerPage = 6;

	int lineGap = 2;

	int lineStep = 2;

	int move_Step = 8;

    /**
     * This is the base step. Paths use moveSpeed + 1, - 1, - 2 and - 3, so small values stall some
     * of them: frame 176's arc needs more than 3.
     */
	int moveSpeed = 4;

    /**
     * This multiplies hold lengths, which are counted in calls. Paths hold still for timeScale *
     * 2, * 3, * 20 or * 25 calls.
     */
	int timeScale = 10;

	// 控制背景滚动
	int scrollY = -80;

	int difficulty;

	int bonusTimer;

	// Shooting parameters set from the difficulty
	int spreadAngle;

	int burstCount;

	int shotCount;

	int bulletSpeed;

	// Aiming vector (dx, dy) from a shooter to its target, set on the tick that uses it
	int aimDx;

	int aimDy;

	// Shooting interval in ticks
	int fireInterval;

    /**
     * This is the return point used by frame 196. There is one per screen, shared by all objects.
     */
	int savedX;

	int savedY;

	byte stageCleared;

	boolean bossActive;

	int showMissionDelay;

	int spawnCounter;

	int map_Height;

	int mapScrollY;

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

	/**
	 * The player's plane. Aimed shots, frame 196 and the homing 301 missiles read it, so it must be
	 * set before any of them moves.
	 */
	Plane myPlane;

	Plane wingmanPlane;

	Plane decoyPlane;

	Plane shieldPlane;

	int chainLevelB;

	int chainLevelD;

	int chainLevelC;

	int chainLevelA;

	// 连击计数器
	int energy;

	boolean dronesActive;

	int shieldTimer;

	int respawnTimer;

	boolean invulnerable;

	// 0 - inactive, 1 - active
	byte bonusActive;

	int bonusX;

	int bonusY;

	/**
	 * Frame counter of the bomb blast and of the laser, advanced by drawBomb and drawLight while not
	 * paused. The bomb deals its damage when it equals 2 and stops bullets from 1 on; the bomb ends
	 * once it passes 16, the laser once it passes 30.
	 */
	int lightTimer;

	int laserOffset;

	boolean bombActive;

	boolean laserActive;

	byte specialWeapon;

	boolean laserOnTarget;

	int failImageY;

	int clearTimer;

	int dropTimer;

	int explodeTimer;

	String helpText = "During game play, when BLUE energy bar is maximum, touch upper left on the touch screen for special weapon,   touch lower left on the touch screen for Bomb.";

	String aboutText = "A.D 2758, a group of galactic terrorists drive asteroids towards planet earth. Life on earth is coming to an end.    Metal Storm fighter jet launch it counter attack and save the world from being destroyed!\n\nSunny Pixel team mission is to create rich application software for Android user to enjoy.\nEmail Contact\uff1a\ncontact@sunnypixel.example";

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

	int keyDown_short;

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

	// 分数数组
	String[] names = new String[5];

	int[] scores = new int[5];

	byte screenState;

	int score;

	int level = 1;

	int bestLevel = 1;

	// 背景类型
	int[] levelOrder = new int[8];

	int lifeCount;

    //计数
	int step;

	int timeStep;

	int delayTicks;

	// 游戏控制
	protected boolean gameOver;

	protected boolean isWin;

	int freezeTimer;

	protected boolean isBusy;

	protected boolean isBossDefeated;

	int bossHp;

	/**
	 * Set when a stage's last boss (frame 191 to 195, or 197) has died. Then neither the player nor
	 * frame 164 shoots, and frame 164 objects are dropped.
	 */
	boolean finalPhaseDone;

	protected boolean isInput;

	protected boolean isMenuLocked;

	/**
	 * While set, the game does not advance, and drawing holds explosions, the bomb and the laser on
	 * their current frame.
	 */
	protected boolean isPause;

	protected boolean isGameStart;

	Font gameFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

	int fontHeight = gameFont.getHeight();

	boolean isDebug;

	boolean isHaveSound;

	protected Random rand = new Random();

	// 游戏 场景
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

	Image[] img_Bullet = new Image[3];

	Image[] enemyBulletImages = new Image[6];

	Image[] img_Things = new Image[6];

	Image[] hudImages = new Image[16];

	Image[] img_MissionSelect = new Image[5];

	Game midlet;

	Display display;

	// GameFresh object
	GameFresh gameFresh;

	int continues;

	int lives;

	boolean finished;

	boolean reloading;

	int menuAnim;

	int menuX;

	int menuY;

	int introCount;

	// 背景的滚动速度
	int scrollSpeed = 1;

    /**
     * These hold scratch values written by the homing step in movePlane: the last offset from the
     * object to myPlane's centre.
     */
    int aimDeltaX;

    int aimDeltaY;

    int counter;

    int bounceCycles;

    public static final int LIMIT = 6;

    int fireAngle, enemyFireDuration, projectileSpeed, shotCooldown;

	int state;

  Image backPlane1;

  Image backPlane2;

  int screenHeight;

	public static final int DEFAULT_VALUE = 6;

    int revealStep;

	Image img_Aux, img_Spare;

	byte challengeMode;

	static final int GAME_VERY_FIRST_LOAD = -3;

	static final int GAME_LOADING_FIRST_LOAD = -2;

	static final int GAME_PIC_FIRST_LOAD = -1;

	static final int GAME_LOADING = 0;

	static final int GAME_RUNNING = 1;

	static final int GAME_LOGO = 2;

	static final int GAME_MAIN = 3;

	static final int GAME_MISSION_SELECT = 7;

	static final int GAME_HIGH_SCORE = 11;

	static final int GAME_CHALLENGE = 50;// challenge

	static final int GAME_ABOUT = 9;

	static final int GAME_HELP = 8;

	static final int GAME_IF_GOON = 20;

	static final int GAME_SPACE = 12;

	static final int GAME_SOUND_SETTING = 10;

	public GameScreen(Game midlet, Display display) {
		super();
		// Full-screen mode is switched on before width and height are read, so both values
		// describe the full-screen canvas.
		setFullScreenMode(true);
		this.width = getWidth();
		this.height = getHeight();
		this.midlet = midlet;
		this.display = display;
		loadScore();
		saveScore();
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
		if (type == 8) {
			img_Logo = Image.createImage("/menupic/logo.jpg");
			img_Dot = Image.createImage("/menupic/dian.png");
		} else if (type == 16) {
			img_Updown = Image.createImage("/menupic/updown.png");
			img_PlaneAnim = Image.createImage("/menupic/fj.png");
			img_Yuan = Image.createImage("/menupic/yuan.png");
		} else if (type == 24) {
			img_Sound1 = Image.createImage("/menupic/sound1.png");
			img_Sound2 = Image.createImage("/menupic/sound2.png");
			img_Globe = Image.createImage("/menupic/qiu.png");
		} else if (type == 32) {
			img_Galaxy = Image.createImage("/menupic/yh.png");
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
			if (type == 1) {
				img_Morilogo = null;
			} else if (type == 4) {

				// The loop bounds match the array sizes. img_Backpic0 gets files 1-10,
				// img_Backpic1 gets 11-16, img_Backpic2 gets 21-34 and img_Backpic3 gets 40-51.
				// Raising a bound without enlarging the array throws.
				for (int i = 0; i <= 9; i++) {
					img_Backpic0[i] = Image.createImage("/backpic/" + (i + 1) + ".png");
				}

				for (int i = 0; i <= 5; i++) {
					img_Backpic1[i] = Image.createImage("/backpic/" + (i + 11) + ".png");
				}

				for (int i = 0; i <= 13; i++) {
					img_Backpic2[i] = Image.createImage("/backpic/" + (i + 21) + ".png");
				}

				for (int i = 0; i <= 11; i++) {
					img_Backpic3[i] = Image.createImage("/backpic/" + (i + 40) + ".png");
				}
			} else if (type == 10) {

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
			} else if (type == 16) {

				// Fills all 16 hudImages with files j0-j15.
				for (int i = 0; i <= 15; i++) {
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
				droneImage = Image.createImage("/gamepic/p1.png");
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
				imageEnemy175 = Image.createImage("/gamepic/175.png");
				imageEnemy176 = Image.createImage("/gamepic/176.png");
				imageEnemy177 = Image.createImage("/gamepic/177.png");
				imageEnemy178 = Image.createImage("/gamepic/178.png");
				imageMine = Image.createImage("/gamepic/301.png");

				// Fills all 6 enemyBulletImages with files b0-b5.
				for (int i = 0; i <= 5; i++) {
					enemyBulletImages[i] = Image.createImage("/gamepic/b" + i + ".png");
				}
			} else if (type == 40) {

				for (int i = 0; i <= 4; i++) {
					img_Explode[i] = Image.createImage("/gamepic/explode" + i + ".png");
				}

				for (int i = 0; i <= 1; i++) {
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

				for (int i = 0; i <= 2; i++) {
					// The 3 img_Bullet entries come from files 311-313. img_GameBack gets files
					// 1-5.
					img_Bullet[i] = Image.createImage("/gamepic/" + (i + 311) + ".png");
				}

				for (int i = 0; i <= 4; i++) {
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
		return this.stringCurrent - this.linesPerPage >= 0;
	}

	public boolean canNextPage() {
		// A next page exists only if lines remain after the current page. With stringTotal 14,
		// pages start at 0, 6 and 12, and from 12 the test 18 < 14 fails.
		return this.stringCurrent + this.linesPerPage < this.stringTotal;
	}

	public void drawSplitString(Graphics g, int xPos, int yPos) {
		int i = this.stringCurrent;
		int end = (this.stringCurrent + this.linesPerPage < this.stringTotal) ? (this.stringCurrent + this.linesPerPage) : this.stringTotal;
		// The clip is reset to the whole screen because earlier drawing may have left a narrower
		// clip that would hide the text.
		g.setClip(0, 0, this.width, this.height);
		for (i = this.stringCurrent; i < end; i++) {
			this.str = this.stringBuffer[i];
			// Rows are spaced fontHeight + 2 pixels apart, counted from the first line of the
			// current page.
			g.drawString(this.str, xPos, yPos + (i - this.stringCurrent) * (this.fontHeight + 2), Graphics.TOP | Graphics.LEFT);
		}
	}

	// Wraps text into stringBuffer lines no wider than w - 10 pixels; '\n' forces a new line.
	public void splitString(String str, int w) {
		int iLine = 0, iChar = 0;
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
				if (this.gameFont.stringWidth(this.stringBuffer[iLine]) > w - 10) {
					this.stringBuffer[iLine] = this.stringBuffer[iLine];
					iLine++;
				}
				// iLine has no upper bound. Text needing more than the 50 slots of stringBuffer
				// throws ArrayIndexOutOfBoundsException.
				this.stringBuffer[iLine] += (str.charAt(iChar));
			}

			iChar++;

		}
		this.stringCurrent = 0;
		// stringTotal is one more than the last line index. Empty input gives stringTotal 1, a
		// single empty line.
		this.stringTotal = iLine + 1;
	}

	public void initStringBuffer() {

		int length = this.stringBuffer.length;
		this.str = "";
		for (int i = 0; i < length; i++) {
			this.stringBuffer[i] = this.str;
		}
	}

	public void fillPolygon(Graphics g, int x, int y, int r, int n, int s) {
	}

	public void drawExplosionSquare(Graphics g, int x, int y, int radius) {
		if (radius >= 0) {
			radius = (radius > 3) ? 3 : radius;
			// The radius is clamped to 0..3 and then scaled. For example, 0 gives a half-size of 4
			// (an 8x8 square) and 3 or more gives 16 (a 32x32 square). Negative radii draw
			// nothing.
			radius = (radius + 1) * 4;

			g.fillRect(x - radius, y - radius, radius * 2, radius * 2);
		}
	}

	// Draws str with a one-pixel outline in colorA and the text in colorB; x == 999 centres it horizontally.
	public void drawNiceString(Graphics g, String str, int x, int y, int colorA, int colorB) {
		// To centre the text, 999 is replaced with the centred x. For example, a 240-pixel screen
		// and a 100-pixel string give x = 70.
		if (x == 999)
			x = (this.width - this.gameFont.stringWidth(str)) / 2;
		g.setClip(0, 0, this.width, this.height);
		// The four offset copies form the outline. They must be drawn before the colorB copy so
		// the text stays on top.
		g.setColor(colorA);
		g.drawString(str, x - 1, y, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x + 1, y, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x, y - 1, Graphics.TOP | Graphics.LEFT);
		g.drawString(str, x, y + 1, Graphics.TOP | Graphics.LEFT);
		g.setColor(colorB);
		g.drawString(str, x, y, Graphics.TOP | Graphics.LEFT);
	}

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
		int barWidth = width / 8;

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
						distance[i] = barWidth;
					}

					g.setColor(colorRed[i], colorGreen[i], colorBlue[i]);
					g.fillRect(barWidth * i, 0, distance[i], height);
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
						distance[i] = barWidth;
					}
					g.setColor(colorRed[i], colorGreen[i], colorBlue[i]);
					g.fillRect(barWidth * i, 0, distance[i], height);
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
		laserActive = false;
		laserOnTarget = false;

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

		energy = 0;

		// The buffers must already exist from initPlaneBuffer.
		backPlanes.removeAllElements();
		sidePlanes.removeAllElements();
		enemies.removeAllElements();
		groundPlanes.removeAllElements();
		bulletPlanes.removeAllElements();
		enemyBullets.removeAllElements();

		myPlane.x =  width / 2 - 16;
		// The player starts at the bottom edge, just below the visible area.
		myPlane.y =  height;
		myPlane.moveTimer = 0;

		bonusActive = 0;
		bonusX = 0;
		bonusY = 0;

		explodeTimer = 0;
		stageCleared = 0;
		shieldPlane = null;
		dronesActive = false;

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

		myPlane.hp = 3;
		myPlane.power = 1;
		myPlane.range = 0;
		myPlane.group = 0;
		myPlane.turnRate = 3;
		myPlane.delay = 3; 
		myPlane.deathTimer = 0;
		myPlane.moveTimer = 0;
		chainLevelA = 0;
		chainLevelC = 0;
		chainLevelB = 0;
		chainLevelD = 0;
		shieldTimer = 0;

		specialWeapon = 0;
	}

	public void initPlaneBuffer() {
		backPlanes = new Vector<Plane>();
		sidePlanes = new Vector<Plane>();
		enemies = new Vector<Plane>();
		groundPlanes = new Vector<Plane>();
		bulletPlanes = new Vector<Plane>();
		enemyBullets = new Vector<Plane>();
	}

	public int randomInt(int val) {
		// Draws from the screen's one generator. val 0 returns 0 instead of dividing by zero.
		if (val != 0)
			return Math.abs(rand.nextInt()) % val;
		else
			return 0;
	}

	// Shuffles the first five stages; stages 6 and 7 keep their place.
	public void shuffleStageOrder() {
		// Slot value 0 means "not filled yet", so only the values 1 to 5 can be placed. The loop
		// keeps drawing until all five slots are taken, so its length is random.
		// levelOrder needs at least seven entries.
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
			levelOrder[i] = sequence[i];
		}
		levelOrder[5] = 6; 
		levelOrder[6] = 7; 

	}

	public void loadMap() {

		DataInputStream input;

		try {
			// level is 1-based and picks a shuffled stage number, so the file opened is that
			// number plus ".map".
			InputStream is = Microedition
					.getResourceAsStream("/" + levelOrder[level - 1] + ".map");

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
				mapScrollY = map_Height - height;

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
					backData[i][0] = input.readUnsignedByte();
					// horizontal position.
					backData[i][1] = input.readShort() + 40;
					// vertical position.
					backData[i][2] = input.readShort();
					// The last byte is passed on as the object's height and is added to y when
					// deciding when it spawns.
					backData[i][3] = input.readUnsignedByte();
				}

				for (int i = 0; i < sideCount; i++) {
					sideData[i][0] = input.readUnsignedByte();
					// Every x read from a map gets the same 40-pixel shift.
					sideData[i][1] = input.readShort() + 40;
					sideData[i][2] = input.readShort();
					sideData[i][3] = input.readUnsignedByte();
					sideData[i][4] = input.readUnsignedByte();
				}

				for (int i = 0; i < enemyCount; i++) {
					enemyData[i][0] = input.readUnsignedByte();
					enemyData[i][1] = input.readShort() + 40;
					enemyData[i][2] = input.readShort();
					enemyData[i][3] = input.readUnsignedByte();
					enemyData[i][4] = input.readUnsignedByte();
					// The last field packs the path times 100 plus the fire pattern. For example,
					// 305 gives path 3 and fire pattern 5.
					enemyData[i][5] = input.readShort();
				}

				for (int i = 0; i < groundCount; i++) {
					groundData[i][0] = input.readUnsignedByte();
					groundData[i][1] = input.readShort() + 40;
					groundData[i][2] = input.readShort();
					groundData[i][3] = input.readUnsignedByte();
					groundData[i][4] = input.readUnsignedByte();
					groundData[i][5] = input.readShort();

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
			if (mapScrollY == height * 2) {
				savedBackIndex = backIndex;
				savedSideIndex = sideIndex;

			} else if (mapScrollY <= 0) {
				mapScrollY = height * 2;
				backIndex = savedBackIndex;
				sideIndex = savedSideIndex;
			}
		}

		// A record spawns once its lower edge (y plus height) reaches the top of the screen. Screen
		// y is map y minus distance, so map y 500 at distance 480 appears at y 20.
		while (backIndex >= 0
				&& backData[backIndex][2] + backData[backIndex][3] >= mapScrollY) 
		{
			backPlanes.addElement(new Plane(1, backData[backIndex][0],
					backData[backIndex][1],
					backData[backIndex][2] - mapScrollY, 1, 0,
					backData[backIndex][3]));
			backIndex--;
		}

		while (sideIndex >= 0
				&& sideData[sideIndex][2] + sideData[sideIndex][3] >= mapScrollY) 
		{
			sidePlanes.addElement(new Plane(1, sideData[sideIndex][0],
					sideData[sideIndex][1],
					sideData[sideIndex][2] - mapScrollY, 1,
					sideData[sideIndex][4], sideData[sideIndex][3]));
			sideIndex--;
		}

		while (enemyIndex >= 0
				&& enemyData[enemyIndex][2] + enemyData[enemyIndex][3] >= mapScrollY) 
		{
			// Splits the packed field into the path and the fire pattern, as stored by loadMap.
			int firePattern = enemyData[enemyIndex][5] % 100;
			int path = enemyData[enemyIndex][5] / 100;
			byte health = 10;

			if (enemyData[enemyIndex][0] >= 121
					&& enemyData[enemyIndex][0] <= 125) {
				health = 2;
			} else if (enemyData[enemyIndex][0] == 128) {
				health = 6;
			} else if (enemyData[enemyIndex][0] == 129) {
				health = 1;
			} else {
				health = 10;
			}

			enemies.addElement(new Plane(1, enemyData[enemyIndex][0],
					enemyData[enemyIndex][1],
					enemyData[enemyIndex][2] - mapScrollY, 0, 0, 0, 0,
					health, enemyData[enemyIndex][4],
					enemyData[enemyIndex][3], path, firePattern, 0, 0));
			enemyIndex--;
		}

		while (groundIndex >= 0
				&& groundData[groundIndex][2] + groundData[groundIndex][3] >= mapScrollY) 
		{
			int health = 0;
			int firePattern = groundData[groundIndex][5] % 100;
			int path = groundData[groundIndex][5] / 100;

			if (groundData[groundIndex][0] >= 151
					&& groundData[groundIndex][0] <= 163) {
				health = 2;
			} else if (groundData[groundIndex][0] == 170) {
				health = 100;
			} else if (groundData[groundIndex][0] == 171) {
				health = 150;
			} else if (groundData[groundIndex][0] == 172) {
				health = 130;
			} else if (groundData[groundIndex][0] == 173) {
				health = 140;
			} else if (groundData[groundIndex][0] == 175|| groundData[groundIndex][0] == 177) {
				health = 260;
			} else if (groundData[groundIndex][0] == 176) {
				health = 250;
			} else if (groundData[groundIndex][0] == 178) {
				health = 50;
			} else if (groundData[groundIndex][0] >= 191
					&& groundData[groundIndex][0] <= 195) {
				// Ground types 191 to 195 get a health tied to the level only on levels 1 to 5.
				// On any other level it stays 0.
				if (level == 1) {
					health = 1600;
				}
				if (level == 2) {
					health = 1800;
				}
				if (level == 3) {
					health = 2200;
				}
				if (level == 4) {
					health = 2800;
				}
				if (level == 5) {
					health = 3600;
				}
			} else if (groundData[groundIndex][0] == 196) {
				health = 3000;
			}

			// Types 151 and 152 with path 1 spawn only if they are within one extra screen height.
			// Otherwise the record is still used up and dropped.
			if (groundData[groundIndex][0] == 151 && path == 1|| groundData[groundIndex][0] == 152 && path == 1) {

				if (groundData[groundIndex][2] + groundData[groundIndex][3] >= mapScrollY
						- height) {
					groundPlanes.addElement(new Plane(1, groundData[groundIndex][0],
							groundData[groundIndex][1], groundData[groundIndex][2]
									+ groundData[groundIndex][3]- (mapScrollY - height), 0, 0, 0, 0, health,
							groundData[groundIndex][4], groundData[groundIndex][3],path, firePattern, 0, 0));
				}

			} else {

				groundPlanes.addElement(new Plane(1, groundData[groundIndex][0],groundData[groundIndex][1], groundData[groundIndex][2]- mapScrollY, 0, 0, 0, 0, health,	groundData[groundIndex][4], groundData[groundIndex][3],path, firePattern, 0, 0));
			}

			// This runs on both branches, so a skipped record is never tried again.
			groundIndex--;
		}

	}

	public void updatePlanes() { 

		for (int i = 0; i < backPlanes.size(); i++) {
			Plane p = backPlanes
					.elementAt(i); // get a background plane.
			updateBackPlane(p);
		}

		for (int i = 0; i < sidePlanes.size(); i++) {
			Plane p = sidePlanes
					.elementAt(i); // get a side plane.
			updateSidePlane(p);
		}

		for (int i = 0; i < enemies.size(); i++) {
			Plane p = enemies.elementAt(i);
			updateEnemyPlane(p);
		}

		for (int i = 0; i < groundPlanes.size(); i++) {
			Plane p = groundPlanes
					.elementAt(i); // get an enemyMissile
			movePlane(p);
		}

		for (int i = 0; i < bulletPlanes.size(); i++) {
			Plane p = bulletPlanes.elementAt(i);
			updatePlayerShot(p);
		}

		for (int i = 0; i < enemyBullets.size(); i++) {
			Plane p = enemyBullets.elementAt(i);
			updateEnemyBullets(p);
		}

	}

	public void updateBackPlane(Plane p) {
		switch (p.typeId) {
		case 1:
			if (p.hp > 0) {
				p.y += scrollSpeed;

				if (p.frame == 35 || p.frame == 36) {
					// Drift for frames 35 and 36 stops once counter passes 50.
					if (p.counter <= 50) {
						p.counter++;
					}

					if (p.counter <= 50) {
						p.x -= scrollSpeed;
					}
				}

				// Out of the screen,make it invisible.
				if (p.y >= height) {
					// hp 0 marks the object as inactive.
					p.hp = 0;
				}

			}
			break;
		}
	} 

	public void updateSidePlane(Plane p) {
		switch (p.typeId) {
		// side planes
		case 1:
			if (p.hp > 0) {
				// Frames 81 to 85 fall at a fixed 3 pixels per tick, whatever the scroll speed.
				if(p.frame >= 81&& p.frame <= 85) {
					p.y += 3;
				}else {
					p.y += scrollSpeed;
				}

				// Out of the screen,make it invisible.
				if (p.y >= height) {
					p.hp = 0;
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
					// counter only advances once y has reached boxHeight, and it stops at
					// 12. That drives the animation phases below.
					if(p.counter<=11) {
						if(p.y>=p.boxHeight) {
							p.counter++;
						}					
					}
					
					if (p.counter <= 4) {
						p.power = 0;
					} else if (p.counter <= 9) {
						p.power = 1;
					} else if (p.counter <= 11) {
						if (p.frame == 121) {
							p.power = 3;
						} else if (p.frame == 122) {
							p.power = 2;
						}
					} else {
						if (p.frame == 121) {
							// After the intro phases, frame 121 alternates power (its image) between
							// 3 and 4.
							if (p.power <= 4) {
								p.power++;
							}
							if (p.power >= 5) {
								p.power = 3;
							}
						}
					}

					// A dead plane always shows power 5, whatever phase it is in.
					if (p.hp <= 0) {
						p.power = 5;
					}
				} else if (p.frame == 123) {
					p.y += scrollSpeed;

					if (p.hp > 0) {
						p.power = 0;
					} else if (p.hp <= 0) {
						p.power = 1;
					}
				} else if (p.frame == 124 || p.frame == 125) {
					if (p.hp > 0) {
						if (p.counter <= 70) {
							p.counter++;
						}

						// Path (range) 1 drifts left during ticks 1 to 30 and 41 to 50, and path 2
						// mirrors it to the right. After tick 50, path 1 falls at a fixed 2 instead of the
						// scroll speed.
						if (p.range == 1) {
							if (p.counter <= 30) {
								p.originX = -1;
								p.originY = scrollSpeed;
							} else if (p.counter <= 40) {
								p.originX = 0;
								p.originY = scrollSpeed;
							} else if (p.counter <= 50) {
								p.originX = -1;
								p.originY = scrollSpeed;
							} else {
								p.originX = 0;
								p.originY = 2;
							}
						}

						if (p.range == 2) {
							if (p.counter <= 30) {
								p.originX = 1;
								p.originY = scrollSpeed;
							} else if (p.counter <= 40) {
								p.originX = 0;
								p.originY = scrollSpeed;
							} else if (p.counter <= 50) {
								p.originX = 1;
								p.originY = scrollSpeed;
							} else {
								p.originX = 0;
								p.originY = scrollSpeed;
							}
						}

						if (p.range == 3) {
							p.originX = 0;
							p.originY = scrollSpeed;
						}

						// Toggles power between 0 and 1.
						if (p.power <= 1) {
							p.power++;
						}
						if (p.power == 2) {
							p.power = 0;
						}
					} else {
						p.originX = 0;
						p.originY = scrollSpeed;
					}
					// Update position.
					p.x += p.originX;
					p.y += p.originY;
				} else if (p.frame == 126 || p.frame == 127) {
					p.y += scrollSpeed;
				} else if (p.frame == 128) {
					p.y += scrollSpeed;

					if (p.y >= height) {
						p.hp = 0;
					}

				} else if (p.frame == 129) {
					if (p.hp > 0) {
						if (p.range == 1) {
							// Path (range) 1 falls at 3 without scrolling, while paths 2 and 3
							// move diagonally with the scroll.
							p.y += 3;
						}
						else if (p.range == 2) {
 
							p.x += 3;
							p.y += scrollSpeed;
						}
						else if (p.range == 3) {

							p.x -= 3;
							p.y += scrollSpeed;
						}

						p.power++;
						if (p.power >= 2) {
							p.power = 0;
						}
					} else {
						p.x += 0;
						p.y += scrollSpeed;
						p.power = 2;
					}
				}
			} else {
				break;
			}

			// Fully on screen and still alive.
			if (p.hp > 0 && p.x >= 0 && p.x + p.boxWidth <= width
					&& p.y >= 0 && p.y + p.boxHeight <= height) {
				enemyFire(p);
			}
			break;

		case 2:
			if (p.hp > 0) {
				if (p.frame == 506) {
					p.power++;
					if (p.power >= 2) {
						p.power = 0;
					}

					p.y += p.originY;

					// Keeps the object horizontally inside the screen.
					if (p.x < 0) {
						p.x = 0;
					}
					if (p.x + p.boxWidth > width) {
						p.x = width - p.boxWidth;
					}

					// Checks against two hit boxes on the player: 5x9 at offset (8,3) and 9x7 at
					// offset (6,13). A hit removes the object and adds 500 points.
					if (rectsOverlap(p.x, p.y, p.boxWidth, p.boxHeight,
							myPlane.x+8, myPlane.y+3, 5,9)
							|| rectsOverlap(p.x, p.y, p.boxWidth, p.boxHeight,
									myPlane.x+6, myPlane.y+13, 9,7)) {
						p.hp = 0;
						score += 500;
					}

					if (p.y >= height) {
						p.hp = 0;
					}
				}
			}
			break;
		}
	}

    /**
     * Advances one object by a single call. Each path keeps its progress in the object: originX/originY
     * hold the step applied on this call, and counter, stateTimer and delay hold the script phase.
     * Every duration below is therefore a number of calls, not of time.
     */
    public void movePlane(Plane bullet) {
        // typeId picks the family. 1 runs scripted paths chosen by frame and rank (range), 2 runs the
        // homing path, and 3 counts down. Any other typeId is left untouched.
        switch (bullet.typeId) {
            case 1:
                // hp > 0 marks an active object. Each path retires its object by setting hp
                // to 0, after which later calls skip it.
                if (bullet.hp > 0) {
                    // In this block, each rank is a fixed path. Ranks outside 1-12 do not move
                    // here but still reach the on-screen dispatch and checkEnemyShotsPlayer below.
                    if (bullet.frame == 151 || bullet.frame == 152 || bullet.frame == 154 || bullet.frame == 155 || bullet.frame == 156 || bullet.frame == 157) {
                        if (bullet.range == 1) {
                            bullet.originY = -moveSpeed;
                            bullet.y += bullet.originY;
                            // In this block, power follows the step direction: 0 down-right, 1
                            // down-left, 2 right, 3 left, 4 down, 5 up, 6 up-right, 7 up-left.
                            bullet.power = 5;
                            // The object is dropped only once it is fully above the top, with y at
                            // or below -boxHeight.
                            if (bullet.y <= -bullet.boxHeight)
                                bullet.hp = 0;
                        } else if (bullet.range == 2) {
                            bullet.originY = moveSpeed;
                            bullet.y += bullet.originY;
                            bullet.power = 4;
                            if (bullet.y >= height)
                                bullet.hp = 0;
                        } else if (bullet.range == 3) {
                            bullet.originX = -(moveSpeed + 1);
                            bullet.originY = moveSpeed + 1;
                            bullet.x += bullet.originX;
                            bullet.y += bullet.originY;
                            bullet.power = 1;
                            // Rank 3 goes down-left and is dropped when it leaves the bottom or
                            // when x passes -boxWidth.
                            if (bullet.y >= height || bullet.x <= -bullet.boxWidth)
                                bullet.hp = 0;
                        } else if (bullet.range == 4) {
                            bullet.originX = moveSpeed + 1;
                            bullet.originY = moveSpeed + 1;
                            bullet.x += bullet.originX;
                            bullet.y += bullet.originY;
                            bullet.power = 0;
                            if (bullet.x >= width || bullet.y >= height)
                                bullet.hp = 0;
                        } else if (bullet.range == 5) {
                            // A zero step vector marks an object that has not started. The setup
                            // leaves it nonzero as long as moveSpeed + 1 is not 0, which keeps
                            // this branch to the first call.
                            if (bullet.originX == 0 && bullet.originY == 0) {
                                // stateTimer is the diagonal run before the turn. x = 100 and boxWidth =
                                // 20 give 80, spent 4 per on-screen call at moveSpeed 3: 20 calls
                                // down-left.
                                bullet.stateTimer = bullet.x - bullet.boxWidth;
                                bullet.originX = -(moveSpeed + 1);
                                bullet.originY = moveSpeed + 1;
                            } else {
                                // stateTimer shrinks only once y >= 0, so calls spent above the top do
                                // not count toward the run.
                                if (bullet.stateTimer > 0) {
                                    if (bullet.y >= 0)
                                        bullet.stateTimer -= moveSpeed + 1;
                                    bullet.power = 1;
                                } else {
                                    // counter caps at 3. From 0, the object goes straight down for
                                    // one call (counter 1), then down-right from counter 2 on. The
                                    // same "cap, then test" form is used throughout, so the last
                                    // phase persists without counter growing.
                                    if (bullet.counter <= 2)
                                        bullet.counter++;
                                    if (bullet.counter <= 1) {
                                        bullet.originX = 0;
                                        bullet.originY = moveSpeed + 1;
                                        bullet.power = 4;
                                    } else {
                                        bullet.originX = moveSpeed + 1;
                                        bullet.originY = moveSpeed + 1;
                                        bullet.power = 0;
                                    }
                                }
                            }
                            bullet.x += bullet.originX;
                            bullet.y += bullet.originY;
                            if (bullet.x >= width || bullet.y >= height)
                                bullet.hp = 0;
                        } else if (bullet.range == 6) {
                            if (bullet.originX == 0 && bullet.originY == 0) {
                                // This mirrors rank 5, with the run measured from the right edge:
                                // width 176, x 40 and boxWidth 20 give 176 - 40 - 40 = 96.
                                bullet.stateTimer = width - bullet.x - bullet.boxWidth * 2;
                                bullet.originX = moveSpeed + 1;
                                bullet.originY = moveSpeed + 1;
                            } else {
                                if (bullet.stateTimer > 0) {
                                    if (bullet.y >= 0)
                                        bullet.stateTimer -= moveSpeed + 1;
                                    bullet.power = 0;
                                } else {
                                    if (bullet.counter <= 2)
                                        bullet.counter++;
                                    if (bullet.counter <= 1) {
                                        bullet.originX = 0;
                                        bullet.originY = moveSpeed + 1;
                                        bullet.power = 4;
                                    } else {
                                        bullet.originX = -(moveSpeed + 1);
                                        bullet.originY = moveSpeed + 1;
                                        bullet.power = 1;
                                    }
                                }
                            }
                            bullet.x += bullet.originX;
                            bullet.y += bullet.originY;
                            if (bullet.x <= -bullet.boxWidth || bullet.y >= height)
                                bullet.hp = 0;
                        } else if (bullet.range == 7 || bullet.range == 8) {
                            // moveSpeed must be nonzero. The setup sets originY to moveSpeed, and a
                            // zero vector would send the next call back here and reset delay.
                            if (bullet.originX == 0 && bullet.originY == 0) {
                                // The wait is spent by moveSpeed per on-screen call. With
                                // moveSpeed 3, the object goes straight down for 22 calls before
                                // the loop.
                                bullet.delay = 66;
                                bullet.originX = 0;
                                bullet.originY = moveSpeed;
                            } else {
                                if (bullet.delay > 0) {
                                    if (bullet.y >= 0)
                                        bullet.delay -= moveSpeed;
                                    bullet.power = 4;
                                } else {
                                    // counter caps at 7, and each turn lasts two calls. Calls 1-2 go
                                    // diagonally down, 3-4 sideways and 5-6 diagonally up; from 7
                                    // the object goes straight up until it leaves the top.
                                    if (bullet.counter <= 6)
                                        bullet.counter++;
                                    if (bullet.counter <= 2) {
                                        if (bullet.range == 7) {
                                            bullet.originX = -(moveSpeed + 1);
                                            bullet.originY = moveSpeed + 1;
                                            bullet.power = 1;
                                        } else if (bullet.range == 8) {
                                            bullet.originX = moveSpeed + 1;
                                            bullet.originY = moveSpeed + 1;
                                            bullet.power = 0;
                                        }
                                    } else if (bullet.counter <= 4) {
                                        if (bullet.range == 7) {
                                            bullet.originX = -moveSpeed;
                                            bullet.originY = 0;
                                            bullet.power = 3;
                                        } else if (bullet.range == 8) {
                                            bullet.originX = moveSpeed;
                                            bullet.originY = 0;
                                            bullet.power = 2;
                                        }
                                    } else if (bullet.counter <= 6) {
                                        if (bullet.range == 7) {
                                            bullet.originX = -(moveSpeed + 1);
                                            bullet.originY = -(moveSpeed + 1);
                                            bullet.power = 7;
                                        } else if (bullet.range == 8) {
                                            bullet.originX = moveSpeed + 1;
                                            bullet.originY = -(moveSpeed + 1);
                                            bullet.power = 6;
                                        }
                                    } else {
                                        bullet.originX = 0;
                                        bullet.originY = -moveSpeed;
                                        bullet.power = 5;
                                    }
                                }
                            }
                            bullet.x += bullet.originX;
                            bullet.y += bullet.originY;
                            if (bullet.y <= -bullet.boxHeight)
                                bullet.hp = 0;
                        } else if (bullet.range == 9 || bullet.range == 10) {
                            if (bullet.originX == 0 && bullet.originY == 0) {
                                bullet.delay = 66;
                                bullet.originX = 0;
                                bullet.originY = moveSpeed;
                            } else {
                                if (bullet.delay > 0) {
                                    if (bullet.y >= 0)
                                        bullet.delay -= moveSpeed;
                                    bullet.power = 4;
                                } else {
                                    // counter caps at 11. The first eight calls repeat the loop of
                                    // ranks 7 and 8. Calls 9-10 take the opposite upward diagonal,
                                    // and from 11 the object runs sideways toward the side
                                    // opposite its first turn.
                                    if (bullet.counter <= 10)
                                        bullet.counter++;
                                    if (bullet.counter <= 2) {
                                        if (bullet.range == 9) {
                                            bullet.originX = -(moveSpeed + 1);
                                            bullet.originY = moveSpeed + 1;
                                            bullet.power = 1;
                                        } else if (bullet.range == 10) {
                                            bullet.originX = moveSpeed + 1;
                                            bullet.originY = moveSpeed + 1;
                                            bullet.power = 0;
                                        }
                                    } else if (bullet.counter <= 4) {
                                        if (bullet.range == 9) {
                                            bullet.originX = -moveSpeed;
                                            bullet.originY = 0;
                                            bullet.power = 3;
                                        } else if (bullet.range == 10) {
                                            bullet.originX = moveSpeed;
                                            bullet.originY = 0;
                                            bullet.power = 2;
                                        }
                                    } else if (bullet.counter <= 6) {
                                        if (bullet.range == 9) {
                                            bullet.originX = -(moveSpeed + 1);
                                            bullet.originY = -(moveSpeed + 1);
                                            bullet.power = 7;
                                        } else if (bullet.range == 10) {
                                            bullet.originX = moveSpeed + 1;
                                            bullet.originY = -(moveSpeed + 1);
                                            bullet.power = 6;
                                        }
                                    } else if (bullet.counter <= 8) {
                                        bullet.originX = 0;
                                        bullet.originY = -moveSpeed;
                                        bullet.power = 5;
                                    } else if (bullet.counter <= 10) {
                                        if (bullet.range == 9) {
                                            bullet.originX = moveSpeed + 1;
                                            bullet.originY = -(moveSpeed + 1);
                                            bullet.power = 6;
                                        } else if (bullet.range == 10) {
                                            bullet.originX = -(moveSpeed + 1);
                                            bullet.originY = -(moveSpeed + 1);
                                            bullet.power = 7;
                                        }
                                    } else {
                                        if (bullet.range == 9) {
                                            bullet.originX = moveSpeed;
                                            bullet.originY = 0;
                                            bullet.power = 2;
                                        } else if (bullet.range == 10) {
                                            bullet.originX = -moveSpeed;
                                            bullet.originY = 0;
                                            bullet.power = 3;
                                        }
                                    }
                                }
                            }
                            bullet.x += bullet.originX;
                            bullet.y += bullet.originY;
                            // Only the side these ranks finally run toward is tested, so they are
                            // never dropped at the top or the bottom.
                            if (bullet.range == 9 && bullet.x >= width || bullet.range == 10 && bullet.x <= -bullet.boxWidth)
                                bullet.hp = 0;
                        } else if (bullet.range == 11 || bullet.range == 12) {
                            if (bullet.originX == 0 && bullet.originY == 0) {
                                bullet.delay = 66;
                                bullet.originX = 0;
                                bullet.originY = moveSpeed;
                            } else {
                                if (bullet.delay > 0) {
                                    if (bullet.y >= 0)
                                        bullet.delay -= moveSpeed;
                                    bullet.power = 4;
                                } else {
                                    // There is no counter here: after the wait, the diagonal stays
                                    // fixed until the object leaves.
                                    if (bullet.range == 11) {
                                        bullet.originX = -(moveSpeed + 1);
                                        bullet.originY = moveSpeed + 1;
                                        bullet.power = 1;
                                    } else if (bullet.range == 12) {
                                        bullet.originX = moveSpeed + 1;
                                        bullet.originY = moveSpeed + 1;
                                        bullet.power = 0;
                                    }
                                }
                            }
                            bullet.x += bullet.originX;
                            bullet.y += bullet.originY;
                            if (bullet.y >= height || bullet.range == 11 && bullet.x <= -bullet.boxWidth || bullet.range == 12 && bullet.x >= width)
                                bullet.hp = 0;
                        }
                    }

                    // For these frames with ranks 1-6, the script runs as follows. The object
                    // drifts with the scroll, sidesteps, holds for timeScale * 3 calls, then
                    // leaves by rank.
                    if ((bullet.frame == 158 || bullet.frame == 159 || bullet.frame == 162 || bullet.frame == 163) && (bullet.range == 1 || bullet.range == 2 || bullet.range == 3 || bullet.range == 4 || bullet.range == 5 || bullet.range == 6)) {
                        // Both steps zero and y above a quarter of the screen height start the
                        // drift. The drift steps by scrollSpeed, so scrollSpeed must be nonzero.
                        // If it were 0, the start test would match again on the next call and
                        // reset delay to 52 each time.
                        if (bullet.originX == 0 && bullet.originY == 0 && bullet.y < height / 4) {
                            bullet.delay = 52;
                            bullet.originX = 0;
                            bullet.originY = scrollSpeed;
                        } else if (bullet.delay > 0) {
                            // delay is spent only once the top edge is reached, by the same
                            // scrollSpeed the object moves. The 52 is therefore about the distance
                            // it drifts down on screen.
                            if (bullet.y >= 0) {
                                bullet.originX = 0;
                                bullet.originY = scrollSpeed;
                                bullet.delay -= scrollSpeed;
                            }
                        } else if (bullet.originX == 0 && bullet.originY == scrollSpeed) {
                            // This branch runs once. After the drift, the vector is still (0,
                            // scrollSpeed), and the setup below leaves originX nonzero, so the test
                            // fails from the next call on. With moveSpeed 3, the 66 of stateTimer lasts
                            // 17 calls of 4 sideways, 68 in all.
                            bullet.stateTimer = 66;
                            if (bullet.range == 1 || bullet.range == 3 || bullet.range == 5) {
                                bullet.originX = -(moveSpeed + 1);
                                if (bullet.range == 1)
                                    bullet.power = 3;
                                else
                                    bullet.power = 1;
                            } else if (bullet.range == 2 || bullet.range == 4 || bullet.range == 6) {
                                bullet.originX = moveSpeed + 1;
                                if (bullet.range == 2)
                                    bullet.power = 2;
                                else
                                    bullet.power = 0;
                            }
                            bullet.originY = 0;
                        } else if (bullet.stateTimer > 0) {
                            bullet.stateTimer -= moveSpeed + 1;
                        } else {
                            // counter is capped at timeScale * 3 + 1. Starting from 0, the object
                            // stands still for timeScale * 3 calls (15 at timeScale 5) and leaves
                            // on the next call. Ranks 1 and 4 leave to the left, 2 and 3 to the
                            // right, and 5 and 6 downward.
                            if (bullet.counter <= timeScale * 3)
                                bullet.counter++;
                            if (bullet.counter <= timeScale * 3) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                if (bullet.range > 2)
                                    bullet.power = 4;
                            } else {
                                if (bullet.range == 1 || bullet.range == 4) {
                                    bullet.originX = -(moveSpeed + 1);
                                    bullet.originY = 0;
                                    if (bullet.range == 1)
                                        bullet.power = 3;
                                    else
                                        bullet.power = 1;
                                } else if (bullet.range == 2 || bullet.range == 3) {
                                    bullet.originX = moveSpeed + 1;
                                    bullet.originY = 0;
                                    if (bullet.range == 2)
                                        bullet.power = 2;
                                    else
                                        bullet.power = 0;
                                } else if (bullet.range == 5 || bullet.range == 6) {
                                    bullet.originX = 0;
                                    bullet.originY = moveSpeed + 1;
                                    bullet.power = 4;
                                }
                            }
                        }
                        bullet.x += bullet.originX;
                        bullet.y += bullet.originY;
                        // Edges are tested only after the hold. An object whose sidestep takes it
                        // partly past a side edge is not dropped while its script is still
                        // running.
                        if (bullet.counter > timeScale * 3 && (bullet.x <= -bullet.boxWidth || bullet.x >= width || bullet.y >= height))
                            bullet.hp = 0;
                    }

                    // counter caps at 5. The first four calls use the originX/originY the object already
                    // holds, after which it drifts with scrollSpeed.
                    if (bullet.frame == 164) {
                        if (bullet.counter <= 4)
                            bullet.counter++;
                        if (bullet.counter <= 4) {
                            bullet.x += bullet.originX;
                            bullet.y += bullet.originY;
                        } else
                            bullet.y += scrollSpeed;
                        // While finalPhaseDone is true, every active frame-164 object is dropped on
                        // its next call.
                        if (bullet.y >= height || finalPhaseDone)
                            bullet.hp = 0;
                    }

                    if (bullet.frame == 160 || bullet.frame == 161) {
                        // The step is a fixed 10, independent of moveSpeed.
                        bullet.originY = 10;
                        bullet.y += bullet.originY;
                        // power alternates between 0 and 1 each call. A start of 2 becomes 0, and
                        // 3 or more is left as it is.
                        if (bullet.power <= 1)
                            bullet.power++;
                        if (bullet.power == 2)
                            bullet.power = 0;
                        if (bullet.y >= height)
                            bullet.hp = 0;
                    }

                    // This block runs for ranks 1 to 3 only: a wait, a left-right-left sway, a
                    // hold, then an exit path chosen by rank.
                    if (bullet.frame == 170 && (bullet.range == 1 || bullet.range == 2 || bullet.range == 3)) {
                        // Requiring y < 0 keeps the later hold phase, which also leaves both steps
                        // zero, from re-entering this branch while the object is on screen.
                        if (bullet.originX == 0 && bullet.originY == 0 && bullet.y < 0) {
                            // moveSpeed must exceed 1. At 1 the step below is 0, the vector stays
                            // zero, and this setup repeats every call.
                            bullet.delay = 30;
                            bullet.stateTimer = 60;
                            bullet.originX = 0;
                            bullet.originY = moveSpeed - 1;
                        } else if (bullet.delay > 0) {
                            if (bullet.y >= 0)
                                bullet.delay -= moveSpeed - 1;
                        } else if (bullet.stateTimer > 45) {
                            // The sway spends stateTimer from 60 in steps of moveSpeed - 1. At
                            // moveSpeed 4 (step 3) it runs 5 calls left, 10 right and 5 left,
                            // covering 15, 30 and 15, and ends at the starting x.
                            bullet.originX = -(moveSpeed - 1);
                            bullet.originY = 0;
                            bullet.stateTimer -= moveSpeed - 1;
                        } else if (bullet.stateTimer > 15) {
                            bullet.originX = moveSpeed - 1;
                            bullet.originY = 0;
                            bullet.stateTimer -= moveSpeed - 1;
                        } else if (bullet.stateTimer > 0) {
                            bullet.originX = -(moveSpeed - 1);
                            bullet.originY = 0;
                            bullet.stateTimer -= moveSpeed - 1;
                        } else {
                            // The object holds for timeScale * 20 calls. Then rank 1 falls
                            // straight down, and ranks 2 and 3 fall diagonally left and right.
                            if (bullet.counter <= timeScale * 20)
                                bullet.counter++;
                            if (bullet.counter <= timeScale * 20) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                            } else {
                                if (bullet.range == 1) {
                                    bullet.originX = 0;
                                    bullet.originY = moveSpeed - 1;
                                } else if (bullet.range == 2) {
                                    bullet.originX = -moveSpeed;
                                    bullet.originY = moveSpeed;
                                } else if (bullet.range == 3) {
                                    bullet.originX = moveSpeed;
                                    bullet.originY = moveSpeed;
                                }
                            }
                        }
                        bullet.x += bullet.originX;
                        bullet.y += bullet.originY;
                        if (bullet.x <= -bullet.boxWidth || bullet.x >= width || bullet.y >= height)
                            bullet.hp = 0;
                    }

                    if (bullet.frame == 171 && (bullet.range == 1 || bullet.range == 2)) {
                        if (bullet.originX == 0 && bullet.originY == 0 && bullet.y < 0) {
                            // At moveSpeed 4 the step is 2, so the 20 of stateTimer takes 10 on-screen
                            // calls of diagonal descent.
                            bullet.stateTimer = 20;
                            if (bullet.range == 1)
                                bullet.originX = moveSpeed - 2;
                            else
                                bullet.originX = -(moveSpeed - 2);
                            bullet.originY = moveSpeed - 2;
                        } else if (bullet.stateTimer > 0) {
                            if (bullet.y >= 0)
                                bullet.stateTimer -= moveSpeed - 2;
                        } else {
                            // counter caps at 231. Calls 1-10 slide sideways, 11-20 go down, 21-220
                            // hold still and 221-230 rise. From 231 the object leaves diagonally
                            // downward, away from the side it slid toward.
                            if (bullet.counter <= 230)
                                bullet.counter++;
                            if (bullet.counter <= 10) {
                                if (bullet.range == 1)
                                    bullet.originX = moveSpeed - 2;
                                else
                                    bullet.originX = -(moveSpeed - 2);
                                bullet.originY = 0;
                            } else if (bullet.counter <= 20) {
                                bullet.originX = 0;
                                bullet.originY = moveSpeed - 2;
                            } else if (bullet.counter <= 220) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                            } else if (bullet.counter <= 230) {
                                bullet.originX = 0;
                                bullet.originY = -(moveSpeed - 2);
                            } else {
                                if (bullet.range == 1)
                                    bullet.originX = -(moveSpeed - 1);
                                else
                                    bullet.originX = moveSpeed - 1;
                                bullet.originY = moveSpeed - 1;
                            }
                        }
                        bullet.x += bullet.originX;
                        bullet.y += bullet.originY;
                        // Side edges are tested only from counter 130, well inside the hold. The
                        // diagonal entry from beyond a side edge is therefore not dropped; the
                        // bottom edge is always tested.
                        if (bullet.y >= height || bullet.counter >= 130 && (bullet.x <= -bullet.boxWidth || bullet.x >= width))
                            bullet.hp = 0;
                    }

                    if (bullet.frame == 172 && (bullet.range == 1 || bullet.range == 2)) {
                        if (bullet.originX == 0 && bullet.originY == 0 && bullet.y < 0) {
                            // After a wait of 104 in scrollSpeed steps, the object rises
                            // diagonally for 66 in moveSpeed steps, up-left for rank 1 and
                            // up-right for rank 2. It then holds and falls.
                            bullet.delay = 104;
                            bullet.stateTimer = 66;
                            bullet.originX = 0;
                            bullet.originY = scrollSpeed;
                        } else if (bullet.delay > 0) {
                            if (bullet.y >= 0)
                                bullet.delay -= scrollSpeed;
                        } else if (bullet.stateTimer > 0) {
                            if (bullet.range == 1)
                                bullet.originX = -moveSpeed;
                            else if (bullet.range == 2)
                                bullet.originX = moveSpeed;
                            bullet.originY = -moveSpeed;
                            bullet.stateTimer -= moveSpeed;
                        } else {
                            if (bullet.counter <= timeScale * 20)
                                bullet.counter++;
                            if (bullet.counter <= timeScale * 20) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = moveSpeed - 1;
                            }
                        }
                        bullet.x += bullet.originX;
                        bullet.y += bullet.originY;
                        if (bullet.y >= height)
                            bullet.hp = 0;
                    }

                    if (bullet.frame == 173) {
                        if (bullet.originX == 0 && bullet.originY == 0 && bullet.y < 0) {
                            // Ranks 3 and 4 wait 52 before the run; all other ranks start it at
                            // once.
                            if (bullet.range != 3 && bullet.range != 4)
                                bullet.delay = 0;
                            else
                                bullet.delay = 52;
                            // With width 176, stateTimer is 88. At moveSpeed 3, ranks 1 and 2 run
                            // diagonally for 22 calls, and ranks 3 and 4 run sideways for 30.
                            bullet.stateTimer = width / 2;
                            bullet.originX = 0;
                            bullet.originY = scrollSpeed;
                        } else if (bullet.delay > 0) {
                            if (bullet.y >= 0)
                                bullet.delay -= scrollSpeed;
                        } else if (bullet.stateTimer > 0) {
                            if (bullet.range == 1 || bullet.range == 2) {
                                if (bullet.range == 1)
                                    bullet.originX = -(moveSpeed + 1);
                                else if (bullet.range == 2)
                                    bullet.originX = moveSpeed + 1;
                                bullet.originY = moveSpeed + 1;
                                bullet.stateTimer -= moveSpeed + 1;
                            } else if (bullet.range == 3 || bullet.range == 4) {
                                if (bullet.range == 3)
                                    bullet.originX = -moveSpeed;
                                else if (bullet.range == 4)
                                    bullet.originX = moveSpeed;
                                bullet.originY = 0;
                                bullet.stateTimer -= moveSpeed;
                            }
                        } else {
                            if (bullet.counter <= timeScale * 20)
                                bullet.counter++;
                            if (bullet.counter <= timeScale * 20) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = moveSpeed;
                            }
                        }
                        bullet.x += bullet.originX;
                        bullet.y += bullet.originY;
                        if (bullet.y >= height)
                            bullet.hp = 0;
                    }

                    if (bullet.frame == 175) {
                        if (bullet.originX == 0 && bullet.originY == 0 && bullet.y < 0) {
                            bullet.delay = 66;
                            bullet.stateTimer = 66;
                            bullet.originX = 0;
                            bullet.originY = scrollSpeed;
                        } else if (bullet.delay > 0) {
                            if (bullet.y >= 0)
                                bullet.delay -= scrollSpeed;
                        } else if (bullet.stateTimer > 0) {
                            if (bullet.range == 1)
                                bullet.originX = moveSpeed - 2;
                            else if (bullet.range == 2)
                                bullet.originX = -(moveSpeed - 2);
                            bullet.originY = 0;
                            bullet.stateTimer -= moveSpeed - 2;
                        } else {
                            // counter caps one past the final threshold. With timeScale 2, the
                            // object holds through counter 4, rises diagonally to 18, holds to 22,
                            // slides back to 30 and holds to 80, then climbs off the top.
                            if (bullet.counter <= timeScale * 2 + 14 + timeScale * 2 + 8 + timeScale * 25)
                                bullet.counter++;
                            if (bullet.counter <= timeScale * 2) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                            } else if (bullet.counter <= timeScale * 2 + 14) {
                                if (bullet.range == 1) {
                                    bullet.originX = moveSpeed - 1;
                                    bullet.originY = -(moveSpeed - 1);
                                } else if (bullet.range == 2) {
                                    bullet.originX = -(moveSpeed - 1);
                                    bullet.originY = -(moveSpeed - 1);
                                }
                            } else if (bullet.counter <= timeScale * 2 + 14 + timeScale * 2) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                            } else if (bullet.counter <= timeScale * 2 + 14 + timeScale * 2 + 8) {
                                if (bullet.range == 1) {
                                    bullet.originX = -(moveSpeed - 2);
                                    bullet.originY = 0;
                                } else if (bullet.range == 2) {
                                    bullet.originX = moveSpeed - 2;
                                    bullet.originY = 0;
                                }
                            } else if (bullet.counter <= timeScale * 2 + 14 + timeScale * 2 + 8 + timeScale * 25) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = -(moveSpeed - 2);
                            }
                        }
                        bullet.x += bullet.originX;
                        bullet.y += bullet.originY;
                        // The rise phase also moves upward, so the object is dropped only after
                        // the last phase and once it is fully above the top.
                        if (bullet.y <= -bullet.boxHeight && bullet.counter > timeScale * 2 + 14 + timeScale * 2 + 8 + timeScale * 25)
                            bullet.hp = 0;
                    }

                    if (bullet.frame == 176) {
                        if (bullet.originX == 0 && bullet.originY == 0 && bullet.y < 0) {
                            bullet.delay = 30;
                            bullet.originX = 0;
                            bullet.originY = moveSpeed - 1;
                        } else if (bullet.delay > 0) {
                            if (bullet.y >= 0)
                                bullet.delay -= moveSpeed - 1;
                        } else {
                            if (bullet.counter <= 300)
                                bullet.counter++;
                            // counter caps at 301. Calls 1-25 rise diagonally and 26-50 descend on
                            // the same slope, so y returns to where it started. x shifts by 50 *
                            // (moveSpeed - 3), rightward for rank 1 and leftward otherwise. With
                            // moveSpeed 3 the arc does not move at all.
                            if (bullet.counter <= 25) {
                                if (bullet.range == 1) {
                                    bullet.originX = moveSpeed - 3;
                                    bullet.originY = -(moveSpeed - 3);
                                } else {
                                    bullet.originX = -(moveSpeed - 3);
                                    bullet.originY = -(moveSpeed - 3);
                                }
                            } else if (bullet.counter <= 50) {
                                if (bullet.range == 1) {
                                    bullet.originX = moveSpeed - 3;
                                    bullet.originY = moveSpeed - 3;
                                } else {
                                    bullet.originX = -(moveSpeed - 3);
                                    bullet.originY = moveSpeed - 3;
                                }
                            } else if (bullet.counter <= 300) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                            } else {
                                // The object leaves with a downward step of moveSpeed - 2 and
                                // keeps the sideways step of moveSpeed - 3.
                                bullet.originY = moveSpeed - 2;
                                if (bullet.range == 1) {
                                    bullet.originX = moveSpeed - 3;
                                } else {
                                    bullet.originX = -(moveSpeed - 3);
                                }
                            }
                        }
                        bullet.x += bullet.originX;
                        bullet.y += bullet.originY;
                        if (bullet.y >= height)
                            bullet.hp = 0;
                    }

                    if (bullet.frame == 177) {
                        if (bullet.originX == 0 && bullet.originY == 0 && bullet.y < 0) {
                            bullet.delay = 20;
                            bullet.originX = 0;
                            bullet.originY = moveSpeed - 1;
                        } else if (bullet.delay > 0) {
                            if (bullet.y >= 0)
                                bullet.delay -= moveSpeed - 1;
                        } else {
                            // The object holds for timeScale * 25 calls, then falls at moveSpeed -
                            // 1.
                            if (bullet.counter <= timeScale * 25)
                                bullet.counter++;
                            if (bullet.counter <= timeScale * 25) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = moveSpeed - 1;
                            }
                        }
                        bullet.x += bullet.originX;
                        bullet.y += bullet.originY;
                        if (bullet.y >= height)
                            bullet.hp = 0;
                    }

                    if (bullet.frame == 178) {
                        if (bullet.originX == 0 && bullet.originY == 0 && bullet.y < 0) {
                            // The wait scales with the screen: height 208 and boxHeight 30 give
                            // 138. It is spent by moveSpeed while the object descends by moveSpeed
                            // - 1, so at moveSpeed 4 it lasts 35 calls and the object stops about
                            // 105 below the top.
                            bullet.delay = height - bullet.boxHeight * 2 - 10;
                            bullet.originX = 0;
                            bullet.originY = moveSpeed - 1;
                        } else if (bullet.delay > 0) {
                            if (bullet.y >= 0)
                                bullet.delay -= moveSpeed;
                        } else {
                            if (bullet.counter <= timeScale * 2)
                                bullet.counter++;
                            if (bullet.counter <= timeScale * 2) {
                                bullet.originY = 0;
                                bullet.originX = 0;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = moveSpeed - 1;
                            }
                        }
                        bullet.x += bullet.originX;
                        bullet.y += bullet.originY;
                        // The object is kept until y reaches one and a half times height (312 for
                        // height 208), well past the bottom edge.
                        if (bullet.y >= height + height / 2)
                            bullet.hp = 0;
                    }

                    if (bullet.frame == 191 || bullet.frame == 192 || bullet.frame == 193 || bullet.frame == 194 || bullet.frame == 195 || bullet.frame == 196 || bullet.frame == 197) {
                        // A zero step vector, y < 0 and counter <= 0 together mark an object that
                        // has not started its script. counter goes back to 0 each time the loop
                        // wraps, and many phases leave both steps at zero. The y < 0 test is what
                        // keeps a wrapped object that is on screen from starting over here.
                        if (bullet.originX == 0 && bullet.originY == 0 && bullet.y < 0 && bullet.counter <= 0) {
                            // The wait is spent only while y >= 0, and it shrinks by the same
                            // moveSpeed - 1 the object descends. It is therefore about the depth
                            // below the top edge at which the script begins. With moveSpeed 3,
                            // frame 196's 70 takes 35 calls of 2 down each.
                            if (bullet.frame == 194)
                                bullet.delay = 20;
                            else if (bullet.frame == 195)
                                bullet.delay = 40;
                            else if (bullet.frame == 196)
                                bullet.delay = 70;
                            else if (bullet.frame == 197)
                                bullet.delay = 40;
                            else
                                bullet.delay = 10;
                            bullet.originX = 0;
                            bullet.originY = moveSpeed - 1;
                        } else if (bullet.delay > 0) {
                            if (bullet.y >= 0)
                                bullet.delay -= moveSpeed - 1;
                        } else if (bullet.frame == 191) {
                            // animTimer, the ramp mode, is set only inside these counter windows and is not reset
                            // between them. The ramp further down therefore continues under the
                            // last value until the next window changes it.
                            if (bullet.counter <= 10)
                                bullet.animTimer = 1;
                            else if (bullet.counter >= 330 && bullet.counter <= 340) {
                                bullet.animTimer = 2;
                            }
                            if (bullet.counter <= 20) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 50) {
                                bullet.originX = -1;
                                bullet.originY = 1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 60) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 80) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 90) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 110) {
                                bullet.originX = 1;
                                bullet.originY = 1;
                                bullet.firePattern = 3;
                            } else if (bullet.counter <= 120) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 150) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 4;
                            } else if (bullet.counter <= 160) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 180) {
                                bullet.originX = 1;
                                bullet.originY = 0;
                                bullet.firePattern = 5;
                            } else if (bullet.counter <= 190) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 220) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 4;
                            } else if (bullet.counter <= 230) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 250) {
                                bullet.originX = 1;
                                bullet.originY = -1;
                                bullet.firePattern = 3;
                            } else if (bullet.counter <= 260) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 280) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 290) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 320) {
                                bullet.originX = -1;
                                bullet.originY = -1;
                                bullet.firePattern = 7;
                            } else if (bullet.counter <= 330) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 6;
                            }
                            // fireTimer is cleared only when counter is the first value of one of
                            // these phases. A phase that starts on an unlisted value, such as 61
                            // or 91, carries fireTimer over from the phase before it. The test
                            // runs before the increment, so it sees the same counter the table used.
                            if (bullet.counter == 21 || bullet.counter == 51 || bullet.counter == 81 || bullet.counter == 111 || bullet.counter == 151 || bullet.counter == 181
                                    || bullet.counter == 221 || bullet.counter == 251 || bullet.counter == 281 || bullet.counter == 321 || bullet.counter == 331)
                                bullet.fireTimer = 0;
                            bullet.counter++;
                            // The script repeats every 360 calls. The setup branch above does not
                            // rerun on the wrap while y >= 0.
                            if (bullet.counter == 360)
                                bullet.counter = 0;
                        } else if (bullet.frame == 192) {
                            // The "< 180" and ">= 180" bounds keep the mode-4 and mode-1 windows
                            // from overlapping at counter 180.
                            if (bullet.counter <= 10)
                                bullet.animTimer = 1;
                            else if (bullet.counter >= 45 && bullet.counter <= 60) {
                                bullet.animTimer = 2;
                            } else if (bullet.counter >= 120 && bullet.counter <= 135) {
                                bullet.animTimer = 3;
                            } else if (bullet.counter >= 165 && bullet.counter < 180) {
                                bullet.animTimer = 4;
                            } else if (bullet.counter >= 180 && bullet.counter <= 195) {
                                bullet.animTimer = 1;
                            } else if (bullet.counter >= 225 && bullet.counter <= 240) {
                                bullet.animTimer = 2;
                            } else if (bullet.counter >= 300 && bullet.counter <= 315) {
                                bullet.animTimer = 3;
                            } else if (bullet.counter >= 345 && bullet.counter < 360) {
                                bullet.animTimer = 4;
                            }
                            if (bullet.counter <= 15) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 45) {
                                bullet.originX = 0;
                                bullet.originY = 1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 60) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 120) {
                                bullet.originX = 1;
                                bullet.originY = 0;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 135) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 165) {
                                bullet.originX = 0;
                                bullet.originY = 1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 195) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 225) {
                                bullet.originX = -1;
                                bullet.originY = 0;
                                bullet.firePattern = 3;
                            } else if (bullet.counter <= 240) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 300) {
                                bullet.originX = 0;
                                bullet.originY = -1;
                                bullet.firePattern = 4;
                            } else if (bullet.counter <= 315) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 345) {
                                bullet.originX = -1;
                                bullet.originY = 0;
                                bullet.firePattern = 3;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            }
                            if (bullet.counter == 16 || bullet.counter == 46 || bullet.counter == 61 || bullet.counter == 121 || bullet.counter == 136 || bullet.counter == 166
                                    || bullet.counter == 196 || bullet.counter == 226 || bullet.counter == 241 || bullet.counter == 301 || bullet.counter == 316
                                    || bullet.counter == 346)
                                bullet.fireTimer = 0;
                            bullet.counter++;
                            if (bullet.counter == 360)
                                bullet.counter = 0;
                        } else if (bullet.frame == 193) {
                            // The mode-2 window ends at 235, one call before the wrap at 236, so
                            // animTimer stays 2 through the start of the next loop.
                            if (bullet.counter >= 125 && bullet.counter <= 140) {
                                bullet.animTimer = 1;
                            }
                            if (bullet.counter >= 220 && bullet.counter <= 235) {
                                bullet.animTimer = 2;
                            }
                            if (bullet.counter <= 10) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 20) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 35) {
                                bullet.originX = -2;
                                bullet.originY = 1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 50) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 65) {
                                bullet.originX = 2;
                                bullet.originY = 1;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 80) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 95) {
                                bullet.originX = 2;
                                bullet.originY = -1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 110) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 125) {
                                bullet.originX = -2;
                                bullet.originY = -1;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 140) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 160) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 3;
                            } else if (bullet.counter <= 175) {
                                bullet.originX = -1;
                                bullet.originY = 0;
                                bullet.firePattern = 4;
                            } else if (bullet.counter <= 205) {
                                bullet.originX = 1;
                                bullet.originY = 0;
                                bullet.firePattern = 4;
                            } else if (bullet.counter <= 220) {
                                bullet.originX = -1;
                                bullet.originY = 0;
                                bullet.firePattern = 4;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            }
                            if (bullet.counter == 21 || bullet.counter == 36 || bullet.counter == 51 || bullet.counter == 66 || bullet.counter == 81 || bullet.counter == 96
                                    || bullet.counter == 111 || bullet.counter == 126 || bullet.counter == 141 || bullet.counter == 161 || bullet.counter == 176)
                                bullet.fireTimer = 0;
                            bullet.counter++;
                            if (bullet.counter == 236)
                                bullet.counter = 0;
                        } else if (bullet.frame == 194) {
                            // Frame 194 sets no animTimer, so no ramp below applies to it.
                            if (bullet.counter <= 10) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 30) {
                                bullet.originX = 1;
                                bullet.originY = -1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 45) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 65) {
                                bullet.originX = 1;
                                bullet.originY = 1;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 80) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 100) {
                                bullet.originX = 1;
                                bullet.originY = -1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 115) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 135) {
                                bullet.originX = 1;
                                bullet.originY = 1;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 150) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 230) {
                                bullet.originX = -1;
                                bullet.originY = 0;
                                bullet.firePattern = 3;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            }
                            if (bullet.counter == 11 || bullet.counter == 31 || bullet.counter == 46 || bullet.counter == 66 || bullet.counter == 81 || bullet.counter == 101
                                    || bullet.counter == 116 || bullet.counter == 136 || bullet.counter == 151 || bullet.counter == 231)
                                bullet.fireTimer = 0;
                            bullet.counter++;
                            if (bullet.counter == 240)
                                bullet.counter = 0;
                        } else if (bullet.frame == 195) {
                            if (bullet.counter <= 10) {
                                bullet.animTimer = 1;
                            } else if (bullet.counter >= 50 && bullet.counter <= 60) {
                                bullet.animTimer = 2;
                            } else if (bullet.counter >= 100 && bullet.counter <= 110) {
                                bullet.animTimer = 3;
                            } else if (bullet.counter >= 150 && bullet.counter <= 160) {
                                bullet.animTimer = 4;
                            } else if (bullet.counter > 160 && bullet.counter <= 170) {
                                bullet.animTimer = 1;
                            } else if (bullet.counter >= 200 && bullet.counter <= 210) {
                                bullet.animTimer = 2;
                            } else if (bullet.counter >= 250 && bullet.counter <= 260) {
                                bullet.animTimer = 3;
                            } else if (bullet.counter >= 300 && bullet.counter <= 310) {
                                bullet.animTimer = 4;
                            }
                            if (bullet.counter <= 10) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 20) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 30) {
                                bullet.originX = 0;
                                bullet.originY = -1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 40) {
                                bullet.originX = 0;
                                bullet.originY = -1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 50) {
                                bullet.originX = 0;
                                bullet.originY = -1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 70) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 100) {
                                bullet.originX = -1;
                                bullet.originY = 0;
                                bullet.firePattern = 3;
                            } else if (bullet.counter <= 120) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 150) {
                                bullet.originX = 1;
                                bullet.originY = 1;
                                bullet.firePattern = 4;
                            } else if (bullet.counter <= 170) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 180) {
                                bullet.originX = 0;
                                bullet.originY = -1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 190) {
                                bullet.originX = 0;
                                bullet.originY = -1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 200) {
                                bullet.originX = 0;
                                bullet.originY = -1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 220) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 250) {
                                bullet.originX = 1;
                                bullet.originY = 0;
                                bullet.firePattern = 3;
                            } else if (bullet.counter <= 270) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 300) {
                                bullet.originX = -1;
                                bullet.originY = 1;
                                bullet.firePattern = 4;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            }
                            if (bullet.counter == 11 || bullet.counter == 21 || bullet.counter == 31 || bullet.counter == 41 || bullet.counter == 51 || bullet.counter == 71
                                    || bullet.counter == 101 || bullet.counter == 121 || bullet.counter == 151 || bullet.counter == 171 || bullet.counter == 181
                                    || bullet.counter == 191 || bullet.counter == 201 || bullet.counter == 221 || bullet.counter == 251 || bullet.counter == 271
                                    || bullet.counter == 301)
                                bullet.fireTimer = 0;
                            bullet.counter++;
                            if (bullet.counter == 320)
                                bullet.counter = 0;
                        } else if (bullet.frame == 196) {
                            // The lower bounds use ">", so each window is exactly 20 calls: the
                            // first runs from counter 231 to 250. Modes 3 to 8 follow back to back
                            // from 561 to 680. animTimer keeps its last value between windows.
                            if (bullet.counter > 30 + 200 && bullet.counter <= 30 + 220) {
                                bullet.animTimer = 1;
                            } else if (bullet.counter > 30 + 240 && bullet.counter <= 30 + 260) {
                                bullet.animTimer = 2;
                            } else if (bullet.counter > 30 + 530 && bullet.counter <= 30 + 550) {
                                bullet.animTimer = 3;
                            } else if (bullet.counter > 30 + 550 && bullet.counter <= 30 + 570) {
                                bullet.animTimer = 4;
                            } else if (bullet.counter > 30 + 570 && bullet.counter <= 30 + 590) {
                                bullet.animTimer = 5;
                            } else if (bullet.counter > 30 + 590 && bullet.counter <= 30 + 610) {
                                bullet.animTimer = 6;
                            } else if (bullet.counter > 30 + 610 && bullet.counter <= 30 + 630) {
                                bullet.animTimer = 7;
                            } else if (bullet.counter > 30 + 630 && bullet.counter <= 30 + 650) {
                                bullet.animTimer = 8;
                            }
                            // savedX and savedY are fields of the screen, not of the object, so
                            // only one frame-196 object can hold a return point at a time, and a
                            // second one would overwrite it. They are rewritten on every call from
                            // counter 0 to 10 of each loop. Both steps are zero then, so the stored
                            // point is the spot where the object stands still.
                            if (bullet.counter <= 10) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                                // 처음 위치를 기억
                                savedX = bullet.x;
                                savedY = bullet.y;
                            } else if (bullet.counter <= 30) {
                                bullet.originX = -1;
                                bullet.originY = 1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 60) {
                                bullet.originX = 0;
                                bullet.originY = -1;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 110 && bullet.y >= -bullet.boxHeight) {
                                bullet.originX = 0;
                                bullet.originY = -2;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 125) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 3;
                            } else if (bullet.counter <= 30 + 150) {
                                // The aim is taken once, on the first call of the phase (counter
                                // 126). It runs from the object's centre x and top y toward
                                // myPlane's centre, and the later calls keep the resulting step.
                                // The 30 + 426 check repeats this for the second cycle.
                                if (bullet.counter == 126)
                                    setVelocityFromAngle(bullet, 10, (myPlane.x + myPlane.boxWidth / 2) - (bullet.x + bullet.boxWidth / 2), (myPlane.y + myPlane.boxHeight / 2) - bullet.y, 0, 0);
                                // The horizontal step is zeroed at either side edge, so the dash
                                // cannot leave sideways. Once zeroed, it stays zero for the rest
                                // of the phase.
                                if (bullet.x <= 0 || bullet.x + bullet.boxWidth >= width)
                                    bullet.originX = 0;
                                if (bullet.y - bullet.boxHeight >= width)
                                    bullet.originY = 0;
                                bullet.firePattern = 4;
                            } else if (bullet.counter <= 30 + 180) {
                                // The object climbs 6 per call for 30 calls while moving 2 per
                                // call toward the horizontal centre; sign picks the direction.
                                bullet.originX = sign(width / 2 - bullet.x - bullet.boxWidth / 2) * 2;
                                bullet.originY = -6;
                                bullet.firePattern = 5;
                            } else if (bullet.counter <= 30 + 200) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 6;
                            } else if (bullet.counter <= 30 + 220) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 30 + 240) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 7;
                            } else if (bullet.counter <= 30 + 260) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 30 + 300) {
                                // 시작 위치로 복귀
                                if (bullet.x == savedX)
                                    bullet.originX = 0;
                                else
                                    bullet.originX = sign(savedX - bullet.x) * 1;
                                // Each return phase lasts 40 calls (counter 291 to 330, then 681 to
                                // 720) and moves at most 1 per axis per call. The object only gets
                                // back to savedX/savedY if it is within 40 of it on both axes;
                                // otherwise it stops short and the next phase starts from where it
                                // is.
                                if (bullet.y == savedY)
                                    bullet.originY = 0;
                                else
                                    bullet.originY = sign(savedY - bullet.y) * 1;
                                bullet.firePattern = 8;
                            } else if (bullet.counter <= 30 + 310) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 30 + 330) {
                                bullet.originX = 1;
                                bullet.originY = 1;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 30 + 360) {
                                bullet.originX = 0;
                                bullet.originY = -1;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 30 + 410 && bullet.y >= -bullet.boxHeight) {
                                bullet.originX = 0;
                                bullet.originY = -2;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 30 + 425) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 3;
                            } else if (bullet.counter <= 30 + 480) {
                                if (bullet.counter == 30 + 426)
                                    setVelocityFromAngle(bullet, 10, (myPlane.x + myPlane.boxWidth / 2) - (bullet.x + bullet.boxWidth / 2), (myPlane.y + myPlane.boxHeight / 2) - bullet.y, 0, 0);
                                if (bullet.x <= 0 || bullet.x + bullet.boxWidth >= width)
                                    bullet.originX = 0;
                                if (bullet.y - bullet.boxHeight >= width)
                                    bullet.originY = 0;
                                bullet.firePattern = 4;
                            } else if (bullet.counter <= 30 + 510) {
                                bullet.originX = sign(width / 2 - bullet.x - bullet.boxWidth / 2) * 2;
                                bullet.originY = -6;
                                bullet.firePattern = 5;
                            } else if (bullet.counter <= 30 + 530) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 6;
                            } else if (bullet.counter <= 30 + 550) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 9;
                            } else if (bullet.counter <= 30 + 570) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 9;
                            } else if (bullet.counter <= 30 + 590) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 9;
                            } else if (bullet.counter <= 30 + 610) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 9;
                            } else if (bullet.counter <= 30 + 630) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 9;
                            } else if (bullet.counter <= 30 + 650) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 9;
                            } else if (bullet.counter <= 30 + 690) {
                                // 시작 위치로 복귀
                                if (bullet.x == savedX)
                                    bullet.originX = 0;
                                else
                                    bullet.originX = sign(savedX - bullet.x) * 1;
                                if (bullet.y == savedY)
                                    bullet.originY = 0;
                                else
                                    bullet.originY = sign(savedY - bullet.y) * 1;
                                bullet.firePattern = 8;
                            } else if (bullet.counter <= 30 + 700) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            }
                            // Every listed value is the first counter value of a phase in the table above,
                            // and fireTimer is cleared only on these counts. A phase whose first
                            // counter is not listed keeps the fireTimer left by the phase before
                            // it, so moving a phase boundary means moving its value here too. The
                            // test uses counter before the increment below, the same value the table
                            // used on this call.
                            if (bullet.counter == 11 || bullet.counter == 31 || bullet.counter == 61 || bullet.counter == 111
                                    || bullet.counter == 126
                                    || bullet.counter == 30 + 151 || bullet.counter == 30 + 181
                                    || bullet.counter == 30 + 201
                                    || bullet.counter == 30 + 221 || bullet.counter == 30 + 241
                                    || bullet.counter == 30 + 261 || bullet.counter == 30 + 301
                                    || bullet.counter == 30 + 311 || bullet.counter == 30 + 331
                                    || bullet.counter == 30 + 361
                                    || bullet.counter == 30 + 411
                                    || bullet.counter == 30 + 426
                                    || bullet.counter == 30 + 481
                                    || bullet.counter == 30 + 511
                                    || bullet.counter == 30 + 531
                                    || bullet.counter == 30 + 551
                                    || bullet.counter == 30 + 571
                                    || bullet.counter == 30 + 591
                                    || bullet.counter == 30 + 611
                                    || bullet.counter == 30 + 631
                                    || bullet.counter == 30 + 651
                                    || bullet.counter == 30 + 691
                                    || bullet.counter == 30 + 701)
                                bullet.fireTimer = 0;
                            bullet.counter++;
                            // The script repeats every 730 calls.
                            if (bullet.counter == 30 + 700)
                                bullet.counter = 0;
                        } else if (bullet.frame == 197) {
                            // Phase table for frame 197; the script repeats every 351 calls.
                            if (bullet.counter <= 30) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 45) {
                                bullet.originX = -1;
                                bullet.originY = -2;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 55) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 65) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 75) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 90) {
                                bullet.originX = -1;
                                bullet.originY = 2;
                                bullet.firePattern = 3;
                            } else if (bullet.counter <= 100) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 110) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 4;
                            } else if (bullet.counter <= 120) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 150) {
                                bullet.originX = 1;
                                bullet.originY = 0;
                                bullet.firePattern = 5;
                            } else if (bullet.counter <= 160) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 180) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 6;
                            } else if (bullet.counter <= 190) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 205) {
                                bullet.originX = 1;
                                bullet.originY = 2;
                                bullet.firePattern = 1;
                            } else if (bullet.counter <= 215) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 225) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 2;
                            } else if (bullet.counter <= 235) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 250) {
                                bullet.originX = 1;
                                bullet.originY = -2;
                                bullet.firePattern = 3;
                            } else if (bullet.counter <= 260) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 270) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 4;
                            } else if (bullet.counter <= 280) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 310) {
                                bullet.originX = -1;
                                bullet.originY = 0;
                                bullet.firePattern = 5;
                            } else if (bullet.counter <= 320) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            } else if (bullet.counter <= 340) {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 6;
                            } else {
                                bullet.originX = 0;
                                bullet.originY = 0;
                                bullet.firePattern = 0;
                            }
                            if (bullet.counter == 31 || bullet.counter == 46 || bullet.counter == 56 || bullet.counter == 66 || bullet.counter == 76 || bullet.counter == 91
                                    || bullet.counter == 101 || bullet.counter == 111 || bullet.counter == 121 || bullet.counter == 151 || bullet.counter == 161
                                    || bullet.counter == 181 || bullet.counter == 191 || bullet.counter == 206 || bullet.counter == 216 || bullet.counter == 226
                                    || bullet.counter == 236 || bullet.counter == 251 || bullet.counter == 261 || bullet.counter == 271 || bullet.counter == 281
                                    || bullet.counter == 311 || bullet.counter == 321 || bullet.counter == 341)
                                bullet.fireTimer = 0;
                            if (bullet.counter % 1 == 0 && bullet.animTimer < 18 && bullet.counter < 18) {
                                bullet.animTimer++;
                            }
                            bullet.counter++;
                            if (bullet.counter == 351)
                                bullet.counter = 0;
                        }
                        // These ramps are driven by animTimer and are bounded by the tests below,
                        // not by the windows above. Because animTimer is never cleared, a ramp keeps
                        // running on every call until it reaches its limit. For frame 191, offsetY
                        // climbs from 0 to 3 under mode 1 and falls back to 0 under mode 2.
                        if (bullet.frame == 191) {
                            if (bullet.animTimer == 1 && bullet.offsetY <= 2) {
                                bullet.offsetY++;
                            } else if (bullet.animTimer == 2 && bullet.offsetY > 0) {
                                bullet.offsetY--;
                            }
                        } else if (bullet.frame == 192) {
                            // The chain is else-if, so only one value moves per call. Under mode 1
                            // offsetX climbs to 11, and under mode 2 offsetY climbs to 13. Modes 3
                            // and 4 bring them back down to 0.
                            if (bullet.animTimer == 1 && bullet.offsetX <= 10) {
                                bullet.offsetX++;
                            } else if (bullet.animTimer == 2 && bullet.offsetY <= 12) {
                                bullet.offsetY++;
                            } else if (bullet.animTimer == 3 && bullet.offsetY > 0) {
                                bullet.offsetY--;
                            } else if (bullet.animTimer == 4 && bullet.offsetX > 0) {
                                bullet.offsetX--;
                            }
                        } else if (bullet.frame == 193) {
                            // offsetX runs between 0 and 5. Mode 2 is set just before the loop wraps
                            // at 236, so it stays in force across the wrap until counter 125 of the
                            // next loop.
                            if (bullet.animTimer == 1 && bullet.offsetX <= 4) {
                                bullet.offsetX++;
                            } else if (bullet.animTimer == 2 && bullet.offsetX > 0) {
                                bullet.offsetX--;
                            }
                        } else if (bullet.frame == 195) {
                            if (bullet.animTimer == 1 && bullet.offsetX <= 10) {
                                bullet.offsetX++;
                            } else if (bullet.animTimer == 2 && bullet.offsetY <= 12) {
                                bullet.offsetY++;
                            } else if (bullet.animTimer == 3 && bullet.offsetX > 0) {
                                bullet.offsetX--;
                            } else if (bullet.animTimer == 4 && bullet.offsetY > 0) {
                                bullet.offsetY--;
                            }
                        } else if (bullet.frame == 196) {
                            // Frame 196 ramps move in steps of 2, and each animTimer window lasts 20
                            // calls, so one window moves a value by at most 40. This matches the
                            // 40 and 80 limits tested here. The values must stay even: an odd
                            // start such as offsetY 1 under mode 2 steps past 0 to -1.
                            if (bullet.animTimer == 1) {
                                if (bullet.offsetX <= 40) {
                                    bullet.offsetX += 2;
                                }
                                if (bullet.offsetY <= 28) {
                                    bullet.offsetY += 2;
                                }
                            } else if (bullet.animTimer == 2) {
                                if (bullet.offsetX > 0) {
                                    bullet.offsetX -= 2;
                                }
                                if (bullet.offsetY > 0) {
                                    bullet.offsetY -= 2;
                                }
                            } else if (bullet.animTimer == 3) {
                                if (bullet.offsetX <= 40) {
                                    bullet.offsetX += 2;
                                }
                                if (bullet.offsetY <= 40) {
                                    bullet.offsetY += 2;
                                }
                                if (bullet.targetY <= 14) {
                                    bullet.targetY += 2;
                                }
                            } else if (bullet.animTimer == 4) {
                                if (bullet.offsetX > 0) {
                                    bullet.offsetX -= 2;
                                }
                                if (bullet.offsetY <= 80) {
                                    bullet.offsetY += 2;
                                }
                                if (bullet.targetX <= 40) {
                                    bullet.targetX += 2;
                                }
                                if (bullet.moveTimer <= 40) {
                                    bullet.moveTimer += 2;
                                }
                            } else if (bullet.animTimer == 5) {
                                // Under mode 5 offsetX goes negative, reaching -40 over a full
                                // window, and targetX falls back toward 0 while moveTimer climbs toward
                                // 80. Mode 6 then brings offsetX back up to 0 and sends targetX
                                // negative.
                                if (bullet.offsetX >= -40)
                                    bullet.offsetX -= 2;
                                if (bullet.offsetY > 40)
                                    bullet.offsetY -= 2;
                                if (bullet.targetX > 0)
                                    bullet.targetX -= 2;
                                if (bullet.moveTimer <= 80)
                                    bullet.moveTimer += 2;
                            } else if (bullet.animTimer == 6) {
                                if (bullet.offsetX < 0)
                                    bullet.offsetX += 2;
                                if (bullet.offsetY > 0)
                                    bullet.offsetY -= 2;
                                if (bullet.targetX >= -40)
                                    bullet.targetX -= 2;
                                if (bullet.moveTimer > 40)
                                    bullet.moveTimer -= 2;
                            } else if (bullet.animTimer == 7) {
                                if (bullet.targetX < 0)
                                    bullet.targetX += 2;
                                if (bullet.moveTimer > 0)
                                    bullet.moveTimer -= 2;
                            } else if (bullet.animTimer == 8 && bullet.targetY > 0) {
                                bullet.targetY -= 2;
                            }
                        }

                        bullet.x += bullet.originX;
                        bullet.y += bullet.originY;
                    }

                    // 화면 안에 완전히 들어와 있을 때만 처리
                    if (bullet.x >= 0 && bullet.x + bullet.boxWidth <= width && bullet.y >= 0 && bullet.y + bullet.boxHeight <= height) {
                        // Only objects lying fully inside the screen get these calls. Frame 196
                        // goes to spawnEnemyShots, frames 191-195 and 197 go to spawnAttacks, and every
                        // other frame goes to updatePlaneShooting. An object partly past any edge still
                        // moves but gets none of them.
                        if (bullet.frame != 191 && bullet.frame != 192 && bullet.frame != 193 && bullet.frame != 194 && bullet.frame != 195 && bullet.frame != 197) {
                            if (bullet.frame == 196) {
                                spawnEnemyShots(bullet);
                            } else {
                                updatePlaneShooting(bullet);
                            }
                        } else {
                            spawnAttacks(bullet);
                        }
                    }
                    // checkEnemyShotsPlayer runs on every active call, including off-screen calls and the
                    // call that has just set hp to 0.
                    checkEnemyShotsPlayer(bullet);
                }
                break;
            case 2:
                if (bullet.hp > 0) {
                    // Only frame 301 moves under type 2, but every active type-2 object still
                    // reaches checkEnemyShotsPlayer.
                    if (bullet.frame == 301) {
                        if (bullet.counter <= 20)
                            bullet.counter++;
                        // counter caps at 21. The aim is recomputed only on the first 20 calls;
                        // after that, the object keeps its last step and flies straight.
                        if (bullet.counter <= 20) {
                            // The target is myPlane's centre, which >> 1 halves for non-negative
                            // sizes. The offset is measured from the object's x and y.
                            aimDeltaX = myPlane.x + (myPlane.boxWidth >> 1) - bullet.x;
                            aimDeltaY = myPlane.y + (myPlane.boxHeight >> 1) - bullet.y;
                            setVelocityFromAngle(bullet, 7, aimDeltaX, aimDeltaY, 0, 1);
                            steerPlane(bullet, aimDeltaX, aimDeltaY);
                        }
                        // Type 2 moves by width/height rather than by originX/originY.
                        bullet.y += bullet.height;
                        bullet.x += bullet.width;
                        // The object is dropped on leaving any edge, using the same -boxWidth and
                        // -boxHeight margins as type 1.
                        if (bullet.x <= -bullet.boxWidth || bullet.x >= width || bullet.y <= -bullet.boxHeight || bullet.y >= height)
                            bullet.hp = 0;
                    }
                    checkEnemyShotsPlayer(bullet);
                }
                break;
            case 3:
                if (bullet.hp > 0) {
                    // power climbs to 3 and stays there. hp is the number of calls left: hp
                    // 5 runs this branch 5 times, and then the object is inactive. Type 3 neither
                    // moves nor reaches checkEnemyShotsPlayer.
                    if (bullet.power < 3)
                        bullet.power++;
                    bullet.hp--;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Advances one player shot by typeId: 1 missiles (frames 315 and 316 only), 2 bullets, 3
     * drones. Other typeIds are left untouched.
     */
    public void updatePlayerShot(Plane shot) {
        int enemyX = 0;
        int enemyY = 0;
        int e = 0;

        switch (shot.typeId) {
            case 1: {
                if (shot.frame == 315 || shot.frame == 316) {
                    //homing missile: aims at the first live target on screen
                    if (shot.frame == 315) {
                        // A dead missile has its per-tick step zeroed, so it cannot drift even if
                        // reactivated.
                        if (shot.hp <= 0) {
                            shot.width = 0;
                            shot.height = 0;
                        } else {
                            for (; e < groundPlanes.size(); e++) {
                                Plane target = groundPlanes.elementAt(e);
                                // Skip targets that are inactive or whose right edge (x + boxWidth)
                                // is outside 0..width. Frame 200 targets are always skipped.
                                if (target.hp <= 0 || target.x + target.boxWidth <= 0 || target.x + target.boxWidth >= width || target.frame == 200) {
                                    continue;
                                }
                                // The aim point is the target's centre. For example, x=40,
                                // boxWidth=20, y=10, boxHeight=16 gives (50, 18).
                                enemyX = target.x + target.boxWidth / 2;
                                enemyY = target.y + target.boxHeight / 2;
                                break;
                            }

                            //the enemies are searched, from the first, only when no target was found above
                            for (e = 0; enemyX == 0 && enemyY == 0 && e < enemies.size(); e++) {
                                Plane target = enemies.elementAt(e);
                                if (target.hp <= 0 || target.x + target.boxWidth <= 0 || target.x + target.boxWidth >= width || target.frame == 126 || target.frame == 127 || target.frame == 128|| target.frame == 506) {
                                    continue;
                                }
                                enemyX = target.x + target.boxWidth / 2;
                                enemyY = target.y + target.boxHeight / 2;
                                break;
                            }

                            // This is a field, not a local, so it is overwritten on every homing
                            // update.
                            bulletSpeed = 14;
                            // (0, 0) stands for "no target". A target whose centre lies exactly at
                            // the origin is treated as if there were none.
                            if (enemyX != 0 || enemyY != 0) {
                                // Steering continues every tick while a target exists and
                                // fireTimer is below 3. Each tick without a target adds one. Once
                                // fireTimer reaches 3 it only grows, so the missile never steers
                                // again and flies on with its last step.
                                if (shot.fireTimer < 3) {
                                    aimDy = enemyY - (shot.y );
                                    aimDx = enemyX - (shot.x);
                                    setVelocityFromAngle(shot, bulletSpeed, aimDx, aimDy, 0, 1);
                                    steerPlane(shot, aimDx, aimDy);
                                } else {
                                    shot.fireTimer++;
                                }
                            } else {
                                shot.fireTimer++;
                            }
                        }
                    }

                    // Frame 316 missiles never steer and keep the step they were created with.
                    // width and height are the per-tick x and y steps.
                    if (shot.hp > 0) {
                        shot.x += shot.width; // move
                        shot.y += shot.height;
                        // The missile is retired only once fully past the left or top edge, but as
                        // soon as its x or y reaches width or height.
                        if (shot.x <= -(shot.boxWidth) || shot.x >= width || shot.y <= -(shot.boxHeight) || shot.y >= height) {
                            shot.hp = 0;
                        }

                        checkBulletHits(shot);
                    }
                }
                break;
            }

            case 2: {
                //bullets
                if (shot.hp > 0) {
                    if(shot.frame == 312) {
                        shot.power++;
                        // Frame 312 cycles power 0..3, one step per tick.
                        if(shot.power == 4) shot.power = 0;
                    }
                    shot.x += shot.width; // move
                    shot.y += shot.height;
                    if (shot.x <= -(shot.boxWidth) || shot.x >= width || shot.y <= -(shot.boxHeight) || shot.y >= height) {
                        shot.hp = 0;
                    }

                    checkBulletHits(shot);
                }
                break;
            }

            case 3: {
                //drones
                //600 starts left of the player, 601 right
                if(shot.hp > 0) {

                    if(shot.frame == 600 || shot.frame == 601) {
                        shot.power++;
                        if(shot.power >= 2) shot.power = 0;
                    }

                    shot.counter++;
                    // Drone phases by counter: ticks 1–12 fly up 2 px per tick, 600 to the right and
                    // 601 to the left; 13–22 descend only while y <= 2 * boxHeight; 23–62 hover; after
                    // that, 600 moves left, 601 moves right, and y changes by height.
                    if(shot.counter <= 24/2) {
                        if(shot.frame == 600) shot.x += 2; else shot.x -= 2;
                        shot.y -= 2;
                    }
                    else if(shot.counter <= 44/2) {
                        shot.x += 0;
                        if(shot.y <= shot.boxHeight*2)shot.y += 2; else shot.y += 0;
                    }
                    else if(shot.counter <= 124/2) {
                        shot.x += 0;
                        shot.y += 0;
                    }
                    else {
                        if(shot.frame == 600) shot.x -= 2; else shot.x += 2;
                        shot.y += shot.height;
                    }

                    //remove the drone when it leaves the screen or the player is dead
                    if(shot.x <= -shot.boxWidth || shot.x >= width || myPlane.hp <= 0) {
                        shot.hp = 0;
                        dronesActive = false;
                    }
                    //microbeshot
                    if(shot.shotCount % 3 == 0 && shot.counter > 24/2) {
                        // Both drone frames spawn the same shot.
                        if(shot.frame == 600) bulletPlanes.addElement(new Plane (2, 320,  shot.x + 3, (shot.y + 5),  0, -25,  1, 6, 5, 20, 0));
                        if(shot.frame == 601) bulletPlanes.addElement(new Plane (2, 320,  shot.x + 3, (shot.y + 5),  0, -25,  1, 6, 5, 20, 0));
                    }
                    shot.shotCount++;
                    if(shot.shotCount == 100) shot.shotCount = 0;
                }
                break;
            }
        }
    }

    /**
     * typeId 1 moves in a straight line by its own step; typeId 2 follows updateBouncePath. Both
     * are retired when they leave the screen.
     */
    public void updateEnemyBullets(Plane plane) {
        switch (plane.typeId) {
            case 1:
            {
                if(plane.hp > 0 ) {

                    plane.x += plane.width; // move
                    plane.y += plane.height;

                    if((plane.frame >= 404 && plane.frame <= 405)) {
                        plane.power++;
                        if(plane.power >= 4) plane.power = 0;
                    }

                    //delete enemy bullet when off_screen
                    if (plane.x <= -(plane.boxWidth) || plane.x >= width || plane.y <= -(plane.boxHeight) || plane.y >= height) {
                        plane.hp = 0;
                    }

                    checkPlayerCollisions(plane);
                }
                break;
            }

            case 2:
            {
                //bouncing items
                if(plane.hp > 0) {
                    if(plane.frame == 500) {
                        plane.fireTimer++;
                        // fireTimer is reset when it hits 80, so the modulo only matches at 80.
                        // power advances once every 80 ticks, cycling 0..3 here and 0..1 for
                        // frame 502.
                        if(plane.fireTimer % 80 == 0) {
                            plane.power++;
                            plane.power = plane.power % 4;
                            plane.fireTimer = 0;
                        }
                    }
                    if(plane.frame == 502) {
                        plane.fireTimer++;
                        if(plane.fireTimer % 80 == 0) {
                            plane.power++;
                            plane.power = plane.power % 2;
                            plane.fireTimer = 0;
                        }
                    }
                    if(plane.frame == 505) {
                        plane.power++;
                        if(plane.power >= 2) plane.power = 0;
                    }

                    //items bounce off the screen edges...
                    updateBouncePath(plane);

                    //delete the item when off_screen
                    if (plane.x <= -(plane.boxWidth) || plane.x >= width || plane.y <= -(plane.boxHeight) || plane.y >= height) {
                        plane.hp = 0;
                    }

                    checkPlayerCollisions(plane);
                }
                break;
            }
        }
    }

    /**
     * range is the diagonal direction, at 3 px per axis per tick: 0 down-right, 1 up-right, 2
     * up-left, 3 down-left. The right and bottom turns happen 12 px before the edge (speed * 4);
     * the left and top turns happen below 3.
     */
    public void updateBouncePath(Plane item) {
        int speed = 3 ;

        //while the counter runs the plane bounces off the screen edges,
        //afterwards it keeps its direction and leaves the screen
        if(item.counter <= bounceCycles * 64) item.counter++;
        // When both edges are hit at once, the x test runs first and decides the new direction.
        if(item.range == 0) {
            if(item.x > width - (item.boxWidth) - speed * 4) {
                if(item.counter <= bounceCycles * 64) item.range = 3;
                else  item.range = 0;

            } else if(item.y > height - (item.boxHeight) - speed * 4) {
                if(item.counter <= bounceCycles * 64) item.range = 1;
                else  item.range = 0;
            }

        }

        else if(item.range == 1) {
            if(item.x > width - (item.boxWidth) - speed * 4) {
                if(item.counter <= bounceCycles * 64) item.range = 2;
                else item.range = 1;

            } else if(item.y < speed) {
                if(item.counter <= bounceCycles * 64) item.range = 0;
                else item.range = 1;
            }
        }

        else if(item.range == 2) {
            if(item.x < speed) {
                if(item.counter <= bounceCycles * 64) item.range = 1;
                else item.range = 2;

            } else if(item.y < speed) {
                if(item.counter <= bounceCycles * 64) item.range = 3;
                else item.range = 2;
            }
        }

        else {
            if(item.x < speed) {
                if(item.counter <= bounceCycles * 64) item.range = 0;
                else  item.range = 3;

            } else if(item.y > height - (item.boxHeight) - speed * 4) {
                if(item.counter <= bounceCycles * 64) item.range = 2;
                else item.range = 3;
            }
        }

        //path mechanism...
        if(item.range == 0) {
            item.x += speed;
            item.y += speed;

        }
        else if(item.range == 1) {
            item.x += speed;
            item.y -= speed;
        }

        else if(item.range == 2) {
            item.x -= speed;
            item.y -= speed;
        }
        else {
            item.x -= speed;
            item.y += speed;
        }
    }

    /**
     * Every call while myPlane.group is 1, 2, 7 or 8 adds another pair of drones (600 left of the player,
     * 601 right) and sets dronesActive.
     */
    public void launchSpecialWeapon() {
        if((myPlane.group == 1) || (myPlane.group == 2) || (myPlane.group == 7) || (myPlane.group == 8)) {
            bulletPlanes.addElement(new Plane (3, 600, (myPlane.x -12), (myPlane.y + 13),  0, -4,  1, 0, 10, 11, 0));
            bulletPlanes.addElement(new Plane (3, 601, (myPlane.x + myPlane.boxWidth + 2 ), (myPlane.y + 13),  0, -4,  1, 0, 10, 11, 0));
            dronesActive = true;
        }

        if((myPlane.group == 4) || (myPlane.group == 5) || (myPlane.group == 10) || (myPlane.group == 11)) {
            // Each call while myPlane.group is 4, 5, 10 or 11 replaces shieldPlane with a new instance
            // placed relative to the player.
            shieldPlane = new Plane (myPlane.x -8, (myPlane.y - 12),  50, 37,  25,  0, 0, 0,  0, 0);
        }

    }

    /**
     * Chooses the weapon into myPlane.group and fires it. The order of priority is chainLevelD,
     * then chainLevelC, then chainLevelA, then chainLevelB. For example, D=1 with C=3 gives 1.
     * Levels above 3 act as 3. If some counter is nonzero but none matches (for example, a
     * negative value), group keeps its previous value.
     */
    public void updatePlayerShots(int shot) {
        //pick the weapon from the collected power-up levels
        if (chainLevelD == 0 && chainLevelA == 0 && chainLevelB == 0 && chainLevelC == 0) {
            myPlane.group = 0;
        }
        else {
            if (chainLevelD == 1) {
                myPlane.group = 1;
            }
            else {
                if (chainLevelD >= 2) {
                    myPlane.group = 2;
                }
                else {
                    if (chainLevelC == 1) {
                        myPlane.group = 3;
                    }
                    else {
                        if (chainLevelC == 2) {
                            myPlane.group = 4;
                        }
                        else {
                            if (chainLevelC >= 3) {
                                myPlane.group = 5;
                            }
                            else {
                                if (chainLevelA == 1) {
                                    myPlane.group = 6;
                                }
                                else {
                                    if (chainLevelA == 2) {
                                        myPlane.group = 7;
                                    }
                                    else {
                                        if (chainLevelA >= 3) {
                                            myPlane.group = 8;
                                        }
                                        else {
                                            if (chainLevelB == 1) {
                                                myPlane.group = 9;
                                            }
                                            else {
                                                if (chainLevelB == 2) {
                                                    myPlane.group = 10;
                                                }
                                                else {
                                                    if (chainLevelB >= 3) {
                                                        myPlane.group = 11;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The weapon is read once here, so the switch uses the value just chosen.
        final int weapon = myPlane.group;
        if (myPlane != null && myPlane.hp > 0) {
            if (!gameOver && !finalPhaseDone && !isBusy && !isWin) {                               //allow shooting
                // No shots are fired above level 7 or while laserActive is set.
                if (level <= 7 && !laserActive) {
                    switch (weapon) {
                        case 0: {
                            // fireTimer wraps at 100. With % 3, ticks 99 and 0 both fire, so one
                            // volley comes a tick early. With % 8, ticks 96 and 0 are only 4 ticks
                            // apart. % 2, % 4 and % 5 divide 100 and stay even.
                            if (myPlane.fireTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 7, 0, -15, 1, 2, 5, 5, 0));
                            }
                            myPlane.fireTimer++;
                            if (myPlane.fireTimer == 100) {
                                myPlane.fireTimer = 0;
                            }
                            break;
                        }
                        case 1: {
                            if (myPlane.fireTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 7, 2, -15, 1, 2, 5, 5, 0));
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 7, -2, -15, 1, 2, 5, 5, 0));
                            }
                            // Side missiles are held back while drones are out, because
                            // dronesActive is set by launchSpecialWeapon and cleared only when a drone
                            // retires.
                            if ((myPlane.fireTimer % 6 == 0) && !dronesActive) {
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x - 14, myPlane.y + 15, 0, -20,  1,   3, 14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x + myPlane.boxWidth, myPlane.y + 15, 0, -20,  1, 3, 14, 14, 3, 0));
                            }
                            myPlane.fireTimer++;
                            if (myPlane.fireTimer == 100) {
                                myPlane.fireTimer = 0;
                            }
                            break;
                        }
                        case 2: {
                            if (myPlane.fireTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 7, 3, -15, 1, 2, 5, 5, 0));
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 7,-3, -15, 1, 2, 5, 5, 0));
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 4, 0, -15, 1, 2, 5, 5, 0));
                            }
                            if ((myPlane.fireTimer % 4 == 0) && !dronesActive) {
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x - 14, myPlane.y + 15, 0, -20,  1,   3, 14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x + myPlane.boxWidth, myPlane.y + 15, 0, -20,  1, 3, 14, 14, 3, 0));
                            }
                            myPlane.fireTimer++;
                            if (myPlane.fireTimer == 100) {
                                myPlane.fireTimer = 0;
                            }
                            break;
                        }
                        case 3: {
                            if(myPlane.fireTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 312, myPlane.x+6, myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                            }
                            myPlane.fireTimer++;
                            if (myPlane.fireTimer == 100) myPlane.fireTimer = 0;
                            break;
                        }
                        case 4: {
                            if(myPlane.fireTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 312, myPlane.x+2, myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                                bulletPlanes.addElement(new Plane(2, 312, myPlane.x+10, myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                            }
                            //missiles from both sides
                            if((myPlane.fireTimer % 8 == 0) && !dronesActive) {
                                // Frame 315 missiles are the homing kind. They start diverging
                                // from both sides and are steered in updatePlayerShot.
                                bulletPlanes.addElement(new Plane (1, 315,  (myPlane.x - 16), (myPlane.y + 12),  -5, -10,  1,   2,   14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane (1, 315,   (myPlane.x + myPlane.boxWidth), (myPlane.y + 12),  5, -10,  1,   2,   14, 14, 3, 0));
                            }
                            myPlane.fireTimer++;
                            if (myPlane.fireTimer == 100) myPlane.fireTimer = 0;
                            break;
                        }
                        case 5: {
                            if(myPlane.fireTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 312, myPlane.x - 2, myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                                bulletPlanes.addElement(new Plane(2, 312, (myPlane.x + 6), myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                                bulletPlanes.addElement(new Plane(2, 312, (myPlane.x + 14), myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                            }
                            //missiles from both sides
                            if((myPlane.fireTimer % 6 == 0) && !dronesActive) {
                                bulletPlanes.addElement(new Plane (1, 315,  (myPlane.x - 16), (myPlane.y + 12),  -5, -10,  1,   2,   14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane (1, 315,   (myPlane.x + myPlane.boxWidth), (myPlane.y + 12),  5, -10,  1,   2,   14, 14, 3, 0));
                            }
                            myPlane.fireTimer++;
                            if (myPlane.fireTimer == 100) myPlane.fireTimer = 0;
                            break;
                        }
                        case 6: {
                            if (myPlane.fireTimer % 4 == 0) {
                                bulletPlanes.addElement(new Plane(2, 313, myPlane.x + 5, myPlane.y + 4, 0, -15, 1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane(2, 313, myPlane.x + 10, myPlane.y + 4, 0, -15, 1, 2, 5, 11, 0));
                            }
                            myPlane.fireTimer++;
                            if(myPlane.fireTimer == 100) myPlane.fireTimer = 0;
                            break;
                        }
                        case 7: {
                            if(myPlane.fireTimer % 4 == 0) {
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 2, (myPlane.y + 4),  0, -15,  1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 7, (myPlane.y),  0, -15,  1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 12, (myPlane.y + 4),  0, -15,  1, 2, 5, 11, 0));
                            }
                            if((myPlane.fireTimer % 4 == 0) && !dronesActive) {
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x - 14, myPlane.y + 15, 0, -20, 1, 3, 14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x + myPlane.boxWidth, myPlane.y + 15, 0, -20, 1, 3, 14, 14, 3, 0));
                            }
                            myPlane.fireTimer++;
                            if(myPlane.fireTimer == 100) myPlane.fireTimer = 0;
                            break;
                        }
                        case 8: {
                            if(myPlane.fireTimer % 4 == 0) {
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x - 1, (myPlane.y + 4),  0, -15,  1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 4, (myPlane.y),  0, -15,  1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 9, (myPlane.y),  0, -15,  1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 14, (myPlane.y + 4),  0, -15,  1, 2, 5, 11, 0));
                            }
                            if((myPlane.fireTimer % 2 == 0) && !dronesActive) {
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x - 14, myPlane.y + 15, 0, -20,  1,   3, 14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x + myPlane.boxWidth, myPlane.y + 15, 0, -20,  1, 3, 14, 14, 3, 0));
                            }
                            myPlane.fireTimer++;
                            if(myPlane.fireTimer == 100) myPlane.fireTimer = 0;
                            break;
                        }
                        //beam
                        case 9: {
                            // The beam is six segments stacked 13 px apart, reaching 65 px above
                            // the first. Every segment after the first is taller than the one
                            // before (13, 13, 26, 39, 52, 65).
                            if(myPlane.fireTimer % 5 == 0) {
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12),  0, -25,  1, 1, 5, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12 - 13),  0, -25,  1, 1, 5, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12 - 26),  0, -25,  1, 1, 5, 26, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12 - 39),  0, -25,  1, 1, 5, 39, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12 - 52),  0, -25,  1, 1, 5, 52, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12 - 65),  0, -25,  1, 1, 5, 65, 0));

                            }
                            myPlane.fireTimer++;
                            if(myPlane.fireTimer == 100) myPlane.fireTimer = 0;
                            break;
                        }
                        case 10: {
                            if(myPlane.fireTimer % 5 == 0) {
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12),  0, -25,  1, 2, 10, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12 - 13),  0, -25,  1, 2, 10, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12 - 26),  0, -25,  1, 2, 10, 26, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12 - 39),  0, -25,  1, 2, 10, 39, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12 - 52),  0, -25,  1, 2, 10, 52, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12 - 65),  0, -25,  1, 2, 10, 65, 0));
                            }
                            if((myPlane.fireTimer % 10 == 0) && !dronesActive) {
                                bulletPlanes.addElement(new Plane (1, 315,  (myPlane.x - 16), (myPlane.y + 12),  -5, -10,  1,   2,   14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane (1, 315,   (myPlane.x + myPlane.boxWidth), (myPlane.y + 12),  5, -10,  1,   2,   14, 14, 3, 0));
                            }
                            myPlane.fireTimer++;
                            if(myPlane.fireTimer == 100) myPlane.fireTimer = 0;
                            break;
                        }
                        case 11: {
                            if(myPlane.fireTimer % 5 == 0) {
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12),  0, -25,  1, 3, 15, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12 - 13),  0, -25,  1, 3, 15, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12 - 26),  0, -25,  1, 3, 15, 26, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12 - 39),  0, -25,  1, 3, 15, 39, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12 - 52),  0, -25,  1, 3, 15, 52, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12 - 65),  0, -25,  1, 3, 15, 65, 0));
                            }
                            if((myPlane.fireTimer % 8 == 0) && !dronesActive) {
                                bulletPlanes.addElement(new Plane (1, 315,  (myPlane.x - 16), (myPlane.y + 10),  -5, -12,  1,   2,   14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane (1, 315,   (myPlane.x + myPlane.boxWidth), (myPlane.y + 12),  5, -10,  1,   2,   14, 14, 3, 0));
                            }
                            myPlane.fireTimer++;
                            if(myPlane.fireTimer == 100) myPlane.fireTimer = 0;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the bomb and the laser to the enemies, the enemy missiles and the enemy bullets.
     */
    public void applyBombAndLaser() {
        // collision evaluations
        for (int i = 0; i < enemies.size(); i++) {
            // Elements are changed in place and never removed here, so walking by index against
            // size() stays valid.
            Plane e = enemies.elementAt(i);
            // A target is in the blast when at least half its width is on screen and its y lies
            // between 0 and height. With boxWidth 40 on a 240-wide screen, x must be above -20 and at
            // most 220. Targets outside this area fall through to the laser test even while the
            // bomb is active.
            if (bombActive && // bomb explosion effect
                    e.x > -(e.boxWidth >> 1) && e.x + (e.boxWidth >> 1) <= width && e.y >= 0 && e.y <= height) {
                // Bomb damage lands only on the tick where lightTimer is 2, not on every tick of
                // the bomb. Frames outside 121-125 take no bomb damage and also skip the laser
                // while inside the blast area.
                if (e.frame >= 121 && e.frame <= 125 && lightTimer == 2)
                    e.hp -= 150;
            } else {
                // Frame 506 and anything with y below 0 are never hit by the laser. The beam runs
                // from 320 above the player's bottom edge to 10 below it. Its left edge moves
                // right by half of laserOffset while its width shrinks by all of it, so the
                // centre stays near myPlane.x + 10. laserOffset 0 gives a left edge at x - 10 and width
                // 41; laserOffset 20 gives x and width 21.
                if (laserActive && e.frame != 506 && e.y >= 0) {
                    // laser collision check
                    if (rectsOverlap(
                            e.x, e.y, e.boxWidth, e.boxHeight,
                            (laserOffset >> 1) + myPlane.x - 10,
                            myPlane.y + myPlane.boxHeight - 320,
                            41 - laserOffset, 330
                    )) {
                        e.hp -= 15;
                    }
                }
            }
        }

        for (int i = 0; i < groundPlanes.size(); i++) {
            Plane e = groundPlanes.elementAt(i);
            if (bombActive && // bomb explosion effect
                    e.x > -(e.boxWidth >> 1) && e.x + (e.boxWidth >> 1) <= width && e.y >= 0 && e.y <= height) {
                if (e.typeId == 1) {
                    if (lightTimer == 2)
                        e.hp -= 150;
                } else if (e.typeId == 2)
                    e.hp = 0;
            } else {
                // Frame 196 needs y strictly above 0; every other frame needs y of 0 or more.
                if (laserActive && ((e.y > 0 && e.frame == 196) || e.frame != 196) && e.y >= 0) {
                    // laser collision check
                    if (rectsOverlap(
                            e.x, e.y, e.boxWidth, e.boxHeight,
                            (laserOffset >> 1) + myPlane.x - 10,
                            myPlane.y + myPlane.boxHeight - 320,
                            41 - laserOffset, 330
                    )) {
                        // Type 1 wears down by 15 per tick of overlap; type 2 stops on first
                        // contact.
                        if (e.typeId == 1)
                            e.hp -= 15;
                        else if (e.typeId == 2)
                            e.hp = 0;

                        // This is tested after the decrement, so laserOnTarget is set only while a hit type 1
                        // missile in frames 170-197 still has hp left.
                        if (e.hp > 0 && e.typeId == 1 && e.frame >= 170 && e.frame <= 197)
                            laserOnTarget = true;
                    }
                }
            }

        }

        for (int i = 0; i < enemyBullets.size(); i++) {
            Plane e = enemyBullets.elementAt(i);
            // Bullets need no on-screen test. While the bomb is active and lightTimer is 1 or
            // more, every type 1 bullet stops, and the laser is not checked.
            if (bombActive && lightTimer >= 1) {
                if (e.typeId == 1)
                    e.hp = 0;
            } else {
                // Bullets meet a shorter beam, from 210 above the player's bottom edge to 10 below
                // it, with the same width rule.
                if (laserActive) {
                    // laser collision check
                    if (rectsOverlap(
                            e.x, e.y, e.boxWidth, e.boxHeight,
                            (laserOffset >> 1) + myPlane.x - 10,
                            myPlane.y + myPlane.boxHeight - 210,
                            41 - laserOffset, 220
                    )) {
                        if (e.typeId == 1)
                            e.hp = 0;
                    }
                }
            }
        }

    }

    public void enemyFire(Plane fighter) {
        // Configure shot parameters via difficulty level:
        // difficulty must be 0, 1 or 2. Any other value keeps the previous call's settings,
        // and the modulo tests below need shotCooldown to be non-zero, which it is only after
        // a valid level has been seen. Higher levels give faster bullets, a narrower fireAngle
        // and a shorter cooldown.
        if (difficulty == 0) {
            projectileSpeed = 6;
            fireAngle = 15;
            enemyFireDuration = 3;
            shotCooldown = 30;
        } else if (difficulty == 1) {
            projectileSpeed = 8;
            fireAngle = 12;
            enemyFireDuration = 2;
            shotCooldown = 25;
        } else if (difficulty == 2) {
            projectileSpeed = 10;
            fireAngle = 10;
            enemyFireDuration = 1;
            shotCooldown = 20;
        }

        // Only frames 121-125 fire. Other frames, and any unit with pattern 0, never advance
        // fireTimer.
        switch (fighter.frame) {
            case 121: case 122: case 123: // air units
                if (fighter.firePattern != 0) {
                    // Frames 121 and 122 wait for counter 3 and skip fireTimer 0. Frame 123 has
                    // neither guard; it waits until its y exceeds its own height.
                    if (fighter.firePattern == 1) { // single shot
                        // The aim runs from the fighter's centre, 5 above its bottom, to the
                        // player's centre. With the player at (100,200), boxWidth 20 and boxHeight 30,
                        // and the fighter at (60,40), boxWidth 40 and boxHeight 30: dx = 110 - 80 = 30
                        // and dy = 215 - 65 = 150.
                        if ((fighter.frame == 121 || fighter.frame == 122)
                                && (fighter.fireTimer % shotCooldown == 0 && fighter.fireTimer != 0 && fighter.counter >= 3)
                                || (fighter.frame == 123 && (fighter.fireTimer % shotCooldown == 0 && fighter.y > fighter.boxHeight))) {
                            // aim at player
                            setVelocityFromAngle(fighter, projectileSpeed,
                                    myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth >> 1), (myPlane.y + (myPlane.boxHeight >> 1) - fighter.y
                                    - fighter.boxHeight + 5), 0, 1);
                            // The constructor reads fighter.width and fighter.height in the
                            // slots where the scatter shots pass explicit x and y steps, so each
                            // setVelocityFromAngle call must stay directly before the bullet that
                            // reads them.
                            enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth >> 1), fighter.y + fighter.boxHeight - 10,
                                    fighter.width, fighter.height, 1, 3, 6, 6, 0));
                        }
                    } else if (fighter.firePattern == 2) { // double shot
                        // Unlike pattern 1, frames 121 and 122 here also fire at fireTimer 0.
                        if (((fighter.frame == 121 || fighter.frame == 122) && (fighter.fireTimer % shotCooldown == 0 && fighter.counter >= 3))
                                || (fighter.frame == 123 && (fighter.fireTimer % shotCooldown == 0 && fighter.y > fighter.boxHeight))) {
                            // The first bullet is aimed from the fighter's left edge plus 2. A
                            // second bullet, turned by +20 or -20, is added only when side is 0 or
                            // 1.
                            int side = randomInt(2);
                            // aimed shot
                            setVelocityFromAngle(fighter, projectileSpeed,
                                    myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (2), (myPlane.y + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + 5), 0, 1);
                            enemyBullets
                                    .addElement(new Plane(1, 400, fighter.x + 2, fighter.y + fighter.boxHeight - 10, fighter.width, fighter.height, 1, 3, 6, 6, 0));
                            // flanking shot on a random side
                            if (side == 0) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth >> 1) - 2,
                                        myPlane.y + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + 5, 20, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth >> 1) + 2, fighter.y + fighter.boxHeight - 10, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                            } else if (side == 1) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth >> 1) - 2, myPlane.y + (myPlane.boxHeight >> 1) - fighter.y
                                        - fighter.boxHeight + 5, -20, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth >> 1) + 2, fighter.y + fighter.boxHeight - 10, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                            }
                        }

                    } else if (fighter.firePattern == 3) { // scatter shot
                        // Frame 122 also holds fire until the player is below its bottom edge.
                        if ((fighter.frame == 122 && (fighter.fireTimer % shotCooldown == 0 && fighter.fireTimer != 0 && fighter.counter >= 2) && myPlane.y > fighter.y
                                + fighter.boxHeight)
                                || (fighter.frame == 121 && (fighter.fireTimer % shotCooldown == 0 && fighter.fireTimer != 0 && fighter.counter >= 3))
                                || (fighter.frame == 123 && (fighter.fireTimer % shotCooldown == 0 && fighter.fireTimer != 0 && fighter.y > fighter.boxHeight))) {
                            // Scatter bullets carry fixed steps instead of an aim. Within one
                            // width of the player they fan -3, 0, 3 at full speed. Side fans trade
                            // speed for drift: at speed 6 the left fan steps (-4,3), (-3,4),
                            // (-2,5), and the right fan mirrors it.
                            if (Math.abs(myPlane.x - fighter.x) <= fighter.boxWidth) {
                                // spread straight down
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.boxWidth >> 1) - 3, fighter.y + fighter.boxHeight - 10, -3, projectileSpeed,
                                        1, 3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.boxWidth >> 1) - 3, fighter.y + fighter.boxHeight - 5, 0, projectileSpeed, 1,
                                        3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.boxWidth >> 1) - 3, fighter.y + fighter.boxHeight - 10, 3, projectileSpeed, 1,
                                        3, 8, 8, 0));
                            } else if (myPlane.x < fighter.x) {
                                // spread toward the left
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.boxWidth >> 1) - 3, fighter.y + fighter.boxHeight - 10, -4, projectileSpeed - 3,
                                        1, 3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.boxWidth >> 1) - 3, fighter.y + fighter.boxHeight - 10, -3, projectileSpeed - 2,
                                        1, 3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.boxWidth >> 1) - 3, fighter.y + fighter.boxHeight - 10, -2, projectileSpeed - 1,
                                        1, 3, 8, 8, 0));
                            } else {
                                // spread toward the right
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.boxWidth >> 1) - 3, fighter.y + fighter.boxHeight - 10, 4, projectileSpeed - 3, 1,
                                        3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.boxWidth >> 1) - 3, fighter.y + fighter.boxHeight - 10, 3, projectileSpeed - 2, 1,
                                        3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.boxWidth >> 1) - 3, fighter.y + fighter.boxHeight - 10, 2, projectileSpeed - 1, 1,
                                        3, 8, 8, 0));
                            }
                        }

                    } else if (fighter.frame == 122 && fighter.firePattern == 4) { // dual missiles
                        // Patterns 4 and 5 launch only for frame 122. Other air frames with these
                        // patterns still advance fireTimer.
                        if ((fighter.fireTimer % shotCooldown == 0 && fighter.fireTimer != 0 && fighter.counter >= 2)) {
                            groundPlanes.addElement(new Plane(2, 301, fighter.x - 2, fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                            groundPlanes.addElement(new Plane(2, 301, fighter.x + (14 - 6), fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                        }
                    } else if (fighter.frame == 122 && fighter.firePattern == 5) { // dual missiles burst
                        if ((fighter.fireTimer % shotCooldown == 0 && fighter.fireTimer != 0 && fighter.counter >= 2)) {
                            groundPlanes.addElement(new Plane(2, 301, fighter.x - 2, fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                            groundPlanes.addElement(new Plane(2, 301, fighter.x + (14 - 6), fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                        }
                        // The follow-up pair comes 4 ticks after each main pair. It is skipped at
                        // fireTimer 4 because the main pair at 0 is skipped too, and it relies on
                        // shotCooldown being above 4, as all three levels give.
                        if ((fighter.fireTimer % shotCooldown == 4 && fighter.fireTimer != 4 && fighter.counter >= 2)) {
                            groundPlanes.addElement(new Plane(2, 301, fighter.x - 2, fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                            groundPlanes.addElement(new Plane(2, 301, fighter.x + (14 - 6), fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                        }
                    }

                    fighter.fireTimer += 1;
                    // Where a branch also requires fireTimer != 0, the wrap to 0 costs one shot:
                    // cooldown 30 fires at 30, 60 and 90, then waits 40 ticks; cooldown 25 fires
                    // at 25, 50 and 75, then waits 50.
                    if (fighter.fireTimer == 100)
                        fighter.fireTimer = 0;
                }
                break;
            case 124: case 125: // ground units
                if (fighter.firePattern != 0) {
                    if (fighter.firePattern == 1) { // 1-way
                        // Ground guns fire only while x lies between boxWidth and width - boxWidth, and
                        // never at fireTimer 0.
                        if ((fighter.fireTimer % shotCooldown == 0 && fighter.fireTimer != 0) && ((fighter.x >= fighter.boxWidth) && fighter.x <= width - fighter.boxWidth)) {
                            // The launch point depends on the player's side. Within one width,
                            // bullets leave from the centre; to the left, from x + 2; to the
                            // right, from the right edge minus 2, 4 lower, with dy offset by 3
                            // instead of 5.
                            if (Math.abs(myPlane.x - fighter.x) <= fighter.boxWidth) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth >> 1) + 2, myPlane.y + (myPlane.boxHeight >> 1) - fighter.y
                                        - fighter.boxHeight + 5, 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth >> 1) - 2, fighter.y + fighter.boxHeight - 10, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                            } else if (myPlane.x < fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (2), (myPlane.y + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + 5), 0, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.boxHeight - 10, fighter.width, fighter.height, 1, 3, 6, 6,
                                                0));
                            } else if (myPlane.x > fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - fighter.boxWidth + 2, myPlane.y + (myPlane.boxHeight >> 1) - fighter.y
                                        - fighter.boxHeight + (25 - 22), 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth) - 2, fighter.y + fighter.boxHeight - 6, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                            }
                        }
                    } else if (fighter.firePattern == 2) { // double shot
                        if ((fighter.fireTimer % shotCooldown == 0 && fighter.fireTimer != 0) && ((fighter.x >= fighter.boxWidth) && fighter.x <= width - fighter.boxWidth)) {
                            if (Math.abs(myPlane.x - fighter.x) <= fighter.boxWidth) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth >> 1) + 2, myPlane.y + (myPlane.boxHeight >> 1) - fighter.y
                                        - fighter.boxHeight + 5, 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth >> 1) - 2, fighter.y + fighter.boxHeight - 10, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                                // The second shot is turned by fireAngle. On the right-hand side
                                // the sign flips to -fireAngle.
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth >> 1) + 2, myPlane.y
                                        + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + 5, fireAngle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth >> 1) - 2, fighter.y + fighter.boxHeight - 10, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                            } else if (myPlane.x < fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (2), (myPlane.y + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + 5), 0, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.boxHeight - 10, fighter.width, fighter.height, 1, 3, 6, 6,
                                                0));
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (2), (myPlane.y + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + 5), fireAngle, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.boxHeight - 10, fighter.width, fighter.height, 1, 3, 6, 6,
                                                0));
                            } else if (myPlane.x > fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - fighter.boxWidth + 2, myPlane.y + (myPlane.boxHeight >> 1) - fighter.y
                                        - fighter.boxHeight + (25 - 22), 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth) - 2, fighter.y + fighter.boxHeight - 6, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth) + 2, myPlane.y
                                        + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + (25 - 22), -fireAngle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth) - 2, fighter.y + fighter.boxHeight - 6, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                            }
                        }
                    } else if (fighter.firePattern == 3) { // volley forward
                        if ((fighter.fireTimer % shotCooldown == 0 && fighter.fireTimer != 0) && ((fighter.x >= fighter.boxWidth) && fighter.x <= width - fighter.boxWidth)) {
                            if (Math.abs(myPlane.x - fighter.x) <= fighter.boxWidth) {
                                // Three shots go straight at the player and turned by +fireAngle
                                // and -fireAngle, so the fan narrows from 15 to 10 as difficulty
                                // rises.
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth >> 1) + 2, myPlane.y + (myPlane.boxHeight >> 1) - fighter.y
                                        - fighter.boxHeight + 5, 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth >> 1) - 2, fighter.y + fighter.boxHeight - 10, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth >> 1) + 2, myPlane.y
                                        + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + 5, fireAngle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth >> 1) - 2, fighter.y + fighter.boxHeight - 10, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth >> 1) + 2, myPlane.y
                                        + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + 5, -fireAngle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth >> 1) - 2, fighter.y + fighter.boxHeight - 10, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                            } else if (myPlane.x < fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (2), (myPlane.y + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + 5), 0, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.boxHeight - 10, fighter.width, fighter.height, 1, 3, 6, 6,
                                                0));
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (2), (myPlane.y + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + 5), fireAngle, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.boxHeight - 10, fighter.width, fighter.height, 1, 3, 6, 6,
                                                0));
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (2), (myPlane.y + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + 5), -fireAngle, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.boxHeight - 10, fighter.width, fighter.height, 1, 3, 6, 6,
                                                0));
                            } else if (myPlane.x > fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - fighter.boxWidth + 2, myPlane.y + (myPlane.boxHeight >> 1) - fighter.y
                                        - fighter.boxHeight + (25 - 22), 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth) - 2, fighter.y + fighter.boxHeight - 6, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth) + 2, myPlane.y
                                        + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + (25 - 22), fireAngle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth) - 2, fighter.y + fighter.boxHeight - 6, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.boxWidth >> 1) - fighter.x - (fighter.boxWidth) + 2, myPlane.y
                                        + (myPlane.boxHeight >> 1) - fighter.y - fighter.boxHeight + (25 - 22), -fireAngle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.boxWidth) - 2, fighter.y + fighter.boxHeight - 6, fighter.width,
                                        fighter.height, 1, 3, 6, 6, 0));
                            }
                        }
                    } else if (fighter.firePattern == 4 || fighter.firePattern == 5) { // dual launch
                        // Pattern 4 fires on every multiple of shotCooldown, including 0. Pattern
                        // 5 adds a second pair 3 ticks later. && binds before ||, so each pattern
                        // keeps its own timer test.
                        if (fighter.firePattern == 4 && (fighter.fireTimer % shotCooldown == 0)
                                || ((fighter.firePattern == 5) && (fighter.fireTimer % shotCooldown == 0 || fighter.fireTimer % shotCooldown == 3))) {
                            if ((fighter.x >= fighter.boxWidth) && fighter.x <= width - fighter.boxWidth) {
                                // Each pair is 10 apart: x and x + 10 when centred, x - 2 and x +
                                // 8 when leaning left, and the right edge -5 and +5 when leaning
                                // right.
                                if (Math.abs(myPlane.x - fighter.x) <= fighter.boxWidth) {
                                    // center launch
                                    groundPlanes.addElement(new Plane(2, 301, fighter.x, fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                                    groundPlanes.addElement(new Plane(2, 301, fighter.x + 10, fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                                } else if (myPlane.x < fighter.x) {
                                    // lean left
                                    groundPlanes.addElement(new Plane(2, 301, fighter.x - 2, fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                                    groundPlanes.addElement(new Plane(2, 301, fighter.x + 8, fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                                } else if (myPlane.x > fighter.x) {
                                    // lean right
                                    groundPlanes.addElement(new Plane(2, 301, fighter.x + fighter.boxWidth - 5, fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                                    groundPlanes.addElement(new Plane(2, 301, fighter.x + fighter.boxWidth + 5, fighter.y + fighter.boxHeight - 10, 0, 0, 1, 3, 14, 14, 0));
                                }
                            }
                        }

                    }

                    fighter.fireTimer += 1;
                    if (fighter.fireTimer == 100)
                        fighter.fireTimer = 0;

                }
                break;
        }

    }

	/**
	 * Handles enemy shooting logic based on plane type, phase, and difficulty.
	 * Appends new shots to enemyBullets and groundPlanes and advances each plane's tick
	 * (fireTimer) and, for bosses, its phase (firePattern).
	 */
	public void updatePlaneShooting(Plane p) {
		// Shooting parameters depend on the difficulty:
		// Only difficulties 0, 1 and 2 set these values; any other value leaves whatever the
		// fields already hold. Every "% fireInterval" below needs fireInterval to be nonzero.
		// Higher difficulty gives faster bullets, a narrower spread and a shorter interval.
		if (difficulty == 0) {
			bulletSpeed = 5;
			spreadAngle = 15;
			burstCount = 3;
			fireInterval = 30;
		} else if (difficulty == 1) {
			bulletSpeed = 6;
			spreadAngle = 12;
			burstCount = 2;
			fireInterval = 25;
		} else if (difficulty == 2) {
			bulletSpeed = 8;
			spreadAngle = 10;
			burstCount = 1;
			fireInterval = 20;
		}

		// Frames not listed get no shots and no tick change. Every case resets p.fireTimer to 0 on
		// reaching 100.
		switch (p.frame) {
			case 151:
			case 152:
			case 154:
			case 155:
			case 156:
			case 157:
			case 160:
			case 161:
				// Normal enemy plane shooting
				if (p.fireTimer % fireInterval == 1) {
					// This is the gap from the shooter's centre to the player's centre, with boxWidth
					// >> 1 as half the horizontal extent. If the player has x 100 and boxWidth 20
					// (centre 110) and the shooter has x 60 and boxWidth 30 (centre 75), aimDx is 35.
					// aimDy runs from 5 above the shooter's bottom edge to the player's vertical
					// middle.
					aimDx = myPlane.x + (myPlane.boxWidth >> 1) - p.x - (p.boxWidth >> 1);
					aimDy = myPlane.y + (myPlane.boxHeight >> 1) - p.y - p.boxHeight + 5;

					if (p.firePattern == 0) {
						break;
					}
					// Basic aimed bullet
					if (p.firePattern == 1) {
						// Each bullet takes p.width and p.height as its velocity, as they
						// stand right after the setVelocityFromAngle call on p above it. Keep
						// every call directly before its own addElement, or a bullet picks up the
						// angle meant for its neighbour.
						setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, 0, 1);
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
					} else if (p.firePattern == 2) {
						// Aimed bullet with random spread (left/right)
						int side = randomInt(2);
						// Every volley keeps the straight aimed shot. The extra shot goes a fixed
						// 30 to one side, not spreadAngle, and the side is picked per volley.
						setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, 0, 1);
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
						if (side == 0) {
							setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, 30, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
						} else if (side == 1) {
							setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, -30, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
						}
					} else if (p.firePattern == 3) {
						// Dual side shots, except types 154 and 155
						if (p.frame != 154 && p.frame != 155) {
							// There is no centre shot here. The two shots straddle the aim line by
							// spreadAngle, 15 at difficulty 0 down to 10 at difficulty 2.
							setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, -spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
						}
					} else if (p.firePattern == 4) {
						// Three-shot aimed fan
						setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, 0, 1);
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
						// The outer shots sit at spreadAngle + 10, which is 25, 22 or 20 by
						// difficulty.
						setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, spreadAngle + 10, 1);
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
						setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, -spreadAngle - 10, 1);
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
					}
				}

				// Downward spread from types 154 and 155 when the player is below
				if (p.frame == 154 || p.frame == 155) {
					// This test sits outside the aiming block, so in phase 3 these frames fire
					// this fan instead of the side shots. The fan needs the player at or below the
					// shooter's top edge. At speed 5 the velocities are (-3,8), (3,8), (-1,6),
					// (1,6) and (0,4).
					if (p.firePattern == 3 && myPlane.y >= p.y && p.fireTimer % fireInterval == 1) {
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, -3, bulletSpeed + 3, 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, 3, bulletSpeed + 3, 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, -1, bulletSpeed + 1, 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, 1, bulletSpeed + 1, 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 10, 0, bulletSpeed - 1, 1, 3, 6, 6, 0));
					}
				}

				// Increment tick within screen bounds
				if (p.x > 0 && p.x + p.boxWidth < width && p.y > 0 && p.y + p.boxHeight < height) {
					p.fireTimer++;
				}
				// Tick wraps at 100. Intervals of 20 and 25 divide that evenly but 30 does not. At
				// difficulty 0 the remainder-1 shots fall on ticks 1, 31, 61 and 91, and the next
				// comes only 10 ticks later at 1 again.
				if (p.fireTimer == 100) p.fireTimer = 0;
				break;

			// ----------- Bullet and missile enemy planes --------
			case 158:
			case 159:
			case 162:
			case 163:
				// Unlike frames 151 to 161, these advance tick whenever phase is nonzero, on
				// screen or not.
				if (p.firePattern != 0) {
					// Fires only while originX and originY are both 0. The five-bullet fan is spread
					// over three consecutive ticks. At speed 5 it is (-3,6) and (3,6) at remainder
					// 0, (-1,5) and (1,5) at 1, and (0,5) at 2.
					if (p.firePattern == 1 && p.originX == 0 && p.originY == 0) {
						if (p.fireTimer % fireInterval == 0) {
							enemyBullets.addElement(new Plane(1, 401, p.x + (p.boxWidth >> 1) - 2, p.y + p.boxHeight - 10, -3, bulletSpeed + 1, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 401, p.x + (p.boxWidth >> 1) - 2, p.y + p.boxHeight - 10, 3, bulletSpeed + 1, 1, 3, 6, 6, 0));
						} else if (p.fireTimer % fireInterval == 1) {
							enemyBullets.addElement(new Plane(1, 401, p.x + (p.boxWidth >> 1) - 2, p.y + p.boxHeight - 10, -1, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 401, p.x + (p.boxWidth >> 1) - 2, p.y + p.boxHeight - 10, 1, bulletSpeed, 1, 3, 6, 6, 0));
						} else if (p.fireTimer % fireInterval == 2) {
							enemyBullets.addElement(new Plane(1, 401, p.x + (p.boxWidth >> 1) - 2, p.y + p.boxHeight - 10, 0, bulletSpeed, 1, 3, 6, 6, 0));
						}
					} else if (p.firePattern == 2) {
						if (p.fireTimer % fireInterval == 0) {
							// Two missiles 10 apart at the shooter's vertical middle, built with
							// 0, 0 where bullets take their velocity. Phase 3 adds a second pair 3
							// ticks later.
							groundPlanes.addElement(new Plane(2, 301, p.x, p.y + (p.boxHeight >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
							groundPlanes.addElement(new Plane(2, 301, p.x + 10, p.y + (p.boxHeight >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
						}
					} else if (p.firePattern == 3) {
						if (p.fireTimer % fireInterval == 0) {
							groundPlanes.addElement(new Plane(2, 301, p.x, p.y + (p.boxHeight >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
							groundPlanes.addElement(new Plane(2, 301, p.x + 10, p.y + (p.boxHeight >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
						}
						if (p.fireTimer % fireInterval == 3) {
							groundPlanes.addElement(new Plane(2, 301, p.x, p.y + (p.boxHeight >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
							groundPlanes.addElement(new Plane(2, 301, p.x + 10, p.y + (p.boxHeight >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
						}
					}
					p.fireTimer++;
					if (p.fireTimer == 100) p.fireTimer = 0;
				}
				break;

			// ----------- Aimed shooter --------
			case 164:
				if (p.firePattern != 0) {
					// Shoots only once counter is at least 4 and finalPhaseDone is false. It aims
					// with plain bulletSpeed, where frames 151 to 161 use 1 + bulletSpeed. It
					// computes its aim inline and leaves aimDx and aimDy untouched.
					if (p.firePattern == 1 && p.counter >= 4 && !finalPhaseDone) {
						if (p.fireTimer % fireInterval == 0) {
							setVelocityFromAngle(p, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - p.x - (p.boxWidth >> 1), myPlane.y + (myPlane.boxHeight >> 1) - p.y - p.boxHeight + 5, 0, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 2, p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
						}
					} else if (p.firePattern == 2 && p.counter >= 4 && !finalPhaseDone) {
						if (p.fireTimer % fireInterval == 0) {
							setVelocityFromAngle(p, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - p.x - (p.boxWidth >> 1), myPlane.y + (myPlane.boxHeight >> 1) - p.y - p.boxHeight + 5, -spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 2, p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - p.x - (p.boxWidth >> 1), myPlane.y + (myPlane.boxHeight >> 1) - p.y - p.boxHeight + 5, spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 2, p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
						}
					}
					p.fireTimer++;
					if (p.fireTimer == 100) p.fireTimer = 0;
				}
				break;

			// ----------- Boss type 170, six phases --------
			case 170:
				// Fires and ticks only while p.y > 0; otherwise the tick stays frozen.
				if (p.y > 0) {
					// The phase advances at ticks 30, 60 and 90 but not at the wrap to 0. Two
					// phases last 30 ticks, and the one entered at 90 lasts 40 (90..99, then
					// 0..29). Values from 7 up restart at 1, so phase 0, which fires nothing, is
					// left at the first advance and never re-entered here.
					if (p.fireTimer != 0 && p.fireTimer % 30 == 0) p.firePattern++;
					if (p.firePattern >= 7) p.firePattern = 1;

					// Update aim
					if (p.fireTimer % fireInterval == 0) {
						aimDx = myPlane.x + (myPlane.boxWidth >> 1) - p.x - (p.boxWidth >> 1);
						aimDy = myPlane.y + (myPlane.boxHeight >> 1) - p.y - p.boxHeight + 7;
					}

					if (p.firePattern == 1) {
						if (p.fireTimer % fireInterval == 0) {
							// Two straight-down shots, 10 apart.
							enemyBullets.addElement(new Plane(1, 400, p.x + 4, p.y + p.boxHeight - 14, 0, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 14, p.y + p.boxHeight - 14, 0, bulletSpeed, 1, 3, 6, 6, 0));
						}
					} else if (p.firePattern == 2) {
						if (p.fireTimer % fireInterval == 0) {
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, -spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 14, p.width, p.height, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 14, p.width, p.height, 1, 3, 6, 6, 0));
						}
					} else if (p.firePattern == 3) {
						// Fan of 3 aimed bullets
						if (p.fireTimer % fireInterval == 0) {
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, 0, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 14, p.width, p.height, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 14, p.width, p.height, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, -spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 14, p.width, p.height, 1, 3, 6, 6, 0));
						}
					} else if (p.firePattern == 4) {
						// Spread toward the side the player is on
						if (p.fireTimer % fireInterval == 0) {
							// Three-way choice. If the player is within p.boxHeight vertically, shots
							// go sideways toward the player's side. Otherwise, if the player is
							// within p.boxWidth horizontally, a downward fan is fired. Otherwise a
							// diagonal fan goes toward the player's side. The tests compare p.x
							// with myPlane.x, not centres. At speed 6 the diagonal fan is (-5,3),
							// (-4,4), (-3,5), (-2,6); at speed 5 its first shot is (-5,2).
							if (Math.abs(myPlane.y - p.y) <= p.boxHeight) {
								if (myPlane.x < p.x) {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 18, -bulletSpeed, -3, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 5, p.y + p.boxHeight - 18, -bulletSpeed, -1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 5, p.y + p.boxHeight - 18, -bulletSpeed, 1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 18, -bulletSpeed, 3, 1, 3, 8, 8, 0));
								} else {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 18, bulletSpeed, -3, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) + 5, p.y + p.boxHeight - 18, bulletSpeed, -1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) + 5, p.y + p.boxHeight - 18, bulletSpeed, 1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 18, bulletSpeed, 3, 1, 3, 8, 8, 0));
								}
							} else if (Math.abs(myPlane.x - p.x) <= p.boxWidth) {
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, -3, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 13, -1, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 13, 1, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, 3, bulletSpeed, 1, 3, 8, 8, 0));
							} else {
								if (myPlane.x < p.x) {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, -2, bulletSpeed, 1, 3, 8, 8, 0));
								} else {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, 2, bulletSpeed, 1, 3, 8, 8, 0));
								}
							}
						}
					} else if (p.firePattern == 5) {
						// Twin missiles
						if (p.fireTimer % fireInterval == 0) {
							groundPlanes.addElement(new Plane(2, 301, p.x, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							groundPlanes.addElement(new Plane(2, 301, p.x + 10, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
					} else if (p.firePattern == 6) {
						// Two pairs of missiles, the second a few ticks later
						if (p.fireTimer % fireInterval == 0) {
							groundPlanes.addElement(new Plane(2, 301, p.x, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							groundPlanes.addElement(new Plane(2, 301, p.x + 10, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
						if (p.fireTimer % fireInterval == 3) {
							groundPlanes.addElement(new Plane(2, 301, p.x, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							groundPlanes.addElement(new Plane(2, 301, p.x + 10, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
					}
					p.fireTimer++;
					if (p.fireTimer == 100) p.fireTimer = 0;
				}
				break;

			// ----------- Boss type 171, four phases --------
			case 171:
				if (p.y > 0) {
					// Same timing as boss 170: advances at 30, 60 and 90, and the phase entered at
					// 90 lasts 40 ticks. Values from 5 up restart at 1.
					if (p.fireTimer != 0 && p.fireTimer % 30 == 0) p.firePattern++;
					if (p.firePattern >= 5) p.firePattern = 1;

					// === Phase 1: Five-way burst, three times per interval ===
					if (p.firePattern == 1) {
						if (p.fireTimer % fireInterval == 0 || p.fireTimer % fireInterval == 3 || p.fireTimer % fireInterval == 6) {
							// Fires only while stationary. Remainders 0, 3 and 6 give three bursts
							// of five, 15 bullets per interval. At speed 8 the five are (0,8),
							// (-8,6), (-7,-8), (7,-8) and (8,6); two of them go upward.
							if (p.originX == 0 && p.originY == 0) {
								enemyBullets.addElement(new Plane(1, 404, p.x + 10, p.y + p.boxHeight - 18, 0, bulletSpeed    ,  1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 404, p.x + 10, p.y + p.boxHeight - 18, -bulletSpeed    , bulletSpeed-2,  1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 404, p.x + 10, p.y + p.boxHeight - 18, -(bulletSpeed-1) , -bulletSpeed,  1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 404, p.x + 10, p.y + p.boxHeight - 18, bulletSpeed-1 , -bulletSpeed,  1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 404, p.x + 10, p.y + p.boxHeight - 18, bulletSpeed     ,  bulletSpeed-2,  1, 3, 8, 8, 0));
							}
						}
					}
					// === Phase 2: Spread toward the side the player is on ===
					else if (p.firePattern == 2) {
						if (p.fireTimer % fireInterval == 0) {
							if (Math.abs(myPlane.y - p.y) <= p.boxHeight) {
								// Same three-way choice as boss 170 phase 4, with five bullets per
								// fan and a flat centre shot 8 further out.
								if (myPlane.x < p.x) {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 18, -bulletSpeed, -4, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 5, p.y + p.boxHeight - 18, -bulletSpeed, -2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 8, p.y + p.boxHeight - 18, -bulletSpeed, 0, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 5, p.y + p.boxHeight - 18, -bulletSpeed, 2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 18, -bulletSpeed, 4, 1, 3, 8, 8, 0));
								} else {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 18, bulletSpeed, -4, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) + 5, p.y + p.boxHeight - 18, bulletSpeed, -2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) + 8, p.y + p.boxHeight - 18, bulletSpeed, 0, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) + 5, p.y + p.boxHeight - 18, bulletSpeed, 2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 18, bulletSpeed, 4, 1, 3, 8, 8, 0));
								}
							} else if (Math.abs(myPlane.x - p.x) <= p.boxWidth) {
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, -4, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 13, -2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 8, 0, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 13, 2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, 4, bulletSpeed, 1, 3, 8, 8, 0));
							} else if (myPlane.x < p.x) {
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, -2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, -1, bulletSpeed + 1, 1, 3, 8, 8, 0));
							} else {
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, 2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 18, 1, bulletSpeed + 1, 1, 3, 8, 8, 0));
							}
						}
					}
					// === Phase 3: Rapid twin aimed shots ===
					else if (p.firePattern == 3) {
						// This cadence is a fixed 5 ticks, independent of difficulty. Both bullets
						// share the velocity of the single call. That gives 6 volleys in a 30-tick
						// phase and 8 in the 40-tick one.
						if (p.fireTimer % 5 == 0) {
							setVelocityFromAngle(p, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - p.x - (p.boxWidth >> 1), myPlane.y + (myPlane.boxHeight >> 1) - p.y - p.boxHeight + 5, 0, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + 6, p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
						}
					}
					// === Phase 4: Twin missiles ===
					else if (p.firePattern == 4) {
						if (p.fireTimer % fireInterval == 0) {
							groundPlanes.addElement(new Plane(2, 301, p.x, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							groundPlanes.addElement(new Plane(2, 301, p.x + 10, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
						if (p.fireTimer % fireInterval == 3) {
							groundPlanes.addElement(new Plane(2, 301, p.x, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							groundPlanes.addElement(new Plane(2, 301, p.x + 10, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
					}
					p.fireTimer++;
					if (p.fireTimer == 100) p.fireTimer = 0;
				}
				break;

			// ----------- Boss type 172 --------
			case 172:
				if (p.stateTimer <= 0) {
					// Tick never reaches 100 and tick 0 is excluded, so tick 50 is the only tick
					// that advances the phase. Phases 1 to 4 therefore each last 100 ticks.
					// Because of the phase < 5 test, this method never moves phase into or out of
					// 5 and 6.
					if (p.fireTimer != 0 && p.fireTimer % 50 == 0 && p.firePattern < 5) {
						p.firePattern++;
						if (p.firePattern > 4) p.firePattern = 1;
					}

					if (p.fireTimer % fireInterval == 0) {
						aimDx = myPlane.x + (myPlane.boxWidth >> 1) - p.x - (p.boxWidth >> 1);
						aimDy = myPlane.y + (myPlane.boxHeight >> 1) - p.y - p.boxHeight + 3;
					}

					switch (p.firePattern) {
						case 1:
							if (p.fireTimer % fireInterval == 0) {
								enemyBullets.addElement(new Plane(1, 400, p.x + 5, p.y + p.boxHeight - 10, 0, bulletSpeed, 1, 3, 6, 6, 0));
								enemyBullets.addElement(new Plane(1, 400, p.x + 17, p.y + p.boxHeight - 10, 0, bulletSpeed, 1, 3, 6, 6, 0));
							}
							break;

						case 2:
							if (p.fireTimer % fireInterval == 0) {
								setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, -spreadAngle, 1);
								enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, p.width, p.height, 1, 3, 6, 6, 0));
								setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, spreadAngle, 1);
								enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, p.width, p.height, 1, 3, 6, 6, 0));
							}
							break;

						case 3:
							if (p.fireTimer % fireInterval == 0) {
								// Same three-way choice as boss 170 phase 4, spawned 6 above the
								// bottom edge instead of 18.
								if (Math.abs(myPlane.y - p.y) <= p.boxHeight) {
									if (myPlane.x < p.x) {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, -bulletSpeed, -3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 5, p.y + p.boxHeight - 6, -bulletSpeed, -1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 5, p.y + p.boxHeight - 6, -bulletSpeed, 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, -bulletSpeed, 3, 1, 3, 8, 8, 0));
									} else {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, bulletSpeed, -3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) + 5, p.y + p.boxHeight - 6, bulletSpeed, -1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) + 5, p.y + p.boxHeight - 6, bulletSpeed, 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, bulletSpeed, 3, 1, 3, 8, 8, 0));
									}
								} else if (Math.abs(myPlane.x - p.x) <= p.boxWidth) {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, -3, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 1, -1, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 1, 1, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, 3, bulletSpeed, 1, 3, 8, 8, 0));
								} else {
									if (myPlane.x < p.x) {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, -2, bulletSpeed, 1, 3, 8, 8, 0));
									} else {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, 2, bulletSpeed, 1, 3, 8, 8, 0));
									}
								}
							}
							break;

						case 4:
							if (p.fireTimer % fireInterval == 0) {
								// Five-bullet version of the choice above; the diagonal fan adds
								// (±1, speed+1).
								if (Math.abs(myPlane.y - p.y) <= p.boxHeight) {
									if (myPlane.x < p.x) {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, -bulletSpeed, -4, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 5, p.y + p.boxHeight - 6, -bulletSpeed, -2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 8, p.y + p.boxHeight - 6, -bulletSpeed, 0, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 5, p.y + p.boxHeight - 6, -bulletSpeed, 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, -bulletSpeed, 4, 1, 3, 8, 8, 0));
									} else {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, bulletSpeed, -4, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) + 5, p.y + p.boxHeight - 6, bulletSpeed, -2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) + 8, p.y + p.boxHeight - 6, bulletSpeed, 0, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) + 5, p.y + p.boxHeight - 6, bulletSpeed, 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, bulletSpeed, 4, 1, 3, 8, 8, 0));
									}
								} else if (Math.abs(myPlane.x - p.x) <= p.boxWidth) {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, -4, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 1, -2, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight + 2, 0, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 1, 2, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, 4, bulletSpeed, 1, 3, 8, 8, 0));
								} else {
									if (myPlane.x < p.x) {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, -2, bulletSpeed, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, -1, bulletSpeed + 1, 1, 3, 8, 8, 0));
									} else {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, 2, bulletSpeed, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 6, 1, bulletSpeed + 1, 1, 3, 8, 8, 0));
									}
								}
							}
							break;

						case 5:
							// Only remainders 0 to 9 of each 20 fire, one bullet per tick. r=0
							// gives (0,8), r=3 gives (-3,5) and r=7 gives (-7,1), followed by
							// (-8,-1) and (-8,-3). The stream sweeps from straight down to the
							// left and slightly up. Remainders 10 to 19 are a pause, and phase 6
							// mirrors this with positive x.
							if (p.fireTimer % 20 <= 7) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, -(p.fireTimer % 20), 8 - (p.fireTimer % 20), 1, 3, 8, 8, 0));
							} else if (p.fireTimer % 20 == 8) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, -8, -1, 1, 3, 8, 8, 0));
							} else if (p.fireTimer % 20 == 9) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, -8, -3, 1, 3, 8, 8, 0));
							}
							break;

						case 6:
							if (p.fireTimer % 20 <= 7) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, (p.fireTimer % 20), 8 - (p.fireTimer % 20), 1, 3, 8, 8, 0));
							} else if (p.fireTimer % 20 == 8) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, 8, -1, 1, 3, 8, 8, 0));
							} else if (p.fireTimer % 20 == 9) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.boxWidth >> 1), p.y + p.boxHeight - 6, 8, -3, 1, 3, 8, 8, 0));
							}
							break;
					}

					p.fireTimer++;
					if (p.fireTimer == 100) {
						p.fireTimer = 0;
					}
				}
				break;

			// ----------- Boss type 173 --------
			case 173:
				if (p.stateTimer <= 0) {
					// Tick 50 is the only tick that advances the phase, so each phase lasts 100
					// ticks. Values from 5 up restart at 1, and phase 0 fires nothing until the
					// first advance.
					if (p.fireTimer != 0 && p.fireTimer % 50 == 0) p.firePattern++;
					if (p.firePattern >= 5) p.firePattern = 1;

					if (p.fireTimer % fireInterval == 0) {
						// The extra 2 shifts this boss's aim 2 further right than the other
						// bosses'.
						aimDx = myPlane.x + (myPlane.boxWidth >> 1) - p.x - (p.boxWidth >> 1) + 2;
						aimDy = myPlane.y + (myPlane.boxHeight >> 1) - p.y - p.boxHeight + 5;
					}

					if (p.firePattern == 1) {
						// Left-right paired bullets
						if (p.fireTimer % fireInterval == 0) {
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, -3, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, 3, bulletSpeed, 1, 3, 6, 6, 0));
						} else if (p.fireTimer % fireInterval == 1) {
							// Like the frame-158 fan, but later shots slow down: ±3 at speed, ±1
							// at speed-1, then 0 at speed-2.
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, -1, bulletSpeed - 1, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, 1, bulletSpeed - 1, 1, 3, 6, 6, 0));
						} else if (p.fireTimer % fireInterval == 2) {
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, 0, bulletSpeed - 2, 1, 3, 6, 6, 0));
						}

					} else if (p.firePattern == 2) {
						// Three-shot fan aimed at the player
						if (p.fireTimer % fireInterval == 0) {
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, 0, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, -spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, p.width, p.height, 1, 3, 6, 6, 0));
						}

					} else if (p.firePattern == 3) {
						// Four-bullet downward spread
						if ((p.fireTimer % fireInterval == 0)) {
							enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 5, -1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 5, 1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, -3, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, 3, bulletSpeed, 1, 3, 8, 8, 0));
						}

					} else if (p.firePattern == 4) {
						// Cross of four shots: down, up, right, left
						if ((p.fireTimer % fireInterval == 0)){
							enemyBullets.addElement(new Plane(1, 404, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 5, 0, bulletSpeed - 1, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 404, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 5, 0, -(bulletSpeed - 1), 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 404, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, bulletSpeed - 1, 0, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 404, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 10, -(bulletSpeed - 1), 0, 1, 3, 8, 8, 0));
						}
					}

					p.fireTimer++;
					if (p.fireTimer == 100) p.fireTimer = 0;
				}
				break;

			// ----------- Boss type 175, twin guns --------
			case 175:
				if (p.stateTimer <= 0) {
					// The test includes tick 0, so a new phase is drawn at ticks 0 and 50. A draw
					// may repeat the previous phase. The branches below handle phases 0 to 3.
					if (p.fireTimer % 50 == 0) p.firePattern = randomInt(4);

					// Phases 0 and 1 share this diagonal pair from both guns, 12 apart, on
					// remainders 0 to 2; phase 1 adds a straight pair below. At speed 5, r=0 gives
					// y+26 and (∓3,5), r=1 gives y+18 and (∓4,4), and r=2 gives y+10 and (∓5,3).
					if ((p.firePattern == 0 || p.firePattern == 1) && (p.fireTimer % fireInterval >= 0 && p.fireTimer % fireInterval <= 2)) {
						enemyBullets.addElement(new Plane(1, 400, p.x + 8, p.y + 10 + (2 - p.fireTimer % fireInterval) * 8, -(bulletSpeed - (2 - p.fireTimer % fireInterval)), bulletSpeed - (p.fireTimer % fireInterval), 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + 8 + 12, p.y + 10 + (2 - p.fireTimer % fireInterval) * 8, -(bulletSpeed - (2 - p.fireTimer % fireInterval)), bulletSpeed - (p.fireTimer % fireInterval), 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + 8, p.y + 10 + (2 - p.fireTimer % fireInterval) * 8, bulletSpeed - (2 - p.fireTimer % fireInterval), bulletSpeed - (p.fireTimer % fireInterval), 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + 8 + 12, p.y + 10 + (2 - p.fireTimer % fireInterval) * 8, bulletSpeed - (2 - p.fireTimer % fireInterval), bulletSpeed - (p.fireTimer % fireInterval), 1, 3, 6, 6, 0));
					}

					if (p.firePattern == 1 && (p.fireTimer % fireInterval >= 0 && p.fireTimer % fireInterval <= 2)) {
						enemyBullets.addElement(new Plane(1, 400, p.x + 8, p.y + 10 + (2 - p.fireTimer % fireInterval) * 8, 0, bulletSpeed - 1, 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + 8 + 12, p.y + 10 + (2 - p.fireTimer % fireInterval) * 8, 0, bulletSpeed - 1, 1, 3, 6, 6, 0));
					}

					if (p.firePattern == 2 && p.fireTimer % fireInterval == 0) {
						// Fixed speed 7 regardless of difficulty, from both edges (x+1 and
						// x+boxWidth-9).
						enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 4, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 4, 4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 4, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 4, 4, 7, 1, 3, 8, 8, 0));
					}

					if (p.firePattern == 3 && p.fireTimer % fireInterval == 0) {
						// Same three-way choice as boss 170 phase 4, fired from both guns, so each
						// fan doubles.
						if (Math.abs(myPlane.y - p.y) <= p.boxHeight) {
							if (myPlane.x < p.x) {
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -bulletSpeed, -3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1 - 5, p.y + 8 + 9, -bulletSpeed, -1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1 - 5, p.y + 8 + 9, -bulletSpeed, 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -bulletSpeed, 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, -bulletSpeed, -3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9 - 5, p.y + 8 + 9, -bulletSpeed, -1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9 - 5, p.y + 8 + 9, -bulletSpeed, 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, -bulletSpeed, 3, 1, 3, 8, 8, 0));
							} else {
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, bulletSpeed, -3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1 + 5, p.y + 8 + 9, bulletSpeed, -1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1 + 5, p.y + 8 + 9, bulletSpeed, 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, bulletSpeed, 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, bulletSpeed, -3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9 + 5, p.y + 8 + 9, bulletSpeed, -1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9 + 5, p.y + 8 + 9, bulletSpeed, 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, bulletSpeed, 3, 1, 3, 8, 8, 0));
							}
						} else if (Math.abs(myPlane.x - p.x) <= p.boxWidth) {
							enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -3, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 14, -1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 14, 1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 3, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, -3, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 14, -1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 14, 1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, 3, bulletSpeed, 1, 3, 8, 8, 0));
						} else {
							if (myPlane.x < p.x) {
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, -2, bulletSpeed, 1, 3, 8, 8, 0));
							} else {
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 9, p.y + 8 + 9, 2, bulletSpeed, 1, 3, 8, 8, 0));
							}
						}
					}

					p.fireTimer++;
					if (p.fireTimer == 100) {
						p.fireTimer = 0;
					}
				}
				break;

			// ----------- Boss type 176, five random phases --------
			case 176:
				if (p.y > 0) {
					if (p.fireTimer % 50 == 0) p.firePattern = randomInt(5);

					// Fixed speed 7, from guns at x+12 and x+boxWidth-20.
					if (p.firePattern == 0 && p.fireTimer % fireInterval == 0) {
						enemyBullets.addElement(new Plane(1, 402, p.x + 12, p.y + 32, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 12, p.y + 32, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 12, p.y + 27, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 12, p.y + 27, 4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 20, p.y + 32, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 20, p.y + 32, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 20, p.y + 27, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 20, p.y + 27, 4, 7, 1, 3, 8, 8, 0));
					}

					// Ten bullets, all from x+25, in two stacks 10 apart vertically, at fixed
					// speed 7.
					if (p.firePattern == 1 && p.fireTimer % fireInterval == 0) {
						enemyBullets.addElement(new Plane(1, 402, p.x + 25, p.y + 23, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 25, p.y + 23, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 25, p.y + 28, 0, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 25, p.y + 18, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 25, p.y + 18, 4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 25, p.y + 23 + 10, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 25, p.y + 23 + 10, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 25, p.y + 28 + 10, 0, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 25, p.y + 18 + 10, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 25, p.y + 18 + 10, 4, 7, 1, 3, 8, 8, 0));
					}

					if (p.firePattern == 2) {
						// Twin missiles plus a leftward bullet sweep
						if (p.fireTimer % fireInterval == 0) {
							groundPlanes.addElement(new Plane(2, 301, p.x + 14, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							groundPlanes.addElement(new Plane(2, 301, p.x + 32, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
						if (p.fireTimer % fireInterval == 3) {
							groundPlanes.addElement(new Plane(2, 301, p.x + 14, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							groundPlanes.addElement(new Plane(2, 301, p.x + 32, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
						// The sweep runs on remainders 0 to 4, which needs fireInterval above 4
						// (true for 20 to 30). At speed 5, r=0 gives y+42 and (-1,5), r=2 gives
						// y+26 and (-3,3), and r=4 gives y+10 and (-5,1). Missiles fire at
						// remainders 0 and 3 of the same interval.
						if (p.fireTimer % fireInterval >= 0 && p.fireTimer % fireInterval <= 4) {
							enemyBullets.addElement(new Plane(1, 400, p.x + 18, p.y + 10 + (4 - p.fireTimer % fireInterval) * 8, -(bulletSpeed - (4 - p.fireTimer % fireInterval)), bulletSpeed - (p.fireTimer % fireInterval), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 10 + (4 - p.fireTimer % fireInterval) * 8, -(bulletSpeed - (4 - p.fireTimer % fireInterval)), bulletSpeed - (p.fireTimer % fireInterval), 1, 3, 6, 6, 0));
						}
					}

					// Uses a fixed 20-tick cycle rather than fireInterval and fires only while
					// stationary, 10 bullets per 20 ticks.
					if (p.originX == 0 && p.originY == 0 && p.firePattern == 3) {
						if (p.fireTimer % 20 == 0) {
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + 25, -4, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + 25, 4, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 25, -4, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 25, 4, bulletSpeed, 1, 3, 6, 6, 0));
						} else if (p.fireTimer % 20 == 1) {
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + 25, -2, bulletSpeed - 1, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + 25, 2, bulletSpeed - 1, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 25, -2, bulletSpeed - 1, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 25, 2, bulletSpeed - 1, 1, 3, 6, 6, 0));
						} else if (p.fireTimer % 20 == 2) {
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + 25, 0, bulletSpeed - 2, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 25, 0, bulletSpeed - 2, 1, 3, 6, 6, 0));
						}
					}

					// Remainders 0 to 5 make six ticks of two fast (0,10) shots, 12 per interval;
					// fireInterval is at least 20, so all six occur.
					if (p.originX == 0 && p.originY == 0 && p.firePattern == 4 && p.fireTimer % fireInterval >= 0 && p.fireTimer % fireInterval <= 5) {
						enemyBullets.addElement(new Plane(1, 406, p.x + 23, p.y + 14, 0, 10, 1, 3, 5, 13, 0));
						enemyBullets.addElement(new Plane(1, 406, p.x + 31, p.y + 14, 0, 10, 1, 3, 5, 13, 0));
					}

					p.fireTimer++;
					if (p.fireTimer == 100) {
						p.fireTimer = 0;
					}
				}
				break;

			// ----------- Boss type 177, side spreads and sweeps --------
			case 177:
				// Gated by delay rather than stateTimer; each pattern also needs the boss
				// stationary and p.y > 0.
				if (p.delay <= 0) {
					if (p.fireTimer % 50 == 0) p.firePattern = randomInt(3);

					if (p.originX == 0 && p.originY == 0 && p.y > 0 && p.firePattern == 0) {
						// The side streams shift with the remainder. At speed 5, the left gun
						// fires (-5,2), (-4,3), (-3,4) at r=0, and (-1,6), (0,7), (1,8) at r=4.
						// The right gun mirrors it, while the three centre shots stay fixed.
						if (p.fireTimer % fireInterval == 0 || p.fireTimer % fireInterval == 2 || p.fireTimer % fireInterval == 4) {
							// Spreads from both sides plus three from the center
							enemyBullets.addElement(new Plane(1, 400, p.x, p.y + 36, -(5 - (p.fireTimer % fireInterval)), bulletSpeed - (3 - (p.fireTimer % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x, p.y + 36, -(4 - (p.fireTimer % fireInterval)), bulletSpeed - (2 - (p.fireTimer % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x, p.y + 36, -(3 - (p.fireTimer % fireInterval)), bulletSpeed - (1 - (p.fireTimer % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + p.boxWidth - 6, p.y + 36, 5 - (p.fireTimer % fireInterval), bulletSpeed - (3 - (p.fireTimer % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + p.boxWidth - 6, p.y + 36, 4 - (p.fireTimer % fireInterval), bulletSpeed - (2 - (p.fireTimer % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + p.boxWidth - 6, p.y + 36, 3 - (p.fireTimer % fireInterval), bulletSpeed - (1 - (p.fireTimer % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 8, -2, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 3, 0, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.boxWidth >> 1) - 3, p.y + p.boxHeight - 8, 2, bulletSpeed, 1, 3, 6, 6, 0));
						}
					}

					if (p.originX == 0 && p.originY == 0 && p.y > 0 && p.firePattern == 1 && p.fireTimer % fireInterval == 0) {
						enemyBullets.addElement(new Plane(1, 402, p.x + 4, p.y + 16 + 13, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 4, p.y + 16 + 13, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 4, p.y + 16 + 8, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 4, p.y + 16 + 8, 4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 12, p.y + 16 + 13, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 12, p.y + 16 + 13, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 12, p.y + 16 + 8, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.boxWidth - 12, p.y + 16 + 8, 4, 7, 1, 3, 8, 8, 0));
					}

					if (p.originX == 0 && p.originY == 0 && p.y > 0 && p.firePattern == 2) {
						// Two crossing sweeps on the boss-172 phase-5 timing: the right gun sweeps
						// toward the left and the left gun toward the right.
						if (p.fireTimer % 20 <= 7) {
							enemyBullets.addElement(new Plane(1, 404, p.x + p.boxWidth - 12, p.y + 22, -(p.fireTimer % 20), 8 - (p.fireTimer % 20), 1, 3, 8, 8, 0));
						} else if (p.fireTimer % 20 == 8) {
							enemyBullets.addElement(new Plane(1, 404, p.x + p.boxWidth - 12, p.y + 22, -8, -1, 1, 3, 8, 8, 0));
						} else if (p.fireTimer % 20 == 9) {
							enemyBullets.addElement(new Plane(1, 404, p.x + p.boxWidth - 12, p.y + 22, -8, -3, 1, 3, 8, 8, 0));
						}
						if (p.fireTimer % 20 <= 7) {
							enemyBullets.addElement(new Plane(1, 404, p.x + 1, p.y + 22, (p.fireTimer % 20), 8 - (p.fireTimer % 20), 1, 3, 8, 8, 0));
						} else if (p.fireTimer % 20 == 8) {
							enemyBullets.addElement(new Plane(1, 404, p.x + 1, p.y + 22, 8, -1, 1, 3, 8, 8, 0));
						} else if (p.fireTimer % 20 == 9) {
							enemyBullets.addElement(new Plane(1, 404, p.x + 1, p.y + 22, 8, -3, 1, 3, 8, 8, 0));
						}
					}

					p.fireTimer++;
					if (p.fireTimer == 100) {
						p.fireTimer = 0;
					}
				}
				break;

			// ----------- Type 178: launches pairs of type-164 planes --------
			case 178:
				// This break leaves the case before the tick increment, so the launcher's
				// timer holds still while it moves.
				if(p.originX != 0 || p.originY != 0)break;
				if (p.y > 0) {
					// Pairs launch at ticks 2 and 10 of each 100-tick cycle. The second pair
					// is placed 16 higher, with 8 and -8 in place of 4 and -4. Each launched
					// plane gets its own randomInt(3) value.
					if(p.fireTimer == 2) {
						groundPlanes.addElement(new Plane(1, 164, p.x + p.boxWidth - 12, p.y - 48, 4, 0, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
						groundPlanes.addElement(new Plane(1, 164, p.x - 3, p.y - 48, -4, 0, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
					}
					if(p.fireTimer == 10) {
						groundPlanes.addElement(new Plane(1, 164, p.x + p.boxWidth - 12, p.y - 64, 8, 0, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
						groundPlanes.addElement(new Plane(1, 164, p.x - 3, p.y - 64, -8, 0, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
					}
					p.fireTimer++;
					if (p.fireTimer == 100) {
						p.fireTimer = 0;
					}
				}
				break;
		}
	}

    // Spawns the bullets and missiles of each boss type (by frame), driven by its attack mode and timer.
    // The mode is plane.firePattern and the timer plane.fireTimer; each call is one step of the
    // boss's 0 to 99 timer cycle.
    public void spawnAttacks(Plane plane) {
        // This is reset to 7 on every call, before any case runs, so every aimed shot in this
        // method uses 7 whatever value the field held before.
        bulletSpeed = 7;
        // A nonzero mode that has no branch under its frame (for example mode 5 under frame 192)
        // spawns nothing, but the timer still advances and wraps, because the increment sits after
        // every mode test. Nothing here resets the timer when the mode changes, so a new mode
        // starts from whatever value the previous one left.
        switch (plane.frame) {
            case 191:
                // When delay is positive, y is not positive or mode is 0, the case breaks before
                // the timer increment. The pattern clock then pauses rather than advancing, and
                // firing resumes at the same timer value once the guard passes.
                if (plane.delay > 0 || plane.y <= 0 || plane.firePattern == 0) {
                    break;
                }

                if (plane.firePattern == 1 || plane.firePattern == 7) {
                    // A modulo test repeats within each 100-step cycle. Remainders 1, 5 and 9 of
                    // 20 fire at 1, 5, 9, 21, 25, 29 and so on up to 89: fifteen volleys of four
                    // bullets per cycle. Exact comparisons such as the next block fire only once
                    // per cycle.
                    if (plane.fireTimer % 20 == 1 || plane.fireTimer % 20 == 5 || plane.fireTimer % 20 == 9) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 2, plane.y + 30, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 10, plane.y + 30, 0, 6, 1, 3, 6, 6, 0));
                        // With 6-pixel bullets, the pair at +2 and +10 covers 2 to 16 pixels from
                        // plane.x. The pair at boxWidth-8 and boxWidth-16 covers the same distances
                        // measured back from plane.x + plane.boxWidth.
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 8, plane.y + 30, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 30, 0, 6, 1, 3, 6, 6, 0));
                    }

                    // Timers 10, 15 and 20 fire once each per cycle. Mode 1 fans with positive x
                    // steps from (4, 4) to (0, 8), and mode 7 uses the mirrored negative steps.
                    // The two modes share the four-gun stream and differ only in which side this
                    // fan leans to; each step pair's absolute values sum to 8.
                    if (plane.fireTimer == 10 || plane.fireTimer == 15 || plane.fireTimer == 20) {
                        if (plane.firePattern == 1) {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 2, 6, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 1, 7, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 0, 8, 1, 3, 8, 8, 0));
                        }
                        if (plane.firePattern == 7) {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, -4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, -3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, -2, 6, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, -1, 7, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 0, 8, 1, 3, 8, 8, 0));
                        }
                    }
                }

                if (plane.firePattern == 2) {
                    if (plane.fireTimer == 1) {
                        // A nine-bullet arc with x steps from -8 to 8 in twos and a common
                        // vertical step of 5. Start y offsets rise from 30 to 38 toward the
                        // centre, so the middle bullet starts 8 pixels below the outer ones.
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, -8, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 32, -6, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 34, -4, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 36, -2, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 38, 0, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 36, 2, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 34, 4, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 32, 6, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 8, 5, 1, 3, 8, 8, 0));
                    }

                    if (plane.fireTimer == 11 || plane.fireTimer == 16) {
                        // Fires at timer 11 and 16 only: three shots from plane.x, then three from
                        // the right-hand muzzle.
                        // Each setVelocityFromAngle call is paired with the bullet on the next
                        // line, which reads plane.width and plane.height in the slots where
                        // fixed bullets carry their step pair. Keep each call directly above its
                        // bullet. The target is myPlane.x plus half of myPlane.boxWidth, and
                        // myPlane.y plus half of myPlane.boxHeight, minus the muzzle. Example:
                        // myPlane at (100, 250) with boxWidth 24 and boxHeight 30 aims at (112, 265); a
                        // boss at (80, 40) firing from (80, 72) passes dx 32 and dy 193. The three
                        // calls differ only in the fifth argument (0, 20, -20).
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 32, 0, 1);
                        enemyBullets.addElement(new Plane(1, 401, plane.x, plane.y + 32, plane.width, plane.height, 1, 3, 6, 6, 0));
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 32, 20, 1);
                        enemyBullets.addElement(new Plane(1, 401, plane.x, plane.y + 32, plane.width, plane.height, 1, 3, 6, 6, 0));
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 32, -20, 1);
                        enemyBullets.addElement(new Plane(1, 401, plane.x, plane.y + 32, plane.width, plane.height, 1, 3, 6, 6, 0));

                        // The right-hand muzzle sits at plane.x + plane.boxWidth - 6. The aim
                        // subtracts the same offset (-plane.boxWidth + 6), so the vector starts at
                        // the muzzle; with boxWidth 60 the muzzle is at x + 54.
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth + 6, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 32, 0, 1);
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 6, plane.y + 32, plane.width, plane.height, 1, 3, 6, 6, 0));
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth + 6, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 32, 20, 1);
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 6, plane.y + 32, plane.width, plane.height, 1, 3, 6, 6, 0));
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth + 6, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 32, -20, 1);
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 6, plane.y + 32, plane.width, plane.height, 1, 3, 6, 6, 0));
                    }
                }

                if (plane.firePattern == 3) {
                    if (plane.fireTimer == 1 || plane.fireTimer == 19) {
                        // A player whose x lies within plane.boxWidth of plane.x on either side gets
                        // the symmetric spread. The window is measured from plane.x, so it spans
                        // plane.x - boxWidth to plane.x + boxWidth. Outside it, the fan leans toward the
                        // player: negative x steps when myPlane.x is less than plane.x, positive
                        // otherwise, including when they are equal only if the abs test already
                        // failed.
                        if (Math.abs(myPlane.x - plane.x) <= plane.boxWidth) {
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, -3, 6, 1, 3, 6, 6, 0));
                            // The straight bullet starts 5 pixels below its two neighbours.
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32 + 5, 0, 6, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, 3, 6, 1, 3, 6, 6, 0));

                            enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 32, -3, 6, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 32 + 5, 0, 6, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 32, 3, 6, 1, 3, 6, 6, 0));
                        } else {
                            // The same three-bullet fan fires from both muzzles, so the two fans
                            // stay plane.boxWidth - 21 apart.
                            if (myPlane.x < plane.x) {
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, -4, 4, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, -3, 5, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, -2, 6, 1, 3, 6, 6, 0));

                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 32, -4, 4, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 32, -3, 5, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 32, -2, 6, 1, 3, 6, 6, 0));
                            } else {
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, 4, 4, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, 3, 5, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, 2, 6, 1, 3, 6, 6, 0));

                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 32, 4, 4, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 32, 3, 5, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 32, 2, 6, 1, 3, 6, 6, 0));
                            }
                        }
                    }

                    // Two 2 by 2 blocks: each muzzle spawns four bullets 12 pixels apart across
                    // and 10 pixels apart down, all falling straight with step (0, 6).
                    if (plane.fireTimer == 10) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 5 + 12, plane.y + 32, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32 + 10, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 5 + 12, plane.y + 32 + 10, 0, 6, 1, 3, 6, 6, 0));

                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 32, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16 + 12, plane.y + 32, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16, plane.y + 32 + 10, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 16 + 12, plane.y + 32 + 10, 0, 6, 1, 3, 6, 6, 0));
                    }
                }

                if (plane.firePattern == 4) {
                    if (plane.fireTimer % 20 == 1) {
                        // The left pair at +0 and +14 sits edge to edge at the 14-pixel width. Two
                        // steps later, remainder 3, the right pair at boxWidth-14 and boxWidth-28
                        // mirrors it. This gives five left-then-right rounds per cycle (1/3, 21/23
                        // up to 81/83).
                        groundPlanes.addElement(new Plane(2, 301, plane.x, plane.y + 32, 0, 0, 1, 3, 14, 14, 0));
                        groundPlanes.addElement(new Plane(2, 301, plane.x + 14, plane.y + 32, 0, 0, 1, 3, 14, 14, 0));
                    }

                    if (plane.fireTimer % 20 == 3) {
                        groundPlanes.addElement(new Plane(2, 301, plane.x + plane.boxWidth - 14, plane.y + 32, 0, 0, 1, 3, 14, 14, 0));
                        groundPlanes.addElement(new Plane(2, 301, plane.x + plane.boxWidth - 14 - 14, plane.y + 32, 0, 0, 1, 3, 14, 14, 0));
                    }
                }

                if (plane.firePattern == 5) {
                    // Missiles at 8 and 12 come from the centre muzzle. The four-bullet spreads
                    // alternate sides: the left muzzle fires at 1 and 15, the right muzzle
                    // (boxWidth-12) at 5 and 19.
                    if (plane.fireTimer == 8 || plane.fireTimer == 12) {
                        groundPlanes.addElement(new Plane(2, 301, plane.x + 22, plane.y + 32, 0, 0, 1, 3, 14, 14, 0));
                    }

                    if (plane.fireTimer == 1 || plane.fireTimer == 15) {
                        // The ±1 pair starts 5 pixels below the ±3 pair.
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 4, plane.y + 37, -1, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 4, plane.y + 37, 1, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 4, plane.y + 32, -3, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 4, plane.y + 32, 3, 4, 1, 3, 8, 8, 0));
                    }

                    if (plane.fireTimer == 5 || plane.fireTimer == 19) {
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 12, plane.y + 37, -1, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 12, plane.y + 37, 1, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 12, plane.y + 32, -3, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 12, plane.y + 32, 3, 4, 1, 3, 8, 8, 0));
                    }
                }

                if (plane.firePattern == 6) {
                    if (plane.fireTimer == 15) {
                        // Five 8-pixel bullets sharing a vertical step of 5. The straight one
                        // starts lowest (+40), the ±1 pair at +35 and the ±2 pair highest at +30.
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 35, -1, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 35, 1, 5, 1, 3, 8, 8, 0));

                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 40, 0, 5, 1, 3, 8, 8, 0));

                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, -2, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 2, 5, 1, 3, 8, 8, 0));
                    }

                    // A three-step burst: (±3, 8), then (±1, 7), then (0, 6), giving five bullets
                    // over timer 1 to 3 and again over 26 to 28. The else-if chain tests exact
                    // values, so each call fires only one stage of the burst.
                    if (plane.fireTimer == 1 || plane.fireTimer == 26) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 22, plane.y + 32, -3, 8, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 22, plane.y + 32, 3, 8, 1, 3, 6, 6, 0));
                    } else if (plane.fireTimer == 2 || plane.fireTimer == 27) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 22, plane.y + 32, -1, 7, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 22, plane.y + 32, 1, 7, 1, 3, 6, 6, 0));
                    } else if (plane.fireTimer == 3 || plane.fireTimer == 28) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 22, plane.y + 32, 0, 6, 1, 3, 6, 6, 0));
                    }
                }

                // The timer advances only after this call's shots are spawned, so a test for timer
                // == 1 fires on the second call after a wrap, and the sweeps that accept timer 0
                // fire on the call right after the reset. The wrap tests for exactly 100, so the
                // cycle runs 0 to 99 as long as the timer starts inside that range.
                ++plane.fireTimer;
                if (plane.fireTimer == 100) {
                    plane.fireTimer = 0;
                }
                break;
        case 192:
            if (plane.delay > 0 || plane.y <= 0 || plane.firePattern == 0) {
                break;
            }

            if (plane.firePattern == 1) {
                // The same three-step burst from two muzzles (x+20 and x+40): four, four, then two
                // bullets, at 1 to 3 and 17 to 19.
                if (plane.fireTimer == 1 || plane.fireTimer == 17) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 14, -4, 7, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 14, 4, 7, 1, 3, 6, 6, 0));

                    enemyBullets.addElement(new Plane(1, 401, plane.x + 40, plane.y + 14, -4, 7, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 40, plane.y + 14, 4, 7, 1, 3, 6, 6, 0));
                } else if (plane.fireTimer == 2 || plane.fireTimer == 18) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 14, -2, 6, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 14, 2, 6, 1, 3, 6, 6, 0));

                    enemyBullets.addElement(new Plane(1, 401, plane.x + 40, plane.y + 14, -2, 6, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 40, plane.y + 14, 2, 6, 1, 3, 6, 6, 0));
                }
                else if(plane.fireTimer == 3 || plane.fireTimer == 19) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 14, 0, 5, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 40, plane.y + 14, 0, 5, 1, 3, 6, 6, 0));
                }

                // At timer 10 the x+22 muzzle fans left with steps (-4, 4) to (-1, 7), and the
                // x+38 muzzle fans right with the mirrored steps. Neither fires a straight shot.
                if (plane.fireTimer == 10) {
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 14, -4, 4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 14, -3, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 14, -2, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 14, -1, 7, 1, 3, 8, 8, 0));

                    enemyBullets.addElement(new Plane(1, 402, plane.x + 38, plane.y + 14, 4, 4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 38, plane.y + 14, 3, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 38, plane.y + 14, 2, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 38, plane.y + 14, 1, 7, 1, 3, 8, 8, 0));
                }
            }

            if (plane.firePattern == 2) {
                if (plane.fireTimer == 1 || plane.fireTimer == 15 || plane.fireTimer == 29) {
                    // Two four-way rosettes of type 404. At 1, 15 and 29 the x+22 muzzle fires
                    // along the axes and x+38 along the diagonals; at 8, 22 and 36 they swap. The
                    // diagonal steps (±4, ±4) cover about 5.7 pixels per step against 4 on the
                    // axes.
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 22, plane.y + 14, 0, 4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 22, plane.y + 14, 0, -4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 22, plane.y + 14, 4, 0, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 22, plane.y + 14, -4, 0, 1, 3, 8, 8, 0));

                    enemyBullets.addElement(new Plane(1, 404, plane.x + 38, plane.y + 14, 4, 4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 38, plane.y + 14, 4, -4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 38, plane.y + 14, -4, -4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 38, plane.y + 14, -4, 4, 1, 3, 8, 8, 0));
                }

                if (plane.fireTimer == 8 || plane.fireTimer == 22 || plane.fireTimer == 36) {
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 22, plane.y + 14, 4, 4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 22, plane.y + 14, 4, -4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 22, plane.y + 14, -4, -4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 22, plane.y + 14, -4, 4, 1, 3, 8, 8, 0));

                    enemyBullets.addElement(new Plane(1, 404, plane.x + 38, plane.y + 14, 0, 4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 38, plane.y + 14, 0, -4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 38, plane.y + 14, 4, 0, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 38, plane.y + 14, -4, 0, 1, 3, 8, 8, 0));
                }

                // Both conditions together leave only 40, 60 and 80. Twenty is excluded by the
                // strict comparison, and the timer never holds 100. Each of these fires three
                // aimed bullets from (x+30, y+28).
                if (plane.fireTimer % 20 == 0 && plane.fireTimer > 20) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 30, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 28, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 28, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 30, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 28, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 28, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 30, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 28, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 28, plane.width, plane.height, 1, 3, 6, 6, 0));
                }
            }
            if (plane.firePattern == 3) {
                if (plane.fireTimer == 1 || plane.fireTimer == 15) {
                    // Aimed triples from two muzzles 14 pixels apart: x+24 at 1 and 15, x+38 at 5
                    // and 19. The boss switches muzzles four steps apart.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 24, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 24, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 24, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                }

                if (plane.fireTimer == 5 || plane.fireTimer == 19) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 38, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 38, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 38, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 38, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 38, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 38, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                }

                if (plane.fireTimer == 8) {
                    // Missile pairs at 8 (x+24, x+38) and 12 (x+38, x+52). The second pair is
                    // shifted one missile width right, so x+38 fires in both.
                    groundPlanes.addElement(new Plane(2, 301, plane.x + 24, plane.y + 14, 0, 0, 1, 3, 14, 14, 0));
                    groundPlanes.addElement(new Plane(2, 301, plane.x + 24 + 14, plane.y + 14, 0, 0, 1, 3, 14, 14, 0));
                }

                if (plane.fireTimer == 12) {
                    groundPlanes.addElement(new Plane(2, 301, plane.x + 38, plane.y + 14, 0, 0, 1, 3, 14, 14, 0));
                    groundPlanes.addElement(new Plane(2, 301, plane.x + 38 + 14, plane.y + 14, 0, 0, 1, 3, 14, 14, 0));
                }
            }

            if (plane.firePattern == 4) {
                // Six aimed volleys at 1, 8, 15 and 45, 52, 59. The left muzzle (x+24) pairs the
                // fifth argument 20 with 0, and the right muzzle (x+38) pairs -20 with 0.
                if (plane.fireTimer == 1 || plane.fireTimer == 8 || plane.fireTimer == 15 || plane.fireTimer == 45 || plane.fireTimer == 52 || plane.fireTimer == 59) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 24, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 24, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 38, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 38, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 38, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 38, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                }

                if (plane.fireTimer == 17 || plane.fireTimer == 22) {
                    // The ±1 pair and ±3 pair share one start point here, at 17 and 22.
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 28, -1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 28, 1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 28, -3, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 28, 3, 6, 1, 3, 8, 8, 0));
                }

                // Thirteen type 403 bullets form a downward half ring, from (-7, 0) through (0, 5)
                // to (7, 0). Start points shift with the step (x+24 to x+36, y+26 to y+33) rather
                // than sharing one point. Fires at 30, 36 and 42.
                if (plane.fireTimer == 30 || plane.fireTimer == 36 || plane.fireTimer == 42) {
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 33, plane.y + 26, -7, 0, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 28, plane.y + 26, -6, 1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 24, plane.y + 26, -5, 2, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 24, plane.y + 26, -4, 3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 26, plane.y + 28, -3, 4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 30, plane.y + 28, -2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 30, plane.y + 28 + 5, 0, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 30, plane.y + 28, 2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 34, plane.y + 28, 3, 4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 36, plane.y + 26, 4, 3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 36, plane.y + 26, 5, 2, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 32, plane.y + 26, 6, 1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 27, plane.y + 26, 7, 0, 1, 3, 8, 8, 0));
                }
            }

            ++plane.fireTimer;
            if (plane.fireTimer == 100) {
                plane.fireTimer = 0;
            }
            break;
        case 193:
            if (plane.delay > 0 || plane.y <= 0 || plane.firePattern == 0) {
                break;
            }

            if (plane.firePattern == 1) {
                if (plane.fireTimer <= 7) {
                    // For t from 0 to 7, the muzzles fire with steps (-t, 8-t) and (t, 8-t): t = 0
                    // gives (0, 8) and t = 7 gives (±7, 1). The right muzzle (boxWidth-18) takes the
                    // negative x step and the left one (x+10) the positive, so the two streams
                    // cross. At 8 and 9 the vertical step turns negative (-1, then -3). The range
                    // includes timer 0, which follows each wrap directly.
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.boxWidth - 18, plane.y + 40, -plane.fireTimer, 8 - plane.fireTimer, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 10, plane.y + 40, plane.fireTimer, 8 - plane.fireTimer, 1, 3, 8, 8, 0));
                } else if (plane.fireTimer == 8) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.boxWidth - 18, plane.y + 40, -8, -1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 10, plane.y + 40, 8, -1, 1, 3, 8, 8, 0));
                } else if (plane.fireTimer == 9) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.boxWidth - 18, plane.y + 40, -8, -3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 10, plane.y + 40, 8, -3, 1, 3, 8, 8, 0));
                }

                if (plane.fireTimer == 2 || plane.fireTimer == 12) {
                    // Missile pairs at x+14 and x+28 fire at 2, 4, 12 and 14. The two blocks spawn
                    // identical pairs.
                    groundPlanes.addElement(new Plane(2, 301, plane.x + 14, plane.y + 54, 0, 0, 1, 3, 14, 14, 0));
                    groundPlanes.addElement(new Plane(2, 301, plane.x + 14 + 14, plane.y + 54, 0, 0, 1, 3, 14, 14, 0));
                }

                if (plane.fireTimer == 4 || plane.fireTimer == 14) {
                    groundPlanes.addElement(new Plane(2, 301, plane.x + 14, plane.y + 54, 0, 0, 1, 3, 14, 14, 0));
                    groundPlanes.addElement(new Plane(2, 301, plane.x + 14 + 14, plane.y + 54, 0, 0, 1, 3, 14, 14, 0));
                }
            }

            if (plane.firePattern == 2) {
                if (plane.fireTimer == 8) {
                    // A single side test at 8 from the x+20 muzzle at y+54.
                    if (Math.abs(myPlane.x - plane.x) <= plane.boxWidth) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 54, -3, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 54 + 5, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 54, 3, 6, 1, 3, 6, 6, 0));
                    } else {
                        if (myPlane.x < plane.x) {
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 54, -4, 4, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 54, -3, 5, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 54, -2, 6, 1, 3, 6, 6, 0));
                        } else {
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 54, 4, 4, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 54, 3, 5, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 54, 2, 6, 1, 3, 6, 6, 0));
                        }
                    }
                }

                // Six aimed shots from muzzles stacked at y+4 and y+36 on column x+12, at timer 1
                // and 10. Column x+26 follows four steps later, at 5 and 14.
                if (plane.fireTimer == 1 || plane.fireTimer == 10) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 36, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 36, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 36, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 36, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 36, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 36, plane.width, plane.height, 1, 3, 6, 6, 0));
                }

                if (plane.fireTimer == 5 || plane.fireTimer == 14) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 36, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 36, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 36, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 36, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 36, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 36, plane.width, plane.height, 1, 3, 6, 6, 0));
                }
            }

            if (plane.firePattern == 3) {
                if (plane.fireTimer == 3) {
                    // The type 164 shots use the longer constructor and, unlike the 301 missiles,
                    // start with a nonzero pair: ±10 or ±4 across, -6 down. The right muzzle
                    // (boxWidth-12) takes the positive x value and the left muzzle (x-3) the
                    // negative. Timers 3 and 5 fire wide, 17 and 19 narrow.
                    groundPlanes.addElement(new Plane(1, 164, plane.x + plane.boxWidth - 12, plane.y + 43, 10, -6, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
                }
                if (plane.fireTimer == 5) {
                    groundPlanes.addElement(new Plane(1, 164, plane.x - 3, plane.y + 43, -10, -6, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
                }
                if (plane.fireTimer == 17) {
                    groundPlanes.addElement(new Plane(1, 164, plane.x + plane.boxWidth - 12, plane.y + 43, 4, -6, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
                }
                if (plane.fireTimer == 19) {
                    groundPlanes.addElement(new Plane(1, 164, plane.x - 3, plane.y + 43, -4, -6, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
                }

                // Eight aimed shots from four muzzles at x+12 or x+26 and y+4 or y+36. The x+12
                // column pairs fifth argument 0 with 20; the x+26 column pairs 0 with -20.
                if (plane.fireTimer == 1) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 36, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 36, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 36, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 36, plane.width, plane.height, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 36, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 36, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 36, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 36, plane.width, plane.height, 1, 3, 6, 6, 0));
                }
            }

            if (plane.firePattern == 4) {
                // A five-way star every tenth step (1, 11 up to 91): one shot straight down at (0,
                // 5), two at (±5, 3) and two climbing at (±4, -5).
                if (plane.fireTimer % 10 == 1) {
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 20, plane.y + 54, 0, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 20, plane.y + 54, -5, 3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 20, plane.y + 54, -4, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 20, plane.y + 54, 4, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 20, plane.y + 54, 5, 3, 1, 3, 8, 8, 0));
                }

                // These fire at 3 to 43 in tens, and the next block at 6 to 46 in tens, so the two
                // muzzles alternate, five times each per cycle and all before 50. Each volley is a
                // fixed (±2, 6) pair from one muzzle plus two aimed shots from the other.
                if (plane.fireTimer == 3 || plane.fireTimer == 13 || plane.fireTimer == 23 || plane.fireTimer == 33 || plane.fireTimer == 43) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, -2, 6, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, 2, 6, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 26, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));
                }

                if (plane.fireTimer == 6 || plane.fireTimer == 16 || plane.fireTimer == 26 || plane.fireTimer == 36 || plane.fireTimer == 46) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, -2, 6, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, 2, 6, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 4, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.width, plane.height, 1, 3, 6, 6, 0));
                }
            }

            ++plane.fireTimer;
            if (plane.fireTimer == 100) {
                plane.fireTimer = 0;
            }
            break;
        case 194:
            if (plane.delay > 0 || plane.y <= 0 || plane.firePattern == 0) {
                break;
            }

            if (plane.firePattern == 1) {
                if (plane.fireTimer == 6 || plane.fireTimer == 19) {
                    // An aimed triple from (x+30, y+50) at 6 and 19, falling between the side-test
                    // spreads at 1 and 14.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 30, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 50, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 30, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 50, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 30, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 50, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, plane.width, plane.height, 1, 3, 6, 6, 0));
                }

                if (plane.fireTimer == 1 || plane.fireTimer == 14) {
                    // The side test fires four 8-pixel bullets. In the symmetric case the ±1 pair
                    // starts 5 pixels below the ±3 pair.
                    if (Math.abs(myPlane.x - plane.x) <= plane.boxWidth) {
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 50, -3, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 55, -1, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 55, 1, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 50, 3, 5, 1, 3, 8, 8, 0));
                    } else {
                        if (myPlane.x < plane.x) {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 50, -5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 50, -4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 50, -3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 50, -2, 6, 1, 3, 8, 8, 0));
                        } else {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 50, 5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 50, 4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 50, 3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 50, 2, 6, 1, 3, 8, 8, 0));
                        }
                    }
                }

                if (plane.fireTimer == 10) {
                    // Four missiles at x+12, 22, 40 and 50. At a width of 14, the two in each pair
                    // overlap by 4 pixels.
                    groundPlanes.addElement(new Plane(2, 301, plane.x + 12, plane.y + 20, 0, 0, 1, 3, 14, 14, 0));
                    groundPlanes.addElement(new Plane(2, 301, plane.x + 22, plane.y + 20, 0, 0, 1, 3, 14, 14, 0));

                    groundPlanes.addElement(new Plane(2, 301, plane.x + 40, plane.y + 20, 0, 0, 1, 3, 14, 14, 0));
                    groundPlanes.addElement(new Plane(2, 301, plane.x + 50, plane.y + 20, 0, 0, 1, 3, 14, 14, 0));
                }
            }

            if (plane.firePattern == 2) {
                // Remainder 1 of 5 gives twenty five-way stars per cycle (1, 6 up to 96), all from
                // (x+30, y+50).
                if (plane.fireTimer % 5 == 1) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 30, plane.y + 50, 0, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 30, plane.y + 50, -5, 3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 30, plane.y + 50, -4, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 30, plane.y + 50, 4, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 30, plane.y + 50, 5, 3, 1, 3, 8, 8, 0));
                }

                // The four-bullet spreads alternate muzzles five steps apart: x+12 at 2 and 12,
                // x+42 at 7 and 17. The ±1 pair starts 5 pixels below the ±3 pair.
                if (plane.fireTimer == 2 || plane.fireTimer == 12) {
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 12, plane.y + 25, -1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 12, plane.y + 25, 1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 12, plane.y + 20, -3, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 12, plane.y + 20, 3, 6, 1, 3, 8, 8, 0));
                }

                if (plane.fireTimer == 7 || plane.fireTimer == 17) {
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 42, plane.y + 25, -1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 42, plane.y + 25, 1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 42, plane.y + 20, -3, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 42, plane.y + 20, 3, 6, 1, 3, 8, 8, 0));
                }
            }

            if (plane.firePattern == 3) {
                // The first phase, 1 to 33, fires aimed pairs from x+12 and x+42 with fifth
                // argument 0 and 20. The second phase, 41 to 75, fires aimed pairs from the centre
                // muzzle (x+30, y+50).
                if (plane.fireTimer == 1 || plane.fireTimer == 7 || plane.fireTimer == 13 || plane.fireTimer == 21 || plane.fireTimer == 27 || plane.fireTimer == 33) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 20, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 12, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 20, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 42, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 20, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 42, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 20, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, plane.width, plane.height, 1, 3, 6, 6, 0));
                }

                if (plane.fireTimer == 41 || plane.fireTimer == 48 || plane.fireTimer == 55 || plane.fireTimer == 61 || plane.fireTimer == 68 || plane.fireTimer == 75) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 30, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 50, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 30, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 50, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, plane.width, plane.height, 1, 3, 6, 6, 0));
                }

                // The three-step burst from the centre muzzle at 11, 12 and 13, using the same
                // step stages as the other bosses.
                if (plane.fireTimer == 11) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, -3, 8, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, 3, 8, 1, 3, 6, 6, 0));
                } else if (plane.fireTimer == 12) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, -1, 7, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, 1, 7, 1, 3, 6, 6, 0));
                } else if (plane.fireTimer == 13) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, 0, 6, 1, 3, 6, 6, 0));
                }

                // The else-if chain maps 41, 56, 61 and 76 to the (±3, 8) stage, the next value to
                // (±1, 7) and the one after to (0, 6), so each burst spans three consecutive steps
                // from both side muzzles. At 41 and 61 the aimed pair above fires as well.
                if (plane.fireTimer == 41 || plane.fireTimer == 56 || plane.fireTimer == 61 || plane.fireTimer == 76) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, -3, 8, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, 3, 8, 1, 3, 6, 6, 0));

                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, -3, 8, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, 3, 8, 1, 3, 6, 6, 0));
                }
                else if (plane.fireTimer == 42 || plane.fireTimer == 57 || plane.fireTimer == 62 || plane.fireTimer == 77) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, -1, 7, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, 1, 7, 1, 3, 6, 6, 0));

                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, -1, 7, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, 1, 7, 1, 3, 6, 6, 0));
                }
                else if (plane.fireTimer == 43 || plane.fireTimer == 58 || plane.fireTimer == 63 || plane.fireTimer == 78) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, 0, 6, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, 0, 6, 1, 3, 6, 6, 0));
                }

                // Between 20 and 40 only 21, 26, 31 and 36 have remainder 1 of 5. Each gives a
                // straight pair from x+24 and x+36.
                if (plane.fireTimer >= 20 && plane.fireTimer <= 40) {
                    if(plane.fireTimer % 5 == 1) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 50, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 36, plane.y + 50, 0, 6, 1, 3, 6, 6, 0));
                    }
                }
            }

            ++plane.fireTimer;
            if (plane.fireTimer == 100) {
                plane.fireTimer = 0;
            }
            break;
        case 195:
            if (plane.delay > 0 || plane.y <= 0 || plane.firePattern == 0) {
                break;
            }

            if (plane.firePattern == 1) {
                if (plane.fireTimer <= 7) {
                    // The same crossing sweep as frame 193, from plane.x and plane.x + boxWidth - 8
                    // at y+14. The right muzzle takes the negative x step.
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.boxWidth - 8, plane.y + 14, -plane.fireTimer, 8 - plane.fireTimer, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x, plane.y + 14, plane.fireTimer, 8 - plane.fireTimer, 1, 3, 8, 8, 0));
                } else if (plane.fireTimer == 8) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.boxWidth - 8, plane.y + 14, -8, -1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x, plane.y + 14, 8, -1, 1, 3, 8, 8, 0));
                } else if (plane.fireTimer == 9) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.boxWidth - 8, plane.y + 14, -8, -3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x, plane.y + 14, 8, -3, 1, 3, 8, 8, 0));
                }
            }

            if (plane.firePattern == 2) {
                if (plane.fireTimer == 3 || plane.fireTimer == 7 || plane.fireTimer == 11 || plane.fireTimer == 15 || plane.fireTimer == 19) {
                    // Aimed pairs at 3, 7, 11, 15 and 19. The left muzzle (x+2) uses fifth
                    // argument 0 and 20; the right muzzle (x + boxWidth - 8) uses 0 and -20, and its
                    // aim subtracts boxWidth - 8 so the vector starts at that muzzle.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 2, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 2, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 2, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 2, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth + 8, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 8, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth + 8, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 14, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth - 8, plane.y + 14, plane.width, plane.height, 1, 3, 6, 6, 0));
                }
            }

            if (plane.firePattern == 3) {
                if (plane.fireTimer == 1 || plane.fireTimer == 15 || plane.fireTimer == 29) {
                    // Six type 406 segments, 5 by 13, stacked 13 pixels apart from y+45 to y+110.
                    // At spawn they form one unbroken strip 78 pixels tall that falls with
                    // vertical step 10.
                    enemyBullets.addElement(new Plane(1, 406, plane.x + 15, plane.y + 45, 0, 10, 1, 3, 5, 13, 0));
                    enemyBullets.addElement(new Plane(1, 406, plane.x + 15, plane.y + 45 + 13, 0, 10, 1, 3, 5, 13, 0));
                    enemyBullets.addElement(new Plane(1, 406, plane.x + 15, plane.y + 45 + 26, 0, 10, 1, 3, 5, 13, 0));
                    enemyBullets.addElement(new Plane(1, 406, plane.x + 15, plane.y + 45 + 39, 0, 10, 1, 3, 5, 13, 0));
                    enemyBullets.addElement(new Plane(1, 406, plane.x + 15, plane.y + 45 + 52, 0, 10, 1, 3, 5, 13, 0));
                    enemyBullets.addElement(new Plane(1, 406, plane.x + 15, plane.y + 45 + 65, 0, 10, 1, 3, 5, 13, 0));
                }

                // Every tenth step (1 up to 91), two straight shots from x-2 and x+14.
                if (plane.fireTimer % 10 == 1) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 2, plane.y + 14, 0, 5, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 14, plane.y + 14, 0, 5, 1, 3, 6, 6, 0));
                }

                // A side test at 2, 10, 18 and 26 from the right muzzle (boxWidth-10). In the
                // symmetric case the ±1 pair starts 5 pixels below the ±3 pair.
                if (plane.fireTimer == 2 || plane.fireTimer == 10 || plane.fireTimer == 18 || plane.fireTimer == 26) {
                    if (Math.abs(myPlane.x - plane.x) <= plane.boxWidth) {
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 14, -3, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 19, -1, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 19, 1, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 14, 3, 5, 1, 3, 8, 8, 0));
                    } else {
                        if (myPlane.x < plane.x) {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 14, -5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 14, -4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 14, -3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 14, -2, 6, 1, 3, 8, 8, 0));
                        } else {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 14, 5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 14, 4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 14, 3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth - 10, plane.y + 14, 2, 6, 1, 3, 8, 8, 0));
                        }
                    }
                }
            }

            if (plane.firePattern == 4) {
                if (plane.fireTimer % 20 == 1) {
                    // Type 400 aimed shots five times per cycle (remainder 1 of 20). The muzzles
                    // x+7 and x+boxWidth-13 each fire with fifth argument -20 and 20, with no 0 shot.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 7, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 25, -20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + 7, plane.y + 25, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - 7, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 25, 20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + 7, plane.y + 25, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth + 13, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 25, -20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + plane.boxWidth - 13, plane.y + 25, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth + 13, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 25, 20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + plane.boxWidth - 13, plane.y + 25, plane.width, plane.height, 1, 3, 6, 6, 0));
                }

                // Seven side-test volleys four steps apart, from 1 to 25, with five bullets each.
                // In the symmetric case the start y varies from 45 to 53.
                if (plane.fireTimer == 1 || plane.fireTimer == 5 || plane.fireTimer == 9 || plane.fireTimer == 13 || plane.fireTimer == 17 || plane.fireTimer == 21 || plane.fireTimer == 25) {
                    if (Math.abs(myPlane.x - plane.x) <= plane.boxWidth) {
                        enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, -4, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 50, -2, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 50, 0, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 53, 2, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, 4, 5, 1, 3, 8, 8, 0));
                    } else {
                        if (myPlane.x < plane.x) {
                            enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, -5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, -4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, -3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, -2, 6, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, -1, 7, 1, 3, 8, 8, 0));
                        } else {
                            enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, 5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, 4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, 3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, 2, 6, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 403, plane.x + 14, plane.y + 45, 1, 7, 1, 3, 8, 8, 0));
                        }
                    }
                }
            }

            ++plane.fireTimer;
            if (plane.fireTimer == 100) {
                plane.fireTimer = 0;
            }
            break;
        case 197:
            // Unlike the other boss frames, this guard does not test y. Frame 197 therefore fires
            // and advances its timer even while y is zero or negative.
            if (plane.delay > 0 || plane.firePattern == 0) {
                break;
            }

            if (plane.firePattern == 1) {
                if (plane.fireTimer == 5 || plane.fireTimer == 10) {
                    // Frame 197's muzzles sit at plane.x - 10 and plane.x + plane.boxWidth + 4,
                    // outside the span from plane.x to plane.x + boxWidth. The aim adds 10, or
                    // subtracts boxWidth + 4, so the vector starts at the muzzle.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x + 10, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 10, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x + 10, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 10, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x + 10, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 10, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));
                }

                if (plane.fireTimer == 1 || plane.fireTimer == 6) {
                    // A side test at 1 and 6 from the right outer muzzle (boxWidth+4).
                    if (Math.abs(myPlane.x - plane.x) <= plane.boxWidth) {
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 5, -3, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 10, -1, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 10, 1, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 5, 3, 5, 1, 3, 8, 8, 0));
                    } else {
                        if (myPlane.x < plane.x) {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 5, -5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 5, -4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 5, -3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 5, -2, 6, 1, 3, 8, 8, 0));
                        } else {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 5, 5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 5, 4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 5, 3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.boxWidth + 4, plane.y + 5, 2, 6, 1, 3, 8, 8, 0));
                        }
                    }
                }

                if (plane.fireTimer == 14) {
                    // A seven-bullet arc at 14: x steps from -6 to 6 in twos with vertical step 5.
                    // Start y rises 32, 35, 38, 41 toward the centre, so the straight shot starts
                    // 9 pixels below the outer ones.
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32, -6, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 35, -4, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 38, -2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 41, 0, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 38, 2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 35, 4, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32, 6, 5, 1, 3, 8, 8, 0));
                }
            }

            if (plane.firePattern == 2) {
                if (plane.fireTimer == 1 || plane.fireTimer == 9) {
                    // A 24-bullet ring at 1 and 9: thirteen downward shots from (-7, 0) to (7, 0)
                    // and eleven upward shots with negative vertical steps. The horizontal (±7, 0)
                    // shots appear only once, so no direction repeats.
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 6, plane.y + 30, -7, 0, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 1, plane.y + 30, -6, 1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x - 3, plane.y + 30, -5, 2, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x - 3, plane.y + 30, -4, 3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x - 1, plane.y + 32, -3, 4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32, -2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32 + 5, 0, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32, 2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 7, plane.y + 32, 3, 4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 9, plane.y + 30, 4, 3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 9, plane.y + 30, 5, 2, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 5, plane.y + 30, 6, 1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x, plane.y + 30, 7, 0, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 1, plane.y + 30, -6, -1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x - 3, plane.y + 30, -5, -2, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x - 3, plane.y + 30, -4, -3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x - 1, plane.y + 32, -3, -4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32, -2, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32 - 3, 0, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32, 2, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 7, plane.y + 32, 3, -4, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 9, plane.y + 30, 4, -3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 9, plane.y + 30, 5, -2, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 5, plane.y + 30, 6, -1, 1, 3, 8, 8, 0));
                }
            }

            if (plane.firePattern == 3) {
                if (plane.fireTimer <= 7) {
                    // The same sweep, but both shots leave the single muzzle x+3, so they start
                    // together and spread apart.
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, -plane.fireTimer, 8 - plane.fireTimer, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, plane.fireTimer, 8 - plane.fireTimer, 1, 3, 8, 8, 0));
                } else if (plane.fireTimer == 8) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, -8, -1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, 8, -1, 1, 3, 8, 8, 0));
                } else if (plane.fireTimer == 9) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, -8, -3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, 8, -3, 1, 3, 8, 8, 0));
                }

                if (plane.fireTimer == 10 || plane.fireTimer == 14) {
                    // A six-way type 404 burst at 10 and 14: vertical (0, ±6) plus the four
                    // diagonals (±5, ±5). No shot is horizontal.
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, 0, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, 0, -6, 1, 3, 8, 8, 0));

                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, 5, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, 5, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, -5, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, -5, -5, 1, 3, 8, 8, 0));
                }

                if(plane.fireTimer == 12) {
                    // At 12, aimed pairs from both outer muzzles: left with fifth argument 0 and
                    // 20, right with 0 and -20.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x + 10, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 10, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x + 10, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 10, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth - 4, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth + 4, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth - 4, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + plane.boxWidth + 4, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));
                }
            }

            if (plane.firePattern == 4) {
                // From 1 through 9, two type 406 segments per call, at plane.x - 9 and plane.x +
                // boxWidth + 2, starting 7 above plane.y + plane.boxHeight. Each new segment appears at
                // the same point. With height 13 against a vertical step of 10, consecutive
                // segments overlap by 3 pixels once the earlier one has moved one step.
                if (plane.fireTimer >= 1 && plane.fireTimer <= 9) {
                    enemyBullets.addElement(new Plane(1, 406, plane.x - 9, plane.y + plane.boxHeight - 7, 0, 10, 1, 3, 5, 13, 0));
                    enemyBullets.addElement(new Plane(1, 406, plane.x + plane.boxWidth + 2, plane.y + plane.boxHeight - 7, 0, 10, 1, 3, 5, 13, 0));
                }
            }

            if (plane.firePattern == 5) {
                // The seven-bullet arc six times: 1, 7, 13, 17, 23 and 29.
                if (plane.fireTimer == 1 || plane.fireTimer == 7 || plane.fireTimer == 13 || plane.fireTimer == 17 || plane.fireTimer == 23 || plane.fireTimer == 29) {
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32, -6, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 35, -4, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 38, -2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 41, 0, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 38, 2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 35, 4, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32, 6, 5, 1, 3, 8, 8, 0));
                }

                if (plane.fireTimer == 15) {
                    // Six type 400 aimed shots at 15, three from each outer muzzle.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x + 10, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, 0, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x - 10, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x + 10, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, 20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x - 10, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x + 10, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, -20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x - 10, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth - 4, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, 0, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + plane.boxWidth + 4, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth - 4, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, 20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + plane.boxWidth + 4, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.boxWidth >> 1) - plane.x - plane.boxWidth - 4, myPlane.y + (myPlane.boxHeight >> 1) - plane.y - 5, -20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + plane.boxWidth + 4, plane.y + 5, plane.width, plane.height, 1, 3, 6, 6, 0));
                }
            }

            if (plane.firePattern == 6) {
                // A sweep from the outer muzzles. The right one (boxWidth+4) takes the negative x
                // step and the left one (x-10) the positive, so the streams cross.
                if (plane.fireTimer <= 7) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.boxWidth + 4, plane.y + 5, -plane.fireTimer, 8 - plane.fireTimer, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x - 10, plane.y + 5, plane.fireTimer, 8 - plane.fireTimer, 1, 3, 8, 8, 0));
                } else if (plane.fireTimer == 8) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.boxWidth + 4, plane.y + 5, -8, -1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x - 10, plane.y + 5, 8, -1, 1, 3, 8, 8, 0));
                } else if (plane.fireTimer == 9) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.boxWidth + 4, plane.y + 5, -8, -3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x - 10, plane.y + 5, 8, -3, 1, 3, 8, 8, 0));
                }

                if (plane.fireTimer == 19) {
                    // A side test at 19 from x+3.
                    if (Math.abs(myPlane.x - plane.x) <= plane.boxWidth) {
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, -3, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30 + 5, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, 3, 6, 1, 3, 6, 6, 0));
                    } else {
                        if (myPlane.x < plane.x) {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, -4, 4, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, -3, 5, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, -2, 6, 1, 3, 6, 6, 0));
                        } else {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, 4, 4, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, 3, 5, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, 2, 6, 1, 3, 6, 6, 0));
                        }
                    }
                }

                if (plane.fireTimer == 14) {
                    // Timers 9 and 14 fire five- and four-bullet spreads from x+3. The later one
                    // has vertical step 6 instead of 5.
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 35, -1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 35, 1, 6, 1, 3, 8, 8, 0));

                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, -3, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, 3, 6, 1, 3, 8, 8, 0));
                }

                if (plane.fireTimer == 9) {
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 35, -1, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 35, 1, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 40, 0, 5, 1, 3, 8, 8, 0));

                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, -2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, 2, 5, 1, 3, 8, 8, 0));
                }
            }

            ++plane.fireTimer;
            if (plane.fireTimer == 100) {
                plane.fireTimer = 0;
            }
            break;
        // Frames without a case spawn nothing, and this method never advances their timer.
        default:
            break;
        }
    }

	// Spawns the boss's bullets and missiles for its current attack pattern and step
	// (unit.firePattern and unit.fireTimer). It only appends to enemyBullets and groundPlanes and
	// reads width and myPlane, so all of them must be set before it runs.
	public void spawnEnemyShots(Plane unit){
		// This is reset on every call, so the pattern 1 shots at steps 15 and 16 always use 6 and 5.
		bulletSpeed=7;
		// Nothing fires and step does not advance unless frame is 196 and delay is at most zero.
		// delay is read here but never changed.
		if(unit.frame==196){
			byte weaponY=30;
			if(unit.delay<=0){
				// unit.firePattern holds one value, so at most one pattern block fires per call.
				// Inside a block, the separate step tests are independent because step also holds
				// one value.
				if(unit.firePattern==1){
					// Steps 14, 15 and 16 fire from both unit.x-6 and unit.x+unit.boxWidth, with the
					// pairs (±3,7), (±1,6) and (0,5).
					if(unit.fireTimer==14){
						enemyBullets.addElement(new Plane(1,400,unit.x-6,unit.y+5,-3,bulletSpeed,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x-6,unit.y+5,3,bulletSpeed,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x+unit.boxWidth,unit.y+5,-3,bulletSpeed,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x+unit.boxWidth,unit.y+5,3,bulletSpeed,1,3,6,6,0));
					}else if(unit.fireTimer==15){
						enemyBullets.addElement(new Plane(1,400,unit.x-6,unit.y+5,-1,bulletSpeed-1,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x-6,unit.y+5,1,bulletSpeed-1,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x+unit.boxWidth,unit.y+5,-1,bulletSpeed-1,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x+unit.boxWidth,unit.y+5,1,bulletSpeed-1,1,3,6,6,0));
					}else if(unit.fireTimer==16){
						enemyBullets.addElement(new Plane(1,400,unit.x-6,unit.y+5,0,bulletSpeed-2,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x+unit.boxWidth,unit.y+5,0,bulletSpeed-2,1,3,6,6,0));
					}
					// This fan goes out symmetrically: each pair starts 3 higher than the one inside
					// it, so the outer pair (±6) starts 9 higher than the middle one at boxHeight+4.
					if(unit.fireTimer==6){
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,-6,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-2,-4,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight+1,-2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight+4,0,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight+1,2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-2,4,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,6,5,1,3,8,8,0));
					}if(unit.fireTimer==1){
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.boxHeight,-1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.boxHeight,1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.boxHeight-5,-3,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.boxHeight-5,3,6,1,3,8,8,0));
					}
				}
				if(unit.firePattern==2){
					// Step 17 fires this ring and also the missiles below in the same call.
					if(unit.fireTimer==1||unit.fireTimer==9||unit.fireTimer==17){
						enemyBullets.addElement(new Plane(1,403,unit.x+12+6,unit.y-52,-7,0,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+1,unit.y-52,-6,1,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-3,unit.y-52,-5,2,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-3,unit.y-52,-4,3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-1,unit.y-50,-3,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50,-2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50+5,0,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50,2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+7,unit.y-50,3,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+9,unit.y-52,4,3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+9,unit.y-52,5,2,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+5,unit.y-52,6,1,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12,unit.y-52,7,0,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+1,unit.y-52,-6,-1,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-3,unit.y-52,-5,-2,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-3,unit.y-52,-4,-3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-1,unit.y-50,-3,-4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50,-2,-5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50-3,0,-5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50,2,-5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+7,unit.y-50,3,-4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+9,unit.y-52,4,-3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+9,unit.y-52,5,-2,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+5,unit.y-52,6,-1,1,3,8,8,0));
					}
					if(unit.fireTimer==17){
						groundPlanes.addElement(new Plane(2,301,unit.x-6,unit.y+5,0,0,1,3,14,14,0));
						groundPlanes.addElement(new Plane(2,301,unit.x+unit.boxWidth,unit.y+5,0,0,1,3,14,14,0));
					}
					if(unit.fireTimer==20){
						groundPlanes.addElement(new Plane(2,301,unit.x-6,unit.y+5,0,0,1,3,14,14,0));
						groundPlanes.addElement(new Plane(2,301,unit.x+unit.boxWidth,unit.y+5,0,0,1,3,14,14,0));
					}
					if(unit.fireTimer==21){
						// This uses the longer Plane constructor. randomInt(3) is drawn again for
						// each missile, so the two can differ.
						groundPlanes.addElement(new Plane(1,164,unit.x+unit.boxWidth-12,unit.y-16,4, 0, 0, 0,5,15,15,0,randomInt(3),0,0));
						groundPlanes.addElement(new Plane(1,164,unit.x-3,unit.y-16, -4, 0, 0, 0,5,15,15,0,randomInt(3),0,0));
					}
					if(unit.fireTimer==29){
						groundPlanes.addElement(new Plane(1,164,unit.x+unit.boxWidth-12,unit.y-16-32,8, 0, 0, 0,5,15,15,0,randomInt(3),0,0));
						groundPlanes.addElement(new Plane(1,164,unit.x-3,unit.y-16-32, -8, 0, 0, 0,5,15,15,0,randomInt(3),0,0));
					}
				}
				if(unit.firePattern==3&&(unit.fireTimer==1||unit.fireTimer==7||unit.fireTimer==13)){
					// The shifts halve or quarter width when it is not negative. With width 240,
					// the missiles start at x = 60, 80, 120 and 140, all at y = 0.
					groundPlanes.addElement(new Plane(2,301,width>>2,0,0,0,1,3,14,14,0));
					groundPlanes.addElement(new Plane(2,301,(width>>2)+20,0,0,0,1,3,14,14,0));
					groundPlanes.addElement(new Plane(2,301,width>>1,0,0,0,1,3,14,14,0));
					groundPlanes.addElement(new Plane(2,301,(width>>1)+20,0,0,0,1,3,14,14,0));
				}
				if(unit.firePattern==4&&(unit.fireTimer==5||unit.fireTimer==20)){
					// The player counts as below when the horizontal gap is at most unit.boxWidth.
					// For example, unit.x 100 with boxWidth 30 covers myPlane.x from 70 to 130.
					if(Math.abs(myPlane.x-unit.x)<=unit.boxWidth){//player roughly below
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,-3,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14+5,0,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,3,6,1,3,6,6,0));
					}else if(myPlane.x<unit.x){//left
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,-4,4,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,-3,5,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,-2,6,1,3,6,6,0));
					}else{//right
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,4,4,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,3,5,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,2,6,1,3,6,6,0));
					}
					// The target is measured from the spawn point unit.x+17, unit.y-28, so the aim
					// starts where the bullet appears. Each addElement reads unit.width and
					// unit.height, so every call must come right before its own spawn. Moving a
					// call would give that bullet the previous values.
					setVelocityFromAngle(unit,bulletSpeed,myPlane.x+(myPlane.boxWidth>>1)-unit.x-17,myPlane.y+(myPlane.boxHeight>>1)-unit.y+28,0,1);//aim at player
					enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-28,unit.width,unit.height,1,3,6,6,0));
					// The same target with a fifth argument of 20 and then -20 gives the second
					// and third aimed shots.
					setVelocityFromAngle(unit,bulletSpeed,myPlane.x+(myPlane.boxWidth>>1)-unit.x-17,myPlane.y+(myPlane.boxHeight>>1)-unit.y+28,20,1);
					enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-28,unit.width,unit.height,1,3,6,6,0));
					setVelocityFromAngle(unit,bulletSpeed,myPlane.x+(myPlane.boxWidth>>1)-unit.x-17,myPlane.y+(myPlane.boxHeight>>1)-unit.y+28,-20,1);
					enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-28,unit.width,unit.height,1,3,6,6,0));
				}
				if(unit.firePattern==5){
					// Steps 0 to 7 produce the pair (±step, 8-step), so the two values always add
					// to 8. Step 3 gives (±3,5) and step 7 gives (±7,1). Steps 8 and 9 go on with
					// (±8,-1) and (±8,-3).
					if(unit.fireTimer<=7){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,-unit.fireTimer,8-unit.fireTimer,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,unit.fireTimer,8-unit.fireTimer,1,3,8,8,0));
					}else if(unit.fireTimer==8){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,-8,-1,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,8,-1,1,3,8,8,0));
					}else if(unit.fireTimer==9){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,-8,-3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,8,-3,1,3,8,8,0));
					}

					// Steps 2 and 5 drop the same two missiles, 14 apart on x.
					if(unit.fireTimer==2){
						groundPlanes.addElement(new Plane(2,301,unit.x-6,unit.y-60,0,0,1,3,14,14,0));
						groundPlanes.addElement(new Plane(2,301,unit.x-6-14,unit.y-60,0,0,1,3,14,14,0));
					}
					if(unit.fireTimer==5){
						groundPlanes.addElement(new Plane(2,301,unit.x-6,unit.y-60,0,0,1,3,14,14,0));
						groundPlanes.addElement(new Plane(2,301,unit.x-6-14,unit.y-60,0,0,1,3,14,14,0));
					}
					if(unit.fireTimer==20||unit.fireTimer==25||unit.fireTimer==29){
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.boxHeight,-2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.boxHeight,2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.boxHeight+5,0,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.boxHeight-5,-4,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.boxHeight-5,4,5,1,3,8,8,0));
					}
				}
				if(unit.firePattern==6){
					if(unit.fireTimer==12||unit.fireTimer==14||unit.fireTimer==16){
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.boxHeight-5,0,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.boxHeight-5,0,-6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.boxHeight-5,5,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.boxHeight-5,5,-5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.boxHeight-5,-5,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.boxHeight-5,-5,-5,1,3,8,8,0));
					}
					// This is the left half of the pattern 5 sweep, with one bullet per step from
					// unit.boxHeight-5.
					if(unit.fireTimer<=7){
						enemyBullets.addElement(new Plane(1,405,unit.x+17,unit.y+unit.boxHeight-5,-unit.fireTimer,8-unit.fireTimer,1,3,8,8,0));
					}else if(unit.fireTimer==8){
						enemyBullets.addElement(new Plane(1,405,unit.x+17,unit.y+unit.boxHeight-5,-8,-1,1,3,8,8,0));
					}else if(unit.fireTimer==9){
						enemyBullets.addElement(new Plane(1,405,unit.x+17,unit.y+unit.boxHeight-5,-8,-3,1,3,8,8,0));
					}
				}
				if(unit.firePattern==7){
					if(unit.fireTimer<=7){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,-unit.fireTimer,8-unit.fireTimer,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,unit.fireTimer,8-unit.fireTimer,1,3,8,8,0));
					}else if(unit.fireTimer==8){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,-8,-1,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,8,-1,1,3,8,8,0));
					}else if(unit.fireTimer==9){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,-8,-3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,8,-3,1,3,8,8,0));
					}

					if(unit.fireTimer==16){
						enemyBullets.addElement(new Plane(1,400,unit.x-25,unit.y-28,-3,7,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x-25,unit.y-28,3,7,1,3,6,6,0));
					}else if(unit.fireTimer==17){
						enemyBullets.addElement(new Plane(1,400,unit.x-25,unit.y-28,-1,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x-25,unit.y-28,1,6,1,3,6,6,0));
					}else if(unit.fireTimer==18){
						enemyBullets.addElement(new Plane(1,400,unit.x-25,unit.y-28,0,5,1,3,6,6,0));
					}
					if(unit.fireTimer==16||unit.fireTimer==17||unit.fireTimer==18){
						// The offsets subtract the spawn point unit.x+unit.boxWidth+25, unit.y-14,
						// the same way as in pattern 4. The call and the addElement after it must
						// stay paired.
						setVelocityFromAngle(unit,7,myPlane.x+(myPlane.boxWidth>>1)-unit.x-unit.boxWidth-25,myPlane.y+(myPlane.boxHeight>>1)-unit.y+14,0,1);//aim at player
						enemyBullets.addElement(new Plane(1,401,unit.x+unit.boxWidth+25,unit.y-14,unit.width,unit.height,1,3,6,6,0));
						setVelocityFromAngle(unit,7,myPlane.x+(myPlane.boxWidth>>1)-unit.x-unit.boxWidth-25,myPlane.y+(myPlane.boxHeight>>1)-unit.y+14,-20,1);
						enemyBullets.addElement(new Plane(1,401,unit.x+unit.boxWidth+25,unit.y-14,unit.width,unit.height,1,3,6,6,0));
					}
				}
				if(unit.firePattern==8){
					if(unit.fireTimer==1||unit.fireTimer==21){
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,-6,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-2,-4,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight+1,-2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight+4,0,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight+1,2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-2,4,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,6,5,1,3,8,8,0));
					}
					if(unit.fireTimer==6||unit.fireTimer==16||unit.fireTimer==26){
						// This uses the same below, left or right split as pattern 4. The fan
						// leans toward the player.
						if(Math.abs(myPlane.x-unit.x)<=unit.boxWidth){//player roughly below
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,-4,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight,-2,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight,0,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight+3,2,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,4,5,1,3,8,8,0));
						}else if(myPlane.x<unit.x){//left
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,-5,3,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,-4,4,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,-3,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,-2,6,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,-1,7,1,3,8,8,0));
						}else{//right
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,5,3,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,4,4,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,3,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,2,6,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.boxHeight-5,1,7,1,3,8,8,0));
						}
					}
					if(unit.fireTimer==31||unit.fireTimer==38){
						enemyBullets.addElement(new Plane(1,402,unit.x-6,unit.y+5,-1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x-6,unit.y+5,1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x-6,unit.y,-3,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x-6,unit.y,3,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+unit.boxWidth,unit.y+5,-1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+unit.boxWidth,unit.y+5,1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+unit.boxWidth,unit.y,-3,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+unit.boxWidth,unit.y,3,6,1,3,8,8,0));
					}
				}
				if(unit.firePattern==9){
					if(unit.fireTimer==1){
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-60,-5,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-58,-4,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-56,-3,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-54,-2,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-52, 0,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-54, 2,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-56, 3,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-58,4,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-60,5,4,1,3,8,8,0));
					}
					if(unit.fireTimer==31||unit.fireTimer==38){
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y,-1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y,1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y-5,-3,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y-5,3,6,1,3,8,8,0));
					}
					// weaponY is 30, so this test passes when unit.counter is 580. It uses counter
					// rather than fireTimer, so the 100-step wrap does not affect it, and it fires
					// again on any call where counter is still 580.
					if(unit.counter==weaponY+550){
						enemyBullets.addElement(new Plane(1,401,unit.x-25,unit.y+26,-1,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x-25,unit.y+26,0,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x-25,unit.y+26,1,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,0,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,0,-6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,5,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,5,-5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,-5,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,-5,-5,1,3,8,8,0));
					}
					// With weaponY 30, this fires when unit.counter is 620.
					if(unit.counter==weaponY+590){
						enemyBullets.addElement(new Plane(1,401,unit.x+16,unit.y+26+40,-1,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+16,unit.y+26+40,0,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+16,unit.y+26+40,1,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,0,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,0,-6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,5,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,5,-5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,-5,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,-5,-5,1,3,8,8,0));
					}
				}

				// fireTimer advances once per firing call and is kept in the range 0 to 99. Any test
				// for a step of 100 or more never passes, and after the wrap the cycle starts
				// again from step 0.
				unit.fireTimer++;
				if(unit.fireTimer==100){unit.fireTimer=0;}
			}
		}
	}

  // Axis-aligned rectangle intersection test.
  public boolean rectsOverlap(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
    // Strict comparisons mean boxes that only share an edge do not overlap: x1=0, w1=10, x2=10
    // gives 10 > 10, false. A box of width and height 0 acts as a point and still overlaps any box
    // that strictly contains it.
    return x1 + w1 > x2 && x1 < x2 + w2 && y1 + h1 > y2 && y1 < y2 + h2;
   }

   /**
    * Tests one enemy shot against the player, shieldPlane, decoyPlane and wingmanPlane. Throughout,
    * hp holds hit points: above 0 means active, hits subtract from it, and 0 removes the
    * object from every test. boxWidth and boxHeight are the size of each hit box.
    */
   public void checkEnemyShotsPlayer(Plane enemyShot) {
      int ehx = 0, ehy = 0, ehw = 0, ehh = 0;
      // The hit box depends on the sprite frame. The frame sets below are disjoint, so at most one
      // block applies. An unlisted frame leaves the box at (0,0,0,0), a point that can still
      // overlap a box around (0,0).
      if ((enemyShot.frame == 151) || (enemyShot.frame == 152) || (enemyShot.frame == 154) || (enemyShot.frame == 155)) {
         ehx = enemyShot.x + 3;
         ehy = enemyShot.y + 3;
         ehw = enemyShot.boxWidth >> 1;
         ehh = enemyShot.boxHeight >> 1;
      }
      if ((enemyShot.frame == 156) || (enemyShot.frame == 157)) {
         ehx = enemyShot.x + 6;
         ehy = enemyShot.y + 6;
         ehw = enemyShot.boxWidth >> 1;
         ehh = enemyShot.boxHeight >> 1;
      }
      if ((enemyShot.frame == 158) || (enemyShot.frame == 159) 
              || (enemyShot.frame == 162) || (enemyShot.frame == 163)) {
         ehx = enemyShot.x + 3;
         ehy = enemyShot.y + 6;
         ehw = enemyShot.boxWidth >> 1;
         ehh = enemyShot.boxHeight >> 1;
      }
      if ((enemyShot.frame == 160) || (enemyShot.frame == 161)) {
         ehx = enemyShot.x + 5;
         ehy = enemyShot.y + 2;
         ehw = (enemyShot.boxWidth >> 1) - 1;
         ehh = enemyShot.boxHeight >> 1;
      }
      if ((enemyShot.frame == 164) 
              || (enemyShot.frame >= 170 && enemyShot.frame <= 177) 
              || (enemyShot.frame == 195) || (enemyShot.frame == 197)) {
         ehx = enemyShot.x;
         ehy = enemyShot.y;
         ehw = enemyShot.boxWidth;
         ehh = enemyShot.boxHeight;
      }
      if (enemyShot.frame == 301) {
         ehx = enemyShot.x + 4;
         ehy = enemyShot.y + 2;
         ehw = (enemyShot.boxWidth >> 1) - 1;
         ehh = enemyShot.boxHeight;
      }
      // Frame 178 reaches 70 pixels above its y and frame 196 reaches 50 pixels above, so these
      // shots hit targets above their sprite.
      if (enemyShot.frame == 178) {
         ehx = enemyShot.x;
         ehy = enemyShot.y - 70;
         ehw = enemyShot.boxWidth >> 1;
         ehh = enemyShot.boxHeight + 70;
      }
      if ((enemyShot.frame == 191) || (enemyShot.frame == 194)) {
         ehx = enemyShot.x + 2;
         ehy = enemyShot.y;
         ehw = enemyShot.boxWidth - 4;
         ehh = enemyShot.boxHeight;
      }
      if ((enemyShot.frame == 192) || (enemyShot.frame == 193)) {
         ehx = enemyShot.x + 6;
         ehy = enemyShot.y;
         ehw = enemyShot.boxWidth - 12;
         ehh = enemyShot.boxHeight;
      }
      if (enemyShot.frame == 196) {
         ehx = enemyShot.x;
         ehy = enemyShot.y - 50;
         ehw = enemyShot.boxWidth;
         ehh = enemyShot.boxHeight + 50;
      }
      // Nothing is tested unless the shot and the player both have hp above 0 and failImageY is
      // 0. Shots with typeId 3 never collide here.
      if ((enemyShot.hp > 0) && (enemyShot.typeId != 3) && (this.myPlane.hp > 0) && (this.failImageY == 0)) { 
         // The player's hit box is two small rectangles: 5x9 at (x+8, y+3) and 9x7 at (x+6, y+13).
         if ((rectsOverlap(ehx, ehy, ehw, ehh, this.myPlane.x + 8, this.myPlane.y + 3, 5, 9)) || (rectsOverlap(ehx, ehy, ehw, ehh, this.myPlane.x + 6, this.myPlane.y + 13, 9, 7))) {
            if (enemyShot.frame == 301) {
               if (!this.invulnerable)
               enemyShot.hp = 0;
               // A hit costs hp only while shieldTimer is 0 or less and no protective flag is
               // set. Frame 301 also respects isBusy; other frames do not.
               if ((this.shieldTimer <= 0) && (!this.invulnerable)
                  		&& (!this.bombActive) 
                    && (!this.laserActive) && (!this.isBusy))
               this.myPlane.hp -= 1;
               // Each shielded hit takes 50. Starting from the 150 set by pickup 503, three hits
               // bring the timer to 0 and the fourth costs hp.
               if (this.shieldTimer > 0)
               this.shieldTimer -= 50;
            } else {
               // A shot other than 301 loses only 5 hp per hit. One with more than 5 stays
               // active and can hit again on a later call: 8 becomes 3.
               enemyShot.hp -= 5;
               if ((this.shieldTimer <= 0) && (!this.invulnerable)
                  		&& (!this.bombActive) 
                 && (!this.laserActive))
               this.myPlane.hp -= 2;
               if (this.shieldTimer > 0)
               this.shieldTimer -= 50;
            }
         }
         
         // Frame-301 shots are also stopped by shieldPlane and decoyPlane, but only while the
         // player is active. Those planes lose nothing.
         if (enemyShot.frame == 301) {
            if ((this.myPlane.hp > 0) && (this.shieldPlane != null) && 
            		(this.shieldPlane.hp > 0) 
               && (rectsOverlap(ehx, ehy, ehw, ehh, this.shieldPlane.x, this.shieldPlane.y, this.shieldPlane.boxWidth, this.shieldPlane.boxHeight))) { 
               enemyShot.hp = 0;
            }
            if ((this.myPlane.hp > 0) && (this.decoyPlane != null) && 
            		(this.decoyPlane.hp > 0) 
               && (rectsOverlap(ehx, ehy, ehw, ehh, this.decoyPlane.x, this.decoyPlane.y, this.decoyPlane.boxWidth, this.decoyPlane.boxHeight))) { 
               enemyShot.hp = 0;
            }
         }
         // A shot reaching wingmanPlane's box costs it 1 for frame 301. Any other frame sets
         // wingmanPlane's hp to 0 outright.
         if ((this.wingmanPlane != null) && (this.wingmanPlane.hp > 0) 
            		&& (rectsOverlap(ehx, ehy, ehw, ehh, this.wingmanPlane.x, this.wingmanPlane.y, this.wingmanPlane.boxWidth, this.wingmanPlane.boxHeight))) { 
            if (enemyShot.frame == 301) {
               enemyShot.hp = 0;
               this.wingmanPlane.hp -= 1;
            } else {
               enemyShot.hp -= 5;
               this.wingmanPlane.hp = 0;
            }
         }
      }
   }

   /**
    * Tests one item. TypeId 1 is stopped by the other planes and harms the player like a frame-301
    * shot. TypeId 2 is a pickup, consumed on contact even while invulnerable. Other typeIds keep
    * the point box (0,0,0,0).
    */
   public void checkPlayerCollisions(Plane item) {

      int ahx = 0, ahy = 0, ahw = 0, ahh = 0;
      switch (item.typeId)
      {
         case 1: 
            if (item.frame != 406) { 
               ahx = item.x;
               ahy = item.y;
               ahw = item.boxWidth >> 1;
               ahh = item.boxHeight >> 1;
            } 
            else
            {
               ahx = item.x;
               ahy = item.y;
               ahw = item.boxWidth;
               ahh = item.boxHeight;
            }
            
            break;
         case 2: 
            ahx = item.x;
            ahy = item.y;
            ahw = item.boxWidth;
            ahh = item.boxHeight;
            
            break;
      }
      if ((item.hp > 0) && (this.myPlane.hp > 0) && (this.failImageY == 0)) {
         if ((this.myPlane.hp > 0) && (this.shieldPlane != null) && (this.shieldPlane.hp > 0)
                 && (rectsOverlap(ahx, ahy, ahw, ahh, this.shieldPlane.x, this.shieldPlane.y, this.shieldPlane.boxWidth, this.shieldPlane.boxHeight)) 
                && (item.typeId == 1)) {
            item.hp = 0;
         }
         
         if ((this.myPlane.hp > 0) && (this.decoyPlane != null) && (this.decoyPlane.hp > 0)
                 && (rectsOverlap(ahx, ahy, ahw, ahh, this.decoyPlane.x, this.decoyPlane.y, this.decoyPlane.boxWidth, this.decoyPlane.boxHeight)) 
                && (item.typeId == 1)) {
            item.hp = 0;
         }
         if ((this.wingmanPlane != null) && (this.wingmanPlane.hp > 0) && (item.typeId == 1)
            		&& (rectsOverlap(ahx, ahy, ahw, ahh, this.wingmanPlane.x, this.wingmanPlane.y, this.wingmanPlane.boxWidth, this.wingmanPlane.boxHeight))) { 
            item.hp = 0;
            this.wingmanPlane.hp -= 1;
         }
         
         if ((rectsOverlap(ahx, ahy, ahw, ahh, this.myPlane.x + 8, this.myPlane.y + 3, 5, 9)) || (rectsOverlap(ahx, ahy, ahw, ahh, this.myPlane.x + 6, this.myPlane.y + 13, 9, 7))) {
            if (item.typeId == 1) {
               if (!this.invulnerable)
            	   item.hp = 0;
               if ((this.shieldTimer <= 0) && (!this.invulnerable)
                  		&& (!this.bombActive) 
                    && (!this.laserActive) && (!this.isBusy))
            	   this.myPlane.hp -= 1;
               if (this.shieldTimer > 0)
            	   this.shieldTimer -= 50;
            }
            
            if (item.typeId == 2) {
            	item.hp = 0;
               
               // Frame 500 feeds four chains chosen by variant: 0 feeds chainLevelA, 1
               // chainLevelC, 2 chainLevelB and 3 chainLevelD. Repeating a variant climbs its
               // counter to 3, and each further pickup at 3 adds 500 to score. Any variant resets
               // the other counters to 0, with chainLevelD reset to -1, so chainLevelD needs one
               // more pickup to reach 3.
               if (item.frame == 500) {
                  if (item.power == 0) {
                     if (this.chainLevelA == 0) {
                        // If chainLevelB or chainLevelC was at 3 or more, or chainLevelD at 2 or
                        // more, this chain starts at 2 instead of 1. The resets inside these
                        // checks are overwritten by the resets that follow either way.
                        this.chainLevelA = 1;
                           if (this.chainLevelB < 3) {
                              this.chainLevelB = 0;
                           }
                           else {
                           this.chainLevelA = 2;
                           }
                           if (this.chainLevelC < 3) {
                              this.chainLevelC = 0;
                           }
                           else {
                           this.chainLevelA = 2;
                           }
                           if (this.chainLevelD < 2) {
                              this.chainLevelD = -1;
                           }
                           else {
                           this.chainLevelA = 2;
                           }
                           this.chainLevelB = 0;
                           this.chainLevelC = 0;
                           this.chainLevelD = -1;
                     } else if (this.chainLevelA == 1) {
                        this.chainLevelA = 2;
                        this.chainLevelB = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                     } else if (this.chainLevelA == 2) {
                        this.chainLevelA = 3;
                        this.chainLevelB = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                     } else if (this.chainLevelA >= 3)
                     {
                        this.chainLevelA = 3;
                        this.chainLevelB = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                        this.score += 500;
                     }
                  } else if (item.power == 1) {
                     if (this.chainLevelC == 0) {
                        this.chainLevelC = 1;
                           if (this.chainLevelA < 3) {
                              this.chainLevelA = 0;
                           }
                           else {
                           this.chainLevelC = 2;
                           }
                           if (this.chainLevelB < 3) {
                              this.chainLevelB = 0;
                           }
                           else {
                           this.chainLevelC = 2;
                           }
                           if (this.chainLevelD < 2) {
                              this.chainLevelD = -1;
                           }
                           else {
                           this.chainLevelC = 2;
                           }
                           this.chainLevelB = 0;
                           this.chainLevelA = 0;
                           this.chainLevelD = -1;
                     } else if (this.chainLevelC == 1) {
                        this.chainLevelC = 2;
                        this.chainLevelB = 0;
                        this.chainLevelA = 0;
                        this.chainLevelD = -1;
                     } else if (this.chainLevelC == 2) {
                        this.chainLevelC = 3;
                        this.chainLevelB = 0;
                        this.chainLevelA = 0;
                        this.chainLevelD = -1;
                     } else if (this.chainLevelC >= 3)
                     {
                        this.chainLevelC = 3;
                        this.chainLevelB = 0;
                        this.chainLevelA = 0;
                        this.chainLevelD = -1;
                        this.score += 500;
                     }
                  } else if (item.power == 2) {
                     if (this.chainLevelB == 0) {
                        this.chainLevelB = 1;
                           if (this.chainLevelA < 3) {
                              this.chainLevelA = 0;
                           }
                           else {
                           this.chainLevelB = 2;
                           }
                           if (this.chainLevelC < 3) {
                              this.chainLevelC = 0;
                           }
                           else {
                           this.chainLevelB = 2;
                           }
                           if (this.chainLevelD < 2) {
                              this.chainLevelD = -1;
                           }
                           else {
                           this.chainLevelB = 2;
                           }
                           this.chainLevelA = 0;
                           this.chainLevelC = 0;
                           this.chainLevelD = -1;
                     } else if (this.chainLevelB == 1) {
                        this.chainLevelB = 2;
                        this.chainLevelA = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                     } else if (this.chainLevelB == 2) {
                        this.chainLevelB = 3;
                        this.chainLevelA = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                     } else if (this.chainLevelB >= 3)
                     {
                        this.chainLevelB = 3;
                        this.chainLevelA = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                        this.score += 500;
                     }
                  } else if (item.power == 3) {
                     // chainLevelD starts at 1 instead of 0 if chainLevelA, chainLevelB or
                     // chainLevelC was at 3 or more.
                     if (this.chainLevelD == -1) {
                        this.chainLevelD = 0;
                           if (this.chainLevelA < 3) {
                              this.chainLevelA = 0;
                           }
                           else {
                           this.chainLevelD = 1;
                           }
                           if (this.chainLevelC < 3) {
                              this.chainLevelC = 0;
                           }
                           else {
                           this.chainLevelD = 1;
                           }
                           if (this.chainLevelB < 3) {
                              this.chainLevelB = 0;
                           }
                           else {
                           this.chainLevelD = 1;
                           }
                           this.chainLevelB = 0;
                           this.chainLevelC = 0;
                           this.chainLevelA = 0;
                     } else if (this.chainLevelD == 0) {
                        this.chainLevelD = 1;
                        this.chainLevelB = 0;
                        this.chainLevelC = 0;
                        this.chainLevelA = 0;
                     } else if (this.chainLevelD == 1) {
                        this.chainLevelD = 2;
                        this.chainLevelB = 0;
                        this.chainLevelC = 0;
                        this.chainLevelA = 0;
                     } else if (this.chainLevelD == 2) {
                        this.chainLevelD = 3;
                        this.chainLevelB = 0;
                        this.chainLevelC = 0;
                        this.chainLevelA = 0;
                     } else if (this.chainLevelD >= 3)
                     {
                        this.chainLevelD = 3;
                        this.chainLevelB = 0;
                        this.chainLevelC = 0;
                        this.chainLevelA = 0;
                        this.score += 500;
                     }
                  }
               }
               if (item.frame == 501)
               this.myPlane.hp = 3;
               if (item.frame == 502) {
                  if (item.power == 0) {
                  this.specialWeapon = 1;
                  this.myPlane.delay += 1;
                  } else if (item.power == 1) {
                  this.specialWeapon = 0;
                  this.myPlane.delay += 1;
                  }
               }
               if (item.frame == 503)
               this.shieldTimer = 150;
               if (item.frame == 504)
               this.myPlane.turnRate += 1;
               // While bonusActive is 1, bullet damage in checkBulletHits is doubled.
               if (item.frame == 505) {
            	   this.bonusActive = 1;
            	   // Integer division snaps down to a multiple of 10 for non-negative values: 137
            	   // gives 130. Negatives truncate toward zero: -7 gives 0.
            	   this.bonusX = item.x / 10 * 10;
            	   this.bonusY = item.y / 10 * 10;
               }
            }
         }
      }
   }

   /**
    * Tests one player bullet against groundPlanes, then enemies. The box coordinates persist
    * across iterations and are set only for typeId 1 or 2.
    */
   public void checkBulletHits(Plane bullet)
   {
      int bhx = 0, bhy = 0, bhw = 0, bhh = 0;
      // The list may grow while iterating: hit sparks are appended to it.
      for (int index = 0; index < this.groundPlanes.size(); index++) {
         Plane target = this.groundPlanes.elementAt(index);
         // Frame-314 bullets are tested even against missiles whose hp is already 0 or less.
         // Entries with typeId 3 are never hit.
         if ((bullet.hp > 0) && (((target.hp > 0) && (bullet.frame != 314)) || 
         (bullet.frame == 314)) && (target.typeId != 3)) {
        	 
            switch (bullet.typeId)
            {
               case 1: 
            	   bhx = bullet.x + 5;
            	   bhy = bullet.y;
            	   bhw = bullet.boxWidth >> 1;
            	   bhh = bullet.boxHeight;
            	   
            	   break;
               case 2:
                  if (bullet.frame == 314) { 
                	  bhx = bullet.x;
                	  bhy = bullet.y + 3;
                	  bhw = bullet.boxWidth;
                	  bhh = bullet.boxHeight - 3;
                  } else 
                  {
                	  bhx = bullet.x;
                	  bhy = bullet.y;
                	  bhw = bullet.boxWidth;
                	  bhh = bullet.boxHeight;
                  }
                  
                  break;
            }
            // && binds before ||, so each frame group gets its own target box. Frames 191 and 194
            // inset the target 4 pixels on each side, 193 insets it 8 and 192 insets it 12. Every
            // other frame uses the full target box.
            if ((target.frame != 191) && (target.frame != 192) 
                && (target.frame != 193) && (target.frame != 194)
                && rectsOverlap(bhx, bhy, bhw, bhh, target.x, target.y, 
                       target.boxWidth, target.boxHeight)
                || ((target.frame == 191) || (target.frame == 194)) && rectsOverlap(bhx, bhy, bhw, bhh, target.x + 4, target.y, 
                    target.boxWidth - 8, target.boxHeight)
                || (target.frame == 192) && rectsOverlap(bhx, bhy, bhw, bhh, target.x + 12, 
                    target.y, target.boxWidth - 24, target.boxHeight)
                || (target.frame == 193) && rectsOverlap(bhx, bhy, bhw, bhh, target.x + 8, 
                    target.y, target.boxWidth - 16, target.boxHeight)) { 
               // Once hp is 0, the guard fails for every later element. A bullet therefore
               // damages at most one target per call: the first hit in list order, missiles before
               // enemies.
               bullet.hp = 0;
               // && binds before ||, so frame-196 targets take damage only once their y is above
               // 0. Every other frame takes it immediately.
               if ((target.y > 0) && (target.frame == 196) || (target.frame != 196)) {
                  // Damage is bullet.accel, doubled while bonusActive is 1: accel 3 removes 6.
                  target.hp -= (this.bonusActive + 1) * bullet.accel;
               }
               
               if (bullet.frame != 314) {
                  if ((target.hp > 0) && (target.x + target.boxWidth > 0) 
                      && (target.x < this.width))
                  this.groundPlanes.addElement(new Plane(3, 200, bullet.x - 
                  		(21 - bullet.boxWidth >> 1), 
                            bullet.y - 10, 0, 0, 0, 0, 4, 0, 0, 
                    									0, 0, 0, 0));
               } else 
               {
                  // A frame-314 bullet also needs its y below the target's top before a spark is
                  // added.
                  if ((target.hp > 0) && (target.x + target.boxWidth > 0) 
                           && (target.x < this.width) && (bullet.y > target.y)) {
                  this.groundPlanes.addElement(new Plane(3, 200, bullet.x - 
                  		(21 - bullet.boxWidth >> 1), 
                            bullet.y - 10, 0, 0, 0, 0, 4, 0, 0, 
                              0, 0, 0, 0));
                  }
               }
            }
         }
      }
      
      // Frame-506 enemies are never hit, and hits here add no spark.
      for (int index = 0; index < this.enemies.size(); index++) {
         Plane target = this.enemies.elementAt(index);
         if ((bullet.hp > 0) && (target.hp > 0) && (target.frame != 506)) { 
        	 
            switch (bullet.typeId)
            {
               case 1: 
            	   bhx = bullet.x + 5;
            	   bhy = bullet.y;
            	   bhw = bullet.boxWidth >> 1;
            	   bhh = bullet.boxHeight;
            	   
            	   break;
               case 2:
                  if (bullet.frame == 314) {
                 	  bhx = bullet.x;
                 	  bhy = bullet.y + 3;
                 	  bhw = bullet.boxWidth;
                 	  bhh = bullet.boxHeight - 3;
                   } else 
                   {
                 	  bhx = bullet.x;
                 	  bhy = bullet.y;
                 	  bhw = bullet.boxWidth;
                 	  bhh = bullet.boxHeight;
                   }

                  break;
            }
            
            if (rectsOverlap(bhx, bhy, bhw, bhh, target.x, target.y, target.boxWidth, 
            		target.boxHeight)) { 
               bullet.hp = 0;
               target.hp -= (this.bonusActive + 1) * bullet.accel;
            }
         }
      }
   }

  /**
   * Drops or scores objects whose hp has run out. Some dead objects spawn a follow-up object in
   * enemies or enemyBullets.
   */
  public void updateObjects()
  {
    if (this.shieldPlane != null) {
      if (this.shieldPlane.hp <= 0)
        this.shieldPlane = null;
    }
    if ((this.wingmanPlane != null) && 
      (this.wingmanPlane.hp <= 0) && (this.gameOver))
      this.wingmanPlane = null;
    if ((this.decoyPlane != null) && 
      (this.decoyPlane.hp <= 0) && (this.gameOver)) {
      this.decoyPlane = null;
    }
    for (int i = 0; i < this.backPlanes.size(); i++) {
      Plane plane = this.backPlanes.elementAt(i);
      if (plane.hp <= 0) {
        this.backPlanes.removeElementAt(i);
      }
    }

    for (int i = 0; i < this.sidePlanes.size(); i++) {
      Plane plane = this.sidePlanes.elementAt(i);
      if (plane.hp <= 0) {
        this.sidePlanes.removeElementAt(i);
      }
    }

    for (int i = 0; 
      i < this.enemies.size(); i++) {
      Plane plane = this.enemies.elementAt(i);
      if ((plane.frame == 121) || (plane.frame == 122) || (plane.frame == 123) || (plane.frame == 124) || (plane.frame == 125) || (plane.frame == 126) || (plane.frame == 127) || (plane.frame == 129) || (plane.frame == 506))
      {
        if (plane.frame == 506) {
          if (plane.hp <= 0)
            this.enemies.removeElementAt(i);
        }
        else
        {
          // Scoring happens on the single frame where deathTimer equals 6. The plane is not removed
          // here, only once it passes the bottom edge.
          if ((plane.hp <= 0) && (plane.deathTimer == 6)) {
            if ((plane.frame >= 121) && (plane.frame <= 125))
              this.enemies.addElement(new Plane(2, 506, plane.x + 3, plane.y + 3, 0, 2, 0, 0, 1, 11, 17, 0, 0, 0, 0));
            if (plane.frame == 129)
              this.score += 100;
            if ((plane.frame == 121) || (plane.frame == 122) || (plane.frame == 123))
              this.score += 300;
            if ((plane.frame == 124) || (plane.frame == 125))
              this.score += 280;
          }
          if (plane.y >= this.height)
            this.enemies.removeElementAt(i);
        }
      }
      else {
        if (plane.frame != 128)
          continue;
        if ((plane.hp <= 0) && (plane.deathTimer >= 6)) {
          this.enemies.removeElementAt(i);

          // The drop type depends on progress: in the map's last three screen heights it is type
          // 505, before that it is type 504.
          if (this.mapScrollY <= this.height * 3)
            this.enemyBullets.addElement(new Plane(2, 505, plane.x + (plane.boxWidth >> 1), plane.y + (plane.boxHeight >> 1), 0, 0, 0, 0, 1, 25, 10, 0, 0, 0, 0));
          else
            this.enemyBullets.addElement(new Plane(2, 504, plane.x + (plane.boxWidth >> 1), plane.y + (plane.boxHeight >> 1), 0, 0, 0, 0, 1, 17, 15, 0, 0, 0, 0));
        }
      }
    }
    for (int i = 0; i < this.groundPlanes.size(); i++) {
      Plane plane = this.groundPlanes.elementAt(i);
      if (plane.hp <= 0) {
        if (plane.frame == 200)
          this.groundPlanes.removeElementAt(i);
        if ((plane.frame == 301) && 
          (plane.deathTimer >= 1)) {
          this.groundPlanes.removeElementAt(i);
        }

        if ((plane.frame >= 151) && (plane.frame <= 173)) {
          if (plane.deathTimer >= 6) {
            this.groundPlanes.removeElementAt(i);

            if ((plane.frame == 151) || (plane.frame == 152))
              this.score += 150;
            if ((plane.frame == 154) || (plane.frame == 155))
              this.score += 170;
            if ((plane.frame == 156) || (plane.frame == 157))
              this.score += 180;
            if ((plane.frame == 158) || (plane.frame == 159) || (plane.frame == 162) || (plane.frame == 163))
              this.score += 200;
            if ((plane.frame == 160) || (plane.frame == 161))
              this.score += 230;
            if (plane.frame == 164) {
              this.score += 220;
            }
            if (plane.frame == 170) this.score += 700;
            if (plane.frame == 171) this.score += 780;
            if (plane.frame == 172) this.score += 750;
            if (plane.frame == 173) this.score += 800;

            if (((plane.frame == 152) || (plane.frame == 163)) && (this.level < 8)) {
              // nextInt() can be negative, so the remainder is made positive with abs, giving 0 to
              // 3.
              int variant = Math.abs(this.rand.nextInt() % 4);
              this.enemyBullets.addElement(new Plane(2, 500, plane.x + (plane.boxWidth >> 1), plane.y + (plane.boxHeight >> 1), 0, 0, 0, 0, 1, 17, 15, variant, 0, variant, 0));
            }

            if ((plane.frame >= 170) && (plane.frame <= 173)) {
              int variant = Math.abs(this.rand.nextInt() % 4);
              // A roll from 0 to 40 out of 0 to 99 gives type 501 about 41 times in 100. Otherwise
              // type 502 is dropped.
              int roll = Math.abs(this.rand.nextInt() % 100);
              if ((roll >= 0) && (roll <= 40))
                this.enemyBullets.addElement(new Plane(2, 501, plane.x + (plane.boxWidth >> 1), plane.y + (plane.boxHeight >> 1), 0, 0, 0, 0, 1, 17, 15, variant, 0, 0, 0));
              else {
                this.enemyBullets.addElement(new Plane(2, 502, plane.x + (plane.boxWidth >> 1), plane.y + (plane.boxHeight >> 1), 0, 0, 0, randomInt(2), 1, 9, 12, variant, 0, 0, 0));
              }
            }

            // The burst is four shots at speed 5. Variant 0 fires along the axes and variant 1
            // along the diagonals.
            if (plane.frame == 164) {
              plane.power = randomInt(2);
              if (plane.power == 0) {
                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.boxWidth >> 1) - 3, plane.y + plane.boxHeight - 10, 0, 5, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.boxWidth >> 1) - 3, plane.y + plane.boxHeight - 10, 0, -5, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.boxWidth >> 1) - 3, plane.y + plane.boxHeight - 10, 5, 0, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.boxWidth >> 1) - 3, plane.y + plane.boxHeight - 10, -5, 0, 1, 3, 8, 8, 0));
              }
              else if (plane.power == 1) {
                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.boxWidth >> 1) - 3, plane.y + plane.boxHeight - 10, 5, 5, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.boxWidth >> 1) - 3, plane.y + plane.boxHeight - 10, -5, -5, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.boxWidth >> 1) - 3, plane.y + plane.boxHeight - 10, 5, -5, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.boxWidth >> 1) - 3, plane.y + plane.boxHeight - 10, -5, 5, 1, 3, 8, 8, 0));
              }

            }

          }

        }
        else if ((plane.frame >= 175) && (plane.frame <= 178)) {
          if (plane.deathTimer >= 8) {
            this.groundPlanes.removeElementAt(i);

            if (plane.frame == 175) this.score += 1500;
            if (plane.frame == 176) this.score += 1300;
            if (plane.frame == 177) this.score += 1600;
            if (plane.frame == 178) this.score += 1700;

            if ((plane.frame >= 175) && (plane.frame <= 177)) {
              int variant = Math.abs(this.rand.nextInt() % 4);
              int roll = randomInt(2);

              // a non-zero roll ends this pass over the list
              if (roll != 0)
                break;
              this.enemyBullets.addElement(new Plane(2, 503, plane.x + (plane.boxWidth >> 1), plane.y + (plane.boxHeight >> 1), 0, 0, 0, 0, 1, 17, 15, variant, 0, 0, 0));
            }
          }
        }
        else {
          // While a dead boss is exploding, every frame clears enemyBullets, keeps bossActive set
          // and, except for type 196, marks the stage cleared.
          if ((plane.frame >= 191) && (plane.frame <= 197)) {
            this.bossActive = true;
            if (plane.frame != 196) {
              this.stageCleared = 1;
            }
            this.enemyBullets.removeAllElements();
            if (plane.deathTimer >= 20) {
              this.groundPlanes.removeElementAt(i);
              if (plane.frame == 191) {
                this.score += 50000;
              }
              if (plane.frame == 192) this.score += 55000;
              if (plane.frame == 193) this.score += 60000;
              if (plane.frame == 194) this.score += 70000;
              if (plane.frame == 195) this.score += 80000;
              if (plane.frame == 196) this.score += 90000;
              if (plane.frame == 197) this.score += 100000;
              if (((plane.frame >= 191) && (plane.frame <= 195)) || (plane.frame == 197))
                this.finalPhaseDone = true;
              // Type 196 is not final. Its death spawns type 197 with 3000 hp, centred half a
              // screen above the top edge, and clears bossActive.
              if (plane.frame == 196) {
                this.bossActive = false;
                this.groundPlanes.addElement(new Plane(1, 197, (this.width >> 1) - 6, -(this.height >> 1), 0, 0, 0, 0, 3000, 13, 39, 0, 0, 0, 0));
              }
            }
          }
        }
      }
    }
    for (int i = 0; i < this.bulletPlanes.size(); i++) {
      Plane plane = this.bulletPlanes.elementAt(i);
      if (plane.hp <= 0) {
        this.bulletPlanes.removeElementAt(i);
      }
    }

    for (int i = 0; i < this.enemyBullets.size(); i++) {
      Plane plane = this.enemyBullets.elementAt(i);
      // On level 6, once finalPhaseDone is set, all enemy bullets are cleared regardless of their
      // hp.
      if ((plane.hp <= 0) || ((this.level == 6) && (this.finalPhaseDone)))
        this.enemyBullets.removeElementAt(i);
    }
  }

  /**
   * Runs the three-burst explosion for the player and the boss, then either respawns the player or
   * shows the fail image and counts down to game over.
   */
  public void drawDeathSequence(Graphics g) {
    if (this.myPlane.hp <= 0) {
      if ((!this.isPause) && (this.myPlane.deathTimer <= 9))
        this.myPlane.deathTimer += 1;
      // Explosion frames 0 to 9 overlap three bursts: the first runs on frames 0 to 5, the second
      // on 2 to 7 and the third on 4 to 9. Each burst's frame index is shifted to start at 0.
      if (this.myPlane.deathTimer <= 9) {
        // timeStep is held at 80 during the explosion, so the game-over countdown only starts
        // after the last frame.
        this.timeStep = 80;
        if (this.myPlane.deathTimer <= 5)
          drawExplode(g, 1, this.myPlane.x - 1, this.myPlane.y + 10, this.myPlane.deathTimer);
        if ((this.myPlane.deathTimer >= 2) && (this.myPlane.deathTimer <= 7))
          drawExplode(g, 2, this.myPlane.x, this.myPlane.y - 5, this.myPlane.deathTimer - 2);
        if ((this.myPlane.deathTimer >= 4) && (this.myPlane.deathTimer <= 9)) {
          drawExplode(g, 2, this.myPlane.x - 7, this.myPlane.y, this.myPlane.deathTimer - 4);
        }
      }
      else
      {
        int variant;
        // With only the last life left, the else branch shows the fail image instead of
        // respawning.
        if (this.myPlane.turnRate > 1) {
          variant = Math.abs(this.rand.nextInt() % 4);
          this.enemyBullets.addElement(new Plane(2, 500, this.myPlane.x + (this.myPlane.boxWidth >> 1), this.myPlane.y + (this.myPlane.boxHeight >> 1), 0, 0, 0, 0, 1, 17, 15, variant, 0, variant, 0));

          // respawn at the bottom centre with a fresh state
          this.myPlane.x = ((this.width >> 1) - 16);
          // The plane starts at y = height, just below the visible area.
          this.myPlane.y = this.height;
          this.myPlane.hp = 3;
          this.myPlane.power = 1;
          this.myPlane.range = 0;
          this.myPlane.group = 0;
          this.myPlane.turnRate -= 1;
          this.myPlane.delay = 3;
          this.myPlane.deathTimer = 0;
          this.myPlane.moveTimer = 0;
          this.respawnTimer = 0;
          this.invulnerable = true;
          this.chainLevelA = 0;
          this.chainLevelC = 0;
          this.chainLevelB = 0;
          this.chainLevelD = 0;
          this.specialWeapon = 0;
          this.shieldTimer = 0;
          this.shieldPlane = null;
          this.dronesActive = false;
          this.energy = 0;
          this.bonusActive = 0;
          this.bonusX = 0;
          this.bonusY = 0;
          // A respawn wave is added only in the map's last two screen heights, the stretch that
          // loops, and not on levels 6 and 8, after the stage is cleared, or after finalPhaseDone.
          if ((this.level != 6) && (this.level != 8) && 
            (this.mapScrollY <= this.height * 2) && 
            (this.stageCleared == 0)) {
            int side = randomInt(2);
            if ((side == 0) && (!this.finalPhaseDone)) {
              // The wave is three planes at x 30, 50 and 70, or mirrored against the right edge.
              // The middle plane is type 152 and sits 20 px lower.
              this.groundPlanes.addElement(new Plane(1, 151, 30, -(this.height >> 1), 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));

              this.groundPlanes.addElement(new Plane(1, 152, 50, -(this.height >> 1) + 20, 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));

              this.groundPlanes.addElement(new Plane(1, 151, 70, -(this.height >> 1), 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));
            }
            else if ((side == 1) && (!this.finalPhaseDone)) {
              this.groundPlanes.addElement(new Plane(1, 151, this.width - 80, -(this.height >> 1), 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));

              this.groundPlanes.addElement(new Plane(1, 152, this.width - 60, -(this.height >> 1) + 20, 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));

              this.groundPlanes.addElement(new Plane(1, 151, this.width - 40, -(this.height >> 1), 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));
            }
          }
        }
        else
        {
          this.timeStep -= 1;
          // The fail image slides down 5 px per frame until it passes y 150. It is clipped to
          // 92×25.
          if (this.failImageY <= 150)
            this.failImageY += 5;
          g.setClip((this.width >> 1) - 40, this.failImageY, 92, 25);
          g.drawImage(this.img_Fail, (this.width >> 1) - 40, this.failImageY, Graphics.TOP | Graphics.LEFT);
          if (this.timeStep <= 0)
            this.gameOver = true;
        }
      }
    }
    if ((this.wingmanPlane != null) && (this.wingmanPlane.hp <= 0)) {
      // Unlike the player branch, this counter keeps rising past 9. The else branch therefore runs
      // on every later frame until gameOver is set.
      if (!this.isPause)
        this.wingmanPlane.deathTimer += 1;
      if (this.wingmanPlane.deathTimer <= 9) {
        this.timeStep = 80;
        if (this.wingmanPlane.deathTimer <= 5)
          drawExplode(g, 1, this.wingmanPlane.x - 1, this.wingmanPlane.y + 10, this.wingmanPlane.deathTimer);
        if ((this.wingmanPlane.deathTimer >= 2) && (this.wingmanPlane.deathTimer <= 7))
          drawExplode(g, 2, this.wingmanPlane.x, this.wingmanPlane.y - 5, this.wingmanPlane.deathTimer - 2);
        if ((this.wingmanPlane.deathTimer >= 4) && (this.wingmanPlane.deathTimer <= 9)) {
          drawExplode(g, 2, this.wingmanPlane.x - 7, this.wingmanPlane.y, this.wingmanPlane.deathTimer - 4);
        }
      }
      else {
        this.timeStep -= 1;
        if (this.failImageY <= 150)
          this.failImageY += 5;
        g.setClip((this.width >> 1) - 40, this.failImageY, 92, 25);
        g.drawImage(this.img_Fail, (this.width >> 1) - 40, this.failImageY, Graphics.TOP | Graphics.LEFT);
        if (this.timeStep <= 0)
          this.gameOver = true;
      }
    }
    // After a respawn the plane stays invulnerable for 31 unpaused frames.
    if ((this.invulnerable) && (!this.isPause)) {
      if (this.respawnTimer <= 30)
        this.respawnTimer += 1;
      if (this.respawnTimer > 30)
        this.invulnerable = false;
    }
  }

  /**
   * Returns -1, 0 or 1 depending on the sign of number.
   */
  public int sign(int number) {
    if (number < 0)
      return -1;
    if (number <= 0)
      return 0;
    return 1;
  }

  /**
   * Sets speed (movementType 0) or steer (movementType 1) so the plane moves at about speed toward
   * the given offset, turned by angle table steps. Other movementType values leave the plane
   * unchanged.
   */
  public void setVelocityFromAngle(Plane plane, int speed, int xDistance, int yDistance, int angle, int movementType) {
    int angleInDegreeIndex = 0;
    long tangent = 0L;
    long component;
    // The ratio |y/x| is scaled by 10000. For example, y = 50 and x = 100 give 5000.
    if (xDistance != 0)
      tangent = Math.abs(yDistance * 10000 / xDistance);
    else {
      // A purely vertical offset skips the table search and uses index 90 with speed reduced by 1.
      angleInDegreeIndex = 90;
      speed--;
    }
    // look up the angle whose tangent first reaches the ratio
    for (int i = 0; i < Trigonometric.tanTable.length; i++)
    {
      if (angleInDegreeIndex == 90)
        break;
      if (tangent <= Trigonometric.tanTable[i]) {
        angleInDegreeIndex = i;
        break;
      }
    }
    angleInDegreeIndex += angle;

    // A negative index is used through abs with the y sign flipped. An index of 90 or more is
    // mirrored to 180 - index with the x sign flipped.
    if (angleInDegreeIndex < 0) {
      yDistance = -yDistance;
    }
    else if (angleInDegreeIndex >= 90) {
      xDistance = -xDistance;
      angleInDegreeIndex = 180 - angleInDegreeIndex;
    }

    // This comes to tableEntry × speed / 10000, truncated. An entry of 5000 with speed 6 gives
    // 30000 << 8 = 7680000, divided by 10000 that is 768, and 768 >>> 8 = 3.
    component = ((long)(Trigonometric.cosTable[Math.abs(angleInDegreeIndex)] * speed) << 8) / 10000L >>> 8;

    if (movementType == 0)
      plane.originX = (sign(xDistance) * (int)component);
    else if (movementType == 1) {
      plane.width = (sign(xDistance) * (int)component);
    }

    component = ((long)(Trigonometric.sinTable[Math.abs(angleInDegreeIndex)] * speed) << 8) / 10000L >>> 8;

    if (movementType == 0)
      plane.originY = (sign(yDistance) * (int)component);
    else if (movementType == 1)
      plane.height = (sign(yDistance) * (int)component);
  }

  /**
   * Turns the plane's eight-way heading toward the offset (xDistance, yDistance), usually one
   * step per call. Heading 0 is down, 2 right, 4 up and 6 left.
   */
  public void steerPlane(Plane plane, int xDistance, int yDistance) {
    // A zero horizontal offset means the target is straight below or above, so only headings 0 and
    // 4 are targeted.
    if (xDistance == 0)
    {
      if (yDistance >= 0)
      {
        if ((plane.power > 1) && (plane.power != 7)) {
          if (plane.power >= 4) {
            plane.power += 1;
            plane.turnRate = 1;
          }
          else {
            plane.power -= 1;
            plane.turnRate = 1;
          }
        }
        else
          plane.power = 0;
      }
      else if ((plane.power >= 3) && (plane.power <= 5)) {
        plane.power = 4;
      }
      else if (plane.power < 3) {
        plane.power += 1;
        plane.turnRate = 1;
      }
      else {
        plane.power -= 1;
        plane.turnRate = 1;
      }
    }
    else if (xDistance > 0)
    {
      if (yDistance >= 0)
      {
        // The ratio is compared with entries 20 and 70 to pick a band. Below the lower entry the
        // target is horizontal, above the upper one it is vertical, and in between it is diagonal.
        // xDistance is non-zero in this branch, so the division is defined.
        if (yDistance * 10000 / xDistance <= Trigonometric.tanTable[20]) {
          if ((plane.power >= 1) && (plane.power <= 3))
            plane.power = 2;
          else if (plane.power < 1) {
            plane.power += 1;
            plane.turnRate = 1;
          }
          else {
            plane.power -= 1;
            plane.turnRate = 1;
          }
        }
        else if (yDistance * 10000 / xDistance >= Trigonometric.tanTable[70])
        {
          if ((plane.power > 1) && (plane.power != 7)) {
            plane.power -= 1;
            plane.turnRate = 1;
          }
          else {
            plane.power = 0;
          }
        }
        else if (plane.power <= 2) {
          plane.power = 1;
        }
        else {
          plane.power -= 1;
          plane.turnRate = 1;
        }
      }
      else
      {
        int absY = Math.abs(yDistance);
        if (absY * 10000 / xDistance <= Trigonometric.tanTable[20]) {
          if ((plane.power >= 1) && (plane.power <= 3))
            plane.power = 2;
          else if (plane.power < 1) {
            plane.power += 1;
            plane.turnRate = 1;
          }
          else {
            plane.power -= 1;
            plane.turnRate = 1;
          }
        }
        else if (absY * 10000 / xDistance >= Trigonometric.tanTable[70])
        {
          if ((plane.power >= 3) && (plane.power <= 5))
            plane.power = 4;
          else if (plane.power < 3) {
            plane.power += 1;
            plane.turnRate = 1;
          }
          else {
            plane.power -= 1;
            plane.turnRate = 1;
          }
        }
        else if ((plane.power >= 2) && (plane.power <= 4))
          plane.power = 3;
        else if (plane.power < 2) {
          plane.power += 1;
          plane.turnRate = 1;
        }
        else {
          plane.power -= 1;
          plane.turnRate = 1;
        }
      }
    }
    else
    {
      int absX = Math.abs(xDistance);
      if (yDistance >= 0)
      {
        if (yDistance * 10000 / absX <= Trigonometric.tanTable[20]) {
          if (plane.power >= 5)
            plane.power = 6;
          else {
            plane.power += 1;
            plane.turnRate = 1;
          }
        }
        else if (yDistance * 10000 / absX >= Trigonometric.tanTable[70])
        {
          if ((plane.power > 1) && (plane.power != 7)) {
            plane.power -= 1;
            plane.turnRate = 1;
          }
          else {
            plane.power = 0;
          }
        }
        else if ((plane.power < 6) && (plane.power != 0)) {
          plane.power += 1;
          plane.turnRate = 1;
        }
        else {
          // This is the wrap from heading 0 to 7, which goes the short way around the circle.
          plane.power = 7;
        }
      }
      else
      {
        int absY = Math.abs(yDistance);
        if (absY * 10000 / absX <= Trigonometric.tanTable[20]) {
          if (plane.power >= 5)
            plane.power = 6;
          else {
            plane.power += 1;
            plane.turnRate = 1;
          }
        }
        else if (absY * 10000 / absX >= Trigonometric.tanTable[70])
        {
          if ((plane.power >= 3) && (plane.power <= 5))
            plane.power = 4;
          else if (plane.power > 5) {
            plane.power -= 1;
            plane.turnRate = 1;
          }
          else {
            plane.power += 1;
            plane.turnRate = 1;
          }
        }
        else if ((plane.power >= 4) && (plane.power <= 6))
          plane.power = 5;
        else if (plane.power > 6) {
          plane.power -= 1;
          plane.turnRate = 1;
        }
        else {
          plane.power += 1;
          plane.turnRate = 1;
        }
      }
    }
    // map the eight headings to their step vectors
    if (plane.turnRate == 1) {
      if (plane.power == 0) {
        plane.width = 0;
        plane.height = 7;
      }
      else if (plane.power == 1) {
        plane.width = 5;
        plane.height = 5;
      }
      else if (plane.power == 2) {
        plane.width = 7;
        plane.height = 0;
      }
      else if (plane.power == 3) {
        plane.width = 5;
        plane.height = -5;
      }
      else if (plane.power == 4) {
        plane.width = 0;
        plane.height = -7;
      }
      else if (plane.power == 5) {
        plane.width = -5;
        plane.height = -5;
      }
      else if (plane.power == 6) {
        plane.width = -7;
        plane.height = 0;
      }
      else if (plane.power == 7) {
        plane.width = -5;
        plane.height = 5;
      }
      plane.turnRate = 0;
    }
  }

	public void drawHud(Graphics g) {
		// On level 8 the score and combo badge are not drawn.
		if (level != 8) {
			drawHudScore(g);
		}
		g.setClip(0, 0, width, height);
		if (myPlane.hp >= 3) {
			g.drawImage(hudImages[3], 3, 5, Graphics.TOP | Graphics.LEFT);
		} else if (myPlane.hp == 2) {
			g.drawImage(hudImages[2], 3, 5, Graphics.TOP | Graphics.LEFT);
		} else if (myPlane.hp == 1) {
			g.drawImage(hudImages[1], 3, 5, Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawImage(hudImages[0], 3, 5, Graphics.TOP | Graphics.LEFT);
		}
		if (level != 8){
			// The badge advances one image per 50 combo. At 550 or more no badge is drawn.
			if (energy < 50) {
				g.drawImage(hudImages[4], 13, 15, Graphics.TOP | Graphics.LEFT);
			} else if (energy < 100) {
				g.drawImage(hudImages[5], 13, 15, Graphics.TOP | Graphics.LEFT);
			}else if (energy < 150) {
				g.drawImage(hudImages[6], 13, 15, Graphics.TOP | Graphics.LEFT);
			}else if (energy < 200) {
				g.drawImage(hudImages[7], 13, 15, Graphics.TOP | Graphics.LEFT);
			}else if (energy < 250) {
				g.drawImage(hudImages[8], 13, 15, Graphics.TOP | Graphics.LEFT);
			}else if (energy < 300) {
				g.drawImage(hudImages[9], 13, 15, Graphics.TOP | Graphics.LEFT);
			}else if (energy < 350) {
				g.drawImage(hudImages[10], 13, 15, Graphics.TOP | Graphics.LEFT);
			}else if (energy < 400) {
				g.drawImage(hudImages[11], 13, 15, Graphics.TOP | Graphics.LEFT);
			}else if (energy < 450) {
				g.drawImage(hudImages[12], 13, 15, Graphics.TOP | Graphics.LEFT);
			}else if (energy < 500) {
				g.drawImage(hudImages[13], 13, 15, Graphics.TOP | Graphics.LEFT);
			}else if (energy < 550) {
				g.drawImage(hudImages[14], 13, 15, Graphics.TOP | Graphics.LEFT);
			}
		}
		g.setColor(0xffffff);
		g.drawImage(hudImages[15], 2, height - 16, Graphics.TOP | Graphics.LEFT);

		if (myPlane.turnRate > 0)
			g.drawString(myPlane.turnRate - 1+"", 14, height - 18, Graphics.TOP | Graphics.LEFT);
		if (myPlane.turnRate <= 0)
			g.drawString(0+"", 14, height - 18, Graphics.TOP | Graphics.LEFT);
		g.drawString(myPlane.delay+"", 39, height - 18, Graphics.TOP | Graphics.LEFT);

		// The 9-px window shows one half of img_Things[4]. Drawing at x 18 shows its right half,
		// and at x 27 its left half.
		g.setClip(27, height - 14, 9, 12);
		if (specialWeapon == 0)
			g.drawImage(img_Things[4], 18, height - 14, Graphics.TOP | Graphics.LEFT);
		else if (specialWeapon == 1)
			g.drawImage(img_Things[4], 27, height - 14, Graphics.TOP | Graphics.LEFT);
		if (bonusActive == 1) {
			// Odd steps shift the image 31 px left, so the blink alternates between two frames
			// placed side by side.
			if (step % 2 == 0) {
				g.setClip(bonusX, bonusY, 31, 11);
				g.drawImage(img_Things[5], bonusX, bonusY, Graphics.TOP | Graphics.LEFT);
			} else {
				g.setClip(bonusX, bonusY, 31, 11);
				g.drawImage(img_Things[5], bonusX - 31, bonusY, Graphics.TOP | Graphics.LEFT);
			}
		}

	}

	private void drawHudScore(Graphics g) {
		g.setClip(28, 24, 7, 7);
		// img_Num is a strip of 7-px digit glyphs; each 7x7 clip shows one, and shifting the image
		// left by digit*7 picks the glyph. For example, score 12345 gives a second digit of 1,
		// drawn at x = 35 - 7 = 28. Only this first slot is not reduced mod 10.
		g.drawImage(img_Num, 28 - score / 100000 * 7, 24, Graphics.TOP | Graphics.LEFT);
		g.setClip(35, 24, 7, 7);
		g.drawImage(img_Num, 35 - (score % 100000) / 10000 * 7, 24, Graphics.TOP | Graphics.LEFT);
		g.setClip(42, 24, 7, 7);
		g.drawImage(img_Num, 42 - (score % 100000) % 10000 / 1000 * 7, 24, Graphics.TOP | Graphics.LEFT);
		g.setClip(49, 24, 7, 7);
		g.drawImage(img_Num, 49 - (score % 100000) % 10000 % 1000 / 100 * 7,
				24, Graphics.TOP | Graphics.LEFT);
		g.setClip(56, 24, 7, 7);
		g.drawImage(img_Num,
				56 - (score % 100000) % 10000 % 1000 % 100 / 10 * 7, 24, Graphics.TOP | Graphics.LEFT);
		g.setClip(63, 24, 7, 7);
		g.drawImage(img_Num,
				63 - (score % 100000) % 10000 % 1000 % 100 % 10 * 7, 24, Graphics.TOP | Graphics.LEFT);

	}

	public void drawMissionTitle(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, width, height);
		// The title swaps colour on each step so it flashes. levelOrder values index
		// missionNames from 1.
		if (step % 2 == 0) {
			drawNiceString(g, "Mission " + (level), 999,  height / 2 - 15, 14532,
					0x9CFBF8);

			drawNiceString(g, missionNames[levelOrder[level - 1] - 1],
					999,  height / 2 + 3, 14532, 0x9CFBF8);
		} else {
			drawNiceString(g, "Mission " + (level), 999,  height / 2 - 15, 14532,
					0xffffff);

			drawNiceString(g, missionNames[levelOrder[level - 1] - 1],
					999,  height / 2 + 3, 14532, 0xffffff);

		}
	}

	public void drawBackground(Graphics g) {
        // Background 5 fills four screen quadrants under the tiles. The colours trade their places
        // only when step is a multiple of 5.
        if(levelOrder[level - 1] == 5 ){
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
		if (levelOrder[level - 1] <= 5) {
			g.drawImage(img_GameBack[levelOrder[level - 1] - 1],
					0, scrollY, Graphics.TOP | Graphics.LEFT);
			g.drawImage(img_GameBack[levelOrder[level - 1] - 1],
					0, scrollY + 80, Graphics.TOP | Graphics.LEFT);
			g.drawImage(img_GameBack[levelOrder[level - 1] - 1],
					0, scrollY + 160, Graphics.TOP | Graphics.LEFT);
			g.drawImage(img_GameBack[levelOrder[level - 1] - 1],
					0, scrollY + 240, Graphics.TOP | Graphics.LEFT);
			g.drawImage(img_GameBack[levelOrder[level - 1] - 1],
					0, scrollY + 320, Graphics.TOP | Graphics.LEFT);
			g.drawImage(img_GameBack[levelOrder[level - 1] - 1],
					0, scrollY + 400, Graphics.TOP | Graphics.LEFT);
			g.drawImage(img_GameBack[levelOrder[level - 1] - 1],
					0, scrollY + 480, Graphics.TOP | Graphics.LEFT);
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

	/**
	 * Layers are painted in this order, so each later group covers the earlier ones: background,
	 * ground enemies, enemy shots, missiles and bosses, enemy bullets, player bullets, light,
	 * player, wingman, then the shield overlays.
	 */
	public void drawSprites(Graphics g) {
		Enumeration backElements;
		Enumeration enemyElements;
		Enumeration shotElements;
		Enumeration missileElements;
		Enumeration bulletElements;
		Enumeration playerBulletElements;
		backElements = backPlanes.elements();
		while (backElements.hasMoreElements()) {
			Plane backPic = (Plane) backElements.nextElement();
			// The clip is reset for every element because frames 32..36 narrow it to one sprite.
			// Without the reset, later full-image frames would be cut off.
			g.setClip(0, 0, width, height);
			// Back Pics
			if((backPic.hp <= 0) || (backPic.y+ backPic.boxHeight < 0) || (backPic.y > height)){
				// Skipped when hp <= 0 or when fully above or below the screen. Horizontal
				// position is not tested.
				continue;
			}
			
			// Frame codes map onto arrays by range: 1..10 to img_Backpic0[frame - 1], 11..16 to
			// img_Backpic1, 21..30 to img_Backpic2, 40..51 to img_Backpic3, and 60..76 to
			// img_Backpic4[frame - 60]. Codes not listed draw nothing.
			switch (backPic.frame) {
			case 1: {
				g.drawImage(img_Backpic0[0], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 2: {
				g.drawImage(img_Backpic0[1], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 3: {
				g.drawImage(img_Backpic0[2], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 4: {
				g.drawImage(img_Backpic0[3], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 5: {
				g.drawImage(img_Backpic0[4], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 6: {
				g.drawImage(img_Backpic0[5], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 7: {
				g.drawImage(img_Backpic0[6], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 8: {
				g.drawImage(img_Backpic0[7], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 9: {
				g.drawImage(img_Backpic0[8], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 10: {
				g.drawImage(img_Backpic0[9], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 11: {
				g.drawImage(img_Backpic1[0], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 12: {
				g.drawImage(img_Backpic1[1], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 13: {
				g.drawImage(img_Backpic1[2], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 14: {
				g.drawImage(img_Backpic1[3], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 15: {
				g.drawImage(img_Backpic1[4], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 16: {
				g.drawImage(img_Backpic1[5], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 21: {
				g.drawImage(img_Backpic2[0], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 22: {
				g.drawImage(img_Backpic2[1], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 23: {
				g.drawImage(img_Backpic2[2], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 24: {
				g.drawImage(img_Backpic2[3], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 25: {
				g.drawImage(img_Backpic2[4], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 26: {
				g.drawImage(img_Backpic2[5], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 27: {
				g.drawImage(img_Backpic2[6], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 28: {
				g.drawImage(img_Backpic2[7], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 29: {
				g.drawImage(img_Backpic2[8], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 30: {
				g.drawImage(img_Backpic2[9], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 34:
			case 36: {
				g.setClip(backPic.x, backPic.y, 24, 20);
				g.drawImage(img_Backpic2[13], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 32:
			case 35: {
				g.setClip(backPic.x, backPic.y, 18, 27);
				g.drawImage(img_Backpic2[11], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 33: {
				g.setClip(backPic.x, backPic.y, 24, 27);
				g.drawImage(img_Backpic2[12], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 37: {
				g.drawImage(imageBackFlame, backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 40: {
				g.drawImage(img_Backpic3[0], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 41: {
				g.drawImage(img_Backpic3[1], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 42: {
				g.drawImage(img_Backpic3[2], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 43: {
				g.drawImage(img_Backpic3[3], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 44: {
				g.drawImage(img_Backpic3[4], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 45: {
				g.drawImage(img_Backpic3[5], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 46: {
				g.drawImage(img_Backpic3[6], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 47: {
				g.drawImage(img_Backpic3[7], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 48: {
				g.drawImage(img_Backpic3[8], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 49: {
				g.drawImage(img_Backpic3[9], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 50: {
				g.drawImage(img_Backpic3[10], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 51: {
				g.drawImage(img_Backpic3[11], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 56: {
				g.drawImage(imageBackpic56, backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 60: {
				g.drawImage(img_Backpic4[0], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 61: {
				g.drawImage(img_Backpic4[1], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 62: {
				g.drawImage(img_Backpic4[2], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 63: {
				g.drawImage(img_Backpic4[3], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 64: {
				g.drawImage(img_Backpic4[4], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 65: {
				g.drawImage(img_Backpic4[5], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 66: {
				g.drawImage(img_Backpic4[6], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 67: {
				g.drawImage(img_Backpic4[7], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 68: {
				g.drawImage(img_Backpic4[8], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 69: {
				g.drawImage(img_Backpic4[9], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 70: {
				g.drawImage(img_Backpic4[10], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 71: {
				g.drawImage(img_Backpic4[11], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 72: {
				g.drawImage(img_Backpic4[12], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 73: {
				g.drawImage(img_Backpic4[13], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 74: {
				g.drawImage(img_Backpic4[14], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 75: {
				g.drawImage(img_Backpic4[15], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}
			case 76: {
				g.drawImage(img_Backpic4[16], backPic.x, backPic.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			}
		}
		enemyElements = enemies.elements();
		while (enemyElements.hasMoreElements()) {
			// boxWidth is the horizontal extent in this visibility test, and in the missile
			// and bullet loops as well.
			Plane enemy = (Plane) enemyElements.nextElement();
			// Ground Enemies
			if ((enemy.x + enemy.boxWidth >= 0)
					&& (enemy.x <= width)
					&& (enemy.y + enemy.boxHeight >= 0)
					&& (enemy.y <= height)) {
				switch (enemy.frame) {
				case 121:
					g.setClip(enemy.x, enemy.y, 18, 17);
					// Sprite-strip idiom used throughout: clip to one frame, then shift the image
					// left by power * frameWidth. With power 1 and width 18, the image starts at
					// x - 18, so only its second 18 px column shows.
					g.drawImage(imageGround121, enemy.x - enemy.power * 18,
							enemy.y, Graphics.TOP | Graphics.LEFT);

					break;
				case 122:
					g.setClip(enemy.x, enemy.y, 18, 17);
					g.drawImage(imageGround121, enemy.x - enemy.power * 18,
							enemy.y, Graphics.TOP | Graphics.LEFT);

					break;
				case 123:
					g.setClip(enemy.x, enemy.y, 20, 19);
					g.drawImage(imageGround123, enemy.x - enemy.power * 20,
							enemy.y, Graphics.TOP | Graphics.LEFT);

					break;
				case 124:
				case 125: {
					// hp > 0 means the turret still stands. Once hp is at or below 0, only
					// the wreck image is drawn, with no barrel.
					if ((enemy.hp > 0)) {
						if (enemy.frame == 124) {

							g.setClip(enemy.x, enemy.y, 22, 19);
							g.drawImage(imageGround124, enemy.x - enemy.power
									* 22, enemy.y, Graphics.TOP
									| Graphics.LEFT);
						}

						if (enemy.frame == 125) {

							g.setClip(enemy.x, enemy.y, 22, 19);
							g.drawImage(imageGround125, enemy.x - enemy.power
									* 22, enemy.y, Graphics.TOP
									| Graphics.LEFT);

						}
						// Turret barrel aimed at the player
						switch (enemy.firePattern) {
						case 1:
						case 2:
						case 3:
						{

							// Three-frame barrel strip, each frame 12 px wide. The middle frame (x
							// + 5 - 12) shows when the player is within boxWidth px horizontally.
							// Frame 0 shows when the player is to the left, frame 2 (x + 7 - 24)
							// when to the right. The clip origin moves a few pixels with the
							// frame.
							if (Math.abs(myPlane.x - enemy.x) <= enemy.boxWidth) {

								g.setClip(enemy.x + 5, enemy.y + 3, 12, 15);
								g.drawImage(imageTurret, (enemy.x + 5 - 12),
										(enemy.y + 3), Graphics.TOP | Graphics.LEFT);
							} else if (myPlane.x < enemy.x) {

								g.setClip(enemy.x + 3, enemy.y + 4, 12, 15);
								g.drawImage(imageTurret, (enemy.x + 3),
										(enemy.y + 4), Graphics.TOP | Graphics.LEFT);
							} else if (myPlane.x > enemy.x) {

								g.setClip(enemy.x + 7, enemy.y + 4, 12, 15);
								g.drawImage(imageTurret, (enemy.x + 7 - 24),
										(enemy.y + 4), Graphics.TOP | Graphics.LEFT);
							}
						}

						break;

						case 4:
						case 5:
							{

								// Same aiming rule as above on the 15 px side turret strip: middle
								// frame at -15, right frame at -30.
								if (Math.abs(myPlane.x - enemy.x) <= enemy.boxWidth) {

									g.setClip(enemy.x + 4, enemy.y, 15, 17);
									g.drawImage(imageTurretSide, (enemy.x + 4 - 15),
											enemy.y, Graphics.TOP | Graphics.LEFT);
								} else if (myPlane.x < enemy.x) {

									g.setClip(enemy.x + 1, enemy.y, 15, 17);
									g.drawImage(imageTurretSide, enemy.x + 1,
											enemy.y, Graphics.TOP | Graphics.LEFT);
								} else if (myPlane.x > enemy.x) {

									g.setClip(enemy.x + 6, enemy.y, 15, 17);
									g.drawImage(imageTurretSide, enemy.x + 6 - 30,
											enemy.y, Graphics.TOP | Graphics.LEFT);
								}
							}

							break;
						}

					} else {
						// destroyed turret
						g.setClip(enemy.x, enemy.y, 22, 13);
						g.drawImage(imageGround125_3, enemy.x, enemy.y, Graphics.TOP
								| Graphics.LEFT);
					}

					break;
				}
				case 126: {
					// Both states use a 28x59 clip: img_Backpic2[10] while alive, imageGround126
					// after destruction.
					if (enemy.hp > 0) {

						g.setClip(enemy.x, enemy.y, 28, 59);
						g.drawImage(img_Backpic2[10], enemy.x,
								enemy.y, Graphics.TOP | Graphics.LEFT);
					}
					if (enemy.hp <= 0) {
						g.setClip(enemy.x, enemy.y, 28, 59);
						g.drawImage(imageGround126, enemy.x,
								enemy.y, Graphics.TOP | Graphics.LEFT);
					}
				}
					break;
				case 506:
					if (enemy.hp > 0) {
						g.setClip(enemy.x, enemy.y, 11, 17);
						g.drawImage(img_Things[3], enemy.x - enemy.power
								* 11, enemy.y, Graphics.TOP | Graphics.LEFT);
					}
					break;
				case 129:
					g.setClip(enemy.x, enemy.y, 7, 8);
					g.drawImage(imageGround129, enemy.x - enemy.power * 7,
							enemy.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 127:
					g.setClip(enemy.x, enemy.y, 62, 57);
					g.drawImage(img_Backpic0[6], enemy.x, enemy.y, Graphics.TOP
							| Graphics.LEFT);
					// The base image always draws. The small explosion overlay is added only once
					// destroyed with deathTimer at least 8.
					if ((enemy.hp <= 0) && (enemy.deathTimer >= 8)) {
						g.setClip(enemy.x + 4, enemy.y + 5, 47, 48);
						g.drawImage(imageExplodeSmall, enemy.x + 4,
								enemy.y + 5, Graphics.TOP | Graphics.LEFT);
					}
					break;
				}

			}

			// Explosion
			if ((enemy.hp <= 0) && (enemy.x + enemy.boxWidth > 0)
					&& (enemy.x < width)
					&& (enemy.y + enemy.boxHeight > 0) && (enemy.y < height)) {

				drawGroundExplosion(g, enemy);

			}
		}
		shotElements = sidePlanes.elements();
		while (shotElements.hasMoreElements()) {
			Plane shot = (Plane) shotElements.nextElement();
			if ((shot.hp > 0) && (shot.x + shot.boxWidth >= 0)
					&& (shot.x <= width)
					&& (shot.y + shot.boxHeight >= 0)
					&& (shot.y <= height)) {
				// The previous loop leaves a sprite-sized clip behind, so the full screen is
				// restored before these unclipped images.
				g.setClip(0, 0, width, height);
				switch (shot.frame) {
				case 81:
					g.drawImage(img_Frontpic0,
							shot.x, shot.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 82:
					g.drawImage(img_Frontpic1,
							shot.x, shot.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 84:
					g.drawImage(img_Frontpic2,
							shot.x, shot.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 85:
					g.drawImage(img_Frontpic3,
							shot.x, shot.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 87:
					g.drawImage(img_Frontpic4,
							shot.x, shot.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 88:
					g.drawImage(img_Frontpic5,
							shot.x, shot.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 91:
					g.drawImage(imageFront91, shot.x,
							shot.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 92:
					g.drawImage(imageFront92, shot.x,
							shot.y, Graphics.TOP | Graphics.LEFT);
					break;

				case 93:
					g.drawImage(imageExplodeSmall, shot.x,
							shot.y, Graphics.TOP | Graphics.LEFT);
					break;

				} // switch ends
			}

		}
		missileElements = groundPlanes.elements();
		while (missileElements.hasMoreElements()) {
			Plane missile = (Plane) missileElements.nextElement();
			// Reset before the test because several cases below leave no clip of their own.
			g.setClip(0, 0, width, height);
			// && binds tighter than ||, so this reads as three alternatives. Frames below 191, 200
			// and 301 draw only while hp > 0. Boss frames 191..196 keep drawing after hp
			// drops, up to 18 steps, and 197 up to 10 steps. Frame 178 may sit as low as 2 * height
			// because its stack is drawn upward from y: 4 * 14 + 10 = 66 px.
			if ((((missile.frame < 191)
					|| (missile.frame == 301) || (missile.frame == 200))
					&& missile.hp > 0 || (missile.frame >= 191)
					&& (missile.frame <= 196) && missile.deathTimer <= 18 || (missile.frame == 197)
					&& missile.deathTimer <= 10)
					&& (missile.x + missile.boxWidth >= 0)
					&& (missile.x <= width)
					&& (missile.y + missile.boxHeight >= 0)
					&& ((missile.frame != 178) && (missile.y <= height) || ((missile.frame == 178) && (missile.y <= height * 2)))) {
				switch (missile.frame) {
				case 151:
					g.setClip(missile.x, missile.y, 19, 19);
					g.drawImage(imageEnemy151, missile.x - (missile.power)
							* 19, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 152:
					g.setClip(missile.x, missile.y, 19, 19);
					g.drawImage(imageEnemy152, missile.x - (missile.power)
							* 19, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 154:
					g.setClip(missile.x, missile.y, 21, 20);
					g.drawImage(imageEnemy154, missile.x - missile.power
							* 21, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 155:
					g.setClip(missile.x, missile.y, 21, 20);
					g.drawImage(imageEnemy155, missile.x - missile.power
							* 21, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 156:
					g.setClip(missile.x, missile.y, 21, 21);
					g.drawImage(imageEnemy156, missile.x - missile.power
							* 21, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 157:
					g.setClip(missile.x, missile.y, 21, 21);
					g.drawImage(imageEnemy157, missile.x - missile.power
							* 21, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 158:
					g.setClip(missile.x, missile.y, 25, 26);
					g.drawImage(imageEnemy158, missile.x - missile.power
							* 25, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 159:
					g.setClip(missile.x, missile.y, 25, 26);
					g.drawImage(imageEnemy159, missile.x - missile.power
							* 25, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 160:
					g.setClip(missile.x, missile.y, 17, 19);
					g.drawImage(imageEnemy160, missile.x - missile.power
							* 17, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 161:
					g.setClip(missile.x, missile.y, 17, 19);
					g.drawImage(imageEnemy161, missile.x - missile.power
							* 17, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 162:
					g.setClip(missile.x, missile.y, 26, 26);
					g.drawImage(imageEnemy162, missile.x - missile.power
							* 26, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 163:
					g.setClip(missile.x, missile.y, 26, 26);
					g.drawImage(imageEnemy163, missile.x - missile.power
							* 26, missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 164:
					g.drawImage(imageEnemy164, missile.x, missile.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				case 170:
					g.drawImage(imageEnemy170, missile.x,
							missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 171:
					g.drawImage(imageEnemy171, missile.x,
							missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 175:
					g.drawImage(imageEnemy175, missile.x, missile.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				case 172:
					g.drawImage(imageEnemy172, missile.x, missile.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				case 173:
					g.drawImage(imageEnemy173, missile.x,
							missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 176:
					g.drawImage(imageEnemy176, missile.x,
							missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 177:
					g.drawImage(imageEnemy177, missile.x,
							missile.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 178:
					g.drawImage(imageEnemy178, missile.x, missile.y,
							Graphics.TOP | Graphics.LEFT);
					// Frame 178 stacks three img_Boss6[1] segments 14 px apart above the base,
					// then img_Boss6[2] at -56 and img_Boss6[3] at -66.
					g.drawImage(img_Boss6[1], missile.x + 9, missile.y
							- 14, Graphics.TOP | Graphics.LEFT);
					g.drawImage(img_Boss6[1], missile.x + 9,
							missile.y - 14 - 14, Graphics.TOP | Graphics.LEFT);
					g.drawImage(img_Boss6[1], missile.x + 9,
							missile.y - 14 - 14 - 14, Graphics.TOP | Graphics.LEFT);
					g.drawImage(img_Boss6[2], missile.x + 15, missile.y
							- 14 - 14 - 14 - 14, Graphics.TOP | Graphics.LEFT);
					g.drawImage(img_Boss6[3], missile.x + 11, missile.y
							- 14 - 14 - 14 - 14 - 10, Graphics.TOP
							| Graphics.LEFT);
					break;
				case 191:
					drawBoss1(g, missile);
					break;
				case 192:
					drawBoss2(g, missile);
					break;
				case 193:
					drawBoss3(g, missile);
					break;
				case 194:
					drawBoss4(g, missile);
					break;
				case 195:
					drawBoss5(g, missile);
					break;
				case 196:
					drawBoss6(g, missile);
					break;
				case 197:
					drawBoss7(g, missile);
					break;
				case 200:
					g.setClip(missile.x, missile.y, 21, 20);
					g.drawImage(img_Explode[4],
							missile.x - (missile.power - 1) * 21, missile.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				case 301:
					g.setClip(missile.x, missile.y, 14, 14);
					g.drawImage(imageMine, missile.x - missile.power
							* 14, missile.y, Graphics.TOP | Graphics.LEFT);
					break;

				}

			}

			// The frame >= 191 branch also catches frames 200 and 301, not only bosses. These get
			// no explosion drawn while bombActive or laserActive is set, even when destroyed.
			if ((missile.hp <= 0) && (missile.frame < 191 || (missile.frame >= 191) && !bombActive && !laserActive)) {
				if ((missile.x + missile.boxWidth > 0)
						&& (missile.x < width)
						&& (missile.y + missile.boxHeight > 0)
						&& (missile.y < height)) {

					drawPlaneExplosion(g, missile);

				}

			}

			// target effect on enemies inside the laser area
			if (laserOnTarget && ((missile.frame >= 170) && (missile.frame <= 197))
					&& (missile.hp > 0) && (lightTimer <= 20)) {
				// Laser box: left edge at myPlane.x - 10 + laserOffset / 2, width 41 -
				// laserOffset, from 210 px above the player's bottom to 10 px below it.
				// laserOffset 0 gives x - 10 .. x + 31. laserOffset 10 gives x - 5 .. x + 26. The
				// box narrows but stays centred.
				if ((rectsOverlap(missile.x, missile.y, missile.boxWidth,
						missile.boxHeight, myPlane.x - 10
								+ (laserOffset >> 1), myPlane.y + myPlane.boxHeight
								- 210, 41 - laserOffset, 220))) {

					drawTargetPlane(g, missile);
				}
			}
			// reset the flash while the laser is off
			if ((!laserOnTarget) && ((missile.frame >= 170) && (missile.frame <= 197))
					&& (missile.hp > 0)) {
				// While laserOnTarget is false, every live frame 170..197 object has its flash
				// cleared on each draw.
				missile.flash = 0;
			}

		}

		// Small balls or bullets

		bulletElements = enemyBullets.elements();
		while (bulletElements.hasMoreElements()) {
			Plane bullet = (Plane) bulletElements.nextElement();
			if ((bullet.hp > 0) && (bullet.x + bullet.boxWidth >= 0)
					&& (bullet.x <= width)
					&& (bullet.y + bullet.boxHeight >= 0)
					&& (bullet.y <= height)) {
				switch (bullet.frame) {
				case 404: {
					g.setClip(bullet.x, bullet.y, 8, 8);
					g.drawImage(enemyBulletImages[3], bullet.x
							- (bullet.power) * 8, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 405: {
					g.setClip(bullet.x, bullet.y, 8, 8);
					g.drawImage(enemyBulletImages[4], bullet.x
							- (bullet.power) * 8, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 400:
				case 401: {
					g.setClip(bullet.x, bullet.y, 6, 6);
					g.drawImage(enemyBulletImages[0], bullet.x, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 402: {
					g.setClip(bullet.x, bullet.y, 9, 9);
					g.drawImage(enemyBulletImages[1], bullet.x, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 403: {
					g.setClip(bullet.x, bullet.y, 9, 9);
					g.drawImage(enemyBulletImages[2], bullet.x, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 406: {
					g.setClip(bullet.x, bullet.y, 5, 13);
					g.drawImage(enemyBulletImages[5], bullet.x, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 500: {
					g.setClip(0, 0, width, height);
					g.drawImage(img_Things[0], bullet.x, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					// step parity alternates img_Things[1] and [2] every step, giving a two-frame
					// animation over the fixed img_Things[0] base.
					if (step % 2 == 0)
					{
						g.setClip(bullet.x + 3, bullet.y + 3, 11, 9);
						// The overlay sheet has two 9 px rows. Drawing at y + 3 - 9 shows the
						// second row for frame 500, and facing picks the 11 px column. Frame 501
						// uses row 0, column 0. Frame 503 uses column 1 and frame 504 column 2,
						// both with row 0.
						g.drawImage(img_Things[1],
								bullet.x + 3 - (bullet.power)
										* 11, bullet.y + 3 - 9, Graphics.TOP
										| Graphics.LEFT);
					} else {
						g.setClip(bullet.x + 3, bullet.y + 3, 11, 9);
						g.drawImage(img_Things[2],
								bullet.x + 3 - (bullet.power)
										* 11, bullet.y + 3 - 9, Graphics.TOP
										| Graphics.LEFT);
					}
					break;
				}
				case 501: {
					g.setClip(0, 0, width, height);
					g.drawImage(img_Things[0], bullet.x, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					if (step % 2 == 0)
					{
						g.setClip(bullet.x + 3, bullet.y + 3, 11, 9);
						g.drawImage(img_Things[1], bullet.x + 3,
								bullet.y + 3, Graphics.TOP | Graphics.LEFT);
					} else {
						g.setClip(bullet.x + 3, bullet.y + 3, 11, 9);
						g.drawImage(img_Things[2], bullet.x + 3,
								bullet.y + 3, Graphics.TOP | Graphics.LEFT);
					}
					break;
				}
				case 502: {
					// Even steps show the facing column of the 9 px strip, odd steps always show
					// column 2 (x - 18).
					if (step % 2 == 0)
					{
						g.setClip(bullet.x, bullet.y, 9, 12);
						g.drawImage(img_Things[4],
								bullet.x - (bullet.power) * 9, bullet.y,
								Graphics.TOP | Graphics.LEFT);
					} else {
						g.setClip(bullet.x, bullet.y, 9, 12);
						g.drawImage(img_Things[4], bullet.x - 9 * 2, bullet.y,
								Graphics.TOP | Graphics.LEFT);
					}
					
					break;
				}
				case 503: {
					g.setClip(0, 0, width, height);
					g.drawImage(img_Things[0], bullet.x, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					if (step % 2 == 0)
					{
						g.setClip(bullet.x + 3, bullet.y + 3, 11, 9);
						g.drawImage(img_Things[1], bullet.x + 3
								- 11, bullet.y + 3, Graphics.TOP
								| Graphics.LEFT);
					} else {
						g.setClip(bullet.x + 3, bullet.y + 3, 11, 9);
						g.drawImage(img_Things[2], bullet.x + 3
								- 11, bullet.y + 3, Graphics.TOP
								| Graphics.LEFT);
					}
					break;
				}
				case 504: {
					g.setClip(0, 0, width, height);
					g.drawImage(img_Things[0], bullet.x, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					if (step % 2 == 0)
					{
						g.setClip(bullet.x + 3, bullet.y + 3, 11, 9);
						g.drawImage(img_Things[1], bullet.x + 3
								- 11 * 2, bullet.y + 3, Graphics.TOP
								| Graphics.LEFT);
					} else {
						g.setClip(bullet.x + 3, bullet.y + 3, 11, 9);
						g.drawImage(img_Things[2], bullet.x + 3
								- 11 * 2, bullet.y + 3, Graphics.TOP
								| Graphics.LEFT);
					}
					break;
				}
				case 505: {
					g.setClip(bullet.x, bullet.y, 31, 11);
					g.drawImage(img_Things[5],
							bullet.x - (bullet.power) * 31, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}

				}
			}
		}
		playerBulletElements = bulletPlanes.elements();
		while (playerBulletElements.hasMoreElements()) {
			Plane bullet = (Plane) playerBulletElements.nextElement();
			if (((bullet.hp > 0) && (bullet.x + bullet.boxWidth >= 0)
					&& (bullet.x <= width)
					&& (bullet.y + bullet.boxHeight >= 0)
					&& (bullet.y <= height))) {
				switch (bullet.frame) {
				case 311: {
					g.setClip(bullet.x, bullet.y, 5, 5);
					g.drawImage(img_Bullet[0], bullet.x, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 312: {
					g.setClip(bullet.x, bullet.y, 8, 8);
					g.drawImage(img_Bullet[1], bullet.x
							- (bullet.power) * 8, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 313: {
					g.setClip(bullet.x, bullet.y, 5, 11);
					g.drawImage(img_Bullet[2], bullet.x, bullet.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 314: {
					// Beam width follows the shield level: 9 gives 5 px, 10 gives 10 px, 11 gives
					// 15 px. Other shield values draw nothing. Narrower bands are filled after
					// wider ones so they paint over the centre.
					if (myPlane.group == 9) {
						g.setClip(0, 0, width, height);
						g.setColor(261119);
						g.fillRect(bullet.x, bullet.y, 5, 13);
						g.setColor(6684671);
						g.fillRect(bullet.x + 1, bullet.y, 3, 13);
						g.setColor(14483455);
						g.fillRect(bullet.x + 2, bullet.y, 1, 13);
					} else if (myPlane.group == 10) {
						g.setClip(0, 0, width, height);
						g.setColor(261119);
						g.fillRect(bullet.x, bullet.y, 10, 13);
						g.setColor(6684671);
						g.fillRect(bullet.x + 1, bullet.y, 8, 13);
						g.setColor(12124159);
						g.fillRect(bullet.x + 2, bullet.y, 6, 13);
						g.setColor(14483455);
						g.fillRect(bullet.x + 3, bullet.y, 4, 13);
					}
					else if( myPlane.group == 11 ) {
						g.setClip(0, 0, width, height);
						g.setColor(261119);
						g.fillRect(bullet.x, bullet.y, 15, 13);
						g.setColor(6684671);
						g.fillRect(bullet.x + 2, bullet.y, 11, 13);
						g.setColor(12124159);
						g.fillRect(bullet.x + 4, bullet.y, 7, 13);
						g.setColor(14483455);
						g.fillRect(bullet.x + 6, bullet.y, 3, 13);
					}
					break;
				}
				case 320: {
					g.setClip(0, 0, width, height);
					g.setColor(261119);
					g.fillRect(bullet.x, bullet.y, 5, 20);
					g.setColor(6684671);
					g.fillRect(bullet.x + 1, bullet.y, 3, 20);
					g.setColor(14483455);
					g.fillRect(bullet.x + 2, bullet.y, 1, 20);
					break;
				}
				case 600:
				case 601: {
					g.setClip(bullet.x, bullet.y, 10, 11);
					g.drawImage(droneImage, bullet.x - (bullet.power)
							* 10, bullet.y, Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 315:
					g.setClip( bullet.x, bullet.y, 14, 14 );
					g.drawImage( imageMine, bullet.x - bullet.power * 14, bullet.y, Graphics.TOP|Graphics.LEFT);
					break;
				case 316:
					g.setClip( bullet.x, bullet.y, 14, 14 );
					// Always shows column 4 of the 14 px mine strip, regardless of facing.
					g.drawImage( imageMine, bullet.x - 4*14, bullet.y, Graphics.TOP|Graphics.LEFT);
					break;

				}
			}
		}

		// lightTimer is only read and reset here. Targeting (laserOnTarget) stops once it passes
		// 20, and the light itself ends and the timer returns to 0 once it passes 30.
		if (laserActive) {
			drawLight(g, 1);
			if (lightTimer > 20)
				laserOnTarget = false;

			if (lightTimer > 30) {
				laserActive = false;
				lightTimer = 0;
			}
		}
		drawPlayer(g);

		drawWingman(g);
		// shield following the player
		if (decoyPlane != null && (decoyPlane.hp > 0) && myPlane.hp > 0) {
			decoyPlane.x = myPlane.x - 8;
			decoyPlane.y = myPlane.y - 12;
			decoyPlane.power++;
			// power alternates 0/1 on every draw. It selects one of two 25 px rows of
			// shieldImage2, while myPlane.power selects the 37 px column.
			if (decoyPlane.power >= 2) {
				decoyPlane.power = 0;
			}

			if (myPlane.power != 0 && myPlane.power != 2) {
				// Drawing writes myPlane.offsetY each frame the shield shows: 0 for facings other
				// than 0 and 2, otherwise 2. That value becomes the shield's vertical offset.
				myPlane.offsetY = 0;
			} else
				myPlane.offsetY = 2;
			g.setClip(decoyPlane.x, decoyPlane.y + myPlane.offsetY, 37, 25);
			g.drawImage(shieldImage2, decoyPlane.x - myPlane.power * 37,
					decoyPlane.y + myPlane.offsetY - decoyPlane.power * 25, Graphics.TOP | Graphics.LEFT);
		}
		if (shieldPlane != null && (shieldPlane.hp > 0) && myPlane.hp > 0) {
			shieldPlane.x = myPlane.x - 8;
			shieldPlane.y = myPlane.y - 12;
			shieldPlane.power++;
			if (shieldPlane.power >= 2) {
				shieldPlane.power = 0;
			}
			// The shield's lifetime is counted in calls to this method. It disappears after as
			// many draws as its starting hp, so a higher repaint rate shortens it.
			shieldPlane.hp--;

			g.setClip(shieldPlane.x, shieldPlane.y, 37, 25);
			// Unlike the shield above, this one always uses column 1 (x - 37) and ignores the
			// player's facing.
			g.drawImage(shieldImage2, shieldPlane.x - (37),
					shieldPlane.y - shieldPlane.power * 25,
					Graphics.TOP | Graphics.LEFT);
		}

	}

    // Sprites are strips of frames: the clip selects one frame, and even/odd steps alternate animation frames.
    public void drawPlayer(Graphics g) {
        // Nothing is drawn unless hp is positive.
        if (myPlane.hp > 0) {
            // While invulnerable the plane is drawn only on even steps, so it blinks.
            if (invulnerable) {
                if (step % 2 == 0) {
                    g.setClip(myPlane.x, myPlane.y, 20, 21);
                    // Shifting by power * 20 brings the facing's frame of a
                    // 20-pixel-wide strip into the clip.
                    g.drawImage(imagePeople, myPlane.x - myPlane.power * 20, myPlane.y, Graphics.TOP | Graphics.LEFT);
                }
            } else {
                g.setClip(myPlane.x, myPlane.y, 20, 21);
                g.drawImage(imagePeople, myPlane.x - myPlane.power * 20, myPlane.y, Graphics.TOP | Graphics.LEFT);
            }
            if (shieldTimer > 0) {
                if (step % 2 == 0) {
                    g.setClip(myPlane.x, myPlane.y - 1, 20, 23);
                    g.drawImage(shieldImage, myPlane.x - myPlane.power * 20, myPlane.y - 1, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setClip(myPlane.x, myPlane.y - 1, 20, 23);
                    // Shield frames are stacked 23 pixels apart vertically, and odd steps show the
                    // second one.
                    g.drawImage(shieldImage, myPlane.x - myPlane.power * 20, myPlane.y - 1 - 23, Graphics.TOP | Graphics.LEFT);
                }
            }
            if (step % 2 == 0) {
                g.setClip(myPlane.x + 8, myPlane.y + myPlane.boxHeight, 5, 8);
                g.drawImage(flameImage, myPlane.x + 8, myPlane.y + myPlane.boxHeight, Graphics.TOP | Graphics.LEFT);
            } else {
                g.setClip(myPlane.x + 8, myPlane.y + myPlane.boxHeight, 5, 8);
                // Flame frames are 5 pixels wide side by side, and odd steps show the second.
                g.drawImage(flameImage, myPlane.x + 8 - 5, myPlane.y + myPlane.boxHeight, Graphics.TOP | Graphics.LEFT);
            }
            // Side pods show once any chain or bonus level reaches its threshold, and never while
            // a boss is active.
            if ((chainLevelA >= 2 || chainLevelB >= 2 || chainLevelC >= 2 || chainLevelD >= 1) && !dronesActive) {
                if (step % 2 == 0) {
                    g.setClip(myPlane.x - 12, myPlane.y + 13, 10, 11);
                    g.drawImage(droneImage, myPlane.x - 12, myPlane.y + 13, Graphics.TOP | Graphics.LEFT);
                    g.setClip(myPlane.x + myPlane.boxWidth + 2, myPlane.y + 13, 10, 11);
                    g.drawImage(droneImage, myPlane.x + myPlane.boxWidth + 2, myPlane.y + 13, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setClip(myPlane.x - 12, myPlane.y + 13, 10, 11);
                    g.drawImage(droneImage, myPlane.x - 12 - 10, myPlane.y + 13, Graphics.TOP | Graphics.LEFT);
                    g.setClip(myPlane.x + myPlane.boxWidth + 2, myPlane.y + 13, 10, 11);
                    g.drawImage(droneImage, myPlane.x + myPlane.boxWidth + 2 - 10, myPlane.y + 13, Graphics.TOP | Graphics.LEFT);
                }
            }
        }
    }

    public void drawWingman(Graphics g) {
        // Skipped when there is no plane or its hp is not positive. The body frame is picked by
        // facing from a 15-pixel-wide strip.
        if (wingmanPlane != null && wingmanPlane.hp > 0) {
            g.setClip(wingmanPlane.x, wingmanPlane.y, 15, 13);
            g.drawImage(imagePeople2, wingmanPlane.x - wingmanPlane.power * 15, wingmanPlane.y, Graphics.TOP | Graphics.LEFT);
            if (step % 2 == 0) {
                g.setClip(wingmanPlane.x + 4, wingmanPlane.y + wingmanPlane.boxHeight - 7, 5, 8);
                g.drawImage(flameImage, wingmanPlane.x + 4, wingmanPlane.y + wingmanPlane.boxHeight - 7, Graphics.TOP | Graphics.LEFT);
            } else {
                g.setClip(wingmanPlane.x + 4, wingmanPlane.y + wingmanPlane.boxHeight - 7, 5, 8);
                g.drawImage(flameImage, wingmanPlane.x + 4 - 5, wingmanPlane.y + wingmanPlane.boxHeight - 7, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    public void drawBoss1(Graphics g, Plane boss) {
        // Drawn before the hull so the hull covers the overlap. boss.offsetY shifts it down.
        g.drawImage(img_Boss1[1], boss.x - 3, boss.y + 14 + boss.offsetY, Graphics.TOP | Graphics.LEFT);
        g.drawImage(img_Boss1[0], boss.x, boss.y, Graphics.TOP | Graphics.LEFT);
    }

    public void drawBoss2(Graphics g, Plane boss) {
        g.drawImage(img_Boss2[0], boss.x, boss.y, Graphics.TOP | Graphics.LEFT);
        // The two side pieces spread apart by boss.offsetX pixels each. The right one clips to the
        // second 12-pixel frame of the same image.
        g.setClip(boss.x + 21 - boss.offsetX, boss.y + 11, 12, 19);
        g.drawImage(img_Boss2[1], boss.x + 21 - boss.offsetX, boss.y + 11, Graphics.TOP | Graphics.LEFT);
        g.setClip(boss.x + 21 + 11 + boss.offsetX, boss.y + 11, 12, 19);
        g.drawImage(img_Boss2[1], boss.x + 21 + 11 + boss.offsetX - 12, boss.y + 11, Graphics.TOP | Graphics.LEFT);
        g.setClip(boss.x + 24, boss.y + 21 + boss.offsetY, 17, 13);
        g.drawImage(img_Boss2[2], boss.x + 24, boss.y + 21 + boss.offsetY, Graphics.TOP | Graphics.LEFT);
        // Extra parts appear only in states 1-4. States 2 and 4 add three more.
        if (boss.firePattern == 1 || boss.firePattern == 2 || boss.firePattern == 3 || boss.firePattern == 4) {
            g.setClip(boss.x + 26, boss.y + 12, 4, 7);
            g.drawImage(img_Boss2[4], boss.x + 26, boss.y + 12, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 23, boss.y + 16, 4, 7);
            g.drawImage(img_Boss2[4], boss.x + 23, boss.y + 16, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 23, boss.y + 21, 4, 7);
            g.drawImage(img_Boss2[4], boss.x + 23, boss.y + 21, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 35, boss.y + 12, 4, 7);
            g.drawImage(img_Boss2[4], boss.x + 35, boss.y + 12, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 38, boss.y + 16, 4, 7);
            g.drawImage(img_Boss2[4], boss.x + 38, boss.y + 16, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 38, boss.y + 21, 4, 7);
            g.drawImage(img_Boss2[4], boss.x + 38, boss.y + 21, Graphics.TOP | Graphics.LEFT);
            if (boss.firePattern == 2 || boss.firePattern == 4) {
                g.setClip(boss.x + 28, boss.y + 23, 4, 7);
                g.drawImage(img_Boss2[4], boss.x + 28, boss.y + 23, Graphics.TOP | Graphics.LEFT);
                g.setClip(boss.x + 33, boss.y + 23, 4, 7);
                g.drawImage(img_Boss2[4], boss.x + 33, boss.y + 23, Graphics.TOP | Graphics.LEFT);
                g.setClip(boss.x + 30, boss.y + 27, 5, 9);
                g.drawImage(img_Boss2[3], boss.x + 30, boss.y + 27, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    public void drawBoss3(Graphics g, Plane boss) {
        // Turret columns sit 5 pixels further out in states 3 and 4 than in states 1 and 2. Other
        // states keep 0 and draw no turrets.
        byte turretShift = 0;
        if (boss.firePattern == 1 || boss.firePattern == 2) {
            turretShift = 0;
        } else if (boss.firePattern == 3 || boss.firePattern == 4) {
            turretShift = 5;
        }
        g.drawImage(img_Boss3[1], boss.x + 15, boss.y, Graphics.TOP | Graphics.LEFT);
        // Side panels open by boss.offsetX. The right panel clips to the second 22-pixel frame.
        g.setClip(boss.x - boss.offsetX, boss.y, 22, 73);
        g.drawImage(img_Boss3[0], boss.x - boss.offsetX, boss.y, Graphics.TOP | Graphics.LEFT);
        g.setClip(boss.x + 22 + boss.offsetX, boss.y, 22, 73);
        g.drawImage(img_Boss3[0], boss.x + 22 + boss.offsetX - 22, boss.y, Graphics.TOP | Graphics.LEFT);
        if (boss.firePattern == 1 || boss.firePattern == 2 || boss.firePattern == 3 || boss.firePattern == 4) {
            g.setClip(boss.x + 12 - turretShift, boss.y + 2, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 12 - turretShift, boss.y + 2, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 12 - turretShift, boss.y + 2 + 8, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 12 - turretShift, boss.y + 2 + 8, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 12 - turretShift, boss.y + 2 + 16, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 12 - turretShift, boss.y + 2 + 16, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 12 - turretShift, boss.y + 2 + 24, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 12 - turretShift, boss.y + 2 + 24, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 12 - turretShift, boss.y + 2 + 32, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 12 - turretShift, boss.y + 2 + 32, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 12 - turretShift, boss.y + 2 + 40, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 12 - turretShift, boss.y + 2 + 40, Graphics.TOP | Graphics.LEFT);
            // The right column shows the second 6-pixel frame of the turret image.
            g.setClip(boss.x + 26 + turretShift, boss.y + 2, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 26 + turretShift - 6, boss.y + 2, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 26 + turretShift, boss.y + 2 + 8, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 26 + turretShift - 6, boss.y + 2 + 8, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 26 + turretShift, boss.y + 2 + 16, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 26 + turretShift - 6, boss.y + 2 + 16, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 26 + turretShift, boss.y + 2 + 24, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 26 + turretShift - 6, boss.y + 2 + 24, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 26 + turretShift, boss.y + 2 + 32, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 26 + turretShift - 6, boss.y + 2 + 32, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 26 + turretShift, boss.y + 2 + 40, 6, 6);
            g.drawImage(img_Boss3[2], boss.x + 26 + turretShift - 6, boss.y + 2 + 40, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void drawBoss4(Graphics g, Plane boss) {
        g.drawImage(img_Boss4[0], boss.x, boss.y, Graphics.TOP | Graphics.LEFT);
        if (boss.firePattern == 1 || boss.firePattern == 2 || boss.firePattern == 3 || boss.firePattern == 4) {
            g.drawImage(img_Boss4[1], boss.x + 17, boss.y + 14, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss4[2], boss.x + 13, boss.y + 22, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss4[3], boss.x + 20, boss.y + 24, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss4[1], boss.x + 41, boss.y + 14, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss4[2], boss.x + 47, boss.y + 22, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss4[3], boss.x + 41, boss.y + 24, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void drawBoss5(Graphics g, Plane boss) {
        // The two engines alternate between images 2 and 3 on every step and spread apart by
        // boss.offsetX.
        if (step % 2 == 0) {
            g.setClip(boss.x + 7 - boss.offsetX, boss.y + 12, 12, 12);
            g.drawImage(img_Boss5[2], boss.x + 7 - boss.offsetX, boss.y + 12, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 7 + 7 + boss.offsetX, boss.y + 12, 12, 12);
            g.drawImage(img_Boss5[2], boss.x + 7 + 7 + boss.offsetX - 12, boss.y + 12, Graphics.TOP | Graphics.LEFT);
        } else {
            g.setClip(boss.x + 7 - boss.offsetX, boss.y + 12, 12, 12);
            g.drawImage(img_Boss5[3], boss.x + 7 - boss.offsetX, boss.y + 12, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 7 + 7 + boss.offsetX, boss.y + 12, 12, 12);
            g.drawImage(img_Boss5[3], boss.x + 7 + 7 + boss.offsetX - 12, boss.y + 12, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(boss.x, boss.y, 33, 60);
        g.drawImage(img_Boss5[0], boss.x, boss.y, Graphics.TOP | Graphics.LEFT);
        g.setClip(boss.x + 10, boss.y + 42, 13, 14);
        // The window stays fixed at 13x14 while boss.offsetY moves the image up, so the part slides
        // under the clip edge.
        g.drawImage(img_Boss5[1], boss.x + 10, boss.y + 42 - boss.offsetY, Graphics.TOP | Graphics.LEFT);
        // Only state 4 shows the four extra 6x6 parts. The right pair uses the second frame.
        if (boss.firePattern == 4) {
            g.setClip(boss.x + 7, boss.y + 22, 6, 6);
            g.drawImage(img_Boss5[4], boss.x + 7, boss.y + 22, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 7, boss.y + 22 + 6, 6, 6);
            g.drawImage(img_Boss5[4], boss.x + 7, boss.y + 22 + 6, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 7 + 13, boss.y + 22, 6, 6);
            g.drawImage(img_Boss5[4], boss.x + 7 + 13 - 6, boss.y + 22, Graphics.TOP | Graphics.LEFT);
            g.setClip(boss.x + 7 + 13, boss.y + 22 + 6, 6, 6);
            g.drawImage(img_Boss5[4], boss.x + 7 + 13 - 6, boss.y + 22 + 6, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void drawBoss6(Graphics g, Plane boss) {
        g.drawImage(img_Boss6[0], boss.x, boss.y, Graphics.TOP | Graphics.LEFT);
        // Up to animTimer 2 the stacked parts spread by offsetX and bob by offsetY. Above that they
        // take offsets from offsetX, offsetY, targetX, targetY and moveTimer instead.
        if (boss.animTimer <= 2) {
            g.drawImage(img_Boss6[1], boss.x + 10 + boss.offsetX, boss.y - 14, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss6[1], boss.x + 10 - boss.offsetX, boss.y - 14 - 14, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss6[2], boss.x + 16, boss.y - 14 - 14 - 14 + boss.offsetY, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss6[3], boss.x + 12, boss.y - 14 - 14 - 14 - 10 + boss.offsetY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(img_Boss6[1], boss.x + 10 - boss.offsetX, boss.y - 14 + boss.offsetY, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss6[1], boss.x + 10 - boss.targetX, boss.y - 14 - 14 + boss.targetY + boss.moveTimer, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss6[2], boss.x + 16, boss.y - 14 - 14 - 14, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss6[3], boss.x + 12, boss.y - 14 - 14 - 14 - 10, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void drawBoss7(Graphics g, Plane boss) {
        // Per-part jitter offsets, picked from the phase counter in some states.
        byte jitter0 = 0;
        byte jitter1 = 0;
        byte jitter2 = 0;
        byte jitter3 = 0;
        byte jitter4 = 0;
        byte jitter5 = 0;
        // animTimer acts as a stage counter here. Each range below adds or removes parts, and past
        // 18 nothing is drawn at all.
        if (boss.animTimer > 10 && boss.animTimer <= 18) {
            // In these states each part gets a 2-pixel shift on phases divisible by its own
            // divisor, so the parts shake out of step with each other.
            if (boss.firePattern == 1 || boss.firePattern == 3 || boss.firePattern == 5 || boss.firePattern == 6) {
                if (boss.fireTimer % 1 == 0) {
                    jitter0 = 2;
                } else {
                    jitter0 = 0;
                }
                if (boss.fireTimer % 3 == 0) {
                    jitter1 = 2;
                } else {
                    jitter1 = 0;
                }
                if (boss.fireTimer % 5 == 0) {
                    jitter2 = 2;
                } else {
                    jitter2 = 0;
                }
                if (boss.fireTimer % 2 == 0) {
                    jitter3 = 2;
                } else {
                    jitter3 = 0;
                }
                if (boss.fireTimer % 4 == 0) {
                    jitter4 = 2;
                } else {
                    jitter4 = 0;
                }
                if (boss.fireTimer % 6 == 0) {
                    jitter5 = 2;
                } else {
                    jitter5 = 0;
                }
            }
            // Left-hand parts move with -animTimer, while the right-hand ones, placed from
            // boss.boxWidth, move with +animTimer in the opposite direction.
            g.drawImage(img_Boss7[8], boss.x - boss.animTimer + 10 + jitter2, boss.y + 18 - boss.animTimer + jitter2, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss7[8], boss.x - boss.animTimer + 9 + jitter1, boss.y + 18 + 10 - boss.animTimer + jitter1, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss7[8], boss.x - boss.animTimer + 8 + jitter0, boss.y + 18 + 20 - boss.animTimer + jitter0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss7[7], boss.x + boss.boxWidth - 11 + boss.animTimer - 10 - jitter5, boss.y + 18 - boss.animTimer + jitter5, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss7[7], boss.x + boss.boxWidth - 11 + boss.animTimer - 9 - jitter4, boss.y + 18 + 10 - boss.animTimer + jitter4, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss7[7], boss.x + boss.boxWidth - 11 + boss.animTimer - 8 - jitter3, boss.y + 18 + 20 - boss.animTimer + jitter3, Graphics.TOP | Graphics.LEFT);
        }
        if (boss.animTimer > 12 && boss.animTimer <= 18) {
            g.drawImage(img_Boss7[4], boss.x - boss.animTimer + 13, boss.y + boss.boxHeight - 13 + boss.animTimer - 13, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss7[3], boss.x + boss.boxWidth - 6 + boss.animTimer - 13, boss.y + boss.boxHeight - 13 + boss.animTimer - 13, Graphics.TOP | Graphics.LEFT);
            if (boss.animTimer > 15 && boss.animTimer <= 18) {
                // State 4 switches both side parts to image 6 and shifts the left one a further 4
                // pixels left.
                if (boss.firePattern == 4) {
                    g.drawImage(img_Boss7[6], boss.x - 7 - 4 - boss.animTimer + 16, boss.y + boss.boxHeight - 8 + boss.animTimer - 16, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(img_Boss7[6], boss.x + boss.boxWidth - 4 + boss.animTimer - 16, boss.y + boss.boxHeight - 8 + boss.animTimer - 16, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawImage(img_Boss7[5], boss.x - 7 - boss.animTimer + 16, boss.y + boss.boxHeight - 8 + boss.animTimer - 16, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(img_Boss7[5], boss.x + boss.boxWidth + boss.animTimer - 16, boss.y + boss.boxHeight - 8 + boss.animTimer - 16, Graphics.TOP | Graphics.LEFT);
                }
            }
        }
        if (boss.animTimer >= 7) {
            if (boss.animTimer <= 15) {
                g.drawImage(img_Boss7[5], boss.x - 7, boss.y + boss.boxHeight - 8, Graphics.TOP | Graphics.LEFT);
                g.drawImage(img_Boss7[5], boss.x + boss.boxWidth, boss.y + boss.boxHeight - 8, Graphics.TOP | Graphics.LEFT);
            }
            g.drawImage(img_Boss7[2], boss.x - 3, boss.y + boss.boxHeight - 6 - 27, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss7[1], boss.x + boss.boxWidth - 2, boss.y + boss.boxHeight - 6 - 27, Graphics.TOP | Graphics.LEFT);
        }
        if (boss.animTimer <= 6) {
            g.drawImage(img_Boss7[5], boss.x - boss.animTimer, boss.y + boss.boxHeight + boss.animTimer - 15, Graphics.TOP | Graphics.LEFT);
            g.drawImage(img_Boss7[5], boss.x + boss.boxWidth + boss.animTimer - 7, boss.y + boss.boxHeight + boss.animTimer - 15, Graphics.TOP | Graphics.LEFT);
            // At animTimer 5 and 6 the top parts step 1 pixel per stage toward the positions used
            // from animTimer 7 up. At 4 and below they are not drawn.
            if (boss.animTimer == 6) {
                g.drawImage(img_Boss7[2], boss.x - 2, boss.y + boss.boxHeight - 6 - 27, Graphics.TOP | Graphics.LEFT);
                g.drawImage(img_Boss7[1], boss.x + boss.boxWidth - 3, boss.y + boss.boxHeight - 6 - 27, Graphics.TOP | Graphics.LEFT);
            }
            if (boss.animTimer == 5) {
                g.drawImage(img_Boss7[2], boss.x - 1, boss.y + boss.boxHeight - 6 - 27, Graphics.TOP | Graphics.LEFT);
                g.drawImage(img_Boss7[1], boss.x + boss.boxWidth - 4, boss.y + boss.boxHeight - 6 - 27, Graphics.TOP | Graphics.LEFT);
            }
        }
        // The body is drawn last so it covers every part drawn before it.
        if (boss.animTimer <= 18) {
            g.drawImage(img_Boss7[0], boss.x, boss.y, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Picks an explosion strip by frame width and shows a 0-based frame within it. Case 0 halves
     * stage, so stages 0-1 show frame 0 and 2-3 show frame 1.
     */
    public void drawExplode(Graphics g, int kind, int x, int y, int stage) {
        switch (kind) {
            case 0:
                stage /= 2;
                g.setClip(x, y, 15, 15);
                g.drawImage(img_Explode[3], x - stage * 15, y, Graphics.TOP | Graphics.LEFT);
                break;
            case 1:
                // Stages 0 and 1 map straight to frames. Above that, stage/2+1 slows the sequence: 2
                // and 3 give frame 2, and 4 gives frame 3.
                if (stage > 1) {
                    stage = stage / 2 + 1;
                }
                g.setClip(x, y, 29, 29);
                g.drawImage(img_Explode[0], x - stage * 29, y, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                // Stages 0-1 reuse the 29-pixel strip as a lead-in. From stage 2 the 42x44 strip
                // starts again at frame 0, so stage 2 gives frame 0 and 3 gives frame 1.
                if (stage > 1) {
                    stage -= 2;
                    g.setClip(x, y, 42, 44);
                    g.drawImage(img_Explode[1], x - stage * 42, y, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setClip(x, y, 29, 29);
                    g.drawImage(img_Explode[0], x - stage * 29, y, Graphics.TOP | Graphics.LEFT);
                }
                break;
            case 3:
                // Same scheme one step larger: stages 0-1 come from the 42x44 strip, then the
                // 58-pixel strip starts at frame 0.
                if (stage > 1) {
                    stage -= 2;
                    g.setClip(x, y, 58, 58);
                    g.drawImage(img_Explode[2], x - stage * 58, y, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setClip(x, y, 42, 44);
                    g.drawImage(img_Explode[1], x - stage * 42, y, Graphics.TOP | Graphics.LEFT);
                }
                break;
        }
    }

	// Draws the explosion animation of a plane according to its frame and advances the explosion step
	public void drawGroundExplosion(Graphics g, Plane plane) {
		// Single-burst frames pass deathTimer unchanged and set no upper limit on it here.
		if (plane.frame == 129) {
			drawExplode(g, 0, plane.x - 3, plane.y - 4, plane.deathTimer);
		}
		if ((plane.frame >= 121 && plane.frame <= 125) || plane.frame == 128) {
			drawExplode(g, 1, plane.x - 3, plane.y - 4, plane.deathTimer);
		}
		// Frame 126 chains bursts that start one step apart. Each later group gets deathTimer
		// minus its delay, so it also plays steps 0 to 5. At deathTimer 4 the groups draw steps
		// 4, 3, 2 and 1; past step 8 nothing is drawn.
		if (plane.frame == 126) {
			if(plane.deathTimer<=5){
				drawExplode(g, 1, plane.x, plane.y + 50, plane.deathTimer);
			}
			if (plane.deathTimer >= 1&& plane.deathTimer<=6)
				drawExplode(g, 1, plane.x, plane.y + 1
						* 20, plane.deathTimer - 1);
			if (plane.deathTimer >= 1&& plane.deathTimer<=6) {
				drawExplode(g, 2, plane.x + 10, plane.y + 30, plane.deathTimer - 1);
				drawExplode(g, 2, plane.x - 5, plane.y + 35, plane.deathTimer - 1);
				drawExplode(g, 2, plane.x - 10, plane.y - 5,plane.deathTimer - 1);
			}
			if (plane.deathTimer >= 2&& plane.deathTimer<=7)
				drawExplode(g, 1, plane.x + 5,plane.y + 15, plane.deathTimer - 2);
			if (plane.deathTimer >= 2&& plane.deathTimer<=7) {
				drawExplode(g, 2, plane.x - 10, plane.y - 5, plane.deathTimer - 2);
				drawExplode(g, 2, plane.x - 5, plane.y - 10, plane.deathTimer - 2);
				drawExplode(g, 2, plane.x + 10, plane.y - 15, plane.deathTimer - 2);
			}
			if (plane.deathTimer >= 3&& plane.deathTimer<=8)
				drawExplode(g, 1, plane.x - 10,plane.y - 15, plane.deathTimer - 3);
			if (plane.deathTimer >= 3&& plane.deathTimer<=8)
				drawExplode(g, 2, plane.x, plane.y - 15, plane.deathTimer - 3);
		}
		// Same staggered timing as frame 126, with different offsets around the plane.
		if (plane.frame == 127) {
			if(plane.deathTimer<=5){
				drawExplode(g, 1, plane.x + 20, plane.y + 25, plane.deathTimer);
			}
			if (plane.deathTimer >= 1&& plane.deathTimer<=6)
				drawExplode(g, 1, plane.x, plane.y, plane.deathTimer - 1);
			if (plane.deathTimer >= 1&& plane.deathTimer<=6) {
				drawExplode(g, 2, plane.x + 20, plane.y + 10, plane.deathTimer - 1);
				drawExplode(g, 2, plane.x + 25, plane.y + 25, plane.deathTimer - 1);
				drawExplode(g, 2, plane.x+25, plane.y-1,plane.deathTimer - 1);
			}
			if (plane.deathTimer >= 2&& plane.deathTimer<=7)
				drawExplode(g, 1, plane.x + 30,plane.y, plane.deathTimer - 2);
			if (plane.deathTimer >= 2&& plane.deathTimer<=7) {
				drawExplode(g, 2, plane.x - 5, plane.y + 10, plane.deathTimer - 2);
				drawExplode(g, 2, plane.x + 5, plane.y + 25, plane.deathTimer - 2);
				drawExplode(g, 2, plane.x + 20, plane.y+20, plane.deathTimer - 2);
			}
			if (plane.deathTimer >= 3&& plane.deathTimer<=8)
				drawExplode(g, 1, plane.x-5,plane.y, plane.deathTimer - 3);
			if (plane.deathTimer >= 3&& plane.deathTimer<=8)
				drawExplode(g, 2, plane.x+20, plane.y, plane.deathTimer - 3);
		}
		// The step advances only while not paused, so a paused game keeps redrawing the same step.
		if (!this.isPause) {
			plane.deathTimer += 1;
		}
	}

    // Draws the staggered explosion bursts for a destroyed plane, chosen by its type, and advances the step unless paused.
    public void drawPlaneExplosion(Graphics g, Plane plane) {
        // Frame decides the explosion pattern. The tests match disjoint frames, so their order
        // only matters for the final else, which catches frames 193 and 195. A frame matching no
        // test draws nothing but still has its step advanced below.
        if (plane.frame == 301) {
            // The single kind-0 burst is drawn with a (-2,-2) offset from the plane's position,
            // not centred on it like the other single bursts.
            this.drawExplode(g, 0, plane.x - 2, plane.y - 2, plane.deathTimer);
        } else if (plane.frame >= 151 && plane.frame <= 164) {
            // Frames 151 to 164 share one kind-1 burst at the plane's position. It gets the raw
            // step, so it covers whatever range of steps drawExplode accepts.
            this.drawExplode(g, 1, plane.x, plane.y, plane.deathTimer);
        } else if (plane.frame >= 170 && plane.frame <= 173) {
            // Frames 170 to 173 share one kind-2 burst, drawn the same way as the 151 to 164 case.
            this.drawExplode(g, 2, plane.x, plane.y, plane.deathTimer);
        } else if (plane.frame == 175 || plane.frame == 177) {
            // Each group of bursts below is drawn during a window of six steps and gets a local
            // step from 0 to 5. This first group has no lower bound, so it would also draw for a
            // negative deathTimer; later groups test both ends.
            if (plane.deathTimer <= 5) {
                this.drawExplode(g, 1, plane.x, plane.y + 50, plane.deathTimer);
            }

            // This group starts one step late and passes deathTimer - 1. At deathTimer 3, for
            // example, it draws local step 2 while the first group is at local step 3.
            if (plane.deathTimer >= 1 && plane.deathTimer <= 6) {
                this.drawExplode(g, 2, plane.x - 5, plane.y + 30, plane.deathTimer - 1);
                this.drawExplode(g, 1, plane.x + 5, plane.y + 10, plane.deathTimer - 1);
            }

            // Groups starting at steps 0 to 3 overlap, so up to four groups are on screen at once
            // here. Groups started later are drawn after earlier ones and paint over them.
            if (plane.deathTimer >= 2 && plane.deathTimer <= 7) {
                this.drawExplode(g, 1, plane.x, plane.y + 20, plane.deathTimer - 2);
                this.drawExplode(g, 2, plane.x - 5, plane.y + 5, plane.deathTimer - 2);
            }

            // The last group's window is steps 3 to 8, so for frames 175 and 177 nothing is drawn
            // once deathTimer passes 8.
            if (plane.deathTimer >= 3 && plane.deathTimer <= 8) {
                this.drawExplode(g, 1, plane.x - 5, plane.y, plane.deathTimer - 3);
                this.drawExplode(g, 2, plane.x - 5, plane.y + 50, plane.deathTimer - 3);
            }
        } else if (plane.frame == 176) {
            // Frame 176 has the same four-group timing as 175/177 (ends after step 8), with
            // different offsets.
            if (plane.deathTimer <= 5) {
                this.drawExplode(g, 1, plane.x + 10, plane.y + 25, plane.deathTimer);
            }

            if (plane.deathTimer >= 1 && plane.deathTimer <= 6) {
                this.drawExplode(g, 1, plane.x, plane.y, plane.deathTimer - 1);
                this.drawExplode(g, 2, plane.x + 20, plane.y + 15, plane.deathTimer - 1);
            }

            if (plane.deathTimer >= 2 && plane.deathTimer <= 7) {
                this.drawExplode(g, 1, plane.x + 30, plane.y, plane.deathTimer - 2);
                this.drawExplode(g, 2, plane.x - 5, plane.y + 10, plane.deathTimer - 2);
            }

            if (plane.deathTimer >= 3 && plane.deathTimer <= 8) {
                this.drawExplode(g, 1, plane.x - 5, plane.y, plane.deathTimer - 3);
                this.drawExplode(g, 2, plane.x + 20, plane.y, plane.deathTimer - 3);
            }
        } else if (plane.frame == 178) {
            // Frame 178 places every burst at x + 3 and spreads them vertically from y - 70 to y +
            // 50, giving a column of fire. Timing matches the 175/177 case.
            if (plane.deathTimer <= 5) {
                this.drawExplode(g, 1, plane.x + 3, plane.y + 35, plane.deathTimer);
            }

            // From here on each group draws three bursts at once, so up to ten drawExplode
            // calls run in one frame at deathTimer 3.
            if (plane.deathTimer >= 1 && plane.deathTimer <= 6) {
                this.drawExplode(g, 2, plane.x + 3, plane.y + 20, plane.deathTimer - 1);
                this.drawExplode(g, 1, plane.x + 3, plane.y, plane.deathTimer - 1);
                this.drawExplode(g, 1, plane.x + 3, plane.y - 10, plane.deathTimer - 1);
            }

            if (plane.deathTimer >= 2 && plane.deathTimer <= 7) {
                this.drawExplode(g, 1, plane.x + 3, plane.y - 30, plane.deathTimer - 2);
                this.drawExplode(g, 2, plane.x + 3, plane.y - 15, plane.deathTimer - 2);
                this.drawExplode(g, 2, plane.x + 3, plane.y - 50, plane.deathTimer - 2);
            }

            if (plane.deathTimer >= 3 && plane.deathTimer <= 8) {
                this.drawExplode(g, 1, plane.x + 3, plane.y - 70, plane.deathTimer - 3);
                this.drawExplode(g, 2, plane.x + 3, plane.y - 50, plane.deathTimer - 3);
                this.drawExplode(g, 2, plane.x + 3, plane.y + 30, plane.deathTimer - 3);
            }
        } else if (plane.frame == 191 || plane.frame == 192 || plane.frame == 194) {
            // Frames 191, 192 and 194 use sixteen groups that start at steps 0 to 15. The whole
            // sequence runs from step 0 to step 20.
            if (plane.deathTimer <= 5) {
                this.drawExplode(g, 1, plane.x, plane.y + 25, plane.deathTimer);
                this.drawExplode(g, 1, plane.x + 20, plane.y + 40, plane.deathTimer);
                this.drawExplode(g, 1, plane.x - 20, plane.y + 40, plane.deathTimer);
            }

            // Worked example: at deathTimer 7 the groups starting at steps 2 to 7 are active and
            // get local steps 5, 4, 3, 2, 1 and 0. No more than six groups ever overlap, because
            // each window is six steps long.
            if (plane.deathTimer >= 1 && plane.deathTimer <= 6) {
                this.drawExplode(g, 1, plane.x - 5, plane.y, plane.deathTimer - 1);
                this.drawExplode(g, 2, plane.x + 20, plane.y + 15, plane.deathTimer - 1);
                this.drawExplode(g, 2, plane.x + 10, plane.y - 5, plane.deathTimer - 1);
                this.drawExplode(g, 3, plane.x, plane.y + 5, plane.deathTimer - 1);
                this.drawExplode(g, 2, plane.x - 15, plane.y - 15, plane.deathTimer - 1);
                this.drawExplode(g, 3, plane.x - 15, plane.y + 25, plane.deathTimer - 1);
            }

            if (plane.deathTimer >= 2 && plane.deathTimer <= 7) {
                this.drawExplode(g, 1, plane.x + 30, plane.y, plane.deathTimer - 2);
                this.drawExplode(g, 2, plane.x - 5, plane.y + 10, plane.deathTimer - 2);
                this.drawExplode(g, 2, plane.x + 10, plane.y + 20, plane.deathTimer - 2);
                this.drawExplode(g, 3, plane.x - 10, plane.y, plane.deathTimer - 2);
                this.drawExplode(g, 2, plane.x - 15, plane.y + 45, plane.deathTimer - 2);
                this.drawExplode(g, 3, plane.x - 15, plane.y + 35, plane.deathTimer - 2);
            }

            if (plane.deathTimer >= 3 && plane.deathTimer <= 8) {
                this.drawExplode(g, 3, plane.x + 10, plane.y - 5, plane.deathTimer - 3);
                this.drawExplode(g, 2, plane.x + 20, plane.y, plane.deathTimer - 3);
                this.drawExplode(g, 3, plane.x, plane.y + 20, plane.deathTimer - 3);
                this.drawExplode(g, 3, plane.x + 40, plane.y - 20, plane.deathTimer - 3);
                this.drawExplode(g, 3, plane.x + 20, plane.y + 20, plane.deathTimer - 3);
                this.drawExplode(g, 3, plane.x + 40, plane.y + 40, plane.deathTimer - 3);
            }

            if (plane.deathTimer >= 4 && plane.deathTimer <= 9) {
                this.drawExplode(g, 3, plane.x - 5, plane.y - 5, plane.deathTimer - 4);
                this.drawExplode(g, 2, plane.x + 20, plane.y + 12, plane.deathTimer - 4);
                this.drawExplode(g, 3, plane.x + 30, plane.y + 10, plane.deathTimer - 4);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 20, plane.deathTimer - 4);
                this.drawExplode(g, 3, plane.x + 20, plane.y + 40, plane.deathTimer - 4);
                this.drawExplode(g, 3, plane.x + 40, plane.y - 10, plane.deathTimer - 4);
            }

            if (plane.deathTimer >= 5 && plane.deathTimer <= 10) {
                this.drawExplode(g, 2, plane.x, plane.y + 15, plane.deathTimer - 5);
                this.drawExplode(g, 3, plane.x - 5, plane.y + 10, plane.deathTimer - 5);
                this.drawExplode(g, 3, plane.x + 20, plane.y - 5, plane.deathTimer - 5);
                this.drawExplode(g, 2, plane.x + 15, plane.y - 5, plane.deathTimer - 5);
                this.drawExplode(g, 3, plane.x - 5, plane.y + 30, plane.deathTimer - 5);
                this.drawExplode(g, 3, plane.x + 30, plane.y - 5, plane.deathTimer - 5);
            }

            if (plane.deathTimer >= 6 && plane.deathTimer <= 11) {
                this.drawExplode(g, 2, plane.x - 5, plane.y + 20, plane.deathTimer - 6);
                this.drawExplode(g, 2, plane.x - 5, plane.y - 5, plane.deathTimer - 6);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 15, plane.deathTimer - 6);
                this.drawExplode(g, 3, plane.x - 5, plane.y - 10, plane.deathTimer - 6);
                this.drawExplode(g, 3, plane.x + 30, plane.y + 35, plane.deathTimer - 6);
            }

            if (plane.deathTimer >= 7 && plane.deathTimer <= 12) {
                this.drawExplode(g, 1, plane.x - 5, plane.y, plane.deathTimer - 7);
                this.drawExplode(g, 2, plane.x - 20, plane.y - 5, plane.deathTimer - 7);
                this.drawExplode(g, 1, plane.x + 5, plane.y + 20, plane.deathTimer - 7);
                this.drawExplode(g, 3, plane.x + 5, plane.y - 5, plane.deathTimer - 7);
                this.drawExplode(g, 3, plane.x + 20, plane.y - 15, plane.deathTimer - 7);
            }

            if (plane.deathTimer >= 8 && plane.deathTimer <= 13) {
                // From this group on, offsets reach about ±50 to 55 pixels, so the blast spreads
                // wider as it goes on. Bursts can land partly off the plane's own bounds.
                this.drawExplode(g, 1, plane.x - 35, plane.y - 15, plane.deathTimer - 8);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 45, plane.deathTimer - 8);
                this.drawExplode(g, 2, plane.x + 50, plane.y - 15, plane.deathTimer - 8);
                this.drawExplode(g, 3, plane.x - 40, plane.y, plane.deathTimer - 8);
                this.drawExplode(g, 2, plane.x - 25, plane.y - 15, plane.deathTimer - 8);
                this.drawExplode(g, 3, plane.x - 45, plane.y + 45, plane.deathTimer - 8);
            }

            if (plane.deathTimer >= 9 && plane.deathTimer <= 14) {
                this.drawExplode(g, 1, plane.x - 50, plane.y + 15, plane.deathTimer - 9);
                this.drawExplode(g, 2, plane.x + 45, plane.y + 20, plane.deathTimer - 9);
                this.drawExplode(g, 2, plane.x - 20, plane.y + 30, plane.deathTimer - 9);
                this.drawExplode(g, 3, plane.x, plane.y - 10, plane.deathTimer - 9);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 45, plane.deathTimer - 9);
                this.drawExplode(g, 3, plane.x + 55, plane.y + 55, plane.deathTimer - 9);
            }

            if (plane.deathTimer >= 10 && plane.deathTimer <= 15) {
                this.drawExplode(g, 3, plane.x + 50, plane.y - 15, plane.deathTimer - 10);
                this.drawExplode(g, 2, plane.x + 30, plane.y, plane.deathTimer - 10);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 50, plane.deathTimer - 10);
                this.drawExplode(g, 3, plane.x + 30, plane.y - 10, plane.deathTimer - 10);
                this.drawExplode(g, 3, plane.x - 20, plane.y - 20, plane.deathTimer - 10);
                this.drawExplode(g, 3, plane.x + 40, plane.y + 45, plane.deathTimer - 10);
            }

            if (plane.deathTimer >= 11 && plane.deathTimer <= 16) {
                this.drawExplode(g, 3, plane.x - 15, plane.y - 25, plane.deathTimer - 11);
                this.drawExplode(g, 2, plane.x + 45, plane.y + 20, plane.deathTimer - 11);
                this.drawExplode(g, 3, plane.x + 30, plane.y + 5, plane.deathTimer - 11);
                this.drawExplode(g, 3, plane.x + 15, plane.y + 35, plane.deathTimer - 11);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 40, plane.deathTimer - 11);
                this.drawExplode(g, 3, plane.x + 40, plane.y - 10, plane.deathTimer - 11);
            }

            if (plane.deathTimer >= 12 && plane.deathTimer <= 17) {
                this.drawExplode(g, 2, plane.x - 50, plane.y + 15, plane.deathTimer - 12);
                this.drawExplode(g, 3, plane.x - 10, plane.y + 40, plane.deathTimer - 12);
                this.drawExplode(g, 3, plane.x + 30, plane.y - 5, plane.deathTimer - 12);
                this.drawExplode(g, 2, plane.x + 55, plane.y - 25, plane.deathTimer - 12);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 40, plane.deathTimer - 12);
                this.drawExplode(g, 3, plane.x + 40, plane.y - 30, plane.deathTimer - 12);
            }

            if (plane.deathTimer >= 13 && plane.deathTimer <= 18) {
                this.drawExplode(g, 2, plane.x - 25, plane.y + 10, plane.deathTimer - 13);
                this.drawExplode(g, 2, plane.x - 55, plane.y - 10, plane.deathTimer - 13);
                this.drawExplode(g, 2, plane.x + 55, plane.y + 15, plane.deathTimer - 13);
                this.drawExplode(g, 3, plane.x, plane.y - 10, plane.deathTimer - 13);
                this.drawExplode(g, 3, plane.x + 35, plane.y + 40, plane.deathTimer - 13);
            }

            if (plane.deathTimer >= 14 && plane.deathTimer <= 19) {
                this.drawExplode(g, 1, plane.x - 5, plane.y, plane.deathTimer - 14);
                this.drawExplode(g, 2, plane.x + 20, plane.y, plane.deathTimer - 14);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 5, plane.deathTimer - 14);
                this.drawExplode(g, 3, plane.x + 30, plane.y + 35, plane.deathTimer - 14);
                this.drawExplode(g, 3, plane.x - 15, plane.y + 50, plane.deathTimer - 14);
            }

            // The final group's window is steps 15 to 20. After step 20 this branch draws nothing,
            // while deathTimer keeps counting.
            if (plane.deathTimer >= 15 && plane.deathTimer <= 20) {
                this.drawExplode(g, 1, plane.x + 15, plane.y - 5, plane.deathTimer - 15);
                this.drawExplode(g, 2, plane.x - 5, plane.y - 5, plane.deathTimer - 15);
                this.drawExplode(g, 3, plane.x + 15, plane.y - 5, plane.deathTimer - 15);
            }
        } else if (plane.frame != 193 && plane.frame != 195) {
            // Frames that get this far but are not 196 or 197 draw no explosion at all. Their
            // deathTimer is still advanced.
            if (plane.frame == 196 || plane.frame == 197) {
                // The first group is centred below the plane (y + 30 to y + 45). Later groups move
                // upward, and the tail groups for frame 196 reach y - 90.
                if (plane.deathTimer <= 5) {
                    this.drawExplode(g, 1, plane.x - 15, plane.y + 30, plane.deathTimer);
                    this.drawExplode(g, 1, plane.x + 20, plane.y + 35, plane.deathTimer);
                    this.drawExplode(g, 2, plane.x - 25, plane.y + 30, plane.deathTimer);
                    this.drawExplode(g, 2, plane.x - 5, plane.y + 40, plane.deathTimer);
                    this.drawExplode(g, 1, plane.x, plane.y + 45, plane.deathTimer);
                }

                // Seven bursts per group in the early steps, so this pattern makes the most
                // drawExplode calls per frame near its start.
                if (plane.deathTimer >= 1 && plane.deathTimer <= 6) {
                    this.drawExplode(g, 1, plane.x + 5, plane.y + 20, plane.deathTimer - 1);
                    this.drawExplode(g, 2, plane.x - 20, plane.y + 35, plane.deathTimer - 1);
                    this.drawExplode(g, 2, plane.x + 20, plane.y + 15, plane.deathTimer - 1);
                    this.drawExplode(g, 3, plane.x - 20, plane.y + 10, plane.deathTimer - 1);
                    this.drawExplode(g, 3, plane.x - 10, plane.y + 30, plane.deathTimer - 1);
                    this.drawExplode(g, 3, plane.x - 25, plane.y + 40, plane.deathTimer - 1);
                    this.drawExplode(g, 3, plane.x + 20, plane.y + 45, plane.deathTimer - 1);
                }

                if (plane.deathTimer >= 2 && plane.deathTimer <= 7) {
                    this.drawExplode(g, 1, plane.x - 20, plane.y + 10, plane.deathTimer - 2);
                    this.drawExplode(g, 2, plane.x - 15, plane.y + 10, plane.deathTimer - 2);
                    this.drawExplode(g, 2, plane.x + 25, plane.y + 15, plane.deathTimer - 2);
                    this.drawExplode(g, 3, plane.x - 15, plane.y - 10, plane.deathTimer - 2);
                    this.drawExplode(g, 2, plane.x - 5, plane.y - 15, plane.deathTimer - 2);
                    this.drawExplode(g, 3, plane.x - 15, plane.y + 20, plane.deathTimer - 2);
                    this.drawExplode(g, 3, plane.x + 25, plane.y - 10, plane.deathTimer - 2);
                }

                if (plane.deathTimer >= 3 && plane.deathTimer <= 8) {
                    this.drawExplode(g, 3, plane.x - 15, plane.y + 5, plane.deathTimer - 3);
                    this.drawExplode(g, 2, plane.x + 15, plane.y - 10, plane.deathTimer - 3);
                    this.drawExplode(g, 3, plane.x, plane.y - 15, plane.deathTimer - 3);
                    this.drawExplode(g, 3, plane.x - 15, plane.y - 20, plane.deathTimer - 3);
                    this.drawExplode(g, 3, plane.x - 25, plane.y - 10, plane.deathTimer - 3);
                    this.drawExplode(g, 3, plane.x + 25, plane.y - 20, plane.deathTimer - 3);
                }

                if (plane.deathTimer >= 4 && plane.deathTimer <= 9) {
                    this.drawExplode(g, 3, plane.x - 25, plane.y - 25, plane.deathTimer - 4);
                    this.drawExplode(g, 2, plane.x + 15, plane.y - 35, plane.deathTimer - 4);
                    this.drawExplode(g, 3, plane.x + 5, plane.y - 20, plane.deathTimer - 4);
                    this.drawExplode(g, 3, plane.x - 10, plane.y, plane.deathTimer - 4);
                    this.drawExplode(g, 2, plane.x, plane.y, plane.deathTimer - 4);
                    this.drawExplode(g, 1, plane.x - 5, plane.y - 35, plane.deathTimer - 4);
                }

                if (plane.deathTimer >= 5 && plane.deathTimer <= 10) {
                    this.drawExplode(g, 1, plane.x - 25, plane.y - 15, plane.deathTimer - 5);
                    this.drawExplode(g, 2, plane.x + 10, plane.y + 45, plane.deathTimer - 5);
                    this.drawExplode(g, 2, plane.x + 30, plane.y - 15, plane.deathTimer - 5);
                    this.drawExplode(g, 3, plane.x - 30, plane.y, plane.deathTimer - 5);
                    this.drawExplode(g, 2, plane.x - 25, plane.y - 15, plane.deathTimer - 5);
                    this.drawExplode(g, 3, plane.x - 35, plane.y + 45, plane.deathTimer - 5);
                }

                if (plane.deathTimer >= 6 && plane.deathTimer <= 11) {
                    this.drawExplode(g, 1, plane.x - 30, plane.y + 25, plane.deathTimer - 6);
                    this.drawExplode(g, 2, plane.x + 25, plane.y - 20, plane.deathTimer - 6);
                    this.drawExplode(g, 2, plane.x - 20, plane.y - 30, plane.deathTimer - 6);
                    this.drawExplode(g, 3, plane.x, plane.y - 10, plane.deathTimer - 6);
                    this.drawExplode(g, 2, plane.x + 15, plane.y + 45, plane.deathTimer - 6);
                    this.drawExplode(g, 3, plane.x + 35, plane.y - 25, plane.deathTimer - 6);
                }

                if (plane.deathTimer >= 7 && plane.deathTimer <= 12) {
                    this.drawExplode(g, 3, plane.x + 10, plane.y - 15, plane.deathTimer - 7);
                    this.drawExplode(g, 2, plane.x + 30, plane.y + 5, plane.deathTimer - 7);
                    this.drawExplode(g, 3, plane.x - 20, plane.y - 40, plane.deathTimer - 7);
                    this.drawExplode(g, 3, plane.x + 30, plane.y - 30, plane.deathTimer - 7);
                    this.drawExplode(g, 3, plane.x - 20, plane.y - 20, plane.deathTimer - 7);
                    this.drawExplode(g, 3, plane.x + 30, plane.y + 45, plane.deathTimer - 7);
                }

                // Frame 197 skips the groups that start at steps 8 to 15. Its last window is steps
                // 7 to 12, so its explosion ends after step 12, while frame 196 runs on to step
                // 20.
                if (plane.frame != 197) {
                    // These tail groups are offset mostly upward (down to y - 90), which extends
                    // the explosion above the plane for frame 196 only.
                    if (plane.deathTimer >= 8 && plane.deathTimer <= 13) {
                        this.drawExplode(g, 2, plane.x, plane.y - 55, plane.deathTimer - 8);
                        this.drawExplode(g, 3, plane.x - 25, plane.y - 50, plane.deathTimer - 8);
                        this.drawExplode(g, 3, plane.x + 20, plane.y - 45, plane.deathTimer - 8);
                        this.drawExplode(g, 2, plane.x + 30, plane.y - 45, plane.deathTimer - 8);
                        this.drawExplode(g, 3, plane.x + 5, plane.y, plane.deathTimer - 8);
                    }

                    if (plane.deathTimer >= 9 && plane.deathTimer <= 14) {
                        this.drawExplode(g, 2, plane.x - 25, plane.y - 60, plane.deathTimer - 9);
                        this.drawExplode(g, 2, plane.x + 5, plane.y - 65, plane.deathTimer - 9);
                        this.drawExplode(g, 2, plane.x + 25, plane.y - 65, plane.deathTimer - 9);
                        this.drawExplode(g, 3, plane.x + 5, plane.y - 50, plane.deathTimer - 9);
                        this.drawExplode(g, 3, plane.x - 5, plane.y - 65, plane.deathTimer - 9);
                    }

                    if (plane.deathTimer >= 10 && plane.deathTimer <= 15) {
                        this.drawExplode(g, 1, plane.x - 35, plane.y - 70, plane.deathTimer - 10);
                        this.drawExplode(g, 2, plane.x + 20, plane.y - 55, plane.deathTimer - 10);
                        this.drawExplode(g, 1, plane.x + 5, plane.y + 15, plane.deathTimer - 10);
                        this.drawExplode(g, 3, plane.x - 15, plane.y - 30, plane.deathTimer - 10);
                        this.drawExplode(g, 3, plane.x + 5, plane.y + 20, plane.deathTimer - 10);
                        this.drawExplode(g, 3, plane.x - 5, plane.y - 55, plane.deathTimer - 10);
                    }

                    if (plane.deathTimer >= 11 && plane.deathTimer <= 16) {
                        this.drawExplode(g, 3, plane.x - 15, plane.y - 65, plane.deathTimer - 11);
                        this.drawExplode(g, 2, plane.x + 35, plane.y + 20, plane.deathTimer - 11);
                        this.drawExplode(g, 3, plane.x + 30, plane.y, plane.deathTimer - 11);
                        this.drawExplode(g, 3, plane.x + 25, plane.y - 35, plane.deathTimer - 11);
                        this.drawExplode(g, 3, plane.x - 20, plane.y - 40, plane.deathTimer - 11);
                        this.drawExplode(g, 3, plane.x - 40, plane.y - 30, plane.deathTimer - 11);
                    }

                    if (plane.deathTimer >= 12 && plane.deathTimer <= 17) {
                        this.drawExplode(g, 2, plane.x - 15, plane.y + 15, plane.deathTimer - 12);
                        this.drawExplode(g, 3, plane.x - 20, plane.y - 40, plane.deathTimer - 12);
                        this.drawExplode(g, 3, plane.x + 30, plane.y - 65, plane.deathTimer - 12);
                        this.drawExplode(g, 2, plane.x + 45, plane.y - 35, plane.deathTimer - 12);
                        this.drawExplode(g, 3, plane.x + 5, plane.y + 40, plane.deathTimer - 12);
                        this.drawExplode(g, 3, plane.x + 35, plane.y - 30, plane.deathTimer - 12);
                    }

                    if (plane.deathTimer >= 13 && plane.deathTimer <= 18) {
                        this.drawExplode(g, 2, plane.x - 25, plane.y + 20, plane.deathTimer - 13);
                        this.drawExplode(g, 2, plane.x - 45, plane.y - 10, plane.deathTimer - 13);
                        this.drawExplode(g, 2, plane.x + 25, plane.y + 15, plane.deathTimer - 13);
                        this.drawExplode(g, 3, plane.x, plane.y - 70, plane.deathTimer - 13);
                        this.drawExplode(g, 3, plane.x + 35, plane.y - 40, plane.deathTimer - 13);
                    }

                    if (plane.deathTimer >= 14 && plane.deathTimer <= 19) {
                        this.drawExplode(g, 1, plane.x, plane.y - 80, plane.deathTimer - 14);
                        this.drawExplode(g, 2, plane.x + 20, plane.y - 85, plane.deathTimer - 14);
                        this.drawExplode(g, 2, plane.x - 20, plane.y - 10, plane.deathTimer - 14);
                        this.drawExplode(g, 3, plane.x + 25, plane.y, plane.deathTimer - 14);
                        this.drawExplode(g, 3, plane.x - 25, plane.y - 85, plane.deathTimer - 14);
                    }

                    // This is the last window for frame 196, steps 15 to 20. Past step 20 nothing
                    // is drawn.
                    if (plane.deathTimer >= 15 && plane.deathTimer <= 20) {
                        this.drawExplode(g, 1, plane.x + 5, plane.y - 90, plane.deathTimer - 15);
                        this.drawExplode(g, 2, plane.x, plane.y - 80, plane.deathTimer - 15);
                        this.drawExplode(g, 3, plane.x - 15, plane.y - 55, plane.deathTimer - 15);
                        this.drawExplode(g, 3, plane.x + 25, plane.y - 25, plane.deathTimer - 15);
                    }
                }
            }
        } else {
            // Only frames 193 and 195 reach this block: each other frame has either matched an
            // earlier test or fallen into the 196/197 block. Sixteen groups run over steps 0 to
            // 20, like the 191/192/194 pattern but with different offsets.
            if (plane.deathTimer <= 5) {
                // The first bursts are low on the plane (y + 45 to y + 55), and later groups climb
                // toward and above its position.
                this.drawExplode(g, 1, plane.x + 10, plane.y + 55, plane.deathTimer);
                this.drawExplode(g, 1, plane.x + 25, plane.y + 50, plane.deathTimer);
                this.drawExplode(g, 1, plane.x - 15, plane.y + 45, plane.deathTimer);
            }

            if (plane.deathTimer >= 1 && plane.deathTimer <= 6) {
                this.drawExplode(g, 1, plane.x + 10, plane.y + 40, plane.deathTimer - 1);
                this.drawExplode(g, 2, plane.x - 5, plane.y + 50, plane.deathTimer - 1);
                this.drawExplode(g, 2, plane.x + 25, plane.y + 35, plane.deathTimer - 1);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 35, plane.deathTimer - 1);
                this.drawExplode(g, 2, plane.x - 15, plane.y + 35, plane.deathTimer - 1);
                this.drawExplode(g, 3, plane.x + 25, plane.y + 20, plane.deathTimer - 1);
            }

            if (plane.deathTimer >= 2 && plane.deathTimer <= 7) {
                this.drawExplode(g, 1, plane.x + 5, plane.y + 20, plane.deathTimer - 2);
                this.drawExplode(g, 2, plane.x - 10, plane.y + 30, plane.deathTimer - 2);
                this.drawExplode(g, 2, plane.x + 25, plane.y + 25, plane.deathTimer - 2);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 10, plane.deathTimer - 2);
                this.drawExplode(g, 3, plane.x - 15, plane.y + 10, plane.deathTimer - 2);
                this.drawExplode(g, 3, plane.x - 5, plane.y, plane.deathTimer - 2);
                this.drawExplode(g, 3, plane.x + 15, plane.y - 10, plane.deathTimer - 2);
            }

            if (plane.deathTimer >= 3 && plane.deathTimer <= 8) {
                this.drawExplode(g, 3, plane.x - 10, plane.y + 15, plane.deathTimer - 3);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 10, plane.deathTimer - 3);
                this.drawExplode(g, 3, plane.x, plane.y + 20, plane.deathTimer - 3);
                this.drawExplode(g, 3, plane.x - 10, plane.y, plane.deathTimer - 3);
                this.drawExplode(g, 3, plane.x + 15, plane.y + 35, plane.deathTimer - 3);
                this.drawExplode(g, 3, plane.x - 10, plane.y - 15, plane.deathTimer - 3);
            }

            if (plane.deathTimer >= 4 && plane.deathTimer <= 9) {
                this.drawExplode(g, 3, plane.x - 10, plane.y - 5, plane.deathTimer - 4);
                this.drawExplode(g, 2, plane.x + 25, plane.y + 5, plane.deathTimer - 4);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 10, plane.deathTimer - 4);
                this.drawExplode(g, 2, plane.x - 5, plane.y - 15, plane.deathTimer - 4);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 20, plane.deathTimer - 4);
                this.drawExplode(g, 3, plane.x + 20, plane.y - 20, plane.deathTimer - 4);
            }

            if (plane.deathTimer >= 5 && plane.deathTimer <= 10) {
                this.drawExplode(g, 2, plane.x, plane.y - 5, plane.deathTimer - 5);
                this.drawExplode(g, 3, plane.x - 10, plane.y - 10, plane.deathTimer - 5);
                this.drawExplode(g, 3, plane.x + 20, plane.y - 5, plane.deathTimer - 5);
                this.drawExplode(g, 3, plane.x - 10, plane.y - 20, plane.deathTimer - 5);
                this.drawExplode(g, 3, plane.x + 20, plane.y + 5, plane.deathTimer - 5);
                this.drawExplode(g, 3, plane.x, plane.y + 20, plane.deathTimer - 5);
            }

            if (plane.deathTimer >= 6 && plane.deathTimer <= 11) {
                this.drawExplode(g, 2, plane.x - 10, plane.y - 10, plane.deathTimer - 6);
                this.drawExplode(g, 2, plane.x + 5, plane.y + 5, plane.deathTimer - 6);
                this.drawExplode(g, 2, plane.x + 25, plane.y - 15, plane.deathTimer - 6);
                this.drawExplode(g, 3, plane.x + 10, plane.y - 25, plane.deathTimer - 6);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 5, plane.deathTimer - 6);
            }

            if (plane.deathTimer >= 7 && plane.deathTimer <= 12) {
                this.drawExplode(g, 1, plane.x - 5, plane.y + 10, plane.deathTimer - 7);
                this.drawExplode(g, 2, plane.x + 20, plane.y - 5, plane.deathTimer - 7);
                this.drawExplode(g, 1, plane.x + 5, plane.y + 20, plane.deathTimer - 7);
                this.drawExplode(g, 2, plane.x - 5, plane.y - 30, plane.deathTimer - 7);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 15, plane.deathTimer - 7);
                this.drawExplode(g, 3, plane.x + 25, plane.y + 10, plane.deathTimer - 7);
            }

            // The middle groups widen the spread to about ±40 pixels horizontally before the last
            // groups pull back toward the centre.
            if (plane.deathTimer >= 8 && plane.deathTimer <= 13) {
                this.drawExplode(g, 1, plane.x - 25, plane.y - 15, plane.deathTimer - 8);
                this.drawExplode(g, 2, plane.x + 10, plane.y + 55, plane.deathTimer - 8);
                this.drawExplode(g, 2, plane.x + 40, plane.y - 15, plane.deathTimer - 8);
                this.drawExplode(g, 3, plane.x - 40, plane.y, plane.deathTimer - 8);
                this.drawExplode(g, 2, plane.x - 25, plane.y - 15, plane.deathTimer - 8);
                this.drawExplode(g, 3, plane.x - 35, plane.y + 45, plane.deathTimer - 8);
            }

            if (plane.deathTimer >= 9 && plane.deathTimer <= 14) {
                this.drawExplode(g, 1, plane.x - 40, plane.y + 25, plane.deathTimer - 9);
                this.drawExplode(g, 2, plane.x + 25, plane.y + 20, plane.deathTimer - 9);
                this.drawExplode(g, 2, plane.x - 20, plane.y + 30, plane.deathTimer - 9);
                this.drawExplode(g, 3, plane.x, plane.y - 10, plane.deathTimer - 9);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 45, plane.deathTimer - 9);
                this.drawExplode(g, 3, plane.x + 45, plane.y + 35, plane.deathTimer - 9);
            }

            if (plane.deathTimer >= 10 && plane.deathTimer <= 15) {
                this.drawExplode(g, 3, plane.x + 20, plane.y - 15, plane.deathTimer - 10);
                this.drawExplode(g, 2, plane.x + 30, plane.y + 5, plane.deathTimer - 10);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 40, plane.deathTimer - 10);
                this.drawExplode(g, 3, plane.x + 30, plane.y - 10, plane.deathTimer - 10);
                this.drawExplode(g, 3, plane.x - 20, plane.y - 20, plane.deathTimer - 10);
                this.drawExplode(g, 3, plane.x + 40, plane.y + 45, plane.deathTimer - 10);
            }

            if (plane.deathTimer >= 11 && plane.deathTimer <= 16) {
                this.drawExplode(g, 3, plane.x - 15, plane.y - 25, plane.deathTimer - 11);
                this.drawExplode(g, 2, plane.x + 35, plane.y + 20, plane.deathTimer - 11);
                this.drawExplode(g, 3, plane.x + 30, plane.y, plane.deathTimer - 11);
                this.drawExplode(g, 3, plane.x + 15, plane.y + 35, plane.deathTimer - 11);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 40, plane.deathTimer - 11);
                this.drawExplode(g, 3, plane.x - 40, plane.y - 10, plane.deathTimer - 11);
            }

            if (plane.deathTimer >= 12 && plane.deathTimer <= 17) {
                this.drawExplode(g, 2, plane.x - 15, plane.y + 15, plane.deathTimer - 12);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 40, plane.deathTimer - 12);
                this.drawExplode(g, 3, plane.x + 30, plane.y - 5, plane.deathTimer - 12);
                this.drawExplode(g, 2, plane.x + 45, plane.y - 25, plane.deathTimer - 12);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 40, plane.deathTimer - 12);
                this.drawExplode(g, 3, plane.x + 15, plane.y - 30, plane.deathTimer - 12);
            }

            if (plane.deathTimer >= 13 && plane.deathTimer <= 18) {
                this.drawExplode(g, 2, plane.x - 25, plane.y + 20, plane.deathTimer - 13);
                this.drawExplode(g, 2, plane.x - 45, plane.y - 10, plane.deathTimer - 13);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 15, plane.deathTimer - 13);
                this.drawExplode(g, 3, plane.x, plane.y - 10, plane.deathTimer - 13);
                this.drawExplode(g, 3, plane.x + 35, plane.y + 40, plane.deathTimer - 13);
            }

            if (plane.deathTimer >= 14 && plane.deathTimer <= 19) {
                this.drawExplode(g, 1, plane.x - 5, plane.y - 20, plane.deathTimer - 14);
                this.drawExplode(g, 2, plane.x + 20, plane.y - 5, plane.deathTimer - 14);
                this.drawExplode(g, 2, plane.x - 10, plane.y - 10, plane.deathTimer - 14);
                this.drawExplode(g, 3, plane.x + 5, plane.y - 10, plane.deathTimer - 14);
                this.drawExplode(g, 3, plane.x + 10, plane.y - 20, plane.deathTimer - 14);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 30, plane.deathTimer - 14);
            }

            // This is the last window for frames 193/195, steps 15 to 20. After that only the step
            // counter changes.
            if (plane.deathTimer >= 15 && plane.deathTimer <= 20) {
                this.drawExplode(g, 1, plane.x - 10, plane.y - 10, plane.deathTimer - 15);
                this.drawExplode(g, 2, plane.x, plane.y - 15, plane.deathTimer - 15);
                this.drawExplode(g, 3, plane.x, plane.y + 10, plane.deathTimer - 15);
                this.drawExplode(g, 1, plane.x + 10, plane.y - 30, plane.deathTimer - 15);
            }
        }

        // The step advances only after all bursts are drawn, so the first call draws local step 0
        // of the first group. While paused the same step is redrawn each call.
        if (!this.isPause) {
            // This runs for every frame, even those that draw nothing. The counter is never reset
            // or capped here, so it keeps rising past the last window of each pattern and draws
            // nothing from then on.
            ++plane.deathTimer;
        }

    }

	// Staggered explosion bursts on a live plane inside the laser box, advanced one frame per call unless paused
	public void drawTargetPlane(Graphics g, Plane plane)
	{
		// Six waves, each starting one stage after the previous one and each lasting six stages.
		// Wave k is active for flash k to k+5 and receives flash-k, so the frame
		// index passed is always 0 to 5. For example, at flash 7 the waves starting at 2,
		// 3, 4 and 5 are drawn with frames 5, 4, 3 and 2. From stage 11 on nothing is drawn.
		// Offsets are relative to plane.x and to either plane.y+plane.boxHeight or plane.y. A single
		// burst of each wave is also shifted by plane.boxWidth.
		if(plane.flash <=5){
			drawExplode(g,1, plane.x -20, plane.y+plane.boxHeight-5, plane.flash );
			drawExplode(g,1, plane.x +5, plane.y+plane.boxHeight-5, plane.flash);
			drawExplode(g,1,plane.x+plane.boxWidth -5, plane.y+plane.boxHeight-10, plane.flash);
		}
		if(plane.flash >=1 && plane.flash <=6){
			drawExplode(g,2, plane.x -25, plane.y+plane.boxHeight-20, plane.flash-1 );
			drawExplode(g,2, plane.x +5, plane.y+plane.boxHeight-20, plane.flash-1);
			drawExplode(g,2,plane.x+plane.boxWidth -5, plane.y+plane.boxHeight-25, plane.flash-1);
		}
		if(plane.flash >= 2 && plane.flash <= 7){
			drawExplode(g,3, plane.x -30, plane.y+plane.boxHeight-30, plane.flash-2 );
			drawExplode(g,3, plane.x, plane.y+plane.boxHeight-40, plane.flash-2);
			drawExplode(g,3,plane.x+plane.boxWidth -10, plane.y+plane.boxHeight-35, plane.flash-2);
		}
		if(plane.flash >= 3 && plane.flash <=8){
			drawExplode(g,2, plane.x -25, plane.y-5, plane.flash-3 );
			drawExplode(g,3, plane.x, plane.y-5, plane.flash-3);
			drawExplode(g,3,plane.x+plane.boxWidth -15, plane.y, plane.flash-3);
		}
		if(plane.flash >= 4 && plane.flash <=9){
			drawExplode(g,1, plane.x -25, plane.y-10, plane.flash-4);
			drawExplode(g,2, plane.x+plane.boxWidth -10, plane.y, plane.flash-4);
			drawExplode(g,3,plane.x +6, plane.y+5, plane.flash-4);
		}
		if(plane.flash >= 5 && plane.flash <= 10){
			drawExplode(g,1, plane.x -20, plane.y-15, plane.flash-5);
			drawExplode(g,2,plane.x+plane.boxWidth, plane.y -15, plane.flash-5);
			drawExplode(g,1, plane.x , plane.y-10, plane.flash-5);
		}
		// The stage advances after drawing, so the first call shows stage 0. Because of this, the
		// caller sees one frame per call at the pre-increment value.
		if(!isPause){
			plane.flash++;
		}
	}

	/**
	 * Full-screen blast in two bands. drawBombUpperBand covers the upper band. The calls below cover the
	 * lower band, with every position 160 pixels lower than the upper-band call of the same wave.
	 * For example, (-10, 290) in the upper first wave becomes (-10, 450) here. Calling drawBombUpperBand
	 * alone draws the upper band but never advances lightTimer.
	 */
	public void drawBomb(Graphics g, int i)
	{
		// Opens the clip to the whole canvas so bursts are not cut by a clip left over from
		// earlier drawing. Bursts with negative or large coordinates are still clipped at the
		// screen edge.
		g.setClip(0, 0, width,height);
		// The upper band is drawn first, so lower-band bursts paint over it where the two overlap.
		drawBombUpperBand(g,i);
		// Nine waves, starting at lightTimer 3 through 11, one frame apart. Each wave lasts six
		// frames and receives lightTimer minus its start, so every call gets a frame index from 0
		// to 5. For example, at lightTimer 9 the waves starting at 4 through 9 are active, with
		// frames 5 down to 0.
		if (lightTimer >= 3 && lightTimer <= 8)
		{
			drawExplode(g, 2, -10, 450, lightTimer - 3);
			drawExplode(g, 2, 10, 450, lightTimer - 3);
			drawExplode(g, 2, 40, 440, lightTimer - 3);
			drawExplode(g, 2, 80, 450, lightTimer - 3);
			drawExplode(g, 2, 100, 440, lightTimer - 3);
			drawExplode(g, 2, 140, 430, lightTimer - 3);
			drawExplode(g, 2, 150, 450, lightTimer - 3);
			drawExplode(g, 2, 160, 430, lightTimer - 3);
			drawExplode(g, 2, 190, 420, lightTimer - 3);
			drawExplode(g, 2, 220, 450, lightTimer - 3);
			drawExplode(g, 2, 240, 450, lightTimer - 3);
			drawExplode(g, 2, 260, 450, lightTimer - 3);
			drawExplode(g, 2, 300, 450, lightTimer - 3);
			drawExplode(g, 2, 320, 450, lightTimer - 3);
		}
		if (lightTimer >= 4 && lightTimer <= 9)
		{
			drawExplode(g, 3, 0, 400, lightTimer - 4);
			drawExplode(g, 2, 40, 380, lightTimer - 4);
			drawExplode(g, 2, 80, 400, lightTimer - 4);
			drawExplode(g, 2, 100, 380, lightTimer - 4);
			drawExplode(g, 3, 140, 400, lightTimer - 4);
			drawExplode(g, 3, 150, 340, lightTimer - 4);
			drawExplode(g, 2, 160, 380, lightTimer - 4);
			drawExplode(g, 3, 190, 400, lightTimer - 4);
			drawExplode(g, 3, 20, 340, lightTimer - 4);
			drawExplode(g, 2, 200, 410, lightTimer - 4);
			drawExplode(g, 3, 210, 400, lightTimer - 4);
			drawExplode(g, 3, 10, 420, lightTimer - 4);
			drawExplode(g, 3, 220, 420, lightTimer - 4);
			drawExplode(g, 3, 240, 410, lightTimer - 4);
			drawExplode(g, 3, 260, 400, lightTimer - 4);
			drawExplode(g, 3, 300, 340, lightTimer - 4);
			drawExplode(g, 3, 320, 380, lightTimer - 4);
		}
		if (lightTimer >= 5 && lightTimer <= 10)
		{
			drawExplode(g, 2, 30, 310, lightTimer - 5);
			drawExplode(g, 3, 40, 300, lightTimer - 5);
			drawExplode(g, 2, 120, 360, lightTimer - 5);
			drawExplode(g, 2, 100, 340, lightTimer - 5);
			drawExplode(g, 3, 60, 360, lightTimer - 5);
			drawExplode(g, 3, 10, 340, lightTimer - 5);
			drawExplode(g, 2, 190, 350, lightTimer - 5);
			drawExplode(g, 2, 150, 320, lightTimer - 5);
			drawExplode(g, 3, 80, 330, lightTimer - 5);
			drawExplode(g, 3, 10, 310, lightTimer - 5);
			drawExplode(g, 3, 200, 310, lightTimer - 5);
			drawExplode(g, 3, 220, 350, lightTimer - 5);
			drawExplode(g, 2, 240, 310, lightTimer - 5);
			drawExplode(g, 3, 260, 320, lightTimer - 5);
			drawExplode(g, 2, 300, 330, lightTimer - 5);
			drawExplode(g, 3, 320, 360, lightTimer - 5);
		}
		if (lightTimer >= 6 && lightTimer <= 11)
		{
			drawExplode(g, 3, 40, 290, lightTimer - 6);
			drawExplode(g, 3, 100, 310, lightTimer - 6);
			drawExplode(g, 3, 90, 310, lightTimer - 6);
			drawExplode(g, 2, 30, 300, lightTimer - 6);
			drawExplode(g, 2, 160, 320, lightTimer - 6);
			drawExplode(g, 2, 0, 280, lightTimer - 6);
			drawExplode(g, 3, 180, 310, lightTimer - 6);
			drawExplode(g, 3, 140, 300, lightTimer - 6);
			drawExplode(g, 2, 30, 290, lightTimer - 6);
			drawExplode(g, 2, 0, 280, lightTimer - 6);
			drawExplode(g, 2, 200, 280, lightTimer - 6);
			drawExplode(g, 2, 220, 280, lightTimer - 6);
			drawExplode(g, 2, 240, 310, lightTimer - 6);
			drawExplode(g, 3, 260, 290, lightTimer - 6);
			drawExplode(g, 2, 300, 280, lightTimer - 6);
			drawExplode(g, 3, 320, 320, lightTimer - 6);
		}
		if (lightTimer >= 7 && lightTimer <= 12)
		{
			drawExplode(g, 2, 160, 260, lightTimer - 7);
			drawExplode(g, 2, 110, 250, lightTimer - 7);
			drawExplode(g, 3, 10, 250, lightTimer - 7);
			drawExplode(g, 2, 140, 270, lightTimer - 7);
			drawExplode(g, 2, 0, 250, lightTimer - 7);
			drawExplode(g, 3, 60, 250, lightTimer - 7);
			drawExplode(g, 3, 10, 260, lightTimer - 7);
			drawExplode(g, 2, 190, 260, lightTimer - 7);
			drawExplode(g, 2, 170, 250, lightTimer - 7);
			drawExplode(g, 3, 100, 260, lightTimer - 7);
			drawExplode(g, 3, 20, 270, lightTimer - 7);
			drawExplode(g, 3, 200, 270, lightTimer - 7);
			drawExplode(g, 2, 220, 270, lightTimer - 7);
			drawExplode(g, 2, 240, 250, lightTimer - 7);
			drawExplode(g, 3, 260, 250, lightTimer - 7);
			drawExplode(g, 2, 300, 270, lightTimer - 7);
			drawExplode(g, 3, 320, 260, lightTimer - 7);
		}
		if (lightTimer >= 8 && lightTimer <= 13)
		{
			drawExplode(g, 2, 40, 230, lightTimer - 8);
			drawExplode(g, 3, 110, 220, lightTimer - 8);
			drawExplode(g, 3, 0, 180, lightTimer - 8);
			drawExplode(g, 2, 80, 190, lightTimer - 8);
			drawExplode(g, 2, 30, 220, lightTimer - 8);
			drawExplode(g, 3, 140, 230, lightTimer - 8);
			drawExplode(g, 3, 60, 240, lightTimer - 8);
			drawExplode(g, 2, 170, 200, lightTimer - 8);
			drawExplode(g, 3, 190, 220, lightTimer - 8);
			drawExplode(g, 3, 130, 210, lightTimer - 8);
			drawExplode(g, 3, 50, 230, lightTimer - 8);
			drawExplode(g, 3, 200, 230, lightTimer - 8);
			drawExplode(g, 2, 220, 190, lightTimer - 8);
			drawExplode(g, 2, 240, 230, lightTimer - 8);
			drawExplode(g, 3, 260, 200, lightTimer - 8);
			drawExplode(g, 2, 300, 210, lightTimer - 8);
			drawExplode(g, 3, 320, 220, lightTimer - 8);
		}
		if (lightTimer >= 9 && lightTimer <= 14)
		{
			drawExplode(g, 2, 130, 190, lightTimer - 9);
			drawExplode(g, 2, 20, 180, lightTimer - 9);
			drawExplode(g, 3, 50, 155, lightTimer - 9);
			drawExplode(g, 2, 110, 180, lightTimer - 9);
			drawExplode(g, 3, 80, 190, lightTimer - 9);
			drawExplode(g, 3, 140, 200, lightTimer - 9);
			drawExplode(g, 2, 0, 170, lightTimer - 9);
			drawExplode(g, 3, 60, 160, lightTimer - 9);
			drawExplode(g, 3, 160, 170, lightTimer - 9);
			drawExplode(g, 2, 190, 190, lightTimer - 9);
			drawExplode(g, 3, 180, 200, lightTimer - 9);
			drawExplode(g, 3, 90, 170, lightTimer - 9);
			drawExplode(g, 3, 200, 170, lightTimer - 9);
			drawExplode(g, 2, 220, 165, lightTimer - 9);
			drawExplode(g, 2, 240, 170, lightTimer - 9);
			drawExplode(g, 3, 260, 170, lightTimer - 9);
			drawExplode(g, 2, 300, 190, lightTimer - 9);
			drawExplode(g, 3, 320, 200, lightTimer - 9);
		}
		// Unlike the other waves, this one also places bursts well below its main row, at y 260,
		// 310, 360 and 450. These re-light the lower screen late in the blast.
		if (lightTimer >= 10 && lightTimer <= 15)
		{
			drawExplode(g, 2, 0, 150, lightTimer - 10);
			drawExplode(g, 3, 80, 140, lightTimer - 10);
			drawExplode(g, 2, 20, 140, lightTimer - 10);
			drawExplode(g, 3, 10, 150, lightTimer - 10);
			drawExplode(g, 3, 140, 150, lightTimer - 10);
			drawExplode(g, 3, 80, 260, lightTimer - 10);
			drawExplode(g, 3, 200, 260, lightTimer - 10);
			drawExplode(g, 2, 120, 140, lightTimer - 10);
			drawExplode(g, 3, 180, 160, lightTimer - 10);
			drawExplode(g, 3, 150, 150, lightTimer - 10);
			drawExplode(g, 3, 0, 360, lightTimer - 10);
			drawExplode(g, 3, 130, 310, lightTimer - 10);
			drawExplode(g, 2, 220, 150, lightTimer - 10);
			drawExplode(g, 2, 240, 450, lightTimer - 10);
			drawExplode(g, 3, 260, 360, lightTimer - 10);
			drawExplode(g, 2, 300, 310, lightTimer - 10);
			drawExplode(g, 3, 320, 160, lightTimer - 10);
		}
		// This is the last wave, drawn while lightTimer is 11 to 16. It is a single row across the
		// top of this band.
		if (lightTimer >= 11 && lightTimer <= 16)
		{
			drawExplode(g, 2, 100, 140, lightTimer - 11);
			drawExplode(g, 2, 0, 140, lightTimer - 11);
			drawExplode(g, 2, 150, 145, lightTimer - 11);
			drawExplode(g, 2, 50, 145, lightTimer - 11);
			drawExplode(g, 2, 200, 140, lightTimer - 11);
			drawExplode(g, 2, 220, 140, lightTimer - 11);
			drawExplode(g, 2, 240, 140, lightTimer - 11);
			drawExplode(g, 3, 260, 140, lightTimer - 11);
			drawExplode(g, 2, 300, 140, lightTimer - 11);
			drawExplode(g, 3, 320, 140, lightTimer - 11);
		}

		// The counter only moves here, after both bands have been drawn, so both bands always use
		// the same frame value in one call.
		if(!isPause){
		lightTimer++;
		}
	}

	// Upper band of the screen-wide bomb blast; the frame counter is advanced by drawBomb
	public void drawBombUpperBand(Graphics g, int i)
	{
		// This repeats the full-canvas clip so the upper band is not cut off when this method is
		// called on its own.
		g.setClip(0, 0, width,height);
		// Timing is the same as the lower band: nine waves starting at lightTimer 3 to 11, each
		// six frames long with frame index 0 to 5. Rows climb from about y 290 toward the top as
		// the waves progress.
		if (lightTimer >= 3 && lightTimer <= 8)
		{
			drawExplode(g, 2, -10, 290, lightTimer - 3);
			drawExplode(g, 2, 10, 290, lightTimer - 3);
			drawExplode(g, 2, 40, 280, lightTimer - 3);
			drawExplode(g, 2, 80, 290, lightTimer - 3);
			drawExplode(g, 2, 100, 280, lightTimer - 3);
			drawExplode(g, 2, 140, 270, lightTimer - 3);
			drawExplode(g, 2, 150, 290, lightTimer - 3);
			drawExplode(g, 2, 160, 270, lightTimer - 3);
			drawExplode(g, 2, 190, 260, lightTimer - 3);
			drawExplode(g, 2, 220, 290, lightTimer - 3);
			drawExplode(g, 2, 240, 290, lightTimer - 3);
			drawExplode(g, 2, 260, 290, lightTimer - 3);
			drawExplode(g, 2, 300, 290, lightTimer - 3);
			drawExplode(g, 2, 320, 290, lightTimer - 3);
		}
		if (lightTimer >= 4 && lightTimer <= 9)
		{
			drawExplode(g, 3, 0, 240, lightTimer - 4);
			drawExplode(g, 2, 40, 220, lightTimer - 4);
			drawExplode(g, 2, 80, 240, lightTimer - 4);
			drawExplode(g, 2, 100, 220, lightTimer - 4);
			drawExplode(g, 3, 140, 240, lightTimer - 4);
			drawExplode(g, 3, 150, 180, lightTimer - 4);
			drawExplode(g, 2, 160, 220, lightTimer - 4);
			drawExplode(g, 3, 190, 240, lightTimer - 4);
			drawExplode(g, 3, 20, 180, lightTimer - 4);
			drawExplode(g, 2, 200, 250, lightTimer - 4);
			drawExplode(g, 3, 210, 240, lightTimer - 4);
			drawExplode(g, 3, 10, 260, lightTimer - 4);
			drawExplode(g, 3, 220, 260, lightTimer - 4);
			drawExplode(g, 3, 240, 250, lightTimer - 4);
			drawExplode(g, 3, 260, 240, lightTimer - 4);
			drawExplode(g, 3, 300, 180, lightTimer - 4);
			drawExplode(g, 3, 320, 220, lightTimer - 4);
		}
		if (lightTimer >= 5 && lightTimer <= 10)
		{
			drawExplode(g, 2, 30, 150, lightTimer - 5);
			drawExplode(g, 3, 40, 140, lightTimer - 5);
			drawExplode(g, 2, 120, 200, lightTimer - 5);
			drawExplode(g, 2, 100, 180, lightTimer - 5);
			drawExplode(g, 3, 60, 200, lightTimer - 5);
			drawExplode(g, 3, 10, 180, lightTimer - 5);
			drawExplode(g, 2, 190, 190, lightTimer - 5);
			drawExplode(g, 2, 150, 160, lightTimer - 5);
			drawExplode(g, 3, 80, 170, lightTimer - 5);
			drawExplode(g, 3, 10, 150, lightTimer - 5);
			drawExplode(g, 3, 200, 150, lightTimer - 5);
			drawExplode(g, 3, 220, 190, lightTimer - 5);
			drawExplode(g, 2, 240, 150, lightTimer - 5);
			drawExplode(g, 3, 260, 160, lightTimer - 5);
			drawExplode(g, 2, 300, 170, lightTimer - 5);
			drawExplode(g, 3, 320, 200, lightTimer - 5);
		}
		if (lightTimer >= 6 && lightTimer <= 11)
		{
			drawExplode(g, 3, 40, 130, lightTimer - 6);
			drawExplode(g, 3, 100, 150, lightTimer - 6);
			drawExplode(g, 3, 90, 150, lightTimer - 6);
			drawExplode(g, 2, 30, 140, lightTimer - 6);
			drawExplode(g, 2, 160, 160, lightTimer - 6);
			drawExplode(g, 2, 0, 120, lightTimer - 6);
			drawExplode(g, 3, 180, 150, lightTimer - 6);
			drawExplode(g, 3, 140, 140, lightTimer - 6);
			drawExplode(g, 2, 30, 130, lightTimer - 6);
			drawExplode(g, 2, 0, 120, lightTimer - 6);
			drawExplode(g, 2, 200, 120, lightTimer - 6);
			drawExplode(g, 2, 220, 120, lightTimer - 6);
			drawExplode(g, 2, 240, 150, lightTimer - 6);
			drawExplode(g, 3, 260, 130, lightTimer - 6);
			drawExplode(g, 2, 300, 120, lightTimer - 6);
			drawExplode(g, 3, 320, 160, lightTimer - 6);
		}
		if (lightTimer >= 7 && lightTimer <= 12)
		{
			drawExplode(g, 2, 160, 100, lightTimer - 7);
			drawExplode(g, 2, 110, 90, lightTimer - 7);
			drawExplode(g, 3, 10, 90, lightTimer - 7);
			drawExplode(g, 2, 140, 110, lightTimer - 7);
			drawExplode(g, 2, 0, 90, lightTimer - 7);
			drawExplode(g, 3, 60, 90, lightTimer - 7);
			drawExplode(g, 3, 10, 100, lightTimer - 7);
			drawExplode(g, 2, 190, 100, lightTimer - 7);
			drawExplode(g, 2, 170, 90, lightTimer - 7);
			drawExplode(g, 3, 100, 100, lightTimer - 7);
			drawExplode(g, 3, 20, 110, lightTimer - 7);
			drawExplode(g, 3, 200, 110, lightTimer - 7);
			drawExplode(g, 2, 220, 110, lightTimer - 7);
			drawExplode(g, 2, 240, 90, lightTimer - 7);
			drawExplode(g, 3, 260, 90, lightTimer - 7);
			drawExplode(g, 2, 300, 110, lightTimer - 7);
			drawExplode(g, 3, 320, 100, lightTimer - 7);
		}
		if (lightTimer >= 8 && lightTimer <= 13)
		{
			drawExplode(g, 2, 40, 70, lightTimer - 8);
			drawExplode(g, 3, 110, 60, lightTimer - 8);
			drawExplode(g, 3, 0, 20, lightTimer - 8);
			drawExplode(g, 2, 80, 30, lightTimer - 8);
			drawExplode(g, 2, 30, 60, lightTimer - 8);
			drawExplode(g, 3, 140, 70, lightTimer - 8);
			drawExplode(g, 3, 60, 80, lightTimer - 8);
			drawExplode(g, 2, 170, 40, lightTimer - 8);
			drawExplode(g, 3, 190, 60, lightTimer - 8);
			drawExplode(g, 3, 130, 50, lightTimer - 8);
			drawExplode(g, 3, 50, 70, lightTimer - 8);
			drawExplode(g, 3, 200, 70, lightTimer - 8);
			drawExplode(g, 2, 220, 30, lightTimer - 8);
			drawExplode(g, 2, 240, 70, lightTimer - 8);
			drawExplode(g, 3, 260, 40, lightTimer - 8);
			drawExplode(g, 2, 300, 50, lightTimer - 8);
			drawExplode(g, 3, 320, 60, lightTimer - 8);
		}
		if (lightTimer >= 9 && lightTimer <= 14)
		{
			drawExplode(g, 2, 130, 30, lightTimer - 9);
			drawExplode(g, 2, 20, 20, lightTimer - 9);
			drawExplode(g, 3, 50, -5, lightTimer - 9);
			drawExplode(g, 2, 110, 20, lightTimer - 9);
			drawExplode(g, 3, 80, 30, lightTimer - 9);
			drawExplode(g, 3, 140, 40, lightTimer - 9);
			drawExplode(g, 2, 0, 10, lightTimer - 9);
			drawExplode(g, 3, 60, 0, lightTimer - 9);
			drawExplode(g, 3, 160, 10, lightTimer - 9);
			drawExplode(g, 2, 190, 30, lightTimer - 9);
			drawExplode(g, 3, 180, 40, lightTimer - 9);
			drawExplode(g, 3, 90, 10, lightTimer - 9);
			drawExplode(g, 3, 200, 10, lightTimer - 9);
			drawExplode(g, 2, 220, 5, lightTimer - 9);
			drawExplode(g, 2, 240, 10, lightTimer - 9);
			drawExplode(g, 3, 260, 10, lightTimer - 9);
			drawExplode(g, 2, 300, 30, lightTimer - 9);
			drawExplode(g, 3, 320, 40, lightTimer - 9);
		}
		// Several bursts here lie above the top edge, at y -10 and -20, so only their lower parts
		// show inside the clip. Others drop back down to y 100 to 290.
		if (lightTimer >= 10 && lightTimer <= 15)
		{
			drawExplode(g, 2, 0, -10, lightTimer - 10);
			drawExplode(g, 3, 80, -20, lightTimer - 10);
			drawExplode(g, 2, 20, -20, lightTimer - 10);
			drawExplode(g, 3, 10, -10, lightTimer - 10);
			drawExplode(g, 3, 140, -10, lightTimer - 10);
			drawExplode(g, 3, 80, 100, lightTimer - 10);
			drawExplode(g, 3, 200, 100, lightTimer - 10);
			drawExplode(g, 2, 120, -20, lightTimer - 10);
			drawExplode(g, 3, 180, 0, lightTimer - 10);
			drawExplode(g, 3, 150, -10, lightTimer - 10);
			drawExplode(g, 3, 0, 200, lightTimer - 10);
			drawExplode(g, 3, 130, 150, lightTimer - 10);
			drawExplode(g, 2, 220, -10, lightTimer - 10);
			drawExplode(g, 2, 240, 290, lightTimer - 10);
			drawExplode(g, 3, 260, 200, lightTimer - 10);
			drawExplode(g, 2, 300, 150, lightTimer - 10);
			drawExplode(g, 3, 320, 0, lightTimer - 10);
		}
		if (lightTimer >= 11 && lightTimer <= 16)
		{
			drawExplode(g, 2, 100, -20, lightTimer - 11);
			drawExplode(g, 2, 0, -20, lightTimer - 11);
			drawExplode(g, 2, 150, -15, lightTimer - 11);
			drawExplode(g, 2, 50, -15, lightTimer - 11);
			drawExplode(g, 2, 200, -20, lightTimer - 11);
			drawExplode(g, 2, 220, -20, lightTimer - 11);
			drawExplode(g, 2, 240, -20, lightTimer - 11);
			drawExplode(g, 3, 260, -20, lightTimer - 11);
			drawExplode(g, 2, 300, -20, lightTimer - 11);
			drawExplode(g, 3, 320, -20, lightTimer - 11);
		}
	}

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
			g.fillRect(myPlane.x - 10 + (laserOffset >> 1), myPlane.y+ myPlane.boxHeight - height, 41 - laserOffset, 500);
			g.setColor(261119);
			g.fillRect(myPlane.x - 9 + (laserOffset >> 1), myPlane.y + myPlane.boxHeight- height, 39 - laserOffset, 501);
			g.setColor(261119);
			g.fillRect(myPlane.x - 8 + (laserOffset >> 1), myPlane.y + myPlane.boxHeight- height, 37 - laserOffset, 502);
			g.setColor(6684671);
			g.fillRect(myPlane.x - 7 + (laserOffset >> 1), myPlane.y + myPlane.boxHeight- height, 35 - laserOffset, 503);
			g.setColor(6684671);
			g.fillRect(myPlane.x - 6 + (laserOffset >> 1), myPlane.y + myPlane.boxHeight- height, 33 - laserOffset, 504);
			g.setColor(6684671);
			g.fillRect(myPlane.x - 5 + (laserOffset >> 1), myPlane.y + myPlane.boxHeight- height, 31 - laserOffset, 505);
			g.setColor(6684671);
			g.fillRect(myPlane.x - 4 + (laserOffset >> 1), myPlane.y + myPlane.boxHeight- height, 29 - laserOffset, 506);
			g.setColor(12124159);
			g.fillRect(myPlane.x - 3 + (laserOffset >> 1), myPlane.y + myPlane.boxHeight- height, 27 - laserOffset, 507);
			g.setColor(12124159);
			g.fillRect(myPlane.x - 2 + (laserOffset >> 1), myPlane.y + myPlane.boxHeight- height, 25 - laserOffset, 508);
			g.setColor(14483455);
			g.fillRect(myPlane.x + 1 + (laserOffset >> 1), myPlane.y + myPlane.boxHeight- height, 19 - laserOffset, 509);
			g.setColor(16777215);
			// As laserOffset grows, the narrowest bands reach zero or negative width first and
			// drop out. A fillRect with a width of 0 or less draws nothing.
			g.fillRect(myPlane.x + 6 + (laserOffset >> 1), myPlane.y + myPlane.boxHeight- height, 9 - laserOffset, 510);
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
		int mRightBorder = width - myPlane.boxWidth;
		int mUpBorder = 0;
		int mDownBorder = height - myPlane.boxHeight;
		if ((gameOver) || (myPlane.hp <= 0)) {
			return;
		}
		myPlane.width = dx;
		myPlane.height = dy;
		// A move that would cross an edge in its own direction is dropped, not shortened. For
		// example, x=3 and dx=-5 gives a step of 0, so the plane stays at 3 and never reaches 0.
		if ((myPlane.width != 0) && (myPlane.x + myPlane.width < mLeftBorder)) {
			if (myPlane.width < 0) {
				myPlane.width = 0;
			} else {
				// Reached only when the plane is already left of the border and moving right; the
				// delta snaps it back onto the border.
				myPlane.width = (mLeftBorder - myPlane.x);
			}
		} else if ((myPlane.width != 0) && (myPlane.x + myPlane.width > mRightBorder)) {
			if (myPlane.width > 0) {
				myPlane.width = 0;
			} else {
				// Reached only when the plane is already past the right border and moving left;
				// the delta snaps it back onto the border.
				myPlane.width = (mRightBorder - myPlane.x);
			}
		}
		if ((myPlane.height != 0) && (myPlane.y + myPlane.height < mUpBorder)) {
			if (myPlane.height < 0) {
				myPlane.height = 0;
			} else {
				myPlane.height = (mUpBorder - myPlane.y);
			}
		} else if ((myPlane.height != 0) && (myPlane.y + myPlane.height > mDownBorder)) {
			if (myPlane.height > 0) {
				myPlane.height = 0;
			} else {
				myPlane.height = (mDownBorder - myPlane.y);
			}
		}
		myPlane.x += myPlane.width;
		myPlane.y += myPlane.height;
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
        // img_PlaneAnim is a strip of 30-px-wide frames. The 30x19 clip at x 41 shows one frame, chosen
        // by shifting the strip left by animFrame*30.
        g.drawImage(img_PlaneAnim, 41-animFrame*30, 277, Graphics.TOP|Graphics.LEFT);
        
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

	protected void drawChallenge(Graphics g){
		
		g.drawImage(img_Logo, 0, 0, Graphics.TOP|Graphics.LEFT);
		g.setColor(0xffffff);
		drawSplitString(g,52,135);
    	drawBack(g);
    	
		g.setColor(0xa9fd17);
    	g.drawString("Challenge", (width-gameFont.stringWidth("Challenge"))/2, 20, Graphics.TOP|Graphics.LEFT);
    	
        if(step%7==0){animFrame++;}
        if(animFrame>=8){animFrame=0;}
        g.setClip(41, 277, 30, 19);
        g.drawImage(img_PlaneAnim, 41-animFrame*30, 277, Graphics.TOP|Graphics.LEFT);//飞机
        
        // Scroll arrows appear only on even steps, so they blink.
        if(canPrevPage() && step%2==0){
        	g.setClip(60, 130, 13, 9);
    		g.drawImage(img_Updown, 47, 130, Graphics.TOP|Graphics.LEFT);//上
        }
        if(canNextPage() && step%2==0){
        	g.setClip(245, 223, 13, 9);
    		g.drawImage(img_Updown, 232, 214, Graphics.TOP|Graphics.LEFT);//下
        }
	}

	protected void drawHelpAbout(Graphics g){
		// Centres one 13-px arrow frame, half of img_Updown's width. Width 240 with a 26-px image
		// gives 113.
		int arrowX = (width-img_Updown.getWidth()/2)/2;
		g.drawImage(img_Logo, 0, 0, Graphics.TOP|Graphics.LEFT);
		g.setColor(0xffffff);
		drawSplitString(g,52,135);
    	drawBack(g);
    	
    	if(game_Step==GAME_HELP){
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
    			g.setClip(50, 207, 17, 15);
	    		g.drawImage(img_Things[0], 50, 207, Graphics.TOP|Graphics.LEFT);
    			g.setClip(53, 210, 11, 9);
    			g.drawImage(img_Things[1], 42, 210, Graphics.TOP|Graphics.LEFT);
	    	}
    	}
    	if(game_Step==GAME_ABOUT){
    		g.setColor(0xa9fd17);
	    	g.drawString("About", (width-gameFont.stringWidth("About"))/2, 20, Graphics.TOP|Graphics.LEFT);
    	}
        if(step%7==0){animFrame++;}
        if(animFrame>=8){animFrame=0;}
        g.setClip(41, 277, 30, 19);
        g.drawImage(img_PlaneAnim, 41-animFrame*30, 277, Graphics.TOP|Graphics.LEFT);//飞机
        
        if(canPrevPage() && step%2==0){
        	g.setClip(arrowX, 116, 13, 9);
    		g.drawImage(img_Updown, arrowX-13, 116, Graphics.TOP|Graphics.LEFT);//上
        }
        if(canNextPage() && step%2==0){
        	g.setClip(arrowX, 244, 13, 9);
    		g.drawImage(img_Updown, arrowX-13, 235, Graphics.TOP|Graphics.LEFT);//下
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
		g.drawImage(img_Galaxy, x+34, y+24, Graphics.TOP|Graphics.LEFT);
    	drawOK(g);
    	g.setColor(0xa9fd17);
        g.drawString("Galaxy", 110, 270, Graphics.TOP|Graphics.LEFT);
		//画飞机
        if(step%7==0){animFrame++;}
        if(animFrame>=8){animFrame=0;}
        g.setClip(41, 277, 30, 19);
        g.drawImage(img_PlaneAnim, 41-animFrame*30, 277, Graphics.TOP|Graphics.LEFT);//飞机
        
        //输入
        if(revealStep<=42){revealStep++;}
        // Resets the clip left by the plane sprite so the text is not cut off.
        g.setClip(0, 0, width, height);
        g.setColor(0xa9fd17);
        
        if(revealStep>=14){
            g.drawString("X", x+25, y+80, Graphics.TOP|Graphics.LEFT);
            // The "_" cursor sits after the newest character and shows only on even steps, so it
            // blinks.
            if(step%2==0&&revealStep<16){
            	g.drawString("_", x+25+8, y+80, Graphics.TOP|Graphics.LEFT);
            }
        }
		if(revealStep>=16){
			 g.drawString(":", x+25+8, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<18){
	         	g.drawString("_", x+25+16, y+80, Graphics.TOP|Graphics.LEFT);
	         }
		}
		if(revealStep>=18){
			 g.drawString("1", x+25+16, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<20){
		         	g.drawString("_", x+25+24, y+80, Graphics.TOP|Graphics.LEFT);
		     }
		}
		if(revealStep>=20){
			 g.drawString("3", x+25+24, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<22){
		         g.drawString("_", x+25+32, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=22){
			 g.drawString("5", x+25+32, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<24){
		         g.drawString("_", x+25+40, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=24){
			 g.drawString(".", x+25+40, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<26){
	         	g.drawString("_", x+25+48, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=26){
			 g.drawString("0", x+25+48, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<28){
		         // After the last character of the first row, the cursor moves to the start of the
		         // second row at y+100.
		         g.drawString("_", x+25, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
        if(revealStep>=28){
            g.drawString("Y", x+25, y+100, Graphics.TOP|Graphics.LEFT);
            if(step%2==0&&revealStep<30){
	         	g.drawString("_", x+25+8, y+100, Graphics.TOP|Graphics.LEFT);
            }
        }
		if(revealStep>=30){
			 g.drawString(":", x+25+8, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<32){
	         	g.drawString("_", x+25+16, y+100, Graphics.TOP|Graphics.LEFT);
	         }
		}
		if(revealStep>=32){
			 g.drawString("0", x+25+16, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<34){
		         	g.drawString("_", x+25+24, y+100, Graphics.TOP|Graphics.LEFT);
		     }
		}
		if(revealStep>=34){
			 g.drawString("9", x+25+24, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<36){
		         g.drawString("_", x+25+32, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=36){
			 g.drawString("9", x+25+32, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<38){
		         g.drawString("_", x+25+40, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=38){
			 g.drawString(".", x+25+40, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<40){
	         	g.drawString("_", x+25+48, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=40){
			 g.drawString("9", x+25+48, y+100, Graphics.TOP|Graphics.LEFT);
		}

		// The right column at x+95 is revealed on the same revealStep thresholds as the left
		// column, so both appear together.
		if(revealStep>=14){
            g.drawString("Z", x+95, y+80, Graphics.TOP|Graphics.LEFT);
            if(step%2==0&&revealStep<16){
            	g.drawString("_", x+95+8, y+80, Graphics.TOP|Graphics.LEFT);
            }
        }
		if(revealStep>=16){
			 g.drawString(":", x+95+8, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<18){
	         	g.drawString("_", x+95+16, y+80, Graphics.TOP|Graphics.LEFT);
	         }
		}
		if(revealStep>=18){
			 g.drawString("0", x+95+16, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<20){
		         	g.drawString("_", x+95+24, y+80, Graphics.TOP|Graphics.LEFT);
		     }
		}
		if(revealStep>=20){
			 g.drawString("0", x+95+24, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<22){
		         g.drawString("_", x+95+32, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=22){
			 g.drawString("1", x+95+32, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<24){
		         g.drawString("_", x+95+40, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=24){
			 g.drawString(".", x+95+40, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<26){
	         	g.drawString("_", x+95+48, y+80, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=26){
			 g.drawString("6", x+95+48, y+80, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<28){
		         g.drawString("_", x+95, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
        if(revealStep>=28){
            g.drawString("T", x+95, y+100, Graphics.TOP|Graphics.LEFT);
            if(step%2==0&&revealStep<30){
	         	g.drawString("_", x+95+8, y+100, Graphics.TOP|Graphics.LEFT);
            }
        }
		if(revealStep>=30){
			 g.drawString(":", x+95+8, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<32){
	         	g.drawString("_", x+95+16, y+100, Graphics.TOP|Graphics.LEFT);
	         }
		}
		if(revealStep>=32){
			 g.drawString("6", x+95+16, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<34){
		         	g.drawString("_", x+95+24, y+100, Graphics.TOP|Graphics.LEFT);
		     }
		}
		if(revealStep>=34){
			 g.drawString("9", x+95+24, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<36){
		         g.drawString("_", x+95+32, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=36){
			 g.drawString("9", x+95+32, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<38){
		         g.drawString("_", x+95+40, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=38){
			 g.drawString(".", x+95+40, y+100, Graphics.TOP|Graphics.LEFT);
			 if(step%2==0&&revealStep<40){
	         	g.drawString("_", x+95+48, y+100, Graphics.TOP|Graphics.LEFT);
			 }
		}
		if(revealStep>=40){
			 g.drawString("0", x+95+48, y+100, Graphics.TOP|Graphics.LEFT);
		}
	}

    /**
     * Draws the mission select screen for the selected mission. Each call also advances
     * the intro and reveal counters, so the animation speed depends on how often it is repainted.
     */
    protected void drawGameMissionSelect(Graphics g)
    {
        g.drawImage(img_Logo, 0, 0, Graphics.TOP | Graphics.LEFT);

        drawBack(g);
        drawOK(g);

        // Offset location
		final byte x = 50, y = 100;

        // introTick counts up to 21 and then stays there. The mission path and the coordinate text
        // only start once it is past 20.
        if (introTick <= 20)
        {
            introTick++;
        }
        // The ball blinks on a few intro ticks; otherwise it is shown with the mission dots
        if(introTick != 1 && introTick != 5 && introTick != 9 && introTick != 13 && introTick != 17 && introTick != 19)
        {
            g.setClip(x + 18, y + 59, 69, 69);
            g.drawImage(img_Globe, x + 18, y + 59, Graphics.TOP | Graphics.LEFT);

            // Only the dot of the selected mission animates. The other four are held at offset 1
            // so they stay on the second frame. A missionIndex outside 1..5 leaves all offsets as
            // they were.
            if (missionIndex == 1)
            {
                // The offset steps 1 -> 0 -> -1, and -1 is reset to 1, so the selected dot
                // alternates between frames 0 and 1 on each call. A value other than 0 or 1 would
                // move the visible part outside the strip.
                dot1Offset--;
                if (dot1Offset <= -1)
                {
                    dot1Offset = 1;
                }
                dot2Offset = 1;
                dot3Offset = 1;
                dot4Offset = 1;
                dot5Offset = 1;
            }
            if (missionIndex == 2)
            {
                dot2Offset--;
                if (dot2Offset <= -1)
                {
                    dot2Offset = 1;
                }
                dot1Offset = 1;
                dot3Offset = 1;
                dot4Offset = 1;
                dot5Offset = 1;
            }
            if (missionIndex == 3)
            {
                dot3Offset--;
                if (dot3Offset <= -1)
                {
                    dot3Offset = 1;
                }
                dot1Offset = 1;
                dot2Offset = 1;
                dot4Offset = 1;
                dot5Offset = 1;
            }
            if (missionIndex == 4)
            {
                dot4Offset--;
                if (dot4Offset <= -1)
                {
                    dot4Offset = 1;
                }
                dot1Offset = 1;
                dot2Offset = 1;
                dot3Offset = 1;
                dot5Offset = 1;
            }
            if (missionIndex == 5)
            {
                dot5Offset--;
                if (dot5Offset <= -1)
                {
                    dot5Offset = 1;
                }
                dot1Offset = 1;
                dot2Offset = 1;
                dot3Offset = 1;
                dot4Offset = 1;
            }

            g.setClip(x + 28, y + 90, 5, 5);
            // img_Dot is read as a strip of 5 px wide frames seen through a 5x5 clip. Shifting
            // the image left by offset * 5 picks the frame: offset 0 shows the first frame and
            // offset 1 shows the second. For example, dot 1 with offset 1 is drawn at 78 - 5 = 73,
            // so pixels 5..9 of the image fill the clip at 78.
            g.drawImage(img_Dot, (x + 28) - (dot1Offset * 5), y + 90, Graphics.TOP | Graphics.LEFT); // 1
            
            g.setClip(x + 39, y + 72, 5, 5);
            g.drawImage(img_Dot, (x + 39) - (dot2Offset * 5), y + 72, Graphics.TOP | Graphics.LEFT); // 2
            
            g.setClip(x + 45, y + 105, 5, 5);
            g.drawImage(img_Dot, (x + 45) - (dot3Offset * 5), y + 105, Graphics.TOP | Graphics.LEFT); // 3
            
            g.setClip(x + 60, y + 85, 5, 5);
            g.drawImage(img_Dot, (x + 60) - (dot4Offset * 5), y + 85, Graphics.TOP | Graphics.LEFT); // 4
            
            g.setClip(x + 70, y + 88, 5, 5);
            g.drawImage(img_Dot, (x + 70) - (dot5Offset * 5), y + 88, Graphics.TOP | Graphics.LEFT); // 5
        }
        else
        {

            g.setClip(x + 18, y + 59, 69, 69);
            // The 69x69 clip with the image moved 69 px left shows the second 69 px frame of
            // img_Globe. On those intro ticks the mission dots are not drawn at all.
            g.drawImage(img_Globe, x + 18 - 69, y + 59, Graphics.TOP | Graphics.LEFT);

        }

        // revealStep counts up to 43 and then stays there, but only after the intro has ended. The
        // thresholds below set the order: path segments at 1, 3, 5 and 7, box widths at 9, 11 and
        // 13, and coordinate characters from 14 to 40. They fire every two steps.
        if (revealStep <= 42 && introTick > 20)
        {
            revealStep++;
        }

        // The clip must be reset here. The last clip was a 5x5 dot or the 69x69 ball box, and the
        // box lines drawn below would otherwise be cut away.
        g.setClip(0,0,width,height);
        g.setColor(851724);

        if(revealStep >= 9)
        {
            // The box lines are drawn with the full screen clip, in the colour set just above.
            // Step 9 draws the left edge plus the first 14 px of the top and bottom edges.
            g.drawLine(x + 92, y + 30, x + 92, y + 64);
            g.drawLine(x + 92, y + 30, x + 92+14, y + 30);
            g.drawLine(x + 92, y + 65, x + 92+14, y + 65);

            // The clip width widens from 14 to 28 to 43 px across steps 9, 11 and 13. The same
            // image is drawn each time, so the box appears to slide open from the left.
            g.setClip(x + 93, y + 31, 14, 34);
            // missionIndex must be between 1 and img_MissionSelect.length. The image is indexed
            // with missionIndex - 1, so 0 or a larger value throws ArrayIndexOutOfBoundsException
            // once revealStep reaches 9.
            g.drawImage(img_MissionSelect[missionIndex - 1], x + 93, y + 31, Graphics.TOP | Graphics.LEFT);
        }
        if(revealStep >= 11)
        {
            // The clip is reset again because the previous block left it set to the narrower box.
            g.setClip(0,0,width,height);
            g.drawLine(x + 106, y + 30, x + 92+28, y + 30);
            g.drawLine(x + 106, y + 65, x + 92+28, y + 65);

            g.setClip(x + 93, y + 31, 28, 34);
            g.drawImage(img_MissionSelect[missionIndex - 1], x + 93, y + 31, Graphics.TOP | Graphics.LEFT);
        }
        if (revealStep >= 13)
        {
            g.setClip(0,0,width,height);
            g.drawLine(x + 120, y + 30, x + 92+44, y + 30);
            g.drawLine(x + 120, y + 65, x + 92+44, y + 65);
            // Step 13 closes the box with its right edge at x + 136. The box image is clipped to
            // 43 px so it ends just inside that edge.
            g.drawLine(x + 136, y + 30, x + 92+44, y + 64);

            g.setClip(x + 93, y + 31, 43, 34);
            g.drawImage(img_MissionSelect[missionIndex - 1], x + 93, y + 31, Graphics.TOP | Graphics.LEFT);
        }

        // Each mission block uses the same reveal schedule. Only the path end points, the
        // characters and the label differ. The path starts at that mission's dot and ends at x +
        // 90, 2 px short of the box's left edge at x + 92.
        if (missionIndex == 1 && introTick > 20)
        {
            g.setClip(0,0,width,height);
            g.setColor(851724);

            // Draw all connecting lines [Desert]
            if(revealStep >= 1)
            {                
                g.drawLine(x + 28, y + 90, x + 32, y + 65);
            }
            if(revealStep >= 3)
            {
                g.drawLine(x + 32, y + 65, x + 40, y + 40);
            }
            if(revealStep >= 5)
            {
                g.drawLine(x + 40, y + 40, x + 65, y + 40);
            }
            if(revealStep >= 7)
            {                
                g.drawLine(x + 65, y + 40, x + 90, y + 40);
            }

            g.setColor(11140375);

            // Draw reveal coordinate [Desert]
            if(revealStep >= 14)
            {
                // Characters are placed every 8 px from x + 95. The first row is at y + 80 and the
                // second at y + 100.
                g.drawString("N", x + 95, y + 80, Graphics.TOP | Graphics.LEFT);
                // The "_" cursor marks the next slot while that character is still pending. It is
                // drawn only on calls where step is even, so it blinks at half the step rate.
                if(step % 2 == 0 && revealStep < 16) g.drawString("_", x + 95+8, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 16)
            {
                g.drawString(":", x + 95+8, y + 80, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 18) g.drawString("_", x + 95+16, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 18)
            {
                g.drawString("2", x + 95+16, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 20) g.drawString("_", x + 95+24, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 20)
            {
                g.drawString("3", x + 95+24, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 22) g.drawString("_", x + 95+32, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 22)
            {
                g.drawString(".", x + 95+32, y + 80, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 24) g.drawString("_", x + 95+40, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 24)
            {
                g.drawString("5", x + 95+40, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 26) g.drawString("_", x + 95+48, y + 80, Graphics.TOP | Graphics.LEFT);
            }
             
            // NEWLINE
            
            if (revealStep >= 26)
            {
                g.drawString(".", x + 95+48, y + 72, Graphics.TOP | Graphics.LEFT);
                // This cursor sits at the start of the second row, where the next character, "E",
                // will appear at step 28.
                if (step % 2 == 0 && revealStep < 28) g.drawString("_", x + 95, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 28)
            {
                g.drawString("E", x + 95, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 30) g.drawString("_", x + 95+8, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 30)
            {
                g.drawString(":", x + 95+8, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 32) g.drawString("_", x + 95+16, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 32)
            {
                g.drawString("0", x + 95+16, y + 100, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+24, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 34)
            {
                g.drawString(".", x + 95+24, y + 92, Graphics.TOP | Graphics.LEFT);
            }

            // The mission name is drawn at fixed screen coordinates, not relative to x and y, so
            // moving x and y leaves the name where it is.
            g.drawString("Desert", 110, 270, Graphics.TOP | Graphics.LEFT);
        }

        if (missionIndex == 2)
        {
            // The clip and colour are set again per mission block, so each block draws correctly
            // however the shared box code above changes.
            g.setClip(0,0,width,height); 
            g.setColor(851724);

            // Draw all connecting lines [Canyon]
            if(revealStep >= 1)
            {                
                g.drawLine(x + 38, y + 72, x + 45, y + 65);
            }
            if(revealStep >= 3)
            {                
                g.drawLine(x + 45, y + 65, x + 50, y + 40);
            }
            if(revealStep >= 5)
            {                              
                g.drawLine(x + 50, y + 40, x + 70, y + 40);
            }
            if(revealStep >= 7)
            {                
                g.drawLine(x + 70, y + 40, x + 90, y + 40);
            }

            g.setColor(11140375);

            // Draw reveal coordinate [Canyon]
            if (revealStep >= 14)
            {
                g.drawString("N", x + 95, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 16) g.drawString("_", x + 95+8, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 16)
            {
                g.drawString(":", x + 95+8, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 18) g.drawString("_", x + 95+16, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 18)
            {
                g.drawString("5", x + 95+16, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 20) g.drawString("_", x + 95+24, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 20)
            {
                g.drawString("3", x + 95+24, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 22) g.drawString("_", x + 95+32, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 22)
            {
                g.drawString(".", x + 95+32, y + 80, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 24) g.drawString("_", x + 95+40, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 24)
            {
                g.drawString("5", x + 95+40, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 26) g.drawString("_", x + 95+48, y + 80, Graphics.TOP | Graphics.LEFT);
            }
             
            // NEWLINE
            
            if (revealStep >= 26)
            {
                g.drawString(".", x + 95+48, y + 72, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 28) g.drawString("_", x + 95, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 28)
            {
                g.drawString("E", x + 95, y + 100, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 30) g.drawString("_", x + 95+8, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 30)
            {
                g.drawString(":", x + 95+8, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 32) g.drawString("_", x + 95+16, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 32)
            {
                g.drawString("9", x + 95+16, y + 100, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+24, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 34)
            {
                g.drawString(".", x + 95+24, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 36) g.drawString("_", x + 95+32, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 36)
            {
                g.drawString("6", x + 95+32, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 38) g.drawString("_", x + 95+40, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 38)
            {
                g.drawString(".", x + 95+40, y + 92, Graphics.TOP | Graphics.LEFT);
            }

            g.drawString("Canyon", 110, 270, Graphics.TOP | Graphics.LEFT);
        }

        if (missionIndex == 3)
        {
            g.setClip(0,0,width,height);
            g.setColor(851724);

            // Draw all connecting lines [Base]
            if(revealStep >= 1)
            {
                g.drawLine(x + 46, y + 106, x + 51, y + 73);
            }
            if(revealStep >= 3)
            {
                g.drawLine(x + 51, y + 73, x + 56, y + 40);
            }
            if(revealStep >= 5)
            {
                g.drawLine(x + 56, y + 40, x + 73, y + 40);
            }
            if(revealStep >= 7)
            {
                g.drawLine(x + 73, y + 40, x + 90, y + 40);
            }

            g.setColor(11140375);

            // Draw reveal coordinate [Base]
            if (revealStep >= 14)
            {
                g.drawString("S", x + 95, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 16) g.drawString("_", x + 95+8, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 16)
            {
                g.drawString(":", x + 95+8, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 18) g.drawString("_", x + 95+16, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 18)
            {
                g.drawString("2", x + 95+16, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 20) g.drawString("_", x + 95+24, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 20)
            {
                g.drawString("6", x + 95+24, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 22) g.drawString("_", x + 95+32, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 22)
            {
                g.drawString(".", x + 95+32, y + 80, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 24) g.drawString("_", x + 95+40, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 24)
            {
                g.drawString("1", x + 95+40, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 26) g.drawString("_", x + 95+48, y + 80, Graphics.TOP | Graphics.LEFT);
            }
             
            // NEWLINE
            
            if (revealStep >= 26)
            {
                g.drawString(".", x + 95+48, y + 72, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 28) g.drawString("_", x + 95, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 28)
            {
                g.drawString("W", x + 95, y + 100, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 30) g.drawString("_", x + 95+8, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 30)
            {
                g.drawString(":", x + 95+8, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 32) g.drawString("_", x + 95+16, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 32)
            {
                g.drawString("5", x + 95+16, y + 100, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+24, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 34)
            {
                g.drawString("3", x + 95+24, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 36) g.drawString("_", x + 95+32, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 36)
            {
                g.drawString(".", x + 95+32, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 38) g.drawString("_", x + 95+40, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 38)
            {
                g.drawString("4", x + 95+40, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 40) g.drawString("_", x + 95+48, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 40)
            {
                g.drawString(".", x + 95+48, y + 92, Graphics.TOP | Graphics.LEFT);
            }

            g.drawString("Base", 110, 270, Graphics.TOP | Graphics.LEFT);
        } 
        
        if (missionIndex == 4)
        {
            g.setClip(0,0,width,height);	
            g.setColor( 851724);

            // Draw all connecting lines [Fortifications]
            if(revealStep >= 1)
            {
                g.drawLine(x + 60, y + 86, x + 60, y + 63);
            }
            if(revealStep >= 3)
            {
                g.drawLine(x + 60, y + 63, x + 60, y + 40);
            }
            if(revealStep >= 5)
            {
                g.drawLine(x + 60, y + 40, x + 75, y + 40);
            }
            if(revealStep >= 7)
            {
                g.drawLine(x + 75, y + 40, x + 90, y + 40);
            }

            g.setColor(11140375);

            // Draw reveal coordinate [Fortifications]
            if (revealStep >= 14)
            {
                g.drawString("N", x + 95, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 16) g.drawString("_", x + 95+8, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 16)
            {
                g.drawString(":", x + 95+8, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 18) g.drawString("_", x + 95+16, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 18)
            {
                g.drawString("4", x + 95+16, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 20) g.drawString("_", x + 95+24, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 20)
            {
                g.drawString("0", x + 95+24, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 22) g.drawString("_", x + 95+32, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 22)
            {
                g.drawString(".", x + 95+32, y + 80, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 24) g.drawString("_", x + 95+40, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 24)
            {
                g.drawString("7", x + 95+40, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 26) g.drawString("_", x + 95+48, y + 80, Graphics.TOP | Graphics.LEFT);
            }
             
            // NEWLINE
            
            if (revealStep >= 26)
            {
                g.drawString(".", x + 95+48, y + 72, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 28) g.drawString("_", x + 95, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 28) 
            {
                g.drawString("W", x + 95, y + 100, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 30) g.drawString("_", x + 95+8, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 30)
            {
                g.drawString(":", x + 95+8, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 32) g.drawString("_", x + 95+16, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 32)
            {
                g.drawString("7", x + 95+16, y + 100, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+24, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 34)
            {
                g.drawString("4", x + 95+24, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 36) g.drawString("_", x + 95+32, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 36)
            {
                g.drawString(".", x + 95+32, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 38) g.drawString("_", x + 95+40, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 38)
            {
                g.drawString("0", x + 95+40, y + 100, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 40) g.drawString("_", x + 95+48, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 40)
            {
                g.drawString(".", x + 95+48, y + 92, Graphics.TOP | Graphics.LEFT);
            }
            
            g.drawString("Fortifications", 110, 270, Graphics.TOP | Graphics.LEFT);
        }

        if (missionIndex == 5)
        { 
            g.setClip(0,0,width,height);
            g.setColor(851724);

            // Draw all connecting lines [Aerosphere]
            if(revealStep >= 1)
            {
                g.drawLine(x + 70, y + 88, x + 70, y + 64);
            }
            if(revealStep >= 3)
            {
                g.drawLine(x + 70, y + 64, x + 70, y + 40);
            }
            if(revealStep >= 5)
            {
                g.drawLine(x + 70, y + 40, x + 80, y + 40);
            }
            if(revealStep >= 7)
            {
                g.drawLine(x + 80, y + 40, x + 90, y + 40);
            }

            g.setColor(11140375);

            // Draw reveal coordinate [Aerosphere]
            if (revealStep >= 14)
            {
                g.drawString("N", x + 95, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 16) g.drawString("_", x + 95+8, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 16)
            {
                g.drawString(":", x + 95+8, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 18) g.drawString("_", x + 95+16, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 18)
            {
                g.drawString("3", x + 95+16, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 20) g.drawString("_", x + 95+24, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 20)
            {
                g.drawString("9", x + 95+24, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 22) g.drawString("_", x + 95+32, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 22)
            {
                g.drawString(".", x + 95+32, y + 80, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 24) g.drawString("_", x + 95+40, y + 80, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 24)
            {
                g.drawString("9", x + 95+40, y + 80, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 26) g.drawString("_", x + 95+48, y + 80, Graphics.TOP | Graphics.LEFT);
            }
             
            // NEWLINE
            
            if (revealStep >= 26)
            {
                g.drawString(".", x + 95+48, y + 72, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 28) g.drawString("_", x + 95, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 28)
            {
                g.drawString("E", x + 95, y + 100, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 30) g.drawString("_", x + 95+8, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 30)
            {
                g.drawString(":", x + 95+8, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 32) g.drawString("_", x + 95+16, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 32)
            {
                g.drawString("1", x + 95+16, y + 100, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+24, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 34)
            {
                g.drawString("1", x + 95+24, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 36) g.drawString("_", x + 95+32, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 36)
            {
                g.drawString(".", x + 95+32, y + 100, Graphics.TOP | Graphics.LEFT);
                if(step % 2 == 0 && revealStep < 38) g.drawString("_", x + 95+40, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if(revealStep >= 38)
            {
                g.drawString("6", x + 95+40, y + 100, Graphics.TOP | Graphics.LEFT);
                if (step % 2 == 0 && revealStep < 40) g.drawString("_", x + 95+48, y + 100, Graphics.TOP | Graphics.LEFT);
            }
            if (revealStep >= 40)
            {
                g.drawString(".", x + 95+48, y + 92, Graphics.TOP | Graphics.LEFT);
            }

            g.drawString("Aerosphere", 110, 270, Graphics.TOP | Graphics.LEFT);
        } 

        // Animate the sprite strip at the bottom of the screen
        if(step%7 == 0) animFrame++;
        // The strip has 8 frames numbered 0..7, each 30 px wide. For example, frame 3 is drawn at
        // 41 - 90 = -49, so pixels 90..119 of img_PlaneAnim fill the 30x19 clip at x 41.
        if(animFrame >= 8) animFrame = 0;
        g.setClip(41,277,30,19);
        g.drawImage(img_PlaneAnim, 41 - animFrame * 30, 277, Graphics.TOP | Graphics.LEFT);
    }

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
			drawChallenge(g);
			break;
		case GAME_ABOUT:
		case GAME_HELP:
			drawHelpAbout(g);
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
			drawScore(g);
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
					g.drawImage(img_Pause2, x * 32, y * 32, Graphics.TOP | Graphics.LEFT);
				}
			}
			g.drawImage(img_Pause, width / 2 - img_Pause.getWidth() / 2, height
					/ 2 - img_Pause.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * 绘制音乐设置界面
	 * 
	 * @param g
	 */
	protected void drawSoundSetting(Graphics g) {
		g.drawImage(img_Logo, 0, 0, Graphics.TOP | Graphics.LEFT);
		drawBack(g);
		drawOK(g);
		g.setColor(0xa9fd17);
		g.drawString("Music",
				(width - gameFont.stringWidth("Music")) / 2, 20, Graphics.TOP | Graphics.LEFT);
		// missionIndex marks the selected option. Only that icon blinks: on odd steps it is drawn
		// 37px further left inside the same clip, showing the image's second 37px frame.
		if (missionIndex == 0) {
			if (step % 2 == 0) {
				g.setClip(87, 162, 37, 37);
				g.drawImage(img_Sound1, 87, 162, Graphics.TOP | Graphics.LEFT);
			}
			else{
				g.setClip(87, 162, 37, 37);
			    g.drawImage(img_Sound1,50, 162, Graphics.TOP | Graphics.LEFT);
			}
			g.setClip(152, 162, 37, 37);
			g.drawImage(img_Sound2, 152, 162, Graphics.TOP | Graphics.LEFT);

		}
		if (missionIndex == 1) {
			g.setClip(87, 162, 37, 37);
			g.drawImage(img_Sound1,87, 162, Graphics.TOP | Graphics.LEFT);
			if(step %2 == 0){
				g.setClip(152, 162, 37, 37);
				g.drawImage(img_Sound2,152, 162, Graphics.TOP | Graphics.LEFT);
			}
			else{
				g.setClip(152, 162, 37, 37);
				g.drawImage(img_Sound2,115, 162, Graphics.TOP | Graphics.LEFT);
			}
		}
		
		// img_PlaneAnim is a strip of 8 frames, each 30px wide. The frame advances every 7 steps and
		// wraps at 8. Frame n is shown by shifting the strip left by n*30, e.g. frame 3 draws at
		// 41 - 90 = -49.
		if (step % 7 == 0)
			animFrame++;
		if (animFrame >= 8)
			animFrame = 0;
		g.setClip(41, 277, 30, 19);
		g.drawImage(img_PlaneAnim, 41 - animFrame * 30, 277, Graphics.TOP | Graphics.LEFT);
	}

	protected void drawScore(Graphics g){
		  g.drawImage(img_Logo, 0, 0, Graphics.TOP | Graphics.LEFT);
		  drawBack(g);
		  g.setColor(0xa9fd17);
		  g.drawString("Score",(width-gameFont.stringWidth("Socre"))/2, 20, Graphics.TOP | Graphics.LEFT);
		  
		  // menuPoint is reset on every paint of this screen, so the main menu reopens at its
		  // first entry.
		  menuPoint=0;
		  int nameX=100,scoreX=186,y=140;
		  int dy = fontHeight+4;
		  // names and scores are indexed together and must have the same length. Row i sits at y =
		  // 140 + i*(fontHeight + 4).
		  for(int i =0;i<names.length;i++){
			  g.drawString(names[i]+"-"+(i+1), nameX, y+i*dy, Graphics.TOP | Graphics.LEFT);
			  g.drawString(scores[i]+"", scoreX, y+i*dy, Graphics.TOP | Graphics.LEFT);
		  }

			if (step % 7 == 0)
				animFrame++;
			if (animFrame >= 8)
				animFrame = 0;
			g.setClip(41, 277, 30, 19);
			g.drawImage(img_PlaneAnim, 41 - animFrame * 30, 277, Graphics.TOP | Graphics.LEFT);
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
			// While freezeTimer is positive, sprites, the HUD, the death sequence and the bomb are
			// not drawn.
			if (freezeTimer <= 0) {
				drawSprites(g);
				drawHud(g);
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
				g.drawImage(img_Logo, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.setColor(0xffffff);
				drawSplitString(g, 52, 135);
				drawBack(g);
				if (step % 7 == 0)
					animFrame++;
				if (animFrame >= 8)
					animFrame = 0;
				g.setColor(0xa9fd17);
				g.drawString("WIN",
						(width -gameFont.stringWidth("WIN")) / 2, 20, Graphics.TOP | Graphics.LEFT);
				g.setClip(41, 277, 30, 19);
				g.drawImage(img_PlaneAnim, 41 - (animFrame) * 30, 277, Graphics.TOP | Graphics.LEFT);
				if(canPrevPage() && step%2==0){
					g.setClip(x, 116, 13, 9);
					g.drawImage(img_Updown, x -13,116, Graphics.TOP | Graphics.LEFT);
				}
					if(canNextPage() && step%2==0){
						g.setClip(x, 244, 13, 9);
						// The image is drawn 9px above the clip, so the lower 9px row of the image
						// shows as the down arrow.
						g.drawImage(img_Updown, x -13, 235, Graphics.TOP | Graphics.LEFT);
				}
			}
		} else {
			drawMissionTitle(g);
		}
	}

	public void keyPressed(int keyCode) {

		keyPress = 1;
		int key = getGameAction(keyCode);
		// While running, setLongKeys() may consume the key, and then no short flag is set.
		if ((game_Step == GAME_RUNNING) && (setLongKeys(key))) {
			return;
		}

		switch (key) {
		case LEFT:
			keyLeft_short = 1;
			break;
		case RIGHT:
			keyRight_short = 1;
			break;
		case UP:
			keyUp_short = 1;
			break;
		case DOWN:
			keyDown_short = 1;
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
		keyUp_short = keyDown_short = keyLeft_short = keyRight_short = leftSoft = keyPress = 0;
		rightSoft = keyFire_short = 0;

		key1_short = key3_short = key0_short = key7_short = 0;
		key9_short = keyStar_long = keyPress = 0;
		keyPound_long = 0;
	}

	/**
	 * Unlike clearKey(), this leaves leftSoft, rightSoft and keyPress set.
	 */
	public void clearAllKey() {
		keyFire_short = keyUp_short = keyDown_short = keyLeft_short = keyRight_short = 0;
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
	public void loadScore() {
		// Every slot is reset first, so a missing record leaves 0 and "----". A read that fails
		// partway keeps the slots already read.
		for (int i = 0; i < scores.length; i++) {
			scores[i] = 0;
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

				// The record layout is, per slot, an int score then a UTF name, with bestLevel
				// after the last slot. It must match saveScore() exactly.
				for (int i = 0; i < scores.length; i++) {
					scores[i] = dis.readInt();
					names[i] = dis.readUTF();

					if (i == scores.length - 1) {
						bestLevel = dis.readInt();
					}
				}
			}

			re.destroy();
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveScore() {
		// Sorting before writing means the stored table is always in descending order.
		sortScore();
		try {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			for (int i = 0; i < scores.length; i++) {
				dos.writeInt(scores[i]);
				dos.writeUTF(names[i]);

				if (i == scores.length - 1) {
					dos.writeInt(bestLevel);
				}
			}
			byte[] data = baos.toByteArray();

			RecordStore rs = RecordStore.openRecordStore("ms3", true);
			RecordEnumeration re = rs.enumerateRecords(null, null, true);
			re.reset();
			// The single existing record is overwritten in place; a record is added only when the
			// store is empty. This keeps one record, which is what loadScore() reads.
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
	public void sortScore() {
		for (int i = 0; i < scores.length - 1; i++) {
			for (int j = 0; j < scores.length - 1 - i; j++) {
				if (scores[j] < scores[j + 1]) {
					int iTmp = scores[j];
					String sTmp = names[j];

					scores[j] = scores[j + 1];
					names[j] = names[j + 1];
					scores[j + 1] = iTmp;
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
		// odd steps shift the image up by h to show the lower frame.
		int w = img_Down.getWidth();
		int h = img_Down.getHeight()/2;
		if (timeStep != 0) {
			if (step % 2 == 0) {
				g.setClip(47, 162, w, h);
				g.drawImage(img_Down, 49, 162, Graphics.TOP | Graphics.LEFT);
			} else {
				g.setClip(47, 162, w, h);
				g.drawImage(img_Down, 47, 162-h, Graphics.TOP | Graphics.LEFT);
			}
		} else {
			g.setClip(47, 162, w, h);
			g.drawImage(img_Down, 47, 162, Graphics.TOP | Graphics.LEFT);
		}
		int x = (width - gameFont.stringWidth(menuNames[0]))/2;
		g.setClip(0, 0, width, height);
		// The menu shows four rows: the previous entry at posY - 26, the selection in the bright
		// colour at posY, and the next two below. The seven entries wrap around, e.g. menuPoint 0
		// shows EXIT above.
		if (menuPoint == 0) {
			
			g.setColor(0x4FAF0C);
			g.drawString(menuNames[6], x, posY - 26, Graphics.TOP | Graphics.LEFT);

			g.setColor(0xA5FD0C);
			// Once a game has started, the START slot shows RESUME or RESTART and the CHALLENGE
			// slot shows the other, chosen by challengeMode.
			if (isGameStart && challengeMode == 0) {
				 x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY, Graphics.TOP | Graphics.LEFT);
			} else if (isGameStart && challengeMode == 1) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY, Graphics.TOP | Graphics.LEFT);
			} else {
				x = (width - gameFont.stringWidth(menuNames[0]))/2;
				g.drawString(menuNames[0], x, posY, Graphics.TOP | Graphics.LEFT);
			}

			g.setColor(0x4FAF0C);
			if (isGameStart && challengeMode == 1) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY + 26, Graphics.TOP | Graphics.LEFT);
			} else if (isGameStart && challengeMode == 0) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY + 26, Graphics.TOP | Graphics.LEFT);
			} else {
				x = (width - gameFont.stringWidth(menuNames[1]))/2;
				g.drawString(menuNames[1], x, posY + 26, Graphics.TOP | Graphics.LEFT);
			}

			x = (width - gameFont.stringWidth(menuNames[2]))/2;
			g.drawString(menuNames[2], x, posY + 52, Graphics.TOP | Graphics.LEFT);

		}
		if (menuPoint == 1) {
			
			g.setColor(0x4FAF0C);
			if (isGameStart && challengeMode == 0) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY - 26, Graphics.TOP | Graphics.LEFT);
			} else if (isGameStart && challengeMode == 1) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY - 26, Graphics.TOP | Graphics.LEFT);
			} else {
				x = (width - gameFont.stringWidth(menuNames[0]))/2;
				g.drawString(menuNames[0], x, posY - 26, Graphics.TOP | Graphics.LEFT);
			}

			g.setColor(0xA5FD0C);
			if (isGameStart && challengeMode == 1) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY, Graphics.TOP | Graphics.LEFT);
			} else if (isGameStart && challengeMode == 0) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY, Graphics.TOP | Graphics.LEFT);
			} else {
				x = (width - gameFont.stringWidth(menuNames[1]))/2;
				g.drawString(menuNames[1], x, posY, Graphics.TOP | Graphics.LEFT);
			}

			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[2]))/2;
			g.drawString(menuNames[2], x, posY + 26, Graphics.TOP | Graphics.LEFT);
			x = (width - gameFont.stringWidth(menuNames[3]))/2;
			g.drawString(menuNames[3], x, posY + 52, Graphics.TOP | Graphics.LEFT);
		}
		if (menuPoint == 2) {
			
			g.setColor(0x4FAF0C);
			if (isGameStart && challengeMode == 1) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY - 26, Graphics.TOP | Graphics.LEFT);
			} else if (isGameStart && challengeMode == 0) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY - 26, Graphics.TOP | Graphics.LEFT);
			} else {
				x = (width - gameFont.stringWidth(menuNames[1]))/2;
				g.drawString(menuNames[1], x, posY - 26, Graphics.TOP | Graphics.LEFT);
			}

			g.setColor(0xA5FD0C);

			x = (width - gameFont.stringWidth(menuNames[2]))/2;
			g.drawString(menuNames[2], x, posY, Graphics.TOP | Graphics.LEFT);

			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[3]))/2;
			g.drawString(menuNames[3], x, posY + 26, Graphics.TOP | Graphics.LEFT);
			x = (width - gameFont.stringWidth(menuNames[4]))/2;
			g.drawString(menuNames[4], x, posY + 52, Graphics.TOP | Graphics.LEFT);
		}
		if (menuPoint == 3) {
			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[2]))/2;
			g.drawString(menuNames[2], x, posY - 26, Graphics.TOP | Graphics.LEFT);

			g.setColor(0xA5FD0C);

			x = (width - gameFont.stringWidth(menuNames[3]))/2;
			g.drawString(menuNames[3], x, posY, Graphics.TOP | Graphics.LEFT);

			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[4]))/2;
			g.drawString(menuNames[4], x, posY + 26, Graphics.TOP | Graphics.LEFT);
			x = (width - gameFont.stringWidth(menuNames[5]))/2;
			g.drawString(menuNames[5], x, posY + 52, Graphics.TOP | Graphics.LEFT);
		}
		if (menuPoint == 4) {
			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[3]))/2;
			g.drawString(menuNames[3], x, posY - 26, Graphics.TOP | Graphics.LEFT);

			g.setColor(0xA5FD0C);

			x = (width - gameFont.stringWidth(menuNames[4]))/2;
			g.drawString(menuNames[4], x, posY, Graphics.TOP | Graphics.LEFT);

			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[5]))/2;
			g.drawString(menuNames[5], x, posY + 26, Graphics.TOP | Graphics.LEFT);
			x = (width - gameFont.stringWidth(menuNames[6]))/2;
			g.drawString(menuNames[6], x, posY + 52, Graphics.TOP | Graphics.LEFT);
		}
		if (menuPoint == 5) {
			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[4]))/2;
			g.drawString(menuNames[4], x, posY - 26, Graphics.TOP | Graphics.LEFT);

			g.setColor(0xA5FD0C);

			x = (width - gameFont.stringWidth(menuNames[5]))/2;
			g.drawString(menuNames[5], x, posY, Graphics.TOP | Graphics.LEFT);

			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[6]))/2;
			g.drawString(menuNames[6], x, posY + 26, Graphics.TOP | Graphics.LEFT);
			if (isGameStart && challengeMode == 0) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY + 52, Graphics.TOP | Graphics.LEFT);
			} else if (isGameStart && challengeMode == 1) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY + 52, Graphics.TOP | Graphics.LEFT);
			} else {
				x = (width - gameFont.stringWidth(menuNames[0]))/2;
				g.drawString(menuNames[0], x, posY + 52, Graphics.TOP | Graphics.LEFT);
			}
		}
		if (menuPoint == 6) {
			g.setColor(0x4FAF0C);
			x = (width - gameFont.stringWidth(menuNames[5]))/2;
			g.drawString(menuNames[5], x, posY - 26, Graphics.TOP | Graphics.LEFT);

			g.setColor(0xA5FD0C);
			x = (width - gameFont.stringWidth(menuNames[6]))/2;
			g.drawString(menuNames[6], x, posY, Graphics.TOP | Graphics.LEFT);

			g.setColor(0x4FAF0C);
			if (isGameStart && challengeMode == 0) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY + 26, Graphics.TOP | Graphics.LEFT);
			} else if (isGameStart && challengeMode == 1) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY + 26, Graphics.TOP | Graphics.LEFT);
			} else {
				x = (width - gameFont.stringWidth(menuNames[0]))/2;
				g.drawString(menuNames[0], x, posY + 26, Graphics.TOP | Graphics.LEFT);
			}
			
			if (isGameStart && challengeMode == 1) {
				x = (width - gameFont.stringWidth(menuNames[7]))/2;
				g.drawString(menuNames[7], x, posY + 52, Graphics.TOP | Graphics.LEFT);
			} else if (isGameStart && challengeMode == 0) {
				x = (width - gameFont.stringWidth("RESTART"))/2;
				g.drawString("RESTART", x, posY + 52, Graphics.TOP | Graphics.LEFT);
			} else {
				x = (width - gameFont.stringWidth(menuNames[1]))/2;
				g.drawString(menuNames[1], x, posY + 52, Graphics.TOP | Graphics.LEFT);
			}
			
		}
	} 

	private void drawBack(Graphics g) {
		g.setColor(0xa9fd17);
		// The y value places the label just above the bottom edge, in the corner matching OK on
		// the left.
		g.drawString("Back", width - 32, height - fontHeight+2, Graphics.TOP | Graphics.LEFT);
	}

	private void drawOK(Graphics g) {
		g.setColor(0xa9fd17);
		g.drawString("OK", 3, height - fontHeight +2, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Keeps at most one direction held, and centre_S is 1 only while none is. Codes 1, 6, 2 and 5
	 * are the Canvas game actions UP, DOWN, LEFT and RIGHT. Another direction swaps out the held
	 * one, and a repeat of the held one is ignored.
	 */
	public boolean setLongKeys(int gameAction){
		boolean result = false;

		if(centre_S == 1){
			if(gameAction == UP) { keyUp_long = 1; up_S = 1; centre_S = 0;}
			else if (gameAction == DOWN) { keyDown_long = 1; down_S = 1; centre_S = 0; }
			else if (gameAction == LEFT) { keyLeft_long = 1; left_S = 1; centre_S = 0;}
			else if (gameAction == RIGHT) { keyRight_long = 1; right_S = 1; centre_S = 0; }
		}
		else{
			if(up_S == 1){
				if (gameAction == DOWN) { keyUp_long = 0; up_S = 0; keyDown_long = 1; down_S = 1; }
				else if (gameAction == LEFT) { keyUp_long = 0; up_S = 0; keyLeft_long = 1; left_S = 1; }
				else if (gameAction == RIGHT) { keyUp_long = 0; up_S = 0; keyRight_long = 1; right_S = 1; }
			}
			else if(down_S == 1){
				if (gameAction == UP) { keyDown_long = 0; down_S = 0; keyUp_long = 1; up_S = 1; }
				else if (gameAction == LEFT) { keyDown_long = 0; down_S = 0; keyLeft_long = 1; left_S = 1; }
				else if (gameAction == RIGHT) { keyDown_long = 0; down_S = 0; keyRight_long = 1; right_S = 1; }
			}
			else if(left_S == 1){
				if (gameAction == UP) { keyLeft_long = 0; left_S = 0; keyUp_long = 1; up_S = 1; }
				else if (gameAction == DOWN) { keyLeft_long = 0; left_S = 0; keyDown_long = 1; down_S = 1; }
				else if (gameAction == RIGHT) { keyLeft_long = 0; left_S = 0; keyRight_long = 1; right_S = 1; }
			}
			else if(right_S == 1){
				if (gameAction == UP) { keyRight_long = 0; right_S = 0; keyUp_long = 1; up_S = 1; }
				else if (gameAction == DOWN) { keyRight_long = 0; right_S = 0; keyDown_long = 1; down_S = 1; }
				else if (gameAction == LEFT) { keyRight_long = 0; right_S = 0; keyLeft_long = 1; left_S = 1; }
			}
		}
		if(gameAction == FIRE){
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
			// The pad sits 40 pixels in from the bottom-right corner; on 240x320, padX=200, padY=280
			// and the centre draws at (211, 291).
			int padX = width - 40, padY = height - 40;
			// The state flags index img_keys rows, so they must stay 0 or 1; row 1 holds the "_0"
			// images.
			g.drawImage(img_keys[up_S][0], padX + 11, padY + 0, 0);
			g.drawImage(img_keys[down_S][1], padX + 11, padY + 27, 0);
			g.drawImage(img_keys[left_S][2], padX, padY + 11, 0);
			g.drawImage(img_keys[right_S][3], padX + 27, padY + 11, 0);
			g.drawImage(img_keys[centre_S][4], padX + 11, padY + 11, 0);
	}

    @Override
    protected void pointerDragged(int x, int y){
    }

    @Override
    protected void pointerPressed(int x, int y){
    	 if (game_Step == GAME_RUNNING) {
             if (showMissionDelay > 20) {	// 游戏中
            	 if(inside(0, this.getHeight() - BUTTON_SIZE, BUTTON_SIZE, BUTTON_SIZE, x, y)) {
            		 keyFire_short=1;     
            	 } else if(inside(0, 0, BUTTON_SIZE, BUTTON_SIZE, x, y))
            		 shoot=1;
             }
    	 } else {
    		 // Outside GAME_RUNNING, the bottom corners act as the left and right soft keys.
    		 if(inside(0, this.getHeight() - BUTTON_SIZE, BUTTON_SIZE, BUTTON_SIZE, x, y)) {
    			 leftSoft = 1;
    		 } else if(inside(this.getWidth() - BUTTON_SIZE, this.getHeight() - BUTTON_SIZE, BUTTON_SIZE, BUTTON_SIZE, x, y)) {
    			 rightSoft = 1;
    		 }
    	 }
    }

    @Override
    protected void pointerReleased(int x, int y){
		if (game_Step == GAME_RUNNING) {
			if (showMissionDelay > 20) {
				// shoot clears only when the release also lands in the top-left square.
				if (inside(0, 0, BUTTON_SIZE, BUTTON_SIZE, x, y))
					shoot = 0;
			}
		}
    	
    }

    public static boolean inside(int x, int y, int width, int height, int pointX, int pointY) {
	    // The OR is negative exactly when either size is negative.
	    if ((width | height) < 0) {
	        return false;
	    }
	
	    // Note: if either width or height is zero, this
	    // will return false.
	
	    if (pointX < x || pointY < y) {
	        return false;
	    }
	
	    int right = x + width;
	    int bottom = y + height;
	    // a sum below the origin means it overflowed
	    return (right < x || right > pointX) && (bottom < y || bottom > pointY);
	}

}
