package com.zenritia.MetalStorm3.game;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;

/**
 * Per-tick movement, firing and bouncing for the player's shots, the player's drones and the
 * enemies. A plane whose speed is 0 or less counts as inactive everywhere in this class, and
 * nothing here moves it.
 */
public class GameScreen extends Canvas {
    Plane myPlane, targetPlane;
    Vector<Plane> enemies;
    Vector<Plane> enemyMissiles;
    Vector<Plane> bulletPlanes; //player bullets, missiles and drones

    protected boolean gameOver;
    protected boolean isWin;
    protected boolean isBusy;
    boolean collisionEnabled;
    boolean isBossActive;

    int level;

    int width;
    int height; //the canvas width & height

    int counter;
    boolean finalPhaseDone;
    int bonusCounter;
    int chainLevelA;
    int chainLevelC;
    int chainLevelD;
    int bounceCycles;
    int bulletSpeed;
    int aimDx;
    int aimDy;

    /**
     * Advances one player shot by typeId: 1 missiles (frames 315 and 316 only), 2 bullets, 3
     * drones. Other typeIds are left untouched.
     */
    public void updateMissiles(Plane m) {
        int enemyX = 0;
        int enemyY = 0;
        int e = 0;

        switch (m.typeId) {
            case 1: {
                if (m.frame == 315 || m.frame == 316) {
                    //homing missile: aims at the first live target on screen
                    if (m.frame == 315) {
                        // A dead missile has its per-tick step zeroed, so it cannot drift even if
                        // reactivated.
                        if (m.speed <= 0) {
                            m.fireRate = 0;
                            m.cooldown = 0;
                        } else {
                            for (; e < enemyMissiles.size(); e++) {
                                Plane _enemy = enemyMissiles.elementAt(e);
                                // Skip targets that are inactive or whose right edge (x + angle)
                                // is outside 0..width. Frame 200 targets are always skipped.
                                if (_enemy.speed <= 0 || _enemy.x + _enemy.angle <= 0 || _enemy.x + _enemy.angle >= width || _enemy.frame == 200) {
                                    continue;
                                }
                                // The aim point is the target's centre, with angle used as its
                                // width. For example, x=40, angle=20, y=10, height=16 gives (50,
                                // 18).
                                enemyX = _enemy.x + _enemy.angle / 2;
                                enemyY = _enemy.y + _enemy.height / 2;
                                // The index e is shared with the enemies loop below. Skipping one
                                // index here moves where that search starts. For example, a slow
                                // missile found at index 1 makes the enemies search begin at index
                                // 2, so enemies 0 and 1 are never aimed at.
                                if (_enemy.speed <= 2 && enemyMissiles.size() > 2) e++;
                                break;
                            }

                            //the search goes on from the index reached above
                            for (; e < enemies.size(); e++) {
                                Plane _enemy = enemies.elementAt(e);
                                if (_enemy.speed <= 0 || _enemy.x + _enemy.angle <= 0 || _enemy.x + _enemy.angle >= width || _enemy.frame == 126 || _enemy.frame == 127 || _enemy.frame == 128|| _enemy.frame == 506) {
                                    continue;
                                }
                                enemyX = _enemy.x + _enemy.angle / 2;
                                enemyY = _enemy.y + _enemy.height / 2;
                                if (_enemy.speed <= 2) {
                                    int next = e + 1;
                                }
                                break;
                            }

                            // This is a field, not a local, so it is overwritten on every homing
                            // update.
                            bulletSpeed = 14; //global bulletSpeed
                            // (0, 0) stands for "no target". A target whose centre lies exactly at
                            // the origin is treated as if there were none.
                            if (enemyX != 0 || enemyY != 0) {
                                // Steering continues every tick while a target exists and
                                // shotTimer is below 3. Each tick without a target adds one. Once
                                // shotTimer reaches 3 it only grows, so the missile never steers
                                // again and flies on with its last step.
                                if (m.shotTimer < 3) {
                                    aimDy = enemyY - (m.y );
                                    aimDx = enemyX - (m.x);
                                    setVelocityFromAngle(m, bulletSpeed, aimDx, aimDy, 0, 1);
                                    steerPlane(m, aimDx, aimDy);
                                } else {
                                    m.shotTimer++;
                                }
                            } else {
                                m.shotTimer++;
                            }
                        }
                    }

                    // Frame 316 missiles never steer and keep the step they were created with.
                    // fireRate and cooldown are the per-tick x and y steps.
                    if (m.speed > 0) {
                        m.x += m.fireRate; // move
                        m.y += m.cooldown;
                        // The missile is retired only once fully past the left or top edge, but as
                        // soon as its x or y reaches width or height.
                        if (m.x <= -(m.angle) || m.x >= width || m.y <= -(m.height) || m.y >= height) {
                            m.speed = 0;
                        }

                        checkBulletHits(m);
                    }
                }
                break;
            }

            case 2: {
                //bullets
                if (m.speed > 0) {
                    if(m.frame == 312) {
                        m.animFrame++;
                        // Frame 312 cycles animFrame 0..3, one step per tick.
                        if(m.animFrame == 4) m.animFrame = 0;
                    }
                    m.x += m.fireRate; // move
                    m.y += m.cooldown;
                    if (m.x <= -(m.angle) || m.x >= width || m.y <= -(m.height) || m.y >= height) {
                        m.speed = 0;
                    }

                    checkBulletHits(m);
                }
                break;
            }

            case 3: {
                //drones
                //600 = right & 601 = left
                if(m.speed > 0) {

                    if(m.frame == 600 || m.frame == 601) {
                        m.animFrame++;
                        if(m.animFrame >= 2) m.animFrame = 0;
                    }

                    m.count++;
                    // Drone phases by count: ticks 1–12 fly outwards and up 2 px per tick; 13–22
                    // descend only while y <= 2 * height; 23–62 hover; after that, 600 moves left,
                    // 601 moves right, and y changes by cooldown.
                    if(m.count <= 24/2) {
                        if(m.frame == 600) m.x += 2; else m.x -= 2;
                        m.y -= 2;
                    }
                    else if(m.count <= 44/2) {
                        m.x += 0;
                        if(m.y <= m.height*2)m.y += 2; else m.y += 0;
                    }
                    else if(m.count <= 124/2) {
                        m.x += 0;
                        m.y += 0;
                    }
                    else {
                        if(m.frame == 600) m.x -= 2; else m.x += 2;
                        m.y += m.cooldown;
                    }

                    //remove the drone when it leaves the screen or the player is dead
                    if(m.x <= -m.angle || myPlane.speed <= 0) {
                        m.speed = 0;
                        isBossActive = false;
                    }
                    //microbeshot
                    if(m.energy % 3 == 0 && m.count > 24/2) {
                        // Both drone frames spawn the same shot.
                        if(m.frame == 600) bulletPlanes.addElement(new Plane (2, 320,  m.x + 3, (m.y + 5),  0, -25,  1, 6, 5, 20, 0));
                        if(m.frame == 601) bulletPlanes.addElement(new Plane (2, 320,  m.x + 3, (m.y + 5),  0, -25,  1, 6, 5, 20, 0));
                    }
                    m.energy++;
                    if(m.energy == 100) m.energy = 0;
                }
                break;
            }
        }
    }

