package com.zenritia.MetalStorm3.game;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Canvas that draws the game, including the multi-burst explosions of destroyed planes; explosion
 * timing advances one step per call unless the screen is paused.
 */
public class GameScreen extends Canvas {
    /**
     * While true, drawPlaneExplosion still draws the current explosion step but does not advance
     * it, so explosions hold still on screen instead of vanishing.
     */
    protected boolean isPause;

    // Draws the staggered explosion bursts for a destroyed plane, chosen by its type, and advances the step unless paused.
    public void drawPlaneExplosion(Graphics g, Plane plane) {
        // Frame decides the explosion pattern. The tests match disjoint frames, so their order
        // only matters for the final else, which catches frames 193 and 195. A frame matching no
        // test draws nothing but still has its step advanced below.
        if (plane.frame == 301) {
            // The single kind-0 burst is drawn with a (-2,-2) offset from the plane's position,
            // not centred on it like the other single bursts.
            this.drawExplode(g, 0, plane.x - 2, plane.y - 2, plane.explodeStep);
        } else if (plane.frame >= 151 && plane.frame <= 164) {
            // Frames 151 to 164 share one kind-1 burst at the plane's position. It gets the raw
            // step, so it covers whatever range of steps drawExplode accepts.
            this.drawExplode(g, 1, plane.x, plane.y, plane.explodeStep);
        } else if (plane.frame >= 170 && plane.frame <= 173) {
            // Frames 170 to 173 share one kind-2 burst, drawn the same way as the 151 to 164 case.
            this.drawExplode(g, 2, plane.x, plane.y, plane.explodeStep);
        } else if (plane.frame == 175 || plane.frame == 177) {
            // Each group of bursts below is drawn during a window of six steps and gets a local
            // step from 0 to 5. This first group has no lower bound, so it would also draw for a
            // negative explodeStep; later groups test both ends.
            if (plane.explodeStep <= 5) {
                this.drawExplode(g, 1, plane.x, plane.y + 50, plane.explodeStep);
            }

            // This group starts one step late and passes explodeStep - 1. At explodeStep 3, for
            // example, it draws local step 2 while the first group is at local step 3.
            if (plane.explodeStep >= 1 && plane.explodeStep <= 6) {
                this.drawExplode(g, 2, plane.x - 5, plane.y + 30, plane.explodeStep - 1);
                this.drawExplode(g, 1, plane.x + 5, plane.y + 10, plane.explodeStep - 1);
            }

            // Groups starting at steps 0 to 3 overlap, so up to four groups are on screen at once
            // here. Groups started later are drawn after earlier ones and paint over them.
            if (plane.explodeStep >= 2 && plane.explodeStep <= 7) {
                this.drawExplode(g, 1, plane.x, plane.y + 20, plane.explodeStep - 2);
                this.drawExplode(g, 2, plane.x - 5, plane.y + 5, plane.explodeStep - 2);
            }

            // The last group's window is steps 3 to 8, so for frames 175 and 177 nothing is drawn
            // once explodeStep passes 8.
            if (plane.explodeStep >= 3 && plane.explodeStep <= 8) {
                this.drawExplode(g, 1, plane.x - 5, plane.y, plane.explodeStep - 3);
                this.drawExplode(g, 2, plane.x - 5, plane.y + 50, plane.explodeStep - 3);
            }
        } else if (plane.frame == 176) {
            // Frame 176 has the same four-group timing as 175/177 (ends after step 8), with
            // different offsets.
            if (plane.explodeStep <= 5) {
                this.drawExplode(g, 1, plane.x + 10, plane.y + 25, plane.explodeStep);
            }

            if (plane.explodeStep >= 1 && plane.explodeStep <= 6) {
                this.drawExplode(g, 1, plane.x, plane.y, plane.explodeStep - 1);
                this.drawExplode(g, 2, plane.x + 20, plane.y + 15, plane.explodeStep - 1);
            }

            if (plane.explodeStep >= 2 && plane.explodeStep <= 7) {
                this.drawExplode(g, 1, plane.x + 30, plane.y, plane.explodeStep - 2);
                this.drawExplode(g, 2, plane.x - 5, plane.y + 10, plane.explodeStep - 2);
            }

            if (plane.explodeStep >= 3 && plane.explodeStep <= 8) {
                this.drawExplode(g, 1, plane.x - 5, plane.y, plane.explodeStep - 3);
                this.drawExplode(g, 2, plane.x + 20, plane.y, plane.explodeStep - 3);
            }
        } else if (plane.frame == 178) {
            // Frame 178 places every burst at x + 3 and spreads them vertically from y - 70 to y +
            // 50, giving a column of fire. Timing matches the 175/177 case.
            if (plane.explodeStep <= 5) {
                this.drawExplode(g, 1, plane.x + 3, plane.y + 35, plane.explodeStep);
            }

            // From here on each group draws three bursts at once, so up to twelve drawExplode
            // calls run in one frame at explodeStep 3.
            if (plane.explodeStep >= 1 && plane.explodeStep <= 6) {
                this.drawExplode(g, 2, plane.x + 3, plane.y + 20, plane.explodeStep - 1);
                this.drawExplode(g, 1, plane.x + 3, plane.y, plane.explodeStep - 1);
                this.drawExplode(g, 1, plane.x + 3, plane.y - 10, plane.explodeStep - 1);
            }

            if (plane.explodeStep >= 2 && plane.explodeStep <= 7) {
                this.drawExplode(g, 1, plane.x + 3, plane.y - 30, plane.explodeStep - 2);
                this.drawExplode(g, 2, plane.x + 3, plane.y - 15, plane.explodeStep - 2);
                this.drawExplode(g, 2, plane.x + 3, plane.y - 50, plane.explodeStep - 2);
            }

            if (plane.explodeStep >= 3 && plane.explodeStep <= 8) {
                this.drawExplode(g, 1, plane.x + 3, plane.y - 70, plane.explodeStep - 3);
                this.drawExplode(g, 2, plane.x + 3, plane.y - 50, plane.explodeStep - 3);
                this.drawExplode(g, 2, plane.x + 3, plane.y + 30, plane.explodeStep - 3);
            }
        } else if (plane.frame == 191 || plane.frame == 192 || plane.frame == 194) {
            // Frames 191, 192 and 194 use sixteen groups that start at steps 0 to 15. The whole
            // sequence runs from step 0 to step 20.
            if (plane.explodeStep <= 5) {
                this.drawExplode(g, 1, plane.x, plane.y + 25, plane.explodeStep);
                this.drawExplode(g, 1, plane.x + 20, plane.y + 40, plane.explodeStep);
                this.drawExplode(g, 1, plane.x - 20, plane.y + 40, plane.explodeStep);
            }

            // Worked example: at explodeStep 7 the groups starting at steps 2 to 7 are active and
            // get local steps 5, 4, 3, 2, 1 and 0. No more than six groups ever overlap, because
            // each window is six steps long.
            if (plane.explodeStep >= 1 && plane.explodeStep <= 6) {
                this.drawExplode(g, 1, plane.x - 5, plane.y, plane.explodeStep - 1);
                this.drawExplode(g, 2, plane.x + 20, plane.y + 15, plane.explodeStep - 1);
                this.drawExplode(g, 2, plane.x + 10, plane.y - 5, plane.explodeStep - 1);
                this.drawExplode(g, 3, plane.x, plane.y + 5, plane.explodeStep - 1);
                this.drawExplode(g, 2, plane.x - 15, plane.y - 15, plane.explodeStep - 1);
                this.drawExplode(g, 3, plane.x - 15, plane.y + 25, plane.explodeStep - 1);
            }

            if (plane.explodeStep >= 2 && plane.explodeStep <= 7) {
                this.drawExplode(g, 1, plane.x + 30, plane.y, plane.explodeStep - 2);
                this.drawExplode(g, 2, plane.x - 5, plane.y + 10, plane.explodeStep - 2);
                this.drawExplode(g, 2, plane.x + 10, plane.y + 20, plane.explodeStep - 2);
                this.drawExplode(g, 3, plane.x - 10, plane.y, plane.explodeStep - 2);
                this.drawExplode(g, 2, plane.x - 15, plane.y + 45, plane.explodeStep - 2);
                this.drawExplode(g, 3, plane.x - 15, plane.y + 35, plane.explodeStep - 2);
            }

            if (plane.explodeStep >= 3 && plane.explodeStep <= 8) {
                this.drawExplode(g, 3, plane.x + 10, plane.y - 5, plane.explodeStep - 3);
                this.drawExplode(g, 2, plane.x + 20, plane.y, plane.explodeStep - 3);
                this.drawExplode(g, 3, plane.x, plane.y + 20, plane.explodeStep - 3);
                this.drawExplode(g, 3, plane.x + 40, plane.y - 20, plane.explodeStep - 3);
                this.drawExplode(g, 3, plane.x + 20, plane.y + 20, plane.explodeStep - 3);
                this.drawExplode(g, 3, plane.x + 40, plane.y + 40, plane.explodeStep - 3);
            }

            if (plane.explodeStep >= 4 && plane.explodeStep <= 9) {
                this.drawExplode(g, 3, plane.x - 5, plane.y - 5, plane.explodeStep - 4);
                this.drawExplode(g, 2, plane.x + 20, plane.y + 12, plane.explodeStep - 4);
                this.drawExplode(g, 3, plane.x + 30, plane.y + 10, plane.explodeStep - 4);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 20, plane.explodeStep - 4);
                this.drawExplode(g, 3, plane.x + 20, plane.y + 40, plane.explodeStep - 4);
                this.drawExplode(g, 3, plane.x + 40, plane.y - 10, plane.explodeStep - 4);
            }

            if (plane.explodeStep >= 5 && plane.explodeStep <= 10) {
                this.drawExplode(g, 2, plane.x, plane.y + 15, plane.explodeStep - 5);
                this.drawExplode(g, 3, plane.x - 5, plane.y + 10, plane.explodeStep - 5);
                this.drawExplode(g, 3, plane.x + 20, plane.y - 5, plane.explodeStep - 5);
                this.drawExplode(g, 2, plane.x + 15, plane.y - 5, plane.explodeStep - 5);
                this.drawExplode(g, 3, plane.x - 5, plane.y + 30, plane.explodeStep - 5);
                this.drawExplode(g, 3, plane.x + 30, plane.y - 5, plane.explodeStep - 5);
            }

            if (plane.explodeStep >= 6 && plane.explodeStep <= 11) {
                this.drawExplode(g, 2, plane.x - 5, plane.y + 20, plane.explodeStep - 6);
                this.drawExplode(g, 2, plane.x - 5, plane.y - 5, plane.explodeStep - 6);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 15, plane.explodeStep - 6);
                this.drawExplode(g, 3, plane.x - 5, plane.y - 10, plane.explodeStep - 6);
                this.drawExplode(g, 3, plane.x + 30, plane.y + 35, plane.explodeStep - 6);
            }

