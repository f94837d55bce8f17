package com.admob.module;

import android.content.Context;

import com.adsbase.module.AdsBaseClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial wrapper driven by AdsBaseClass start/stop calls; a fresh ad is built and requested
 * on every start, and it is shown as soon as it loads.
 */
public class AdmobAds implements AdsBaseClass.loadingLisener {

	private Context mContext;
	private InterstitialAd mInterstitialAd;
	private String mAdsId;
	private AdsBaseClass.adsListener mAdsLiatener;

	public AdmobAds(Context cnt, String adsId) {
		mContext = cnt;
		mAdsId = adsId;
	}
	
	public InterstitialAd getNativeAd()
	{
		return mInterstitialAd;
	}
	
	public void loadAd()
	{
		if (mAdsId != null) {
			mInterstitialAd= new InterstitialAd(mContext);
			mInterstitialAd.setAdUnitId(mAdsId);

			mInterstitialAd.setAdListener(new AdListener() {
				// The ad this listener answers for; adsStop then adsStart puts a newer ad in the field.
				private final InterstitialAd mAd = mInterstitialAd;

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					
					// Callbacks use mAdsLiatener unchecked, so setAdsListener must be called
					// before loadAd or these throw NullPointerException.
					mAdsLiatener.adsClose();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					
					if (mInterstitialAd != null && mInterstitialAd != mAd) {
						return;
					}
					mAdsLiatener.adsError();
				}

				@Override
				public void onAdOpened() {
					// Called when the ad is displayed.
					super.onAdOpened();
				}

				@Override
				public void onAdLeftApplication() {
					// Called when the user has left the app.
					super.onAdLeftApplication();
				}
				
				@Override
				public void onAdLoaded() {
					// Notify the listener, then show the interstitial right away. A request that a newer
					// one has replaced reports nothing.
					if (mInterstitialAd != null && mInterstitialAd != mAd) {
						return;
					}
					mAdsLiatener.adsLoad(null);
					
					super.onAdLoaded();
					
					// adsStop may have cleared the field while the request was pending; the null
					// check keeps a stopped instance from showing.
					if(mInterstitialAd != null)
					{
						mInterstitialAd.show();
					}
					
				}
			});

			mInterstitialAd.loadAd(new AdRequest.Builder()
					.build());
		}

	}

	@Override
	public void adsStart() {
		
		if (mAdsId != null) {
			loadAd();
		}

	}
	
	@Override
	public void adsStop() {
		
		if(mInterstitialAd != null)
		{
			// Dropping the reference does not cancel the request already sent.
			mInterstitialAd = null;
		}
		
	}

	@Override
	public void setAdsListener(AdsBaseClass.adsListener listener) {
		
		mAdsLiatener = listener;
		
	}

}