    /**
     * typeId 1 moves in a straight line by its own step; typeId 2 follows updateBouncePath. Both
     * are retired when they leave the screen.
     */
    public void updateEnemyPlanes(Plane m) {
        switch (m.typeId) {
            case 1:
            {
                if(m.speed > 0 ) {

                    m.x += m.fireRate; // move
                    m.y += m.cooldown;

                    if((m.frame >= 404 && m.frame <= 405)) {
                        m.animFrame++;
                        if(m.animFrame >= 4) m.animFrame = 0;
                    }

                    //delete enemy plane when off_screen
                    if (m.x <= -(m.angle) || m.x >= width || m.y <= -(m.height) || m.y >= height) {
                        m.speed = 0;
                    }

                    clampToScreen(m);
                }
                break;
            }

            case 2:
            {
                //enemy drones
                if(m.speed > 0) {
                    if(m.frame == 500) {
                        m.shotTimer++;
                        // shotTimer is reset when it hits 80, so the modulo only matches at 80.
                        // animFrame advances once every 80 ticks, cycling 0..3 here and 0..1 for
                        // frame 502.
                        if(m.shotTimer % 80 == 0) {
                            m.animFrame++;
                            m.animFrame = m.animFrame % 4;
                            m.shotTimer = 0;
                        }
                    }
                    if(m.frame == 502) {
                        m.shotTimer++;
                        if(m.shotTimer % 80 == 0) {
                            m.animFrame++;
                            m.animFrame = m.animFrame % 2;
                            m.shotTimer = 0;
                        }
                    }
                    if(m.frame == 505) {
                        m.animFrame++;
                        if(m.animFrame >= 2) m.animFrame = 0;
                    }

                    //enemy drones bouncing path...
                    updateBouncePath(m);

                    //delete enemy plane when off_screen
                    if (m.x <= -(m.angle) || m.x >= width || m.y <= -(m.height) || m.y >= height) {
                        m.speed = 0;
                    }

                    clampToScreen(m);
                }
                break;
            }
        }
    }

