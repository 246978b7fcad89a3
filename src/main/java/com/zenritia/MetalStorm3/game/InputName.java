/*
 * Records a finished game's score under a fixed name: show moves GameScreen to the high-score step
 * and clears its game-over, win, pause and input flags, then recordScore writes the entry.
 */
package com.zenritia.MetalStorm3.game;

import android.widget.EditText;

public class InputName {
    EditText edit;
    GameScreen gameScreen = null;
    int score = 0;

    public InputName(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void show(int score) {
        this.score = score;
        this.gameScreen.game_Step = GameScreen.GAME_HIGH_SCORE;
        this.gameScreen.isInput = false;
        this.gameScreen.gameOver = false;
        this.gameScreen.isWin = false;
        this.gameScreen.flashType = 1;
        this.gameScreen.flashTimer = 0;
        this.gameScreen.isPause = false;
        recordScore();
    }

    public void recordScore() {
        // The player name is fixed; no text entry is shown
        String name = "Airman-";
        // The new score replaces the last slot before sorting; names needs at least as many slots
        // as scores.
        gameScreen.scores[gameScreen.scores.length - 1] = score;
        gameScreen.names[gameScreen.scores.length - 1] = name;
        gameScreen.sortScore();
        gameScreen.saveScore();
    }
}