            if (plane.explodeStep >= 7 && plane.explodeStep <= 12) {
                this.drawExplode(g, 1, plane.x - 5, plane.y, plane.explodeStep - 7);
                this.drawExplode(g, 2, plane.x - 20, plane.y - 5, plane.explodeStep - 7);
                this.drawExplode(g, 1, plane.x + 5, plane.y + 20, plane.explodeStep - 7);
                this.drawExplode(g, 3, plane.x + 5, plane.y - 5, plane.explodeStep - 7);
                this.drawExplode(g, 3, plane.x + 20, plane.y - 15, plane.explodeStep - 7);
            }

            if (plane.explodeStep >= 8 && plane.explodeStep <= 13) {
                // From this group on, offsets reach about ±50 to 55 pixels, so the blast spreads
                // wider as it goes on. Bursts can land partly off the plane's own bounds.
                this.drawExplode(g, 1, plane.x - 35, plane.y - 15, plane.explodeStep - 8);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 45, plane.explodeStep - 8);
                this.drawExplode(g, 2, plane.x + 50, plane.y - 15, plane.explodeStep - 8);
                this.drawExplode(g, 3, plane.x - 40, plane.y, plane.explodeStep - 8);
                this.drawExplode(g, 2, plane.x - 25, plane.y - 15, plane.explodeStep - 8);
                this.drawExplode(g, 3, plane.x - 45, plane.y + 45, plane.explodeStep - 8);
            }

            if (plane.explodeStep >= 9 && plane.explodeStep <= 14) {
                this.drawExplode(g, 1, plane.x - 50, plane.y + 15, plane.explodeStep - 9);
                this.drawExplode(g, 2, plane.x + 45, plane.y + 20, plane.explodeStep - 9);
                this.drawExplode(g, 2, plane.x - 20, plane.y + 30, plane.explodeStep - 9);
                this.drawExplode(g, 3, plane.x, plane.y - 10, plane.explodeStep - 9);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 45, plane.explodeStep - 9);
                this.drawExplode(g, 3, plane.x + 55, plane.y + 55, plane.explodeStep - 9);
            }

            if (plane.explodeStep >= 10 && plane.explodeStep <= 15) {
                this.drawExplode(g, 3, plane.x + 50, plane.y - 15, plane.explodeStep - 10);
                this.drawExplode(g, 2, plane.x + 30, plane.y, plane.explodeStep - 10);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 50, plane.explodeStep - 10);
                this.drawExplode(g, 3, plane.x + 30, plane.y - 10, plane.explodeStep - 10);
                this.drawExplode(g, 3, plane.x - 20, plane.y - 20, plane.explodeStep - 10);
                this.drawExplode(g, 3, plane.x + 40, plane.y + 45, plane.explodeStep - 10);
            }

            if (plane.explodeStep >= 11 && plane.explodeStep <= 16) {
                this.drawExplode(g, 3, plane.x - 15, plane.y - 25, plane.explodeStep - 11);
                this.drawExplode(g, 2, plane.x + 45, plane.y + 20, plane.explodeStep - 11);
                this.drawExplode(g, 3, plane.x + 30, plane.y + 5, plane.explodeStep - 11);
                this.drawExplode(g, 3, plane.x + 15, plane.y + 35, plane.explodeStep - 11);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 40, plane.explodeStep - 11);
                this.drawExplode(g, 3, plane.x + 40, plane.y - 10, plane.explodeStep - 11);
            }

            if (plane.explodeStep >= 12 && plane.explodeStep <= 17) {
                this.drawExplode(g, 2, plane.x - 50, plane.y + 15, plane.explodeStep - 12);
                this.drawExplode(g, 3, plane.x - 10, plane.y + 40, plane.explodeStep - 12);
                this.drawExplode(g, 3, plane.x + 30, plane.y - 5, plane.explodeStep - 12);
                this.drawExplode(g, 2, plane.x + 55, plane.y - 25, plane.explodeStep - 12);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 40, plane.explodeStep - 12);
                this.drawExplode(g, 3, plane.x + 40, plane.y - 30, plane.explodeStep - 12);
            }

            if (plane.explodeStep >= 13 && plane.explodeStep <= 18) {
                this.drawExplode(g, 2, plane.x - 25, plane.y + 10, plane.explodeStep - 13);
                this.drawExplode(g, 2, plane.x - 55, plane.y - 10, plane.explodeStep - 13);
                this.drawExplode(g, 2, plane.x + 55, plane.y + 15, plane.explodeStep - 13);
                this.drawExplode(g, 3, plane.x, plane.y - 10, plane.explodeStep - 13);
                this.drawExplode(g, 3, plane.x + 35, plane.y + 40, plane.explodeStep - 13);
            }

            if (plane.explodeStep >= 14 && plane.explodeStep <= 19) {
                this.drawExplode(g, 1, plane.x - 5, plane.y, plane.explodeStep - 14);
                this.drawExplode(g, 2, plane.x + 20, plane.y, plane.explodeStep - 14);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 5, plane.explodeStep - 14);
                this.drawExplode(g, 3, plane.x + 30, plane.y + 35, plane.explodeStep - 14);
                this.drawExplode(g, 3, plane.x - 15, plane.y + 50, plane.explodeStep - 14);
            }

            // The final group's window is steps 15 to 20. After step 20 this branch draws nothing,
            // while explodeStep keeps counting.
            if (plane.explodeStep >= 15 && plane.explodeStep <= 20) {
                this.drawExplode(g, 1, plane.x + 15, plane.y - 5, plane.explodeStep - 15);
                this.drawExplode(g, 2, plane.x - 5, plane.y - 5, plane.explodeStep - 15);
                this.drawExplode(g, 3, plane.x + 15, plane.y - 5, plane.explodeStep - 15);
            }
        } else if (plane.frame != 193 && plane.frame != 195) {
            // Frames that get this far but are not 196 or 197 draw no explosion at all. Their
            // explodeStep is still advanced.
            if (plane.frame == 196 || plane.frame == 197) {
                // The first group is centred below the plane (y + 30 to y + 45). Later groups move
                // upward, and the tail groups for frame 196 reach y - 90.
                if (plane.explodeStep <= 5) {
                    this.drawExplode(g, 1, plane.x - 15, plane.y + 30, plane.explodeStep);
                    this.drawExplode(g, 1, plane.x + 20, plane.y + 35, plane.explodeStep);
                    this.drawExplode(g, 2, plane.x - 25, plane.y + 30, plane.explodeStep);
                    this.drawExplode(g, 2, plane.x - 5, plane.y + 40, plane.explodeStep);
                    this.drawExplode(g, 1, plane.x, plane.y + 45, plane.explodeStep);
                }

                // Seven bursts per group in the early steps, so this pattern makes the most
                // drawExplode calls per frame near its start.
                if (plane.explodeStep >= 1 && plane.explodeStep <= 6) {
                    this.drawExplode(g, 1, plane.x + 5, plane.y + 20, plane.explodeStep - 1);
                    this.drawExplode(g, 2, plane.x - 20, plane.y + 35, plane.explodeStep - 1);
                    this.drawExplode(g, 2, plane.x + 20, plane.y + 15, plane.explodeStep - 1);
                    this.drawExplode(g, 3, plane.x - 20, plane.y + 10, plane.explodeStep - 1);
                    this.drawExplode(g, 3, plane.x - 10, plane.y + 30, plane.explodeStep - 1);
                    this.drawExplode(g, 3, plane.x - 25, plane.y + 40, plane.explodeStep - 1);
                    this.drawExplode(g, 3, plane.x + 20, plane.y + 45, plane.explodeStep - 1);
                }

                if (plane.explodeStep >= 2 && plane.explodeStep <= 7) {
                    this.drawExplode(g, 1, plane.x - 20, plane.y + 10, plane.explodeStep - 2);
                    this.drawExplode(g, 2, plane.x - 15, plane.y + 10, plane.explodeStep - 2);
                    this.drawExplode(g, 2, plane.x + 25, plane.y + 15, plane.explodeStep - 2);
                    this.drawExplode(g, 3, plane.x - 15, plane.y - 10, plane.explodeStep - 2);
                    this.drawExplode(g, 2, plane.x - 5, plane.y - 15, plane.explodeStep - 2);
                    this.drawExplode(g, 3, plane.x - 15, plane.y + 20, plane.explodeStep - 2);
                    this.drawExplode(g, 3, plane.x + 25, plane.y - 10, plane.explodeStep - 2);
                }

                if (plane.explodeStep >= 3 && plane.explodeStep <= 8) {
                    this.drawExplode(g, 3, plane.x - 15, plane.y + 5, plane.explodeStep - 3);
                    this.drawExplode(g, 2, plane.x + 15, plane.y - 10, plane.explodeStep - 3);
                    this.drawExplode(g, 3, plane.x, plane.y - 15, plane.explodeStep - 3);
                    this.drawExplode(g, 3, plane.x - 15, plane.y - 20, plane.explodeStep - 3);
                    this.drawExplode(g, 3, plane.x - 25, plane.y - 10, plane.explodeStep - 3);
                    this.drawExplode(g, 3, plane.x + 25, plane.y - 20, plane.explodeStep - 3);
                }

                if (plane.explodeStep >= 4 && plane.explodeStep <= 9) {
                    this.drawExplode(g, 3, plane.x - 25, plane.y - 25, plane.explodeStep - 4);
                    this.drawExplode(g, 2, plane.x + 15, plane.y - 35, plane.explodeStep - 4);
                    this.drawExplode(g, 3, plane.x + 5, plane.y - 20, plane.explodeStep - 4);
                    this.drawExplode(g, 3, plane.x - 10, plane.y, plane.explodeStep - 4);
                    this.drawExplode(g, 2, plane.x, plane.y, plane.explodeStep - 4);
                    this.drawExplode(g, 1, plane.x - 5, plane.y - 35, plane.explodeStep - 4);
                }

                if (plane.explodeStep >= 5 && plane.explodeStep <= 10) {
                    this.drawExplode(g, 1, plane.x - 25, plane.y - 15, plane.explodeStep - 5);
                    this.drawExplode(g, 2, plane.x + 10, plane.y + 45, plane.explodeStep - 5);
                    this.drawExplode(g, 2, plane.x + 30, plane.y - 15, plane.explodeStep - 5);
                    this.drawExplode(g, 3, plane.x - 30, plane.y, plane.explodeStep - 5);
                    this.drawExplode(g, 2, plane.x - 25, plane.y - 15, plane.explodeStep - 5);
                    this.drawExplode(g, 3, plane.x - 35, plane.y + 45, plane.explodeStep - 5);
                }

                if (plane.explodeStep >= 6 && plane.explodeStep <= 11) {
                    this.drawExplode(g, 1, plane.x - 30, plane.y + 25, plane.explodeStep - 6);
                    this.drawExplode(g, 2, plane.x + 25, plane.y - 20, plane.explodeStep - 6);
                    this.drawExplode(g, 2, plane.x - 20, plane.y - 30, plane.explodeStep - 6);
                    this.drawExplode(g, 3, plane.x, plane.y - 10, plane.explodeStep - 6);
                    this.drawExplode(g, 2, plane.x + 15, plane.y + 45, plane.explodeStep - 6);
                    this.drawExplode(g, 3, plane.x + 35, plane.y - 25, plane.explodeStep - 6);
                }

                if (plane.explodeStep >= 7 && plane.explodeStep <= 12) {
                    this.drawExplode(g, 3, plane.x + 10, plane.y - 15, plane.explodeStep - 7);
                    this.drawExplode(g, 2, plane.x + 30, plane.y + 5, plane.explodeStep - 7);
                    this.drawExplode(g, 3, plane.x - 20, plane.y - 40, plane.explodeStep - 7);
                    this.drawExplode(g, 3, plane.x + 30, plane.y - 30, plane.explodeStep - 7);
                    this.drawExplode(g, 3, plane.x - 20, plane.y - 20, plane.explodeStep - 7);
                    this.drawExplode(g, 3, plane.x + 30, plane.y + 45, plane.explodeStep - 7);
                }

                // Frame 197 skips the groups that start at steps 8 to 15. Its last window is steps
                // 7 to 12, so its explosion ends after step 12, while frame 196 runs on to step
                // 20.
                if (plane.frame != 197) {
                    // These tail groups are offset mostly upward (down to y - 90), which extends
                    // the explosion above the plane for frame 196 only.
                    if (plane.explodeStep >= 8 && plane.explodeStep <= 13) {
                        this.drawExplode(g, 2, plane.x, plane.y - 55, plane.explodeStep - 8);
                        this.drawExplode(g, 3, plane.x - 25, plane.y - 50, plane.explodeStep - 8);
                        this.drawExplode(g, 3, plane.x + 20, plane.y - 45, plane.explodeStep - 8);
                        this.drawExplode(g, 2, plane.x + 30, plane.y - 45, plane.explodeStep - 8);
                        this.drawExplode(g, 3, plane.x + 5, plane.y, plane.explodeStep - 8);
                    }

                    if (plane.explodeStep >= 9 && plane.explodeStep <= 14) {
                        this.drawExplode(g, 2, plane.x - 25, plane.y - 60, plane.explodeStep - 9);
                        this.drawExplode(g, 2, plane.x + 5, plane.y - 65, plane.explodeStep - 9);
                        this.drawExplode(g, 2, plane.x + 25, plane.y - 65, plane.explodeStep - 9);
                        this.drawExplode(g, 3, plane.x + 5, plane.y - 50, plane.explodeStep - 9);
                        this.drawExplode(g, 3, plane.x - 5, plane.y - 65, plane.explodeStep - 9);
                    }

                    if (plane.explodeStep >= 10 && plane.explodeStep <= 15) {
                        this.drawExplode(g, 1, plane.x - 35, plane.y - 70, plane.explodeStep - 10);
                        this.drawExplode(g, 2, plane.x + 20, plane.y - 55, plane.explodeStep - 10);
                        this.drawExplode(g, 1, plane.x + 5, plane.y + 15, plane.explodeStep - 10);
                        this.drawExplode(g, 3, plane.x - 15, plane.y - 30, plane.explodeStep - 10);
                        this.drawExplode(g, 3, plane.x + 5, plane.y + 20, plane.explodeStep - 10);
                        this.drawExplode(g, 3, plane.x - 5, plane.y - 55, plane.explodeStep - 10);
                    }

                    if (plane.explodeStep >= 11 && plane.explodeStep <= 16) {
                        this.drawExplode(g, 3, plane.x - 15, plane.y - 65, plane.explodeStep - 11);
                        this.drawExplode(g, 2, plane.x + 35, plane.y + 20, plane.explodeStep - 11);
                        this.drawExplode(g, 3, plane.x + 30, plane.y, plane.explodeStep - 11);
                        this.drawExplode(g, 3, plane.x + 25, plane.y - 35, plane.explodeStep - 11);
                        this.drawExplode(g, 3, plane.x - 20, plane.y - 40, plane.explodeStep - 11);
                        this.drawExplode(g, 3, plane.x - 40, plane.y - 30, plane.explodeStep - 11);
                    }

                    if (plane.explodeStep >= 12 && plane.explodeStep <= 17) {
                        this.drawExplode(g, 2, plane.x - 15, plane.y + 15, plane.explodeStep - 12);
                        this.drawExplode(g, 3, plane.x - 20, plane.y - 40, plane.explodeStep - 12);
                        this.drawExplode(g, 3, plane.x + 30, plane.y - 65, plane.explodeStep - 12);
                        this.drawExplode(g, 2, plane.x + 45, plane.y - 35, plane.explodeStep - 12);
                        this.drawExplode(g, 3, plane.x + 5, plane.y + 40, plane.explodeStep - 12);
                        this.drawExplode(g, 3, plane.x + 35, plane.y - 30, plane.explodeStep - 12);
                    }

                    if (plane.explodeStep >= 13 && plane.explodeStep <= 18) {
                        this.drawExplode(g, 2, plane.x - 25, plane.y + 20, plane.explodeStep - 13);
                        this.drawExplode(g, 2, plane.x - 45, plane.y - 10, plane.explodeStep - 13);
                        this.drawExplode(g, 2, plane.x + 25, plane.y + 15, plane.explodeStep - 13);
                        this.drawExplode(g, 3, plane.x, plane.y - 70, plane.explodeStep - 13);
                        this.drawExplode(g, 3, plane.x + 35, plane.y - 40, plane.explodeStep - 13);
                    }

                    if (plane.explodeStep >= 14 && plane.explodeStep <= 19) {
                        this.drawExplode(g, 1, plane.x, plane.y - 80, plane.explodeStep - 14);
                        this.drawExplode(g, 2, plane.x + 20, plane.y - 85, plane.explodeStep - 14);
                        this.drawExplode(g, 2, plane.x - 20, plane.y - 10, plane.explodeStep - 14);
                        this.drawExplode(g, 3, plane.x + 25, plane.y, plane.explodeStep - 14);
                        this.drawExplode(g, 3, plane.x - 25, plane.y - 85, plane.explodeStep - 14);
                    }

                    // This is the last window for frame 196, steps 15 to 20. Past step 20 nothing
                    // is drawn.
                    if (plane.explodeStep >= 15 && plane.explodeStep <= 20) {
                        this.drawExplode(g, 1, plane.x + 5, plane.y - 90, plane.explodeStep - 15);
                        this.drawExplode(g, 2, plane.x, plane.y - 80, plane.explodeStep - 15);
                        this.drawExplode(g, 3, plane.x - 15, plane.y - 55, plane.explodeStep - 15);
                        this.drawExplode(g, 3, plane.x + 25, plane.y - 25, plane.explodeStep - 15);
                    }
                }
            }
        } else {
            // Only frames 193 and 195 reach this block: each other frame has either matched an
            // earlier test or fallen into the 196/197 block. Sixteen groups run over steps 0 to
            // 20, like the 191/192/194 pattern but with different offsets.
            if (plane.explodeStep <= 5) {
                // The first bursts are low on the plane (y + 45 to y + 55), and later groups climb
                // toward and above its position.
                this.drawExplode(g, 1, plane.x + 10, plane.y + 55, plane.explodeStep);
                this.drawExplode(g, 1, plane.x + 25, plane.y + 50, plane.explodeStep);
                this.drawExplode(g, 1, plane.x - 15, plane.y + 45, plane.explodeStep);
            }

            if (plane.explodeStep >= 1 && plane.explodeStep <= 6) {
                this.drawExplode(g, 1, plane.x + 10, plane.y + 40, plane.explodeStep - 1);
                this.drawExplode(g, 2, plane.x - 5, plane.y + 50, plane.explodeStep - 1);
                this.drawExplode(g, 2, plane.x + 25, plane.y + 35, plane.explodeStep - 1);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 35, plane.explodeStep - 1);
                this.drawExplode(g, 2, plane.x - 15, plane.y + 35, plane.explodeStep - 1);
                this.drawExplode(g, 3, plane.x + 25, plane.y + 20, plane.explodeStep - 1);
            }

            if (plane.explodeStep >= 2 && plane.explodeStep <= 7) {
                this.drawExplode(g, 1, plane.x + 5, plane.y + 20, plane.explodeStep - 2);
                this.drawExplode(g, 2, plane.x - 10, plane.y + 30, plane.explodeStep - 2);
                this.drawExplode(g, 2, plane.x + 25, plane.y + 25, plane.explodeStep - 2);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 10, plane.explodeStep - 2);
                this.drawExplode(g, 3, plane.x - 15, plane.y + 10, plane.explodeStep - 2);
                this.drawExplode(g, 3, plane.x - 5, plane.y, plane.explodeStep - 2);
                this.drawExplode(g, 3, plane.x + 15, plane.y - 10, plane.explodeStep - 2);
            }

            if (plane.explodeStep >= 3 && plane.explodeStep <= 8) {
                this.drawExplode(g, 3, plane.x - 10, plane.y + 15, plane.explodeStep - 3);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 10, plane.explodeStep - 3);
                this.drawExplode(g, 3, plane.x, plane.y + 20, plane.explodeStep - 3);
                this.drawExplode(g, 3, plane.x - 10, plane.y, plane.explodeStep - 3);
                this.drawExplode(g, 3, plane.x + 15, plane.y + 35, plane.explodeStep - 3);
                this.drawExplode(g, 3, plane.x - 10, plane.y - 15, plane.explodeStep - 3);
            }

            if (plane.explodeStep >= 4 && plane.explodeStep <= 9) {
                this.drawExplode(g, 3, plane.x - 10, plane.y - 5, plane.explodeStep - 4);
                this.drawExplode(g, 2, plane.x + 25, plane.y + 5, plane.explodeStep - 4);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 10, plane.explodeStep - 4);
                this.drawExplode(g, 2, plane.x - 5, plane.y - 15, plane.explodeStep - 4);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 20, plane.explodeStep - 4);
                this.drawExplode(g, 3, plane.x + 20, plane.y - 20, plane.explodeStep - 4);
            }

            if (plane.explodeStep >= 5 && plane.explodeStep <= 10) {
                this.drawExplode(g, 2, plane.x, plane.y - 5, plane.explodeStep - 5);
                this.drawExplode(g, 3, plane.x - 10, plane.y - 10, plane.explodeStep - 5);
                this.drawExplode(g, 3, plane.x + 20, plane.y - 5, plane.explodeStep - 5);
                this.drawExplode(g, 3, plane.x - 10, plane.y - 20, plane.explodeStep - 5);
                this.drawExplode(g, 3, plane.x + 20, plane.y + 5, plane.explodeStep - 5);
                this.drawExplode(g, 3, plane.x, plane.y + 20, plane.explodeStep - 5);
            }

            if (plane.explodeStep >= 6 && plane.explodeStep <= 11) {
                this.drawExplode(g, 2, plane.x - 10, plane.y - 10, plane.explodeStep - 6);
                this.drawExplode(g, 2, plane.x + 5, plane.y + 5, plane.explodeStep - 6);
                this.drawExplode(g, 2, plane.x + 25, plane.y - 15, plane.explodeStep - 6);
                this.drawExplode(g, 3, plane.x + 10, plane.y - 25, plane.explodeStep - 6);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 5, plane.explodeStep - 6);
            }

            if (plane.explodeStep >= 7 && plane.explodeStep <= 12) {
                this.drawExplode(g, 1, plane.x - 5, plane.y + 10, plane.explodeStep - 7);
                this.drawExplode(g, 2, plane.x + 20, plane.y - 5, plane.explodeStep - 7);
                this.drawExplode(g, 1, plane.x + 5, plane.y + 20, plane.explodeStep - 7);
                this.drawExplode(g, 2, plane.x - 5, plane.y - 30, plane.explodeStep - 7);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 15, plane.explodeStep - 7);
                this.drawExplode(g, 3, plane.x + 25, plane.y + 10, plane.explodeStep - 7);
            }

            // The middle groups widen the spread to about ±40 pixels horizontally before the last
            // groups pull back toward the centre.
            if (plane.explodeStep >= 8 && plane.explodeStep <= 13) {
                this.drawExplode(g, 1, plane.x - 25, plane.y - 15, plane.explodeStep - 8);
                this.drawExplode(g, 2, plane.x + 10, plane.y + 55, plane.explodeStep - 8);
                this.drawExplode(g, 2, plane.x + 40, plane.y - 15, plane.explodeStep - 8);
                this.drawExplode(g, 3, plane.x - 40, plane.y, plane.explodeStep - 8);
                this.drawExplode(g, 2, plane.x - 25, plane.y - 15, plane.explodeStep - 8);
                this.drawExplode(g, 3, plane.x - 35, plane.y + 45, plane.explodeStep - 8);
            }

            if (plane.explodeStep >= 9 && plane.explodeStep <= 14) {
                this.drawExplode(g, 1, plane.x - 40, plane.y + 25, plane.explodeStep - 9);
                this.drawExplode(g, 2, plane.x + 25, plane.y + 20, plane.explodeStep - 9);
                this.drawExplode(g, 2, plane.x - 20, plane.y + 30, plane.explodeStep - 9);
                this.drawExplode(g, 3, plane.x, plane.y - 10, plane.explodeStep - 9);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 45, plane.explodeStep - 9);
                this.drawExplode(g, 3, plane.x + 45, plane.y + 35, plane.explodeStep - 9);
            }

            if (plane.explodeStep >= 10 && plane.explodeStep <= 15) {
                this.drawExplode(g, 3, plane.x + 20, plane.y - 15, plane.explodeStep - 10);
                this.drawExplode(g, 2, plane.x + 30, plane.y + 5, plane.explodeStep - 10);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 40, plane.explodeStep - 10);
                this.drawExplode(g, 3, plane.x + 30, plane.y - 10, plane.explodeStep - 10);
                this.drawExplode(g, 3, plane.x - 20, plane.y - 20, plane.explodeStep - 10);
                this.drawExplode(g, 3, plane.x + 40, plane.y + 45, plane.explodeStep - 10);
            }

            if (plane.explodeStep >= 11 && plane.explodeStep <= 16) {
                this.drawExplode(g, 3, plane.x - 15, plane.y - 25, plane.explodeStep - 11);
                this.drawExplode(g, 2, plane.x + 35, plane.y + 20, plane.explodeStep - 11);
                this.drawExplode(g, 3, plane.x + 30, plane.y, plane.explodeStep - 11);
                this.drawExplode(g, 3, plane.x + 15, plane.y + 35, plane.explodeStep - 11);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 40, plane.explodeStep - 11);
                this.drawExplode(g, 3, plane.x - 40, plane.y - 10, plane.explodeStep - 11);
            }

            if (plane.explodeStep >= 12 && plane.explodeStep <= 17) {
                this.drawExplode(g, 2, plane.x - 15, plane.y + 15, plane.explodeStep - 12);
                this.drawExplode(g, 3, plane.x - 20, plane.y + 40, plane.explodeStep - 12);
                this.drawExplode(g, 3, plane.x + 30, plane.y - 5, plane.explodeStep - 12);
                this.drawExplode(g, 2, plane.x + 45, plane.y - 25, plane.explodeStep - 12);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 40, plane.explodeStep - 12);
                this.drawExplode(g, 3, plane.x + 15, plane.y - 30, plane.explodeStep - 12);
            }

            if (plane.explodeStep >= 13 && plane.explodeStep <= 18) {
                this.drawExplode(g, 2, plane.x - 25, plane.y + 20, plane.explodeStep - 13);
                this.drawExplode(g, 2, plane.x - 45, plane.y - 10, plane.explodeStep - 13);
                this.drawExplode(g, 2, plane.x + 15, plane.y + 15, plane.explodeStep - 13);
                this.drawExplode(g, 3, plane.x, plane.y - 10, plane.explodeStep - 13);
                this.drawExplode(g, 3, plane.x + 35, plane.y + 40, plane.explodeStep - 13);
            }

            if (plane.explodeStep >= 14 && plane.explodeStep <= 19) {
                this.drawExplode(g, 1, plane.x - 5, plane.y - 20, plane.explodeStep - 14);
                this.drawExplode(g, 2, plane.x + 20, plane.y - 5, plane.explodeStep - 14);
                this.drawExplode(g, 2, plane.x - 10, plane.y - 10, plane.explodeStep - 14);
                this.drawExplode(g, 3, plane.x + 5, plane.y - 10, plane.explodeStep - 14);
                this.drawExplode(g, 3, plane.x + 10, plane.y - 20, plane.explodeStep - 14);
                this.drawExplode(g, 3, plane.x + 5, plane.y + 30, plane.explodeStep - 14);
            }

            // This is the last window for frames 193/195, steps 15 to 20. After that only the step
            // counter changes.
            if (plane.explodeStep >= 15 && plane.explodeStep <= 20) {
                this.drawExplode(g, 1, plane.x - 10, plane.y - 10, plane.explodeStep - 15);
                this.drawExplode(g, 2, plane.x, plane.y - 15, plane.explodeStep - 15);
                this.drawExplode(g, 3, plane.x, plane.y + 10, plane.explodeStep - 15);
                this.drawExplode(g, 1, plane.x + 10, plane.y - 30, plane.explodeStep - 15);
            }
        }

        // The step advances only after all bursts are drawn, so the first call draws local step 0
        // of the first group. While paused the same step is redrawn each call.
        if (!this.isPause) {
            // This runs for every frame, even those that draw nothing. The counter is never reset
            // or capped here, so it keeps rising past the last window of each pattern and draws
            // nothing from then on.
            ++plane.explodeStep;
        }

    }
}
