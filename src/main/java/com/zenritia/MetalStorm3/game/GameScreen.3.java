package com.zenritia.MetalStorm3.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * The screen holds the playfield size and the speed settings that every path in movePlane scales
 * by. width and height are the bounds objects are dropped against.
 */
public class GameScreen extends Canvas {
    Image image;
    int width;
    int height;
    /**
     * This is the step for objects drifting with the background, and also the rate at which waits
     * measured in it are spent.
     */
    int scrollSpeed;
    /**
     * This is the base step. Paths use moveSpeed + 1, - 1, - 2 and - 3, so small values stall some
     * of them: frame 176's arc needs more than 3.
     */
    int moveSpeed;
    /**
     * This multiplies hold lengths, which are counted in calls. Paths hold still for timeScale *
     * 2, * 3, * 20 or * 25 calls.
     */
    int timeScale;
    /**
     * These hold scratch values written by the homing step in movePlane: the last offset from the
     * object to myPlane's centre.
     */
    int aimDeltaX;
    int aimDeltaY;
    /**
     * This is the return point used by frame 196. There is one per screen, shared by all objects.
     */
    int savedX;
    int savedY;
    int counter;
    /**
     * frame 196 aims at this, and frame 301 homes on it, so it must be non-null before either
     * moves.
     */
    Plane myPlane;
    boolean bossHitCheck;

