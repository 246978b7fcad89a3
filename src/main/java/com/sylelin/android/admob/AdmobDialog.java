/*
 * Shows a banner ad in a dim, title-less dialog that stays hidden until the ad network delivers an
 * ad. The inner listener holds the dialog and, on the first received ad, shows it on the owning
 * activity's UI thread. The other ad callbacks only defer to the base listener, so a failed
 * request leaves the dialog unshown.
 */
package com.sylelin.android.admob;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.admob.android.ads.AdView;
import com.admob.android.ads.SimpleAdListener;
import com.eltero.metalstorm3.R;

public class AdmobDialog extends Dialog {
	/**
	 * Kept so the listener can reach the activity's UI thread.
	 */
	private Activity activity;

	public AdmobDialog(Activity activity) {
		super(activity);
		this.activity=activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Click the button to continue");

		Window window = getWindow();
		// Window features must be requested before setContentView, which is why this comes before
		// the layout is inflated.
		window.requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.ad);

		AdView ad = (AdView) findViewById(R.id.ad);
		// Nothing here calls show(); the dialog becomes visible only through this listener once an
		// ad arrives.
		ad.setAdListener(new ShowOnAdListener(this));

		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		WindowManager.LayoutParams lp = window.getAttributes();

		// Dim the background of the screen
		lp.dimAmount = 0.5f;
		window.setAttributes(lp);

	}

	// Shows the dialog once an ad has been received
	private class ShowOnAdListener extends SimpleAdListener {

		AdmobDialog dialog;

		public ShowOnAdListener(AdmobDialog admobDialog) {
			this.dialog = admobDialog;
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
			// show() must run on the UI thread, so the call is posted through the stored activity.
			dialog.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The guard means a later received ad does not call show() again while the
					// dialog is already visible.
					if (!dialog.isShowing()) {
						dialog.show();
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
