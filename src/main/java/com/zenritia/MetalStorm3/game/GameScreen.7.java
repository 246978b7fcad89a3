package com.zenritia.MetalStorm3.game;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;

/**
 * Canvas holding the enemy shot lists and the per-boss attack scheduler. Each spawnAttacks call is
 * one step of a boss's 0 to 99 timer cycle.
 */
public class GameScreen extends Canvas {

    /**
     * Receives every shot of types 400 to 406. It must exist before spawnAttacks runs, since shots
     * are appended without a null check.
     */
    Vector<Plane> enemyBullets;
    /**
     * Receives the 301 missiles, which are 14 by 14 and start with a zero step pair, and the type
     * 164 shots from frame 193 mode 3.
     */
    Vector<Plane> enemyMissiles;

    int bulletSpeed;
    int screenState;

    /**
     * Read only by aimed shots and side tests, so it must be set before any boss reaches a mode
     * that uses them. The passed plane is dereferenced at once and must never be null.
     */
    Plane myPlane;

    // Spawns the bullets and missiles of each boss type (by frame), driven by its attack mode and timer.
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
                if (plane.delay > 0 || plane.y <= 0 || plane.mode == 0) {
                    break;
                }

                if (plane.mode == 1 || plane.mode == 7) {
                    // A modulo test repeats within each 100-step cycle. Remainders 1, 5 and 9 of
                    // 20 fire at 1, 5, 9, 21, 25, 29 and so on up to 89: fifteen volleys of four
                    // bullets per cycle. Exact comparisons such as the next block fire only once
                    // per cycle.
                    if (plane.timer % 20 == 1 || plane.timer % 20 == 5 || plane.timer % 20 == 9) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 2, plane.y + 30, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 10, plane.y + 30, 0, 6, 1, 3, 6, 6, 0));
                        // With 6-pixel bullets, the pair at +2 and +10 covers 2 to 16 pixels from
                        // plane.x. The pair at angle-8 and angle-16 covers the same distances
                        // measured back from plane.x + plane.angle.
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 8, plane.y + 30, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 30, 0, 6, 1, 3, 6, 6, 0));
                    }

                    // Timers 10, 15 and 20 fire once each per cycle. Mode 1 fans with positive x
                    // steps from (4, 4) to (0, 8), and mode 7 uses the mirrored negative steps.
                    // The two modes share the four-gun stream and differ only in which side this
                    // fan leans to; each step pair's absolute values sum to 8.
                    if (plane.timer == 10 || plane.timer == 15 || plane.timer == 20) {
                        if (plane.mode == 1) {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 2, 6, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 1, 7, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 0, 8, 1, 3, 8, 8, 0));
                        }
                        if (plane.mode == 7) {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, -4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, -3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, -2, 6, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, -1, 7, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + 22, plane.y + 30, 0, 8, 1, 3, 8, 8, 0));
                        }
                    }
                }

                if (plane.mode == 2) {
                    if (plane.timer == 1) {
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

                    if (plane.timer == 11 || plane.timer == 16) {
                        // Each setVelocityFromAngle call is paired with the bullet on the next
                        // line, which reads plane.fireRate and plane.cooldown in the slots where
                        // fixed bullets carry their step pair. Keep each call directly above its
                        // bullet. The target is myPlane.x plus half of myPlane.angle, and
                        // myPlane.y plus half of myPlane.height, minus the muzzle. Example:
                        // myPlane at (100, 250) with angle 24 and height 30 aims at (112, 265); a
                        // boss at (80, 40) firing from (80, 72) passes dx 32 and dy 193. The three
                        // calls differ only in the fifth argument (0, 20, -20).
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x, myPlane.y + (myPlane.height >> 1) - plane.y - 32, 0, 1);
                        // Fires at timer 11 and 16 only: three shots from plane.x, then three from
                        // the right-hand muzzle.
                        enemyBullets.addElement(new Plane(1, 401, plane.x, plane.y + 32, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x, myPlane.y + (myPlane.height >> 1) - plane.y - 32, 20, 1);
                        enemyBullets.addElement(new Plane(1, 401, plane.x, plane.y + 32, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x, myPlane.y + (myPlane.height >> 1) - plane.y - 32, -20, 1);
                        enemyBullets.addElement(new Plane(1, 401, plane.x, plane.y + 32, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));

                        // The right-hand muzzle sits at plane.x + plane.angle - 6. The aim
                        // subtracts the same offset (-plane.angle + 6), so the vector starts at
                        // the muzzle; with angle 60 the muzzle is at x + 54.
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle + 6, myPlane.y + (myPlane.height >> 1) - plane.y - 32, 0, 1);
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 6, plane.y + 32, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle + 6, myPlane.y + (myPlane.height >> 1) - plane.y - 32, 20, 1);
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 6, plane.y + 32, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                        setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle + 6, myPlane.y + (myPlane.height >> 1) - plane.y - 32, -20, 1);
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 6, plane.y + 32, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    }
                }

                if (plane.mode == 3) {
                    if (plane.timer == 1 || plane.timer == 19) {
                        // A player whose x lies within plane.angle of plane.x on either side gets
                        // the symmetric spread. The window is measured from plane.x, so it spans
                        // plane.x - angle to plane.x + angle. Outside it, the fan leans toward the
                        // player: negative x steps when myPlane.x is less than plane.x, positive
                        // otherwise, including when they are equal only if the abs test already
                        // failed.
                        if (Math.abs(myPlane.x - plane.x) <= plane.angle) {
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, -3, 6, 1, 3, 6, 6, 0));
                            // The straight bullet starts 5 pixels below its two neighbours.
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32 + 5, 0, 6, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, 3, 6, 1, 3, 6, 6, 0));

                            enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 32, -3, 6, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 32 + 5, 0, 6, 1, 3, 6, 6, 0));
                            enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 32, 3, 6, 1, 3, 6, 6, 0));
                        } else {
                            // The same three-bullet fan fires from both muzzles, so the two fans
                            // stay plane.angle - 21 apart.
                            if (myPlane.x < plane.x) {
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, -4, 4, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, -3, 5, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, -2, 6, 1, 3, 6, 6, 0));

                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 32, -4, 4, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 32, -3, 5, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 32, -2, 6, 1, 3, 6, 6, 0));
                            } else {
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, 4, 4, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, 3, 5, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, 2, 6, 1, 3, 6, 6, 0));

                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 32, 4, 4, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 32, 3, 5, 1, 3, 6, 6, 0));
                                enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 32, 2, 6, 1, 3, 6, 6, 0));
                            }
                        }
                    }

                    // Two 2 by 2 blocks: each muzzle spawns four bullets 12 pixels apart across
                    // and 10 pixels apart down, all falling straight with step (0, 6).
                    if (plane.timer == 10) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 5 + 12, plane.y + 32, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 5, plane.y + 32 + 10, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 5 + 12, plane.y + 32 + 10, 0, 6, 1, 3, 6, 6, 0));

                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 32, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16 + 12, plane.y + 32, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16, plane.y + 32 + 10, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 16 + 12, plane.y + 32 + 10, 0, 6, 1, 3, 6, 6, 0));
                    }
                }

                if (plane.mode == 4) {
                    if (plane.timer % 20 == 1) {
                        // The left pair at +0 and +14 sits edge to edge at the 14-pixel width. Two
                        // steps later, remainder 3, the right pair at angle-14 and angle-28
                        // mirrors it. This gives five left-then-right rounds per cycle (1/3, 21/23
                        // up to 81/83).
                        enemyMissiles.addElement(new Plane(2, 301, plane.x, plane.y + 32, 0, 0, 1, 3, 14, 14, 0));
                        enemyMissiles.addElement(new Plane(2, 301, plane.x + 14, plane.y + 32, 0, 0, 1, 3, 14, 14, 0));
                    }

                    if (plane.timer % 20 == 3) {
                        enemyMissiles.addElement(new Plane(2, 301, plane.x + plane.angle - 14, plane.y + 32, 0, 0, 1, 3, 14, 14, 0));
                        enemyMissiles.addElement(new Plane(2, 301, plane.x + plane.angle - 14 - 14, plane.y + 32, 0, 0, 1, 3, 14, 14, 0));
                    }
                }

                if (plane.mode == 5) {
                    // Missiles at 8 and 12 come from the centre muzzle. The four-bullet spreads
                    // alternate sides: the left muzzle fires at 1 and 15, the right muzzle
                    // (angle-12) at 5 and 19.
                    if (plane.timer == 8 || plane.timer == 12) {
                        enemyMissiles.addElement(new Plane(2, 301, plane.x + 22, plane.y + 32, 0, 0, 1, 3, 14, 14, 0));
                    }

                    if (plane.timer == 1 || plane.timer == 15) {
                        // The ±1 pair starts 5 pixels below the ±3 pair.
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 4, plane.y + 37, -1, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 4, plane.y + 37, 1, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 4, plane.y + 32, -3, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + 4, plane.y + 32, 3, 4, 1, 3, 8, 8, 0));
                    }

                    if (plane.timer == 5 || plane.timer == 19) {
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 12, plane.y + 37, -1, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 12, plane.y + 37, 1, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 12, plane.y + 32, -3, 4, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 12, plane.y + 32, 3, 4, 1, 3, 8, 8, 0));
                    }
                }

                if (plane.mode == 6) {
                    if (plane.timer == 15) {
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
                    if (plane.timer == 1 || plane.timer == 26) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 22, plane.y + 32, -3, 8, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 22, plane.y + 32, 3, 8, 1, 3, 6, 6, 0));
                    } else if (plane.timer == 2 || plane.timer == 27) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 22, plane.y + 32, -1, 7, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 22, plane.y + 32, 1, 7, 1, 3, 6, 6, 0));
                    } else if (plane.timer == 3 || plane.timer == 28) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 22, plane.y + 32, 0, 6, 1, 3, 6, 6, 0));
                    }
                }

                // The timer advances only after this call's shots are spawned, so a test for timer
                // == 1 fires on the second call after a wrap, and the sweeps that accept timer 0
                // fire on the call right after the reset. The wrap tests for exactly 100, so the
                // cycle runs 0 to 99 as long as the timer starts inside that range.
                ++plane.timer;
                if (plane.timer == 100) {
                    plane.timer = 0;
                }
                break;
        case 192:
            if (plane.delay > 0 || plane.y <= 0 || plane.mode == 0) {
                break;
            }

            if (plane.mode == 1) {
                // The same three-step burst from two muzzles (x+20 and x+40): four, four, then two
                // bullets, at 1 to 3 and 17 to 19.
                if (plane.timer == 1 || plane.timer == 17) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 14, -4, 7, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 14, 4, 7, 1, 3, 6, 6, 0));

                    enemyBullets.addElement(new Plane(1, 401, plane.x + 40, plane.y + 14, -4, 7, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 40, plane.y + 14, 4, 7, 1, 3, 6, 6, 0));
                } else if (plane.timer == 2 || plane.timer == 18) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 14, -2, 6, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 14, 2, 6, 1, 3, 6, 6, 0));

                    enemyBullets.addElement(new Plane(1, 401, plane.x + 40, plane.y + 14, -2, 6, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 40, plane.y + 14, 2, 6, 1, 3, 6, 6, 0));
                }
                else if(plane.timer == 3 || plane.timer == 19) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 20, plane.y + 14, 0, 5, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 40, plane.y + 14, 0, 5, 1, 3, 6, 6, 0));
                }

                // At timer 10 the x+22 muzzle fans left with steps (-4, 4) to (-1, 7), and the
                // x+38 muzzle fans right with the mirrored steps. Neither fires a straight shot.
                if (plane.timer == 10) {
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

            if (plane.mode == 2) {
                if (plane.timer == 1 || plane.timer == 15 || plane.timer == 29) {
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

                if (plane.timer == 8 || plane.timer == 22 || plane.timer == 36) {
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
                if (plane.timer % 20 == 0 && plane.timer > 20) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 30, myPlane.y + (myPlane.height >> 1) - plane.y - 28, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 28, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 30, myPlane.y + (myPlane.height >> 1) - plane.y - 28, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 28, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 30, myPlane.y + (myPlane.height >> 1) - plane.y - 28, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 28, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }
            }
            if (plane.mode == 3) {
                if (plane.timer == 1 || plane.timer == 15) {
                    // Aimed triples from two muzzles 14 pixels apart: x+24 at 1 and 15, x+38 at 5
                    // and 19. The boss switches muzzles four steps apart.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 24, myPlane.y + (myPlane.height >> 1) - plane.y - 14, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 24, myPlane.y + (myPlane.height >> 1) - plane.y - 14, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 24, myPlane.y + (myPlane.height >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }

                if (plane.timer == 5 || plane.timer == 19) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 38, myPlane.y + (myPlane.height >> 1) - plane.y - 14, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 38, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 38, myPlane.y + (myPlane.height >> 1) - plane.y - 14, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 38, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 38, myPlane.y + (myPlane.height >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 38, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }

                if (plane.timer == 8) {
                    // Missile pairs at 8 (x+24, x+38) and 12 (x+38, x+52). The second pair is
                    // shifted one missile width right, so x+38 fires in both.
                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 24, plane.y + 14, 0, 0, 1, 3, 14, 14, 0));
                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 24 + 14, plane.y + 14, 0, 0, 1, 3, 14, 14, 0));
                }

                if (plane.timer == 12) {
                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 38, plane.y + 14, 0, 0, 1, 3, 14, 14, 0));
                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 38 + 14, plane.y + 14, 0, 0, 1, 3, 14, 14, 0));
                }
            }

            if (plane.mode == 4) {
                // Six aimed volleys at 1, 8, 15 and 45, 52, 59. The left muzzle (x+24) pairs the
                // fifth argument 20 with 0, and the right muzzle (x+38) pairs -20 with 0.
                if (plane.timer == 1 || plane.timer == 8 || plane.timer == 15 || plane.timer == 45 || plane.timer == 52 || plane.timer == 59) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 24, myPlane.y + (myPlane.height >> 1) - plane.y - 14, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 24, myPlane.y + (myPlane.height >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 38, myPlane.y + (myPlane.height >> 1) - plane.y - 14, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 38, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 38, myPlane.y + (myPlane.height >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 38, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }

                if (plane.timer == 17 || plane.timer == 22) {
                    // The ±1 pair and ±3 pair share one start point here, at 17 and 22.
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 28, -1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 28, 1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 28, -3, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 30, plane.y + 28, 3, 6, 1, 3, 8, 8, 0));
                }

                // Thirteen type 403 bullets form a downward half ring, from (-7, 0) through (0, 5)
                // to (7, 0). Start points shift with the step (x+24 to x+36, y+26 to y+33) rather
                // than sharing one point. Fires at 30, 36 and 42.
                if (plane.timer == 30 || plane.timer == 36 || plane.timer == 42) {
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


            ++plane.timer;
            if (plane.timer == 100) {
                plane.timer = 0;
            }
            break;
        case 193:
            if (plane.delay > 0 || plane.y <= 0 || plane.mode == 0) {
                break;
            }

            if (plane.mode == 1) {
                if (plane.timer <= 7) {
                    // For t from 0 to 7, the muzzles fire with steps (-t, 8-t) and (t, 8-t): t = 0
                    // gives (0, 8) and t = 7 gives (±7, 1). The right muzzle (angle-18) takes the
                    // negative x step and the left one (x+10) the positive, so the two streams
                    // cross. At 8 and 9 the vertical step turns negative (-1, then -3). The range
                    // includes timer 0, which follows each wrap directly.
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.angle - 18, plane.y + 40, -plane.timer, 8 - plane.timer, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 10, plane.y + 40, plane.timer, 8 - plane.timer, 1, 3, 8, 8, 0));
                } else if (plane.timer == 8) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.angle - 18, plane.y + 40, -8, -1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 10, plane.y + 40, 8, -1, 1, 3, 8, 8, 0));
                } else if (plane.timer == 9) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.angle - 18, plane.y + 40, -8, -3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 10, plane.y + 40, 8, -3, 1, 3, 8, 8, 0));
                }

                if (plane.timer == 2 || plane.timer == 12) {
                    // Missile pairs at x+14 and x+28 fire at 2, 4, 12 and 14. The two blocks spawn
                    // identical pairs.
                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 14, plane.y + 54, 0, 0, 1, 3, 14, 14, 0));
                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 14 + 14, plane.y + 54, 0, 0, 1, 3, 14, 14, 0));
                }

                if (plane.timer == 4 || plane.timer == 14) {
                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 14, plane.y + 54, 0, 0, 1, 3, 14, 14, 0));
                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 14 + 14, plane.y + 54, 0, 0, 1, 3, 14, 14, 0));
                }
            }

            if (plane.mode == 2) {
                if (plane.timer == 8) {
                    // A single side test at 8 from the x+20 muzzle at y+54.
                    if (Math.abs(myPlane.x - plane.x) <= plane.angle) {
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
                if (plane.timer == 1 || plane.timer == 10) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 4, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 4, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 4, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 36, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 36, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 36, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 36, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 36, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 36, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }

                if (plane.timer == 5 || plane.timer == 14) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 4, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 4, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 4, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 36, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 36, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 36, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 36, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 36, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 36, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }
            }

            if (plane.mode == 3) {
                if (plane.timer == 3) {
                    // The type 164 shots use the longer constructor and, unlike the 301 missiles,
                    // start with a nonzero pair: ±10 or ±4 across, -6 down. The right muzzle
                    // (angle-12) takes the positive x value and the left muzzle (x-3) the
                    // negative. Timers 3 and 5 fire wide, 17 and 19 narrow.
                    enemyMissiles.addElement(new Plane(1, 164, plane.x + plane.angle - 12, plane.y + 43, 10, -6, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
                }
                if (plane.timer == 5) {
                    enemyMissiles.addElement(new Plane(1, 164, plane.x - 3, plane.y + 43, -10, -6, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
                }
                if (plane.timer == 17) {
                    enemyMissiles.addElement(new Plane(1, 164, plane.x + plane.angle - 12, plane.y + 43, 4, -6, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
                }
                if (plane.timer == 19) {
                    enemyMissiles.addElement(new Plane(1, 164, plane.x - 3, plane.y + 43, -4, -6, 0, 0, 5, 15, 15, 0, randomInt(3), 0, 0));
                }

                // Eight aimed shots from four muzzles at x+12 or x+26 and y+4 or y+36. The x+12
                // column pairs fifth argument 0 with 20; the x+26 column pairs 0 with -20.
                if (plane.timer == 1) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 4, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 4, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 36, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 36, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 36, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 36, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 4, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 4, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 36, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 36, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 36, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 36, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }
            }

            if (plane.mode == 4) {
                // A five-way star every tenth step (1, 11 up to 91): one shot straight down at (0,
                // 5), two at (±5, 3) and two climbing at (±4, -5).
                if (plane.timer % 10 == 1) {
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 20, plane.y + 54, 0, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 20, plane.y + 54, -5, 3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 20, plane.y + 54, -4, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 20, plane.y + 54, 4, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 20, plane.y + 54, 5, 3, 1, 3, 8, 8, 0));
                }

                // These fire at 3 to 43 in tens, and the next block at 6 to 46 in tens, so the two
                // muzzles alternate, five times each per cycle and all before 50. Each volley is a
                // fixed (±2, 6) pair from one muzzle plus two aimed shots from the other.
                if (plane.timer == 3 || plane.timer == 13 || plane.timer == 23 || plane.timer == 33 || plane.timer == 43) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, -2, 6, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, 2, 6, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 4, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 4, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }

                if (plane.timer == 6 || plane.timer == 16 || plane.timer == 26 || plane.timer == 36 || plane.timer == 46) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, -2, 6, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 26, plane.y + 4, 2, 6, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 4, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 26, myPlane.y + (myPlane.height >> 1) - plane.y - 4, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 4, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }
            }

            ++plane.timer;
            if (plane.timer == 100) {
                plane.timer = 0;
            }
            break;
        case 194:
            if (plane.delay > 0 || plane.y <= 0 || plane.mode == 0) {
                break;
            }

            if (plane.mode == 1) {
                if (plane.timer == 6 || plane.timer == 19) {
                    // An aimed triple from (x+30, y+50) at 6 and 19, falling between the side-test
                    // spreads at 1 and 14.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 30, myPlane.y + (myPlane.height >> 1) - plane.y - 50, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 30, myPlane.y + (myPlane.height >> 1) - plane.y - 50, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 30, myPlane.y + (myPlane.height >> 1) - plane.y - 50, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }

                if (plane.timer == 1 || plane.timer == 14) {
                    // The side test fires four 8-pixel bullets. In the symmetric case the ±1 pair
                    // starts 5 pixels below the ±3 pair.
                    if (Math.abs(myPlane.x - plane.x) <= plane.angle) {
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

                if (plane.timer == 10) {
                    // Four missiles at x+12, 22, 40 and 50. At a width of 14, the two in each pair
                    // overlap by 4 pixels.
                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 12, plane.y + 20, 0, 0, 1, 3, 14, 14, 0));
                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 22, plane.y + 20, 0, 0, 1, 3, 14, 14, 0));

                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 40, plane.y + 20, 0, 0, 1, 3, 14, 14, 0));
                    enemyMissiles.addElement(new Plane(2, 301, plane.x + 50, plane.y + 20, 0, 0, 1, 3, 14, 14, 0));
                }
            }

            if (plane.mode == 2) {
                // Remainder 1 of 5 gives twenty five-way stars per cycle (1, 6 up to 96), all from
                // (x+30, y+50).
                if (plane.timer % 5 == 1) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 30, plane.y + 50, 0, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 30, plane.y + 50, -5, 3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 30, plane.y + 50, -4, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 30, plane.y + 50, 4, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 30, plane.y + 50, 5, 3, 1, 3, 8, 8, 0));
                }

                // The four-bullet spreads alternate muzzles five steps apart: x+12 at 2 and 12,
                // x+42 at 7 and 17. The ±1 pair starts 5 pixels below the ±3 pair.
                if (plane.timer == 2 || plane.timer == 12) {
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 12, plane.y + 25, -1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 12, plane.y + 25, 1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 12, plane.y + 20, -3, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 12, plane.y + 20, 3, 6, 1, 3, 8, 8, 0));
                }

                if (plane.timer == 7 || plane.timer == 17) {
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 42, plane.y + 25, -1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 42, plane.y + 25, 1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 42, plane.y + 20, -3, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 42, plane.y + 20, 3, 6, 1, 3, 8, 8, 0));
                }
            }

            if (plane.mode == 3) {
                // The first phase, 1 to 33, fires aimed pairs from x+12 and x+42 with fifth
                // argument 0 and 20. The second phase, 41 to 75, fires aimed pairs from the centre
                // muzzle (x+30, y+50).
                if (plane.timer == 1 || plane.timer == 7 || plane.timer == 13 || plane.timer == 21 || plane.timer == 27 || plane.timer == 33) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 20, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 12, myPlane.y + (myPlane.height >> 1) - plane.y - 20, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 42, myPlane.y + (myPlane.height >> 1) - plane.y - 20, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 42, myPlane.y + (myPlane.height >> 1) - plane.y - 20, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }

                if (plane.timer == 41 || plane.timer == 48 || plane.timer == 55 || plane.timer == 61 || plane.timer == 68 || plane.timer == 75) {
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 30, myPlane.y + (myPlane.height >> 1) - plane.y - 50, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 30, myPlane.y + (myPlane.height >> 1) - plane.y - 50, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }

                // The three-step burst from the centre muzzle at 11, 12 and 13, using the same
                // step stages as the other bosses.
                if (plane.timer == 11) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, -3, 8, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, 3, 8, 1, 3, 6, 6, 0));
                } else if (plane.timer == 12) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, -1, 7, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, 1, 7, 1, 3, 6, 6, 0));
                } else if (plane.timer == 13) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 30, plane.y + 50, 0, 6, 1, 3, 6, 6, 0));
                }

                // The else-if chain maps 41, 56, 61 and 76 to the (±3, 8) stage, the next value to
                // (±1, 7) and the one after to (0, 6), so each burst spans three consecutive steps
                // from both side muzzles. At 41 and 61 the aimed pair above fires as well.
                if (plane.timer == 41 || plane.timer == 56 || plane.timer == 61 || plane.timer == 76) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, -3, 8, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, 3, 8, 1, 3, 6, 6, 0));

                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, -3, 8, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, 3, 8, 1, 3, 6, 6, 0));
                }
                else if (plane.timer == 42 || plane.timer == 57 || plane.timer == 62 || plane.timer == 77) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, -1, 7, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, 1, 7, 1, 3, 6, 6, 0));

                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, -1, 7, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, 1, 7, 1, 3, 6, 6, 0));
                }
                else if (plane.timer == 43 || plane.timer == 58 || plane.timer == 63 || plane.timer == 78) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 12, plane.y + 20, 0, 6, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 42, plane.y + 20, 0, 6, 1, 3, 6, 6, 0));
                }

                // Between 20 and 40 only 21, 26, 31 and 36 have remainder 1 of 5. Each gives a
                // straight pair from x+24 and x+36.
                if (plane.timer >= 20 && plane.timer <= 40) {
                    if(plane.timer % 5 == 1) {
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 24, plane.y + 50, 0, 6, 1, 3, 6, 6, 0));
                        enemyBullets.addElement(new Plane(1, 401, plane.x + 36, plane.y + 50, 0, 6, 1, 3, 6, 6, 0));
                    }
                }
            }

            ++plane.timer;
            if (plane.timer == 100) {
                plane.timer = 0;
            }
            break;
        case 195:
            if (plane.delay > 0 || plane.y <= 0 || plane.mode == 0) {
                break;
            }

            if (plane.mode == 1) {
                if (plane.timer <= 7) {
                    // The same crossing sweep as frame 193, from plane.x and plane.x + angle - 8
                    // at y+14. The right muzzle takes the negative x step.
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.angle - 8, plane.y + 14, -plane.timer, 8 - plane.timer, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x, plane.y + 14, plane.timer, 8 - plane.timer, 1, 3, 8, 8, 0));
                } else if (plane.timer == 8) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.angle - 8, plane.y + 14, -8, -1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x, plane.y + 14, 8, -1, 1, 3, 8, 8, 0));
                } else if (plane.timer == 9) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.angle - 8, plane.y + 14, -8, -3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x, plane.y + 14, 8, -3, 1, 3, 8, 8, 0));
                }
            }

            if (plane.mode == 2) {
                if (plane.timer == 3 || plane.timer == 7 || plane.timer == 11 || plane.timer == 15 || plane.timer == 19) {
                    // Aimed pairs at 3, 7, 11, 15 and 19. The left muzzle (x+2) uses fifth
                    // argument 0 and 20; the right muzzle (x + angle - 8) uses 0 and -20, and its
                    // aim subtracts angle - 8 so the vector starts at that muzzle.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 2, myPlane.y + (myPlane.height >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 2, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 2, myPlane.y + (myPlane.height >> 1) - plane.y - 14, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 2, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle + 8, myPlane.y + (myPlane.height >> 1) - plane.y - 14, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 8, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle + 8, myPlane.y + (myPlane.height >> 1) - plane.y - 14, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle - 8, plane.y + 14, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }
            }

            if (plane.mode == 3) {
                if (plane.timer == 1 || plane.timer == 15 || plane.timer == 29) {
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
                if (plane.timer % 10 == 1) {
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 2, plane.y + 14, 0, 5, 1, 3, 6, 6, 0));
                    enemyBullets.addElement(new Plane(1, 401, plane.x + 14, plane.y + 14, 0, 5, 1, 3, 6, 6, 0));
                }

                // A side test at 2, 10, 18 and 26 from the right muzzle (angle-10). In the
                // symmetric case the ±1 pair starts 5 pixels below the ±3 pair.
                if (plane.timer == 2 || plane.timer == 10 || plane.timer == 18 || plane.timer == 26) {
                    if (Math.abs(myPlane.x - plane.x) <= plane.angle) {
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 14, -3, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 19, -1, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 19, 1, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 14, 3, 5, 1, 3, 8, 8, 0));
                    } else {
                        if (myPlane.x < plane.x) {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 14, -5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 14, -4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 14, -3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 14, -2, 6, 1, 3, 8, 8, 0));
                        } else {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 14, 5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 14, 4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 14, 3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle - 10, plane.y + 14, 2, 6, 1, 3, 8, 8, 0));
                        }
                    }
                }
            }

            if (plane.mode == 4) {
                if (plane.timer % 20 == 1) {
                    // Type 400 aimed shots five times per cycle (remainder 1 of 20). The muzzles
                    // x+7 and x+angle-13 each fire with fifth argument -20 and 20, with no 0 shot.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 7, myPlane.y + (myPlane.height >> 1) - plane.y - 25, -20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + 7, plane.y + 25, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - 7, myPlane.y + (myPlane.height >> 1) - plane.y - 25, 20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + 7, plane.y + 25, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle + 13, myPlane.y + (myPlane.height >> 1) - plane.y - 25, -20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + plane.angle - 13, plane.y + 25, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle + 13, myPlane.y + (myPlane.height >> 1) - plane.y - 25, 20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + plane.angle - 13, plane.y + 25, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }

                // Seven side-test volleys four steps apart, from 1 to 25, with five bullets each.
                // In the symmetric case the start y varies from 45 to 53.
                if (plane.timer == 1 || plane.timer == 5 || plane.timer == 9 || plane.timer == 13 || plane.timer == 17 || plane.timer == 21 || plane.timer == 25) {
                    if (Math.abs(myPlane.x - plane.x) <= plane.angle) {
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

            ++plane.timer;
            if (plane.timer == 100) {
                plane.timer = 0;
            }
            break;
        case 197:
            // Unlike the other boss frames, this guard does not test y. Frame 197 therefore fires
            // and advances its timer even while y is zero or negative.
            if (plane.delay > 0 || plane.mode == 0) {
                break;
            }

            if (plane.mode == 1) {
                if (plane.timer == 5 || plane.timer == 10) {
                    // Frame 197's muzzles sit at plane.x - 10 and plane.x + plane.angle + 4,
                    // outside the span from plane.x to plane.x + angle. The aim adds 10, or
                    // subtracts angle + 4, so the vector starts at the muzzle.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x + 10, myPlane.y + (myPlane.height >> 1) - plane.y - 5, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 10, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x + 10, myPlane.y + (myPlane.height >> 1) - plane.y - 5, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 10, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x + 10, myPlane.y + (myPlane.height >> 1) - plane.y - 5, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 10, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }

                if (plane.timer == 1 || plane.timer == 6) {
                    // A side test at 1 and 6 from the right outer muzzle (angle+4).
                    if (Math.abs(myPlane.x - plane.x) <= plane.angle) {
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 5, -3, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 10, -1, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 10, 1, 5, 1, 3, 8, 8, 0));
                        enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 5, 3, 5, 1, 3, 8, 8, 0));
                    } else {
                        if (myPlane.x < plane.x) {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 5, -5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 5, -4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 5, -3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 5, -2, 6, 1, 3, 8, 8, 0));
                        } else {
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 5, 5, 3, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 5, 4, 4, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 5, 3, 5, 1, 3, 8, 8, 0));
                            enemyBullets.addElement(new Plane(1, 402, plane.x + plane.angle + 4, plane.y + 5, 2, 6, 1, 3, 8, 8, 0));
                        }
                    }
                }

                if (plane.timer == 14) {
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

            if (plane.mode == 2) {
                if (plane.timer == 1 || plane.timer == 9) {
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

            if (plane.mode == 3) {
                if (plane.timer <= 7) {
                    // The same sweep, but both shots leave the single muzzle x+3, so they start
                    // together and spread apart.
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, -plane.timer, 8 - plane.timer, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, plane.timer, 8 - plane.timer, 1, 3, 8, 8, 0));
                } else if (plane.timer == 8) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, -8, -1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, 8, -1, 1, 3, 8, 8, 0));
                } else if (plane.timer == 9) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, -8, -3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x + 3, plane.y + 32, 8, -3, 1, 3, 8, 8, 0));
                }

                if (plane.timer == 10 || plane.timer == 14) {
                    // A six-way type 404 burst at 10 and 14: vertical (0, ±6) plus the four
                    // diagonals (±5, ±5). No shot is horizontal.
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, 0, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, 0, -6, 1, 3, 8, 8, 0));

                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, 5, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, 5, -5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, -5, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 404, plane.x + 3, plane.y + 32, -5, -5, 1, 3, 8, 8, 0));
                }

                if(plane.timer == 12) {
                    // At 12, aimed pairs from both outer muzzles: left with fifth argument 0 and
                    // 20, right with 0 and -20.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x + 10, myPlane.y + (myPlane.height >> 1) - plane.y - 5, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 10, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x + 10, myPlane.y + (myPlane.height >> 1) - plane.y - 5, 20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x - 10, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle - 4, myPlane.y + (myPlane.height >> 1) - plane.y - 5, 0, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle + 4, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle - 4, myPlane.y + (myPlane.height >> 1) - plane.y - 5, -20, 1);
                    enemyBullets.addElement(new Plane(1, 401, plane.x + plane.angle + 4, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }
            }

            if (plane.mode == 4) {
                // From 1 through 9, two type 406 segments per call, at plane.x - 9 and plane.x +
                // angle + 2, starting 7 above plane.y + plane.height. Each new segment appears at
                // the same point. With height 13 against a vertical step of 10, consecutive
                // segments overlap by 3 pixels once the earlier one has moved one step.
                if (plane.timer >= 1 && plane.timer <= 9) {
                    enemyBullets.addElement(new Plane(1, 406, plane.x - 9, plane.y + plane.height - 7, 0, 10, 1, 3, 5, 13, 0));
                    enemyBullets.addElement(new Plane(1, 406, plane.x + plane.angle + 2, plane.y + plane.height - 7, 0, 10, 1, 3, 5, 13, 0));
                }
            }

            if (plane.mode == 5) {
                // The seven-bullet arc six times: 1, 7, 13, 17, 23 and 29.
                if (plane.timer == 1 || plane.timer == 7 || plane.timer == 13 || plane.timer == 17 || plane.timer == 23 || plane.timer == 29) {
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32, -6, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 35, -4, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 38, -2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 41, 0, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 38, 2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 35, 4, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 403, plane.x + 3, plane.y + 32, 6, 5, 1, 3, 8, 8, 0));
                }

                if (plane.timer == 15) {
                    // Six type 400 aimed shots at 15, three from each outer muzzle.
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x + 10, myPlane.y + (myPlane.height >> 1) - plane.y - 5, 0, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x - 10, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x + 10, myPlane.y + (myPlane.height >> 1) - plane.y - 5, 20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x - 10, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x + 10, myPlane.y + (myPlane.height >> 1) - plane.y - 5, -20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x - 10, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));

                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle - 4, myPlane.y + (myPlane.height >> 1) - plane.y - 5, 0, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + plane.angle + 4, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle - 4, myPlane.y + (myPlane.height >> 1) - plane.y - 5, 20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + plane.angle + 4, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                    setVelocityFromAngle(plane, bulletSpeed, myPlane.x + (myPlane.angle >> 1) - plane.x - plane.angle - 4, myPlane.y + (myPlane.height >> 1) - plane.y - 5, -20, 1);
                    enemyBullets.addElement(new Plane(1, 400, plane.x + plane.angle + 4, plane.y + 5, plane.fireRate, plane.cooldown, 1, 3, 6, 6, 0));
                }
            }

            if (plane.mode == 6) {
                // A sweep from the outer muzzles. The right one (angle+4) takes the negative x
                // step and the left one (x-10) the positive, so the streams cross.
                if (plane.timer <= 7) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.angle + 4, plane.y + 5, -plane.timer, 8 - plane.timer, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x - 10, plane.y + 5, plane.timer, 8 - plane.timer, 1, 3, 8, 8, 0));
                } else if (plane.timer == 8) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.angle + 4, plane.y + 5, -8, -1, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x - 10, plane.y + 5, 8, -1, 1, 3, 8, 8, 0));
                } else if (plane.timer == 9) {
                    enemyBullets.addElement(new Plane(1, 405, plane.x + plane.angle + 4, plane.y + 5, -8, -3, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 405, plane.x - 10, plane.y + 5, 8, -3, 1, 3, 8, 8, 0));
                }

                if (plane.timer == 19) {
                    // A side test at 19 from x+3.
                    if (Math.abs(myPlane.x - plane.x) <= plane.angle) {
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

                if (plane.timer == 14) {
                    // Timers 9 and 14 fire five- and four-bullet spreads from x+3. The later one
                    // has vertical step 6 instead of 5.
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 35, -1, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 35, 1, 6, 1, 3, 8, 8, 0));

                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, -3, 6, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, 3, 6, 1, 3, 8, 8, 0));
                }

                if (plane.timer == 9) {
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 35, -1, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 35, 1, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 40, 0, 5, 1, 3, 8, 8, 0));

                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, -2, 5, 1, 3, 8, 8, 0));
                    enemyBullets.addElement(new Plane(1, 402, plane.x + 3, plane.y + 30, 2, 5, 1, 3, 8, 8, 0));
                }
            }

            ++plane.timer;
            if (plane.timer == 100) {
                plane.timer = 0;
            }
            break;
        // Frames without a case spawn nothing, and this method never advances their timer.
        default:
            break;
        }
    }
}
