/*
 * Wraps an interstitial ad as an AdsBaseClass.loadingLisener. adsStart builds and loads a new ad,
 * but only when an id is set. The ad's callbacks report to the listener given by setAdsListener,
 * and none of them checks it for null, so it must be set before adsStart. A load reports
 * adsLoad(null) and then shows the ad. A dismissal reports adsClose, a failure reports adsError,
 * and adsStop destroys the ad and drops it.
 */
package com.fbinterstitial.module;

import android.content.Context;

import com.adsbase.module.AdsBaseClass;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial wrapper driven by AdsBaseClass start/stop calls; the ad shows itself as soon as it
 * loads, and its closing closes the loading screen.
 */
public class FbInterstitialAds implements AdsBaseClass.loadingLisener {

	private Context mContext;
	private InterstitialAd mInterstitialAd;
	private String mAdsId;
	private AdsBaseClass.adsListener mAdsLiatener;

	public FbInterstitialAds(Context cnt, String adsId) {
		mContext = cnt;
		mAdsId = adsId;
	}

	public void loadAd() {
		mInterstitialAd = new InterstitialAd(mContext, mAdsId);
		mInterstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				mAdsLiatener.adsClose();
			}

			@Override
			public void onError(Ad ad, AdError error) {
				mAdsLiatener.adsError();
			}

			@Override
			public void onAdLoaded(Ad ad) {
				mAdsLiatener.adsLoad(null);
				// adsStop may already have cleared the field, and then the ad is not shown,
				// although the listener has been told of the load.
				if (mInterstitialAd != null) {
					mInterstitialAd.show();
				}
			}
		});
		mInterstitialAd.loadAd();
	}

	@Override
	public void adsStart() {
		if (mAdsId != null) {
			loadAd();
		}
	}

	@Override
	public void adsStop() {
		if (mInterstitialAd != null) {
			mInterstitialAd.destroy();
			mInterstitialAd = null;
		}
	}

	@Override
	public void setAdsListener(AdsBaseClass.adsListener listener) {
		mAdsLiatener = listener;
	}
}
