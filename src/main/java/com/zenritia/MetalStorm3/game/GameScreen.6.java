package com.zenritia.MetalStorm3.game;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;

/**
 * Canvas that also runs enemy fire: updatePlaneShooting appends new shots to enemyBullets and
 * enemyMissiles and advances each plane's tick and phase.
 */
public class GameScreen extends Canvas {

	/**
	 * Every shot built with first argument 1 goes here. The fifth and sixth constructor arguments
	 * carry the velocity, as the straight-down (0, bulletSpeed) shots show.
	 */
	Vector<Plane> enemyBullets;
	/**
	 * Holds missiles, and also the type-164 planes launched by type 178.
	 */
	Vector<Plane> enemyMissiles;

	int width, height, difficulty;                                         // Screen dimensions and difficulty level (0..2)
	int spreadAngle, burstCount, bulletSpeed;                             // Shooting parameters set from the difficulty
	/**
	 * Shared by all planes; each use below comes on the same tick that sets them.
	 */
	int aimDx, aimDy;                                                     // Aiming vector to player (dx, dy)
	int fireInterval;                                                     // Shooting interval in ticks
	int spawnCounter;
	Plane myPlane;                                                        // Player's plane reference
	/**
	 * While true, type 164 stops shooting.
	 */
	boolean finalPhaseDone;

