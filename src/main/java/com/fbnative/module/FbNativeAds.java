/*
 * Wraps a native ad as an AdsBaseClass.loadingLisener. adsStart builds and loads a new ad when an
 * id is set. On load the ad's title, body and call to action are written into a freshly inflated
 * native_ads_layout, and that view goes to the listener through adsLoad. A failure reports
 * adsError. The listener must be set before adsStart, since the callbacks call it without a null
 * check. adsStop destroys the ad.
 */
package com.fbnative.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adsbase.module.AdsBaseClass;
import com.belrizo.fb.module.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * Native ad wrapper driven by AdsBaseClass start/stop calls; the loaded ad is laid out in
 * native_ads_layout and that view is handed to the listener.
 */
public class FbNativeAds implements AdsBaseClass.loadingLisener {

	private Context mContext;
	private NativeAd mNativeAd;
	private String mAdsId;
	private AdsBaseClass.adsListener mAdsLiatener;
	/**
	 * Set on the first load and never reset, so it stays true after adsStop and after later failed
	 * loads.
	 */
	private boolean mStatus = false;

	public FbNativeAds(Context cnt, String adsId) {
		mContext = cnt;
		mAdsId = adsId;
	}

	/** True only after an ad has loaded. */
	public boolean getStatus() {
		return mStatus;
	}

	public void loadAd() {
		mNativeAd = new NativeAd(mContext, mAdsId);
		mNativeAd.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				mAdsLiatener.adsError();
			}

			@Override
			public void onAdLoaded(Ad ad) {
				mStatus = true;
				// The null parent drops the layout root's own layout params, so whoever adds the
				// view must supply them, as ImageLoading does.
				ViewGroup adView = (ViewGroup) LayoutInflater.from(mContext).inflate(
						R.layout.native_ads_layout, null);
				((TextView) adView.findViewById(R.id.native_ad_title)).setText(mNativeAd.getAdTitle());
				((TextView) adView.findViewById(R.id.native_ad_content)).setText(mNativeAd.getAdBody());
				((TextView) adView.findViewById(R.id.native_ad_call_to_action)).setText(
						mNativeAd.getAdCallToAction());
				// The view is tied to the ad before the listener can place it on screen.
				mNativeAd.registerViewForInteraction(adView);
				mAdsLiatener.adsLoad(adView);
			}
		});
		mNativeAd.loadAd();
	}

	@Override
	public void adsStart() {
		if (mAdsId != null) {
			loadAd();
		}
	}

	@Override
	public void adsStop() {
		if (mNativeAd != null) {
			mNativeAd.destroy();
			mNativeAd = null;
		}
	}

	@Override
	public void setAdsListener(AdsBaseClass.adsListener listener) {
		mAdsLiatener = listener;
	}
}
