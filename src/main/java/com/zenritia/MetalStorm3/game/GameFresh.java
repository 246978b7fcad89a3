/*
 * Runs the game's frame loop on its own thread and moves a screen state machine held in the shared
 * GameScreen fields. Each pass of logic() reads the key flags on gameScreen and updates game_Step,
 * the timers, the planes and the scores, then calls clearKey, repaint and a 50 ms sleep. Most step
 * changes write the target into game_Step_Buffer and set flashType to 3. runScreenFlash then
 * counts the fade-out, commits the buffer into game_Step with per-screen setup, and counts the
 * fade-in before step handling resumes. On the running step, runGame advances the world, and the
 * rest of logic turns direction, fire and charge keys into moves for the player and wingmanPlane
 * and into weapon use. soundControl owns one looping background Player, started and stopped on
 * menu, pause and level-end events.
 */
package com.zenritia.MetalStorm3.game;

import com.eltero.metalstorm3.R;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class GameFresh implements Runnable
{
  public static final int ANIM_DELAY = 40;
  /**
   * The user's sound choice. It is set on construction and, in this class, changed only on the
   * sound settings screen. While it is false, soundControl(1) does nothing, so no later start call
   * plays music.
   */
  boolean hasSound;
  /**
   * The one background music Player. Command 0 creates and realizes it, 1 and 2 start and stop it,
   * and 3 releases it and sets it back to null, after which command 0 can build a new one.
   */
  Player sound;
  /**
   * Set when this class starts the player and cleared when it stops or releases it. It is this
   * flag, not the player's own state, that keeps command 1 from restarting a track that is already
   * playing.
   */
  boolean isPlaying;
  /**
   * Becomes true once a load pass reaches timeStep 52, so later frames before the transition
   * commits do not call the image loaders again. The flash commit into the loading step clears it
   * so the next load pass runs its loaders.
   */
  boolean isLoadOver;
  /**
   * Name entry dialog, opened with the score when a run ends above the last entry of scores.
   */
  InputName input;
  /**
   * Shared game state. Steps, timers, key flags, planes and scores are all read and written
   * directly on this object every frame.
   */
  GameScreen gameScreen = null;
  /**
   * Used here only to end the application from step 99.
   */
  Game midlet = null;
  long current;
  long last;

  /**
   * Builds the name dialog, turns sound on, and creates and realizes the music player through
   * command 0 without starting it. Playback first starts on the logo screen when a key is pressed.
   */
  public GameFresh(GameScreen screen, Game game)
  {
    this.input = new InputName(screen);
    this.hasSound = true;

    this.gameScreen = screen;
    this.midlet = game;

    soundControl(0);
  }

  /**
   * Runs one of four player commands: 0 creates and realizes, 1 starts looping, 2 stops, 3 stops
   * and releases. Any other value does nothing. Every exception from the media calls is caught and
   * printed, so the caller never sees a failure, and sound and isPlaying stay as the failing step
   * left them.
   */
  public void soundControl(int command) {
    try {
      switch (command) {
      case 0:
        // Creates the player only once. Calling 0 again while one exists keeps the current player
        // and its playback state.
        if (this.sound == null) {
          this.sound = Manager.createPlayer(R.raw.bg);
          this.sound.realize();
        }
        break;
      case 1:
        // Plays only while hasSound is set. The isPlaying guard keeps repeated calls from restarting
        // the track. A loop count of -1 repeats it indefinitely.
        if ((this.sound != null) && (this.hasSound) && (!this.isPlaying)) {
          this.sound.setLoopCount(-1);
          this.sound.start();
          this.isPlaying = true;
        }
        break;
      case 2:
        // Stops only when getState returns 400. For any other state nothing changes, including
        // isPlaying.
        if ((this.sound != null) && 
          (this.sound.getState() == 400)) {
          this.sound.stop();
          this.isPlaying = false;
        }
        break;
      case 3:
        if (this.sound != null) {
          // isPlaying is cleared before the calls that can throw, so even a failed release leaves
          // it false. If stop, deallocate or close throws, the calls after it are skipped and
          // sound keeps its reference.
          this.isPlaying = false;
          this.sound.stop();
          this.sound.deallocate();
          this.sound.close();
          this.sound = null;
          System.gc();
        }
        break;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Advances one frame of play. The first block is an entry delay. From showMissionDelay 0 it
   * counts 21 frames with all keys cleared. On the 21st frame, when the counter becomes 21, the
   * world already updates. After that showMissionDelay stays at 21 and only the second block does
   * anything.
   */
  public void runGame()
  {
    if (this.gameScreen.showMissionDelay <= 20) {
      this.gameScreen.showMissionDelay++;
      this.gameScreen.clearAllKey();
    }
    if (this.gameScreen.showMissionDelay > 20) {
      // The world updates run in this fixed order each frame: spawn map objects, move the shots of
      // myPlane's group, then planes, then other objects.
      this.gameScreen.spawnMapObjects();

      this.gameScreen.updatePlayerShots(this.gameScreen.myPlane.group);
      this.gameScreen.updatePlanes();
      this.gameScreen.updateObjects();

      // moveTimer counts up to 6 and stops there. While it is at most 5 after the increment, the
      // plane climbs and keys are dropped. From 0 that is 5 frames: 40 pixels, or 60 at level 8.
      if (this.gameScreen.myPlane.moveTimer <= 5) {
        this.gameScreen.myPlane.moveTimer++;
      }
      if ((this.gameScreen.myPlane != null) && (this.gameScreen.myPlane.hp > 0) && (this.gameScreen.myPlane.moveTimer <= 5))
      {
        this.gameScreen.clearAllKey();
        // wingmanPlane always climbs 12 pixels a frame, the same amount the player climbs at level
        // 8.
        if (this.gameScreen.level == 8) {
          this.gameScreen.myPlane.y -= 12;
        }
        else {
          this.gameScreen.myPlane.y -= 8;
        }
        if ((this.gameScreen.wingmanPlane != null) && (this.gameScreen.wingmanPlane.hp > 0)) {
          this.gameScreen.wingmanPlane.y -= 12;
        }
      }
      // This guard keeps mapScrollY from going below zero as long as it starts non-negative.
      if (this.gameScreen.mapScrollY >= this.gameScreen.scrollSpeed) {
        this.gameScreen.mapScrollY -= this.gameScreen.scrollSpeed;
      }
      // energy stops growing once it passes 500, so it tops out at 501. A charged attack costs
      // 250, so at most two can be held.
      if ((this.gameScreen.energy <= 500) && (this.gameScreen.level != 8)) {
        this.gameScreen.energy += 1;
      }
      // menuAnim 1 slides the menu button toward (width - 40, 10) in steps of 20, taking a single
      // step of 10 when exactly 10 away. Example on x: a gap of 50 closes by 20, then 20, then 10,
      // and then stays. The button lands exactly on the target only when it starts a multiple of
      // 10 away on each axis.
      if (this.gameScreen.menuAnim == 1) {
        int targetX = this.gameScreen.width - 40;
        byte targetY = 10;
        if (this.gameScreen.menuX == targetX) {
          this.gameScreen.menuX += 0;
        } else if (Math.abs(this.gameScreen.menuX - targetX) == 10) {
          this.gameScreen.menuX += this.gameScreen.sign(targetX - this.gameScreen.menuX) * 10;
        } else {
          this.gameScreen.menuX += this.gameScreen.sign(targetX - this.gameScreen.menuX) * 20;
        }
        if (this.gameScreen.menuY == targetY) {
          this.gameScreen.menuY += 0;
        } else if (Math.abs(this.gameScreen.menuY - targetY) == 10) {
          this.gameScreen.menuY += this.gameScreen.sign(targetY - this.gameScreen.menuY) * 10;
        } else {
          this.gameScreen.menuY += this.gameScreen.sign(targetY - this.gameScreen.menuY) * 20;
        }
      }
    }
  }

  /**
   * Runs one loading frame. timeStep is raised first, so after a reset to 0 the loaders see 1 on
   * the first frame and 52 on the last. load_Type 0 loads the start-up images and ends on the logo
   * screen. load_Type 1 loads game images and ends on the running step. Both set flashType 2,
   * which skips the fade-out count and commits the step on the next frame.
   */
  public void load() {
    this.gameScreen.timeStep++;
    if (this.gameScreen.load_Type == 0) {
      if (!this.isLoadOver) {
        // Only loadImage declares IOException. A failed image is printed and the count goes on, so
        // loading still ends when timeStep reaches 52.
        try { this.gameScreen.loadImage(this.gameScreen.timeStep); } catch (java.io.IOException e) { e.printStackTrace(); }
      }
      if (this.gameScreen.timeStep >= 52) {
        this.gameScreen.game_Step_Buffer = GameScreen.GAME_LOGO;
        this.gameScreen.timeStep = 0;
        this.gameScreen.flashType = 2;
        this.isLoadOver = true;
      }
    }

    // load_Type is not changed in this method, so each call runs at most one of the two blocks.
    if (this.gameScreen.load_Type == 1) {
      // A non-null img_Fail jumps timeStep to 52. That skips every remaining loader call and
      // finishes loading on this same frame.
      if (this.gameScreen.img_Fail != null) {
        this.gameScreen.timeStep = 52;
      } else if (!this.isLoadOver) {
        this.gameScreen.loadGameImage(this.gameScreen.timeStep);
      }
      if (this.gameScreen.timeStep >= 52) {
        this.gameScreen.game_Step_Buffer = GameScreen.GAME_RUNNING;
        this.gameScreen.timeStep = 0;
        this.gameScreen.flashType = 2;
        this.isLoadOver = true;
      }
    }
  }

  protected void updateScene()
  {
  }

  /**
   * Drives the screen transition used by every step change. flashType 3 counts flashTimer up by
   * flashSpeeds[flashPhase] until it passes flashLimits[flashPhase]. flashType 2 copies
   * game_Step_Buffer into game_Step for one frame. flashType 1 counts again and then drops to 0,
   * which lets the step logic in logic() run again. For flashPhase 2 the count goes 4, 8, ... 36,
   * so the first phase lasts 9 frames.
   */
  public void runScreenFlash()
  {
    // Both tables are indexed by flashPhase, so it must stay in 0..7 and the two arrays must keep
    // the same length.
    int[] flashLimits = { 8, 5, 33, 16, 8, 16, 32, 32 };

    // Phase 0, with speed 1 and limit 8, passes its limit on the count that makes flashTimer 9, so
    // it also lasts 9 frames.
    int[] flashSpeeds = { 1, 1, 4, 1, 1, 1, 1, 1 };

    // This phase does not reset flashTimer. It relies on the commit and the end of phase 1 having
    // left it at 0.
    if (this.gameScreen.flashType == 3) {
      this.gameScreen.flashTimer += flashSpeeds[this.gameScreen.flashPhase];
      if (this.gameScreen.flashTimer > flashLimits[this.gameScreen.flashPhase]) {
        this.gameScreen.flashType--;
      }
    }
    else if (this.gameScreen.flashType == 2) {
      // flashType drops to 1 here, so the next frame starts the fade-in count. The setup below can
      // override this, as the loading branch does.
      this.gameScreen.flashType--;

      if (this.gameScreen.game_Step_Buffer == GameScreen.GAME_LOADING) {
        // Entering the loading step sets flashType straight to 0, skipping the fade-in. Clearing
        // isLoadOver lets load() call the loaders again.
        this.isLoadOver = false;
        this.gameScreen.flashType = 0;
        this.gameScreen.initPlaneBuffer();
      } else if (this.gameScreen.game_Step_Buffer == GameScreen.GAME_RUNNING) {
        // The fresh setup runs only when no game is in progress. Resuming a started game from the
        // menu keeps the current plane and objects.
        if (!this.gameScreen.isGameStart) {
          this.gameScreen.freeGame();
          this.gameScreen.initMyPlane();
        }
      } else if (this.gameScreen.game_Step_Buffer == GameScreen.GAME_MAIN) {
        // Returning to the main menu puts the cursor back on the first item and clears any slide
        // animation.
        this.gameScreen.menuIndex = 0; this.gameScreen.menuPoint = 0;
      } else if (this.gameScreen.game_Step_Buffer == GameScreen.GAME_CHALLENGE) {
        // Each text screen has its text passed to splitString here, before the step commits, with
        // the same 208 argument for every text.
        this.gameScreen.splitString(this.gameScreen.gameInfo, 208);
      } else if (this.gameScreen.game_Step_Buffer == GameScreen.GAME_MISSION_SELECT) {
        this.gameScreen.missionIndex = this.gameScreen.level;
      } else if (this.gameScreen.game_Step_Buffer == 8) {
        this.gameScreen.splitString(this.gameScreen.helpText, 208);
      } else if (this.gameScreen.game_Step_Buffer == 9) {
        this.gameScreen.splitString(this.gameScreen.aboutText, 208);
      } else if (this.gameScreen.game_Step_Buffer == GameScreen.GAME_SOUND_SETTING) {
        if (this.hasSound)
          this.gameScreen.missionIndex = 0; 
        else
          this.gameScreen.missionIndex = 1;
      }
      // After the commit the buffer is left at -99, and the fade-in count that follows starts from
      // flashTimer 0.
      this.gameScreen.game_Step = this.gameScreen.game_Step_Buffer;
      this.gameScreen.game_Step_Buffer = -99;
      this.gameScreen.flashTimer = 0;
    } else if (this.gameScreen.flashType == 1) {
      // The fade-in uses the same tables as the fade-out. When it passes the limit, flashTimer
      // goes back to 0 so the next fade-out also counts from 0, and logic() handles steps again
      // from the next frame.
      this.gameScreen.flashTimer += flashSpeeds[this.gameScreen.flashPhase];
      if (this.gameScreen.flashTimer > flashLimits[this.gameScreen.flashPhase]) {
        this.gameScreen.flashTimer = 0;
        this.gameScreen.flashType--;
      }
    }
  }

  /**
   * Runs the whole game loop on the calling thread. An exception that escapes logic is printed and
   * ends the loop, because nothing here calls logic again.
   */
  @Override
  public void run()
  {
    try {
      logic();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs one frame per pass until isRun is false. Each pass takes exactly one of three paths:
   * pause, screen transition or step handling. It then always ends with clearKey, repaint and
   * delaySleep. The return in step 99 is the one path in this method that skips those three calls.
   */
  public void logic()
  {
    while (this.gameScreen.isRun) {
      // step stays in 0..9999. From 9999 it becomes 10000 and is reset to 0 in the same pass.
      this.gameScreen.step++;
      if (this.gameScreen.step > 9999) {
        this.gameScreen.step = 0;
      }

      // While paused nothing advances except this check, and only the right soft key resumes.
      // Resuming restarts the music that pausing stopped.
      if (this.gameScreen.isPause) {
        if (this.gameScreen.rightSoft == 1) {
          this.gameScreen.isPause = false;
          soundControl(1);
        }
      }
      else if (this.gameScreen.flashType != 0) {
        runScreenFlash();
      } else {
        // Step 99 is written straight into game_Step by the main menu's exit item, without a
        // transition. The exit happens on the pass after that frame's repaint and sleep.
        if (this.gameScreen.game_Step == 99)
        {
          soundControl(2);
          this.gameScreen.isRun = false;
          this.midlet.finishMidlet();
          return;
        }
        // The three start-up steps are frame counters that set game_Step directly, without a
        // flash. From timeStep 0 they last 31 frames, then 2, then 2, and the third hands over to
        // the loading step through a transition.
        if (this.gameScreen.game_Step == GameScreen.GAME_VERY_FIRST_LOAD) {
          this.gameScreen.timeStep++;
          if (this.gameScreen.timeStep > 30) {
            this.gameScreen.game_Step = GameScreen.GAME_LOADING_FIRST_LOAD;
            this.gameScreen.timeStep = 0;
          }
        }
        else if (this.gameScreen.game_Step == GameScreen.GAME_LOADING_FIRST_LOAD) {
          this.gameScreen.timeStep++;
          if (this.gameScreen.timeStep > 1) {
            this.gameScreen.game_Step = GameScreen.GAME_PIC_FIRST_LOAD;
            this.gameScreen.timeStep = 0;
          }
        }
        else if (this.gameScreen.game_Step == GameScreen.GAME_PIC_FIRST_LOAD) {
          this.gameScreen.timeStep++;
          // introCount rises on every frame of this step and is not reset here.
          this.gameScreen.introCount++;
          if (this.gameScreen.timeStep > 1) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_LOADING;
            this.gameScreen.timeStep = 0;
            this.gameScreen.flashType = 3;
          }
        }
        else if (this.gameScreen.game_Step == GameScreen.GAME_LOGO) {
          // Any key press on the logo screen starts the music and moves on to the main menu. This
          // is the first start call on the start-up path.
          if (this.gameScreen.keyPress == 1) {
            soundControl(1);
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
            this.gameScreen.timeStep = 0;
            this.gameScreen.flashType = 3;
          }
        }
        else if (this.gameScreen.game_Step == GameScreen.GAME_LOADING) {
          // The loading step hands every frame to load(), which decides when to leave it.
          load();
        }
        else if (this.gameScreen.game_Step == GameScreen.GAME_MAIN) {
          // menuIndex holds the move animation. It stays set for 7 frames, counted in timeStep, and
          // then clears.
          if (this.gameScreen.menuIndex > 0) {
            this.gameScreen.timeStep++;
          }
          if (this.gameScreen.timeStep > 6) {
            this.gameScreen.timeStep = 0;
            this.gameScreen.menuIndex = 0;
          }

          // Up and down move the cursor with wrap-around over indices 0 to menuNames.length - 2,
          // so the last name is never a cursor stop. With eight names the cursor runs 0 to 6, and
          // up from 0 lands on 6. menuIndex 1 or 2 records the direction and restarts its 7-frame
          // count.
          if (this.gameScreen.keyUp_short == 1) {
            this.gameScreen.menuPoint--;
            this.gameScreen.menuIndex = 1;
            this.gameScreen.timeStep = 0;
            if (this.gameScreen.menuPoint < 0) {
              this.gameScreen.menuPoint = this.gameScreen.menuNames.length - 2;
            }
          } else if (this.gameScreen.keyDown_short == 1) {
            this.gameScreen.menuPoint++;
            this.gameScreen.menuIndex = 2;
            this.gameScreen.timeStep = 0;
            if (this.gameScreen.menuPoint > this.gameScreen.menuNames.length - 2)
              this.gameScreen.menuPoint = 0;
          }
          else if ((this.gameScreen.leftSoft != 1) && (this.gameScreen.keyFire_short != 1)) {
            if ((this.gameScreen.isGameStart) && (this.gameScreen.rightSoft == 1)) {
              this.gameScreen.game_Step_Buffer = GameScreen.GAME_RUNNING;
              this.gameScreen.flashType = 3;
            }
          }
          else if (this.gameScreen.menuPoint == 0) {
            // A new game goes to level select (step 7) with missionIndex 1 and a fresh player
            // plane. wingmanPlane and decoyPlane are created only for the level 8 mode.
            if (!this.gameScreen.isGameStart) {
              this.gameScreen.game_Step_Buffer = GameScreen.GAME_MISSION_SELECT;
              this.gameScreen.flashType = 3;
              this.gameScreen.revealStep = 0;
              this.gameScreen.introTick = 0;
              this.gameScreen.missionIndex = 1;

              this.gameScreen.level = 1;
              this.gameScreen.challengeMode = 0;

              this.gameScreen.myPlane = new Plane(this.gameScreen.width / 2 - 16, this.gameScreen.height, 3, 20, 21, 1, 0, 0, 3, 3);
              this.gameScreen.wingmanPlane = null;
              this.gameScreen.decoyPlane = null;
            } else if ((this.gameScreen.isGameStart) && (this.gameScreen.challengeMode == 0)) {
              this.gameScreen.game_Step_Buffer = GameScreen.GAME_RUNNING;
              this.gameScreen.flashType = 3;
            } else if ((this.gameScreen.isGameStart) && (this.gameScreen.challengeMode == 1)) {
              // challengeMode 1 plays level 8 only. Because levelOrder[level - 1] is
              // written, it must have at least 8 slots. continues is 0 in this mode.
              this.gameScreen.game_Step_Buffer = GameScreen.GAME_LOADING;
              this.gameScreen.load_Type = 1;

              this.gameScreen.level = 8;
              this.gameScreen.levelOrder[(this.gameScreen.level - 1)] = 8;
              this.gameScreen.challengeMode = 1;
              this.gameScreen.flashType = 3;

              // Here wingmanPlane starts at the player's up formation point (x + 3, y +
              // boxHeight), and decoyPlane at (x - 8, y - 12), the point the down-right diagonal
              // uses. The planes therefore begin already in formation.
              this.gameScreen.myPlane = new Plane(this.gameScreen.width / 2 - 16, this.gameScreen.height + 12, 3, 21, 24, 1, 0, 0, 1, 0);
              this.gameScreen.wingmanPlane = new Plane(this.gameScreen.myPlane.x + 3, this.gameScreen.myPlane.y + this.gameScreen.myPlane.boxHeight, 1, 16, 20, 1, 0, 0, 1, 0);

              this.gameScreen.decoyPlane = new Plane(this.gameScreen.myPlane.x - 8, this.gameScreen.myPlane.y - 12, 1, 37, 25, 1, 0, 0, 1, 0);

              this.gameScreen.loadMap();
              this.gameScreen.freeGame();

              this.gameScreen.chainLevelA = 0;
              this.gameScreen.chainLevelC = 0;
              this.gameScreen.chainLevelB = 0;
              this.gameScreen.chainLevelD = 0;

              this.gameScreen.timeStep = 0;
              this.gameScreen.continues = 0;
              // y is set again after loadMap and freeGame have run, so the player starts 12 pixels
              // below height whatever value those calls left.
              this.gameScreen.myPlane.y = this.gameScreen.height + 12;
            }
          } else if ((!this.gameScreen.isGameStart) && (this.gameScreen.menuPoint == 1) && (this.gameScreen.bestLevel < 7)) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_CHALLENGE;
            this.gameScreen.flashType = 3;
          } else if ((this.gameScreen.isGameStart) && (this.gameScreen.menuPoint == 1) && (this.gameScreen.bestLevel < 7)) {
            // A game in progress is dropped for the same new-game setup the first item uses.
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_MISSION_SELECT;
            this.gameScreen.flashType = 3;
            this.gameScreen.revealStep = 0;
            this.gameScreen.introTick = 0;
            this.gameScreen.missionIndex = 1;

            this.gameScreen.level = 1;
            this.gameScreen.challengeMode = 0;

            this.gameScreen.myPlane = new Plane(this.gameScreen.width / 2 - 16, this.gameScreen.height, 3, 20, 21, 1, 0, 0, 3, 3);
            this.gameScreen.wingmanPlane = null;
            this.gameScreen.decoyPlane = null;
          } else if ((this.gameScreen.menuPoint == 1) && (this.gameScreen.bestLevel == 7)) {
            // With bestLevel 7, menuPoint 1 starts, resumes or leaves the level 8 mode depending
            // on isGameStart and challengeMode.
            if (!this.gameScreen.isGameStart) {
              // The same level 8 setup as the first item's challengeMode 1 branch, here starting
              // with no game in progress.
              this.gameScreen.game_Step_Buffer = GameScreen.GAME_LOADING;
              this.gameScreen.load_Type = 1;

              this.gameScreen.level = 8;
              this.gameScreen.levelOrder[(this.gameScreen.level - 1)] = 8;
              this.gameScreen.challengeMode = 1;
              this.gameScreen.flashType = 3;

              this.gameScreen.myPlane = new Plane(this.gameScreen.width / 2 - 16, this.gameScreen.height + 12, 3, 21, 24, 1, 0, 0, 1, 0);
              this.gameScreen.wingmanPlane = new Plane(this.gameScreen.myPlane.x + 3, this.gameScreen.myPlane.y + this.gameScreen.myPlane.boxHeight, 1, 16, 20, 1, 0, 0, 1, 0);

              this.gameScreen.decoyPlane = new Plane(this.gameScreen.myPlane.x - 8, this.gameScreen.myPlane.y - 12, 1, 37, 25, 1, 0, 0, 1, 0);

              this.gameScreen.loadMap();
              this.gameScreen.freeGame();

              this.gameScreen.chainLevelA = 0;
              this.gameScreen.chainLevelC = 0;
              this.gameScreen.chainLevelB = 0;
              this.gameScreen.chainLevelD = 0;

              this.gameScreen.timeStep = 0;
              this.gameScreen.continues = 0;
              this.gameScreen.myPlane.y = this.gameScreen.height + 12;
            } else if ((this.gameScreen.isGameStart) && (this.gameScreen.challengeMode == 1)) {
              this.gameScreen.game_Step_Buffer = GameScreen.GAME_RUNNING;
              this.gameScreen.flashType = 3;
            } else if ((this.gameScreen.isGameStart) && (this.gameScreen.challengeMode == 0)) {
              this.gameScreen.game_Step_Buffer = GameScreen.GAME_MISSION_SELECT;
              this.gameScreen.flashType = 3;
              this.gameScreen.revealStep = 0;
              this.gameScreen.introTick = 0;
              this.gameScreen.missionIndex = 1;

              this.gameScreen.level = 1;
              this.gameScreen.challengeMode = 0;

              this.gameScreen.myPlane = new Plane(this.gameScreen.width / 2 - 16, this.gameScreen.height, 3, 20, 21, 1, 0, 0, 3, 3);
              this.gameScreen.wingmanPlane = null;
              this.gameScreen.decoyPlane = null;
            }
          } else if (this.gameScreen.menuPoint == 2) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_SOUND_SETTING;
            this.gameScreen.flashType = 3;
          } else if (this.gameScreen.menuPoint == 3) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_HELP;
            this.gameScreen.flashType = 3;
          } else if (this.gameScreen.menuPoint == 4) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_ABOUT;
            this.gameScreen.flashType = 3;
          } else if (this.gameScreen.menuPoint == 5) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_HIGH_SCORE;
            this.gameScreen.flashType = 3;
          } else if (this.gameScreen.menuPoint == 6) {
            // The exit item sets game_Step directly, with no transition, so the next pass reaches
            // the step 99 exit.
            this.gameScreen.game_Step = 99;
          }
        }
        else if ((this.gameScreen.game_Step == GameScreen.GAME_HELP) || (this.gameScreen.game_Step == GameScreen.GAME_ABOUT)) {
          if (this.gameScreen.keyUp_short == 1) {
            this.gameScreen.prevPage();
          } else if (this.gameScreen.keyDown_short == 1) {
            this.gameScreen.nextPage();
          } else if (this.gameScreen.rightSoft == 1) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
            this.gameScreen.flashType = 3;
          }
        }
        else if (this.gameScreen.game_Step == GameScreen.GAME_CHALLENGE) {
          if (this.gameScreen.keyUp_short == 1) {
            this.gameScreen.prevPage();
          } else if (this.gameScreen.keyDown_short == 1) {
            this.gameScreen.nextPage();
          }

          // Checked apart from paging, so right soft leaves even on a frame where a page key was
          // also set.
          if (this.gameScreen.rightSoft == 1) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
            this.gameScreen.flashType = 3;
          }
        }
        else if (this.gameScreen.game_Step == GameScreen.GAME_SOUND_SETTING) {
          if ((this.gameScreen.keyLeft_short == 1) || (this.gameScreen.keyRight_short == 1)) {
            // Left marks option 0 and right option 1. Option 0 goes with sound on, as set when
            // entering step 10.
            this.gameScreen.missionIndex = this.gameScreen.keyLeft_short == 1 ? 0 : 1;
          }

          // Left turns sound on and starts the music at once, and right turns it off and stops it.
          // The choice takes effect immediately, not on leaving the screen.
          if (this.gameScreen.keyLeft_short == 1) {
            this.hasSound = true;
            soundControl(1);
          } else if (this.gameScreen.keyRight_short == 1) {
            this.hasSound = false;
            soundControl(2);
          }

          // Right soft, left soft and fire all return to the menu through the same transition.
          if (this.gameScreen.rightSoft == 1) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
            this.gameScreen.flashType = 3;
          } else if ((this.gameScreen.leftSoft == 1) || (this.gameScreen.keyFire_short == 1)) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
            this.gameScreen.flashType = 3;
          }
        }
        else if (this.gameScreen.game_Step == GameScreen.GAME_MISSION_SELECT) {
          if (this.gameScreen.menuIndex > 0) {
            this.gameScreen.timeStep++;
          }
          if (this.gameScreen.timeStep > 6) {
            this.gameScreen.timeStep = 0;
            this.gameScreen.menuIndex = 0;
          }
          // Every input here needs revealStep of at least 42, and each move sets it back to 0,
          // which spaces out repeated presses. missionIndex stays in 1..5.
          if ((this.gameScreen.keyLeft_short == 1) && (this.gameScreen.revealStep >= 42) && (this.gameScreen.missionIndex > 1)) {
            // Decrements first, then clamps. With missionIndex 3 it becomes 2. The guard already
            // requires a value above 1, so the clamp has no effect.
            this.gameScreen.missionIndex = Math.max(--this.gameScreen.missionIndex, 1);
            this.gameScreen.menuIndex = 1;
            this.gameScreen.revealStep = 0;
          } else if ((this.gameScreen.keyRight_short == 1) && (this.gameScreen.revealStep >= 42) && (this.gameScreen.missionIndex < 5)) {
            this.gameScreen.missionIndex = Math.min(++this.gameScreen.missionIndex, 5);
            this.gameScreen.menuIndex = 2;
            this.gameScreen.revealStep = 0;
          } else if ((this.gameScreen.rightSoft == 1) && (this.gameScreen.revealStep >= 42)) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
            this.gameScreen.flashType = 3;
          } else if (((this.gameScreen.leftSoft == 1) || (this.gameScreen.keyFire_short == 1)) && (this.gameScreen.revealStep >= 42)) {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_LOADING;
            this.gameScreen.load_Type = 1;
            this.gameScreen.flashType = 3;

            // Swaps the chosen level into slot 0 of the order shuffleStageOrder produced, and the
            // level that was first takes the chosen level's old slot. Example: {3, 1, 5, 2, 4}
            // with missionIndex 5 becomes {5, 1, 3, 2, 4}.
            if (this.gameScreen.missionIndex <= 5) {
              this.gameScreen.shuffleStageOrder();
              // move the chosen level to the front of the order
              int firstLevel = this.gameScreen.levelOrder[0];
              int j;
              // Searches slots 0 to 4 for the chosen level, and j ends at the first match. If
              // missionIndex is not there, j ends at 5, so firstLevel is written to slot 5 and
              // then replaced by 6 just below.
              for (j = 0; (j < 5) && (this.gameScreen.levelOrder[j] != this.gameScreen.missionIndex); j++);
              // When the chosen level is already first, only slot 0 is written and the order stays
              // as it was.
              if (j == 0) this.gameScreen.levelOrder[0] = this.gameScreen.missionIndex; else {
                this.gameScreen.levelOrder[0] = this.gameScreen.missionIndex;
                this.gameScreen.levelOrder[j] = firstLevel;
              }
            }
            // Slots 5 and 6 always hold 6 and 7, so levels 6 and 7 follow the five in whatever
            // order they take. levelOrder needs at least 7 slots for these writes.
            this.gameScreen.levelOrder[5] = 6;
            this.gameScreen.levelOrder[6] = 7;
            // A normal game gets three continues, while the level 8 setups set 0.
            this.gameScreen.continues = 3;

            // The map and planes are set up now, before the transition. The loading step that
            // follows then loads the game images.
            this.gameScreen.loadMap();
            this.gameScreen.freeGame();
            this.gameScreen.initMyPlane();
            this.gameScreen.initPlaneBuffer();
            this.gameScreen.timeStep = 0;
          }
        } else if (this.gameScreen.game_Step == GameScreen.GAME_HIGH_SCORE) {
          if (this.gameScreen.rightSoft == 1) {
            // rightSoft is cleared here as well as by the clearKey call at the end of the frame.
            this.gameScreen.rightSoft = 0;
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
            this.gameScreen.flashType = 3;
            this.gameScreen.timeStep = 0;
          }
        } else if (this.gameScreen.game_Step == GameScreen.GAME_SPACE) {
          // Screen shown before level 6, with the same revealStep gate as level select.
          if (((this.gameScreen.leftSoft == 1) || (this.gameScreen.keyFire_short == 1)) && (this.gameScreen.revealStep >= 42))
          {
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_RUNNING;

            // freeGame, initPlaneBuffer and loadMap run again here, although the level clear that
            // chose this screen already ran them.
            this.gameScreen.freeGame();
            this.gameScreen.initPlaneBuffer();
            this.gameScreen.loadMap();
            this.gameScreen.timeStep = 0;
            this.gameScreen.flashType = 3;
          }
        }
        else if (this.gameScreen.game_Step == GameScreen.GAME_IF_GOON) {
          // With lives set to 10 on entry and timeStep counting from 0, a life is lost at
          // frames 60, 90, ... and the last at 330. After that the screen ends as if right soft
          // had been pressed.
          this.gameScreen.timeStep += 1;
          if ((this.gameScreen.timeStep > 30) && (this.gameScreen.timeStep % 30 == 0) && (this.gameScreen.lives > 0)) {
            this.gameScreen.lives--;
          }
          if ((this.gameScreen.rightSoft == 1) || (this.gameScreen.lives <= 0)) {
            // Only a score above the last entry of scores asks for a name. isInput keeps the
            // dialog from opening again on later frames.
            if (this.gameScreen.score > this.gameScreen.scores[(this.gameScreen.scores.length - 1)]) {
              if (!this.gameScreen.isInput) {
                this.gameScreen.isInput = true;
                this.input.show(this.gameScreen.score);
              }
            } else {
              // Without a qualifying score the game goes straight back to the main menu.
              this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
              this.gameScreen.timeStep = 0;
              this.gameScreen.flashType = 3;
            }
          }
          else if (this.gameScreen.leftSoft == 1) {
            // Using a continue restarts the current level with a fresh plane and no wingmanPlane or
            // decoyPlane.
            this.gameScreen.continues--;
            this.gameScreen.game_Step_Buffer = GameScreen.GAME_RUNNING;

            this.gameScreen.level += 0;

            this.gameScreen.freeGame();
            // initMyPlane runs first and a new Plane then replaces myPlane, so play restarts with
            // the plane built here. level keeps its current value.
            this.gameScreen.initMyPlane();
            this.gameScreen.initPlaneBuffer();
            this.gameScreen.loadMap();

            this.gameScreen.myPlane = new Plane(this.gameScreen.width / 2 - 16, this.gameScreen.height, 3, 21, 24, 1, 0, 0, 3, 3);
            this.gameScreen.wingmanPlane = null;
            this.gameScreen.decoyPlane = null;
            this.gameScreen.timeStep = 0;
            this.gameScreen.flashType = 3;
          }
        } else if (this.gameScreen.game_Step == GameScreen.GAME_RUNNING) {
          // Right soft during play pauses. The music stops here, and the pause check at the top of
          // the loop waits for right soft to resume. Pausing comes before every end-of-level
          // branch below.
          if ((this.gameScreen.rightSoft == 1) && (!this.gameScreen.isPause)) {
            soundControl(2);
            this.gameScreen.isPause = true;
          }
          else if (this.gameScreen.gameOver) {
            this.gameScreen.timeStep--;
            // timeStep counts down from its value when gameOver was set. The screen ends when it
            // reaches 0, or on right soft, left soft or fire.
            if ((this.gameScreen.timeStep <= 0) || (this.gameScreen.rightSoft == 1) || (this.gameScreen.leftSoft == 1) || (this.gameScreen.keyFire_short == 1))
            {
              // Below level 8, a remaining continue leads to the continue screen with lives set to
              // 10. Otherwise a high enough score opens name entry, and any other score returns to
              // the menu. Level 8 goes straight to the menu and clears finished.
              if (this.gameScreen.level < 8) {
                if (this.gameScreen.continues > 0) {
                  this.gameScreen.game_Step_Buffer = GameScreen.GAME_IF_GOON;
                  this.gameScreen.timeStep = 0;
                  this.gameScreen.flashType = 3;
                  this.gameScreen.lives = 10;
                }
                else if ((this.gameScreen.score <= this.gameScreen.scores[(this.gameScreen.scores.length - 1)]) || (this.gameScreen.level == 8))
                {
                  this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
                  this.gameScreen.timeStep = 0;
                  this.gameScreen.flashType = 3;
                } else if (this.gameScreen.level != 8) {
                  // game_Step does not change while the dialog is open, so this branch keeps being
                  // reached, and isInput limits it to one show call.
                  if (!this.gameScreen.isInput) {
                    this.gameScreen.isInput = true;
                    this.input.show(this.gameScreen.score);
                  }
                }
              } else {
                this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
                this.gameScreen.timeStep = 0;
                this.gameScreen.flashType = 3;
                this.gameScreen.finished = false;
              }

              // isGameStart is cleared whenever this branch ends the run, so the main menu then
              // offers a new game rather than a resume.
              this.gameScreen.isGameStart = false;
            }
          }
          else if (this.gameScreen.isBusy) {
            // The plane flies off the top at 10 pixels per frame while timeStep counts down from
            // 60 at the same time. Keys are dropped until y reaches -boxHeight, so the level only
            // ends once the plane is off screen.
            this.gameScreen.timeStep--;
            this.gameScreen.myPlane.y -= 10;
            this.gameScreen.myPlane.power = 1;
            // Example: with y at 200, boxHeight 24 and timeStep 60, y first reaches -24 or less
            // after 23 frames, at -30. timeStep is then 37, so from that frame any soft or fire
            // key finishes the level, or the countdown does.
            if (this.gameScreen.myPlane.y > -this.gameScreen.myPlane.boxHeight) {
              this.gameScreen.clearAllKey();
            }
            if (this.gameScreen.myPlane.y <= -this.gameScreen.myPlane.boxHeight) if ((this.gameScreen.timeStep <= 0) || (this.gameScreen.rightSoft == 1) || (this.gameScreen.leftSoft == 1) || (this.gameScreen.keyFire_short == 1))
              {
                // bestLevel is raised to the level just cleared and saved through saveScore. In
                // this method isBusy is set only at levels up to 6, so this branch records at most
                // 6.
                if (this.gameScreen.level > this.gameScreen.bestLevel) {
                  this.gameScreen.bestLevel = this.gameScreen.level;
                  this.gameScreen.saveScore();
                }
                // level stops at 7. Levels 1 to 5 go straight to play, and 6 first goes to the
                // step 12 screen with revealStep reset.
                if (this.gameScreen.level < 7) {
                  this.gameScreen.level++;
                }
                // Example: clearing level 5 saves bestLevel 5 if it is higher, sets level 6 and
                // sends the game to the space screen.
                if (this.gameScreen.level <= 5) {
                  this.gameScreen.game_Step_Buffer = GameScreen.GAME_RUNNING;
                }
                if (this.gameScreen.level == 6) {
                  this.gameScreen.game_Step_Buffer = GameScreen.GAME_SPACE;
                  this.gameScreen.revealStep = 0;
                }
                if (this.gameScreen.level == 7) {
                  this.gameScreen.game_Step_Buffer = GameScreen.GAME_RUNNING;
                }
                // The next level's map and objects are reset now, before the transition commits.
                this.gameScreen.freeGame();
                this.gameScreen.initPlaneBuffer();
                this.gameScreen.loadMap();
                this.gameScreen.timeStep = 0;
                this.gameScreen.flashType = 3;
              }
          }
          else if (this.gameScreen.isWin) {
            // Like the crash and clear branches, this branch counts timeStep down, and a soft or
            // fire key leaves sooner once the plane is off the top. Up and down scroll the end
            // text meanwhile.
            this.gameScreen.timeStep--;
            this.gameScreen.myPlane.y -= 10;
            this.gameScreen.myPlane.power = 1;
            if (this.gameScreen.keyUp_short == 1) this.gameScreen.prevPage(); else if (this.gameScreen.keyDown_short == 1) this.gameScreen.nextPage();
            if (this.gameScreen.myPlane.y > -this.gameScreen.myPlane.boxHeight) {
              this.gameScreen.clearAllKey();
            }
            if (this.gameScreen.myPlane.y <= -this.gameScreen.myPlane.boxHeight) if ((this.gameScreen.timeStep <= 0) || (this.gameScreen.rightSoft == 1) || (this.gameScreen.leftSoft == 1) || (this.gameScreen.keyFire_short == 1))
              {
                // Level 7 is the last normal level, so bestLevel becomes 7 here, which turns menu
                // item 1 into the level 8 entry.
                if (this.gameScreen.level > this.gameScreen.bestLevel) {
                  this.gameScreen.bestLevel = this.gameScreen.level;
                  this.gameScreen.saveScore();
                }
                if (this.gameScreen.score > this.gameScreen.scores[(this.gameScreen.scores.length - 1)]) {
                  if (!this.gameScreen.isInput) {
                    this.gameScreen.isInput = true;
                    this.input.show(this.gameScreen.score);
                  }
                } else {
                  this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
                  this.gameScreen.timeStep = 0;
                  this.gameScreen.flashType = 3;
                }
                this.gameScreen.isGameStart = false;
              }
          }
          else if (this.gameScreen.finished) {
            // The level 8 setups in this method always create wingmanPlane, which this branch moves
            // along with the player.
            this.gameScreen.timeStep--;
            this.gameScreen.myPlane.y -= 10;
            this.gameScreen.myPlane.power = 1;

            this.gameScreen.wingmanPlane.y -= 10;
            this.gameScreen.wingmanPlane.power = 1;
            if (this.gameScreen.myPlane.y > -this.gameScreen.myPlane.boxHeight) {
              this.gameScreen.clearAllKey();
            }
            if (this.gameScreen.myPlane.y <= -this.gameScreen.myPlane.boxHeight) if ((this.gameScreen.timeStep <= 0) || (this.gameScreen.rightSoft == 1) || (this.gameScreen.leftSoft == 1) || (this.gameScreen.keyFire_short == 1))
              {
                // The level 8 mode returns straight to the menu, with no score entry and no change
                // to bestLevel.
                this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
                this.gameScreen.timeStep = 0;
                this.gameScreen.flashType = 3;
                this.gameScreen.finished = false;
                this.gameScreen.isGameStart = false;
              }
          }
          else if (this.gameScreen.leftSoft == 1) {
            soundControl(2);

            this.gameScreen.game_Step_Buffer = GameScreen.GAME_MAIN;
            this.gameScreen.timeStep = 0;
            this.gameScreen.flashType = 3;
          } else {
            // runGame advances the world first, so the end-of-level checks below see this frame's
            // mapScrollY.
            runGame();

            // At levels 6 and 8, reaching the map's top starts a 40-frame countdown that ends the
            // level. Fire is suppressed while it runs.
            if ((this.gameScreen.level == 6) && (this.gameScreen.mapScrollY <= this.gameScreen.scrollSpeed)) {
              this.gameScreen.finalPhaseDone = true;
            }
            if ((this.gameScreen.level == 8) && (this.gameScreen.mapScrollY <= this.gameScreen.scrollSpeed)) {
              this.gameScreen.finalPhaseDone = true;
            }

            if (this.gameScreen.finalPhaseDone) {
              this.gameScreen.explodeTimer++;
              this.gameScreen.keyFire_short = 0;
            }
            // Each end condition clears finalPhaseDone and sets the flag that the branches above
            // test first, so from the next frame play input is no longer handled here. timeStep is
            // loaded with that branch's countdown: 60 frames for a clear, 340 for the win and 60
            // for level 8.
            if ((this.gameScreen.level <= 6) && (this.gameScreen.explodeTimer >= 40))
            {
              this.gameScreen.finalPhaseDone = false;
              this.gameScreen.isBusy = true;

              soundControl(2);
              this.gameScreen.timeStep = 60;
            }
            if ((this.gameScreen.level == 7) && (this.gameScreen.explodeTimer >= 40))
            {
              this.gameScreen.finalPhaseDone = false;
              this.gameScreen.isWin = true;

              soundControl(2);
              this.gameScreen.timeStep = 340;
              this.gameScreen.splitString(this.gameScreen.gameEnd, 208);
            }
            if ((this.gameScreen.level == 8) && (this.gameScreen.explodeTimer >= 40))
            {
              this.gameScreen.finalPhaseDone = false;
              this.gameScreen.finished = true;

              soundControl(2);
              this.gameScreen.timeStep = 60;
            }

            // positions wingmanPlane moves toward, one pair per input direction
            int rightX = this.gameScreen.myPlane.x - 8;
            int rightY = this.gameScreen.myPlane.y;
            int leftX = this.gameScreen.myPlane.x + this.gameScreen.myPlane.boxWidth - 4;
            int leftY = this.gameScreen.myPlane.y;
            int downX = this.gameScreen.myPlane.x + 3;
            int downY = this.gameScreen.myPlane.y - 12;
            int upX = this.gameScreen.myPlane.x + 3;
            int upY = this.gameScreen.myPlane.y + this.gameScreen.myPlane.boxHeight;
            int downRightX = this.gameScreen.myPlane.x - 8;
            int downRightY = this.gameScreen.myPlane.y - 12;
            int downLeftX = this.gameScreen.myPlane.x + this.gameScreen.myPlane.boxWidth - 4;
            int downLeftY = this.gameScreen.myPlane.y - 12;
            int upRightX = this.gameScreen.myPlane.x - 8;
            int upRightY = this.gameScreen.myPlane.y + this.gameScreen.myPlane.boxHeight;
            int upLeftX = this.gameScreen.myPlane.x + this.gameScreen.myPlane.boxWidth - 4;
            int upLeftY = this.gameScreen.myPlane.y + this.gameScreen.myPlane.boxHeight;

            // With no key held, both planes return to power 1.
            if (this.gameScreen.keyPress == 0) {
              this.gameScreen.myPlane.power = 1;
              if ((this.gameScreen.wingmanPlane != null) && (this.gameScreen.wingmanPlane.hp > 0)) {
                this.gameScreen.wingmanPlane.power = 1;
              }
            }

            // Each direction block moves the player by move_Step. While wingmanPlane is active,
            // it also steers that plane toward its formation point: 8 pixels a step, then 2 or 1
            // to land exactly, and once there it moves with the player. Short flags are cleared so
            // a tap moves once, while a held key moves every frame. Several directions can apply
            // in one frame.
            if ((this.gameScreen.keyLeft_short == 1) || (this.gameScreen.keyLeft_long == 1)) {
              this.gameScreen.keyLeft_short = 0;
              this.gameScreen.myPlaneControl(-this.gameScreen.move_Step, 0);
              this.gameScreen.myPlane.power = 0;
              if ((this.gameScreen.myPlane.hp > 0) && (this.gameScreen.wingmanPlane != null) && (this.gameScreen.wingmanPlane.hp > 0) && ((this.gameScreen.myPlane.height != 0) || (this.gameScreen.myPlane.width != 0)))
              {
                // Example with a target that stays fixed across calls: a gap of 18 closes by 8,
                // then 8, then the final 2.
                if (this.gameScreen.wingmanPlane.x == leftX) {
                  this.gameScreen.wingmanPlane.x += -this.gameScreen.move_Step;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - leftX) == 2)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(leftX - this.gameScreen.wingmanPlane.x) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - leftX) == 1)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(leftX - this.gameScreen.wingmanPlane.x) * 1;
                } else {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(leftX - this.gameScreen.wingmanPlane.x) * 8;
                }

                // Moving left has no vertical part, so once on the y target it stays there.
                if (this.gameScreen.wingmanPlane.y == leftY) {
                  this.gameScreen.wingmanPlane.y += 0;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - leftY) == 2)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(leftY - this.gameScreen.wingmanPlane.y) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - leftY) == 1)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(leftY - this.gameScreen.wingmanPlane.y) * 1;
                } else {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(leftY - this.gameScreen.wingmanPlane.y) * 8;
                }

                // wingmanPlane.power follows the sign of the remaining horizontal distance: 0
                // when the target is to its left, 2 when it is to its right, 1 when level.
                if (this.gameScreen.sign(leftX - this.gameScreen.wingmanPlane.x) == -1) {
                  this.gameScreen.wingmanPlane.power = 0; } else {
                  if (this.gameScreen.sign(leftX - this.gameScreen.wingmanPlane.x) == 1)
                    this.gameScreen.wingmanPlane.power = 2; else
                    this.gameScreen.wingmanPlane.power = 1;
                }
              }
            }
            // Right uses the target 8 pixels left of the player, so wingmanPlane trails the move.
            // myPlane.power is set to 2, where left set 0.
            if ((this.gameScreen.keyRight_short == 1) || (this.gameScreen.keyRight_long == 1)) {
              this.gameScreen.keyRight_short = 0;
              this.gameScreen.myPlaneControl(this.gameScreen.move_Step, 0);
              this.gameScreen.myPlane.power = 2;
              if ((this.gameScreen.myPlane.hp > 0) && (this.gameScreen.wingmanPlane != null) && (this.gameScreen.wingmanPlane.hp > 0) && ((this.gameScreen.myPlane.height != 0) || (this.gameScreen.myPlane.width != 0)))
              {
                if (this.gameScreen.wingmanPlane.x == rightX) {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.move_Step;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - rightX) == 2)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(rightX - this.gameScreen.wingmanPlane.x) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - rightX) == 1)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(rightX - this.gameScreen.wingmanPlane.x) * 1;
                } else {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(rightX - this.gameScreen.wingmanPlane.x) * 8;
                }

                if (this.gameScreen.wingmanPlane.y == rightY) {
                  this.gameScreen.wingmanPlane.y += 0;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - rightY) == 2)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(rightY - this.gameScreen.wingmanPlane.y) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - rightY) == 1)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(rightY - this.gameScreen.wingmanPlane.y) * 1;
                } else {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(rightY - this.gameScreen.wingmanPlane.y) * 8;
                }

                if (this.gameScreen.sign(rightX - this.gameScreen.wingmanPlane.x) == -1) {
                  this.gameScreen.wingmanPlane.power = 0; } else {
                  if (this.gameScreen.sign(rightX - this.gameScreen.wingmanPlane.x) == 1)
                    this.gameScreen.wingmanPlane.power = 2; else
                    this.gameScreen.wingmanPlane.power = 1;
                }
              }
            }
            // Up and down set myPlane.power to 1. Their horizontal target is x + 3, with no step
            // once it is reached.
            if ((this.gameScreen.keyUp_short == 1) || (this.gameScreen.keyUp_long == 1)) {
              this.gameScreen.keyUp_short = 0;
              this.gameScreen.myPlaneControl(0, -this.gameScreen.move_Step);
              this.gameScreen.myPlane.power = 1;
              if ((this.gameScreen.myPlane.hp > 0) && (this.gameScreen.wingmanPlane != null) && (this.gameScreen.wingmanPlane.hp > 0) && ((this.gameScreen.myPlane.height != 0) || (this.gameScreen.myPlane.width != 0)))
              {
                if (this.gameScreen.wingmanPlane.x == upX) {
                  this.gameScreen.wingmanPlane.x += 0;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - upX) == 2)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(upX - this.gameScreen.wingmanPlane.x) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - upX) == 1)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(upX - this.gameScreen.wingmanPlane.x) * 1;
                } else {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(upX - this.gameScreen.wingmanPlane.x) * 8;
                }

                if (this.gameScreen.wingmanPlane.y == upY) {
                  this.gameScreen.wingmanPlane.y += -this.gameScreen.move_Step;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - upY) == 2)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(upY - this.gameScreen.wingmanPlane.y) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - upY) == 1)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(upY - this.gameScreen.wingmanPlane.y) * 1;
                } else {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(upY - this.gameScreen.wingmanPlane.y) * 8;
                }

                if (this.gameScreen.sign(upX - this.gameScreen.wingmanPlane.x) == -1) {
                  this.gameScreen.wingmanPlane.power = 0; } else {
                  if (this.gameScreen.sign(upX - this.gameScreen.wingmanPlane.x) == 1)
                    this.gameScreen.wingmanPlane.power = 2; else
                    this.gameScreen.wingmanPlane.power = 1;
                }
              }
            }
            if ((this.gameScreen.keyDown_short == 1) || (this.gameScreen.keyDown_long == 1)) {
              this.gameScreen.keyDown_short = 0;
              this.gameScreen.myPlaneControl(0, this.gameScreen.move_Step);
              this.gameScreen.myPlane.power = 1;
              if ((this.gameScreen.myPlane.hp > 0) && (this.gameScreen.wingmanPlane != null) && (this.gameScreen.wingmanPlane.hp > 0) && ((this.gameScreen.myPlane.height != 0) || (this.gameScreen.myPlane.width != 0)))
              {
                if (this.gameScreen.wingmanPlane.x == downX) {
                  this.gameScreen.wingmanPlane.x += 0;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - downX) == 2)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(downX - this.gameScreen.wingmanPlane.x) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - downX) == 1)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(downX - this.gameScreen.wingmanPlane.x) * 1;
                } else {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(downX - this.gameScreen.wingmanPlane.x) * 8;
                }

                if (this.gameScreen.wingmanPlane.y == downY) {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.move_Step;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - downY) == 2)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(downY - this.gameScreen.wingmanPlane.y) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - downY) == 1)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(downY - this.gameScreen.wingmanPlane.y) * 1;
                } else {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(downY - this.gameScreen.wingmanPlane.y) * 8;
                }

                if (this.gameScreen.sign(downX - this.gameScreen.wingmanPlane.x) == -1) {
                  this.gameScreen.wingmanPlane.power = 0; } else {
                  if (this.gameScreen.sign(downX - this.gameScreen.wingmanPlane.x) == 1)
                    this.gameScreen.wingmanPlane.power = 2; else
                    this.gameScreen.wingmanPlane.power = 1;
                }
              }
            }
            if ((this.gameScreen.key1_short == 1) || (this.gameScreen.key1_long == 1)) {
              this.gameScreen.key1_short = 0;
              // Diagonals move half of move_Step on each axis through a right shift. A move_Step
              // of 8 gives 4 and 4. An odd value rounds down, so 7 gives 3.
              this.gameScreen.myPlaneControl(-(this.gameScreen.move_Step >> 1), -(this.gameScreen.move_Step >> 1));
              this.gameScreen.myPlane.power = 0;
              if ((this.gameScreen.myPlane.hp > 0) && (this.gameScreen.wingmanPlane != null) && (this.gameScreen.wingmanPlane.hp > 0) && ((this.gameScreen.myPlane.height != 0) || (this.gameScreen.myPlane.width != 0)))
              {
                if (this.gameScreen.wingmanPlane.x == upLeftX) {
                  this.gameScreen.wingmanPlane.x += -(this.gameScreen.move_Step >> 1);
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - upLeftX) == 2)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(upLeftX - this.gameScreen.wingmanPlane.x) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - upLeftX) == 1)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(upLeftX - this.gameScreen.wingmanPlane.x) * 1;
                } else {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(upLeftX - this.gameScreen.wingmanPlane.x) * 8;
                }

                if (this.gameScreen.wingmanPlane.y == upLeftY) {
                  this.gameScreen.wingmanPlane.y += -(this.gameScreen.move_Step >> 1);
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - upLeftY) == 2)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(upLeftY - this.gameScreen.wingmanPlane.y) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - upLeftY) == 1)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(upLeftY - this.gameScreen.wingmanPlane.y) * 1;
                } else {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(upLeftY - this.gameScreen.wingmanPlane.y) * 8;
                }

                if (this.gameScreen.sign(upLeftX - this.gameScreen.wingmanPlane.x) == -1) {
                  this.gameScreen.wingmanPlane.power = 0; } else {
                  if (this.gameScreen.sign(upLeftX - this.gameScreen.wingmanPlane.x) == 1)
                    this.gameScreen.wingmanPlane.power = 2; else
                    this.gameScreen.wingmanPlane.power = 1;
                }
              }
            }
            if ((this.gameScreen.key3_short == 1) || (this.gameScreen.key3_long == 1)) {
              this.gameScreen.key3_short = 0;
              this.gameScreen.myPlaneControl(this.gameScreen.move_Step >> 1, -(this.gameScreen.move_Step >> 1));
              this.gameScreen.myPlane.power = 2;
              if ((this.gameScreen.myPlane.hp > 0) && (this.gameScreen.wingmanPlane != null) && (this.gameScreen.wingmanPlane.hp > 0) && ((this.gameScreen.myPlane.height != 0) || (this.gameScreen.myPlane.width != 0)))
              {
                if (this.gameScreen.wingmanPlane.x == upRightX) {
                  this.gameScreen.wingmanPlane.x += (this.gameScreen.move_Step >> 1);
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - upRightX) == 2)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(upRightX - this.gameScreen.wingmanPlane.x) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - upRightX) == 1)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(upRightX - this.gameScreen.wingmanPlane.x) * 1;
                } else {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(upRightX - this.gameScreen.wingmanPlane.x) * 8;
                }

                if (this.gameScreen.wingmanPlane.y == upRightY) {
                  this.gameScreen.wingmanPlane.y += -(this.gameScreen.move_Step >> 1);
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - upRightY) == 2)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(upRightY - this.gameScreen.wingmanPlane.y) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - upRightY) == 1)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(upRightY - this.gameScreen.wingmanPlane.y) * 1;
                } else {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(upRightY - this.gameScreen.wingmanPlane.y) * 8;
                }

                if (this.gameScreen.sign(upRightX - this.gameScreen.wingmanPlane.x) == -1) {
                  this.gameScreen.wingmanPlane.power = 0; } else {
                  if (this.gameScreen.sign(upRightX - this.gameScreen.wingmanPlane.x) == 1)
                    this.gameScreen.wingmanPlane.power = 2; else
                    this.gameScreen.wingmanPlane.power = 1;
                }
              }
            }
            if ((this.gameScreen.key7_short == 1) || (this.gameScreen.key7_long == 1)) {
              this.gameScreen.key7_short = 0;
              this.gameScreen.myPlaneControl(-(this.gameScreen.move_Step >> 1), this.gameScreen.move_Step >> 1);
              this.gameScreen.myPlane.power = 0;
              if ((this.gameScreen.myPlane.hp > 0) && (this.gameScreen.wingmanPlane != null) && (this.gameScreen.wingmanPlane.hp > 0) && ((this.gameScreen.myPlane.height != 0) || (this.gameScreen.myPlane.width != 0)))
              {
                if (this.gameScreen.wingmanPlane.x == downLeftX) {
                  this.gameScreen.wingmanPlane.x += -(this.gameScreen.move_Step >> 1);
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - downLeftX) == 2)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(downLeftX - this.gameScreen.wingmanPlane.x) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - downLeftX) == 1)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(downLeftX - this.gameScreen.wingmanPlane.x) * 1;
                } else {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(downLeftX - this.gameScreen.wingmanPlane.x) * 8;
                }

                if (this.gameScreen.wingmanPlane.y == downLeftY) {
                  this.gameScreen.wingmanPlane.y += (this.gameScreen.move_Step >> 1);
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - downLeftY) == 2)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(downLeftY - this.gameScreen.wingmanPlane.y) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - downLeftY) == 1)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(downLeftY - this.gameScreen.wingmanPlane.y) * 1;
                } else {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(downLeftY - this.gameScreen.wingmanPlane.y) * 8;
                }

                if (this.gameScreen.sign(downLeftX - this.gameScreen.wingmanPlane.x) == -1) {
                  this.gameScreen.wingmanPlane.power = 0; } else {
                  if (this.gameScreen.sign(downLeftX - this.gameScreen.wingmanPlane.x) == 1)
                    this.gameScreen.wingmanPlane.power = 2; else
                    this.gameScreen.wingmanPlane.power = 1;
                }
              }
            }
            if ((this.gameScreen.key9_short == 1) || (this.gameScreen.key9_long == 1)) {
              this.gameScreen.key9_short = 0;
              this.gameScreen.myPlaneControl(this.gameScreen.move_Step >> 1, this.gameScreen.move_Step >> 1);
              this.gameScreen.myPlane.power = 2;
              if ((this.gameScreen.myPlane.hp > 0) && (this.gameScreen.wingmanPlane != null) && (this.gameScreen.wingmanPlane.hp > 0) && ((this.gameScreen.myPlane.height != 0) || (this.gameScreen.myPlane.width != 0)))
              {
                if (this.gameScreen.wingmanPlane.x == downRightX) {
                  this.gameScreen.wingmanPlane.x += (this.gameScreen.move_Step >> 1);
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - downRightX) == 2)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(downRightX - this.gameScreen.wingmanPlane.x) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.x - downRightX) == 1)
                {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(downRightX - this.gameScreen.wingmanPlane.x) * 1;
                } else {
                  this.gameScreen.wingmanPlane.x += this.gameScreen.sign(downRightX - this.gameScreen.wingmanPlane.x) * 8;
                }

                if (this.gameScreen.wingmanPlane.y == downRightY) {
                  this.gameScreen.wingmanPlane.y += (this.gameScreen.move_Step >> 1);
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - downRightY) == 2)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(downRightY - this.gameScreen.wingmanPlane.y) * 2;
                }
                else if (Math.abs(this.gameScreen.wingmanPlane.y - downRightY) == 1)
                {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(downRightY - this.gameScreen.wingmanPlane.y) * 1;
                } else {
                  this.gameScreen.wingmanPlane.y += this.gameScreen.sign(downRightY - this.gameScreen.wingmanPlane.y) * 8;
                }

                if (this.gameScreen.sign(downRightX - this.gameScreen.wingmanPlane.x) == -1) {
                  this.gameScreen.wingmanPlane.power = 0; } else {
                  if (this.gameScreen.sign(downRightX - this.gameScreen.wingmanPlane.x) == 1)
                    this.gameScreen.wingmanPlane.power = 2; else
                    this.gameScreen.wingmanPlane.power = 1;
                }
              }
            }
            // Only one of bombActive and laserActive can be active at a time. A shot needs
            // myPlane.delay of at least 1 and uses one, and is never allowed at level 8 or after a
            // clear.
            if ((this.gameScreen.keyFire_short == 1) && (this.gameScreen.myPlane.delay >= 1) && (this.gameScreen.myPlane.hp > 0) && (!this.gameScreen.reloading) && (!this.gameScreen.isBusy) && (this.gameScreen.level != 8))
            {
              this.gameScreen.keyFire_short = 0;
              // specialWeapon 0 fires the bomb and 1 fires the laser. The laser test sees a bomb
              // set by the test above, so one press never starts both. Any other specialWeapon
              // value uses up the press without firing.
              if ((this.gameScreen.specialWeapon == 0) && (!this.gameScreen.bombActive) && (!this.gameScreen.laserActive)) {
                this.gameScreen.bombActive = true;
                this.gameScreen.myPlane.delay--;
              }
              if ((this.gameScreen.specialWeapon == 1) && (!this.gameScreen.laserActive) && (!this.gameScreen.bombActive)) {
                this.gameScreen.laserActive = true;
                this.gameScreen.myPlane.delay--;
              }
            }
            // The charged attack needs shoot, energy of at least 250 and one of the weapon
            // levels shown, and is blocked while bossActive or shieldPlane is set. shoot is reset
            // so one press fires once.
            if (((this.gameScreen.chainLevelA >= 2) || (this.gameScreen.chainLevelB >= 2) || (this.gameScreen.chainLevelC >= 2) || (this.gameScreen.chainLevelD >= 1)) && (this.gameScreen.shoot == 1) && (this.gameScreen.energy >= 250) && (this.gameScreen.myPlane.hp > 0) && (!this.gameScreen.bossActive) && (this.gameScreen.shieldPlane == null) && (!this.gameScreen.isBusy) && (this.gameScreen.level != 8)) {
              // launchSpecialWeapon runs before the 250 cost is taken, so it sees energy as it was
              // before the charge.
              this.gameScreen.shoot = 0;
              this.gameScreen.launchSpecialWeapon();
              this.gameScreen.energy -= 250;
            }
            // applyBombAndLaser is called every frame while either shot is active.
            if ((this.gameScreen.bombActive) || (this.gameScreen.laserActive))
              this.gameScreen.applyBombAndLaser();
          }
        }
      }
      // Every pass that does not return ends here, whatever path it took: clearKey, then repaint,
      // then the sleep.
      this.gameScreen.clearKey();
      this.gameScreen.repaint();
      delaySleep();
    }
  }

  /**
   * Sleeps a fixed 50 ms after each frame. Update and paint time come on top, so a frame takes at
   * least 50 ms. An interruption or any other exception is ignored, and the loop goes on.
   */
  public void delaySleep() {
    try {
      Thread.sleep(50L);
    }
    catch (Exception e)
    {
    }
  }
}
