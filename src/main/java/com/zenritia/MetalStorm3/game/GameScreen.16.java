package com.zenritia.MetalStorm3.game;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameScreen extends Canvas
{

	/**
	 * Width and height bound the clip rectangle that both bomb passes reset before drawing.
	 */
	int width;
	int height;
	int spawnCounter;
	/**
	 * Frame counter for the screen-wide bomb blast. Only drawBomb advances it, and only while not
	 * paused. Values 0 to 2 draw nothing. Values 3 to 16 draw at least one wave, and from 17 on
	 * nothing is drawn, though the counter keeps rising.
	 */
	int lightTimer;
	/**
	 * While set, both explosion animations keep redrawing their current frame instead of moving
	 * on, so a paused screen shows a frozen blast.
	 */
	protected boolean isPause;

	// Staggered explosion bursts around a destroyed plane, advanced one frame per call unless paused
	public void drawPlaneExplosion(Graphics g, Plane plane)
	{
		// Six waves, each starting one stage after the previous one and each lasting six stages.
		// Wave k is active for explodeStage k to k+5 and receives explodeStage-k, so the frame
		// index passed is always 0 to 5. For example, at explodeStage 7 the waves starting at 2,
		// 3, 4 and 5 are drawn with frames 5, 4, 3 and 2. From stage 11 on nothing is drawn.
		// Offsets are relative to plane.x and to either plane.y+plane.height or plane.y. The third
		// burst of each wave is also shifted by plane.angle.
		if(plane.explodeStage <=5){
			drawExplode(g,1, plane.x -20, plane.y+plane.height-5, plane.explodeStage );
			drawExplode(g,1, plane.x +5, plane.y+plane.height-5, plane.explodeStage);
			drawExplode(g,1,plane.x+plane.angle -5, plane.y+plane.height-10, plane.explodeStage);
		}
		if(plane.explodeStage >=1 && plane.explodeStage <=6){
			drawExplode(g,2, plane.x -25, plane.y+plane.height-20, plane.explodeStage-1 );
			drawExplode(g,2, plane.x +5, plane.y+plane.height-20, plane.explodeStage-1);
			drawExplode(g,2,plane.x+plane.angle -5, plane.y+plane.height-25, plane.explodeStage-1);
		}
		if(plane.explodeStage >= 2 && plane.explodeStage <= 7){
			drawExplode(g,3, plane.x -30, plane.y+plane.height-30, plane.explodeStage-2 );
			drawExplode(g,3, plane.x, plane.y+plane.height-40, plane.explodeStage-2);
			drawExplode(g,3,plane.x+plane.angle -10, plane.y+plane.height-35, plane.explodeStage-2);
		}
		if(plane.explodeStage >= 3 && plane.explodeStage <=8){
			drawExplode(g,2, plane.x -25, plane.y-5, plane.explodeStage-3 );
			drawExplode(g,3, plane.x, plane.y-5, plane.explodeStage-3);
			drawExplode(g,3,plane.x+plane.angle -15, plane.y, plane.explodeStage-3);
		}
		if(plane.explodeStage >= 4 && plane.explodeStage <=9){
			drawExplode(g,1, plane.x -25, plane.y-10, plane.explodeStage-4);
			drawExplode(g,2, plane.x+plane.angle -10, plane.y, plane.explodeStage-4);
			drawExplode(g,3,plane.x +6, plane.y+5, plane.explodeStage-4);
		}
		if(plane.explodeStage >= 5 && plane.explodeStage <= 10){
			drawExplode(g,1, plane.x -20, plane.y-15, plane.explodeStage-5);
			drawExplode(g,2,plane.x+plane.angle, plane.y -15, plane.explodeStage-5);
			drawExplode(g,1, plane.x , plane.y-10, plane.explodeStage-5);
		}
		// The stage advances after drawing, so the first call shows stage 0. Because of this, the
		// caller sees one frame per call at the pre-increment value.
		if(!isPause){
			plane.explodeStage++;
		}
	}
	
	/**
	 * Full-screen blast in two bands. drawBomb2 covers the upper band. The calls below cover the
	 * lower band, with every position 160 pixels lower than the upper-band call of the same wave.
	 * For example, (-10, 290) in the upper first wave becomes (-10, 450) here. Calling drawBomb2
	 * alone draws the upper band but never advances lightTimer.
	 */
	public void drawBomb(Graphics g, int i)
	{
		// Opens the clip to the whole canvas so bursts are not cut by a clip left over from
		// earlier drawing. Bursts with negative or large coordinates are still clipped at the
		// screen edge.
		g.setClip(0, 0, width,height);
		// The upper band is drawn first, so lower-band bursts paint over it where the two overlap.
		drawBomb2(g,i);
		// Nine waves, starting at lightTimer 3 through 11, one frame apart. Each wave lasts six
		// frames and receives lightTimer minus its start, so every call gets a frame index from 0
		// to 5. For example, at lightTimer 9 the waves starting at 4 through 9 are active, with
		// frames 5 down to 0.
		if (lightTimer >= 3 && lightTimer <= 8)
		{
			drawExplode(g, 2, -10, 450, lightTimer - 3);
			drawExplode(g, 2, 10, 450, lightTimer - 3);
			drawExplode(g, 2, 40, 440, lightTimer - 3);
			drawExplode(g, 2, 80, 450, lightTimer - 3);
			drawExplode(g, 2, 100, 440, lightTimer - 3);
			drawExplode(g, 2, 140, 430, lightTimer - 3);
			drawExplode(g, 2, 150, 450, lightTimer - 3);
			drawExplode(g, 2, 160, 430, lightTimer - 3);
			drawExplode(g, 2, 190, 420, lightTimer - 3);
			drawExplode(g, 2, 220, 450, lightTimer - 3);
			drawExplode(g, 2, 240, 450, lightTimer - 3);
			drawExplode(g, 2, 260, 450, lightTimer - 3);
			drawExplode(g, 2, 300, 450, lightTimer - 3);
			drawExplode(g, 2, 320, 450, lightTimer - 3);
		}
		if (lightTimer >= 4 && lightTimer <= 9)
		{
			drawExplode(g, 3, 0, 400, lightTimer - 4);
			drawExplode(g, 2, 40, 380, lightTimer - 4);
			drawExplode(g, 2, 80, 400, lightTimer - 4);
			drawExplode(g, 2, 100, 380, lightTimer - 4);
			drawExplode(g, 3, 140, 400, lightTimer - 4);
			drawExplode(g, 3, 150, 340, lightTimer - 4);
			drawExplode(g, 2, 160, 380, lightTimer - 4);
			drawExplode(g, 3, 190, 400, lightTimer - 4);
			drawExplode(g, 3, 20, 340, lightTimer - 4);
			drawExplode(g, 2, 200, 410, lightTimer - 4);
			drawExplode(g, 3, 210, 400, lightTimer - 4);
			drawExplode(g, 3, 10, 420, lightTimer - 4);
			drawExplode(g, 3, 220, 420, lightTimer - 4);
			drawExplode(g, 3, 240, 410, lightTimer - 4);
			drawExplode(g, 3, 260, 400, lightTimer - 4);
			drawExplode(g, 3, 300, 340, lightTimer - 4);
			drawExplode(g, 3, 320, 380, lightTimer - 4);
		}
		if (lightTimer >= 5 && lightTimer <= 10)
		{
			drawExplode(g, 2, 30, 310, lightTimer - 5);
			drawExplode(g, 3, 40, 300, lightTimer - 5);
			drawExplode(g, 2, 120, 360, lightTimer - 5);
			drawExplode(g, 2, 100, 340, lightTimer - 5);
			drawExplode(g, 3, 60, 360, lightTimer - 5);
			drawExplode(g, 3, 10, 340, lightTimer - 5);
			drawExplode(g, 2, 190, 350, lightTimer - 5);
			drawExplode(g, 2, 150, 320, lightTimer - 5);
			drawExplode(g, 3, 80, 330, lightTimer - 5);
			drawExplode(g, 3, 10, 310, lightTimer - 5);
			drawExplode(g, 3, 200, 310, lightTimer - 5);
			drawExplode(g, 3, 220, 350, lightTimer - 5);
			drawExplode(g, 2, 240, 310, lightTimer - 5);
			drawExplode(g, 3, 260, 320, lightTimer - 5);
			drawExplode(g, 2, 300, 330, lightTimer - 5);
			drawExplode(g, 3, 320, 360, lightTimer - 5);
		}
		if (lightTimer >= 6 && lightTimer <= 11)
		{
			drawExplode(g, 3, 40, 290, lightTimer - 6);
			drawExplode(g, 3, 100, 310, lightTimer - 6);
			drawExplode(g, 3, 90, 310, lightTimer - 6);
			drawExplode(g, 2, 30, 300, lightTimer - 6);
			drawExplode(g, 2, 160, 320, lightTimer - 6);
			drawExplode(g, 2, 0, 280, lightTimer - 6);
			drawExplode(g, 3, 180, 310, lightTimer - 6);
			drawExplode(g, 3, 140, 300, lightTimer - 6);
			drawExplode(g, 2, 30, 290, lightTimer - 6);
			drawExplode(g, 2, 0, 280, lightTimer - 6);
			drawExplode(g, 2, 200, 280, lightTimer - 6);
			drawExplode(g, 2, 220, 280, lightTimer - 6);
			drawExplode(g, 2, 240, 310, lightTimer - 6);
			drawExplode(g, 3, 260, 290, lightTimer - 6);
			drawExplode(g, 2, 300, 280, lightTimer - 6);
			drawExplode(g, 3, 320, 320, lightTimer - 6);
		}
		if (lightTimer >= 7 && lightTimer <= 12)
		{
			drawExplode(g, 2, 160, 260, lightTimer - 7);
			drawExplode(g, 2, 110, 250, lightTimer - 7);
			drawExplode(g, 3, 10, 250, lightTimer - 7);
			drawExplode(g, 2, 140, 270, lightTimer - 7);
			drawExplode(g, 2, 0, 250, lightTimer - 7);
			drawExplode(g, 3, 60, 250, lightTimer - 7);
			drawExplode(g, 3, 10, 260, lightTimer - 7);
			drawExplode(g, 2, 190, 260, lightTimer - 7);
			drawExplode(g, 2, 170, 250, lightTimer - 7);
			drawExplode(g, 3, 100, 260, lightTimer - 7);
			drawExplode(g, 3, 20, 270, lightTimer - 7);
			drawExplode(g, 3, 200, 270, lightTimer - 7);
			drawExplode(g, 2, 220, 270, lightTimer - 7);
			drawExplode(g, 2, 240, 250, lightTimer - 7);
			drawExplode(g, 3, 260, 250, lightTimer - 7);
			drawExplode(g, 2, 300, 270, lightTimer - 7);
			drawExplode(g, 3, 320, 260, lightTimer - 7);
		}
		if (lightTimer >= 8 && lightTimer <= 13)
		{
			drawExplode(g, 2, 40, 230, lightTimer - 8);
			drawExplode(g, 3, 110, 220, lightTimer - 8);
			drawExplode(g, 3, 0, 180, lightTimer - 8);
			drawExplode(g, 2, 80, 190, lightTimer - 8);
			drawExplode(g, 2, 30, 220, lightTimer - 8);
			drawExplode(g, 3, 140, 230, lightTimer - 8);
			drawExplode(g, 3, 60, 240, lightTimer - 8);
			drawExplode(g, 2, 170, 200, lightTimer - 8);
			drawExplode(g, 3, 190, 220, lightTimer - 8);
			drawExplode(g, 3, 130, 210, lightTimer - 8);
			drawExplode(g, 3, 50, 230, lightTimer - 8);
			drawExplode(g, 3, 200, 230, lightTimer - 8);
			drawExplode(g, 2, 220, 190, lightTimer - 8);
			drawExplode(g, 2, 240, 230, lightTimer - 8);
			drawExplode(g, 3, 260, 200, lightTimer - 8);
			drawExplode(g, 2, 300, 210, lightTimer - 8);
			drawExplode(g, 3, 320, 220, lightTimer - 8);
		}
		if (lightTimer >= 9 && lightTimer <= 14)
		{
			drawExplode(g, 2, 130, 190, lightTimer - 9);
			drawExplode(g, 2, 20, 180, lightTimer - 9);
			drawExplode(g, 3, 50, 155, lightTimer - 9);
			drawExplode(g, 2, 110, 180, lightTimer - 9);
			drawExplode(g, 3, 80, 190, lightTimer - 9);
			drawExplode(g, 3, 140, 200, lightTimer - 9);
			drawExplode(g, 2, 0, 170, lightTimer - 9);
			drawExplode(g, 3, 60, 160, lightTimer - 9);
			drawExplode(g, 3, 160, 170, lightTimer - 9);
			drawExplode(g, 2, 190, 160, lightTimer - 9);
			drawExplode(g, 3, 180, 200, lightTimer - 9);
			drawExplode(g, 3, 90, 170, lightTimer - 9);
			drawExplode(g, 3, 200, 170, lightTimer - 9);
			drawExplode(g, 2, 220, 165, lightTimer - 9);
			drawExplode(g, 2, 240, 170, lightTimer - 9);
			drawExplode(g, 3, 260, 170, lightTimer - 9);
			drawExplode(g, 2, 300, 190, lightTimer - 9);
			drawExplode(g, 3, 320, 200, lightTimer - 9);
		}
		// Unlike the other waves, this one also places bursts well below its main row, at y 260,
		// 310, 360 and 450. These re-light the lower screen late in the blast.
		if (lightTimer >= 10 && lightTimer <= 15)
		{
			drawExplode(g, 2, 0, 150, lightTimer - 10);
			drawExplode(g, 3, 80, 140, lightTimer - 10);
			drawExplode(g, 2, 20, 140, lightTimer - 10);
			drawExplode(g, 3, 10, 150, lightTimer - 10);
			drawExplode(g, 3, 140, 150, lightTimer - 10);
			drawExplode(g, 3, 80, 260, lightTimer - 10);
			drawExplode(g, 3, 200, 260, lightTimer - 10);
			drawExplode(g, 2, 120, 140, lightTimer - 10);
			drawExplode(g, 3, 180, 160, lightTimer - 10);
			drawExplode(g, 3, 150, 150, lightTimer - 10);
			drawExplode(g, 3, 0, 360, lightTimer - 10);
			drawExplode(g, 3, 130, 310, lightTimer - 10);
			drawExplode(g, 2, 220, 150, lightTimer - 10);
			drawExplode(g, 2, 240, 450, lightTimer - 10);
			drawExplode(g, 3, 260, 360, lightTimer - 10);
			drawExplode(g, 2, 300, 310, lightTimer - 10);
			drawExplode(g, 3, 320, 160, lightTimer - 10);
		}
		// This is the last wave, drawn while lightTimer is 11 to 16. It is a single row across the
		// top of this band.
		if (lightTimer >= 11 && lightTimer <= 16)
		{
			drawExplode(g, 2, 100, 140, lightTimer - 11);
			drawExplode(g, 2, 0, 140, lightTimer - 11);
			drawExplode(g, 2, 150, 145, lightTimer - 11);
			drawExplode(g, 2, 50, 145, lightTimer - 11);
			drawExplode(g, 2, 200, 140, lightTimer - 11);
			drawExplode(g, 2, 220, 140, lightTimer - 11);
			drawExplode(g, 2, 240, 140, lightTimer - 11);
			drawExplode(g, 3, 260, 140, lightTimer - 11);
			drawExplode(g, 2, 300, 140, lightTimer - 11);
			drawExplode(g, 3, 320, 140, lightTimer - 11);
		}

		// The counter only moves here, after both bands have been drawn, so both bands always use
		// the same frame value in one call.
		if(!isPause){
		lightTimer++;
		}
	}

	// Upper band of the screen-wide bomb blast; the frame counter is advanced by drawBomb
	public void drawBomb2(Graphics g, int i)
	{
		// This repeats the full-canvas clip so the upper band is not cut off when this method is
		// called on its own.
		g.setClip(0, 0, width,height);
		// Timing is the same as the lower band: nine waves starting at lightTimer 3 to 11, each
		// six frames long with frame index 0 to 5. Rows climb from about y 290 toward the top as
		// the waves progress.
		if (lightTimer >= 3 && lightTimer <= 8)
		{
			drawExplode(g, 2, -10, 290, lightTimer - 3);
			drawExplode(g, 2, 10, 290, lightTimer - 3);
			drawExplode(g, 2, 40, 280, lightTimer - 3);
			drawExplode(g, 2, 80, 290, lightTimer - 3);
			drawExplode(g, 2, 100, 280, lightTimer - 3);
			drawExplode(g, 2, 140, 270, lightTimer - 3);
			drawExplode(g, 2, 150, 290, lightTimer - 3);
			drawExplode(g, 2, 160, 270, lightTimer - 3);
			drawExplode(g, 2, 190, 260, lightTimer - 3);
			drawExplode(g, 2, 220, 290, lightTimer - 3);
			drawExplode(g, 2, 240, 290, lightTimer - 3);
			drawExplode(g, 2, 260, 290, lightTimer - 3);
			drawExplode(g, 2, 300, 290, lightTimer - 3);
			drawExplode(g, 2, 320, 290, lightTimer - 3);
		}
		if (lightTimer >= 4 && lightTimer <= 9)
		{
			drawExplode(g, 3, 0, 240, lightTimer - 4);
			drawExplode(g, 2, 40, 220, lightTimer - 4);
			drawExplode(g, 2, 80, 240, lightTimer - 4);
			drawExplode(g, 2, 100, 220, lightTimer - 4);
			drawExplode(g, 3, 140, 240, lightTimer - 4);
			drawExplode(g, 3, 150, 180, lightTimer - 4);
			drawExplode(g, 2, 160, 220, lightTimer - 4);
			drawExplode(g, 3, 190, 240, lightTimer - 4);
			drawExplode(g, 3, 20, 180, lightTimer - 4);
			drawExplode(g, 2, 200, 250, lightTimer - 4);
			drawExplode(g, 3, 210, 240, lightTimer - 4);
			drawExplode(g, 3, 10, 260, lightTimer - 4);
			drawExplode(g, 3, 220, 260, lightTimer - 4);
			drawExplode(g, 3, 240, 250, lightTimer - 4);
			drawExplode(g, 3, 260, 240, lightTimer - 4);
			drawExplode(g, 3, 300, 180, lightTimer - 4);
			drawExplode(g, 3, 320, 220, lightTimer - 4);
		}
		if (lightTimer >= 5 && lightTimer <= 10)
		{
			drawExplode(g, 2, 30, 150, lightTimer - 5);
			drawExplode(g, 3, 40, 140, lightTimer - 5);
			drawExplode(g, 2, 120, 200, lightTimer - 5);
			drawExplode(g, 2, 100, 180, lightTimer - 5);
			drawExplode(g, 3, 60, 200, lightTimer - 5);
			drawExplode(g, 3, 10, 180, lightTimer - 5);
			drawExplode(g, 2, 190, 190, lightTimer - 5);
			drawExplode(g, 2, 150, 160, lightTimer - 5);
			drawExplode(g, 3, 80, 170, lightTimer - 5);
			drawExplode(g, 3, 10, 150, lightTimer - 5);
			drawExplode(g, 3, 200, 150, lightTimer - 5);
			drawExplode(g, 3, 220, 190, lightTimer - 5);
			drawExplode(g, 2, 240, 150, lightTimer - 5);
			drawExplode(g, 3, 260, 160, lightTimer - 5);
			drawExplode(g, 2, 300, 170, lightTimer - 5);
			drawExplode(g, 3, 320, 200, lightTimer - 5);
		}
		if (lightTimer >= 6 && lightTimer <= 11)
		{
			drawExplode(g, 3, 40, 130, lightTimer - 6);
			drawExplode(g, 3, 100, 150, lightTimer - 6);
			drawExplode(g, 3, 90, 150, lightTimer - 6);
			drawExplode(g, 2, 30, 140, lightTimer - 6);
			drawExplode(g, 2, 160, 160, lightTimer - 6);
			drawExplode(g, 2, 0, 120, lightTimer - 6);
			drawExplode(g, 3, 180, 150, lightTimer - 6);
			drawExplode(g, 3, 140, 140, lightTimer - 6);
			drawExplode(g, 2, 30, 130, lightTimer - 6);
			drawExplode(g, 2, 0, 120, lightTimer - 6);
			drawExplode(g, 2, 200, 120, lightTimer - 6);
			drawExplode(g, 2, 220, 120, lightTimer - 6);
			drawExplode(g, 2, 240, 150, lightTimer - 6);
			drawExplode(g, 3, 260, 130, lightTimer - 6);
			drawExplode(g, 2, 300, 120, lightTimer - 6);
			drawExplode(g, 3, 320, 160, lightTimer - 6);
		}
		if (lightTimer >= 7 && lightTimer <= 12)
		{
			drawExplode(g, 2, 160, 100, lightTimer - 7);
			drawExplode(g, 2, 110, 90, lightTimer - 7);
			drawExplode(g, 3, 10, 90, lightTimer - 7);
			drawExplode(g, 2, 140, 110, lightTimer - 7);
			drawExplode(g, 2, 0, 90, lightTimer - 7);
			drawExplode(g, 3, 60, 90, lightTimer - 7);
			drawExplode(g, 3, 10, 100, lightTimer - 7);
			drawExplode(g, 2, 190, 100, lightTimer - 7);
			drawExplode(g, 2, 170, 90, lightTimer - 7);
			drawExplode(g, 3, 100, 100, lightTimer - 7);
			drawExplode(g, 3, 20, 110, lightTimer - 7);
			drawExplode(g, 3, 200, 110, lightTimer - 7);
			drawExplode(g, 2, 220, 110, lightTimer - 7);
			drawExplode(g, 2, 240, 90, lightTimer - 7);
			drawExplode(g, 3, 260, 90, lightTimer - 7);
			drawExplode(g, 2, 300, 110, lightTimer - 7);
			drawExplode(g, 3, 320, 100, lightTimer - 7);
		}
		if (lightTimer >= 8 && lightTimer <= 13)
		{
			drawExplode(g, 2, 40, 70, lightTimer - 8);
			drawExplode(g, 3, 110, 60, lightTimer - 8);
			drawExplode(g, 3, 0, 20, lightTimer - 8);
			drawExplode(g, 2, 80, 30, lightTimer - 8);
			drawExplode(g, 2, 30, 60, lightTimer - 8);
			drawExplode(g, 3, 140, 70, lightTimer - 8);
			drawExplode(g, 3, 60, 80, lightTimer - 8);
			drawExplode(g, 2, 170, 40, lightTimer - 8);
			drawExplode(g, 3, 190, 60, lightTimer - 8);
			drawExplode(g, 3, 130, 50, lightTimer - 8);
			drawExplode(g, 3, 50, 70, lightTimer - 8);
			drawExplode(g, 3, 200, 70, lightTimer - 8);
			drawExplode(g, 2, 220, 30, lightTimer - 8);
			drawExplode(g, 2, 240, 70, lightTimer - 8);
			drawExplode(g, 3, 260, 40, lightTimer - 8);
			drawExplode(g, 2, 300, 50, lightTimer - 8);
			drawExplode(g, 3, 320, 60, lightTimer - 8);
		}
		if (lightTimer >= 9 && lightTimer <= 14)
		{
			drawExplode(g, 2, 130, 30, lightTimer - 9);
			drawExplode(g, 2, 20, 20, lightTimer - 9);
			drawExplode(g, 3, 50, -5, lightTimer - 9);
			drawExplode(g, 2, 110, 20, lightTimer - 9);
			drawExplode(g, 3, 80, 30, lightTimer - 9);
			drawExplode(g, 3, 140, 40, lightTimer - 9);
			drawExplode(g, 2, 0, 10, lightTimer - 9);
			drawExplode(g, 3, 60, 0, lightTimer - 9);
			drawExplode(g, 3, 160, 10, lightTimer - 9);
			drawExplode(g, 2, 190, 30, lightTimer - 9);
			drawExplode(g, 3, 180, 40, lightTimer - 9);
			drawExplode(g, 3, 90, 10, lightTimer - 9);
			drawExplode(g, 3, 200, 10, lightTimer - 9);
			drawExplode(g, 2, 220, 5, lightTimer - 9);
			drawExplode(g, 2, 240, 10, lightTimer - 9);
			drawExplode(g, 3, 260, 10, lightTimer - 9);
			drawExplode(g, 2, 300, 30, lightTimer - 9);
			drawExplode(g, 3, 320, 40, lightTimer - 9);
		}
		// Several bursts here lie above the top edge, at y -10 and -20, so only their lower parts
		// show inside the clip. Others drop back down to y 100 to 290.
		if (lightTimer >= 10 && lightTimer <= 15)
		{
			drawExplode(g, 2, 0, -10, lightTimer - 10);
			drawExplode(g, 3, 80, -20, lightTimer - 10);
			drawExplode(g, 2, 20, -20, lightTimer - 10);
			drawExplode(g, 3, 10, -10, lightTimer - 10);
			drawExplode(g, 3, 140, -10, lightTimer - 10);
			drawExplode(g, 3, 80, 100, lightTimer - 10);
			drawExplode(g, 3, 200, 100, lightTimer - 10);
			drawExplode(g, 2, 120, -20, lightTimer - 10);
			drawExplode(g, 3, 180, 0, lightTimer - 10);
			drawExplode(g, 3, 150, -10, lightTimer - 10);
			drawExplode(g, 3, 0, 200, lightTimer - 10);
			drawExplode(g, 3, 130, 150, lightTimer - 10);
			drawExplode(g, 2, 220, -10, lightTimer - 10);
			drawExplode(g, 2, 240, 290, lightTimer - 10);
			drawExplode(g, 3, 260, 200, lightTimer - 10);
			drawExplode(g, 2, 300, 150, lightTimer - 10);
			drawExplode(g, 3, 320, 0, lightTimer - 10);
		}
		if (lightTimer >= 11 && lightTimer <= 16)
		{
			drawExplode(g, 2, 100, -20, lightTimer - 11);
			drawExplode(g, 2, 0, -20, lightTimer - 11);
			drawExplode(g, 2, 150, -15, lightTimer - 11);
			drawExplode(g, 2, 50, -15, lightTimer - 11);
			drawExplode(g, 2, 200, -20, lightTimer - 11);
			drawExplode(g, 2, 220, -20, lightTimer - 11);
			drawExplode(g, 2, 240, -20, lightTimer - 11);
			drawExplode(g, 3, 260, -20, lightTimer - 11);
			drawExplode(g, 2, 300, -20, lightTimer - 11);
			drawExplode(g, 3, 320, -20, lightTimer - 11);
		}
	}
}