    /**
     * rank is the diagonal direction, at 3 px per axis per tick: 0 down-right, 1 up-right, 2
     * up-left, 3 down-left. The right and bottom turns happen 12 px before the edge (speed * 4);
     * the left and top turns happen below 3.
     */
    public void updateBouncePath(Plane m) {
        int speed = 3 ;

        //while the counter runs the plane bounces off the screen edges,
        //afterwards it keeps its direction and leaves the screen
        if(m.count <= bounceCycles * 64) m.count++;
        // When both edges are hit at once, the x test runs first and decides the new direction.
        if(m.rank == 0) {
            if(m.x > width - (m.angle) - speed * 4) {
                if(m.count <= bounceCycles * 64) m.rank = 3;
                else  m.rank = 0;

            } else if(m.y > height - (m.height) - speed * 4) {
                if(m.count <= bounceCycles * 64) m.rank = 1;
                else  m.rank = 0;
            }

        }

        else if(m.rank == 1) {
            if(m.x > width - (m.angle) - speed * 4) {
                if(m.count <= bounceCycles * 64) m.rank = 2;
                else m.rank = 1;

            } else if(m.y < speed) {
                // Unlike the other branches, this one uses <, so at count exactly bounceCycles *
                // 64 a top-edge hit in rank 1 does not turn.
                if(m.count < bounceCycles * 64) m.rank = 0;
                else m.rank = 1;
            }
        }

        else if(m.rank == 2) {
            if(m.x < speed) {
                if(m.count <= bounceCycles * 64) m.rank = 1;
                else m.rank = 2;

            } else if(m.y < speed) {
                if(m.count <= bounceCycles * 64) m.rank = 3;
                else m.rank = 2;
            }
        }

        else {
            if(m.x < speed) {
                if(m.count <= bounceCycles * 64) m.rank = 0;
                else  m.rank = 3;

            } else if(m.y > height - (m.height) - speed * 4) {
                if(m.count <= bounceCycles * 64) m.rank = 2;
                else m.rank = 3;
            }
        }

        //path mechanism...
        if(m.rank == 0) {
            m.x += speed;
            m.y += speed;

        }
        else if(m.rank == 1) {
            m.x += speed;
            m.y -= speed;
        }

        else if(m.rank == 2) {
            m.x -= speed;
            m.y -= speed;
        }
        else {
            m.x -= speed;
            m.y += speed;
        }
    }

