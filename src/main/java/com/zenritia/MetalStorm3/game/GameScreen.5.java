package com.zenritia.MetalStorm3.game;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Main gameplay screen
 */
public class GameScreen extends Canvas {

    public static final int LIMIT = 6;

    Vector<Plane> enemyBullets;
    Vector<Plane> enemyMissiles;
    Vector<Plane> enemies;

    int width;
    int height;
    Image backImage;
    Image cursorImage;

    int difficulty;
    int counter;
    Plane myPlane;

    boolean isRunning;
    /**
     * The bomb reads this: enemies and type 1 missiles take their hit when it equals 2, and
     * bullets stop once it is 1 or more.
     */
    int lightTimer = 0;
    int laserGrowthFactor = 0;
    boolean bombActive = false;
    boolean collisionEnabled;

    public void runEnmey() {
        // collision evaluations
        for (int i = 0; i < enemies.size(); i++) {
            // Elements are changed in place and never removed here, so walking by index against
            // size() stays valid.
            Plane e = (Plane) enemies.elementAt(i);
            // A target is in the blast when at least half its width is on screen and its y lies
            // between 0 and height. With angle 40 on a 240-wide screen, x must be above -20 and at
            // most 220. Targets outside this area fall through to the laser test even while the
            // bomb is active.
            if (bombActive && // bomb explosion effect
                    e.x > -(e.angle >> 1) && e.x + (e.angle >> 1) <= width && e.y >= 0 && e.y <= height) {
                // Bomb damage lands only on the tick where lightTimer is 2, not on every tick of
                // the bomb. Frames outside 121-125 take no bomb damage and also skip the laser
                // while inside the blast area.
                if (e.frame >= 121 && e.frame <= 125 && lightTimer == 2)
                    e.speed -= 150;
            } else {
                // Frame 506 and anything with y below 0 are never hit by the laser. The beam runs
                // from 320 above the player's bottom edge to 10 below it. Its left edge moves
                // right by half of laserGrowthFactor while its width shrinks by all of it, so the
                // centre stays near myPlane.x + 10. Growth 0 gives a left edge at x - 10 and width
                // 41; growth 20 gives x and width 21.
                if (collisionEnabled && e.frame != 506 && e.y >= 0) {
                    // laser collision check
                    if (rectsOverlap(
                            e.x, e.y, e.angle, e.height,
                            (laserGrowthFactor >> 1) + myPlane.x - 10,
                            myPlane.y + myPlane.height - 320,
                            41 - laserGrowthFactor, 330
                    )) {
                        e.speed -= 15;
                    }
                }
            }
        }

        for (int i = 0; i < enemyMissiles.size(); i++) {
            Plane e = (Plane) enemyMissiles.elementAt(i);
            if (bombActive && // bomb explosion effect
                    e.x > -(e.angle >> 1) && e.x + (e.angle >> 1) <= width && e.y >= 0 && e.y <= height) {
                if (e.typeId == 1) {
                    if (lightTimer == 2)
                        e.speed -= 150;
                } else if (e.typeId == 2)
                    e.speed = 0;
            } else {
                // Frame 196 needs y strictly above 0; every other frame needs y of 0 or more.
                if (collisionEnabled && ((e.y > 0 && e.frame == 196) || e.frame != 196) && e.y >= 0) {
                    // laser collision check
                    if (rectsOverlap(
                            e.x, e.y, e.angle, e.height,
                            (laserGrowthFactor >> 1) + myPlane.x - 10,
                            myPlane.y + myPlane.height - 320,
                            41 - laserGrowthFactor, 330
                    )) {
                        // Type 1 wears down by 15 per tick of overlap; type 2 stops on first
                        // contact.
                        if (e.typeId == 1)
                            e.speed -= 15;
                        else if (e.typeId == 2)
                            e.speed = 0;

                        // This is tested after the decrement, so it fires only while a hit type 1
                        // missile in frames 170-197 still has speed left. isRunning is only set to
                        // true here, never cleared.
                        if (e.speed > 0 && e.typeId == 1 && e.frame >= 170 && e.frame <= 197)
                            isRunning = true;
                    }
                }
            }

        }

        for (int i = 0; i < enemyBullets.size(); i++) {
            Plane e = (Plane) enemyBullets.elementAt(i);
            // Bullets need no on-screen test. While the bomb is active and lightTimer is 1 or
            // more, every type 1 bullet stops, and the laser is not checked.
            if (bombActive && lightTimer >= 1) {
                if (e.typeId == 1)
                    e.speed = 0;
            } else {
                // Bullets meet a shorter beam, from 210 above the player's bottom edge to 10 below
                // it, with the same width rule.
                if (collisionEnabled) {
                    // laser collision check
                    if (rectsOverlap(
                            e.x, e.y, e.angle, e.height,
                            (laserGrowthFactor >> 1) + myPlane.x - 10,
                            myPlane.y + myPlane.height - 210,
                            41 - laserGrowthFactor, 220
                    )) {
                        if (e.typeId == 1)
                            e.speed = 0;
                    }
                }
            }
        }

    }

