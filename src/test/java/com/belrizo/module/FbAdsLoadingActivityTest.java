/*
 * Drives FbAdsLoadingActivity under Robolectric. Its inputs are set through online parameters,
 * application meta-data and the telephony shadow. Each test checks what the screen shows, whether
 * it finishes and which events reach the MobclickAgent log tag. Every launch runs the full
 * lifecycle through setup and is recorded, so the @After hook can destroy it.
 */
package com.belrizo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belrizo.fb.module.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FbAdsLoadingActivityTest {

	private final Application mApp = RuntimeEnvironment.getApplication();
	/**
	 * The screens launched in a test, which are destroyed afterwards so that none outlives it.
	 */
	private final List<ActivityController<FbAdsLoadingActivity>> mLaunched = new ArrayList<ActivityController<FbAdsLoadingActivity>>();

	@After
	public void destroyLaunched() {
		for (ActivityController<FbAdsLoadingActivity> controller : mLaunched) {
			controller.destroy();
		}
	}

	private ActivityController<FbAdsLoadingActivity> launchController() {
		ActivityController<FbAdsLoadingActivity> controller = Robolectric.buildActivity(FbAdsLoadingActivity.class)
				.setup();
		mLaunched.add(controller);
		return controller;
	}

	private FbAdsLoadingActivity launch() {
		return launchController().get();
	}

	private void setOnlineParam(String key, String value) {
		// MobclickAgent.getConfigParams reads this file, so the value written here is the online
		// parameter the screen sees.
		mApp.getSharedPreferences("mobclick_online_config", Context.MODE_PRIVATE).edit().putString(key, value)
				.commit();
	}

	private Bundle metaData() {
		// The mutable package info lets a test change or remove meta-data entries before a launch.
		return shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName())
				.applicationInfo.metaData;
	}

	private static void runUntilFinished(FbAdsLoadingActivity activity, long limitMs) throws InterruptedException {
		long end = System.currentTimeMillis() + limitMs;
		// The main looper is idled every 20 ms so that work posted to it runs. The loop stops when
		// the screen finishes or limitMs passes, and the caller's isFinishing assertion catches a
		// timeout.
		while (!activity.isFinishing() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private static String events() {
		StringBuilder events = new StringBuilder();
		// Each message goes on its own line, so tests can match an event with contains.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			events.append(item.msg).append('\n');
		}
		return events.toString();
	}

	private static String text(FbAdsLoadingActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void nativeAdShowsWithItsCounterThenHandsOverAndTheIntervalHoldsTheNextLaunch() throws Exception {
		// A skip count of 1 is expected to show the skip button. The title check works because
		// NativeAd.getAdTitle puts the placement id into the text.
		setOnlineParam("fb_fullscreen_theme_skipcount", "1");
		FbAdsLoadingActivity activity = launch();

		assertTrue(text(activity, R.id.native_ad_title).contains("fb_native_placement"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.skip_ads).getVisibility());
		assertFalse(activity.isFinishing());
		// The screen is expected to count down to 0 and hand over by itself within 4 s.
		runUntilFinished(activity, 4000);
		assertEquals("0", text(activity, R.id.countdown_text));
		assertTrue(activity.isFinishing());

		// An immediate second launch is expected to finish at once, because the first launch's
		// load interval still holds; the screen logs this as onCreate:noload.
		assertTrue(launch().isFinishing());
		assertTrue(events().contains("action=onCreate:noload"));
	}

	@Test
	public void closeAndSkipButtonsHandOverAtOnceAndAZeroOnlineIntervalShowsTheAdAgain() {
		// An interval of 0 is expected to let the second launch show the ad again instead of
		// finishing.
		setOnlineParam("fb_fullscreen_theme_interval", "0");
		FbAdsLoadingActivity closed = launch();
		closed.findViewById(R.id.adcancle_btn).performClick();
		assertTrue(closed.isFinishing());

		FbAdsLoadingActivity skipped = launch();
		assertFalse(skipped.isFinishing());
		skipped.findViewById(R.id.countdown_skip).performClick();
		assertTrue(skipped.isFinishing());
	}

	@Test
	public void facebookInterstitialShowsThenHandsOverWhenClosed() {
		// An interstitial passes no view, so the loading message stays. It shows itself and is
		// closed, and the test expects the screen to be finished once setup returns.
		setOnlineParam("fullscreen_ads_type_module", "fb_fullscreen");
		FbAdsLoadingActivity activity = launch();

		assertTrue(activity.isFinishing());
		assertEquals("Ads Loading", text(activity, R.id.message_tv));
		assertTrue(events().contains("event_loadedads"));
		assertTrue(events().contains("position=adsClose"));
	}

	@Test
	public void unknownOnlineModeTakesTheInterstitialOfLoadAdsMode() {
		setOnlineParam("fullscreen_ads_type_module", "some_new_mode");
		// An unrecognised online mode is expected to fall back to the LOAD_ADS_MODE meta-data,
		// which here asks for the interstitial only.
		metaData().putString("LOAD_ADS_MODE", "only_interstitial_ad");
		FbAdsLoadingActivity activity = launch();

		assertTrue(activity.isFinishing());
		assertTrue(events().contains("position=adsClose"));
	}

	@Test
	public void googleInterstitialShowsThenHandsOverWhenClosed() {
		setOnlineParam("fullscreen_ads_type_module", "admob_fullscreen");
		FbAdsLoadingActivity activity = launch();

		assertTrue(activity.isFinishing());
		assertTrue(events().contains("event_loadedads"));
		assertTrue(events().contains("position=adsClose"));
	}

	@Test
	public void failedLoadHandsOverAtOnceAndTheErrorIntervalHoldsTheNextLaunch() {
		// NativeAd.loadAd fails on a blank id. The first launch reports the error and finishes
		// without noload, and the second is expected to be held off.
		metaData().putString("NATIVE_ADS_ID", "");
		FbAdsLoadingActivity activity = launch();

		assertTrue(activity.isFinishing());
		assertTrue(events().contains("event_adserror"));
		assertFalse(events().contains("onCreate:noload"));
		assertTrue(launch().isFinishing());
		assertTrue(events().contains("onCreate:noload"));
	}

	@Test
	public void noAnswerWithinTheLoadTimeHandsOver() throws Exception {
		// A removed id, unlike a blank one, is expected to get no answer at all.
		// FbNativeAds.adsStart, for one, loads nothing for a null id, so only the load timer can
		// finish the screen within 8 s.
		metaData().remove("NATIVE_ADS_ID");
		FbAdsLoadingActivity activity = launch();

		assertFalse(activity.isFinishing());
		runUntilFinished(activity, 8000);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void simCountryCnHandsOverWithoutAnAd() {
		TelephonyManager tel = (TelephonyManager) mApp.getSystemService(Context.TELEPHONY_SERVICE);
		// A SIM country of cn is expected to end the screen at once, without loading any ad.
		shadowOf(tel).setSimCountryIso("cn");
		FbAdsLoadingActivity activity = launch();

		assertTrue(activity.isFinishing());
		assertTrue(events().contains("action=onCreate:noload"));
		assertFalse(events().contains("event_loadedads"));
	}

	@Test
	public void screenPostsItsEvents() {
		ActivityController<FbAdsLoadingActivity> controller = launchController();
		// Back is pressed and then the screen is paused, so the log should hold the create,
		// resume, load, back and pause events.
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.pause();

		String events = events();
		assertTrue(events.contains("action=onCreate:load"));
		assertTrue(events.contains("onResume com.belrizo.module.FbAdsLoadingActivity"));
		assertTrue(events.contains("action=onResume"));
		assertTrue(events.contains("event_loadedads"));
		assertTrue(events.contains("position=onBackPressed"));
		assertTrue(events.contains("newusedays="));
		assertTrue(events.contains("onPause com.belrizo.module.FbAdsLoadingActivity"));
		assertTrue(events.contains("action=onPause"));
	}
}