    /**
     * Every call while shield is 1, 2, 7 or 8 adds another pair of drones (600 left of the player,
     * 601 right) and sets isBossActive.
     */
    public void runPlanes() {
        if((myPlane.shield == 1) || (myPlane.shield == 2) || (myPlane.shield == 7) || (myPlane.shield == 8)) {
            bulletPlanes.addElement(new Plane (3, 600, (myPlane.x -12), (myPlane.y + 13),  0, -4,  1, 0, 10, 11, 0));
            bulletPlanes.addElement(new Plane (3, 601, (myPlane.x + myPlane.angle + 2 ), (myPlane.y + 13),  0, -4,  1, 0, 10, 11, 0));
            isBossActive = true;
        }

        if((myPlane.shield == 4) || (myPlane.shield == 5) || (myPlane.shield == 10) || (myPlane.shield == 11)) {
            // Each call while shield is 4, 5, 10 or 11 replaces targetPlane with a new instance
            // placed relative to the player.
            targetPlane = new Plane (myPlane.x -8, (myPlane.y - 12),  50, 37,  25,  0, 0, 0,  0, 0);
        }

    }

    /**
     * Chooses the weapon into myPlane.shield and fires it. The order of priority is chainLevelD,
     * then chainLevelC, then chainLevelA, then bonusCounter. For example, D=1 with C=3 gives 1.
     * Levels above 3 act as 3. If some counter is nonzero but none matches (for example, a
     * negative value), shield keeps its previous value.
     */
    public void updatePlayerShots(int shot) {
        //pick the weapon from the collected power-up levels
        if (chainLevelD == 0 && chainLevelA == 0 && bonusCounter == 0 && chainLevelC == 0) {
            myPlane.shield = 0;
        }
        else {
            if (chainLevelD == 1) {
                myPlane.shield = 1;
            }
            else {
                if (chainLevelD >= 2) {
                    myPlane.shield = 2;
                }
                else {
                    if (chainLevelC == 1) {
                        myPlane.shield = 3;
                    }
                    else {
                        if (chainLevelC == 2) {
                            myPlane.shield = 4;
                        }
                        else {
                            if (chainLevelC >= 3) {
                                myPlane.shield = 5;
                            }
                            else {
                                if (chainLevelA == 1) {
                                    myPlane.shield = 6;
                                }
                                else {
                                    if (chainLevelA == 2) {
                                        myPlane.shield = 7;
                                    }
                                    else {
                                        if (chainLevelA >= 3) {
                                            myPlane.shield = 8;
                                        }
                                        else {
                                            if (bonusCounter == 1) {
                                                myPlane.shield = 9;
                                            }
                                            else {
                                                if (bonusCounter == 2) {
                                                    myPlane.shield = 10;
                                                }
                                                else {
                                                    if (bonusCounter >= 3) {
                                                        myPlane.shield = 11;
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
        final int m = myPlane.shield;
        if (myPlane != null && myPlane.speed > 0) {
            if (!gameOver && !finalPhaseDone && !isBusy && !isWin) {                               //allow shooting
                // No shots are fired above level 7 or while collisionEnabled is set.
                if (level <= 7 && !collisionEnabled) { //allow shooting
                    switch (m) {
                        case 0: {
                            // shotTimer wraps at 100. With % 3, ticks 99 and 0 both fire, so one
                            // volley comes a tick early. With % 8, ticks 96 and 0 are only 4 ticks
                            // apart. % 2, % 4 and % 5 divide 100 and stay even.
                            if (myPlane.shotTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 7, 0, -15, 1, 2, 5, 5, 0));
                            }
                            myPlane.shotTimer++;
                            if (myPlane.shotTimer == 100) {
                                myPlane.shotTimer = 0;
                            }
                            break;
                        }
                        case 1: {
                            if (myPlane.shotTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 7, 2, -15, 1, 2, 5, 5, 0));
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 7, -2, -15, 1, 2, 5, 5, 0));
                            }
                            // Side missiles are held back while drones are out, because
                            // isBossActive is set by runPlanes and cleared only when a drone
                            // retires.
                            if ((myPlane.shotTimer % 6 == 0) && !isBossActive) {
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x - 14, myPlane.y + 15, 0, -20,  1,   3, 14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x + myPlane.angle, myPlane.y + 15, 0, -20,  1, 3, 14, 14, 3, 0));
                            }
                            myPlane.shotTimer++;
                            if (myPlane.shotTimer == 100) {
                                myPlane.shotTimer = 0;
                            }
                            break;
                        }
                        case 2: {
                            if (myPlane.shotTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 7, 3, -15, 1, 2, 5, 5, 0));
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 7,-3, -15, 1, 2, 5, 5, 0));
                                bulletPlanes.addElement(new Plane(2, 311, myPlane.x + 7, myPlane.y + 4, 0, -15, 1, 2, 5, 5, 0));
                            }
                            if ((myPlane.shotTimer % 4 == 0) && !isBossActive) {
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x - 14, myPlane.y + 15, 0, -20,  1,   3, 14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x + myPlane.angle, myPlane.y + 15, 0, -20,  1, 3, 14, 14, 3, 0));
                            }
                            myPlane.shotTimer++;
                            if (myPlane.shotTimer == 100) {
                                myPlane.shotTimer = 0;
                            }
                            break;
                        }
                        case 3: {
                            if(myPlane.shotTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 312, myPlane.x+6, myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                            }
                            myPlane.shotTimer++;
                            if (myPlane.shotTimer == 100) myPlane.shotTimer = 0;
                            break;
                        }
                        case 4: {
                            if(myPlane.shotTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 312, myPlane.x+2, myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                                bulletPlanes.addElement(new Plane(2, 312, myPlane.x+10, myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                            }
                            //missiles from both sides
                            if((myPlane.shotTimer % 8 == 0) && !isBossActive) {
                                // Frame 315 missiles are the homing kind. They start diverging
                                // from both sides and are steered in updateMissiles.
                                bulletPlanes.addElement(new Plane (1, 315,  (myPlane.x - 16), (myPlane.y + 12),  -5, -10,  1,   2,   14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane (1, 315,   (myPlane.x + myPlane.angle), (myPlane.y + 12),  5, -10,  1,   2,   14, 14, 3, 0));
                            }
                            myPlane.shotTimer++;
                            if (myPlane.shotTimer == 100) myPlane.shotTimer = 0;
                            break;
                        }
                        case 5: {
                            if(myPlane.shotTimer % 3 == 0) {
                                bulletPlanes.addElement(new Plane(2, 312, myPlane.x - 2, myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                                bulletPlanes.addElement(new Plane(2, 312, (myPlane.x + 6), myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                                bulletPlanes.addElement(new Plane(2, 312, (myPlane.x + 14), myPlane.y + 6, 0, -17, 1, 3, 8, 8, 0));
                            }
                            //missiles from both sides
                            if((myPlane.shotTimer % 6 == 0) && !isBossActive) {
                                bulletPlanes.addElement(new Plane (1, 315,  (myPlane.x - 16), (myPlane.y + 12),  -5, -10,  1,   2,   14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane (1, 315,   (myPlane.x + myPlane.angle), (myPlane.y + 12),  5, -10,  1,   2,   14, 14, 3, 0));
                            }
                            myPlane.shotTimer++;
                            if (myPlane.shotTimer == 100) myPlane.shotTimer = 0;
                            break;
                        }
                        case 6: {
                            if (myPlane.shotTimer % 4 == 0) {
                                bulletPlanes.addElement(new Plane(2, 313, myPlane.x + 5, myPlane.y + 4, 0, -15, 1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane(2, 313, myPlane.x + 10, myPlane.y + 4, 0, -15, 1, 2, 5, 11, 0));
                            }
                            myPlane.shotTimer++;
                            if(myPlane.shotTimer == 100) myPlane.shotTimer = 0;
                            break;
                        }
                        case 7: {
                            if(myPlane.shotTimer % 4 == 0) {
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 2, (myPlane.y + 4),  0, -15,  1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 7, (myPlane.y),  0, -15,  1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 12, (myPlane.y + 4),  0, -15,  1, 2, 5, 11, 0));
                            }
                            if((myPlane.shotTimer % 4 == 0) && !isBossActive) {
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x - 14, myPlane.y + 15, 0, -20, 1, 3, 14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x + myPlane.angle, myPlane.y + 15, 0, -20, 1, 3, 14, 14, 3, 0));
                            }
                            myPlane.shotTimer++;
                            if(myPlane.shotTimer == 100) myPlane.shotTimer = 0;
                            break;
                        }
                        case 8: {
                            if(myPlane.shotTimer % 4 == 0) {
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x - 1, (myPlane.y + 4),  0, -15,  1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 4, (myPlane.y),  0, -15,  1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 9, (myPlane.y),  0, -15,  1, 2, 5, 11, 0));
                                bulletPlanes.addElement(new Plane (2, 313, myPlane.x + 14, (myPlane.y + 4),  0, -15,  1, 2, 5, 11, 0));
                            }
                            if((myPlane.shotTimer % 2 == 0) && !isBossActive) {
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x - 14, myPlane.y + 15, 0, -20,  1,   3, 14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane(1, 316, myPlane.x + myPlane.angle, myPlane.y + 15, 0, -20,  1, 3, 14, 14, 3, 0));
                            }
                            myPlane.shotTimer++;
                            if(myPlane.shotTimer == 100) myPlane.shotTimer = 0;
                            break;
                        }
                        //beam
                        case 9: {
                            // The beam is six segments stacked 13 px apart, reaching 65 px above
                            // the first. Every segment after the first is taller than the one
                            // before (13, 13, 26, 39, 52, 65).
                            if(myPlane.shotTimer % 5 == 0) {
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12),  0, -25,  1, 1, 5, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12 - 13),  0, -25,  1, 1, 5, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12 - 26),  0, -25,  1, 1, 5, 26, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12 - 39),  0, -25,  1, 1, 5, 39, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12 - 52),  0, -25,  1, 1, 5, 52, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 8, (myPlane.y + 12 - 65),  0, -25,  1, 1, 5, 65, 0));

                            }
                            myPlane.shotTimer++;
                            if(myPlane.shotTimer == 100) myPlane.shotTimer = 0;
                            break;
                        }
                        case 10: {
                            if(myPlane.shotTimer % 5 == 0) {
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12),  0, -25,  1, 2, 10, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12 - 13),  0, -25,  1, 2, 10, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12 - 26),  0, -25,  1, 2, 10, 26, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12 - 39),  0, -25,  1, 2, 10, 39, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12 - 52),  0, -25,  1, 2, 10, 52, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 5, (myPlane.y + 12 - 65),  0, -25,  1, 2, 10, 65, 0));
                            }
                            if((myPlane.shotTimer % 10 == 0) && !isBossActive) {
                                bulletPlanes.addElement(new Plane (1, 315,  (myPlane.x - 16), (myPlane.y + 12),  -5, -10,  1,   2,   14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane (1, 315,   (myPlane.x + myPlane.angle), (myPlane.y + 12),  5, -10,  1,   2,   14, 14, 3, 0));
                            }
                            myPlane.shotTimer++;
                            if(myPlane.shotTimer == 100) myPlane.shotTimer = 0;
                            break;
                        }
                        case 11: {
                            if(myPlane.shotTimer % 5 == 0) {
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12),  0, -25,  1, 3, 15, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12 - 13),  0, -25,  1, 3, 15, 13, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12 - 26),  0, -25,  1, 3, 15, 26, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12 - 39),  0, -25,  1, 3, 15, 39, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12 - 52),  0, -25,  1, 3, 15, 52, 0));
                                bulletPlanes.addElement(new Plane (2, 314, myPlane.x + 4, (myPlane.y + 12 - 65),  0, -25,  1, 3, 15, 65, 0));
                            }
                            if((myPlane.shotTimer % 8 == 0) && !isBossActive) {
                                bulletPlanes.addElement(new Plane (1, 315,  (myPlane.x - 16), (myPlane.y + 10),  -5, -12,  1,   2,   14, 14, 5, 0));
                                bulletPlanes.addElement(new Plane (1, 315,   (myPlane.x + myPlane.angle), (myPlane.y + 12),  5, -10,  1,   2,   14, 14, 3, 0));
                            }
                            myPlane.shotTimer++;
                            if(myPlane.shotTimer == 100) myPlane.shotTimer = 0;
                            break;
                        }
                    }
                }
            }
        }
    }
}
