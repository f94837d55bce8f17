// Stand-in for Facebook Audience Network's NativeAd: the ad service cannot be had here. loadAd
// answers on the main looper: a blank or missing placement id fails, any other loads an ad whose
// texts name that id. A destroyed ad gives no answer.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeAd implements Ad {

	private String mPlacementId;
	private AdListener mListener;
	private boolean mDestroyed = false;

	public NativeAd(Context context, String placementId) {
		mPlacementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mDestroyed) {
					return;
				}
				if (mPlacementId == null || mPlacementId.trim().isEmpty()) {
					mListener.onError(NativeAd.this, new AdError());
				} else {
					mListener.onAdLoaded(NativeAd.this);
				}
			}
		});
	}

	public String getAdTitle() {
		return "Ad for " + mPlacementId;
	}

	public String getAdBody() {
		return "Native ad loaded for placement " + mPlacementId;
	}

	public String getAdCallToAction() {
		return "Open";
	}

	/** Clicks would go to the ad network, which is not here. */
	public void registerViewForInteraction(View view) {
	}

	public void destroy() {
		mDestroyed = true;
	}
}
