package com.zenritia.MetalStorm3.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the player, wingman, bosses and explosions. Methods set the clip per sprite and never
 * restore it, so anything drawn afterwards must set its own clip.
 */
public class GameScreen extends Canvas {
    Image playerImage;
    Image shieldImage;
    Image smallBulletImage;
    Image flameImage;
    Image cursorImage;
    Image backImage;
    int spawnCounter;
    Plane myPlane;
    Plane bossPlane;
    int bonusCounter;
    int chainLevelD;
    int chainLevelC;
    int chainLevelA;
    boolean isBossActive;
    int shieldTimer;
    boolean invulnerable;
    int step;
    Image[] img_Explode;
    Image[] img_Boss1;
    Image[] img_Boss2;
    Image[] img_Boss3;
    Image[] img_Boss4;
    Image[] img_Boss5;
    Image[] img_Boss6;
    Image[] img_Boss7;

    // Sprites are strips of frames: the clip selects one frame, and even/odd steps alternate animation frames.
    public void drawPlayer(Graphics g) {
        // Nothing is drawn unless speed is positive.
        if (myPlane.speed > 0) {
            // While invulnerable the plane is drawn only on even steps, so it blinks.
            if (invulnerable) {
                if (step % 2 == 0) {
                    g.setClip(myPlane.x, myPlane.y, 20, 21);
                    // Anchor 20 is TOP|LEFT. Shifting by facing*20 brings the facing's frame of a
                    // 20-pixel-wide strip into the clip.
                    g.drawImage(playerImage, myPlane.x - myPlane.facing * 20, myPlane.y, 20);
                }
            } else {
                g.setClip(myPlane.x, myPlane.y, 20, 21);
                g.drawImage(playerImage, myPlane.x - myPlane.facing * 20, myPlane.y, 20);
            }
            if (shieldTimer > 0) {
                if (step % 2 == 0) {
                    g.setClip(myPlane.x, myPlane.y - 1, 20, 23);
                    g.drawImage(shieldImage, myPlane.x - myPlane.facing * 20, myPlane.y - 1, 20);
                } else {
                    g.setClip(myPlane.x, myPlane.y - 1, 20, 23);
                    // Shield frames are stacked 23 pixels apart vertically, and odd steps show the
                    // second one.
                    g.drawImage(shieldImage, myPlane.x - myPlane.facing * 20, myPlane.y - 1 - 23, 20);
                }
            }
            if (step % 2 == 0) {
                g.setClip(myPlane.x + 8, myPlane.y + myPlane.pivotY, 5, 8);
                g.drawImage(flameImage, myPlane.x + 8, myPlane.y + myPlane.pivotY, 20);
            } else {
                g.setClip(myPlane.x + 8, myPlane.y + myPlane.pivotY, 5, 8);
                // Flame frames are 5 pixels wide side by side, and odd steps show the second.
                g.drawImage(flameImage, myPlane.x + 8 - 5, myPlane.y + myPlane.pivotY, 20);
            }
            // Side pods show once any chain or bonus level reaches its threshold, and never while
            // a boss is active.
            if ((chainLevelA >= 2 || bonusCounter >= 2 || chainLevelC >= 2 || chainLevelD >= 1) && !isBossActive) {
                if (step % 2 == 0) {
                    g.setClip(myPlane.x - 12, myPlane.y + 13, 10, 11);
                    g.drawImage(smallBulletImage, myPlane.x - 12, myPlane.y + 13, 20);
                    g.setClip(myPlane.x + myPlane.angle + 2, myPlane.y + 13, 10, 11);
                    g.drawImage(smallBulletImage, myPlane.x + myPlane.angle + 2, myPlane.y + 13, 20);
                } else {
                    g.setClip(myPlane.x - 12, myPlane.y + 13, 10, 11);
                    g.drawImage(smallBulletImage, myPlane.x - 12 - 10, myPlane.y + 13, 20);
                    g.setClip(myPlane.x + myPlane.angle + 2, myPlane.y + 13, 10, 11);
                    g.drawImage(smallBulletImage, myPlane.x + myPlane.angle + 2 - 10, myPlane.y + 13, 20);
                }
            }
        }
    }

