package com.zenritia.MetalStorm3.game;

import java.util.Enumeration;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas that draws every sprite list. Each Plane's frame code chooses its image, and speed <= 0
 * marks it destroyed.
 */
public class GameScreen extends Canvas {

	public static final int DEFAULT_VALUE = 6;
	Image imageEnemy164, imageEnemy163, imageEnemy162, imageEnemy161, imageEnemy160, imageBackFlame;
	Vector<Plane> enemyBullets;
	Vector<Plane> bulletPlanes;
	Vector<Plane> enemyMissiles;
	Vector<Plane> enemies;
	Vector<Plane> enemyShots;
	Vector<Plane> backPlanes;
	Image shieldImage2;
	Image smallBulletImage;
	Image imageEnemy159;
	Image imageEnemy158;
	Image imageEnemy157;
	Image imageEnemy156;
	Image imageEnemy155;
	Image imageEnemy154;
	Image imageEnemy152;
	Image imageEnemy151;
	Image imageMine;
	Image imageExplodeSmall;
	Image imageFront92;
	Image imageFront91;
	Image imageGround129;
	Image imageGround126;
	Image imageGround125;
	Image imageGround124;
	Image imageGround123;
	Image imageGround121;
	Image imageGround122;
	Image imageTurretSide;
	Image imageTurret;
	Image buttonImage;
	Image imageEnemy177;
	Image imageEnemy176;
	Image cursorImage;
	Image imageEnemy173;
	Image image;
	Image imageEnemy171;
	Image imageEnemy170;
	Image backImage;
	Image imageBackpic56;
	Image img_Frontpic0;
	Image img_Frontpic1;
	Image img_Frontpic2;
	Image img_Frontpic3;
	Image img_Frontpic4;
	Image img_Frontpic5;
	int width;
	int height;
	int spawnCounter;
	Plane myPlane;
	Plane decoyPlane;
	Plane targetPlane;
	int lightTimer;
	int laserOffset;
	boolean bombActive;
	boolean collisionEnabled;
	boolean isLevelClear;
	int step;
	Image[] img_Backpic0;
	Image[] img_Backpic1;
	Image[] img_Backpic2;
	Image[] img_Backpic3;
	Image[] img_Backpic4;
	Image[] img_Explode;
	Image[] img_Boss6;
	Image[] img_Bullt;
	Image[] effectImages;
	Image[] img_Things;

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
			Plane enemy = (Plane) backElements.nextElement();
			// The clip is reset for every element because frames 32..36 narrow it to one sprite.
			// Without the reset, later full-image frames would be cut off.
			g.setClip(0, 0, width, height);
			// Back Pics
			if((enemy.speed <= 0) || (enemy.y+ enemy.height < 0) || (enemy.y > height)){
				// Skipped when speed <= 0 or when fully above or below the screen. Horizontal
				// position is not tested.
				continue;
			}
			