	/**
	 * Handles enemy shooting logic based on plane type, phase, and difficulty.
	 */
	public void updatePlaneShooting(Plane p) {
		// Shooting parameters depend on the difficulty
		if (difficulty == 0) {
			// Only difficulties 0, 1 and 2 set these values; any other value leaves whatever the
			// fields already hold. Every "% fireInterval" below needs fireInterval to be nonzero.
			// Higher difficulty gives faster bullets, a narrower spread and a shorter interval.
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

		// Frames not listed get no shots and no tick change. Every case resets p.tick to 0 on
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
				if (p.tick % fireInterval == 1) {
					// This is the gap from the shooter's centre to the player's centre, with angle
					// >> 1 as half the horizontal extent. If the player has x 100 and angle 20
					// (centre 110) and the shooter has x 60 and angle 30 (centre 75), aimDx is 35.
					// aimDy runs from 5 above the shooter's bottom edge to the player's vertical
					// middle.
					aimDx = myPlane.x + (myPlane.angle >> 1) - p.x - (p.angle >> 1);
					aimDy = myPlane.y + (myPlane.height >> 1) - p.y - p.height + 5;

					// Basic aimed bullet
					if (p.phase == 0) {
						break;
					}
					if (p.phase == 1) {
						// Each bullet takes p.fireRate and p.cooldown as its velocity, as they
						// stand right after the setVelocityFromAngle call on p above it. Keep
						// every call directly before its own addElement, or a bullet picks up the
						// angle meant for its neighbour.
						setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, 0, 1);
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
					} else if (p.phase == 2) {
						// Aimed bullet with random spread (left/right)
						int randn = randomInt(2);
						// Every volley keeps the straight aimed shot. The extra shot goes a fixed
						// 30 to one side, not spreadAngle, and the side is picked per volley.
						setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, 0, 1);
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						if (randn == 0) {
							setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, 30, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						} else if (randn == 1) {
							setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, -30, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						}
					} else if (p.phase == 3) {
						// Dual side shots, except types 154 and 155
						if (p.frame != 154 && p.frame != 155) {
							// There is no centre shot here. The two shots straddle the aim line by
							// spreadAngle, 15 at difficulty 0 down to 10 at difficulty 2.
							setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, -spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						}
					} else if (p.phase == 4) {
						// Three-shot aimed fan
						setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, 0, 1);
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						// The outer shots sit at spreadAngle + 10, which is 25, 22 or 20 by
						// difficulty.
						setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, spreadAngle + 10, 1);
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						setVelocityFromAngle(p, 1 + bulletSpeed, aimDx, aimDy, -spreadAngle - 10, 1);
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
					}
				}

				// Downward spread from types 154 and 155 when the player is below
				if (p.frame == 154 || p.frame == 155) {
					// This test sits outside the aiming block, so in phase 3 these frames fire
					// this fan instead of the side shots. The fan needs the player at or below the
					// shooter's top edge. At speed 5 the velocities are (-3,8), (3,8), (-1,6),
					// (1,6) and (0,4).
					if (p.phase == 3 && myPlane.y >= p.y && p.tick % fireInterval == 1) {
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, -3, bulletSpeed + 3, 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, 3, bulletSpeed + 3, 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, -1, bulletSpeed + 1, 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, 1, bulletSpeed + 1, 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 10, 0, bulletSpeed - 1, 1, 3, 6, 6, 0));
					}
				}

				// Increment tick within screen bounds
				if (p.x > 0 && p.x + p.angle < width && p.y > 0 && p.y + p.height < height) {
					p.tick++;
				}
				// Tick wraps at 100. Intervals of 20 and 25 divide that evenly but 30 does not. At
				// difficulty 0 the remainder-1 shots fall on ticks 1, 31, 61 and 91, and the next
				// comes only 10 ticks later at 1 again.
				if (p.tick == 100) p.tick = 0;
				break;

			// ----------- Bullet and missile enemy planes --------
			case 158:
			case 159:
			case 162:
			case 163:
				// Unlike frames 151 to 161, these advance tick whenever phase is nonzero, on
				// screen or not.
				if (p.phase != 0) {
					// Fires only while dirX and dirY are both 0. The five-bullet fan is spread
					// over three consecutive ticks. At speed 5 it is (-3,6) and (3,6) at remainder
					// 0, (-1,5) and (1,5) at 1, and (0,5) at 2.
					if (p.phase == 1 && p.dirX == 0 && p.dirY == 0) {
						if (p.tick % fireInterval == 0) {
							enemyBullets.addElement(new Plane(1, 401, p.x + (p.angle >> 1) - 2, p.y + p.height - 10, -3, bulletSpeed + 1, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 401, p.x + (p.angle >> 1) - 2, p.y + p.height - 10, 3, bulletSpeed + 1, 1, 3, 6, 6, 0));
						} else if (p.tick % fireInterval == 1) {
							enemyBullets.addElement(new Plane(1, 401, p.x + (p.angle >> 1) - 2, p.y + p.height - 10, -1, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 401, p.x + (p.angle >> 1) - 2, p.y + p.height - 10, 1, bulletSpeed, 1, 3, 6, 6, 0));
						} else if (p.tick % fireInterval == 2) {
							enemyBullets.addElement(new Plane(1, 401, p.x + (p.angle >> 1) - 2, p.y + p.height - 10, 0, bulletSpeed, 1, 3, 6, 6, 0));
						}
					} else if (p.phase == 2) {
						if (p.tick % fireInterval == 0) {
							// Two missiles 10 apart at the shooter's vertical middle, built with
							// 0, 0 where bullets take their velocity. Phase 3 adds a second pair 3
							// ticks later.
							enemyMissiles.addElement(new Plane(2, 301, p.x, p.y + (p.height >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
							enemyMissiles.addElement(new Plane(2, 301, p.x + 10, p.y + (p.height >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
						}
					} else if (p.phase == 3) {
						if (p.tick % fireInterval == 0) {
							enemyMissiles.addElement(new Plane(2, 301, p.x, p.y + (p.height >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
							enemyMissiles.addElement(new Plane(2, 301, p.x + 10, p.y + (p.height >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
						}
						if (p.tick % fireInterval == 3) {
							enemyMissiles.addElement(new Plane(2, 301, p.x, p.y + (p.height >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
							enemyMissiles.addElement(new Plane(2, 301, p.x + 10, p.y + (p.height >> 1) - 2, 0, 0, 1, 3, 14, 14, 0));
						}
					}
					p.tick++;
					if (p.tick == 100) p.tick = 0;
				}
				break;

			// ----------- Aimed shooter --------
			case 164:
				if (p.phase != 0) {
					// Shoots only once count is at least 4 and finalPhaseDone is false. It aims
					// with plain bulletSpeed, where frames 151 to 161 use 1 + bulletSpeed. It
					// computes its aim inline and leaves aimDx and aimDy untouched.
					if (p.phase == 1 && p.count >= 4 && !finalPhaseDone) {
						if (p.tick % fireInterval == 0) {
							setVelocityFromAngle(p, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - p.x - (p.angle >> 1), myPlane.y + (myPlane.height >> 1) - p.y - p.height + 5, 0, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 2, p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						}
					} else if (p.phase == 2 && p.count >= 4 && !finalPhaseDone) {
						if (p.tick % fireInterval == 0) {
							setVelocityFromAngle(p, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - p.x - (p.angle >> 1), myPlane.y + (myPlane.height >> 1) - p.y - p.height + 5, -spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 2, p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - p.x - (p.angle >> 1), myPlane.y + (myPlane.height >> 1) - p.y - p.height + 5, spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 2, p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						}
					}
					p.tick++;
					if (p.tick == 100) p.tick = 0;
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
					if (p.tick != 0 && p.tick % 30 == 0) p.phase++;
					if (p.phase >= 7) p.phase = 1;

					// Update aim
					if (p.tick % fireInterval == 0) {
						aimDx = myPlane.x + (myPlane.angle >> 1) - p.x - (p.angle >> 1);
						aimDy = myPlane.y + (myPlane.height >> 1) - p.y - p.height + 7;
					}

					if (p.phase == 1) {
						if (p.tick % fireInterval == 0) {
							// Two straight-down shots, 10 apart.
							enemyBullets.addElement(new Plane(1, 400, p.x + 4, p.y + p.height - 14, 0, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 14, p.y + p.height - 14, 0, bulletSpeed, 1, 3, 6, 6, 0));
						}
					} else if (p.phase == 2) {
						if (p.tick % fireInterval == 0) {
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, -spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 14, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 14, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						}
					} else if (p.phase == 3) {
						// Fan of 3 aimed bullets
						if (p.tick % fireInterval == 0) {
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, 0, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 14, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 14, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, -spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 14, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						}
					} else if (p.phase == 4) {
						// Spread toward the side the player is on
						if (p.tick % fireInterval == 0) {
							// Three-way choice. If the player is within p.height vertically, shots
							// go sideways toward the player's side. Otherwise, if the player is
							// within p.angle horizontally, a downward fan is fired. Otherwise a
							// diagonal fan goes toward the player's side. The tests compare p.x
							// with myPlane.x, not centres. At speed 6 the diagonal fan is (-5,3),
							// (-4,4), (-3,5), (-2,6); at speed 5 its first shot is (-5,2).
							if (Math.abs(myPlane.y - p.y) <= p.height) {
								if (myPlane.x < p.x) {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 18, -bulletSpeed, -3, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 5, p.y + p.height - 18, -bulletSpeed, -1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 5, p.y + p.height - 18, -bulletSpeed, 1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 18, -bulletSpeed, 3, 1, 3, 8, 8, 0));
								} else {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 18, bulletSpeed, -3, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) + 5, p.y + p.height - 18, bulletSpeed, -1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) + 5, p.y + p.height - 18, bulletSpeed, 1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 18, bulletSpeed, 3, 1, 3, 8, 8, 0));
								}
							} else if (Math.abs(myPlane.x - p.x) <= p.angle) {
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, -3, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 13, -1, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 13, 1, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, 3, bulletSpeed, 1, 3, 8, 8, 0));
							} else {
								if (myPlane.x < p.x) {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, -2, bulletSpeed, 1, 3, 8, 8, 0));
								} else {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, 2, bulletSpeed, 1, 3, 8, 8, 0));
								}
							}
						}
					} else if (p.phase == 5) {
						// Twin missiles
						if (p.tick % fireInterval == 0) {
							enemyMissiles.addElement(new Plane(2, 301, p.x, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							enemyMissiles.addElement(new Plane(2, 301, p.x + 10, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
					} else if (p.phase == 6) {
						// Two pairs of missiles, the second a few ticks later
						if (p.tick % fireInterval == 0) {
							enemyMissiles.addElement(new Plane(2, 301, p.x, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							enemyMissiles.addElement(new Plane(2, 301, p.x + 10, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
						if (p.tick % fireInterval == 3) {
							enemyMissiles.addElement(new Plane(2, 301, p.x, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							enemyMissiles.addElement(new Plane(2, 301, p.x + 10, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
					}
					p.tick++;
					if (p.tick == 100) p.tick = 0;
				}
				break;

			// ----------- Boss type 171, four phases --------
			case 171:
				if (p.y > 0) {
					// Same timing as boss 170: advances at 30, 60 and 90, and the phase entered at
					// 90 lasts 40 ticks. Values from 5 up restart at 1.
					if (p.tick != 0 && p.tick % 30 == 0) p.phase++;
					if (p.phase >= 5) p.phase = 1;

					// === Phase 1: Five-way burst, three times per interval ===
					if (p.phase == 1) {
						if (p.tick % fireInterval == 0 || p.tick % fireInterval == 3 || p.tick % fireInterval == 6) {
							// Fires only while stationary. Remainders 0, 3 and 6 give three bursts
							// of five, 15 bullets per interval. At speed 8 the five are (0,8),
							// (-8,6), (-7,-8), (7,-8) and (8,6); two of them go upward.
							if (p.dirX == 0 && p.dirY == 0) {
								enemyBullets.addElement(new Plane(1, 404, p.x + 10, p.y + p.height - 18, 0, bulletSpeed    ,  1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 404, p.x + 10, p.y + p.height - 18, -bulletSpeed    , bulletSpeed-2,  1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 404, p.x + 10, p.y + p.height - 18, -(bulletSpeed-1) , -bulletSpeed,  1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 404, p.x + 10, p.y + p.height - 18, bulletSpeed-1 , -bulletSpeed,  1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 404, p.x + 10, p.y + p.height - 18, bulletSpeed     ,  bulletSpeed-2,  1, 3, 8, 8, 0));
							}
						}
					}
					// === Phase 2: Spread toward the side the player is on ===
					else if (p.phase == 2) {
						if (p.tick % fireInterval == 0) {
							if (Math.abs(myPlane.y - p.y) <= p.height) {
								// Same three-way choice as boss 170 phase 4, with five bullets per
								// fan and a flat centre shot 8 further out.
								if (myPlane.x < p.x) {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 18, -bulletSpeed, -4, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 5, p.y + p.height - 18, -bulletSpeed, -2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 8, p.y + p.height - 18, -bulletSpeed, 0, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 5, p.y + p.height - 18, -bulletSpeed, 2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 18, -bulletSpeed, 4, 1, 3, 8, 8, 0));
								} else {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 18, bulletSpeed, -4, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) + 5, p.y + p.height - 18, bulletSpeed, -2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) + 8, p.y + p.height - 18, bulletSpeed, 0, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) + 5, p.y + p.height - 18, bulletSpeed, 2, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 18, bulletSpeed, 4, 1, 3, 8, 8, 0));
								}
							} else if (Math.abs(myPlane.x - p.x) <= p.angle) {
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, -4, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 13, -2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 8, 0, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 13, 2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, 4, bulletSpeed, 1, 3, 8, 8, 0));
							} else if (myPlane.x < p.x) {
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, -2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, -1, bulletSpeed + 1, 1, 3, 8, 8, 0));
							} else {
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, 2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 18, 1, bulletSpeed + 1, 1, 3, 8, 8, 0));
							}
						}
					}
					// === Phase 3: Rapid twin aimed shots ===
					else if (p.phase == 3) {
						// This cadence is a fixed 5 ticks, independent of difficulty. Both bullets
						// share the velocity of the single call. That gives 6 volleys in a 30-tick
						// phase and 8 in the 40-tick one.
						if (p.tick % 5 == 0) {
							setVelocityFromAngle(p, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - p.x - (p.angle >> 1), myPlane.y + (myPlane.height >> 1) - p.y - p.height + 5, 0, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + 6, p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						}
					}
					// === Phase 4: Twin missiles ===
					else if (p.phase == 4) {
						if (p.tick % fireInterval == 0) {
							enemyMissiles.addElement(new Plane(2, 301, p.x, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							enemyMissiles.addElement(new Plane(2, 301, p.x + 10, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
						if (p.tick % fireInterval == 3) {
							enemyMissiles.addElement(new Plane(2, 301, p.x, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							enemyMissiles.addElement(new Plane(2, 301, p.x + 10, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
					}
					p.tick++;
					if (p.tick == 100) p.tick = 0;
				}
				break;

			// ----------- Boss type 172 --------
			case 172:
				if (p.pauseTimer <= 0) {
					// Tick never reaches 100 and tick 0 is excluded, so tick 50 is the only tick
					// that advances the phase. Phases 1 to 4 therefore each last 100 ticks.
					// Because of the phase < 5 test, this method never moves phase into or out of
					// 5 and 6.
					if (p.tick != 0 && p.tick % 50 == 0 && p.phase < 5) {
						p.phase++;
						if (p.phase > 4) p.phase = 1;
					}

					if (p.tick % fireInterval == 0) {
						aimDx = myPlane.x + (myPlane.angle >> 1) - p.x - (p.angle >> 1);
						aimDy = myPlane.y + (myPlane.height >> 1) - p.y - p.height + 3;
					}

					switch (p.phase) {
						case 1:
							if (p.tick % fireInterval == 0) {
								enemyBullets.addElement(new Plane(1, 400, p.x + 5, p.y + p.height - 10, 0, bulletSpeed, 1, 3, 6, 6, 0));
								enemyBullets.addElement(new Plane(1, 400, p.x + 17, p.y + p.height - 10, 0, bulletSpeed, 1, 3, 6, 6, 0));
							}
							break;

						case 2:
							if (p.tick % fireInterval == 0) {
								setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, -spreadAngle, 1);
								enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 6, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
								setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, spreadAngle, 1);
								enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1), p.y + p.height - 6, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
							}
							break;

						case 3:
							if (p.tick % fireInterval == 0) {
								// Same three-way choice as boss 170 phase 4, spawned 6 above the
								// bottom edge instead of 18.
								if (Math.abs(myPlane.y - p.y) <= p.height) {
									if (myPlane.x < p.x) {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 6, -bulletSpeed, -3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 5, p.y + p.height - 6, -bulletSpeed, -1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 5, p.y + p.height - 6, -bulletSpeed, 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 6, -bulletSpeed, 3, 1, 3, 8, 8, 0));
									} else {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 6, bulletSpeed, -3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) + 5, p.y + p.height - 6, bulletSpeed, -1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) + 5, p.y + p.height - 6, bulletSpeed, 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 6, bulletSpeed, 3, 1, 3, 8, 8, 0));
									}
								} else if (Math.abs(myPlane.x - p.x) <= p.angle) {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, -3, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 1, -1, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 1, 1, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, 3, bulletSpeed, 1, 3, 8, 8, 0));
								} else {
									if (myPlane.x < p.x) {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, -2, bulletSpeed, 1, 3, 8, 8, 0));
									} else {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, 2, bulletSpeed, 1, 3, 8, 8, 0));
									}
								}
							}
							break;

						case 4:
							if (p.tick % fireInterval == 0) {
								// Five-bullet version of the choice above; the diagonal fan adds
								// (±1, speed+1).
								if (Math.abs(myPlane.y - p.y) <= p.height) {
									if (myPlane.x < p.x) {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 6, -bulletSpeed, -4, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 5, p.y + p.height - 6, -bulletSpeed, -2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 8, p.y + p.height - 6, -bulletSpeed, 0, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 5, p.y + p.height - 6, -bulletSpeed, 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 6, -bulletSpeed, 4, 1, 3, 8, 8, 0));
									} else {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 6, bulletSpeed, -4, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) + 5, p.y + p.height - 6, bulletSpeed, -2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) + 8, p.y + p.height - 6, bulletSpeed, 0, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) + 5, p.y + p.height - 6, bulletSpeed, 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1), p.y + p.height - 6, bulletSpeed, 4, 1, 3, 8, 8, 0));
									}
								} else if (Math.abs(myPlane.x - p.x) <= p.angle) {
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, -4, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 1, -2, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height + 2, 0, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 1, 2, bulletSpeed, 1, 3, 8, 8, 0));
									enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, 4, bulletSpeed, 1, 3, 8, 8, 0));
								} else {
									if (myPlane.x < p.x) {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, -2, bulletSpeed, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, -1, bulletSpeed + 1, 1, 3, 8, 8, 0));
									} else {
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, 2, bulletSpeed, 1, 3, 8, 8, 0));
										enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 6, 1, bulletSpeed + 1, 1, 3, 8, 8, 0));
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
							if (p.tick % 20 <= 7) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.angle >> 1), p.y + p.height - 6, -(p.tick % 20), 8 - (p.tick % 20), 1, 3, 8, 8, 0));
							} else if (p.tick % 20 == 8) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.angle >> 1), p.y + p.height - 6, -8, -1, 1, 3, 8, 8, 0));
							} else if (p.tick % 20 == 9) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.angle >> 1), p.y + p.height - 6, -8, -3, 1, 3, 8, 8, 0));
							}
							break;

						case 6:
							if (p.tick % 20 <= 7) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.angle >> 1), p.y + p.height - 6, (p.tick % 20), 8 - (p.tick % 20), 1, 3, 8, 8, 0));
							} else if (p.tick % 20 == 8) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.angle >> 1), p.y + p.height - 6, 8, -1, 1, 3, 8, 8, 0));
							} else if (p.tick % 20 == 9) {
								enemyBullets.addElement(new Plane(1, 404, p.x + (p.angle >> 1), p.y + p.height - 6, 8, -3, 1, 3, 8, 8, 0));
							}
							break;
					}

					p.tick++;
					if (p.tick == 100) {
						p.tick = 0;
					}
				}
				break;

			// ----------- Boss type 173 --------
			case 173:
				if (p.pauseTimer <= 0) {
					// Tick 50 is the only tick that advances the phase, so each phase lasts 100
					// ticks. Values from 5 up restart at 1, and phase 0 fires nothing until the
					// first advance.
					if (p.tick != 0 && p.tick % 50 == 0) p.phase++;
					if (p.phase >= 5) p.phase = 1;

					if (p.tick % fireInterval == 0) {
						// The extra 2 shifts this boss's aim 2 further right than the other
						// bosses'.
						aimDx = myPlane.x + (myPlane.angle >> 1) - p.x - (p.angle >> 1) + 2;
						aimDy = myPlane.y + (myPlane.height >> 1) - p.y - p.height + 5;
					}

					if (p.phase == 1) {
						// Left-right paired bullets
						if (p.tick % fireInterval == 0) {
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, -3, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, 3, bulletSpeed, 1, 3, 6, 6, 0));
						} else if (p.tick % fireInterval == 1) {
							// Like the frame-158 fan, but later shots slow down: ±3 at speed, ±1
							// at speed-1, then 0 at speed-2.
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, -1, bulletSpeed - 1, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, 1, bulletSpeed - 1, 1, 3, 6, 6, 0));
						} else if (p.tick % fireInterval == 2) {
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, 0, bulletSpeed - 2, 1, 3, 6, 6, 0));
						}

					} else if (p.phase == 2) {
						// Three-shot fan aimed at the player
						if (p.tick % fireInterval == 0) {
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, 0, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
							setVelocityFromAngle(p, bulletSpeed, aimDx, aimDy, -spreadAngle, 1);
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, p.fireRate, p.cooldown, 1, 3, 6, 6, 0));
						}

					} else if (p.phase == 3) {
						// Four-bullet downward spread
						if ((p.tick % fireInterval == 0)) {
							enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 5, -1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 5, 1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, -3, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, 3, bulletSpeed, 1, 3, 8, 8, 0));
						}

					} else if (p.phase == 4) {
						// Cross of four shots: down, up, right, left
						if ((p.tick % fireInterval == 0)){
							enemyBullets.addElement(new Plane(1, 404, p.x + (p.angle >> 1) - 3, p.y + p.height - 5, 0, bulletSpeed - 1, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 404, p.x + (p.angle >> 1) - 3, p.y + p.height - 5, 0, -(bulletSpeed - 1), 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 404, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, bulletSpeed - 1, 0, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 404, p.x + (p.angle >> 1) - 3, p.y + p.height - 10, -(bulletSpeed - 1), 0, 1, 3, 8, 8, 0));
						}
					}

					p.tick++;
					if (p.tick == 100) p.tick = 0;
				}
				break;

			// ----------- Boss type 175, twin guns --------
			case 175:
				if (p.pauseTimer <= 0) {
					// The test includes tick 0, so a new phase is drawn at ticks 0 and 50. A draw
					// may repeat the previous phase. The branches below handle phases 0 to 3.
					if (p.tick % 50 == 0) p.phase = randomInt(4); // Randomly change phase every 50 ticks

					// Phases 0 and 1 share this diagonal pair from both guns, 12 apart, on
					// remainders 0 to 2; phase 1 adds a straight pair below. At speed 5, r=0 gives
					// y+26 and (∓3,5), r=1 gives y+18 and (∓4,4), and r=2 gives y+10 and (∓5,3).
					if ((p.phase == 0 || p.phase == 1) && (p.tick % fireInterval >= 0 && p.tick % fireInterval <= 2)) {
						enemyBullets.addElement(new Plane(1, 400, p.x + 8, p.y + 10 + (2 - p.tick % fireInterval) * 8, -(bulletSpeed - (2 - p.tick % fireInterval)), bulletSpeed - (p.tick % fireInterval), 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + 8 + 12, p.y + 10 + (2 - p.tick % fireInterval) * 8, -(bulletSpeed - (2 - p.tick % fireInterval)), bulletSpeed - (p.tick % fireInterval), 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + 8, p.y + 10 + (2 - p.tick % fireInterval) * 8, bulletSpeed - (2 - p.tick % fireInterval), bulletSpeed - (p.tick % fireInterval), 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + 8 + 12, p.y + 10 + (2 - p.tick % fireInterval) * 8, bulletSpeed - (2 - p.tick % fireInterval), bulletSpeed - (p.tick % fireInterval), 1, 3, 6, 6, 0));
					}

					if (p.phase == 1 && (p.tick % fireInterval >= 0 && p.tick % fireInterval <= 2)) {
						enemyBullets.addElement(new Plane(1, 400, p.x + 8, p.y + 10 + (2 - p.tick % fireInterval) * 8, 0, bulletSpeed - 1, 1, 3, 6, 6, 0));
						enemyBullets.addElement(new Plane(1, 400, p.x + 8 + 12, p.y + 10 + (2 - p.tick % fireInterval) * 8, 0, bulletSpeed - 1, 1, 3, 6, 6, 0));
					}

					if (p.phase == 2 && p.tick % fireInterval == 0) {
						// Fixed speed 7 regardless of difficulty, from both edges (x+1 and
						// x+angle-9).
						enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 4, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 4, 4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 4, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 4, 4, 7, 1, 3, 8, 8, 0));
					}

					if (p.phase == 3 && p.tick % fireInterval == 0) {
						// Same three-way choice as boss 170 phase 4, fired from both guns, so each
						// fan doubles.
						if (Math.abs(myPlane.y - p.y) <= p.height) {
							if (myPlane.x < p.x) {
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -bulletSpeed, -3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1 - 5, p.y + 8 + 9, -bulletSpeed, -1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1 - 5, p.y + 8 + 9, -bulletSpeed, 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -bulletSpeed, 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, -bulletSpeed, -3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9 - 5, p.y + 8 + 9, -bulletSpeed, -1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9 - 5, p.y + 8 + 9, -bulletSpeed, 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, -bulletSpeed, 3, 1, 3, 8, 8, 0));
							} else {
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, bulletSpeed, -3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1 + 5, p.y + 8 + 9, bulletSpeed, -1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1 + 5, p.y + 8 + 9, bulletSpeed, 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, bulletSpeed, 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, bulletSpeed, -3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9 + 5, p.y + 8 + 9, bulletSpeed, -1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9 + 5, p.y + 8 + 9, bulletSpeed, 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, bulletSpeed, 3, 1, 3, 8, 8, 0));
							}
						} else if (Math.abs(myPlane.x - p.x) <= p.angle) {
							enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -3, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 14, -1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 14, 1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 3, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, -3, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 14, -1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 14, 1, bulletSpeed, 1, 3, 8, 8, 0));
							enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, 3, bulletSpeed, 1, 3, 8, 8, 0));
						} else {
							if (myPlane.x < p.x) {
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, -2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, -5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, -4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, -3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, -2, bulletSpeed, 1, 3, 8, 8, 0));
							} else {
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + 1, p.y + 8 + 9, 2, bulletSpeed, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, 5, bulletSpeed - 3, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, 4, bulletSpeed - 2, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, 3, bulletSpeed - 1, 1, 3, 8, 8, 0));
								enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 9, p.y + 8 + 9, 2, bulletSpeed, 1, 3, 8, 8, 0));
							}
						}
					}

					p.tick++;
					if (p.tick == 100) {
						p.tick = 0;
					}
				}
				break;

			// ----------- Boss type 176, five random phases --------
			case 176:
				if (p.y > 0) {
					if (p.tick % 50 == 0) p.phase = randomInt(5);

					// Fixed speed 7, from guns at x+12 and x+angle-20.
					if (p.phase == 0 && p.tick % fireInterval == 0) {
						enemyBullets.addElement(new Plane(1, 402, p.x + 12, p.y + 32, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 12, p.y + 32, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 12, p.y + 27, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 12, p.y + 27, 4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 20, p.y + 32, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 20, p.y + 32, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 20, p.y + 27, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 20, p.y + 27, 4, 7, 1, 3, 8, 8, 0));
					}

					// Ten bullets, all from x+25, in two stacks 10 apart vertically, at fixed
					// speed 7.
					if (p.phase == 1 && p.tick % fireInterval == 0) {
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

					if (p.phase == 2) {
						// Twin missiles plus a leftward bullet sweep
						if (p.tick % fireInterval == 0) {
							enemyMissiles.addElement(new Plane(2, 301, p.x + 14, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							enemyMissiles.addElement(new Plane(2, 301, p.x + 32, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
						if (p.tick % fireInterval == 3) {
							enemyMissiles.addElement(new Plane(2, 301, p.x + 14, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
							enemyMissiles.addElement(new Plane(2, 301, p.x + 32, p.y + 25, 0, 0, 1, 3, 14, 14, 0));
						}
						// The sweep runs on remainders 0 to 4, which needs fireInterval above 4
						// (true for 20 to 30). At speed 5, r=0 gives y+42 and (-1,5), r=2 gives
						// y+26 and (-3,3), and r=4 gives y+10 and (-5,1). Missiles fire at
						// remainders 0 and 3 of the same interval.
						if (p.tick % fireInterval >= 0 && p.tick % fireInterval <= 4) {
							enemyBullets.addElement(new Plane(1, 400, p.x + 18, p.y + 10 + (4 - p.tick % fireInterval) * 8, -(bulletSpeed - (4 - p.tick % fireInterval)), bulletSpeed - (p.tick % fireInterval), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 10 + (4 - p.tick % fireInterval) * 8, -(bulletSpeed - (4 - p.tick % fireInterval)), bulletSpeed - (p.tick % fireInterval), 1, 3, 6, 6, 0));
						}
					}

					// Uses a fixed 20-tick cycle rather than fireInterval and fires only while
					// stationary, 10 bullets per 20 ticks.
					if (p.dirX == 0 && p.dirY == 0 && p.phase == 3) {
						if (p.tick % 20 == 0) {
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + 25, -4, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + 25, 4, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 25, -4, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 25, 4, bulletSpeed, 1, 3, 6, 6, 0));
						} else if (p.tick % 20 == 1) {
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + 25, -2, bulletSpeed - 1, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + 25, 2, bulletSpeed - 1, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 25, -2, bulletSpeed - 1, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 25, 2, bulletSpeed - 1, 1, 3, 6, 6, 0));
						} else if (p.tick % 20 == 2) {
							enemyBullets.addElement(new Plane(1, 400, p.x + 16, p.y + 25, 0, bulletSpeed - 2, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + 36, p.y + 25, 0, bulletSpeed - 2, 1, 3, 6, 6, 0));
						}
					}

					// Remainders 0 to 5 make six ticks of two fast (0,10) shots, 12 per interval;
					// fireInterval is at least 20, so all six occur.
					if (p.dirX == 0 && p.dirY == 0 && p.phase == 4 && p.tick % fireInterval >= 0 && p.tick % fireInterval <= 5) {
						enemyBullets.addElement(new Plane(1, 406, p.x + 23, p.y + 14, 0, 10, 1, 3, 5, 13, 0));
						enemyBullets.addElement(new Plane(1, 406, p.x + 31, p.y + 14, 0, 10, 1, 3, 5, 13, 0));
					}

					p.tick++;
					if (p.tick == 100) {
						p.tick = 0;
					}
				}
				break;

			// ----------- Boss type 177, side spreads and sweeps --------
			case 177:
				// Gated by holdTimer rather than pauseTimer; each pattern also needs the boss
				// stationary and p.y > 0.
				if (p.holdTimer <= 0) {
					if (p.tick % 50 == 0) p.phase = randomInt(3);

					if (p.dirX == 0 && p.dirY == 0 && p.y > 0 && p.phase == 0) {
						// The side streams shift with the remainder. At speed 5, the left gun
						// fires (-5,2), (-4,3), (-3,4) at r=0, and (-1,6), (0,7), (1,8) at r=4.
						// The right gun mirrors it, while the three centre shots stay fixed.
						if (p.tick % fireInterval == 0 || p.tick % fireInterval == 2 || p.tick % fireInterval == 4) {
							// Spreads from both sides plus three from the center
							enemyBullets.addElement(new Plane(1, 400, p.x, p.y + 36, -(5 - (p.tick % fireInterval)), bulletSpeed - (3 - (p.tick % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x, p.y + 36, -(4 - (p.tick % fireInterval)), bulletSpeed - (2 - (p.tick % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x, p.y + 36, -(3 - (p.tick % fireInterval)), bulletSpeed - (1 - (p.tick % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + p.angle - 6, p.y + 36, 5 - (p.tick % fireInterval), bulletSpeed - (3 - (p.tick % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + p.angle - 6, p.y + 36, 4 - (p.tick % fireInterval), bulletSpeed - (2 - (p.tick % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + p.angle - 6, p.y + 36, 3 - (p.tick % fireInterval), bulletSpeed - (1 - (p.tick % fireInterval)), 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 3, p.y + p.height - 8, -2, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 3, p.y + p.height - 3, 0, bulletSpeed, 1, 3, 6, 6, 0));
							enemyBullets.addElement(new Plane(1, 400, p.x + (p.angle >> 1) - 3, p.y + p.height - 8, 2, bulletSpeed, 1, 3, 6, 6, 0));
						}
					}

					if (p.dirX == 0 && p.dirY == 0 && p.y > 0 && p.phase == 1 && p.tick % fireInterval == 0) {
						enemyBullets.addElement(new Plane(1, 402, p.x + 4, p.y + 16 + 13, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 4, p.y + 16 + 13, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 4, p.y + 16 + 8, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + 4, p.y + 16 + 8, 4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 12, p.y + 16 + 13, -2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 12, p.y + 16 + 13, 2, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 12, p.y + 16 + 8, -4, 7, 1, 3, 8, 8, 0));
						enemyBullets.addElement(new Plane(1, 402, p.x + p.angle - 12, p.y + 16 + 8, 4, 7, 1, 3, 8, 8, 0));
					}

					if (p.dirX == 0 && p.dirY == 0 && p.y > 0 && p.phase == 2) {
						// Two crossing sweeps on the boss-172 phase-5 timing: the right gun sweeps
						// toward the left and the left gun toward the right.
						if (p.tick % 20 <= 7) {
							enemyBullets.addElement(new Plane(1, 404, p.x + p.angle - 12, p.y + 22, -(p.tick % 20), 8 - (p.tick % 20), 1, 3, 8, 8, 0));
						} else if (p.tick % 20 == 8) {
							enemyBullets.addElement(new Plane(1, 404, p.x + p.angle - 12, p.y + 22, -8, -1, 1, 3, 8, 8, 0));
						} else if (p.tick % 20 == 9) {
							enemyBullets.addElement(new Plane(1, 404, p.x + p.angle - 12, p.y + 22, -8, -3, 1, 3, 8, 8, 0));
						}
						if (p.tick % 20 <= 7) {
							enemyBullets.addElement(new Plane(1, 404, p.x + 1, p.y + 22, (p.tick % 20), 8 - (p.tick % 20), 1, 3, 8, 8, 0));
						} else if (p.tick % 20 == 8) {
							enemyBullets.addElement(new Plane(1, 404, p.x + 1, p.y + 22, 8, -1, 1, 3, 8, 8, 0));
						} else if (p.tick % 20 == 9) {
							enemyBullets.addElement(new Plane(1, 404, p.x + 1, p.y + 22, 8, -3, 1, 3, 8, 8, 0));
						}
					}

					p.tick++;
					if (p.tick == 100) {
						p.tick = 0;
					}
				}
				break;
				
				// ----------- Type 178: launches pairs of type-164 planes --------
				case 178:
					// This break leaves the case before the tick increment, so the launcher's
					// timer holds still while it moves.
					if(p.dirX != 0 || p.dirY != 0)break;
					if (p.y > 0) {
						// Pairs launch at ticks 2 and 10 of each 100-tick cycle. The second pair
						// is placed 16 higher, with 8 and -8 in place of 4 and -4. Each launched
						// plane gets its own randomInt(3) value.
						if(p.tick == 2) {
							enemyMissiles.addElement(new Plane(1, 164, p.x + p.angle - 12, p.y - 48, 4, 0, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
							enemyMissiles.addElement(new Plane(1, 164, p.x - 3, p.y - 48, -4, 0, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
						}
						if(p.tick == 10) {
							enemyMissiles.addElement(new Plane(1, 164, p.x + p.angle - 12, p.y - 64, 8, 0, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
							enemyMissiles.addElement(new Plane(1, 164, p.x - 3, p.y - 64, -8, 0, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
						}
						p.tick++;
						if (p.tick == 100) {
							p.tick = 0;
						}
					}
					break;
		}
	}
}