    public void drawWingman(Graphics g) {
        // Skipped when there is no plane or its speed is not positive. The body frame is picked by
        // facing from a 15-pixel-wide strip.
        if (bossPlane != null && bossPlane.speed > 0) {
            g.setClip(bossPlane.x, bossPlane.y, 15, 13);
            g.drawImage(backImage, bossPlane.x - bossPlane.facing * 15, bossPlane.y, 20);
            if (step % 2 == 0) {
                g.setClip(bossPlane.x + 4, bossPlane.y + bossPlane.pivotY - 7, 5, 8);
                g.drawImage(flameImage, bossPlane.x + 4, bossPlane.y + bossPlane.pivotY - 7, 20);
            } else {
                g.setClip(bossPlane.x + 4, bossPlane.y + bossPlane.pivotY - 7, 5, 8);
                g.drawImage(flameImage, bossPlane.x + 4 - 5, bossPlane.y + bossPlane.pivotY - 7, 20);
            }
        }
    }

    public void drawBoss1(Graphics g, Plane b) {
        // Drawn before the hull so the hull covers the overlap. b.sprite shifts it down.
        g.drawImage(img_Boss1[1], b.x - 3, b.y + 14 + b.sprite, 20);
        g.drawImage(img_Boss1[0], b.x, b.y, 20);
    }

    public void drawBoss2(Graphics g, Plane b) {
        g.drawImage(img_Boss2[0], b.x, b.y, 20);
        // The two side pieces spread apart by b.timer pixels each. The right one clips to the
        // second 12-pixel frame of the same image.
        g.setClip(b.x + 21 - b.timer, b.y + 11, 12, 19);
        g.drawImage(img_Boss2[1], b.x + 21 - b.timer, b.y + 11, 20);
        g.setClip(b.x + 21 + 11 + b.timer, b.y + 11, 12, 19);
        g.drawImage(img_Boss2[1], b.x + 21 + 11 + b.timer - 12, b.y + 11, 20);
        g.setClip(b.x + 24, b.y + 21 + b.sprite, 17, 13);
        g.drawImage(img_Boss2[2], b.x + 24, b.y + 21 + b.sprite, 20);
        // Extra parts appear only in states 1-4. States 2 and 4 add three more.
        if (b.state == 1 || b.state == 2 || b.state == 3 || b.state == 4) {
            g.setClip(b.x + 26, b.y + 12, 4, 7);
            g.drawImage(img_Boss2[4], b.x + 26, b.y + 12, 20);
            g.setClip(b.x + 23, b.y + 16, 4, 7);
            g.drawImage(img_Boss2[4], b.x + 23, b.y + 16, 20);
            g.setClip(b.x + 23, b.y + 21, 4, 7);
            g.drawImage(img_Boss2[4], b.x + 23, b.y + 21, 20);
            g.setClip(b.x + 35, b.y + 12, 4, 7);
            g.drawImage(img_Boss2[4], b.x + 35, b.y + 12, 20);
            g.setClip(b.x + 38, b.y + 16, 4, 7);
            g.drawImage(img_Boss2[4], b.x + 38, b.y + 16, 20);
            g.setClip(b.x + 38, b.y + 21, 4, 7);
            g.drawImage(img_Boss2[4], b.x + 38, b.y + 21, 20);
            if (b.state == 2 || b.state == 4) {
                g.setClip(b.x + 28, b.y + 23, 4, 7);
                g.drawImage(img_Boss2[4], b.x + 28, b.y + 23, 20);
                g.setClip(b.x + 33, b.y + 23, 4, 7);
                g.drawImage(img_Boss2[4], b.x + 33, b.y + 23, 20);
                g.setClip(b.x + 30, b.y + 27, 5, 9);
                g.drawImage(img_Boss2[3], b.x + 30, b.y + 27, 20);
            }
        }
    }

