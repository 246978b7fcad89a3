package com.eltero.metalstorm3;

import android.os.Bundle;

import com.sylelin.android.admob.AdmobDialog;

import javax.microedition.Microedition;

public class Main extends Microedition {
    private AdDelay adDelay;
    private AdmobDialog admobDialog;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // onStart, which follows, reads the resource and the MIDlet class.
        this.setResID(R.raw.res);
        this.setMidletClass(this.getString(R.string.midlet));
        this.admobDialog = new AdmobDialog(this);
        this.adDelay = new AdDelay();
        new Thread(this.adDelay).start();
    }

    /**
     * Waits 30 seconds off the UI thread, then shows the dialog on the UI thread, unless the
     * activity is finishing by then. An interrupted sleep is caught, and the dialog still shows.
     */
    class AdDelay implements Runnable {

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
