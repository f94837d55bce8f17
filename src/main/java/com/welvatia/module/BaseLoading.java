/*
 * Runs a loading screen for the ad modules held in a static list that every instance shares.
 * onCreate points each module at this screen and starts it, then schedules a timer for
 * LOADADS_TIME seconds. If no ad has loaded when it fires, the screen is dismissed on the UI
 * thread. Dismissal cancels the timer, stops every ad, calls the AfterLoadingListener and
 * finishes. onDestroy stops the ads again and empties the list, so modules must be added again
 * before each launch.
 */
package com.welvatia.module;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.adsbase.module.AdsBaseClass;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A screen that starts the registered ads and waits LOADADS_TIME seconds for one of them; an ad
 * error, an ad closed or no ad in time dismisses it.
 */
public class BaseLoading extends Activity implements AdsBaseClass.adsListener {

	public interface AfterLoadingListener {
		void afterDismissedAds();
	}

	private static ArrayList<AdsBaseClass.loadingLisener> mAdsList = new ArrayList<AdsBaseClass.loadingLisener>();

	/** Seconds the screen waits for an ad. */
	protected int LOADADS_TIME = 5;
	protected Timer mTimer = null;
	private AfterLoadingListener mAfterLoadingListener = null;
	private boolean mAdsLoaded = false;

	public static void addListener(AdsBaseClass.loadingLisener listener) {
		mAdsList.add(listener);
	}

	public static void removeAllListener() {
		mAdsList.clear();
	}

	public void setAfterLoadingListener(AfterLoadingListener listener) {
		mAfterLoadingListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (AdsBaseClass.loadingLisener ads : mAdsList) {
			ads.setAdsListener(this);
			ads.adsStart();
		}
		mTimer = new Timer();
		// LOADADS_TIME is read here, so a subclass must change it before calling super.onCreate.
		// The default 5 gives a delay of 5000 ms.
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						// The flag also covers a load that arrives after this task was already
						// queued, since Timer.cancel cannot recall it.
						if (!mAdsLoaded) {
							dismissAds();
						}
					}
				});
			}
		}, LOADADS_TIME * 1000L);
	}

	private void dismissAds() {
		// An error or close that comes after an earlier dismissal returns here, so
		// afterDismissedAds is called only once.
		if (isFinishing()) {
			return;
		}
		mTimer.cancel();
		for (AdsBaseClass.loadingLisener ads : mAdsList) {
			ads.adsStop();
		}
		if (mAfterLoadingListener != null) {
			mAfterLoadingListener.afterDismissedAds();
		}
		finish();
	}

	@Override
	public void adsLoad(ViewGroup viewGroup) {
		mAdsLoaded = true;
		mTimer.cancel();
	}

	@Override
	public void adsError() {
		dismissAds();
	}

	@Override
	public void adsClose() {
		dismissAds();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mTimer != null) {
			mTimer.cancel();
		}
		for (AdsBaseClass.loadingLisener ads : mAdsList) {
			ads.adsStop();
		}
		mAdsList.clear();
	}
}