    public void drawBoss3(Graphics g, Plane b) {
        // Turret columns sit 5 pixels further out in states 3 and 4 than in states 1 and 2. Other
        // states keep 0 and draw no turrets.
        byte tempTimer0 = 0;
        if (b.state == 1 || b.state == 2) {
            tempTimer0 = 0;
        } else if (b.state == 3 || b.state == 4) {
            tempTimer0 = 5;
        }
        g.drawImage(img_Boss3[1], b.x + 15, b.y, 20);
        // Side panels open by b.timer. The right panel clips to the second 22-pixel frame.
        g.setClip(b.x - b.timer, b.y, 22, 73);
        g.drawImage(img_Boss3[0], b.x - b.timer, b.y, 20);
        g.setClip(b.x + 22 + b.timer, b.y, 22, 73);
        g.drawImage(img_Boss3[0], b.x + 22 + b.timer - 22, b.y, 20);
        if (b.state == 1 || b.state == 2 || b.state == 3 || b.state == 4) {
            g.setClip(b.x + 12 - tempTimer0, b.y + 2, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 12 - tempTimer0, b.y + 2, 20);
            g.setClip(b.x + 12 - tempTimer0, b.y + 2 + 8, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 12 - tempTimer0, b.y + 2 + 8, 20);
            g.setClip(b.x + 12 - tempTimer0, b.y + 2 + 16, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 12 - tempTimer0, b.y + 2 + 16, 20);
            g.setClip(b.x + 12 - tempTimer0, b.y + 2 + 24, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 12 - tempTimer0, b.y + 2 + 24, 20);
            g.setClip(b.x + 12 - tempTimer0, b.y + 2 + 32, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 12 - tempTimer0, b.y + 2 + 32, 20);
            g.setClip(b.x + 12 - tempTimer0, b.y + 2 + 40, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 12 - tempTimer0, b.y + 2 + 40, 20);
            // The right column shows the second 6-pixel frame of the turret image.
            g.setClip(b.x + 26 + tempTimer0, b.y + 2, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 26 + tempTimer0 - 6, b.y + 2, 20);
            g.setClip(b.x + 26 + tempTimer0, b.y + 2 + 8, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 26 + tempTimer0 - 6, b.y + 2 + 8, 20);
            g.setClip(b.x + 26 + tempTimer0, b.y + 2 + 16, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 26 + tempTimer0 - 6, b.y + 2 + 16, 20);
            g.setClip(b.x + 26 + tempTimer0, b.y + 2 + 24, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 26 + tempTimer0 - 6, b.y + 2 + 24, 20);
            g.setClip(b.x + 26 + tempTimer0, b.y + 2 + 32, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 26 + tempTimer0 - 6, b.y + 2 + 32, 20);
            g.setClip(b.x + 26 + tempTimer0, b.y + 2 + 40, 6, 6);
            g.drawImage(img_Boss3[2], b.x + 26 + tempTimer0 - 6, b.y + 2 + 40, 20);
        }
    }

    public void drawBoss4(Graphics g, Plane b) {
        g.drawImage(img_Boss4[0], b.x, b.y, 20);
        if (b.state == 1 || b.state == 2 || b.state == 3 || b.state == 4) {
            g.drawImage(img_Boss4[1], b.x + 17, b.y + 14, 20);
            g.drawImage(img_Boss4[2], b.x + 13, b.y + 22, 20);
            g.drawImage(img_Boss4[3], b.x + 20, b.y + 24, 20);
            g.drawImage(img_Boss4[1], b.x + 41, b.y + 14, 20);
            g.drawImage(img_Boss4[2], b.x + 47, b.y + 22, 20);
            g.drawImage(img_Boss4[3], b.x + 41, b.y + 24, 20);
        }
    }

    public void drawBoss5(Graphics g, Plane b) {
        // The two engines alternate between images 2 and 3 on every step and spread apart by
        // b.timer.
        if (step % 2 == 0) {
            g.setClip(b.x + 7 - b.timer, b.y + 12, 12, 12);
            g.drawImage(img_Boss5[2], b.x + 7 - b.timer, b.y + 12, 20);
            g.setClip(b.x + 7 + 7 + b.timer, b.y + 12, 12, 12);
            g.drawImage(img_Boss5[2], b.x + 7 + 7 + b.timer - 12, b.y + 12, 20);
        } else {
            g.setClip(b.x + 7 - b.timer, b.y + 12, 12, 12);
            g.drawImage(img_Boss5[3], b.x + 7 - b.timer, b.y + 12, 20);
            g.setClip(b.x + 7 + 7 + b.timer, b.y + 12, 12, 12);
            g.drawImage(img_Boss5[3], b.x + 7 + 7 + b.timer - 12, b.y + 12, 20);
        }
        g.setClip(b.x, b.y, 33, 60);
        g.drawImage(img_Boss5[0], b.x, b.y, 20);
        g.setClip(b.x + 10, b.y + 42, 13, 14);
        // The window stays fixed at 13x14 while b.sprite moves the image up, so the part slides
        // under the clip edge.
        g.drawImage(img_Boss5[1], b.x + 10, b.y + 42 - b.sprite, 20);
        // Only state 4 shows the four extra 6x6 parts. The right pair uses the second frame.
        if (b.state == 4) {
            g.setClip(b.x + 7, b.y + 22, 6, 6);
            g.drawImage(img_Boss5[4], b.x + 7, b.y + 22, 20);
            g.setClip(b.x + 7, b.y + 22 + 6, 6, 6);
            g.drawImage(img_Boss5[4], b.x + 7, b.y + 22 + 6, 20);
            g.setClip(b.x + 7 + 13, b.y + 22, 6, 6);
            g.drawImage(img_Boss5[4], b.x + 7 + 13 - 6, b.y + 22, 20);
            g.setClip(b.x + 7 + 13, b.y + 22 + 6, 6, 6);
            g.drawImage(img_Boss5[4], b.x + 7 + 13 - 6, b.y + 22 + 6, 20);
        }
    }

