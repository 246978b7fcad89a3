package com.zenritia.MetalStorm3.game;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameScreen extends Canvas
{

	protected boolean isPause;

	// Draws the explosion animation of a plane according to its frame and advances the explosion step
	public void drawPlaneExplode(Graphics g, Plane plane) {
		// Single-burst frames pass explodeStep unchanged and set no upper limit on it here.
		if (plane.frame == 129) {
			drawExplode(g, 0, plane.x - 3, plane.y - 4, plane.explodeStep);
		}
		if ((plane.frame >= 121 && plane.frame <= 125) || plane.frame == 128) {
			drawExplode(g, 1, plane.x - 3, plane.y - 4, plane.explodeStep);
		}
		// Frame 126 chains bursts that start one step apart. Each later group gets explodeStep
		// minus its delay, so it also plays steps 0 to 5. At explodeStep 4 the groups draw steps
		// 4, 3, 2 and 1; past step 8 nothing is drawn.
		if (plane.frame == 126) {
			if(plane.explodeStep<=5){
				drawExplode(g, 1, plane.x, plane.y + 50, plane.explodeStep);
			}
			if (plane.explodeStep >= 1&& plane.explodeStep<=6)
				drawExplode(g, 1, plane.x, plane.y + 1
						* 20, plane.explodeStep - 1);
			if (plane.explodeStep >= 1&& plane.explodeStep<=6) {
				drawExplode(g, 2, plane.x + 10, plane.y + 30, plane.explodeStep - 1);
				drawExplode(g, 2, plane.x - 5, plane.y + 35, plane.explodeStep - 1);
				drawExplode(g, 2, plane.x - 10, plane.y - 5,plane.explodeStep - 1);
			}
			if (plane.explodeStep >= 2&& plane.explodeStep<=7)
				drawExplode(g, 1, plane.x + 5,plane.y + 15, plane.explodeStep - 2);
			if (plane.explodeStep >= 2&& plane.explodeStep<=7) {
				drawExplode(g, 2, plane.x - 10, plane.y - 5, plane.explodeStep - 2);
				drawExplode(g, 2, plane.x - 5, plane.y - 10, plane.explodeStep - 2);
				drawExplode(g, 2, plane.x + 10, plane.y - 15, plane.explodeStep - 2);
			}
			if (plane.explodeStep >= 3&& plane.explodeStep<=8)
				drawExplode(g, 1, plane.x - 10,plane.y - 15, plane.explodeStep - 3);
			if (plane.explodeStep >= 3&& plane.explodeStep<=8)
				drawExplode(g, 2, plane.x, plane.y - 15, plane.explodeStep - 3);
		}
		// Same staggered timing as frame 126, with different offsets around the plane.
		if (plane.frame == 127) {
			if(plane.explodeStep<=5){
				drawExplode(g, 1, plane.x + 20, plane.y + 25, plane.explodeStep);
			}
			if (plane.explodeStep >= 1&& plane.explodeStep<=6)
				drawExplode(g, 1, plane.x, plane.y, plane.explodeStep - 1);
			if (plane.explodeStep >= 1&& plane.explodeStep<=6) {
				drawExplode(g, 2, plane.x + 20, plane.y + 10, plane.explodeStep - 1);
				drawExplode(g, 2, plane.x + 25, plane.y + 25, plane.explodeStep - 1);
				drawExplode(g, 2, plane.x+25, plane.y-1,plane.explodeStep - 1);
			}
			if (plane.explodeStep >= 2&& plane.explodeStep<=7)
				drawExplode(g, 1, plane.x + 30,plane.y, plane.explodeStep - 2);
			if (plane.explodeStep >= 2&& plane.explodeStep<=7) {
				drawExplode(g, 2, plane.x - 5, plane.y + 10, plane.explodeStep - 2);
				drawExplode(g, 2, plane.x + 5, plane.y + 25, plane.explodeStep - 2);
				drawExplode(g, 2, plane.x + 20, plane.y+20, plane.explodeStep - 2);
			}
			if (plane.explodeStep >= 3&& plane.explodeStep<=8)
				drawExplode(g, 1, plane.x-5,plane.y, plane.explodeStep - 3);
			if (plane.explodeStep >= 3&& plane.explodeStep<=8)
				drawExplode(g, 2, plane.x+20, plane.y, plane.explodeStep - 3);
		}
		// The step advances only while not paused, so a paused game keeps redrawing the same step.
		if (!this.isPause) {
			plane.explodeStep += 1;
		}
	}
}
