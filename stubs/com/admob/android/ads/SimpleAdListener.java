// Stand-in for the ad SDK's SimpleAdListener: the four callbacks that AdmobDialog overrides, each
// doing nothing here.
package com.admob.android.ads;

public class SimpleAdListener {

    public void onFailedToReceiveAd(AdView adView) {
    }

    public void onFailedToReceiveRefreshedAd(AdView adView) {
    }

    public void onReceiveAd(AdView adView) {
    }

    public void onReceiveRefreshedAd(AdView adView) {
    }
}