			// Frame codes map onto arrays by range: 1..10 to img_Backpic0[frame - 1], 11..16 to
			// img_Backpic1, 21..30 to img_Backpic2, 40..51 to img_Backpic3, and 60..76 to
			// img_Backpic4[frame - 60]. Codes not listed draw nothing.
			switch (enemy.frame) {
			case 1: {
				g.drawImage(img_Backpic0[0], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 2: {
				g.drawImage(img_Backpic0[1], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 3: {
				g.drawImage(img_Backpic0[2], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 4: {
				g.drawImage(img_Backpic0[3], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 5: {
				g.drawImage(img_Backpic0[4], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 6: {
				g.drawImage(img_Backpic0[5], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 7: {
				g.drawImage(img_Backpic0[6], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 8: {
				g.drawImage(img_Backpic0[7], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 9: {
				g.drawImage(img_Backpic0[8], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 10: {
				g.drawImage(img_Backpic0[9], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 11: {
				g.drawImage(img_Backpic1[0], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 12: {
				g.drawImage(img_Backpic1[1], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 13: {
				g.drawImage(img_Backpic1[2], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 14: {
				g.drawImage(img_Backpic1[3], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 15: {
				g.drawImage(img_Backpic1[4], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 16: {
				g.drawImage(img_Backpic1[5], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 21: {
				g.drawImage(img_Backpic2[0], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 22: {
				g.drawImage(img_Backpic2[1], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 23: {
				g.drawImage(img_Backpic2[2], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 24: {
				g.drawImage(img_Backpic2[3], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 25: {
				g.drawImage(img_Backpic2[4], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 26: {
				g.drawImage(img_Backpic2[5], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 27: {
				g.drawImage(img_Backpic2[6], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 28: {
				g.drawImage(img_Backpic2[7], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 29: {
				g.drawImage(img_Backpic2[8], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 30: {
				g.drawImage(img_Backpic2[9], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 34:
			case 36: {
				g.setClip(enemy.x, enemy.y, 24, 20);
				g.drawImage(img_Backpic2[13], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 32:
			case 35: {
				g.setClip(enemy.x, enemy.y, 18, 27);
				g.drawImage(img_Backpic2[11], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 33: {
				g.setClip(enemy.x, enemy.y, 24, 27);
				g.drawImage(img_Backpic2[12], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 37: {
				g.drawImage(imageBackFlame, enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 40: {
				g.drawImage(img_Backpic3[0], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 41: {
				g.drawImage(img_Backpic3[1], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 42: {
				g.drawImage(img_Backpic3[2], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 43: {
				g.drawImage(img_Backpic3[3], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 44: {
				g.drawImage(img_Backpic3[4], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 45: {
				g.drawImage(img_Backpic3[5], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 46: {
				g.drawImage(img_Backpic3[6], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 47: {
				g.drawImage(img_Backpic3[7], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 48: {
				g.drawImage(img_Backpic3[8], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 49: {
				g.drawImage(img_Backpic3[9], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 50: {
				g.drawImage(img_Backpic3[10], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 51: {
				g.drawImage(img_Backpic3[11], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 56: {
				g.drawImage(imageBackpic56, enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 60: {
				g.drawImage(img_Backpic4[0], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 61: {
				g.drawImage(img_Backpic4[1], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 62: {
				g.drawImage(img_Backpic4[2], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 63: {
				g.drawImage(img_Backpic4[3], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 64: {
				g.drawImage(img_Backpic4[4], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 65: {
				g.drawImage(img_Backpic4[5], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 66: {
				g.drawImage(img_Backpic4[6], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 67: {
				g.drawImage(img_Backpic4[7], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 68: {
				g.drawImage(img_Backpic4[8], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 69: {
				g.drawImage(img_Backpic4[9], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 70: {
				g.drawImage(img_Backpic4[10], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 71: {
				g.drawImage(img_Backpic4[11], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 72: {
				g.drawImage(img_Backpic4[12], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 73: {
				g.drawImage(img_Backpic4[13], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 74: {
				g.drawImage(img_Backpic4[14], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			case 75: {
				g.drawImage(img_Backpic4[15], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}
			case 76: {
				g.drawImage(img_Backpic4[16], enemy.x, enemy.y, Graphics.TOP
						| Graphics.LEFT);
				break;
			}	
			}
		}
		enemyElements = enemies.elements();
		while (enemyElements.hasMoreElements()) {
			// angle serves as the horizontal extent in this visibility test, and in the missile
			// and bullet loops as well.
			Plane enemy = (Plane) enemyElements.nextElement();
			// Ground Enemies
			if ((enemy.x + enemy.angle >= 0)
					&& (enemy.x <= width)
					&& (enemy.y + enemy.height >= 0)
					&& (enemy.y <= height)) {
				switch (enemy.frame) {
				case 121:
					g.setClip(enemy.x, enemy.y, 18, 17);
					// Sprite-strip idiom used throughout: clip to one frame, then shift the image
					// left by facing * frameWidth. With facing 1 and width 18, the image starts at
					// x - 18, so only its second 18 px column shows.
					g.drawImage(imageGround121, enemy.x - enemy.facing * 18,
							enemy.y, Graphics.TOP | Graphics.LEFT);

					break;
				case 122:
					g.setClip(enemy.x, enemy.y, 18, 17);
					g.drawImage(imageGround121, enemy.x - enemy.facing * 18,
							enemy.y, Graphics.TOP | Graphics.LEFT);

					break;
				case 123:
					g.setClip(enemy.x, enemy.y, 20, 19);
					g.drawImage(imageGround123, enemy.x - enemy.facing * 20,
							enemy.y, Graphics.TOP | Graphics.LEFT);

					break;
				case 124:
				case 125: {
					// speed > 0 means the turret still stands. Once speed is at or below 0, only
					// the wreck image is drawn, with no barrel.
					if ((enemy.speed > 0)) {
						if (enemy.frame == 124) {

							g.setClip(enemy.x, enemy.y, 22, 19);
							g.drawImage(imageGround124, enemy.x - enemy.facing
									* 22, enemy.y, Graphics.TOP
									| Graphics.LEFT);
						}

						if (enemy.frame == 125) {

							g.setClip(enemy.x, enemy.y, 22, 19);
							g.drawImage(imageGround125, enemy.x - enemy.facing
									* 22, enemy.y, Graphics.TOP
									| Graphics.LEFT);

						}
						// Turret barrel aimed at the player
						switch (enemy.mode) {
						case 1:
						case 2:
						case 3:
						{

							// Three-frame barrel strip, each frame 12 px wide. The middle frame (x
							// + 5 - 12) shows when the player is within angle px horizontally.
							// Frame 0 shows when the player is to the left, frame 2 (x + 7 - 24)
							// when to the right. The clip origin moves a few pixels with the
							// frame.
							if (Math.abs(myPlane.x - enemy.x) <= enemy.angle) {

								g.setClip(enemy.x + 5, enemy.y + 3, 12, 15);
								// Anchor 20 equals Graphics.TOP | Graphics.LEFT (16 + 4).
								g.drawImage(imageTurret, (enemy.x + 5 - 12),
										(enemy.y + 3), 20);
							} else if (myPlane.x < enemy.x) {

								g.setClip(enemy.x + 3, enemy.y + 4, 12, 15);
								g.drawImage(imageTurret, (enemy.x + 3),
										(enemy.y + 4), 20);
							} else if (myPlane.x > enemy.x) {

								g.setClip(enemy.x + 7, enemy.y + 4, 12, 15);
								g.drawImage(imageTurret, (enemy.x + 7 - 24),
										(enemy.y + 4), 20);
							}
						}

						break;

						case 4:
						case 5:
							{

								// Same aiming rule as above on the 15 px side turret strip: middle
								// frame at -15, right frame at -30.
								if (Math.abs(myPlane.x - enemy.x) <= enemy.angle) {

									g.setClip(enemy.x + 4, enemy.y, 15, 17);
									g.drawImage(imageTurretSide, (enemy.x + 4 - 15),
											enemy.y, 20);
								} else if (myPlane.x < enemy.x) {

									g.setClip(enemy.x + 1, enemy.y, 15, 17);
									g.drawImage(imageTurretSide, enemy.x + 1,
											enemy.y, 20);
								} else if (myPlane.x > enemy.x) {

									g.setClip(enemy.x + 6, enemy.y, 15, 17);
									g.drawImage(imageTurretSide, enemy.x + 6 - 30,
											enemy.y, 20);
								}
							}

							break;
						}

					} else {
						// destroyed turret
						g.setClip(enemy.x, enemy.y, 22, 13);
						g.drawImage(imageGround122, enemy.x, enemy.y, Graphics.TOP
								| Graphics.LEFT);
					}

					break;
				}
				case 126: {
					// Both states use a 28x59 clip: img_Backpic2[10] while alive, imageGround126
					// after destruction.
					if (enemy.speed > 0) {

						g.setClip(enemy.x, enemy.y, 28, 59);
						g.drawImage(img_Backpic2[10], enemy.x,
								enemy.y, Graphics.TOP | Graphics.LEFT);
					}
					if (enemy.speed <= 0) {
						g.setClip(enemy.x, enemy.y, 28, 59);
						g.drawImage(imageGround126, enemy.x,
								enemy.y, Graphics.TOP | Graphics.LEFT);
					}
				}
					break;
				case 506:
					if (enemy.speed > 0) {
						g.setClip(enemy.x, enemy.y, 11, 17);
						g.drawImage(img_Things[3], enemy.x - enemy.facing
								* 11, enemy.y, Graphics.TOP | Graphics.LEFT);
					}
					break;
				case 129:
					g.setClip(enemy.x, enemy.y, 7, 8);
					g.drawImage(imageGround129, enemy.x - enemy.facing * 7,
							enemy.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 127:
					g.setClip(enemy.x, enemy.y, 62, 57);
					g.drawImage(img_Backpic0[6], enemy.x, enemy.y, Graphics.TOP
							| Graphics.LEFT);
					// The base image always draws. The small explosion overlay is added only once
					// destroyed with hits at least 8.
					if ((enemy.speed <= 0) && (enemy.hits >= 8)) {
						g.setClip(enemy.x + 4, enemy.y + 5, 47, 48);
						g.drawImage(imageExplodeSmall, enemy.x + 4,
								enemy.y + 5, Graphics.TOP | Graphics.LEFT);
					}
					break;
				}

			}

			// Explosion
			if ((enemy.speed <= 0) && (enemy.x + enemy.angle > 0)
					&& (enemy.x < width)
					&& (enemy.y + enemy.height > 0) && (enemy.y < height)) {

				drawPlaneExplode(g, enemy);

			}
		}
		shotElements = enemyShots.elements();
		while (shotElements.hasMoreElements()) {
			Plane song = (Plane) shotElements.nextElement();
			if ((song.speed > 0) && (song.x + song.angle >= 0)
					&& (song.x <= width)
					&& (song.y + song.height >= 0)
					&& (song.y <= height)) {
				// The previous loop leaves a sprite-sized clip behind, so the full screen is
				// restored before these unclipped images.
				g.setClip(0, 0, width, height);
				switch (song.frame) {
				case 81:
					g.drawImage(img_Frontpic0,
							song.x, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 82:
					g.drawImage(img_Frontpic1,
							song.x, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 84:
					g.drawImage(img_Frontpic2,
							song.x, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 85:
					g.drawImage(img_Frontpic3,
							song.x, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 87:
					g.drawImage(img_Frontpic4,
							song.x, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 88:
					g.drawImage(img_Frontpic5,
							song.x, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 91:
					g.drawImage(imageFront91, song.x,
							song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 92:
					g.drawImage(imageFront92, song.x,
							song.y, Graphics.TOP | Graphics.LEFT);
					break;

				case 93:
					g.drawImage(imageExplodeSmall, song.x,
							song.y, Graphics.TOP | Graphics.LEFT);
					break;

				} // switch ends
			}

		}
		missileElements = enemyMissiles.elements();
		while (missileElements.hasMoreElements()) {
			Plane song = (Plane) missileElements.nextElement();
			// Reset before the test because several cases below leave no clip of their own.
			g.setClip(0, 0, width, height);
			// && binds tighter than ||, so this reads as three alternatives. Frames below 191, 200
			// and 301 draw only while speed > 0. Boss frames 191..196 keep drawing after speed
			// drops, up to 18 hits, and 197 up to 10 hits. Frame 178 may sit as low as 2 * height
			// because its stack is drawn upward from y: 4 * 14 + 10 = 66 px.
			if ((((song.frame < 191)
					|| (song.frame == 301) || (song.frame == 200))
					&& song.speed > 0 || (song.frame >= 191)
					&& (song.frame <= 196) && song.hits <= 18 || (song.frame == 197)
					&& song.hits <= 10)
					&& (song.x + song.angle >= 0)
					&& (song.x <= width)
					&& (song.y + song.height >= 0)
					&& ((song.frame != 178) && (song.y <= height) || ((song.frame == 178) && (song.y <= height * 2)))) {
				switch (song.frame) {
				case 151:
					g.setClip(song.x, song.y, 19, 19);
					g.drawImage(imageEnemy151, song.x - (song.facing)
							* 19, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 152:
					g.setClip(song.x, song.y, 19, 19);
					g.drawImage(imageEnemy152, song.x - (song.facing)
							* 19, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 154:
					g.setClip(song.x, song.y, 21, 20);
					g.drawImage(imageEnemy154, song.x - song.facing
							* 21, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 155:
					g.setClip(song.x, song.y, 21, 20);
					g.drawImage(imageEnemy155, song.x - song.facing
							* 21, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 156:
					g.setClip(song.x, song.y, 21, 21);
					g.drawImage(imageEnemy156, song.x - song.facing
							* 21, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 157:
					g.setClip(song.x, song.y, 21, 21);
					g.drawImage(imageEnemy157, song.x - song.facing
							* 21, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 158:
					g.setClip(song.x, song.y, 25, 26);
					g.drawImage(imageEnemy158, song.x - song.facing
							* 25, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 159:
					g.setClip(song.x, song.y, 25, 26);
					g.drawImage(imageEnemy159, song.x - song.facing
							* 25, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 160:
					g.setClip(song.x, song.y, 17, 19);
					g.drawImage(imageEnemy160, song.x - song.facing
							* 17, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 161:
					g.setClip(song.x, song.y, 17, 19);
					g.drawImage(imageEnemy161, song.x - song.facing
							* 17, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 162:
					g.setClip(song.x, song.y, 26, 26);
					g.drawImage(imageEnemy162, song.x - song.facing
							* 26, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 163:
					g.setClip(song.x, song.y, 26, 26);
					g.drawImage(imageEnemy163, song.x - song.facing
							* 26, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 164:
					g.drawImage(imageEnemy164, song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				case 170:
					g.drawImage(imageEnemy170, song.x,
							song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 171:
					g.drawImage(imageEnemy171, song.x,
							song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 175:
					g.drawImage(cursorImage, song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				case 172:
					g.drawImage(image, song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				case 173:
					g.drawImage(imageEnemy173, song.x,
							song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 176:
					g.drawImage(imageEnemy176, song.x,
							song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 177:
					g.drawImage(imageEnemy177, song.x,
							song.y, Graphics.TOP | Graphics.LEFT);
					break;
				case 178:
					g.drawImage(buttonImage, song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					// Frame 178 stacks three img_Boss6[1] segments 14 px apart above the base,
					// then img_Boss6[2] at -56 and img_Boss6[3] at -66.
					g.drawImage(img_Boss6[1], song.x + 9, song.y
							- 14, Graphics.TOP | Graphics.LEFT);
					g.drawImage(img_Boss6[1], song.x + 9,
							song.y - 14 - 14, Graphics.TOP | Graphics.LEFT);
					g.drawImage(img_Boss6[1], song.x + 9,
							song.y - 14 - 14 - 14, Graphics.TOP | Graphics.LEFT);
					g.drawImage(img_Boss6[2], song.x + 15, song.y
							- 14 - 14 - 14 - 14, Graphics.TOP | Graphics.LEFT);
					g.drawImage(img_Boss6[3], song.x + 11, song.y
							- 14 - 14 - 14 - 14 - 10, Graphics.TOP
							| Graphics.LEFT);
					break;
				case 191:
					drawBoss1(g, song);
					break;
				case 192:
					drawBoss2(g, song);
					break;
				case 193:
					drawBoss3(g, song);
					break;
				case 194:
					drawBoss4(g, song);
					break;
				case 195:
					drawBoss5(g, song);
					break;
				case 196:
					drawBoss6(g, song);
					break;
				case 197:
					drawBoss7(g, song);
					break;
				case 200:
					g.setClip(song.x, song.y, 21, 20);
					g.drawImage(img_Explode[4],
							song.x - (song.facing - 1) * 21, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				case 301:
					g.setClip(song.x, song.y, 14, 14);
					g.drawImage(imageMine, song.x - song.facing
							* 14, song.y, Graphics.TOP | Graphics.LEFT);
					break;

				}

			}

			// The frame >= 191 branch also catches frames 200 and 301, not only bosses. These get
			// no explosion drawn while bombActive or collisionEnabled is set, even when destroyed.
			if ((song.speed <= 0) && (song.frame < 191 || (song.frame >= 191) && !bombActive && !collisionEnabled)) {
				if ((song.x + song.angle > 0)
						&& (song.x < width)
						&& (song.y + song.height > 0)
						&& (song.y < height)) {

					drawPlaneExplosion(g, song);

				}

			}

			// target effect on enemies inside the laser area
			if (isLevelClear && ((song.frame >= 170) && (song.frame <= 197))
					&& (song.speed > 0) && (lightTimer <= 20)) {
				// Laser box: left edge at myPlane.x - 10 + laserOffset / 2, width 41 -
				// laserOffset, from 210 px above the player's bottom to 10 px below it.
				// laserOffset 0 gives x - 10 .. x + 31. laserOffset 10 gives x - 5 .. x + 26. The
				// box narrows but stays centred.
				if ((isRectOverlap(song.x, song.y, song.angle,
						song.height, myPlane.x - 10
								+ (laserOffset >> 1), myPlane.y + myPlane.height
								- 210, 41 - laserOffset, 220))) {

					drawTargetPlane(g, song);
				}
			}
			// reset the charge while the laser is off
			if ((!isLevelClear) && ((song.frame >= 170) && (song.frame <= 197))
					&& (song.speed > 0)) {
				// While isLevelClear is false, every live frame 170..197 object has its charge
				// cleared on each draw.
				song.charge = 0;
			}

		}

		// Small balls or bullets

		bulletElements = enemyBullets.elements();
		while (bulletElements.hasMoreElements()) {
			Plane song = (Plane) bulletElements.nextElement();
			if ((song.speed > 0) && (song.x + song.angle >= 0)
					&& (song.x <= width)
					&& (song.y + song.height >= 0)
					&& (song.y <= height)) {
				switch (song.frame) {
				case 404: {
					g.setClip(song.x, song.y, 8, 8);
					g.drawImage(effectImages[3], song.x
							- (song.facing) * 8, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 405: {
					g.setClip(song.x, song.y, 8, 8);
					g.drawImage(effectImages[4], song.x
							- (song.facing) * 8, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 400:
				case 401: {
					g.setClip(song.x, song.y, 6, 6);
					g.drawImage(effectImages[0], song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 402: {
					g.setClip(song.x, song.y, 9, 9);
					g.drawImage(effectImages[1], song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 403: {
					g.setClip(song.x, song.y, 9, 9);
					g.drawImage(effectImages[2], song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 406: {
					g.setClip(song.x, song.y, 5, 13);
					g.drawImage(effectImages[5], song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 500: {
					g.setClip(0, 0, width, height);
					g.drawImage(img_Things[0], song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					// step parity alternates img_Things[1] and [2] every step, giving a two-frame
					// animation over the fixed img_Things[0] base.
					if (step % 2 == 0)
					{
						g.setClip(song.x + 3, song.y + 3, 11, 9);
						// The overlay sheet has two 9 px rows. Drawing at y + 3 - 9 shows the
						// second row for frame 500, and facing picks the 11 px column. Frame 501
						// uses row 0, column 0. Frame 503 uses column 1 and frame 504 column 2,
						// both with row 0.
						g.drawImage(img_Things[1],
								song.x + 3 - (song.facing)
										* 11, song.y + 3 - 9, Graphics.TOP
										| Graphics.LEFT);
					} else {
						g.setClip(song.x + 3, song.y + 3, 11, 9);
						g.drawImage(img_Things[2],
								song.x + 3 - (song.facing)
										* 11, song.y + 3 - 9, Graphics.TOP
										| Graphics.LEFT);
					}
					break;
				}
				case 501: {
					g.setClip(0, 0, width, height);
					g.drawImage(img_Things[0], song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					if (step % 2 == 0)
					{
						g.setClip(song.x + 3, song.y + 3, 11, 9);
						g.drawImage(img_Things[1], song.x + 3,
								song.y + 3, Graphics.TOP | Graphics.LEFT);
					} else {
						g.setClip(song.x + 3, song.y + 3, 11, 9);
						g.drawImage(img_Things[2], song.x + 3,
								song.y + 3, Graphics.TOP | Graphics.LEFT);
					}
					break;
				}
				case 502: {
					// Even steps show the facing column of the 9 px strip, odd steps always show
					// column 2 (x - 18).
					if (step % 2 == 0)
					{
						g.setClip(song.x, song.y, 9, 12);
						g.drawImage(img_Things[4],
								song.x - (song.facing) * 9, song.y,
								Graphics.TOP | Graphics.LEFT);
					} else {
						g.setClip(song.x, song.y, 9, 12);
						g.drawImage(img_Things[4], song.x - 9 * 2, song.y,
								Graphics.TOP | Graphics.LEFT);
					}
					
					break;
				}
				case 503: {
					g.setClip(0, 0, width, height);
					g.drawImage(img_Things[0], song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					if (step % 2 == 0)
					{
						g.setClip(song.x + 3, song.y + 3, 11, 9);
						g.drawImage(img_Things[1], song.x + 3
								- 11, song.y + 3, Graphics.TOP
								| Graphics.LEFT);
					} else {
						g.setClip(song.x + 3, song.y + 3, 11, 9);
						g.drawImage(img_Things[2], song.x + 3
								- 11, song.y + 3, Graphics.TOP
								| Graphics.LEFT);
					}
					break;
				}
				case 504: {
					g.setClip(0, 0, width, height);
					g.drawImage(img_Things[0], song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					if (step % 2 == 0)
					{
						g.setClip(song.x + 3, song.y + 3, 11, 9);
						g.drawImage(img_Things[1], song.x + 3
								- 11 * 2, song.y + 3, Graphics.TOP
								| Graphics.LEFT);
					} else {
						g.setClip(song.x + 3, song.y + 3, 11, 9);
						g.drawImage(img_Things[2], song.x + 3
								- 11 * 2, song.y + 3, Graphics.TOP
								| Graphics.LEFT);
					}
					break;
				}
				case 505: {
					g.setClip(song.x, song.y, 31, 11);
					g.drawImage(img_Things[5],
							song.x - (song.facing) * 31, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}

				}
			}
		}
		playerBulletElements = bulletPlanes.elements();
		while (playerBulletElements.hasMoreElements()) {
			Plane song = (Plane) playerBulletElements.nextElement();
			if (((song.speed > 0) && (song.x + song.angle >= 0)
					&& (song.x <= width)
					&& (song.y + song.height >= 0)
					&& (song.y <= height))) {
				switch (song.frame) {
				case 311: {
					g.setClip(song.x, song.y, 5, 5);
					g.drawImage(img_Bullt[0], song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 312: {
					g.setClip(song.x, song.y, 8, 8);
					g.drawImage(img_Bullt[1], song.x
							- (song.facing) * 8, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 313: {
					g.setClip(song.x, song.y, 5, 11);
					g.drawImage(img_Bullt[2], song.x, song.y,
							Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 314: {
					// Beam width follows the shield level: 9 gives 5 px, 10 gives 10 px, 11 gives
					// 15 px. Other shield values draw nothing. Narrower bands are filled after
					// wider ones so they paint over the centre.
					if (myPlane.shield == 9) {
						g.setClip(0, 0, width, height);
						g.setColor(261119);
						g.fillRect(song.x, song.y, 5, 13);
						g.setColor(6684671);
						g.fillRect(song.x + 1, song.y, 3, 13);
						g.setColor(14483455);
						g.fillRect(song.x + 2, song.y, 1, 13);
					} else if (myPlane.shield == 10) {
						g.setClip(0, 0, width, height);
						g.setColor(261119);
						g.fillRect(song.x, song.y, 10, 13);
						g.setColor(6684671);
						g.fillRect(song.x + 1, song.y, 8, 13);
						g.setColor(12124159);
						g.fillRect(song.x + 2, song.y, 6, 13);
						g.setColor(14483455);
						g.fillRect(song.x + 3, song.y, 4, 13);
					}
					else if( myPlane.shield == 11 ) {
						g.setClip(0, 0, width, height);
						g.setColor(261119);
						g.fillRect(song.x, song.y, 15, 13);
						g.setColor(6684671);
						g.fillRect(song.x + 2, song.y, 11, 13);
						g.setColor(12124159);
						g.fillRect(song.x + 4, song.y, 7, 13);
						g.setColor(14483455);
						g.fillRect(song.x + 6, song.y, 3, 13);
					}
					break;
				}
				case 320: {
					g.setClip(0, 0, width, height);
					g.setColor(261119);
					g.fillRect(song.x, song.y, 5, 20);
					g.setColor(6684671);
					g.fillRect(song.x + 1, song.y, 3, 20);
					g.setColor(14483455);
					g.fillRect(song.x + 2, song.y, 1, 20);
					break;
				}
				case 600:
				case 601: {
					g.setClip(song.x, song.y, 10, 11);
					g.drawImage(smallBulletImage, song.x - (song.facing)
							* 10, song.y, Graphics.TOP | Graphics.LEFT);
					break;
				}
				case 315:
					g.setClip( song.x, song.y, 14, 14 );
					g.drawImage( imageMine, song.x - song.facing * 14, song.y, Graphics.TOP|Graphics.LEFT);
					break;
				case 316:
					g.setClip( song.x, song.y, 14, 14 );
					// Always shows column 4 of the 14 px mine strip, regardless of facing.
					g.drawImage( imageMine, song.x - 4*14, song.y, Graphics.TOP|Graphics.LEFT);
					break;

				}
			}
		}

		// lightTimer is only read and reset here. Targeting (isLevelClear) stops once it passes
		// 20, and the light itself ends and the timer returns to 0 once it passes 30.
		if (collisionEnabled) {
			drawLight(g, 1);
			if (lightTimer > 20)
				isLevelClear = false;

			if (lightTimer > 30) {
				collisionEnabled = false;
				lightTimer = 0;
			}
		}
		drawPlayer(g);

		drawWingman(g);
		// shield following the player
		if (decoyPlane != null && (decoyPlane.speed > 0) && myPlane.speed > 0) {
			decoyPlane.x = myPlane.x - 8;
			decoyPlane.y = myPlane.y - 12;
			decoyPlane.facing++;
			// facing alternates 0/1 on every draw. It selects one of two 25 px rows of
			// shieldImage2, while myPlane.facing selects the 37 px column.
			if (decoyPlane.facing >= 2) {
				decoyPlane.facing = 0;
			}

			if (myPlane.facing != 0 && myPlane.facing != 2) {
				// Drawing writes myPlane.gravity each frame the shield shows: 0 for facings other
				// than 0 and 2, otherwise 2. That value becomes the shield's vertical offset.
				myPlane.gravity = 0;
			} else
				myPlane.gravity = 2;
			g.setClip(decoyPlane.x, decoyPlane.y + myPlane.gravity, 37, 25);
			g.drawImage(shieldImage2, decoyPlane.x - myPlane.facing * 37,
					decoyPlane.y + myPlane.gravity - decoyPlane.facing * 25, Graphics.TOP | Graphics.LEFT);
		}
		if (targetPlane != null && (targetPlane.speed > 0) && myPlane.speed > 0) {
			targetPlane.x = myPlane.x - 8;
			targetPlane.y = myPlane.y - 12;
			targetPlane.facing++;
			if (targetPlane.facing >= 2) {
				targetPlane.facing = 0;
			}
			// The shield's lifetime is counted in calls to this method. It disappears after as
			// many draws as its starting speed, so a higher repaint rate shortens it.
			targetPlane.speed--;

			g.setClip(targetPlane.x, targetPlane.y, 37, 25);
			// Unlike the shield above, this one always uses column 1 (x - 37) and ignores the
			// player's facing.
			g.drawImage(shieldImage2, targetPlane.x - (37),
					targetPlane.y - targetPlane.facing * 25,
					Graphics.TOP | Graphics.LEFT);
		}

	}
}