    /**
     * Advances one object by a single call. Each path keeps its progress in the object: dirX/dirY
     * hold the step applied on this call, and count, delay and waitTimer hold the script phase.
     * Every duration below is therefore a number of calls, not of time.
     */
    public void movePlane(Plane bullet) {
        // typeId picks the family. 1 runs scripted paths chosen by frame and rank, 2 runs the
        // homing path, and 3 counts down. Any other typeId is left untouched.
        switch (bullet.typeId) {
            case 1:
                // speed > 0 marks an active object. Each path retires its object by setting speed
                // to 0, after which later calls skip it.
                if (bullet.speed > 0) {
                    // In this block, each rank is a fixed path. Ranks outside 1-12 do not move
                    // here but still reach the on-screen dispatch and finishPlane below.
                    if (bullet.frame == 151 || bullet.frame == 152 || bullet.frame == 154 || bullet.frame == 155 || bullet.frame == 156 || bullet.frame == 157) {
                        if (bullet.rank == 1) {
                            bullet.dirY = -moveSpeed;
                            bullet.y += bullet.dirY;
                            // In this block, facing follows the step direction: 0 down-right, 1
                            // down-left, 2 right, 3 left, 4 down, 5 up, 6 up-right, 7 up-left.
                            bullet.facing = 5;
                            // The object is dropped only once it is fully above the top, with y at
                            // or below -planeHeight.
                            if (bullet.y <= -bullet.planeHeight)
                                bullet.speed = 0;
                        } else if (bullet.rank == 2) {
                            bullet.dirY = moveSpeed;
                            bullet.y += bullet.dirY;
                            bullet.facing = 4;
                            if (bullet.y >= height)
                                bullet.speed = 0;
                        } else if (bullet.rank == 3) {
                            bullet.dirX = -(moveSpeed + 1);
                            bullet.dirY = moveSpeed + 1;
                            bullet.x += bullet.dirX;
                            bullet.y += bullet.dirY;
                            bullet.facing = 1;
                            // Rank 3 goes down-left and is dropped when it leaves the bottom or
                            // when x passes -angle.
                            if (bullet.y >= height || bullet.x <= -bullet.angle)
                                bullet.speed = 0;
                        } else if (bullet.rank == 4) {
                            bullet.dirX = moveSpeed + 1;
                            bullet.dirY = moveSpeed + 1;
                            bullet.x += bullet.dirX;
                            bullet.y += bullet.dirY;
                            bullet.facing = 0;
                            if (bullet.x >= width || bullet.y >= height)
                                bullet.speed = 0;
                        } else if (bullet.rank == 5) {
                            // A zero step vector marks an object that has not started. The setup
                            // leaves it nonzero as long as moveSpeed + 1 is not 0, which keeps
                            // this branch to the first call.
                            if (bullet.dirX == 0 && bullet.dirY == 0) {
                                // delay is the diagonal run before the turn. x = 100 and angle =
                                // 20 give 80, spent 4 per on-screen call at moveSpeed 3: 20 calls
                                // down-left.
                                bullet.delay = bullet.x - bullet.angle;
                                bullet.dirX = -(moveSpeed + 1);
                                bullet.dirY = moveSpeed + 1;
                            } else {
                                // delay shrinks only once y >= 0, so calls spent above the top do
                                // not count toward the run.
                                if (bullet.delay > 0) {
                                    if (bullet.y >= 0)
                                        bullet.delay -= moveSpeed + 1;
                                    bullet.facing = 1;
                                } else {
                                    // count caps at 3. From 0, the object goes straight down for
                                    // one call (count 1), then down-right from count 2 on. The
                                    // same "cap, then test" form is used throughout, so the last
                                    // phase persists without count growing.
                                    if (bullet.count <= 2)
                                        bullet.count++;
                                    if (bullet.count <= 1) {
                                        bullet.dirX = 0;
                                        bullet.dirY = moveSpeed + 1;
                                        bullet.facing = 4;
                                    } else {
                                        bullet.dirX = moveSpeed + 1;
                                        bullet.dirY = moveSpeed + 1;
                                        bullet.facing = 0;
                                    }
                                }
                            }
                            bullet.x += bullet.dirX;
                            bullet.y += bullet.dirY;
                            if (bullet.x >= width || bullet.y >= height)
                                bullet.speed = 0;
                        } else if (bullet.rank == 6) {
                            if (bullet.dirX == 0 && bullet.dirY == 0) {
                                // This mirrors rank 5, with the run measured from the right edge:
                                // width 176, x 40 and angle 20 give 176 - 40 - 40 = 96.
                                bullet.delay = width - bullet.x - bullet.angle * 2;
                                bullet.dirX = moveSpeed + 1;
                                bullet.dirY = moveSpeed + 1;
                            } else {
                                if (bullet.delay > 0) {
                                    if (bullet.y >= 0)
                                        bullet.delay -= moveSpeed + 1;
                                    bullet.facing = 0;
                                } else {
                                    if (bullet.count <= 2)
                                        bullet.count++;
                                    if (bullet.count <= 1) {
                                        bullet.dirX = 0;
                                        bullet.dirY = moveSpeed + 1;
                                        bullet.facing = 4;
                                    } else {
                                        bullet.dirX = -(moveSpeed + 1);
                                        bullet.dirY = moveSpeed + 1;
                                        bullet.facing = 1;
                                    }
                                }
                            }
                            bullet.x += bullet.dirX;
                            bullet.y += bullet.dirY;
                            if (bullet.x <= -bullet.angle || bullet.y >= height)
                                bullet.speed = 0;
                        } else if (bullet.rank == 7 || bullet.rank == 8) {
                            // moveSpeed must be nonzero. The setup sets dirY to moveSpeed, and a
                            // zero vector would send the next call back here and reset waitTimer.
                            if (bullet.dirX == 0 && bullet.dirY == 0) {
                                // The wait is spent by moveSpeed per on-screen call. With
                                // moveSpeed 3, the object goes straight down for 22 calls before
                                // the loop.
                                bullet.waitTimer = 66;
                                bullet.dirX = 0;
                                bullet.dirY = moveSpeed;
                            } else {
                                if (bullet.waitTimer > 0) {
                                    if (bullet.y >= 0)
                                        bullet.waitTimer -= moveSpeed;
                                    bullet.facing = 4;
                                } else {
                                    // count caps at 7, and each turn lasts two calls. Calls 1-2 go
                                    // diagonally down, 3-4 sideways and 5-6 diagonally up; from 7
                                    // the object goes straight up until it leaves the top.
                                    if (bullet.count <= 6)
                                        bullet.count++;
                                    if (bullet.count <= 2) {
                                        if (bullet.rank == 7) {
                                            bullet.dirX = -(moveSpeed + 1);
                                            bullet.dirY = moveSpeed + 1;
                                            bullet.facing = 1;
                                        } else if (bullet.rank == 8) {
                                            bullet.dirX = moveSpeed + 1;
                                            bullet.dirY = moveSpeed + 1;
                                            bullet.facing = 0;
                                        }
                                    } else if (bullet.count <= 4) {
                                        if (bullet.rank == 7) {
                                            bullet.dirX = -moveSpeed;
                                            bullet.dirY = 0;
                                            bullet.facing = 3;
                                        } else if (bullet.rank == 8) {
                                            bullet.dirX = moveSpeed;
                                            bullet.dirY = 0;
                                            bullet.facing = 2;
                                        }
                                    } else if (bullet.count <= 6) {
                                        if (bullet.rank == 7) {
                                            bullet.dirX = -(moveSpeed + 1);
                                            bullet.dirY = -(moveSpeed + 1);
                                            bullet.facing = 7;
                                        } else if (bullet.rank == 8) {
                                            bullet.dirX = moveSpeed + 1;
                                            bullet.dirY = -(moveSpeed + 1);
                                            bullet.facing = 6;
                                        }
                                    } else {
                                        bullet.dirX = 0;
                                        bullet.dirY = -moveSpeed;
                                        bullet.facing = 5;
                                    }
                                }
                            }
                            bullet.x += bullet.dirX;
                            bullet.y += bullet.dirY;
                            if (bullet.y <= -bullet.planeHeight)
                                bullet.speed = 0;
                        } else if (bullet.rank == 9 || bullet.rank == 10) {
                            if (bullet.dirX == 0 && bullet.dirY == 0) {
                                bullet.waitTimer = 66;
                                bullet.dirX = 0;
                                bullet.dirY = moveSpeed;
                            } else {
                                if (bullet.waitTimer > 0) {
                                    if (bullet.y >= 0)
                                        bullet.waitTimer -= moveSpeed;
                                    bullet.facing = 4;
                                } else {
                                    // count caps at 11. The first eight calls repeat the loop of
                                    // ranks 7 and 8. Calls 9-10 take the opposite upward diagonal,
                                    // and from 11 the object runs sideways toward the side
                                    // opposite its first turn.
                                    if (bullet.count <= 10)
                                        bullet.count++;
                                    if (bullet.count <= 2) {
                                        if (bullet.rank == 9) {
                                            bullet.dirX = -(moveSpeed + 1);
                                            bullet.dirY = moveSpeed + 1;
                                            bullet.facing = 1;
                                        } else if (bullet.rank == 10) {
                                            bullet.dirX = moveSpeed + 1;
                                            bullet.dirY = moveSpeed + 1;
                                            bullet.facing = 0;
                                        }
                                    } else if (bullet.count <= 4) {
                                        if (bullet.rank == 9) {
                                            bullet.dirX = -moveSpeed;
                                            bullet.dirY = 0;
                                            bullet.facing = 3;
                                        } else if (bullet.rank == 10) {
                                            bullet.dirX = moveSpeed;
                                            bullet.dirY = 0;
                                            bullet.facing = 2;
                                        }
                                    } else if (bullet.count <= 6) {
                                        if (bullet.rank == 9) {
                                            bullet.dirX = -(moveSpeed + 1);
                                            bullet.dirY = -(moveSpeed + 1);
                                            bullet.facing = 7;
                                        } else if (bullet.rank == 10) {
                                            bullet.dirX = moveSpeed + 1;
                                            bullet.dirY = -(moveSpeed + 1);
                                            bullet.facing = 6;
                                        }
                                    } else if (bullet.count <= 8) {
                                        bullet.dirX = 0;
                                        bullet.dirY = -moveSpeed;
                                        bullet.facing = 5;
                                    } else if (bullet.count <= 10) {
                                        if (bullet.rank == 9) {
                                            bullet.dirX = moveSpeed + 1;
                                            bullet.dirY = -(moveSpeed + 1);
                                            bullet.facing = 6;
                                        } else if (bullet.rank == 10) {
                                            bullet.dirX = -(moveSpeed + 1);
                                            bullet.dirY = -(moveSpeed + 1);
                                            bullet.facing = 7;
                                        }
                                    } else {
                                        if (bullet.rank == 9) {
                                            bullet.dirX = moveSpeed;
                                            bullet.dirY = 0;
                                            bullet.facing = 2;
                                        } else if (bullet.rank == 10) {
                                            bullet.dirX = -moveSpeed;
                                            bullet.dirY = 0;
                                            bullet.facing = 3;
                                        }
                                    }
                                }
                            }
                            bullet.x += bullet.dirX;
                            bullet.y += bullet.dirY;
                            // Only the side these ranks finally run toward is tested, so they are
                            // never dropped at the top or the bottom.
                            if (bullet.rank == 9 && bullet.x >= width || bullet.rank == 10 && bullet.x <= -bullet.angle)
                                bullet.speed = 0;
                        } else if (bullet.rank == 11 || bullet.rank == 12) {
                            if (bullet.dirX == 0 && bullet.dirY == 0) {
                                bullet.waitTimer = 66;
                                bullet.dirX = 0;
                                bullet.dirY = moveSpeed;
                            } else {
                                if (bullet.waitTimer > 0) {
                                    if (bullet.y >= 0)
                                        bullet.waitTimer -= moveSpeed;
                                    bullet.facing = 4;
                                } else {
                                    // There is no count here: after the wait, the diagonal stays
                                    // fixed until the object leaves.
                                    if (bullet.rank == 11) {
                                        bullet.dirX = -(moveSpeed + 1);
                                        bullet.dirY = moveSpeed + 1;
                                        bullet.facing = 1;
                                    } else if (bullet.rank == 12) {
                                        bullet.dirX = moveSpeed + 1;
                                        bullet.dirY = moveSpeed + 1;
                                        bullet.facing = 0;
                                    }
                                }
                            }
                            bullet.x += bullet.dirX;
                            bullet.y += bullet.dirY;
                            if (bullet.y >= height || bullet.rank == 11 && bullet.x <= -bullet.angle || bullet.rank == 12 && bullet.x >= width)
                                bullet.speed = 0;
                        }
                    }

                    // For these frames with ranks 1-6, the script runs as follows. The object
                    // drifts with the scroll, sidesteps, holds for timeScale * 3 calls, then
                    // leaves by rank.
                    if ((bullet.frame == 158 || bullet.frame == 159 || bullet.frame == 162 || bullet.frame == 163) && (bullet.rank == 1 || bullet.rank == 2 || bullet.rank == 3 || bullet.rank == 4 || bullet.rank == 5 || bullet.rank == 6)) {
                        // Both steps zero and y above a quarter of the screen height start the
                        // drift. The drift steps by scrollSpeed, so scrollSpeed must be nonzero.
                        // If it were 0, the start test would match again on the next call and
                        // reset waitTimer to 52 each time.
                        if (bullet.dirX == 0 && bullet.dirY == 0 && bullet.y < height / 4) {
                            bullet.waitTimer = 52;
                            bullet.dirX = 0;
                            bullet.dirY = scrollSpeed;
                        } else if (bullet.waitTimer > 0) {
                            // waitTimer is spent only once the top edge is reached, by the same
                            // scrollSpeed the object moves. The 52 is therefore about the distance
                            // it drifts down on screen.
                            if (bullet.y >= 0) {
                                bullet.dirX = 0;
                                bullet.dirY = scrollSpeed;
                                bullet.waitTimer -= scrollSpeed;
                            }
                        } else if (bullet.dirX == 0 && bullet.dirY == scrollSpeed) {
                            // This branch runs once. After the drift, the vector is still (0,
                            // scrollSpeed), and the setup below leaves dirX nonzero, so the test
                            // fails from the next call on. With moveSpeed 3, the 66 of delay lasts
                            // 17 calls of 4 sideways, 68 in all.
                            bullet.delay = 66;
                            if (bullet.rank == 1 || bullet.rank == 3 || bullet.rank == 5) {
                                bullet.dirX = -(moveSpeed + 1);
                                if (bullet.rank == 1)
                                    bullet.facing = 3;
                                else
                                    bullet.facing = 1;
                            } else if (bullet.rank == 2 || bullet.rank == 4 || bullet.rank == 6) {
                                bullet.dirX = moveSpeed + 1;
                                if (bullet.rank == 2)
                                    bullet.facing = 2;
                                else
                                    bullet.facing = 0;
                            }
                            bullet.dirY = 0;
                        } else if (bullet.delay > 0) {
                            bullet.delay -= moveSpeed + 1;
                        } else {
                            // count is capped at timeScale * 3 + 1. Starting from 0, the object
                            // stands still for timeScale * 3 calls (15 at timeScale 5) and leaves
                            // on the next call. Ranks 1 and 4 leave to the left, 2 and 3 to the
                            // right, and 5 and 6 downward.
                            if (bullet.count <= timeScale * 3)
                                bullet.count++;
                            if (bullet.count <= timeScale * 3) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                if (bullet.rank > 2)
                                    bullet.facing = 4;
                            } else {
                                if (bullet.rank == 1 || bullet.rank == 4) {
                                    bullet.dirX = -(moveSpeed + 1);
                                    bullet.dirY = 0;
                                    if (bullet.rank == 1)
                                        bullet.facing = 3;
                                    else
                                        bullet.facing = 1;
                                } else if (bullet.rank == 2 || bullet.rank == 3) {
                                    bullet.dirX = moveSpeed + 1;
                                    bullet.dirY = 0;
                                    if (bullet.rank == 2)
                                        bullet.facing = 2;
                                    else
                                        bullet.facing = 0;
                                } else if (bullet.rank == 5 || bullet.rank == 6) {
                                    bullet.dirX = 0;
                                    bullet.dirY = moveSpeed + 1;
                                    bullet.facing = 4;
                                }
                            }
                        }
                        bullet.x += bullet.dirX;
                        bullet.y += bullet.dirY;
                        // Edges are tested only after the hold. An object whose sidestep takes it
                        // partly past a side edge is not dropped while its script is still
                        // running.
                        if (bullet.count > timeScale * 3 && (bullet.x <= -bullet.angle || bullet.x >= width || bullet.y >= height))
                            bullet.speed = 0;
                    }

                    // count caps at 5. The first four calls use the dirX/dirY the object already
                    // holds, after which it drifts with scrollSpeed.
                    if (bullet.frame == 164) {
                        if (bullet.count <= 4)
                            bullet.count++;
                        if (bullet.count <= 4) {
                            bullet.x += bullet.dirX;
                            bullet.y += bullet.dirY;
                        } else
                            bullet.y += scrollSpeed;
                        // While bossHitCheck is true, every active frame-164 object is dropped on
                        // its next call.
                        if (bullet.y >= height || bossHitCheck)
                            bullet.speed = 0;
                    }

                    if (bullet.frame == 160 || bullet.frame == 161) {
                        // The step is a fixed 10, independent of moveSpeed.
                        bullet.dirY = 10;
                        bullet.y += bullet.dirY;
                        // facing alternates between 0 and 1 each call. A start of 2 becomes 0, and
                        // 3 or more is left as it is.
                        if (bullet.facing <= 1)
                            bullet.facing++;
                        if (bullet.facing == 2)
                            bullet.facing = 0;
                        if (bullet.y >= height)
                            bullet.speed = 0;
                    }

                    // This block runs for ranks 1 to 3 only: a wait, a left-right-left sway, a
                    // hold, then an exit path chosen by rank.
                    if (bullet.frame == 170 && (bullet.rank == 1 || bullet.rank == 2 || bullet.rank == 3)) {
                        // Requiring y < 0 keeps the later hold phase, which also leaves both steps
                        // zero, from re-entering this branch while the object is on screen.
                        if (bullet.dirX == 0 && bullet.dirY == 0 && bullet.y < 0) {
                            // moveSpeed must exceed 1. At 1 the step below is 0, the vector stays
                            // zero, and this setup repeats every call.
                            bullet.waitTimer = 30;
                            bullet.delay = 60;
                            bullet.dirX = 0;
                            bullet.dirY = moveSpeed - 1;
                        } else if (bullet.waitTimer > 0) {
                            if (bullet.y >= 0)
                                bullet.waitTimer -= moveSpeed - 1;
                        } else if (bullet.delay > 45) {
                            // The sway spends delay from 60 in steps of moveSpeed - 1. At
                            // moveSpeed 4 (step 3) it runs 5 calls left, 10 right and 5 left,
                            // covering 15, 30 and 15, and ends at the starting x.
                            bullet.dirX = -(moveSpeed - 1);
                            bullet.dirY = 0;
                            bullet.delay -= moveSpeed - 1;
                        } else if (bullet.delay > 15) {
                            bullet.dirX = moveSpeed - 1;
                            bullet.dirY = 0;
                            bullet.delay -= moveSpeed - 1;
                        } else if (bullet.delay > 0) {
                            bullet.dirX = -(moveSpeed - 1);
                            bullet.dirY = 0;
                            bullet.delay -= moveSpeed - 1;
                        } else {
                            // The object holds for timeScale * 20 calls. Then rank 1 falls
                            // straight down, and ranks 2 and 3 fall diagonally left and right.
                            if (bullet.count <= timeScale * 20)
                                bullet.count++;
                            if (bullet.count <= timeScale * 20) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                            } else {
                                if (bullet.rank == 1) {
                                    bullet.dirX = 0;
                                    bullet.dirY = moveSpeed - 1;
                                } else if (bullet.rank == 2) {
                                    bullet.dirX = -moveSpeed;
                                    bullet.dirY = moveSpeed;
                                } else if (bullet.rank == 3) {
                                    bullet.dirX = moveSpeed;
                                    bullet.dirY = moveSpeed;
                                }
                            }
                        }
                        bullet.x += bullet.dirX;
                        bullet.y += bullet.dirY;
                        if (bullet.x <= -bullet.angle || bullet.x >= width || bullet.y >= height)
                            bullet.speed = 0;
                    }

                    if (bullet.frame == 171 && (bullet.rank == 1 || bullet.rank == 2)) {
                        if (bullet.dirX == 0 && bullet.dirY == 0 && bullet.y < 0) {
                            // At moveSpeed 4 the step is 2, so the 20 of delay takes 10 on-screen
                            // calls of diagonal descent.
                            bullet.delay = 20;
                            if (bullet.rank == 1)
                                bullet.dirX = moveSpeed - 2;
                            else
                                bullet.dirX = -(moveSpeed - 2);
                            bullet.dirY = moveSpeed - 2;
                        } else if (bullet.delay > 0) {
                            if (bullet.y >= 0)
                                bullet.delay -= moveSpeed - 2;
                        } else {
                            // count caps at 231. Calls 1-10 slide sideways, 11-20 go down, 21-220
                            // hold still and 221-230 rise. From 231 the object leaves diagonally
                            // downward, away from the side it slid toward.
                            if (bullet.count <= 230)
                                bullet.count++;
                            if (bullet.count <= 10) {
                                if (bullet.rank == 1)
                                    bullet.dirX = moveSpeed - 2;
                                else
                                    bullet.dirX = -(moveSpeed - 2);
                                bullet.dirY = 0;
                            } else if (bullet.count <= 20) {
                                bullet.dirX = 0;
                                bullet.dirY = moveSpeed - 2;
                            } else if (bullet.count <= 220) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                            } else if (bullet.count <= 230) {
                                bullet.dirX = 0;
                                bullet.dirY = -(moveSpeed - 2);
                            } else {
                                if (bullet.rank == 1)
                                    bullet.dirX = -(moveSpeed - 1);
                                else
                                    bullet.dirX = moveSpeed - 1;
                                bullet.dirY = moveSpeed - 1;
                            }
                        }
                        bullet.x += bullet.dirX;
                        bullet.y += bullet.dirY;
                        // Side edges are tested only from count 130, well inside the hold. The
                        // diagonal entry from beyond a side edge is therefore not dropped; the
                        // bottom edge is always tested.
                        if (bullet.y >= height || bullet.count >= 130 && (bullet.x <= -bullet.angle || bullet.x >= width))
                            bullet.speed = 0;
                    }

