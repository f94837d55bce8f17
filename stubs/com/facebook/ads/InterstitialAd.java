// Stand-in for Facebook Audience Network's InterstitialAd: the ad service cannot be had here.
// loadAd answers on the main looper: a blank or missing placement id fails, any other loads.
// show() reports the ad displayed and, on a later turn of the main looper, dismissed, as if the
// viewer closed it. A destroyed ad gives no answer.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

	private String mPlacementId;
	private InterstitialAdListener mListener;
	private boolean mDestroyed = false;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public InterstitialAd(Context context, String placementId) {
		mPlacementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		mHandler.post(new Runnable() {
			public void run() {
				if (mDestroyed) {
					return;
				}
				if (mPlacementId == null || mPlacementId.trim().isEmpty()) {
					mListener.onError(InterstitialAd.this, new AdError());
				} else {
					mListener.onAdLoaded(InterstitialAd.this);
				}
			}
		});
	}

	public void show() {
		mListener.onInterstitialDisplayed(this);
		mHandler.post(new Runnable() {
			public void run() {
				if (!mDestroyed) {
					mListener.onInterstitialDismissed(InterstitialAd.this);
				}
			}
		});
	}

	public void destroy() {
		mDestroyed = true;
	}
}
