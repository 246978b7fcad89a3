package com.sylelin.android.admob;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.admob.android.ads.AdView;
import com.admob.android.ads.SimpleAdListener;
import com.eltero.metalstorm3.R;

/**
 * Created hidden; the listener below shows it only once an ad has been received.
 */
public class AdmobDialog extends Dialog {
	private Activity context;

	public AdmobDialog(Activity con) {
		super(con);
		this.context=con;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Click the button to continue");

		Window theWindow = getWindow();
		// Must run before setContentView, since a window feature cannot be requested after content
		// is added.
		theWindow.requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.ad);

		AdView ad = (AdView) findViewById(R.id.ad);
		ad.setAdListener(new LunarLanderListener(this));

		theWindow.setBackgroundDrawableResource(android.R.color.transparent);
		theWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		WindowManager.LayoutParams lp = theWindow.getAttributes();

		// Dim the background of the screen
		lp.dimAmount = 0.5f;
		theWindow.setAttributes(lp);

	}

	// Shows the dialog once an ad has been received
	private class LunarLanderListener extends SimpleAdListener {

		AdmobDialog ad;

		public LunarLanderListener(AdmobDialog admobDialog) {
			this.ad = admobDialog;
		}

		@Override
		public void onFailedToReceiveAd(AdView adView) {
			super.onFailedToReceiveAd(adView);
		}

		@Override
		public void onFailedToReceiveRefreshedAd(AdView adView) {
			super.onFailedToReceiveRefreshedAd(adView);
		}

		@Override
		public void onReceiveAd(AdView adView) {
			super.onReceiveAd(adView);
			// Ad callbacks may arrive off the UI thread, and a dialog must be shown on it.
			ad.context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Guards against a second show call while the dialog is already visible.
					if (!ad.isShowing()) {
						ad.show();
					}
				}
			});

		}

		@Override
		public void onReceiveRefreshedAd(AdView adView) {
			super.onReceiveRefreshedAd(adView);
		}

	}

}
