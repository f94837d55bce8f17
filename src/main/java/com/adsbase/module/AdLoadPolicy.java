package com.adsbase.module;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * How often an ad may show: the last load time is kept under a key with the given suffix, so each
 * policy lasts across launches on its own.
 */
public class AdLoadPolicy {

	/**
	 * Each policy gets its own key in this one file: suffix "_theme" gives key
	 * "last_load_time_theme".
	 */
	private static final String PREFS_NAME = "ad_load_policy";
	private static final String KEY_LOAD_TIME = "last_load_time";

	private SharedPreferences mPrefs;
	private String mKey;
	private long mLoadInterval;

	public AdLoadPolicy(Context context, String suffix, long loadInterval) {
		mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		mKey = KEY_LOAD_TIME + suffix;
		mLoadInterval = loadInterval;
	}

	public void setLoadInterval(long loadInterval) {
		mLoadInterval = loadInterval;
	}

	public boolean isNeedLoadAds() {
		// No stored time means no ad has loaded yet under this key, so one is due.
		if (!mPrefs.contains(mKey)) {
			return true;
		}
		// Interval is in milliseconds; 0 or less makes an ad due on every check.
		return System.currentTimeMillis() - mPrefs.getLong(mKey, 0) >= mLoadInterval;
	}

	public void setNewLoadTime() {
		// commit() writes before returning, so the time survives the process ending right after.
		mPrefs.edit().putLong(mKey, System.currentTimeMillis()).commit();
	}
}