    int fireangle, enemyFireDuration, projectileSpeed, shotCooldown;

    public void enemyFire(Plane fighter) {
        // configure shot parameters via difficulty level

        if (difficulty == 0) {
            // difficulty must be 0, 1 or 2. Any other value keeps the previous call's settings,
            // and the modulo tests below need shotCooldown to be non-zero, which it is only after
            // a valid level has been seen. Higher levels give faster bullets, a narrower fireangle
            // and a shorter cooldown.
            projectileSpeed = 6;
            fireangle = 15;
            enemyFireDuration = 3;
            shotCooldown = 30;
        } else if (difficulty == 1) {
            projectileSpeed = 8;
            fireangle = 12;
            enemyFireDuration = 2;
            shotCooldown = 25;
        } else if (difficulty == 2) {
            projectileSpeed = 10;
            fireangle = 10;
            enemyFireDuration = 1;
            shotCooldown = 20;
        }

        // Only frames 121-125 fire. Other frames, and any unit with pattern 0, never advance
        // shotTimer.
        switch (fighter.frame) {
            case 121: case 122: case 123: // air units
                if (fighter.pattern != 0) {
                    // Frames 121 and 122 wait for age 3 and skip shotTimer 0. Frame 123 has
                    // neither guard; it waits until its y exceeds its own height.
                    if (fighter.pattern == 1) { // single shot
                        // The aim runs from the fighter's centre, 5 above its bottom, to the
                        // player's centre. With the player at (100,200), angle 20 and height 30,
                        // and the fighter at (60,40), angle 40 and height 30: dx = 110 - 80 = 30
                        // and dy = 215 - 65 = 150.
                        if ((fighter.frame == 121 || fighter.frame == 122)
                                && (fighter.shotTimer % shotCooldown == 0 && fighter.shotTimer != 0 && fighter.age >= 3)
                                || (fighter.frame == 123 && (fighter.shotTimer % shotCooldown == 0 && fighter.y > fighter.height))) {
                            // aim at player
                            setVelocityFromAngle(fighter, projectileSpeed,
                                    myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle >> 1), (myPlane.y + (myPlane.height >> 1) - fighter.y
                                    - fighter.height + 5), 0, 1);
                            // The constructor reads fighter.fireRate and fighter.cooldown in the
                            // slots where the scatter shots pass explicit x and y steps, so each
                            // setVelocityFromAngle call must stay directly before the bullet that
                            // reads them.
                            enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle >> 1), fighter.y + fighter.height - 10,
                                    fighter.fireRate, fighter.cooldown, 1, 3, 6, 6, 0));
                        }
                    } else if (fighter.pattern == 2) { // double shot
                        // Unlike pattern 1, frames 121 and 122 here also fire at shotTimer 0.
                        if (((fighter.frame == 121 || fighter.frame == 122) && (fighter.shotTimer % shotCooldown == 0 && fighter.age >= 3))
                                || (fighter.frame == 123 && (fighter.shotTimer % shotCooldown == 0 && fighter.y > fighter.height))) {
                            // The first bullet is aimed from the fighter's left edge plus 2. A
                            // second bullet, turned by +20 or -20, is added only when rad is 0 or
                            // 1.
                            int rad = randomInt(2);
                            // aimed shot
                            setVelocityFromAngle(fighter, projectileSpeed,
                                    myPlane.x + (myPlane.angle >> 1) - fighter.x - (2), (myPlane.y + (myPlane.height >> 1) - fighter.y - fighter.height + 5), 0, 1);
                            enemyBullets
                                    .addElement(new Plane(1, 400, fighter.x + 2, fighter.y + fighter.height - 10, fighter.fireRate, fighter.cooldown, 1, 3, 6, 6, 0));
                            // flanking shot on a random side
                            if (rad == 0) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle >> 1) - 2,
                                        myPlane.y + (myPlane.height >> 1) - fighter.y - fighter.height + 5, 20, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle >> 1) + 2, fighter.y + fighter.height - 10, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                            } else if (rad == 1) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle >> 1) - 2, myPlane.y + (myPlane.height >> 1) - fighter.y
                                        - fighter.height + 5, -20, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle >> 1) + 2, fighter.y + fighter.height - 10, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                            }
                        }

                    } else if (fighter.pattern == 3) { // scatter shot
                        // Frame 122 also holds fire until the player is below its bottom edge.
                        if ((fighter.frame == 122 && (fighter.shotTimer % shotCooldown == 0 && fighter.shotTimer != 0 && fighter.age >= 2) && myPlane.y > fighter.y
                                + fighter.height)
                                || (fighter.frame == 121 && (fighter.shotTimer % shotCooldown == 0 && fighter.shotTimer != 0 && fighter.age >= 3))
                                || (fighter.frame == 123 && (fighter.shotTimer % shotCooldown == 0 && fighter.shotTimer != 0 && fighter.y > fighter.height))) {
                            // Scatter bullets carry fixed steps instead of an aim. Within one
                            // width of the player they fan -3, 0, 3 at full speed. Side fans trade
                            // speed for drift: at speed 6 the left fan steps (-4,3), (-3,4),
                            // (-2,5), and the right fan mirrors it.
                            if (Math.abs(myPlane.x - fighter.x) <= fighter.angle) {
                                // spread straight down
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.angle >> 1) - 3, fighter.y + fighter.height - 10, -3, projectileSpeed,
                                        1, 3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.angle >> 1) - 3, fighter.y + fighter.height - 5, 0, projectileSpeed, 1,
                                        3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.angle >> 1) - 3, fighter.y + fighter.height - 10, 3, projectileSpeed, 1,
                                        3, 8, 8, 0));
                            } else if (myPlane.x < fighter.x) {
                                // spread toward the left
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.angle >> 1) - 3, fighter.y + fighter.height - 10, -4, projectileSpeed - 3,
                                        1, 3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.angle >> 1) - 3, fighter.y + fighter.height - 10, -3, projectileSpeed - 2,
                                        1, 3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.angle >> 1) - 3, fighter.y + fighter.height - 10, -2, projectileSpeed - 1,
                                        1, 3, 8, 8, 0));
                            } else {
                                // spread toward the right
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.angle >> 1) - 3, fighter.y + fighter.height - 10, 4, projectileSpeed - 3, 1,
                                        3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.angle >> 1) - 3, fighter.y + fighter.height - 10, 3, projectileSpeed - 2, 1,
                                        3, 8, 8, 0));
                                enemyBullets.addElement(new Plane(1, 402, fighter.x + (fighter.angle >> 1) - 3, fighter.y + fighter.height - 10, 2, projectileSpeed - 1, 1,
                                        3, 8, 8, 0));
                            }
                        }

                    } else if (fighter.frame == 122 && fighter.pattern == 4) { // dual missiles
                        // Patterns 4 and 5 launch only for frame 122. Other air frames with these
                        // patterns still advance shotTimer.
                        if ((fighter.shotTimer % shotCooldown == 0 && fighter.shotTimer != 0 && fighter.age >= 2)) {
                            enemyMissiles.addElement(new Plane(2, 301, fighter.x - 2, fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                            enemyMissiles.addElement(new Plane(2, 301, fighter.x + (14 - 6), fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                        }
                    } else if (fighter.frame == 122 && fighter.pattern == 5) { // dual missiles burst
                        if ((fighter.shotTimer % shotCooldown == 0 && fighter.shotTimer != 0 && fighter.age >= 2)) {
                            enemyMissiles.addElement(new Plane(2, 301, fighter.x - 2, fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                            enemyMissiles.addElement(new Plane(2, 301, fighter.x + (14 - 6), fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                        }
                        // The follow-up pair comes 4 ticks after each main pair. It is skipped at
                        // shotTimer 4 because the main pair at 0 is skipped too, and it relies on
                        // shotCooldown being above 4, as all three levels give.
                        if ((fighter.shotTimer % shotCooldown == 4 && fighter.shotTimer != 4 && fighter.age >= 2)) {
                            enemyMissiles.addElement(new Plane(2, 301, fighter.x - 2, fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                            enemyMissiles.addElement(new Plane(2, 301, fighter.x + (14 - 6), fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                        }
                    }

                    fighter.shotTimer += 1;
                    // Where a branch also requires shotTimer != 0, the wrap to 0 costs one shot:
                    // cooldown 30 fires at 30, 60 and 90, then waits 40 ticks; cooldown 25 fires
                    // at 25, 50 and 75, then waits 50.
                    if (fighter.shotTimer == 100)
                        fighter.shotTimer = 0;
                }
                break;
            case 124: case 125: // ground units
                if (fighter.pattern != 0) {
                    if (fighter.pattern == 1) { // 1-way
                        // Ground guns fire only while x lies between angle and width - angle, and
                        // never at shotTimer 0.
                        if ((fighter.shotTimer % shotCooldown == 0 && fighter.shotTimer != 0) && ((fighter.x >= fighter.angle) && fighter.x <= width - fighter.angle)) {
                            // The launch point depends on the player's side. Within one width,
                            // bullets leave from the centre; to the left, from x + 2; to the
                            // right, from the right edge minus 2, 4 lower, with dy offset by 3
                            // instead of 5.
                            if (Math.abs(myPlane.x - fighter.x) <= fighter.angle) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle >> 1) + 2, myPlane.y + (myPlane.height >> 1) - fighter.y
                                        - fighter.height + 5, 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle >> 1) - 2, fighter.y + fighter.height - 10, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                            } else if (myPlane.x < fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - (2), (myPlane.y + (myPlane.height >> 1) - fighter.y - fighter.height + 5), 0, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.height - 10, fighter.fireRate, fighter.cooldown, 1, 3, 6, 6,
                                                0));
                            } else if (myPlane.x > fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - fighter.angle + 2, myPlane.y + (myPlane.height >> 1) - fighter.y
                                        - fighter.height + (25 - 22), 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle) - 2, fighter.y + fighter.height - 6, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                            }
                        }
                    } else if (fighter.pattern == 2) { // double shot
                        if ((fighter.shotTimer % shotCooldown == 0 && fighter.shotTimer != 0) && ((fighter.x >= fighter.angle) && fighter.x <= width - fighter.angle)) {
                            if (Math.abs(myPlane.x - fighter.x) <= fighter.angle) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle >> 1) + 2, myPlane.y + (myPlane.height >> 1) - fighter.y
                                        - fighter.height + 5, 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle >> 1) - 2, fighter.y + fighter.height - 10, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                                // The second shot is turned by fireangle. On the right-hand side
                                // the sign flips to -fireangle.
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle >> 1) + 2, myPlane.y
                                        + (myPlane.height >> 1) - fighter.y - fighter.height + 5, fireangle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle >> 1) - 2, fighter.y + fighter.height - 10, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                            } else if (myPlane.x < fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - (2), (myPlane.y + (myPlane.height >> 1) - fighter.y - fighter.height + 5), 0, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.height - 10, fighter.fireRate, fighter.cooldown, 1, 3, 6, 6,
                                                0));
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - (2), (myPlane.y + (myPlane.height >> 1) - fighter.y - fighter.height + 5), fireangle, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.height - 10, fighter.fireRate, fighter.cooldown, 1, 3, 6, 6,
                                                0));
                            } else if (myPlane.x > fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - fighter.angle + 2, myPlane.y + (myPlane.height >> 1) - fighter.y
                                        - fighter.height + (25 - 22), 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle) - 2, fighter.y + fighter.height - 6, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle) + 2, myPlane.y
                                        + (myPlane.height >> 1) - fighter.y - fighter.height + (25 - 22), -fireangle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle) - 2, fighter.y + fighter.height - 6, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                            }
                        }
                    } else if (fighter.pattern == 3) { // volley forward
                        if ((fighter.shotTimer % shotCooldown == 0 && fighter.shotTimer != 0) && ((fighter.x >= fighter.angle) && fighter.x <= width - fighter.angle)) {
                            if (Math.abs(myPlane.x - fighter.x) <= fighter.angle) {
                                // Three shots go straight at the player and turned by +fireangle
                                // and -fireangle, so the fan narrows from 15 to 10 as difficulty
                                // rises.
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle >> 1) + 2, myPlane.y + (myPlane.height >> 1) - fighter.y
                                        - fighter.height + 5, 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle >> 1) - 2, fighter.y + fighter.height - 10, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle >> 1) + 2, myPlane.y
                                        + (myPlane.height >> 1) - fighter.y - fighter.height + 5, fireangle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle >> 1) - 2, fighter.y + fighter.height - 10, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle >> 1) + 2, myPlane.y
                                        + (myPlane.height >> 1) - fighter.y - fighter.height + 5, -fireangle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle >> 1) - 2, fighter.y + fighter.height - 10, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                            } else if (myPlane.x < fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - (2), (myPlane.y + (myPlane.height >> 1) - fighter.y - fighter.height + 5), 0, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.height - 10, fighter.fireRate, fighter.cooldown, 1, 3, 6, 6,
                                                0));
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - (2), (myPlane.y + (myPlane.height >> 1) - fighter.y - fighter.height + 5), fireangle, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.height - 10, fighter.fireRate, fighter.cooldown, 1, 3, 6, 6,
                                                0));
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - (2), (myPlane.y + (myPlane.height >> 1) - fighter.y - fighter.height + 5), -fireangle, 1);
                                enemyBullets.addElement(
                                        new Plane(1, 400, fighter.x + 2, fighter.y + fighter.height - 10, fighter.fireRate, fighter.cooldown, 1, 3, 6, 6,
                                                0));
                            } else if (myPlane.x > fighter.x) {
                                setVelocityFromAngle(fighter, projectileSpeed,
                                        myPlane.x + (myPlane.angle >> 1) - fighter.x - fighter.angle + 2, myPlane.y + (myPlane.height >> 1) - fighter.y
                                        - fighter.height + (25 - 22), 0, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle) - 2, fighter.y + fighter.height - 6, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle) + 2, myPlane.y
                                        + (myPlane.height >> 1) - fighter.y - fighter.height + (25 - 22), fireangle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle) - 2, fighter.y + fighter.height - 6, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                                setVelocityFromAngle(fighter, projectileSpeed, myPlane.x + (myPlane.angle >> 1) - fighter.x - (fighter.angle) + 2, myPlane.y
                                        + (myPlane.height >> 1) - fighter.y - fighter.height + (25 - 22), -fireangle, 1);
                                enemyBullets.addElement(new Plane(1, 400, fighter.x + (fighter.angle) - 2, fighter.y + fighter.height - 6, fighter.fireRate,
                                        fighter.cooldown, 1, 3, 6, 6, 0));
                            }
                        }
                    } else if (fighter.pattern == 4 || fighter.pattern == 5) { // dual launch
                        // Pattern 4 fires on every multiple of shotCooldown, including 0. Pattern
                        // 5 adds a second pair 3 ticks later. && binds before ||, so each pattern
                        // keeps its own timer test.
                        if (fighter.pattern == 4 && (fighter.shotTimer % shotCooldown == 0)
                                || ((fighter.pattern == 5) && (fighter.shotTimer % shotCooldown == 0 || fighter.shotTimer % shotCooldown == 3))) {
                            if ((fighter.x >= fighter.angle) && fighter.x <= width - fighter.angle) {
                                // Each pair is 10 apart: x and x + 10 when centred, x - 2 and x +
                                // 8 when leaning left, and the right edge -5 and +5 when leaning
                                // right.
                                if (Math.abs(myPlane.x - fighter.x) <= fighter.angle) {
                                    // center launch
                                    enemyMissiles.addElement(new Plane(2, 301, fighter.x, fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                                    enemyMissiles.addElement(new Plane(2, 301, fighter.x + 10, fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                                } else if (myPlane.x < fighter.x) {
                                    // lean left
                                    enemyMissiles.addElement(new Plane(2, 301, fighter.x - 2, fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                                    enemyMissiles.addElement(new Plane(2, 301, fighter.x + 8, fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                                } else if (myPlane.x > fighter.x) {
                                    // lean right
                                    enemyMissiles.addElement(new Plane(2, 301, fighter.x + fighter.angle - 5, fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                                    enemyMissiles.addElement(new Plane(2, 301, fighter.x + fighter.angle + 5, fighter.y + fighter.height - 10, 0, 0, 1, 3, 14, 14, 0));
                                }
                            }
                        }

                    }

                    fighter.shotTimer += 1;
                    if (fighter.shotTimer == 100)
                        fighter.shotTimer = 0;

                }
                break;
        }

    }

}