    public void drawBoss6(Graphics g, Plane b) {
        g.drawImage(img_Boss6[0], b.x, b.y, 20);
        // Up to gravity 2 the stacked parts spread by timer and bob by sprite. Above that they
        // take offsets from timer, layer, flags and kills instead.
        if (b.gravity <= 2) {
            g.drawImage(img_Boss6[1], b.x + 10 + b.timer, b.y - 14, 20);
            g.drawImage(img_Boss6[1], b.x + 10 - b.timer, b.y - 14 - 14, 20);
            g.drawImage(img_Boss6[2], b.x + 16, b.y - 14 - 14 - 14 + b.sprite, 20);
            g.drawImage(img_Boss6[3], b.x + 12, b.y - 14 - 14 - 14 - 10 + b.sprite, 20);
        } else {
            g.drawImage(img_Boss6[1], b.x + 10 - b.timer, b.y - 14 + b.sprite, 20);
            g.drawImage(img_Boss6[1], b.x + 10 - b.layer, b.y - 14 - 14 + b.flags + b.kills, 20);
            g.drawImage(img_Boss6[2], b.x + 16, b.y - 14 - 14 - 14, 20);
            g.drawImage(img_Boss6[3], b.x + 12, b.y - 14 - 14 - 14 - 10, 20);
        }
    }

    public void drawBoss7(Graphics g, Plane b) {
        // Per-part jitter offsets, picked from the phase counter in some states.
        byte tempTimer0 = 0;
        byte tempTimer1 = 0;
        byte tempTimer2 = 0;
        byte tempTimer3 = 0;
        byte tempTimer4 = 0;
        byte tempTimer5 = 0;
        // gravity acts as a stage counter here. Each range below adds or removes parts, and past
        // 18 nothing is drawn at all.
        if (b.gravity > 10 && b.gravity <= 18) {
            // In these states each part gets a 2-pixel shift on phases divisible by its own
            // divisor, so the parts shake out of step with each other.
            if (b.state == 1 || b.state == 3 || b.state == 5 || b.state == 6) {
                if (b.phase % 1 == 0) {
                    tempTimer0 = 2;
                } else {
                    tempTimer0 = 0;
                }
                if (b.phase % 3 == 0) {
                    tempTimer1 = 2;
                } else {
                    tempTimer1 = 0;
                }
                if (b.phase % 5 == 0) {
                    tempTimer2 = 2;
                } else {
                    tempTimer2 = 0;
                }
                if (b.phase % 2 == 0) {
                    tempTimer3 = 2;
                } else {
                    tempTimer3 = 0;
                }
                if (b.phase % 4 == 0) {
                    tempTimer4 = 2;
                } else {
                    tempTimer4 = 0;
                }
                if (b.phase % 6 == 0) {
                    tempTimer5 = 2;
                } else {
                    tempTimer5 = 0;
                }
            }
            // Left-hand parts move with -gravity, while the right-hand ones, placed from b.angle,
            // move with +gravity in the opposite direction.
            g.drawImage(img_Boss7[8], b.x - b.gravity + 10 + tempTimer2, b.y + 18 - b.gravity + tempTimer2, 20);
            g.drawImage(img_Boss7[8], b.x - b.gravity + 9 + tempTimer1, b.y + 18 + 10 - b.gravity + tempTimer1, 20);
            g.drawImage(img_Boss7[8], b.x - b.gravity + 8 + tempTimer0, b.y + 18 + 20 - b.gravity + tempTimer0, 20);
            g.drawImage(img_Boss7[7], b.x + b.angle - 11 + b.gravity - 10 - tempTimer5, b.y + 18 - b.gravity + tempTimer5, 20);
            g.drawImage(img_Boss7[7], b.x + b.angle - 11 + b.gravity - 9 - tempTimer4, b.y + 18 + 10 - b.gravity + tempTimer4, 20);
            g.drawImage(img_Boss7[7], b.x + b.angle - 11 + b.gravity - 8 - tempTimer3, b.y + 18 + 20 - b.gravity + tempTimer3, 20);
        }
        if (b.gravity > 12 && b.gravity <= 18) {
            g.drawImage(img_Boss7[4], b.x - b.gravity + 13, b.y + b.pivotY - 13 + b.gravity - 13, 20);
            g.drawImage(img_Boss7[3], b.x + b.angle - 6 + b.gravity - 13, b.y + b.pivotY - 13 + b.gravity - 13, 20);
            if (b.gravity > 15 && b.gravity <= 18) {
                // State 4 switches both side parts to image 6 and shifts the left one a further 4
                // pixels left.
                if (b.state == 4) {
                    g.drawImage(img_Boss7[6], b.x - 7 - 4 - b.gravity + 16, b.y + b.pivotY - 8 + b.gravity - 16, 20);
                    g.drawImage(img_Boss7[6], b.x + b.angle - 4 + b.gravity - 16, b.y + b.pivotY - 8 + b.gravity - 16, 20);
                } else {
                    g.drawImage(img_Boss7[5], b.x - 7 - b.gravity + 16, b.y + b.pivotY - 8 + b.gravity - 16, 20);
                    g.drawImage(img_Boss7[5], b.x + b.angle + b.gravity - 16, b.y + b.pivotY - 8 + b.gravity - 16, 20);
                }
            }
        }
        if (b.gravity >= 7) {
            if (b.gravity <= 15) {
                g.drawImage(img_Boss7[5], b.x - 7, b.y + b.pivotY - 8, 20);
                g.drawImage(img_Boss7[5], b.x + b.angle, b.y + b.pivotY - 8, 20);
            }
            g.drawImage(img_Boss7[2], b.x - 3, b.y + b.pivotY - 6 - 27, 20);
            g.drawImage(img_Boss7[1], b.x + b.angle - 2, b.y + b.pivotY - 6 - 27, 20);
        }
        if (b.gravity <= 6) {
            g.drawImage(img_Boss7[5], b.x - b.gravity, b.y + b.pivotY + b.gravity - 15, 20);
            g.drawImage(img_Boss7[5], b.x + b.angle + b.gravity - 7, b.y + b.pivotY + b.gravity - 15, 20);
            // At gravity 5 and 6 the top parts step 1 pixel per stage toward the positions used
            // from gravity 7 up. At 4 and below they are not drawn.
            if (b.gravity == 6) {
                g.drawImage(img_Boss7[2], b.x - 2, b.y + b.pivotY - 6 - 27, 20);
                g.drawImage(img_Boss7[1], b.x + b.angle - 3, b.y + b.pivotY - 6 - 27, 20);
            }
            if (b.gravity == 5) {
                g.drawImage(img_Boss7[2], b.x - 1, b.y + b.pivotY - 6 - 27, 20);
                g.drawImage(img_Boss7[1], b.x + b.angle - 4, b.y + b.pivotY - 6 - 27, 20);
            }
        }
        // The body is drawn last so it covers every part drawn before it.
        if (b.gravity <= 18) {
            g.drawImage(img_Boss7[0], b.x, b.y, 20);
        }
    }

