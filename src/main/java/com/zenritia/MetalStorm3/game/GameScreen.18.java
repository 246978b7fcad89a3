package com.zenritia.MetalStorm3.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas that draws the mission select screen. Each call to drawGameMissionSelect also advances
 * the intro and reveal counters, so the animation speed depends on how often it is repainted.
 */
public class GameScreen extends Canvas {

    Image img_Dian;
    Image img_Fj;
    Image img_Logo;
    Image img_Qiu;

    int width,height;

    int missionIndex;
    int animFrame;
    int introTick;

    int dot1Offset, dot2Offset, dot3Offset, dot4Offset, dot5Offset;
    int revealStep;

    int step;

    Image img_MissionSelect[];

    /// <summary>
    /// Draw the mission select screen for the currently selected mission.
    /// </summary>
    protected void drawGameMissionSelect(Graphics g)
    {
        // Anchor 20 is Graphics.TOP | Graphics.LEFT, so every x and y passed to drawImage and
        // drawString in this method is a top-left corner.
        g.drawImage(img_Logo, 0, 0, 20);

        drawBack(g);
        drawOK(g);

        // Offset location
		final byte x = 50, y = 100;

        // introTick counts up to 21 and then stays there. The mission path and the coordinate text
        // only start once it is past 20.
        if (introTick <= 20)
        {
            introTick++;
        }
        // The ball blinks on a few intro ticks; otherwise it is shown with the mission dots
        if(introTick != 1 && introTick != 5 && introTick != 9 && introTick != 13 && introTick != 17 && introTick != 19)
        {
            g.setClip(x + 18, y + 59, 69, 69);
            g.drawImage(img_Qiu, x + 18, y + 59, 20);

            // Only the dot of the selected mission animates. The other four are held at offset 1
            // so they stay on the second frame. A missionIndex outside 1..5 leaves all offsets as
            // they were.
            if (missionIndex == 1)
            {
                // The offset steps 1 -> 0 -> -1, and -1 is reset to 1, so the selected dot
                // alternates between frames 0 and 1 on each call. A value other than 0 or 1 would
                // move the visible part outside the strip.
                dot1Offset--;
                if (dot1Offset <= -1)
                {
                    dot1Offset = 1;
                }
                dot2Offset = 1;
                dot3Offset = 1;
                dot4Offset = 1;
                dot5Offset = 1;
            }
            if (missionIndex == 2)
            {
                dot2Offset--;
                if (dot2Offset <= -1)
                {
                    dot2Offset = 1;
                }
                dot1Offset = 1;
                dot3Offset = 1;
                dot4Offset = 1;
                dot5Offset = 1;
            }
            if (missionIndex == 3)
            {
                dot3Offset--;
                if (dot3Offset <= -1)
                {
                    dot3Offset = 1;
                }
                dot1Offset = 1;
                dot2Offset = 1;
                dot4Offset = 1;
                dot5Offset = 1;
            }
            if (missionIndex == 4)
            {
                dot4Offset--;
                if (dot4Offset <= -1)
                {
                    dot4Offset = 1;
                }
                dot1Offset = 1;
                dot2Offset = 1;
                dot3Offset = 1;
                dot5Offset = 1;
            }
            if (missionIndex == 5)
            {
                dot5Offset--;
                if (dot5Offset <= -1)
                {
                    dot5Offset = 1;
                }
                dot1Offset = 1;
                dot2Offset = 1;
                dot3Offset = 1;
                dot4Offset = 1;
            }

            g.setClip(x + 28, y + 90, 5, 5);
            // img_Dian is read as a strip of 5 px wide frames seen through a 5x5 clip. Shifting
            // the image left by offset * 5 picks the frame: offset 0 shows the first frame and
            // offset 1 shows the second. For example, dot 1 with offset 1 is drawn at 78 - 5 = 73,
            // so pixels 5..9 of the image fill the clip at 78.
            g.drawImage(img_Dian, (x + 28) - (dot1Offset * 5), y + 90, 20); // 1
            
            g.setClip(x + 39, y + 72, 5, 5);
            g.drawImage(img_Dian, (x + 39) - (dot2Offset * 5), y + 72, 20); // 2
            
            g.setClip(x + 45, y + 105, 5, 5);
            g.drawImage(img_Dian, (x + 45) - (dot3Offset * 5), y + 105, 20); // 3
            
            g.setClip(x + 60, y + 85, 5, 5);
            g.drawImage(img_Dian, (x + 60) - (dot4Offset * 5), y + 85, 20); // 4
            
            g.setClip(x + 70, y + 88, 5, 5);
            g.drawImage(img_Dian, (x + 70) - (dot5Offset * 5), y + 88, 20); // 5
        }
        else
        {

            g.setClip(x + 18, y + 59, 69, 69);
            // The 69x69 clip with the image moved 69 px left shows the second 69 px frame of
            // img_Qiu. On those intro ticks the mission dots are not drawn at all.
            g.drawImage(img_Qiu, x + 18 - 69, y + 59, 20);

        }


        // revealStep counts up to 43 and then stays there, but only after the intro has ended. The
        // thresholds below set the order: path segments at 1, 3, 5 and 7, box widths at 9, 11 and
        // 13, and coordinate characters from 14 to 38. They fire every two steps.
        if (revealStep <= 42 && introTick > 20)
        {
            revealStep++;
        }

        

       
        // The clip must be reset here. The last clip was a 5x5 dot or the 69x69 ball box, and the
        // box lines drawn below would otherwise be cut away.
        g.setClip(0,0,width,height);
        g.setColor(851724);

        if(revealStep >= 9)
        {
            // The box lines are drawn with the full screen clip, in the colour set just above.
            // Step 9 draws the left edge plus the first 14 px of the top and bottom edges.
            g.drawLine(x + 92, y + 30, x + 92, y + 64);
            g.drawLine(x + 92, y + 30, x + 92+14, y + 30);
            g.drawLine(x + 92, y + 65, x + 92+14, y + 65);

            // The clip width widens from 14 to 28 to 43 px across steps 9, 11 and 13. The same
            // image is drawn each time, so the box appears to slide open from the left.
            g.setClip(x + 93, y + 31, 14, 34);
            // missionIndex must be between 1 and img_MissionSelect.length. The image is indexed
            // with missionIndex - 1, so 0 or a larger value throws ArrayIndexOutOfBoundsException
            // once revealStep reaches 9.
            g.drawImage(img_MissionSelect[missionIndex - 1], x + 93, y + 31, 20);
        }
        if(revealStep >= 11)
        {
            // The clip is reset again because the previous block left it set to the narrower box.
            g.setClip(0,0,width,height);
            g.drawLine(x + 106, y + 30, x + 92+28, y + 30);
            g.drawLine(x + 106, y + 65, x + 92+28, y + 65);

            g.setClip(x + 93, y + 31, 28, 34);
            g.drawImage(img_MissionSelect[missionIndex - 1], x + 93, y + 31, 20);
        }
        if (revealStep >= 13)
        {
            g.setClip(0,0,width,height);
            g.drawLine(x + 120, y + 30, x + 92+44, y + 30);
            g.drawLine(x + 120, y + 65, x + 92+44, y + 65);
            // Step 13 closes the box with its right edge at x + 136. The box image is clipped to
            // 43 px so it ends just inside that edge.
            g.drawLine(x + 136, y + 30, x + 92+44, y + 64);

            g.setClip(x + 93, y + 31, 43, 34);
            g.drawImage(img_MissionSelect[missionIndex - 1], x + 93, y + 31, 20);
        }

        // Each mission block uses the same reveal schedule. Only the path end points, the
        // characters and the label differ. The path starts at that mission's dot and ends at x +
        // 90, 2 px short of the box's left edge at x + 92.
        if (missionIndex == 1 && introTick > 20)
        {
            g.setClip(0,0,width,height);
            g.setColor(851724);

            // Draw all connecting lines [Desert]
            if(revealStep >= 1)
            {                
                g.drawLine(x + 28, y + 90, x + 32, y + 65);
            }
            if(revealStep >= 3)
            {
                g.drawLine(x + 32, y + 65, x + 40, y + 40);
            }
            if(revealStep >= 5)
            {
                g.drawLine(x + 40, y + 40, x + 65, y + 40);
            }
            if(revealStep >= 7)
            {                
                g.drawLine(x + 65, y + 40, x + 90, y + 40);
            }

            g.setColor(11140375);

            // Draw reveal coordinate [Desert]
            if(revealStep >= 14)
            {
                // Characters are placed every 8 px from x + 95. The first row is at y + 80 and the
                // second at y + 100.
                g.drawString("N", x + 95, y + 80, 20);
                // The "_" cursor marks the next slot while that character is still pending. It is
                // drawn only on calls where step is even, so it blinks at half the step rate.
                if(step % 2 == 0 && revealStep < 16) g.drawString("_", x + 95+8, y + 80, 20);
            }
            if(revealStep >= 16)
            {
                g.drawString(":", x + 95+8, y + 80, 20);
                if(step % 2 == 0 && revealStep < 18) g.drawString("_", x + 95+16, y + 80, 20);
            }
            if(revealStep >= 18)
            {
                g.drawString("2", x + 95+16, y + 80, 20);
                if (step % 2 == 0 && revealStep < 20) g.drawString("_", x + 95+24, y + 80, 20);
            }
            if (revealStep >= 20)
            {
                g.drawString("3", x + 95+24, y + 80, 20);
                if (step % 2 == 0 && revealStep < 22) g.drawString("_", x + 95+32, y + 80, 20);
            }
            if(revealStep >= 22)
            {
                g.drawString(".", x + 95+32, y + 80, 20);
                if(step % 2 == 0 && revealStep < 24) g.drawString("_", x + 95+40, y + 80, 20);
            }
            if (revealStep >= 24)
            {
                g.drawString("5", x + 95+40, y + 80, 20);
                if (step % 2 == 0 && revealStep < 26) g.drawString("_", x + 95+48, y + 80, 20);
            }
             
            // NEWLINE
            
            if (revealStep >= 26)
            {
                g.drawString(".", x + 95+48, y + 72, 20);
                // This cursor sits at the start of the second row, where the next character, "E",
                // will appear at step 28.
                if (step % 2 == 0 && revealStep < 28) g.drawString("_", x + 95, y + 100, 20);
            }
            if (revealStep >= 28)
            {
                g.drawString("E", x + 95, y + 100, 20);
                if(step % 2 == 0 && revealStep < 30) g.drawString("_", x + 95+8, y + 100, 20);
            }
            if(revealStep >= 30)
            {
                g.drawString(":", x + 95+8, y + 100, 20);
                if(step % 2 == 0 && revealStep < 32) g.drawString("_", x + 95+16, y + 100, 20);
            }
            if(revealStep >= 32)
            {
                g.drawString("0", x + 95+16, y + 100, 20);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+24, y + 100, 20);
            }
            if(revealStep >= 34)
            {
                g.drawString(".", x + 95+24, y + 92, 20);
            }

            // The mission name is drawn at fixed screen coordinates, not relative to x and y, so
            // moving x and y leaves the name where it is.
            g.drawString("Desert", 110, 270, 20);
        }