                    if (bullet.frame == 172 && (bullet.rank == 1 || bullet.rank == 2)) {
                        if (bullet.dirX == 0 && bullet.dirY == 0 && bullet.y < 0) {
                            // After a wait of 104 in scrollSpeed steps, the object rises
                            // diagonally for 66 in moveSpeed steps, up-left for rank 1 and
                            // up-right for rank 2. It then holds and falls.
                            bullet.waitTimer = 104;
                            bullet.delay = 66;
                            bullet.dirX = 0;
                            bullet.dirY = scrollSpeed;
                        } else if (bullet.waitTimer > 0) {
                            if (bullet.y >= 0)
                                bullet.waitTimer -= scrollSpeed;
                        } else if (bullet.delay > 0) {
                            if (bullet.rank == 1)
                                bullet.dirX = -moveSpeed;
                            else if (bullet.rank == 2)
                                bullet.dirX = moveSpeed;
                            bullet.dirY = -moveSpeed;
                            bullet.delay -= moveSpeed;
                        } else {
                            if (bullet.count <= timeScale * 20)
                                bullet.count++;
                            if (bullet.count <= timeScale * 20) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = moveSpeed - 1;
                            }
                        }
                        bullet.x += bullet.dirX;
                        bullet.y += bullet.dirY;
                        if (bullet.y >= height)
                            bullet.speed = 0;
                    }

                    if (bullet.frame == 173) {
                        if (bullet.dirX == 0 && bullet.dirY == 0 && bullet.y < 0) {
                            // Ranks 3 and 4 wait 52 before the run; all other ranks start it at
                            // once.
                            if (bullet.rank != 3 && bullet.rank != 4)
                                bullet.waitTimer = 0;
                            else
                                bullet.waitTimer = 52;
                            // With width 176, delay is 88. At moveSpeed 3, ranks 1 and 2 run
                            // diagonally for 22 calls, and ranks 3 and 4 run sideways for 30.
                            bullet.delay = width / 2;
                            bullet.dirX = 0;
                            bullet.dirY = scrollSpeed;
                        } else if (bullet.waitTimer > 0) {
                            if (bullet.y >= 0)
                                bullet.waitTimer -= scrollSpeed;
                        } else if (bullet.delay > 0) {
                            if (bullet.rank == 1 || bullet.rank == 2) {
                                if (bullet.rank == 1)
                                    bullet.dirX = -(moveSpeed + 1);
                                else if (bullet.rank == 2)
                                    bullet.dirX = moveSpeed + 1;
                                bullet.dirY = moveSpeed + 1;
                                bullet.delay -= moveSpeed + 1;
                            } else if (bullet.rank == 3 || bullet.rank == 4) {
                                if (bullet.rank == 3)
                                    bullet.dirX = -moveSpeed;
                                else if (bullet.rank == 4)
                                    bullet.dirX = moveSpeed;
                                bullet.dirY = 0;
                                bullet.delay -= moveSpeed;
                            }
                        } else {
                            if (bullet.count <= timeScale * 20)
                                bullet.count++;
                            if (bullet.count <= timeScale * 20) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = moveSpeed;
                            }
                        }
                        bullet.x += bullet.dirX;
                        bullet.y += bullet.dirY;
                        if (bullet.y >= height)
                            bullet.speed = 0;
                    }

                    if (bullet.frame == 175) {
                        if (bullet.dirX == 0 && bullet.dirY == 0 && bullet.y < 0) {
                            bullet.waitTimer = 66;
                            bullet.delay = 66;
                            bullet.dirX = 0;
                            bullet.dirY = scrollSpeed;
                        } else if (bullet.waitTimer > 0) {
                            if (bullet.y >= 0)
                                bullet.waitTimer -= scrollSpeed;
                        } else if (bullet.delay > 0) {
                            if (bullet.rank == 1)
                                bullet.dirX = moveSpeed - 2;
                            else if (bullet.rank == 2)
                                bullet.dirX = -(moveSpeed - 2);
                            bullet.dirY = 0;
                            bullet.delay -= moveSpeed - 2;
                        } else {
                            // count caps one past the final threshold. With timeScale 2, the
                            // object holds through count 4, rises diagonally to 18, holds to 22,
                            // slides back to 30 and holds to 80, then climbs off the top.
                            if (bullet.count <= timeScale * 2 + 14 + timeScale * 2 + 8 + timeScale * 25)
                                bullet.count++;
                            if (bullet.count <= timeScale * 2) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                            } else if (bullet.count <= timeScale * 2 + 14) {
                                if (bullet.rank == 1) {
                                    bullet.dirX = moveSpeed - 1;
                                    bullet.dirY = -(moveSpeed - 1);
                                } else if (bullet.rank == 2) {
                                    bullet.dirX = -(moveSpeed - 1);
                                    bullet.dirY = -(moveSpeed - 1);
                                }
                            } else if (bullet.count <= timeScale * 2 + 14 + timeScale * 2) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                            } else if (bullet.count <= timeScale * 2 + 14 + timeScale * 2 + 8) {
                                if (bullet.rank == 1) {
                                    bullet.dirX = -(moveSpeed - 2);
                                    bullet.dirY = 0;
                                } else if (bullet.rank == 2) {
                                    bullet.dirX = moveSpeed - 2;
                                    bullet.dirY = 0;
                                }
                            } else if (bullet.count <= timeScale * 2 + 14 + timeScale * 2 + 8 + timeScale * 25) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = -(moveSpeed - 2);
                            }
                        }
                        bullet.x += bullet.dirX;
                        bullet.y += bullet.dirY;
                        // The rise phase also moves upward, so the object is dropped only after
                        // the last phase and once it is fully above the top.
                        if (bullet.y <= -bullet.planeHeight && bullet.count > timeScale * 2 + 14 + timeScale * 2 + 8 + timeScale * 25)
                            bullet.speed = 0;
                    }

                    if (bullet.frame == 176) {
                        if (bullet.dirX == 0 && bullet.dirY == 0 && bullet.y < 0) {
                            bullet.waitTimer = 30;
                            bullet.dirX = 0;
                            bullet.dirY = moveSpeed - 1;
                        } else if (bullet.waitTimer > 0) {
                            if (bullet.y >= 0)
                                bullet.waitTimer -= moveSpeed - 1;
                        } else {
                            if (bullet.count <= 300)
                                bullet.count++;
                            // count caps at 301. Calls 1-25 rise diagonally and 26-50 descend on
                            // the same slope, so y returns to where it started. x shifts by 50 *
                            // (moveSpeed - 3), rightward for rank 1 and leftward otherwise. With
                            // moveSpeed 3 the arc does not move at all.
                            if (bullet.count <= 25) {
                                if (bullet.rank == 1) {
                                    bullet.dirX = moveSpeed - 3;
                                    bullet.dirY = -(moveSpeed - 3);
                                } else {
                                    bullet.dirX = -(moveSpeed - 3);
                                    bullet.dirY = -(moveSpeed - 3);
                                }
                            } else if (bullet.count <= 50) {
                                if (bullet.rank == 1) {
                                    bullet.dirX = moveSpeed - 3;
                                    bullet.dirY = moveSpeed - 3;
                                } else {
                                    bullet.dirX = -(moveSpeed - 3);
                                    bullet.dirY = moveSpeed - 3;
                                }
                            } else if (bullet.count <= 300) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                            } else {
                                // The object leaves with a downward step of moveSpeed - 2 and
                                // keeps the sideways step of moveSpeed - 3.
                                bullet.dirY = moveSpeed - 2;
                                if (bullet.rank == 1) {
                                    bullet.dirX = moveSpeed - 3;
                                } else {
                                    bullet.dirX = -(moveSpeed - 3);
                                }
                            }
                        }
                        bullet.x += bullet.dirX;
                        bullet.y += bullet.dirY;
                        if (bullet.y >= height)
                            bullet.speed = 0;
                    }

                    if (bullet.frame == 177) {
                        if (bullet.dirX == 0 && bullet.dirY == 0 && bullet.y < 0) {
                            bullet.waitTimer = 20;
                            bullet.dirX = 0;
                            bullet.dirY = moveSpeed - 1;
                        } else if (bullet.waitTimer > 0) {
                            if (bullet.y >= 0)
                                bullet.waitTimer -= moveSpeed - 1;
                        } else {
                            // The object holds for timeScale * 25 calls, then falls at moveSpeed -
                            // 1.
                            if (bullet.count <= timeScale * 25)
                                bullet.count++;
                            if (bullet.count <= timeScale * 25) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = moveSpeed - 1;
                            }
                        }
                        bullet.x += bullet.dirX;
                        bullet.y += bullet.dirY;
                        if (bullet.y >= height)
                            bullet.speed = 0;
                    }

                    if (bullet.frame == 178) {
                        if (bullet.dirX == 0 && bullet.dirY == 0 && bullet.y < 0) {
                            // The wait scales with the screen: height 208 and planeHeight 30 give
                            // 138. It is spent by moveSpeed while the object descends by moveSpeed
                            // - 1, so at moveSpeed 4 it lasts 35 calls and the object stops about
                            // 105 below the top.
                            bullet.waitTimer = height - bullet.planeHeight * 2 - 10;
                            bullet.dirX = 0;
                            bullet.dirY = moveSpeed - 1;
                        } else if (bullet.waitTimer > 0) {
                            if (bullet.y >= 0)
                                bullet.waitTimer -= moveSpeed;
                        } else {
                            if (bullet.count <= timeScale * 2)
                                bullet.count++;
                            if (bullet.count <= timeScale * 2) {
                                bullet.dirY = 0;
                                bullet.dirX = 0;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = moveSpeed - 1;
                            }
                        }
                        bullet.x += bullet.dirX;
                        bullet.y += bullet.dirY;
                        // The object is kept until y reaches one and a half times height (312 for
                        // height 208), well past the bottom edge.
                        if (bullet.y >= height + height / 2)
                            bullet.speed = 0;
                    }

                    if (bullet.frame == 191 || bullet.frame == 192 || bullet.frame == 193 || bullet.frame == 194 || bullet.frame == 195 || bullet.frame == 196 || bullet.frame == 197) {
                        // A zero step vector, y < 0 and count <= 0 together mark an object that
                        // has not started its script. count goes back to 0 each time the loop
                        // wraps, and many phases leave both steps at zero. The y < 0 test is what
                        // keeps a wrapped object that is on screen from starting over here.
                        if (bullet.dirX == 0 && bullet.dirY == 0 && bullet.y < 0 && bullet.count <= 0) {
                            // The wait is spent only while y >= 0, and it shrinks by the same
                            // moveSpeed - 1 the object descends. It is therefore about the depth
                            // below the top edge at which the script begins. With moveSpeed 3,
                            // frame 196's 70 takes 35 calls of 2 down each.
                            if (bullet.frame == 194)
                                bullet.waitTimer = 20;
                            else if (bullet.frame == 195)
                                bullet.waitTimer = 40;
                            else if (bullet.frame == 196)
                                bullet.waitTimer = 70;
                            else if (bullet.frame == 197)
                                bullet.waitTimer = 40;
                            else
                                bullet.waitTimer = 10;
                            bullet.dirX = 0;
                            bullet.dirY = moveSpeed - 1;
                        } else if (bullet.waitTimer > 0) {
                            if (bullet.y >= 0)
                                bullet.waitTimer -= moveSpeed - 1;
                        } else if (bullet.frame == 191) {
                            // gravity is set only inside these count windows and is not reset
                            // between them. The ramp further down therefore continues under the
                            // last value until the next window changes it.
                            if (bullet.count <= 10)
                                bullet.gravity = 1;
                            else if (bullet.count >= 330 && bullet.count <= 340) {
                                bullet.gravity = 2;
                            }
                            if (bullet.count <= 20) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 50) {
                                bullet.dirX = -1;
                                bullet.dirY = 1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 60) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 80) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 90) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 110) {
                                bullet.dirX = 1;
                                bullet.dirY = 1;
                                bullet.pattern = 3;
                            } else if (bullet.count <= 120) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 150) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 4;
                            } else if (bullet.count <= 160) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 180) {
                                bullet.dirX = 1;
                                bullet.dirY = 0;
                                bullet.pattern = 5;
                            } else if (bullet.count <= 190) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 220) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 4;
                            } else if (bullet.count <= 230) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 250) {
                                bullet.dirX = 1;
                                bullet.dirY = -1;
                                bullet.pattern = 3;
                            } else if (bullet.count <= 260) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 280) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 290) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 320) {
                                bullet.dirX = -1;
                                bullet.dirY = -1;
                                bullet.pattern = 7;
                            } else if (bullet.count <= 330) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 6;
                            }
                            // patternStep is cleared only when count is the first value of one of
                            // these phases. A phase that starts on an unlisted count, such as 61
                            // or 91, carries patternStep over from the phase before it. The test
                            // runs before the increment, so it sees the same count the table used.
                            if (bullet.count == 21 || bullet.count == 51 || bullet.count == 81 || bullet.count == 111 || bullet.count == 151 || bullet.count == 181
                                    || bullet.count == 221 || bullet.count == 251 || bullet.count == 281 || bullet.count == 321 || bullet.count == 331)
                                bullet.patternStep = 0;
                            bullet.count++;
                            // The script repeats every 360 calls. The setup branch above does not
                            // rerun on the wrap while y >= 0.
                            if (bullet.count == 360)
                                bullet.count = 0;
                        } else if (bullet.frame == 192) {
                            // The "< 180" and ">= 180" bounds keep the mode-4 and mode-1 windows
                            // from overlapping at count 180.
                            if (bullet.count <= 10)
                                bullet.gravity = 1;
                            else if (bullet.count >= 45 && bullet.count <= 60) {
                                bullet.gravity = 2;
                            } else if (bullet.count >= 120 && bullet.count <= 135) {
                                bullet.gravity = 3;
                            } else if (bullet.count >= 165 && bullet.count < 180) {
                                bullet.gravity = 4;
                            } else if (bullet.count >= 180 && bullet.count <= 195) {
                                bullet.gravity = 1;
                            } else if (bullet.count >= 225 && bullet.count <= 240) {
                                bullet.gravity = 2;
                            } else if (bullet.count >= 300 && bullet.count <= 315) {
                                bullet.gravity = 3;
                            } else if (bullet.count >= 345 && bullet.count < 360) {
                                bullet.gravity = 4;
                            }
                            if (bullet.count <= 15) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 45) {
                                bullet.dirX = 0;
                                bullet.dirY = 1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 60) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 120) {
                                bullet.dirX = 1;
                                bullet.dirY = 0;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 135) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 165) {
                                bullet.dirX = 0;
                                bullet.dirY = 1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 195) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 225) {
                                bullet.dirX = -1;
                                bullet.dirY = 0;
                                bullet.pattern = 3;
                            } else if (bullet.count <= 240) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 300) {
                                bullet.dirX = 0;
                                bullet.dirY = -1;
                                bullet.pattern = 4;
                            } else if (bullet.count <= 315) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 345) {
                                bullet.dirX = -1;
                                bullet.dirY = 0;
                                bullet.pattern = 3;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            }
                            if (bullet.count == 16 || bullet.count == 46 || bullet.count == 61 || bullet.count == 121 || bullet.count == 136 || bullet.count == 166
                                    || bullet.count == 196 || bullet.count == 226 || bullet.count == 241 || bullet.count == 301 || bullet.count == 316
                                    || bullet.count == 346)
                                bullet.patternStep = 0;
                            bullet.count++;
                            if (bullet.count == 360)
                                bullet.count = 0;
                        } else if (bullet.frame == 193) {
                            // The mode-2 window ends at 235, one call before the wrap at 236, so
                            // gravity stays 2 through the start of the next loop.
                            if (bullet.count >= 125 && bullet.count <= 140) {
                                bullet.gravity = 1;
                            }
                            if (bullet.count >= 220 && bullet.count <= 235) {
                                bullet.gravity = 2;
                            }
                            if (bullet.count <= 10) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 20) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 35) {
                                bullet.dirX = -2;
                                bullet.dirY = 1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 50) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 65) {
                                bullet.dirX = 2;
                                bullet.dirY = 1;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 80) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 95) {
                                bullet.dirX = 2;
                                bullet.dirY = -1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 110) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 125) {
                                bullet.dirX = -2;
                                bullet.dirY = -1;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 140) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 160) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 3;
                            } else if (bullet.count <= 175) {
                                bullet.dirX = -1;
                                bullet.dirY = 0;
                                bullet.pattern = 4;
                            } else if (bullet.count <= 205) {
                                bullet.dirX = 1;
                                bullet.dirY = 0;
                                bullet.pattern = 4;
                            } else if (bullet.count <= 220) {
                                bullet.dirX = -1;
                                bullet.dirY = 0;
                                bullet.pattern = 4;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            }
                            if (bullet.count == 21 || bullet.count == 36 || bullet.count == 51 || bullet.count == 66 || bullet.count == 81 || bullet.count == 96
                                    || bullet.count == 111 || bullet.count == 126 || bullet.count == 141 || bullet.count == 161 || bullet.count == 176)
                                bullet.patternStep = 0;
                            bullet.count++;
                            if (bullet.count == 236)
                                bullet.count = 0;
                        } else if (bullet.frame == 194) {
                            // Frame 194 sets no gravity, so no ramp below applies to it.
                            if (bullet.count <= 10) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 30) {
                                bullet.dirX = 1;
                                bullet.dirY = -1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 45) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 65) {
                                bullet.dirX = 1;
                                bullet.dirY = 1;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 80) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 100) {
                                bullet.dirX = 1;
                                bullet.dirY = -1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 115) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 135) {
                                bullet.dirX = 1;
                                bullet.dirY = 1;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 150) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 230) {
                                bullet.dirX = -1;
                                bullet.dirY = 0;
                                bullet.pattern = 3;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            }
                            if (bullet.count == 11 || bullet.count == 31 || bullet.count == 46 || bullet.count == 66 || bullet.count == 81 || bullet.count == 101
                                    || bullet.count == 116 || bullet.count == 136 || bullet.count == 151 || bullet.count == 231)
                                bullet.patternStep = 0;
                            bullet.count++;
                            if (bullet.count == 240)
                                bullet.count = 0;
                        } else if (bullet.frame == 195) {
                            if (bullet.count <= 10) {
                                bullet.gravity = 1;
                            } else if (bullet.count >= 50 && bullet.count <= 60) {
                                bullet.gravity = 2;
                            } else if (bullet.count >= 100 && bullet.count <= 110) {
                                bullet.gravity = 3;
                            } else if (bullet.count >= 150 && bullet.count <= 160) {
                                bullet.gravity = 4;
                            } else if (bullet.count > 160 && bullet.count <= 170) {
                                bullet.gravity = 1;
                            } else if (bullet.count >= 200 && bullet.count <= 210) {
                                bullet.gravity = 2;
                            } else if (bullet.count >= 250 && bullet.count <= 260) {
                                bullet.gravity = 3;
                            } else if (bullet.count >= 300 && bullet.count <= 310) {
                                bullet.gravity = 4;
                            }
                            if (bullet.count <= 10) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 20) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 30) {
                                bullet.dirX = 0;
                                bullet.dirY = -1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 40) {
                                bullet.dirX = 0;
                                bullet.dirY = -1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 50) {
                                bullet.dirX = 0;
                                bullet.dirY = -1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 70) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 100) {
                                bullet.dirX = -1;
                                bullet.dirY = 0;
                                bullet.pattern = 3;
                            } else if (bullet.count <= 120) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 150) {
                                bullet.dirX = 1;
                                bullet.dirY = 1;
                                bullet.pattern = 4;
                            } else if (bullet.count <= 170) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 180) {
                                bullet.dirX = 0;
                                bullet.dirY = -1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 190) {
                                bullet.dirX = 0;
                                bullet.dirY = -1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 200) {
                                bullet.dirX = 0;
                                bullet.dirY = -1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 220) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 250) {
                                bullet.dirX = 1;
                                bullet.dirY = 0;
                                bullet.pattern = 3;
                            } else if (bullet.count <= 270) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 300) {
                                bullet.dirX = -1;
                                bullet.dirY = 1;
                                bullet.pattern = 4;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            }
                            if (bullet.count == 11 || bullet.count == 21 || bullet.count == 31 || bullet.count == 41 || bullet.count == 51 || bullet.count == 71
                                    || bullet.count == 101 || bullet.count == 121 || bullet.count == 151 || bullet.count == 171 || bullet.count == 181
                                    || bullet.count == 191 || bullet.count == 201 || bullet.count == 221 || bullet.count == 251 || bullet.count == 271
                                    || bullet.count == 301)
                                bullet.patternStep = 0;
                            bullet.count++;
                            if (bullet.count == 320)
                                bullet.count = 0;
                        } else if (bullet.frame == 196) {
                            // The lower bounds use ">", so each window is exactly 20 calls: the
                            // first runs from count 231 to 250. Modes 3 to 8 follow back to back
                            // from 561 to 680. gravity keeps its last value between windows.
                            if (bullet.count > 30 + 200 && bullet.count <= 30 + 220) {
                                bullet.gravity = 1;
                            } else if (bullet.count > 30 + 240 && bullet.count <= 30 + 260) {
                                bullet.gravity = 2;
                            } else if (bullet.count > 30 + 530 && bullet.count <= 30 + 550) {
                                bullet.gravity = 3;
                            } else if (bullet.count > 30 + 550 && bullet.count <= 30 + 570) {
                                bullet.gravity = 4;
                            } else if (bullet.count > 30 + 570 && bullet.count <= 30 + 590) {
                                bullet.gravity = 5;
                            } else if (bullet.count > 30 + 590 && bullet.count <= 30 + 610) {
                                bullet.gravity = 6;
                            } else if (bullet.count > 30 + 610 && bullet.count <= 30 + 630) {
                                bullet.gravity = 7;
                            } else if (bullet.count > 30 + 630 && bullet.count <= 30 + 650) {
                                bullet.gravity = 8;
                            }
                            // savedX and savedY are fields of the screen, not of the object, so
                            // only one frame-196 object can hold a return point at a time, and a
                            // second one would overwrite it. They are rewritten on every call from
                            // count 0 to 10 of each loop. Both steps are zero then, so the stored
                            // point is the spot where the object stands still.
                            if (bullet.count <= 10) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                                // 처음 위치를 기억
                                savedX = bullet.x;
                                savedY = bullet.y;
                            } else if (bullet.count <= 30) {
                                bullet.dirX = -1;
                                bullet.dirY = 1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 60) {
                                bullet.dirX = 0;
                                bullet.dirY = -1;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 110 && bullet.y >= -bullet.planeHeight) {
                                bullet.dirX = 0;
                                bullet.dirY = -2;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 125) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 3;
                            } else if (bullet.count <= 30 + 150) {
                                // The aim is taken once, on the first call of the phase (count
                                // 126). It runs from the object's centre x and top y toward
                                // myPlane's centre, and the later calls keep the resulting step.
                                // The 30 + 426 check repeats this for the second cycle.
                                if (bullet.count == 126)
                                    setVelocityFromAngle(bullet, 10, (myPlane.x + myPlane.angle / 2) - (bullet.x + bullet.angle / 2), (myPlane.y + myPlane.planeHeight / 2) - bullet.y, 0, 0);
                                // The horizontal step is zeroed at either side edge, so the dash
                                // cannot leave sideways. Once zeroed, it stays zero for the rest
                                // of the phase.
                                if (bullet.x <= 0 || bullet.x + bullet.angle >= width)
                                    bullet.dirX = 0;
                                if (bullet.y - bullet.planeHeight >= width)
                                    bullet.dirY = 0;
                                bullet.pattern = 4;
                            } else if (bullet.count <= 30 + 180) {
                                // The object climbs 6 per call for 30 calls while moving 2 per
                                // call toward the horizontal centre; sign picks the direction.
                                bullet.dirX = sign(width / 2 - bullet.x - bullet.angle / 2) * 2;
                                bullet.dirY = -6;
                                bullet.pattern = 5;
                            } else if (bullet.count <= 30 + 200) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 6;
                            } else if (bullet.count <= 30 + 220) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 30 + 240) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 7;
                            } else if (bullet.count <= 30 + 260) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 30 + 300) {
                                // 시작 위치로 복귀
                                if (bullet.x == savedX)
                                    bullet.dirX = 0;
                                else
                                    bullet.dirX = sign(savedX - bullet.x) * 1;
                                // Each return phase lasts 40 calls (count 291 to 330, then 681 to
                                // 720) and moves at most 1 per axis per call. The object only gets
                                // back to savedX/savedY if it is within 40 of it on both axes;
                                // otherwise it stops short and the next phase starts from where it
                                // is.
                                if (bullet.y == savedY)
                                    bullet.dirY = 0;
                                else
                                    bullet.dirY = sign(savedY - bullet.y) * 1;
                                bullet.pattern = 8;
                            } else if (bullet.count <= 30 + 310) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 30 + 330) {
                                bullet.dirX = 1;
                                bullet.dirY = 1;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 30 + 360) {
                                bullet.dirX = 0;
                                bullet.dirY = -1;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 30 + 410 && bullet.y >= -bullet.planeHeight) {
                                bullet.dirX = 0;
                                bullet.dirY = -2;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 30 + 425) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 3;
                            } else if (bullet.count <= 30 + 480) {
                                if (bullet.count == 30 + 426)
                                    setVelocityFromAngle(bullet, 10, (myPlane.x + myPlane.angle / 2) - (bullet.x + bullet.angle / 2), (myPlane.y + myPlane.planeHeight / 2) - bullet.y, 0, 0);
                                if (bullet.x <= 0 || bullet.x + bullet.angle >= width)
                                    bullet.dirX = 0;
                                if (bullet.y - bullet.planeHeight >= width)
                                    bullet.dirY = 0;
                                bullet.pattern = 4;
                            } else if (bullet.count <= 30 + 510) {
                                bullet.dirX = sign(width / 2 - bullet.x - bullet.angle / 2) * 2;
                                bullet.dirY = -6;
                                bullet.pattern = 5;
                            } else if (bullet.count <= 30 + 530) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 6;
                            } else if (bullet.count <= 30 + 550) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 9;
                            } else if (bullet.count <= 30 + 570) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 9;
                            } else if (bullet.count <= 30 + 590) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 9;
                            } else if (bullet.count <= 30 + 610) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 9;
                            } else if (bullet.count <= 30 + 630) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 9;
                            } else if (bullet.count <= 30 + 650) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 9;
                            } else if (bullet.count <= 30 + 690) {
                                // 시작 위치로 복귀
                                if (bullet.x == savedX)
                                    bullet.dirX = 0;
                                else
                                    bullet.dirX = sign(savedX - bullet.x) * 1;
                                if (bullet.y == savedY)
                                    bullet.dirY = 0;
                                else
                                    bullet.dirY = sign(savedY - bullet.y) * 1;
                                bullet.pattern = 8;
                            } else if (bullet.count <= 30 + 700) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            }
                            // Every listed value is the first count of a phase in the table above,
                            // and patternStep is cleared only on these counts. A phase whose first
                            // count is not listed keeps the patternStep left by the phase before
                            // it, so moving a phase boundary means moving its value here too. The
                            // test uses count before the increment below, the same value the table
                            // used on this call.
                            if (bullet.count == 11 || bullet.count == 31 || bullet.count == 61 || bullet.count == 111
                                    || bullet.count == 126
                                    || bullet.count == 30 + 151 || bullet.count == 30 + 181
                                    || bullet.count == 30 + 201
                                    || bullet.count == 30 + 221 || bullet.count == 30 + 241
                                    || bullet.count == 30 + 261 || bullet.count == 30 + 301
                                    || bullet.count == 30 + 311 || bullet.count == 30 + 331
                                    || bullet.count == 30 + 361
                                    || bullet.count == 30 + 411
                                    || bullet.count == 30 + 426
                                    || bullet.count == 30 + 481
                                    || bullet.count == 30 + 511
                                    || bullet.count == 30 + 531
                                    || bullet.count == 30 + 551
                                    || bullet.count == 30 + 571
                                    || bullet.count == 30 + 591
                                    || bullet.count == 30 + 611
                                    || bullet.count == 30 + 631
                                    || bullet.count == 30 + 651
                                    || bullet.count == 30 + 691
                                    || bullet.count == 30 + 701)
                                bullet.patternStep = 0;
                            bullet.count++;
                            // The script repeats every 730 calls.
                            if (bullet.count == 30 + 700)
                                bullet.count = 0;
                        } else if (bullet.frame == 197) {
                            // Phase table for frame 197; the script repeats every 351 calls.
                            if (bullet.count <= 30) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 45) {
                                bullet.dirX = -1;
                                bullet.dirY = -2;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 55) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 65) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 75) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 90) {
                                bullet.dirX = -1;
                                bullet.dirY = 2;
                                bullet.pattern = 3;
                            } else if (bullet.count <= 100) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 110) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 4;
                            } else if (bullet.count <= 120) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 150) {
                                bullet.dirX = 1;
                                bullet.dirY = 0;
                                bullet.pattern = 5;
                            } else if (bullet.count <= 160) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 180) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 6;
                            } else if (bullet.count <= 190) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 205) {
                                bullet.dirX = 1;
                                bullet.dirY = 2;
                                bullet.pattern = 1;
                            } else if (bullet.count <= 215) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 225) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 2;
                            } else if (bullet.count <= 235) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 250) {
                                bullet.dirX = 1;
                                bullet.dirY = -2;
                                bullet.pattern = 3;
                            } else if (bullet.count <= 260) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 270) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 4;
                            } else if (bullet.count <= 280) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 310) {
                                bullet.dirX = -1;
                                bullet.dirY = 0;
                                bullet.pattern = 5;
                            } else if (bullet.count <= 320) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            } else if (bullet.count <= 340) {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 6;
                            } else {
                                bullet.dirX = 0;
                                bullet.dirY = 0;
                                bullet.pattern = 0;
                            }
                            if (bullet.count == 31 || bullet.count == 46 || bullet.count == 56 || bullet.count == 66 || bullet.count == 76 || bullet.count == 91
                                    || bullet.count == 101 || bullet.count == 111 || bullet.count == 121 || bullet.count == 151 || bullet.count == 161
                                    || bullet.count == 181 || bullet.count == 191 || bullet.count == 206 || bullet.count == 216 || bullet.count == 226
                                    || bullet.count == 236 || bullet.count == 251 || bullet.count == 261 || bullet.count == 271 || bullet.count == 281
                                    || bullet.count == 311 || bullet.count == 321 || bullet.count == 341)
                                bullet.patternStep = 0;
                            if (bullet.count % 1 == 0 && bullet.gravity < 18 && bullet.count < 18) {
                                bullet.gravity++;
                            }
                            bullet.count++;
                            if (bullet.count == 351)
                                bullet.count = 0;
                        }
                        // These ramps are driven by gravity and are bounded by the tests below,
                        // not by the windows above. Because gravity is never cleared, a ramp keeps
                        // running on every call until it reaches its limit. For frame 191, sprite
                        // climbs from 0 to 3 under mode 1 and falls back to 0 under mode 2.
                        if (bullet.frame == 191) {
                            if (bullet.gravity == 1 && bullet.sprite <= 2) {
                                bullet.sprite++;
                            } else if (bullet.gravity == 2 && bullet.sprite > 0) {
                                bullet.sprite--;
                            }
                        } else if (bullet.frame == 192) {
                            // The chain is else-if, so only one value moves per call. Under mode 1
                            // timer climbs to 11, and under mode 2 sprite climbs to 13. Modes 3
                            // and 4 bring them back down to 0.
                            if (bullet.gravity == 1 && bullet.timer <= 10) {
                                bullet.timer++;
                            } else if (bullet.gravity == 2 && bullet.sprite <= 12) {
                                bullet.sprite++;
                            } else if (bullet.gravity == 3 && bullet.sprite > 0) {
                                bullet.sprite--;
                            } else if (bullet.gravity == 4 && bullet.timer > 0) {
                                bullet.timer--;
                            }
                        } else if (bullet.frame == 193) {
                            // timer runs between 0 and 5. Mode 2 is set just before the loop wraps
                            // at 236, so it stays in force across the wrap until count 125 of the
                            // next loop.
                            if (bullet.gravity == 1 && bullet.timer <= 4) {
                                bullet.timer++;
                            } else if (bullet.gravity == 2 && bullet.timer > 0) {
                                bullet.timer--;
                            }
                        } else if (bullet.frame == 195) {
                            if (bullet.gravity == 1 && bullet.timer <= 10) {
                                bullet.timer++;
                            } else if (bullet.gravity == 2 && bullet.sprite <= 12) {
                                bullet.sprite++;
                            } else if (bullet.gravity == 3 && bullet.timer > 0) {
                                bullet.timer--;
                            } else if (bullet.gravity == 4 && bullet.sprite > 0) {
                                bullet.sprite--;
                            }
                        } else if (bullet.frame == 196) {
                            // Frame 196 ramps move in steps of 2, and each gravity window lasts 20
                            // calls, so one window moves a value by at most 40. This matches the
                            // 40 and 80 limits tested here. The values must stay even: an odd
                            // start such as sprite 1 under mode 2 steps past 0 to -1.
                            if (bullet.gravity == 1) {
                                if (bullet.timer <= 40) {
                                    bullet.timer += 2;
                                }
                                if (bullet.sprite <= 28) {
                                    bullet.sprite += 2;
                                }
                            } else if (bullet.gravity == 2) {
                                if (bullet.timer > 0) {
                                    bullet.timer -= 2;
                                }
                                if (bullet.sprite > 0) {
                                    bullet.sprite -= 2;
                                }
                            } else if (bullet.gravity == 3) {
                                if (bullet.timer <= 40) {
                                    bullet.timer += 2;
                                }
                                if (bullet.sprite <= 40) {
                                    bullet.sprite += 2;
                                }
                                if (bullet.flags <= 14) {
                                    bullet.flags += 2;
                                }
                            } else if (bullet.gravity == 4) {
                                if (bullet.timer > 0) {
                                    bullet.timer -= 2;
                                }
                                if (bullet.sprite <= 80) {
                                    bullet.sprite += 2;
                                }
                                if (bullet.layer <= 40) {
                                    bullet.layer += 2;
                                }
                                if (bullet.kills <= 40) {
                                    bullet.kills += 2;
                                }
                            } else if (bullet.gravity == 5) {
                                // Under mode 5 timer goes negative, reaching -40 over a full
                                // window, and layer falls back toward 0 while kills climbs toward
                                // 80. Mode 6 then brings timer back up to 0 and sends layer
                                // negative.
                                if (bullet.timer >= -40)
                                    bullet.timer -= 2;
                                if (bullet.sprite > 40)
                                    bullet.sprite -= 2;
                                if (bullet.layer > 0)
                                    bullet.layer -= 2;
                                if (bullet.kills <= 80)
                                    bullet.kills += 2;
                            } else if (bullet.gravity == 6) {
                                if (bullet.timer < 0)
                                    bullet.timer += 2;
                                if (bullet.sprite > 0)
                                    bullet.sprite -= 2;
                                if (bullet.layer >= -40)
                                    bullet.layer -= 2;
                                if (bullet.kills > 40)
                                    bullet.kills -= 2;
                            } else if (bullet.gravity == 7) {
                                if (bullet.layer < 0)
                                    bullet.layer += 2;
                                if (bullet.kills > 0)
                                    bullet.kills -= 2;
                            } else if (bullet.gravity == 8 && bullet.flags > 0) {
                                bullet.flags -= 2;
                            }
                        }

                        bullet.x += bullet.dirX;
                        bullet.y += bullet.dirY;
                    }

                    // 화면 안에 완전히 들어와 있을 때만 처리
                    if (bullet.x >= 0 && bullet.x + bullet.angle <= width && bullet.y >= 0 && bullet.y + bullet.planeHeight <= height) {
                        // Only objects lying fully inside the screen get these calls. Frame 196
                        // goes to updateBoss, frames 191-195 and 197 go to spawnAttacks, and every
                        // other frame goes to updateBullet. An object partly past any edge still
                        // moves but gets none of them.
                        if (bullet.frame != 191 && bullet.frame != 192 && bullet.frame != 193 && bullet.frame != 194 && bullet.frame != 195 && bullet.frame != 197) {
                            if (bullet.frame == 196) {
                                updateBoss(bullet);
                            } else {
                                updateBullet(bullet);
                            }
                        } else {
                            spawnAttacks(bullet);
                        }
                    }
                    // finishPlane runs on every active call, including off-screen calls and the
                    // call that has just set speed to 0.
                    finishPlane(bullet);
                }
                break;
            case 2:
                if (bullet.speed > 0) {
                    // Only frame 301 moves under type 2, but every active type-2 object still
                    // reaches finishPlane.
                    if (bullet.frame == 301) {
                        if (bullet.count <= 20)
                            bullet.count++;
                        // count caps at 21. The aim is recomputed only on the first 20 calls;
                        // after that, the object keeps its last step and flies straight.
                        if (bullet.count <= 20) {
                            // The target is myPlane's centre, which >> 1 halves for non-negative
                            // sizes. The offset is measured from the object's x and y.
                            aimDeltaX = myPlane.x + (myPlane.angle >> 1) - bullet.x;
                            aimDeltaY = myPlane.y + (myPlane.planeHeight >> 1) - bullet.y;
                            setVelocityFromAngle(bullet, 7, aimDeltaX, aimDeltaY, 0, 1);
                            steerPlane(bullet, aimDeltaX, aimDeltaY);
                        }
                        // Type 2 moves by stepX/stepY rather than by dirX/dirY.
                        bullet.y += bullet.stepY;
                        bullet.x += bullet.stepX;
                        // The object is dropped on leaving any edge, using the same -angle and
                        // -planeHeight margins as type 1.
                        if (bullet.x <= -bullet.angle || bullet.x >= width || bullet.y <= -bullet.planeHeight || bullet.y >= height)
                            bullet.speed = 0;
                    }
                    finishPlane(bullet);
                }
                break;
            case 3:
                if (bullet.speed > 0) {
                    // facing climbs to 3 and stays there. speed is the number of calls left: speed
                    // 5 runs this branch 5 times, and then the object is inactive. Type 3 neither
                    // moves nor reaches finishPlane.
                    if (bullet.facing < 3)
                        bullet.facing++;
                    bullet.speed--;
                }
                break;
            default:
                break;
        }
    }
}
