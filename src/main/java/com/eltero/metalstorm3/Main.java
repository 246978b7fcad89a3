package com.eltero.metalstorm3;

import android.os.Bundle;

import com.sylelin.android.admob.AdmobDialog;

import javax.microedition.Microedition;

public class Main extends Microedition {
    private Logic logic;
    private AdmobDialog admobDialog;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Set the resource and MIDlet class after the base onCreate, which has already run.
        this.setResID(R.raw.res);
        this.setMidletClass(this.getString(R.string.midlet));
        this.admobDialog = new AdmobDialog(this);
        this.logic = this.new Logic();
        new Thread(this.logic).start();
    }

    /**
     * Waits 30 seconds off the UI thread, then shows the dialog on the UI thread, unless the
     * activity is finishing by then. An interrupted sleep is caught, and the dialog still shows.
     */
    class Logic implements Runnable {

        @Override
        public void run() {
            try {
                Thread.sleep(30000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Main.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!Main.this.isFinishing())
                        Main.this.admobDialog.show();
                }
            });
        }

    }
}
