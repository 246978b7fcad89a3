/*
 * Gives a single shared 2D drawing wrapper over a Graphics object's CanvasGraphics implementation,
 * forwarding color calls to it.
 */
package javax.microedition.ext.lcdui;

import app.game.CanvasGraphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Graphics2D {
	public static Graphics2D g2d;
	private CanvasGraphics impl;
	public CanvasGraphics getImpl() {
		return impl;
	}

	private Graphics2D( CanvasGraphics impl) {
		this.impl=impl;
	}

	public static Graphics2D getGraphics2D(Graphics graphics) {
		// The first call creates the shared instance; later calls rebind it to the new Graphics,
		// so earlier references now draw through the latest one.
		if(g2d==null){
		g2d = new Graphics2D(graphics.getImpl());
		} else {
			g2d.impl=graphics.getImpl();
		} 
		return g2d;
	}

	public void drawScaleImage(Image im, int x, int y, int rx, int ry, int anchor) {
		
	}

	public void setARGB(int color) {
		impl.setColor(color);
		
	}
	public void setARGB(int a,int r,int g,int b) {
		impl.setArgb(a, r, g, b);
		
	}
}
