package com.adsbase.module;

import android.view.ViewGroup;

/**
 * The two interfaces that join an ad module to the loading screen: the screen is the adsListener,
 * each ad is a loadingLisener.
 */
public class AdsBaseClass {

	public interface adsListener {
		/** An ad has loaded; viewGroup is the ad's view, or null for an ad that shows itself. */
		void adsLoad(ViewGroup viewGroup);

		void adsError();

		void adsClose();
	}

	public interface loadingLisener {
		void adsStart();

		void adsStop();

		/**
		 * Call before adsStart: both ad wrappers call the listener with no null check.
		 */
		void setAdsListener(adsListener listener);
	}
}
