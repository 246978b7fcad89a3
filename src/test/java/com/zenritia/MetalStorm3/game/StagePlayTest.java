/*
 * Drives stage 1 of the game under Robolectric and checks its play: movement, firing, enemies,
 * items, chain levels, the bomb, laser and drones, collision boxes, touch zones and scoring. Each
 * test starts from a fixture built by one of two helpers. stage() gives a stepped harness that
 * tests advance frame by frame or by calling GameScreen's update methods directly. running()
 * starts the real game thread, which play() follows pass by pass, painting after each one. Keys go
 * through the harness and touches through touch(). Items are made by item() and added to
 * enemyBullets, the same vector that holds enemy shots.
 */
package com.zenritia.MetalStorm3.game;

import static com.zenritia.MetalStorm3.game.GameHarness.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import app.game.MidpRunner;

@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StagePlayTest {

    /**
     * Lets the game thread run, repainting after each of its passes as a device does, until the
     * condition holds after a pass. It returns during the thread's 50 ms sleep, so that a key or
     * touch given next is read by the next pass.
     */
    static boolean play(GameHarness game, BooleanSupplier until, long millis) throws Exception {
        // A canvas backed by a bitmap of the screen's size is made once per call, so paintDevice
        // draws after each pass as it would on a device.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                Bitmap.createBitmap(game.screen.width, game.screen.height, Bitmap.Config.ARGB_8888));
        // This is a wall-clock deadline: if it passes before the condition holds after a paint,
        // the method returns false and the caller's assertTrue fails.
        long end = System.currentTimeMillis() + millis;
        // screen.step serves as a pass counter, so a change since the last look means the thread
        // has finished at least one pass.
        int pass = game.screen.step;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs any key or touch dispatch queued on it, so input reaches
            // the screen before its next pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (game.screen.step != pass) {
                pass = game.screen.step;
                // Waiting 10 ms after a new pass lands inside the thread's 50 ms sleep, so the
                // paint and the check see a finished pass.
                Thread.sleep(10);
                game.screen.paintDevice(canvas);
                if (until.getAsBoolean()) {
                    return true;
                }
            }
            // A short 2 ms poll notices a step change early in the sleep, which leaves time for
            // the caller's next input to be read by the following pass.
            Thread.sleep(2);
        }
        return false;
    }

    /** Stage 1 from an empty test map, stepped, past its title. */
    static GameHarness stage() throws Exception {
        GameHarness game = GameHarness.stepped();
        // The map file is written before stage(1, 1) runs, so it exists when the stage is set up.
        game.writeFile("/1.map", GameScreenTest.map(9000, false));
        game.stage(1, 1).frames(25);
        return game;
    }

    /** The same stage with its game thread running in real time. */
    static GameHarness running() throws Exception {
        GameHarness game = stage();
        // flashType is set to 0, the value the menu test waits for before each key, so the
        // thread's first passes are not inside a flash.
        game.screen.flashType = 0;
        game.screen.startGame();
        GameScreen screen = game.screen;
        // Both counters must pass these marks within 5 s. That means the thread has made many
        // passes before a test adds input or objects.
        assertTrue(play(game, () -> screen.showMissionDelay > 20 && screen.myPlane.moveTimer > 5, 5000));
        return game;
    }

    /**
     * The touch is dispatched through game.main, as the platform would deliver it, not by calling
     * pointerPressed. A running test still needs play() so that a pass reads it.
     */
    static void touch(GameHarness game, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        game.main.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * The item is placed 4 pixels inside the plane's corner, so the next collision check of
     * enemyBullets picks it up. Frame selects the item kind (500 to 505 here) and variant its
     * choice; for example, frame 501 raises hp from 1 to 3.
     */
    static Plane item(GameScreen screen, int frame, int variant) {
        Plane item = new Plane(2, frame, screen.myPlane.x + 4, screen.myPlane.y + 4, 0, 0, 0, 0, 1, 9, 12, 0, 0, variant, 0);
        screen.enemyBullets.addElement(item);
        return item;
    }

    @Test
    public void startChoosesAStageThatLoadsItsShuffledMapAndScrolls() throws Exception {
        GameHarness game = GameHarness.started();
        GameScreen screen = game.screen;
        // The started game goes through the menus from input alone: step 2, then 3, then mission
        // select at step 7. Right and left move missionIndex to 2 and back to 1, and centre enters
        // the stage.
        assertTrue(play(game, () -> screen.game_Step == 2 && screen.flashType == 0, 30000));
        game.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(play(game, () -> screen.game_Step == 3 && screen.flashType == 0, 10000));
        game.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // A revealStep of at least 42 is waited for before each key on the mission select, so no
        // press is given while that screen is still changing.
        assertTrue(play(game, () -> screen.game_Step == 7 && screen.revealStep >= 42, 15000));
        game.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(play(game, () -> screen.missionIndex == 2 && screen.revealStep >= 42, 10000));
        game.press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(play(game, () -> screen.missionIndex == 1 && screen.revealStep >= 42, 10000));
        game.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(play(game, () -> screen.game_Step == 0, 5000));
        // A mapScrollY below 1500 - height - 20 shows that the 1500-high map has scrolled and not
        // only loaded.
        assertTrue(play(game, () -> screen.game_Step == 1 && screen.mapScrollY < 1500 - screen.height - 20, 15000));
        // isRun is cleared before reading state, so the thread's loop stops changing the fields
        // under the asserts.
        screen.isRun = false;
        // Stage 1 is first, and sorting only the first five entries must give 1 to 7. For example,
        // [1, 4, 2, 5, 3, 6, 7] passes, so entries six and seven stay 6 and 7.
        int[] order = Arrays.copyOf(screen.levelOrder, 7);
        assertEquals(1, order[0]);
        Arrays.sort(order, 0, 5);
        assertEquals("[1, 2, 3, 4, 5, 6, 7]", Arrays.toString(order));
        assertEquals(1500, screen.map_Height);
        assertFalse(screen.backPlanes.isEmpty());
        // The left pressed on the mission select does not steer the plane in the stage.
        assertEquals(screen.width / 2 - 16, screen.myPlane.x);
    }

    @Test
    public void thePadMovesThePlaneWithinTheScreenWhileItFires() throws Exception {
        GameHarness game = running();
        GameScreen screen = game.screen;
        int y = screen.myPlane.y;
        game.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // One press keeps the plane moving, so the pad's direction holds after the key is
        // released.
        assertTrue(play(game, () -> screen.myPlane.x > screen.width - screen.myPlane.boxWidth - 8, 5000));
        // 300 ms gives the thread about six more passes still heading right, yet x must stay at or
        // below width - boxWidth.
        Thread.sleep(300);
        assertTrue(screen.myPlane.x <= screen.width - screen.myPlane.boxWidth);
        game.press(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(play(game, () -> screen.myPlane.y < y - 80, 5000));
        // Centre stops the held direction: y is then the same 300 ms later and after a frame 311
        // shot has flown above the plane.
        game.press(KeyEvent.KEYCODE_DPAD_CENTER);
        Thread.sleep(300);
        int stopped = screen.myPlane.y;
        assertTrue(play(game, () -> at(screen.bulletPlanes, 311) != null && at(screen.bulletPlanes, 311).y < stopped, 2000));
        Thread.sleep(300);
        screen.isRun = false;
        assertEquals(stopped, screen.myPlane.y);
    }

    @Test
    public void aTurretMovesFiresAndFallsToThePlanesWeapon() throws Exception {
        GameHarness game = stage();
        GameScreen screen = game.screen;
        // a ground turret (frame 124, path 1, fire pattern 1) with 20 hit points, the plane aside
        Plane turret = new Plane(1, 124, 150, 60, 0, 0, 0, 0, 20, 22, 19, 1, 1, 0, 0);
        screen.enemies.addElement(turret);
        screen.myPlane.x = 20;
        screen.myPlane.hp = 100;
        // At most 40 stepped frames are allowed for the turret to fire a frame 400 shot.
        for (int i = 0; i < 40 && at(screen.enemyBullets, 400) == null; i++) {
            game.frame();
        }
        Plane shot = at(screen.enemyBullets, 400);
        // The plane at x 20 is left of and below the turret, so the shot's width is negative and
        // its height positive, the signs of that direction.
        assertTrue(shot.width < 0 && shot.height > 0);
        assertTrue(turret.x < 150 && turret.y > 60 && turret.hp == 20);
        // Moving the plane under the turret lets its shots hit; frames run until the score
        // changes, at most 60.
        screen.myPlane.x = turret.x;
        for (int i = 0; i < 60 && screen.score == 0; i++) {
            game.frame();
        }
        assertTrue(turret.hp <= 0);
        // Killing the turret scores exactly 280, and its fall adds a frame 506 object to enemies.
        assertEquals(280, screen.score);
        assertTrue(at(screen.enemies, 506) != null);
    }

    @Test
    public void itemsArmTheBombAndTheSpecialWeaponLaunchesDrones() throws Exception {
        GameHarness game = running();
        GameScreen screen = game.screen;
        item(screen, 502, 1);
        item(screen, 500, 3);
        // Frame 502 raises delay to 4, the bomb count, and frame 500 variant 3 sets chainLevelD to
        // 1; both are picked up by the running thread.
        assertTrue(play(game, () -> screen.myPlane.delay == 4 && screen.chainLevelD == 1, 3000));
        Plane tank = new Plane(1, 121, 100, 100, 0, 0, 0, 0, 200, 18, 17, 0, 0, 0, 0);
        screen.enemies.addElement(tank);
        // The bottom-left touch sets off the bomb: the tank's 200 hp loses 150, leaving 50, and
        // delay drops from 4 to 3.
        touch(game, MotionEvent.ACTION_DOWN, 5, screen.height - 5);
        touch(game, MotionEvent.ACTION_UP, 5, screen.height - 5);
        assertTrue(play(game, () -> tank.hp == 50, 3000));
        assertEquals(3, screen.myPlane.delay);
        // Energy is set to 300 so the special weapon can launch; the drop below 300 afterwards
        // shows that it costs energy.
        screen.energy = 300;
        touch(game, MotionEvent.ACTION_DOWN, 5, 5);
        assertTrue(play(game, () -> at(screen.bulletPlanes, 600) != null, 3000));
        touch(game, MotionEvent.ACTION_UP, 5, 5);
        assertTrue(at(screen.bulletPlanes, 601) != null);
        assertTrue(screen.energy < 300);
        // the right drone, past its hover, retires once it has flown off the right edge
        Plane right = at(screen.bulletPlanes, 601);
        // A counter of 62 puts the drone past its hover, and x at width - 2 makes one pass enough
        // to take it off the right edge.
        right.counter = 62;
        right.x = screen.width - 2;
        assertTrue(play(game, () -> right.hp == 0, 1000));
        // a bomb item that chooses the laser, then the fire key
        item(screen, 502, 0);
        assertTrue(play(game, () -> screen.specialWeapon == 1 && !screen.bombActive, 3000));
        // With specialWeapon 1 the fire key turns the laser on, and delay stays 3, so the laser
        // does not use up a bomb.
        game.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(play(game, () -> screen.laserActive, 1000));
        screen.isRun = false;
        assertEquals(3, screen.myPlane.delay);
    }

    @Test
    public void theChainLevelsThatItemsGivePickTheWeapon() throws Exception {
        GameScreen screen = stage().screen;
        // Each pair is {variant, expected group}. Variant 0 moves group from 6 to 7 to 8 and stays
        // at 8, then variants 1, 3 and 2 give 4, 0, 9 and 10.
        int[][] pickups = {{0, 6}, {0, 7}, {0, 8}, {0, 8}, {1, 4}, {3, 0}, {2, 9}, {2, 10}};
        for (int[] pickup : pickups) {
            // Picking up the item changes the chain levels, and updatePlayerShots(0) then
            // recomputes group from them.
            screen.updateEnemyBullets(item(screen, 500, pickup[0]));
            screen.updatePlayerShots(0);
            assertEquals(pickup[1], screen.myPlane.group);
        }
        assertEquals(500, screen.score);
        screen.bulletPlanes.removeAllElements();
        // With fireTimer at 0 a shot fires at once; group 10 fires frame 314.
        screen.myPlane.fireTimer = 0;
        screen.updatePlayerShots(0);
        assertTrue(at(screen.bulletPlanes, 314) != null);
        // the special weapon of this chain is the shield, of chainLevelD's the drones
        screen.launchSpecialWeapon();
        assertTrue(screen.shieldPlane != null && !screen.dronesActive);
        // chainLevelD comes first, then C, A and the bonus counter
        screen.chainLevelD = 1;
        screen.chainLevelC = 3;
        screen.updatePlayerShots(0);
        assertEquals(1, screen.myPlane.group);
        // With D, C and B all zero, group falls to 0.
        screen.chainLevelD = screen.chainLevelC = screen.chainLevelB = 0;
        screen.updatePlayerShots(0);
        assertEquals(0, screen.myPlane.group);
    }

    @Test
    public void eachItemDoesWhatItsPickupGives() throws Exception {
        GameScreen screen = stage().screen;
        // Starting at hp 1 shows the 501 item adds 2, giving 3.
        screen.myPlane.hp = 1;
        screen.updateEnemyBullets(item(screen, 501, 0));
        assertEquals(3, screen.myPlane.hp);
        screen.updateEnemyBullets(item(screen, 502, 0));
        assertEquals(1, screen.specialWeapon);
        assertEquals(4, screen.myPlane.delay);
        screen.updateEnemyBullets(item(screen, 504, 0));
        assertEquals(4, screen.myPlane.turnRate);
        screen.updateEnemyBullets(item(screen, 503, 0));
        assertEquals(150, screen.shieldTimer);
        // This shot lies inside the plane's box at (8,3). The shield takes the hit, so hp stays 3,
        // the shot dies and shieldTimer drops by 50, from 150 to 100.
        Plane shot = new Plane(1, 400, screen.myPlane.x + 8, screen.myPlane.y + 3, 0, 0, 1, 3, 6, 6, 0);
        screen.checkPlayerCollisions(shot);
        assertEquals(0, shot.hp);
        assertEquals(3, screen.myPlane.hp);
        assertEquals(100, screen.shieldTimer);
        screen.updateEnemyBullets(item(screen, 505, 0));
        Plane enemy = new Plane(1, 151, 100, 100, 0, 0, 0, 0, 10, 19, 19, 0, 0, 0, 0);
        screen.groundPlanes.addElement(enemy);
        // After the 505 item, one frame 311 bullet takes 4 from this enemy's 10 hp, leaving 6.
        screen.checkBulletHits(new Plane(2, 311, 105, 105, 0, 0, 1, 2, 5, 5, 0));
        assertEquals(6, enemy.hp);
    }

    @Test
    public void collisionBoxesAndTouchCorners() throws Exception {
        GameScreen screen = stage().screen;
        // Boxes that only share an edge, x 0 to 10 and x 10 to 20, do not overlap; a width of 11
        // makes them overlap.
        assertFalse(screen.rectsOverlap(0, 0, 10, 10, 10, 0, 10, 10));
        assertTrue(screen.rectsOverlap(0, 0, 11, 10, 10, 0, 10, 10));
        // a bullet's box is half its size; the plane's box is 5x9 at (8,3) and 9x7 at (6,13)
        Plane corner = new Plane(1, 400, screen.myPlane.x, screen.myPlane.y, 0, 0, 1, 3, 6, 6, 0);
        screen.checkPlayerCollisions(corner);
        // The bullet at the plane's own corner misses both boxes, so its hp stays 1.
        assertEquals(1, corner.hp);
        Plane wing = new Plane(1, 400, screen.myPlane.x + 13, screen.myPlane.y + 17, 0, 0, 1, 3, 6, 6, 0);
        screen.checkPlayerCollisions(wing);
        // At (13,17) the bullet lies in the 9x7 box, which spans x 6 to 15 and y 13 to 20, so it
        // is spent.
        assertEquals(0, wing.hp);
        int bottom = screen.height - 1;
        screen.pointerPressed(49, bottom);
        screen.pointerPressed(0, 0);
        screen.pointerPressed(screen.width - 1, bottom);
        // During play, bottom-left and top-left touches set keyFire_short and shoot, while the
        // bottom-right corner sets no soft key.
        assertEquals(1, screen.keyFire_short);
        assertEquals(1, screen.shoot);
        assertEquals(0, screen.rightSoft);
        screen.game_Step = 7;
        // On the mission select, step 7, x 50 lies outside the left soft key's zone but x 0 is
        // inside it.
        screen.pointerPressed(50, bottom);
        assertEquals(0, screen.leftSoft);
        screen.pointerPressed(0, bottom);
        screen.pointerPressed(screen.width - 1, bottom);
        assertEquals(1, screen.leftSoft);
        assertEquals(1, screen.rightSoft);
    }

    @Test
    public void theBombAndTheLaserDamageWhatTheyCover() throws Exception {
        GameScreen screen = stage().screen;
        Plane tank = new Plane(1, 121, 100, 100, 0, 0, 0, 0, 200, 18, 17, 0, 0, 0, 0);
        Plane above = new Plane(1, 121, 100, -30, 0, 0, 0, 0, 200, 18, 17, 0, 0, 0, 0);
        Plane fighter = new Plane(1, 151, screen.myPlane.x, 200, 0, 0, 0, 0, 200, 19, 19, 0, 0, 0, 0);
        Plane bullet = new Plane(1, 400, 10, 10, 0, 0, 1, 3, 6, 6, 0);
        screen.enemies.addElement(tank);
        screen.enemies.addElement(above);
        screen.groundPlanes.addElement(fighter);
        screen.enemyBullets.addElement(bullet);
        screen.bombActive = true;
        screen.lightTimer = 2;
        // The bomb takes 150 from the tank and the fighter and spends the enemy bullet, but spares
        // the tank at y -30, above the screen.
        screen.applyBombAndLaser();
        assertEquals(50, tank.hp);
        assertEquals(200, above.hp);
        assertEquals(50, fighter.hp);
        assertEquals(0, bullet.hp);
        screen.bombActive = false;
        screen.laserActive = true;
        screen.applyBombAndLaser();
        assertEquals(50, tank.hp);
        // The laser takes 15 from the fighter, which sits at the plane's x, and leaves the tank's
        // 50 as it was.
        assertEquals(35, fighter.hp);
    }

    @Test
    public void homingMissilesAimAtABigTargetFirstElseAtTheFirstSmallEnemy() throws Exception {
        GameScreen screen = stage().screen;
        screen.groundPlanes.removeAllElements();
        screen.enemies.removeAllElements();
        // a missile heading up turns one step toward its target: here, past two sparks that are
        // never aimed at, a small enemy to the right
        screen.groundPlanes.addElement(new Plane(3, 200, 100, 100, 0, 0, 1, 0, 10, 10, 0));
        screen.groundPlanes.addElement(new Plane(3, 200, 100, 100, 0, 0, 1, 0, 10, 10, 0));
        screen.enemies.addElement(new Plane(1, 121, 200, 100, 0, 0, 1, 0, 20, 20, 0));
        Plane missile = new Plane(1, 315, 150, 150, 0, -10, 1, 2, 14, 14, 4, 0);
        screen.updatePlayerShot(missile);
        // The missile's width is positive after one update, which shows it turned right, toward
        // the enemy at x 200.
        assertTrue(missile.width > 0);
        // a fighter to the left comes before any small enemy
        screen.groundPlanes.removeAllElements();
        screen.groundPlanes.addElement(new Plane(1, 152, 50, 100, 0, 0, 3, 0, 20, 20, 0));
        missile = new Plane(1, 315, 150, 150, 0, -10, 1, 2, 14, 14, 4, 0);
        screen.updatePlayerShot(missile);
        assertTrue(missile.width < 0);
    }

    @Test
    public void missilesHomeOnThePlaneAndKilledCarriersDropItems() throws Exception {
        GameScreen screen = stage().screen;
        Plane missile = new Plane(2, 301, 20, 20, 0, 0, 1, 3, 14, 14, 0);
        // The frame 301 missile at (20,20) heads down and right toward the plane, so its width and
        // height become positive and it moves.
        screen.movePlane(missile);
        assertTrue(missile.width > 0 && missile.height > 0 && missile.x > 20 && missile.y > 20);
        Plane carrier = new Plane(1, 128, 100, 100, 0, 0, 0, 0, 0, 30, 30, 0, 0, 0, 0);
        Plane fighter = new Plane(1, 152, 150, 100, 0, 0, 0, 0, 0, 19, 19, 0, 0, 0, 0);
        // Both have hp 0 with deathTimer 6, so one updateObjects call removes them, scores 150 in
        // all and drops frame 505 and frame 500 items.
        carrier.deathTimer = fighter.deathTimer = 6;
        screen.enemies.addElement(carrier);
        screen.groundPlanes.addElement(fighter);
        screen.mapScrollY = screen.height;
        screen.updateObjects();
        assertFalse(screen.enemies.contains(carrier) || screen.groundPlanes.contains(fighter));
        assertEquals(150, screen.score);
        assertTrue(at(screen.enemyBullets, 505) != null && at(screen.enemyBullets, 500) != null);
    }
}
