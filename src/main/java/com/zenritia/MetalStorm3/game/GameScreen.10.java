package com.zenritia.MetalStorm3.game;

import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game canvas that keeps the object lists, score and lives, and runs the death, respawn and
 * clean-up rules for each frame.
 */
public class GameScreen extends Canvas
{
  int width;
  int height;
  byte stageCleared;
  boolean bossActive;
  int spawnCounter;
  int distanceTravelled;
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
  byte bonusMode;
  int failImageY;
  int score;
  int level;
  int timeStep;
  protected boolean gameOver;
  boolean finalPhaseDone;
  protected boolean isPause;
  Vector<Plane> enemies;
  Vector<Plane> backPlanes;
  Vector<Plane> bulletPlanes;
  Vector<Plane> enemyBullets;
  Vector<Plane> enemyShots;
  /**
   * Holds the scoring enemies and bosses (types 151 to 197) as well as types 200 and 301. An entry
   * stays in the list after its hp reaches 0 until its death animation has run far enough.
   */
  Vector<Plane> enemyMissiles;
  Image img_Fail;
  Image imageEnemy176;
  protected Random rand;

  /**
   * Drops or scores objects whose hp has run out. Some dead objects spawn a follow-up object in
   * enemies or enemyBullets.
   */
  public void updateObjects()
  {
    if (this.targetPlane != null) {
      if (this.targetPlane.hp <= 0)
        this.targetPlane = null;
    }
    if ((this.bossPlane != null) && 
      (this.bossPlane.hp <= 0) && (this.gameOver))
      this.bossPlane = null;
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

    for (int i = 0; i < this.enemyShots.size(); i++) {
      Plane plane = this.enemyShots.elementAt(i);
      if (plane.hp <= 0) {
        this.enemyShots.removeElementAt(i);
      }
    }

    for (int i = 0; 
      i < this.enemies.size(); i++) {
      Plane plane = this.enemies.elementAt(i);
      if ((plane.type == 121) || (plane.type == 122) || (plane.type == 123) || (plane.type == 124) || (plane.type == 125) || (plane.type == 126) || (plane.type == 127) || (plane.type == 129) || (plane.type == 506))
      {
        if (plane.type == 506) {
          if (plane.hp <= 0)
            this.enemies.removeElementAt(i);
        }
        else
        {
          // Scoring happens on the single frame where animStep equals 6. The plane is not removed
          // here, only once it passes the bottom edge.
          if ((plane.hp <= 0) && (plane.animStep == 6)) {
            if ((plane.type >= 121) && (plane.type <= 125))
              this.enemies.addElement(new Plane(2, 506, plane.x + 3, plane.y + 3, 0, 2, 0, 0, 1, 11, 17, 0, 0, 0, 0));
            if (plane.type == 129)
              this.score += 100;
            if ((plane.type == 121) || (plane.type == 122) || (plane.type == 123))
              this.score += 300;
            if ((plane.type == 124) || (plane.type == 125))
              this.score += 280;
          }
          if (plane.y >= this.height)
            this.enemies.removeElementAt(i);
        }
      }
      else {
        if (plane.type != 128)
          continue;
        if ((plane.hp <= 0) && (plane.animStep >= 6)) {
          this.enemies.removeElementAt(i);

          // The drop type depends on progress: within three screen heights of travel it is type
          // 505, later it is type 504.
          if (this.distanceTravelled <= this.height * 3)
            this.enemyBullets.addElement(new Plane(2, 505, plane.x + (plane.width >> 1), plane.y + (plane.height >> 1), 0, 0, 0, 0, 1, 25, 10, 0, 0, 0, 0));
          else
            this.enemyBullets.addElement(new Plane(2, 504, plane.x + (plane.width >> 1), plane.y + (plane.height >> 1), 0, 0, 0, 0, 1, 17, 15, 0, 0, 0, 0));
        }
      }
    }
    for (int i = 0; i < this.enemyMissiles.size(); i++) {
      Plane plane = this.enemyMissiles.elementAt(i);
      if (plane.hp <= 0) {
        if (plane.type == 200)
          this.enemyMissiles.removeElementAt(i);
        if ((plane.type == 301) && 
          (plane.animStep >= 1)) {
          this.enemyMissiles.removeElementAt(i);
        }

        if ((plane.type >= 151) && (plane.type <= 173)) {
          if (plane.animStep >= 6) {
            this.enemyMissiles.removeElementAt(i);

            if ((plane.type == 151) || (plane.type == 152))
              this.score += 150;
            if ((plane.type == 154) || (plane.type == 155))
              this.score += 170;
            if ((plane.type == 156) || (plane.type == 157))
              this.score += 180;
            if ((plane.type == 158) || (plane.type == 159) || (plane.type == 162) || (plane.type == 163))
              this.score += 200;
            if ((plane.type == 160) || (plane.type == 161))
              this.score += 230;
            if (plane.type == 164) {
              this.score += 220;
            }
            if (plane.type == 170) this.score += 700;
            if (plane.type == 171) this.score += 780;
            if (plane.type == 172) this.score += 750;
            if (plane.type == 173) this.score += 800;

            if (((plane.type == 152) || (plane.type == 163)) && (this.level < 8)) {
              // nextInt() can be negative, so the remainder is made positive with abs, giving 0 to
              // 3.
              int xPos = Math.abs(this.rand.nextInt() % 4);
              this.enemyBullets.addElement(new Plane(2, 500, plane.x + (plane.width >> 1), plane.y + (plane.height >> 1), 0, 0, 0, 0, 1, 17, 15, xPos, 0, xPos, 0));
            }

            if ((plane.type >= 170) && (plane.type <= 173)) {
              int rX = Math.abs(this.rand.nextInt() % 4);
              // A roll from 0 to 40 out of 0 to 99 gives type 501 about 41 times in 100. Otherwise
              // type 502 is dropped.
              int rY = Math.abs(this.rand.nextInt() % 100);
              if ((rY >= 0) && (rY <= 40))
                this.enemyBullets.addElement(new Plane(2, 501, plane.x + (plane.width >> 1), plane.y + (plane.height >> 1), 0, 0, 0, 0, 1, 17, 15, rX, 0, 0, 0));
              else {
                this.enemyBullets.addElement(new Plane(2, 502, plane.x + (plane.width >> 1), plane.y + (plane.height >> 1), 0, 0, 0, randomInt(2), 1, 9, 12, rX, 0, 0, 0));
              }
            }

            // The burst is four shots at speed 5. Variant 0 fires along the axes and variant 1
            // along the diagonals.
            if (plane.type == 164) {
              plane.variant = randomInt(2);
              if (plane.variant == 0) {
                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.width >> 1) - 3, plane.y + plane.height - 10, 0, 5, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.width >> 1) - 3, plane.y + plane.height - 10, 0, -5, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.width >> 1) - 3, plane.y + plane.height - 10, 5, 0, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.width >> 1) - 3, plane.y + plane.height - 10, -5, 0, 1, 3, 8, 8, 0));
              }
              else if (plane.variant == 1) {
                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.width >> 1) - 3, plane.y + plane.height - 10, 5, 5, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.width >> 1) - 3, plane.y + plane.height - 10, -5, -5, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.width >> 1) - 3, plane.y + plane.height - 10, 5, -5, 1, 3, 8, 8, 0));

                this.enemyBullets.addElement(new Plane(1, 404, plane.x + (plane.width >> 1) - 3, plane.y + plane.height - 10, -5, 5, 1, 3, 8, 8, 0));
              }

            }

          }

        }
        else if ((plane.type >= 175) && (plane.type <= 178)) {
          if (plane.animStep >= 8) {
            this.enemyMissiles.removeElementAt(i);

            if (plane.type == 175) this.score += 1500;
            if (plane.type == 176) this.score += 1300;
            if (plane.type == 177) this.score += 1600;
            if (plane.type == 178) this.score += 1700;

            if ((plane.type >= 175) && (plane.type <= 177)) {
              int xPos = Math.abs(this.rand.nextInt() % 4);
              int rY = randomInt(2);

              // a non-zero roll ends this pass over the list
              if (rY != 0)
                break;
              this.enemyBullets.addElement(new Plane(2, 503, plane.x + (plane.width >> 1), plane.y + (plane.height >> 1), 0, 0, 0, 0, 1, 17, 15, xPos, 0, 0, 0));
            }
          }
        }
        else {
          // While a dead boss is exploding, every frame clears enemyBullets, keeps bossActive set
          // and, except for type 196, marks the stage cleared.
          if ((plane.type >= 191) && (plane.type <= 197)) {
            this.bossActive = true;
            if (plane.type != 196) {
              this.stageCleared = 1;
            }
            this.enemyBullets.removeAllElements();
            if (plane.animStep >= 20) {
              this.enemyMissiles.removeElementAt(i);
              if (plane.type == 191) {
                this.score += 50000;
              }
              if (plane.type == 192) this.score += 55000;
              if (plane.type == 193) this.score += 60000;
              if (plane.type == 194) this.score += 70000;
              if (plane.type == 195) this.score += 80000;
              if (plane.type == 196) this.score += 90000;
              if (plane.type == 197) this.score += 100000;
              if (((plane.type >= 191) && (plane.type <= 195)) || (plane.type == 197))
                this.finalPhaseDone = true;
              // Type 196 is not final. Its death spawns type 197 with 3000 hp, centred half a
              // screen above the top edge, and clears bossActive.
              if (plane.type == 196) {
                this.bossActive = false;
                this.enemyMissiles.addElement(new Plane(1, 197, (this.width >> 1) - 6, -(this.height >> 1), 0, 0, 0, 0, 3000, 13, 39, 0, 0, 0, 0));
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
      if ((!this.isPause) && (this.myPlane.animStep <= 9))
        this.myPlane.animStep += 1;
      // Explosion frames 0 to 9 overlap three bursts: the first runs on frames 0 to 5, the second
      // on 2 to 7 and the third on 4 to 9. Each burst's frame index is shifted to start at 0.
      if (this.myPlane.animStep <= 9) {
        // timeStep is held at 80 during the explosion, so the game-over countdown only starts
        // after the last frame.
        this.timeStep = 80;
        if (this.myPlane.animStep <= 5)
          drawExplode(g, 1, this.myPlane.x - 1, this.myPlane.y + 10, this.myPlane.animStep);
        if ((this.myPlane.animStep >= 2) && (this.myPlane.animStep <= 7))
          drawExplode(g, 2, this.myPlane.x, this.myPlane.y - 5, this.myPlane.animStep - 2);
        if ((this.myPlane.animStep >= 4) && (this.myPlane.animStep <= 9)) {
          drawExplode(g, 2, this.myPlane.x - 7, this.myPlane.y, this.myPlane.animStep - 4);
        }
      }
      else
      {
        int easy;
        // With only the last life left, the else branch shows the fail image instead of
        // respawning.
        if (this.myPlane.lives > 1) {
          easy = Math.abs(this.rand.nextInt() % 4);
          this.enemyBullets.addElement(new Plane(2, 500, this.myPlane.x + (this.myPlane.width >> 1), this.myPlane.y + (this.myPlane.height >> 1), 0, 0, 0, 0, 1, 17, 15, easy, 0, easy, 0));

          // respawn at the bottom centre with a fresh state
          this.myPlane.x = ((this.width >> 1) - 16);
          // The plane starts at y = height, just below the visible area.
          this.myPlane.y = this.height;
          this.myPlane.hp = 3;
          this.myPlane.heading = 1;
          this.myPlane.weaponLevel = 0;
          this.myPlane.subWeaponLevel = 0;
          this.myPlane.lives -= 1;
          this.myPlane.scoreValue = 3;
          this.myPlane.animStep = 0;
          this.myPlane.fireCounter = 0;
          this.respawnTimer = 0;
          this.invulnerable = true;
          this.chainLevelA = 0;
          this.chainLevelC = 0;
          this.bonusCounter = 0;
          this.chainLevelD = 0;
          this.bonusMode = 0;
          this.shieldTimer = 0;
          this.targetPlane = null;
          this.isBossActive = false;
          this.comboCount = 0;
          this.bonusActive = 0;
          this.bonusX = 0;
          this.bonusY = 0;
          // A respawn wave is added only early in a stage, within two screen heights of travel. It
          // is skipped on levels 6 and 8, after the stage is cleared, and after finalPhaseDone.
          if ((this.level != 6) && (this.level != 8) && 
            (this.distanceTravelled <= this.height * 2) && 
            (this.stageCleared == 0)) {
            int quadrant = randomInt(2);
            if ((quadrant == 0) && (!this.finalPhaseDone)) {
              // The wave is three planes at x 30, 50 and 70, or mirrored against the right edge.
              // The middle plane is type 152 and sits 20 px lower.
              this.enemyMissiles.addElement(new Plane(1, 151, 30, -(this.height >> 1), 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));

              this.enemyMissiles.addElement(new Plane(1, 152, 50, -(this.height >> 1) + 20, 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));

              this.enemyMissiles.addElement(new Plane(1, 151, 70, -(this.height >> 1), 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));
            }
            else if ((quadrant == 1) && (!this.finalPhaseDone)) {
              this.enemyMissiles.addElement(new Plane(1, 151, this.width - 80, -(this.height >> 1), 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));

              this.enemyMissiles.addElement(new Plane(1, 152, this.width - 60, -(this.height >> 1) + 20, 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));

              this.enemyMissiles.addElement(new Plane(1, 151, this.width - 40, -(this.height >> 1), 0, 0, 0, 0, 1, 19, 19, 2, 0, 0, 0));
            }
          }
        }
        else
        {
          this.timeStep -= 1;
          // The fail image slides down 5 px per frame until it passes y 150. It is clipped to
          // 92×25, and anchor 20 is TOP|LEFT.
          if (this.failImageY <= 150)
            this.failImageY += 5;
          g.setClip((this.width >> 1) - 40, this.failImageY, 92, 25);
          g.drawImage(this.img_Fail, (this.width >> 1) - 40, this.failImageY, 20);
          if (this.timeStep <= 0)
            this.gameOver = true;
        }
      }
    }
    if ((this.bossPlane != null) && (this.bossPlane.hp <= 0)) {
      // Unlike the player branch, this counter keeps rising past 9. The else branch therefore runs
      // on every later frame until gameOver is set.
      if (!this.isPause)
        this.bossPlane.animStep += 1;
      if (this.bossPlane.animStep <= 9) {
        this.timeStep = 80;
        if (this.bossPlane.animStep <= 5)
          drawExplode(g, 1, this.bossPlane.x - 1, this.bossPlane.y + 10, this.bossPlane.animStep);
        if ((this.bossPlane.animStep >= 2) && (this.bossPlane.animStep <= 7))
          drawExplode(g, 2, this.bossPlane.x, this.bossPlane.y - 5, this.bossPlane.animStep - 2);
        if ((this.bossPlane.animStep >= 4) && (this.bossPlane.animStep <= 9)) {
          drawExplode(g, 2, this.bossPlane.x - 7, this.bossPlane.y, this.bossPlane.animStep - 4);
        }
      }
      else {
        this.timeStep -= 1;
        if (this.failImageY <= 150)
          this.failImageY += 5;
        g.setClip((this.width >> 1) - 40, this.failImageY, 92, 25);
        g.drawImage(this.img_Fail, (this.width >> 1) - 40, this.failImageY, 20);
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
    long tangentInThousands = 0L;
    long cosinusInThousands;
    // The ratio |y/x| is scaled by 10000. For example, y = 50 and x = 100 give 5000.
    if (xDistance != 0)
      tangentInThousands = Math.abs(yDistance * 10000 / xDistance);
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
      if (tangentInThousands <= Trigonometric.tanTable[i]) {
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
    cosinusInThousands = ((long)(Trigonometric.cosTable[Math.abs(angleInDegreeIndex)] * speed) << 8) / 10000L >>> 8;

    if (movementType == 0)
      plane.speedX = (sign(xDistance) * (int)cosinusInThousands);
    else if (movementType == 1) {
      plane.steerX = (sign(xDistance) * (int)cosinusInThousands);
    }

    cosinusInThousands = ((long)(Trigonometric.sinTable[Math.abs(angleInDegreeIndex)] * speed) << 8) / 10000L >>> 8;

    if (movementType == 0)
      plane.speedY = (sign(yDistance) * (int)cosinusInThousands);
    else if (movementType == 1)
      plane.steerY = (sign(yDistance) * (int)cosinusInThousands);
  }

  /**
   * Turns the plane's eight-way heading toward the offset (speedValue, yDistance), usually one
   * step per call. Heading 0 is down, 2 right, 4 up and 6 left.
   */
  public void steerPlane(Plane plane, int speedValue, int yDistance) {
    // A zero horizontal offset means the target is straight below or above, so only headings 0 and
    // 4 are targeted.
    if (speedValue == 0)
    {
      if (yDistance >= 0)
      {
        if ((plane.heading > 1) && (plane.heading != 7)) {
          if (plane.heading >= 4) {
            plane.heading += 1;
            plane.headingChanged = 1;
          }
          else {
            plane.heading -= 1;
            plane.headingChanged = 1;
          }
        }
        else
          plane.heading = 0;
      }
      else if ((plane.heading >= 3) && (plane.heading <= 5)) {
        plane.heading = 4;
      }
      else if (plane.heading < 3) {
        plane.heading += 1;
        plane.headingChanged = 1;
      }
      else {
        plane.heading -= 1;
        plane.headingChanged = 1;
      }
    }
    else if (speedValue > 0)
    {
      if (yDistance >= 0)
      {
        // The ratio is compared with entries 20 and 70 to pick a band. Below the lower entry the
        // target is horizontal, above the upper one it is vertical, and in between it is diagonal.
        // speedValue is non-zero in this branch, so the division is defined.
        if (yDistance * 10000 / speedValue <= Trigonometric.tanTable[20]) {
          if ((plane.heading >= 1) && (plane.heading <= 3))
            plane.heading = 2;
          else if (plane.heading < 1) {
            plane.heading += 1;
            plane.headingChanged = 1;
          }
          else {
            plane.heading -= 1;
            plane.headingChanged = 1;
          }
        }
        else if (yDistance * 10000 / speedValue >= Trigonometric.tanTable[70])
        {
          if ((plane.heading > 1) && (plane.heading != 7)) {
            plane.heading -= 1;
            plane.headingChanged = 1;
          }
          else {
            plane.heading = 0;
          }
        }
        else if (plane.heading <= 2) {
          plane.heading = 1;
        }
        else {
          plane.heading -= 1;
          plane.headingChanged = 1;
        }
      }
      else
      {
        int yDistance2 = Math.abs(yDistance);
        if (yDistance2 * 10000 / speedValue <= Trigonometric.tanTable[20]) {
          if ((plane.heading >= 1) && (plane.heading <= 3))
            plane.heading = 2;
          else if (plane.heading < 1) {
            plane.heading += 1;
            plane.headingChanged = 1;
          }
          else {
            plane.heading -= 1;
            plane.headingChanged = 1;
          }
        }
        else if (yDistance2 * 10000 / speedValue >= Trigonometric.tanTable[70])
        {
          if ((plane.heading >= 3) && (plane.heading <= 5))
            plane.heading = 4;
          else if (plane.heading < 3) {
            plane.heading += 1;
            plane.headingChanged = 1;
          }
          else {
            plane.heading -= 1;
            plane.headingChanged = 1;
          }
        }
        else if ((plane.heading >= 2) && (plane.heading <= 4))
          plane.heading = 3;
        else if (plane.heading < 2) {
          plane.heading += 1;
          plane.headingChanged = 1;
        }
        else {
          plane.heading -= 1;
          plane.headingChanged = 1;
        }
      }
    }
    else
    {
      int xDistance10 = Math.abs(speedValue);
      if (yDistance >= 0)
      {
        if (yDistance * 10000 / xDistance10 <= Trigonometric.tanTable[20]) {
          if (plane.heading >= 5)
            plane.heading = 6;
          else {
            plane.heading += 1;
            plane.headingChanged = 1;
          }
        }
        else if (yDistance * 10000 / xDistance10 >= Trigonometric.tanTable[70])
        {
          if ((plane.heading > 1) && (plane.heading != 7)) {
            plane.heading -= 1;
            plane.headingChanged = 1;
          }
          else {
            plane.heading = 0;
          }
        }
        else if ((plane.heading < 6) && (plane.heading != 0)) {
          plane.heading += 1;
          plane.headingChanged = 1;
        }
        else {
          // This is the wrap from heading 0 to 7, which goes the short way around the circle.
          plane.heading = 7;
        }
      }
      else
      {
        int yDistance2 = Math.abs(yDistance);
        if (yDistance2 * 10000 / xDistance10 <= Trigonometric.tanTable[20]) {
          if (plane.heading >= 5)
            plane.heading = 6;
          else {
            plane.heading += 1;
            plane.headingChanged = 1;
          }
        }
        else if (yDistance2 * 10000 / xDistance10 >= Trigonometric.tanTable[70])
        {
          if ((plane.heading >= 3) && (plane.heading <= 5))
            plane.heading = 4;
          else if (plane.heading > 5) {
            plane.heading -= 1;
            plane.headingChanged = 1;
          }
          else {
            plane.heading += 1;
            plane.headingChanged = 1;
          }
        }
        else if ((plane.heading >= 4) && (plane.heading <= 6))
          plane.heading = 5;
        else if (plane.heading > 6) {
          plane.heading -= 1;
          plane.headingChanged = 1;
        }
        else {
          plane.heading += 1;
          plane.headingChanged = 1;
        }
      }
    }
    // map the eight headings to their step vectors
    if (plane.headingChanged == 1) {
      if (plane.heading == 0) {
        plane.steerX = 0;
        plane.steerY = 7;
      }
      else if (plane.heading == 1) {
        plane.steerX = 5;
        plane.steerY = 5;
      }
      else if (plane.heading == 2) {
        plane.steerX = 7;
        plane.steerY = 0;
      }
      else if (plane.heading == 3) {
        plane.steerX = 5;
        plane.steerY = -5;
      }
      else if (plane.heading == 4) {
        plane.steerX = 0;
        plane.steerY = -7;
      }
      else if (plane.heading == 5) {
        plane.steerX = -5;
        plane.steerY = -5;
      }
      else if (plane.heading == 6) {
        plane.steerX = -7;
        plane.steerY = 0;
      }
      else if (plane.heading == 7) {
        plane.steerX = -5;
        plane.steerY = 5;
      }
      plane.headingChanged = 0;
    }
  }
}
