package com.zenritia.MetalStorm3.game;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Canvas holding the collision rules. Throughout, speed works as hit points: above 0 means active,
 * hits subtract from it, and 0 removes the object from every test. The angle field is passed as
 * the width of each hit box.
 */
public class GameScreen
   extends Canvas
{
  Vector<Plane> enemyMissiles;
  Vector<Plane> enemies;
  Image backPlane1;
  Image backPlane2;
  int width;
  int screenHeight;
  Plane myPlane;
  Plane bossPlane;
  Plane decoyPlane;
  Plane targetPlane;
  int bonusCounter;
  int chainLevelD;
  int chainLevelC;
  int chainLevelA;
  int shieldTimer;
  boolean invulnerable;
  byte bonusActive;
  int bonusX;
  int bonusY;
  boolean bombActive;
  boolean collisionEnabled;
  byte bonusMode;
  int failImageY;
  int score;
  protected boolean isBusy;
  
  // Axis-aligned rectangle intersection test.
  public boolean rectsOverlap(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
    // Strict comparisons mean boxes that only share an edge do not overlap: x1=0, w1=10, x2=10
    // gives 10 > 10, false. A box of width and height 0 acts as a point and still overlaps any box
    // that strictly contains it.
    return x1 + w1 > x2 && x1 < x2 + w2 && y1 + h1 > y2 && y1 < y2 + h2;
   }

   /**
    * Tests one enemy shot against the player, targetPlane, decoyPlane and bossPlane.
    */
   public void checkEnemyShotsPlayer(Plane enemyShot) {
      int ehx = 0, ehy = 0, ehw = 0, ehh = 0;
      // The hit box depends on the sprite frame. The frame sets below are disjoint, so at most one
      // block applies. An unlisted frame leaves the box at (0,0,0,0), a point that can still
      // overlap a box around (0,0).
      if ((enemyShot.frame == 151) || (enemyShot.frame == 152) || (enemyShot.frame == 154) || (enemyShot.frame == 155)) {
         ehx = enemyShot.x + 3;
         ehy = enemyShot.y + 3;
         ehw = enemyShot.angle >> 1;
         ehh = enemyShot.height >> 1;
      }
      if ((enemyShot.frame == 156) || (enemyShot.frame == 157)) {
         ehx = enemyShot.x + 6;
         ehy = enemyShot.y + 6;
         ehw = enemyShot.angle >> 1;
         ehh = enemyShot.height >> 1;
      }
      if ((enemyShot.frame == 158) || (enemyShot.frame == 159) 
              || (enemyShot.frame == 162) || (enemyShot.frame == 163)) {
         ehx = enemyShot.x + 3;
         ehy = enemyShot.y + 6;
         ehw = enemyShot.angle >> 1;
         ehh = enemyShot.height >> 1;
      }
      if ((enemyShot.frame == 160) || (enemyShot.frame == 161)) {
         ehx = enemyShot.x + 5;
         ehy = enemyShot.y + 2;
         ehw = (enemyShot.angle >> 1) - 1;
         ehh = enemyShot.height >> 1;
      }
      if ((enemyShot.frame == 164) 
              || (enemyShot.frame >= 170 && enemyShot.frame <= 177) 
              || (enemyShot.frame == 195) || (enemyShot.frame == 197)) {
         ehx = enemyShot.x;
         ehy = enemyShot.y;
         ehw = enemyShot.angle;
         ehh = enemyShot.height;
      }
      if (enemyShot.frame == 301) {
         ehx = enemyShot.x + 4;
         ehy = enemyShot.y + 2;
         ehw = (enemyShot.angle >> 1) - 1;
         ehh = enemyShot.height;
      }
      // Frame 178 reaches 70 pixels above its y and frame 196 reaches 50 pixels above, so these
      // shots hit targets above their sprite.
      if (enemyShot.frame == 178) {
         ehx = enemyShot.x;
         ehy = enemyShot.y - 70;
         ehw = enemyShot.angle >> 1;
         ehh = enemyShot.height + 70;
      }
      if ((enemyShot.frame == 191) || (enemyShot.frame == 194)) {
         ehx = enemyShot.x + 2;
         ehy = enemyShot.y;
         ehw = enemyShot.angle - 4;
         ehh = enemyShot.height;
      }
      if ((enemyShot.frame == 192) || (enemyShot.frame == 193)) {
         ehx = enemyShot.x + 6;
         ehy = enemyShot.y;
         ehw = enemyShot.angle - 12;
         ehh = enemyShot.height;
      }
      if (enemyShot.frame == 196) {
         ehx = enemyShot.x;
         ehy = enemyShot.y - 50;
         ehw = enemyShot.angle;
         ehh = enemyShot.height + 50;
      }
      // Nothing is tested unless the shot and the player both have speed above 0 and failImageY is
      // 0. Shots with typeId 3 never collide here.
      if ((enemyShot.speed > 0) && (enemyShot.typeId != 3) && (this.myPlane.speed > 0) && (this.failImageY == 0)) { 
         // The player's hit box is two small rectangles: 5x9 at (x+8, y+3) and 9x7 at (x+6, y+13).
         if ((rectsOverlap(ehx, ehy, ehw, ehh, this.myPlane.x + 8, this.myPlane.y + 3, 5, 9)) || (rectsOverlap(ehx, ehy, ehw, ehh, this.myPlane.x + 6, this.myPlane.y + 13, 9, 7))) {
            if (enemyShot.frame == 301) {
               if (!this.invulnerable)
               enemyShot.speed = 0;
               // A hit costs speed only while shieldTimer is 0 or less and no protective flag is
               // set. Frame 301 also respects isBusy; other frames do not.
               if ((this.shieldTimer <= 0) && (!this.invulnerable)
                  		&& (!this.bombActive) 
                    && (!this.collisionEnabled) && (!this.isBusy))
               this.myPlane.speed -= 1;
               // Each shielded hit takes 50. Starting from the 150 set by pickup 503, three hits
               // bring the timer to 0 and the fourth costs speed.
               if (this.shieldTimer > 0)
               this.shieldTimer -= 50;
            } else {
               // A shot other than 301 loses only 5 speed per hit. One with more than 5 stays
               // active and can hit again on a later call: 8 becomes 3.
               enemyShot.speed -= 5;
               if ((this.shieldTimer <= 0) && (!this.invulnerable)
                  		&& (!this.bombActive) 
                 && (!this.collisionEnabled))
               this.myPlane.speed -= 2;
               if (this.shieldTimer > 0)
               this.shieldTimer -= 50;
            }
         }
         
         // Frame-301 shots are also stopped by targetPlane and decoyPlane, but only while the
         // player is active. Those planes lose nothing.
         if (enemyShot.frame == 301) {
            if ((this.myPlane.speed > 0) && (this.targetPlane != null) && 
            		(this.targetPlane.speed > 0) 
               && (rectsOverlap(ehx, ehy, ehw, ehh, this.targetPlane.x, this.targetPlane.y, this.targetPlane.angle, this.targetPlane.height))) { 
               enemyShot.speed = 0;
            }
            if ((this.myPlane.speed > 0) && (this.decoyPlane != null) && 
            		(this.decoyPlane.speed > 0) 
               && (rectsOverlap(ehx, ehy, ehw, ehh, this.decoyPlane.x, this.decoyPlane.y, this.decoyPlane.angle, this.decoyPlane.height))) { 
               enemyShot.speed = 0;
            }
         }
         // A shot reaching bossPlane's box costs it 1 for frame 301. Any other frame sets
         // bossPlane's speed to 0 outright.
         if ((this.bossPlane != null) && (this.bossPlane.speed > 0) 
            		&& (rectsOverlap(ehx, ehy, ehw, ehh, this.bossPlane.x, this.bossPlane.y, this.bossPlane.angle, this.bossPlane.height))) { 
            if (enemyShot.frame == 301) {
               enemyShot.speed = 0;
               this.bossPlane.speed -= 1;
            } else {
               enemyShot.speed -= 5;
               this.bossPlane.speed = 0;
            }
         }
      }
   }
  
   /**
    * Tests one item. TypeId 1 is stopped by the other planes and harms the player like a frame-301
    * shot. TypeId 2 is a pickup, consumed on contact even while invulnerable. Other typeIds keep
    * the point box (0,0,0,0).
    */
   public void checkPlayerCollisions(Plane enemyShot) {

      int ahx = 0, ahy = 0, ahw = 0, ahh = 0;
      switch (enemyShot.typeId)
      {
         case 1: 
            if (enemyShot.frame != 406) { 
               ahx = enemyShot.x;
               ahy = enemyShot.y;
               ahw = enemyShot.angle >> 1;
               ahh = enemyShot.height >> 1;
            } 
            else
            {
               ahx = enemyShot.x;
               ahy = enemyShot.y;
               ahw = enemyShot.angle;
               ahh = enemyShot.height;
            }
            
            break;
         case 2: 
            ahx = enemyShot.x;
            ahy = enemyShot.y;
            ahw = enemyShot.angle;
            ahh = enemyShot.height;
            
            break;
      }
      if ((enemyShot.speed > 0) && (this.myPlane.speed > 0) && (this.failImageY == 0)) {
         if ((this.myPlane.speed > 0) && (this.targetPlane != null) && (this.targetPlane.speed > 0)
                 && (rectsOverlap(ahx, ahy, ahw, ahh, this.targetPlane.x, this.targetPlane.y, this.targetPlane.angle, this.targetPlane.height)) 
                && (enemyShot.typeId == 1)) {
            enemyShot.speed = 0;
         }
         
         if ((this.myPlane.speed > 0) && (this.decoyPlane != null) && (this.decoyPlane.speed > 0)
                 && (rectsOverlap(ahx, ahy, ahw, ahh, this.decoyPlane.x, this.decoyPlane.y, this.decoyPlane.angle, this.decoyPlane.height)) 
                && (enemyShot.typeId == 1)) {
            enemyShot.speed = 0;
         }
         if ((this.bossPlane != null) && (this.bossPlane.speed > 0) && (enemyShot.typeId == 1)
            		&& (rectsOverlap(ahx, ahy, ahw, ahh, this.bossPlane.x, this.bossPlane.y, this.bossPlane.angle, this.bossPlane.height))) { 
            enemyShot.speed = 0;
            this.bossPlane.speed -= 1;
         }
         
         if ((rectsOverlap(ahx, ahy, ahw, ahh, this.myPlane.x + 8, this.myPlane.y + 3, 5, 9)) || (rectsOverlap(ahx, ahy, ahw, ahh, this.myPlane.x + 6, this.myPlane.y + 13, 9, 7))) {
            if (enemyShot.typeId == 1) {
               if (!this.invulnerable)
            	   enemyShot.speed = 0;
               if ((this.shieldTimer <= 0) && (!this.invulnerable)
                  		&& (!this.bombActive) 
                    && (!this.collisionEnabled) && (!this.isBusy))
            	   this.myPlane.speed -= 1;
               if (this.shieldTimer > 0)
            	   this.shieldTimer -= 50;
            }
            
            if (enemyShot.typeId == 2) {
            	enemyShot.speed = 0;
               
               // Frame 500 feeds four chains chosen by variant: 0 feeds chainLevelA, 1
               // chainLevelC, 2 bonusCounter and 3 chainLevelD. Repeating a variant climbs its
               // counter to 3, and each further pickup at 3 adds 500 to score. Any variant resets
               // the other counters to 0, with chainLevelD reset to -1, so chainLevelD needs one
               // more pickup to reach 3.
               if (enemyShot.frame == 500) {
                  if (enemyShot.variant == 0) {
                     if (this.chainLevelA == 0) {
                        // If bonusCounter or chainLevelC was at 3 or more, or chainLevelD at 2 or
                        // more, this chain starts at 2 instead of 1. The resets inside these
                        // checks are overwritten by the resets that follow either way.
                        this.chainLevelA = 1;
                           if (this.bonusCounter < 3) {
                              this.bonusCounter = 0;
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
                           this.bonusCounter = 0;
                           this.chainLevelC = 0;
                           this.chainLevelD = -1;
                     } else if (this.chainLevelA == 1) {
                        this.chainLevelA = 2;
                        this.bonusCounter = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                     } else if (this.chainLevelA == 2) {
                        this.chainLevelA = 3;
                        this.bonusCounter = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                     } else if (this.chainLevelA >= 3)
                     {
                        this.chainLevelA = 3;
                        this.bonusCounter = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                        this.score += 500;
                     }
                  } else if (enemyShot.variant == 1) {
                     if (this.chainLevelC == 0) {
                        this.chainLevelC = 1;
                           if (this.chainLevelA < 3) {
                              this.chainLevelA = 0;
                           }
                           else {
                           this.chainLevelC = 2;
                           }
                           if (this.bonusCounter < 3) {
                              this.bonusCounter = 0;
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
                           this.bonusCounter = 0;
                           this.chainLevelA = 0;
                           this.chainLevelD = -1;
                     } else if (this.chainLevelC == 1) {
                        this.chainLevelC = 2;
                        this.bonusCounter = 0;
                        this.chainLevelA = 0;
                        this.chainLevelD = -1;
                     } else if (this.chainLevelC == 2) {
                        this.chainLevelC = 3;
                        this.bonusCounter = 0;
                        this.chainLevelA = 0;
                        this.chainLevelD = -1;
                     } else if (this.chainLevelC >= 3)
                     {
                        this.chainLevelC = 3;
                        this.bonusCounter = 0;
                        this.chainLevelA = 0;
                        this.chainLevelD = -1;
                        this.score += 500;
                     }
                  } else if (enemyShot.variant == 2) {
                     if (this.bonusCounter == 0) {
                        this.bonusCounter = 1;
                           if (this.chainLevelA < 3) {
                              this.chainLevelA = 0;
                           }
                           else {
                           this.bonusCounter = 2;
                           }
                           if (this.chainLevelC < 3) {
                              this.chainLevelC = 0;
                           }
                           else {
                           this.bonusCounter = 2;
                           }
                           if (this.chainLevelD < 2) {
                              this.chainLevelD = -1;
                           }
                           else {
                           this.bonusCounter = 2;
                           }
                           this.chainLevelA = 0;
                           this.chainLevelC = 0;
                           this.chainLevelD = -1;
                     } else if (this.bonusCounter == 1) {
                        this.bonusCounter = 2;
                        this.chainLevelA = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                     } else if (this.bonusCounter == 2) {
                        this.bonusCounter = 3;
                        this.chainLevelA = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                     } else if (this.bonusCounter >= 3)
                     {
                        this.bonusCounter = 3;
                        this.chainLevelA = 0;
                        this.chainLevelC = 0;
                        this.chainLevelD = -1;
                        this.score += 500;
                     }
                  } else if (enemyShot.variant == 3) {
                     // chainLevelD starts at 1 instead of 0 if chainLevelA or bonusCounter was at
                     // 3 or more, or chainLevelC at 2 or more.
                     if (this.chainLevelD == -1) {
                        this.chainLevelD = 0;
                           if (this.chainLevelA < 3) {
                              this.chainLevelA = 0;
                           }
                           else {
                           this.chainLevelD = 1;
                           }
                           if (this.chainLevelC < 2) {
                              this.chainLevelC = 0;
                           }
                           else {
                           this.chainLevelD = 1;
                           }
                           if (this.bonusCounter < 3) {
                              this.bonusCounter = 0;
                           }
                           else {
                           this.chainLevelD = 1;
                           }
                           this.bonusCounter = 0;
                           this.chainLevelC = 0;
                           this.chainLevelA = 0;
                     } else if (this.chainLevelD == 0) {
                        this.chainLevelD = 1;
                        this.bonusCounter = 0;
                        this.chainLevelC = 0;
                        this.chainLevelA = 0;
                     } else if (this.chainLevelD == 1) {
                        this.chainLevelD = 2;
                        this.bonusCounter = 0;
                        this.chainLevelC = 0;
                        this.chainLevelA = 0;
                     } else if (this.chainLevelD == 2) {
                        this.chainLevelD = 3;
                        this.bonusCounter = 0;
                        this.chainLevelC = 0;
                        this.chainLevelA = 0;
                     } else if (this.chainLevelD >= 3)
                     {
                        this.chainLevelD = 3;
                        this.bonusCounter = 0;
                        this.chainLevelC = 0;
                        this.chainLevelA = 0;
                        this.score += 500;
                     }
                  }
               }
               if (enemyShot.frame == 501)
               this.myPlane.speed = 3;
               if (enemyShot.frame == 502) {
                  if (enemyShot.variant == 0) {
                  this.bonusMode = 1;
                  this.myPlane.scoreValue += 1;
                  } else if (enemyShot.variant == 1) {
                  this.bonusMode = 0;
                  this.myPlane.scoreValue += 1;
                  }
               }
               if (enemyShot.frame == 503)
               this.shieldTimer = 150;
               if (enemyShot.frame == 504)
               this.myPlane.powerCount += 1;
               // While bonusActive is 1, bullet damage in checkBulletHits is doubled.
               if (enemyShot.frame == 505) {
            	   this.bonusActive = 1;
            	   // Integer division snaps down to a multiple of 10 for non-negative values: 137
            	   // gives 130. Negatives truncate toward zero: -7 gives 0.
            	   this.bonusX = enemyShot.x / 10 * 10;
            	   this.bonusY = enemyShot.y / 10 * 10;
               }
            }
         }
      }
   }

   /**
    * Tests one player bullet against enemyMissiles, then enemies. The box coordinates persist
    * across iterations and are set only for typeId 1 or 2.
    */
   public void checkBulletHits(Plane bullet)
   {
      int bhx = 0, bhy = 0, bhw = 0, bhh = 0;
      // The list may grow while iterating: hit sparks are appended to it.
      for (int index = 0; index < this.enemyMissiles.size(); index++) {
         Plane enemyA = this.enemyMissiles.elementAt(index);
         // Frame-314 bullets are tested even against missiles whose speed is already 0 or less.
         // Entries with typeId 3 are never hit.
         if ((bullet.speed > 0) && (((enemyA.speed > 0) && (bullet.frame != 314)) || 
         (bullet.frame == 314)) && (enemyA.typeId != 3)) {
        	 
            switch (bullet.typeId)
            {
               case 1: 
            	   bhx = bullet.x + 5;
            	   bhy = bullet.y;
            	   bhw = bullet.angle >> 1;
            	   bhh = bullet.height;
            	   
            	   break;
               case 2:
                  if (bullet.frame == 314) { 
                	  bhx = bullet.x;
                	  bhy = bullet.y + 3;
                	  bhw = bullet.angle;
                	  bhh = bullet.height - 3;
                  } else 
                  {
                	  bhx = bullet.x;
                	  bhy = bullet.y;
                	  bhw = bullet.angle;
                	  bhh = bullet.height;
                  }
                  
                  break;
            }
            // && binds before ||, so each frame group gets its own target box. Frames 191 and 194
            // inset the target 4 pixels on each side, 193 insets it 8 and 192 insets it 12. Every
            // other frame uses the full target box.
            if ((bullet.frame != 191) && (bullet.frame != 192) 
                && (bullet.frame != 193) && (bullet.frame != 194)
                && rectsOverlap(bhx, bhy, bhw, bhh, enemyA.x, enemyA.y, 
                       enemyA.angle, enemyA.height)
                || ((bullet.frame == 191) || (bullet.frame == 194)) && rectsOverlap(bhx, bhy, bhw, bhh, enemyA.x + 4, enemyA.y, 
                    enemyA.angle - 8, enemyA.height)
                || (bullet.frame == 192) && rectsOverlap(bhx, bhy, bhw, bhh, enemyA.x + 12, 
                    enemyA.y, enemyA.angle - 24, enemyA.height)
                || (bullet.frame == 193) && rectsOverlap(bhx, bhy, bhw, bhh, enemyA.x + 8, 
                    enemyA.y, enemyA.angle - 16, enemyA.height)) { 
               // Once speed is 0, the guard fails for every later element. A bullet therefore
               // damages at most one target per call: the first hit in list order, missiles before
               // enemies.
               bullet.speed = 0;
               // && binds before ||, so frame-196 targets take damage only once their y is above
               // 0. Every other frame takes it immediately.
               if ((enemyA.y > 0) && (enemyA.frame == 196) || (enemyA.frame != 196)) {
                  // Damage is bullet.phase, doubled while bonusActive is 1: phase 3 removes 6.
                  enemyA.speed -= (this.bonusActive + 1) * bullet.phase;
               }
               
               if (bullet.frame != 314) {
                  if ((enemyA.speed > 0) && (enemyA.x + enemyA.angle > 0) 
                      && (enemyA.x < this.width))
                  this.enemyMissiles.addElement(new Plane(3, 200, bullet.x - 
                  		(21 - bullet.angle >> 1), 
                            bullet.y - 10, 0, 0, 0, 0, 4, 0, 0, 
                    									0, 0, 0, 0));
               } else 
               {
                  // A frame-314 bullet also needs its y below the target's top before a spark is
                  // added.
                  if ((enemyA.speed > 0) && (enemyA.x + enemyA.angle > 0) 
                           && (enemyA.x < this.width) && (bullet.y > enemyA.y)) {
                  this.enemyMissiles.addElement(new Plane(3, 200, bullet.x - 
                  		(21 - bullet.angle >> 1), 
                            bullet.y - 10, 0, 0, 0, 0, 4, 0, 0, 
                              0, 0, 0, 0));
                  }
               }
            }
         }
      }
      
      // Frame-506 enemies are never hit, and hits here add no spark.
      for (int index = 0; index < this.enemies.size(); index++) {
         Plane enemyA = this.enemies.elementAt(index);
         if ((bullet.speed > 0) && (enemyA.speed > 0) && (enemyA.frame != 506)) { 
        	 
            switch (bullet.typeId)
            {
               case 1: 
            	   bhx = bullet.x + 5;
            	   bhy = bullet.y;
            	   bhw = bullet.angle >> 1;
            	   bhh = bullet.height;
            	   
            	   break;
               case 2:
                  if (bullet.frame == 314) {
                 	  bhx = bullet.x;
                 	  bhy = bullet.y + 3;
                 	  bhw = bullet.angle;
                 	  bhh = bullet.height - 3;
                   } else 
                   {
                 	  bhx = bullet.x;
                 	  bhy = bullet.y;
                 	  bhw = bullet.angle;
                 	  bhh = bullet.height;
                   }

                  
                  break;
            }
            
            
            if (rectsOverlap(bhx, bhy, bhw, bhh, enemyA.x, enemyA.y, enemyA.angle, 
            		enemyA.height)) { 
               bullet.speed = 0;
               enemyA.speed -= (this.bonusActive + 1) * bullet.phase;
            }
         }
      }
   }
}
