/*
 * MIDlet entry point: the constructor binds the Display and builds the GameScreen; startApp shows
 * and starts it, then calls show on gameFresh.input with the score if isInput is set, and pauseApp
 * pauses it before notifying the platform.
 */
package com.zenritia.MetalStorm3.game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Game extends MIDlet {

    Display	display;
    GameScreen	gameScreen	= null;

    public Game() {
        display = Display.getDisplay(this);
        gameScreen = new GameScreen(this, display);
    }

    public void startApp() {
        display.setCurrent(gameScreen);
        gameScreen.startGame();
        if (gameScreen.isInput) gameScreen.gameFresh.input.show(gameScreen.score);
    }

    public void pauseApp() {
        gameScreen.pause();
        notifyPaused();
    }

    public void finishMidlet() {
        destroyApp(true);
        notifyDestroyed();
    }

    public void destroyApp(boolean unconditional) {
    }
}