        if (missionIndex == 2)
        {
            // The clip and colour are set again per mission block, so each block draws correctly
            // however the shared box code above changes.
            g.setClip(0,0,width,height); 
            g.setColor(851724);

            // Draw all connecting lines [Canyon]
            if(revealStep >= 1)
            {                
                g.drawLine(x + 38, y + 72, x + 45, y + 65);
            }
            if(revealStep >= 3)
            {                
                g.drawLine(x + 45, y + 65, x + 50, y + 40);
            }
            if(revealStep >= 5)
            {                              
                g.drawLine(x + 50, y + 40, x + 70, y + 40);
            }
            if(revealStep >= 7)
            {                
                g.drawLine(x + 70, y + 40, x + 90, y + 40);
            }

            g.setColor(11140375);

            // Draw reveal coordinate [Canyon]
            if (revealStep >= 14)
            {
                g.drawString("N", x + 95, y + 80, 20);
                if (step % 2 == 0 && revealStep < 16) g.drawString("_", x + 95+8, y + 80, 20);
            }
            if (revealStep >= 16)
            {
                g.drawString(":", x + 95+8, y + 80, 20);
                if (step % 2 == 0 && revealStep < 18) g.drawString("_", x + 95+16, y + 80, 20);
            }
            if (revealStep >= 18)
            {
                g.drawString("5", x + 95+16, y + 80, 20);
                if (step % 2 == 0 && revealStep < 20) g.drawString("_", x + 95+24, y + 80, 20);
            }
            if (revealStep >= 20)
            {
                g.drawString("3", x + 95+24, y + 80, 20);
                if (step % 2 == 0 && revealStep < 22) g.drawString("_", x + 95+32, y + 80, 20);
            }
            if(revealStep >= 22)
            {
                g.drawString(".", x + 95+32, y + 80, 20);
                if(step % 2 == 0 && revealStep < 24) g.drawString("_", x + 95+40, y + 80, 20);
            }
            if (revealStep >= 24)
            {
                g.drawString("5", x + 95+40, y + 80, 20);
                if (step % 2 == 0 && revealStep < 26) g.drawString("_", x + 95+48, y + 80, 20);
            }
             
            // NEWLINE
            
            if (revealStep >= 26)
            {
                g.drawString(".", x + 95+48, y + 72, 20);
                if (step % 2 == 0 && revealStep < 28) g.drawString("_", x + 95, y + 100, 20);
            }
            if (revealStep >= 28)
            {
                g.drawString("E", x + 95, y + 100, 20);
                if (step % 2 == 0 && revealStep < 30) g.drawString("_", x + 95+8, y + 100, 20);
            }
            if(revealStep >= 30)
            {
                g.drawString(":", x + 95+8, y + 100, 20);
                if(step % 2 == 0 && revealStep < 32) g.drawString("_", x + 95+16, y + 100, 20);
            }
            if(revealStep >= 32)
            {
                g.drawString("9", x + 95+16, y + 100, 20);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+24, y + 100, 20);
            }
            if(revealStep >= 34)
            {
                g.drawString(".", x + 95+24, y + 100, 20);
                if(step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+32, y + 100, 20);
            }
            if(revealStep >= 36)
            {
                g.drawString("6", x + 95+32, y + 100, 20);
                if(step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+40, y + 100, 20);
            }
            if (revealStep >= 38)
            {
                g.drawString(".", x + 95+40, y + 92, 20);
            }

