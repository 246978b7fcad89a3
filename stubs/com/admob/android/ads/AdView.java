// Stand-in for the ad SDK's AdView: there is no ad service here, so it never has an ad and
// reports each listener it is given that no ad was received.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(SimpleAdListener listener) {
        if (listener != null) {
            listener.onFailedToReceiveAd(this);
        }
    }
}