    /**
     * Picks an explosion strip by frame width and shows a 0-based frame within it. Case 0 halves
     * size, so sizes 0-1 show frame 0 and 2-3 show frame 1.
     */
    public void drawExplode(Graphics g, int index, int x, int y, int size) {
        switch (index) {
            case 0:
                size /= 2;
                g.setClip(x, y, 15, 15);
                g.drawImage(img_Explode[3], x - size * 15, y, 20);
                break;
            case 1:
                // Sizes 0 and 1 map straight to frames. Above that, size/2+1 slows the sequence: 2
                // and 3 give frame 2, and 4 gives frame 3.
                if (size > 1) {
                    size = size / 2 + 1;
                }
                g.setClip(x, y, 29, 29);
                g.drawImage(img_Explode[0], x - size * 29, y, 20);
                break;
            case 2:
                // Sizes 0-1 reuse the 29-pixel strip as a lead-in. From size 2 the 42x44 strip
                // starts again at frame 0, so size 2 gives frame 0 and 3 gives frame 1.
                if (size > 1) {
                    size -= 2;
                    g.setClip(x, y, 42, 44);
                    g.drawImage(img_Explode[1], x - size * 42, y, 20);
                } else {
                    g.setClip(x, y, 29, 29);
                    g.drawImage(img_Explode[0], x - size * 29, y, 20);
                }
                break;
            case 3:
                // Same scheme one step larger: sizes 0-1 come from the 42x44 strip, then the
                // 58-pixel strip starts at frame 0.
                if (size > 1) {
                    size -= 2;
                    g.setClip(x, y, 58, 58);
                    g.drawImage(img_Explode[2], x - size * 58, y, 20);
                } else {
                    g.setClip(x, y, 42, 44);
                    g.drawImage(img_Explode[1], x - size * 42, y, 20);
                }
                break;
        }
    }
}