            g.drawString("Canyon", 110, 270, 20);
        }

        if (missionIndex == 3)
        {
            g.setClip(0,0,width,height);
            g.setColor(851724);

            // Draw all connecting lines [Base]
            if(revealStep >= 1)
            {
                g.drawLine(x + 46, y + 106, x + 51, y + 73);
            }
            if(revealStep >= 3)
            {
                g.drawLine(x + 51, y + 73, x + 56, y + 40);
            }
            if(revealStep >= 5)
            {
                g.drawLine(x + 56, y + 40, x + 73, y + 40);
            }
            if(revealStep >= 7)
            {
                g.drawLine(x + 73, y + 40, x + 90, y + 40);
            }

            g.setColor(11140375);

            // Draw reveal coordinate [Base]
            if (revealStep >= 14)
            {
                g.drawString("S", x + 95, y + 80, 20);
                if (step % 2 == 0 && revealStep < 16) g.drawString("_", x + 95+8, y + 80, 20);
            }
            if (revealStep >= 16)
            {
                g.drawString(":", x + 95+8, y + 80, 20);
                if (step % 2 == 0 && revealStep < 18) g.drawString("_", x + 95+16, y + 80, 20);
            }
            if (revealStep >= 18)
            {
                g.drawString("2", x + 95+16, y + 80, 20);
                if (step % 2 == 0 && revealStep < 20) g.drawString("_", x + 95+24, y + 80, 20);
            }
            if (revealStep >= 20)
            {
                g.drawString("6", x + 95+24, y + 80, 20);
                if (step % 2 == 0 && revealStep < 22) g.drawString("_", x + 95+32, y + 80, 20);
            }
            if(revealStep >= 22)
            {
                g.drawString(".", x + 95+32, y + 80, 20);
                if(step % 2 == 0 && revealStep < 24) g.drawString("_", x + 95+40, y + 80, 20);
            }
            if (revealStep >= 24)
            {
                g.drawString("1", x + 95+40, y + 80, 20);
                if (step % 2 == 0 && revealStep < 26) g.drawString("_", x + 95+48, y + 80, 20);
            }
             
            // NEWLINE
            
            if (revealStep >= 26)
            {
                g.drawString(".", x + 95+48, y + 72, 20);
                if (step % 2 == 0 && revealStep < 28) g.drawString("_", x + 95, y + 100, 20);
            }
            if (revealStep >= 28)
            {
                g.drawString("W", x + 95, y + 100, 20);
                if (step % 2 == 0 && revealStep < 30) g.drawString("_", x + 95+8, y + 100, 20);
            }
            if(revealStep >= 30)
            {
                g.drawString(":", x + 95+8, y + 100, 20);
                if(step % 2 == 0 && revealStep < 32) g.drawString("_", x + 95+16, y + 100, 20);
            }
            if(revealStep >= 32)
            {
                g.drawString("5", x + 95+16, y + 100, 20);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+24, y + 100, 20);
            }
            if(revealStep >= 34)
            {
                g.drawString("3", x + 95+24, y + 100, 20);
                if(step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+32, y + 100, 20);
            }
            if(revealStep >= 34)
            {
                g.drawString(".", x + 95+32, y + 100, 20);
                if(step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+40, y + 100, 20);
            }
            if(revealStep >= 36)
            {
                g.drawString("4", x + 95+40, y + 100, 20);
                if(step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+48, y + 100, 20);
            }
            if (revealStep >= 38)
            {
                g.drawString(".", x + 95+48, y + 92, 20);
            }

            g.drawString("Base", 110, 270, 20);
        } 
        
        if (missionIndex == 4)
        {
            g.setClip(0,0,width,height);	
            g.setColor( 851724);

            // Draw all connecting lines [Fortifications]
            if(revealStep >= 1)
            {
                g.drawLine(x + 60, y + 86, x + 60, y + 63);
            }
            if(revealStep >= 3)
            {
                g.drawLine(x + 60, y + 63, x + 60, y + 40);
            }
            if(revealStep >= 5)
            {
                g.drawLine(x + 60, y + 40, x + 75, y + 40);
            }
            if(revealStep >= 7)
            {
                g.drawLine(x + 75, y + 40, x + 90, y + 40);
            }

            g.setColor(11140375);

            // Draw reveal coordinate [Fortifications]
            if (revealStep >= 14)
            {
                g.drawString("N", x + 95, y + 80, 20);
                if (step % 2 == 0 && revealStep < 16) g.drawString("_", x + 95+8, y + 80, 20);
            }
            if (revealStep >= 16)
            {
                g.drawString(":", x + 95+8, y + 80, 20);
                if (step % 2 == 0 && revealStep < 18) g.drawString("_", x + 95+16, y + 80, 20);
            }
            if (revealStep >= 18)
            {
                g.drawString("4", x + 95+16, y + 80, 20);
                if (step % 2 == 0 && revealStep < 20) g.drawString("_", x + 95+24, y + 80, 20);
            }
            if (revealStep >= 20)
            {
                g.drawString("0", x + 95+24, y + 80, 20);
                if (step % 2 == 0 && revealStep < 22) g.drawString("_", x + 95+32, y + 80, 20);
            }
            if(revealStep >= 22)
            {
                g.drawString(".", x + 95+32, y + 80, 20);
                if(step % 2 == 0 && revealStep < 24) g.drawString("_", x + 95+40, y + 80, 20);
            }
            if (revealStep >= 24)
            {
                g.drawString("7", x + 95+40, y + 80, 20);
                if (step % 2 == 0 && revealStep < 26) g.drawString("_", x + 95+48, y + 80, 20);
            }
             
            // NEWLINE
            
            if (revealStep >= 26)
            {
                g.drawString(".", x + 95+48, y + 72, 20);
                if (step % 2 == 0 && revealStep < 28) g.drawString("_", x + 95, y + 100, 20);
            }
            if (revealStep >= 28) 
            {
                g.drawString("W", x + 95, y + 100, 20);
                if (step % 2 == 0 && revealStep < 30) g.drawString("_", x + 95+8, y + 100, 20);
            }
            if(revealStep >= 30)
            {
                g.drawString(":", x + 95+8, y + 100, 20);
                if(step % 2 == 0 && revealStep < 32) g.drawString("_", x + 95+16, y + 100, 20);
            }
            if(revealStep >= 32)
            {
                g.drawString("7", x + 95+16, y + 100, 20);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+24, y + 100, 20);
            }
            if(revealStep >= 34)
            {
                g.drawString("4", x + 95+24, y + 100, 20);
                if(step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+32, y + 100, 20);
            }
            if(revealStep >= 34)
            {
                g.drawString(".", x + 95+32, y + 100, 20);
                if(step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+40, y + 100, 20);
            }
            if(revealStep >= 36)
            {
                g.drawString("0", x + 95+40, y + 100, 20);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+48, y + 100, 20);
            }
            if (revealStep >= 38)
            {
                g.drawString(".", x + 95+48, y + 92, 20);
            }
            
            g.drawString("Fortifications", 110, 270, 20);
        }

        if (missionIndex == 5)
        { 
            g.setClip(0,0,width,height);
            g.setColor(851724);

            // Draw all connecting lines [Aerosphere]
            if(revealStep >= 1)
            {
                g.drawLine(x + 70, y + 88, x + 70, y + 64);
            }
            if(revealStep >= 3)
            {
                g.drawLine(x + 70, y + 64, x + 70, y + 40);
            }
            if(revealStep >= 5)
            {
                g.drawLine(x + 70, y + 40, x + 80, y + 40);
            }
            if(revealStep >= 7)
            {
                g.drawLine(x + 80, y + 40, x + 90, y + 40);
            }

            g.setColor(11140375);

            // Draw reveal coordinate [Aerosphere]
            if (revealStep >= 14)
            {
                g.drawString("N", x + 95, y + 80, 20);
                if (step % 2 == 0 && revealStep < 16) g.drawString("_", x + 95+8, y + 80, 20);
            }
            if (revealStep >= 16)
            {
                g.drawString(":", x + 95+8, y + 80, 20);
                if (step % 2 == 0 && revealStep < 18) g.drawString("_", x + 95+16, y + 80, 20);
            }
            if (revealStep >= 18)
            {
                g.drawString("3", x + 95+16, y + 80, 20);
                if (step % 2 == 0 && revealStep < 20) g.drawString("_", x + 95+24, y + 80, 20);
            }
            if (revealStep >= 20)
            {
                g.drawString("9", x + 95+24, y + 80, 20);
                if (step % 2 == 0 && revealStep < 22) g.drawString("_", x + 95+32, y + 80, 20);
            }
            if(revealStep >= 22)
            {
                g.drawString(".", x + 95+32, y + 80, 20);
                if(step % 2 == 0 && revealStep < 24) g.drawString("_", x + 95+40, y + 80, 20);
            }
            if (revealStep >= 24)
            {
                g.drawString("9", x + 95+40, y + 80, 20);
                if (step % 2 == 0 && revealStep < 26) g.drawString("_", x + 95+48, y + 80, 20);
            }
             
            // NEWLINE
            
            if (revealStep >= 26)
            {
                g.drawString(".", x + 95+48, y + 72, 20);
                if (step % 2 == 0 && revealStep < 28) g.drawString("_", x + 95, y + 100, 20);
            }
            if (revealStep >= 28)
            {
                g.drawString("E", x + 95, y + 100, 20);
                if (step % 2 == 0 && revealStep < 30) g.drawString("_", x + 95+8, y + 100, 20);
            }
            if(revealStep >= 30)
            {
                g.drawString(":", x + 95+8, y + 100, 20);
                if(step % 2 == 0 && revealStep < 32) g.drawString("_", x + 95+16, y + 100, 20);
            }
            if(revealStep >= 32)
            {
                g.drawString("1", x + 95+16, y + 100, 20);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+24, y + 100, 20);
            }
            if(revealStep >= 34)
            {
                g.drawString("1", x + 95+24, y + 100, 20);
                if(step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+32, y + 100, 20);
            }
            if(revealStep >= 34)
            {
                g.drawString(".", x + 95+32, y + 100, 20);
                if(step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+40, y + 100, 20);
            }
            if(revealStep >= 36)
            {
                g.drawString("6", x + 95+40, y + 100, 20);
                if (step % 2 == 0 && revealStep < 34) g.drawString("_", x + 95+48, y + 100, 20);
            }
            if (revealStep >= 38)
            {
                g.drawString(".", x + 95+48, y + 92, 20);
            }

            g.drawString("Aerosphere", 110, 270, 20);
        } 



        // Animate the sprite strip at the bottom of the screen
        if(step%7 == 0) animFrame++;
        // The strip has 8 frames numbered 0..7, each 30 px wide. For example, frame 3 is drawn at
        // 41 - 90 = -49, so pixels 90..119 of img_Fj fill the 30x19 clip at x 41.
        if(animFrame >= 8) animFrame = 0;
        g.setClip(41,277,30,19);
        // The (int) casts only widen int to int. The frame offset is animFrame * 30, which stays
        // at or below 210 while animFrame stays within 0..7.
        g.drawImage(img_Fj, 41 - ((int)(animFrame) * (int)30), 277, 20);
    }


}
