// Stand-in for Umeng analytics' MobclickAgent: the analytics server cannot be had here. Events
// and sessions are written to the log (tag "MobclickAgent"). The online parameters, which the
// server would send, are read from this stand-in's SharedPreferences file "mobclick_online_config",
// where a test or a user sets them.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";
	private static final String ONLINE_CONFIG = "mobclick_online_config";

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		Log.i(TAG, "onEvent " + eventId + " " + map);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getName());
	}

	/** The online parameter's value, or "" when it has none. */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(ONLINE_CONFIG, Context.MODE_PRIVATE).getString(key, "");
	}

	/** There is no server to ask here: the parameters stay as they are. */
	public static void updateOnlineConfig(Context context) {
	}
}
