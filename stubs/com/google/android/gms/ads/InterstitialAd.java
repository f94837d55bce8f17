// Stand-in for Google Mobile Ads' InterstitialAd: the ad service cannot be had here. loadAd
// answers on the main looper: a blank or missing ad unit id fails, any other loads. show() reports
// the ad opened and, on a later turn of the main looper, closed, as if the viewer closed it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	/** The error code of a request that found no ad. */
	private static final int ERROR_CODE_NO_FILL = 3;

	private String mAdUnitId;
	private AdListener mListener;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mHandler.post(new Runnable() {
			public void run() {
				if (mAdUnitId == null || mAdUnitId.trim().isEmpty()) {
					mListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				} else {
					mListener.onAdLoaded();
				}
			}
		});
	}

	public void show() {
		mListener.onAdOpened();
		mHandler.post(new Runnable() {
			public void run() {
				mListener.onAdClosed();
			}
		});
	}
}
