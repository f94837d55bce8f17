/*
 * Acts as a splash screen that decides whether to show one full-screen ad before moving on to the
 * main screen. onCreate first runs checkShow and initLoadCheck, and the two AdLoadPolicy objects
 * built there decide through isNeedAds whether to load anything. If loading is allowed, it reads
 * ad ids and a mode from the manifest meta-data, picks one ad source from online MobclickAgent
 * config or the manifest default, and registers it with ImageLoading before super.onCreate. The ad
 * callbacks stamp the policies and post MobclickAgent events. The countdown, the skip and cancel
 * buttons, and ad dismissal all end in startMainActivity, which subclasses fill in.
 */
package com.belrizo.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrizo.fb.module.R;
import com.admob.module.AdmobAds;
import com.adsbase.module.AdLoadPolicy;
import com.fbinterstitial.module.FbInterstitialAds;
import com.fbnative.module.FbNativeAds;
import com.keyboard.common.utilsmodule.AppUtils;
import com.welvatia.module.BaseLoading;
import com.welvatia.module.ImageLoading;
import com.umeng.analytics.CommonEventUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class FbAdsLoadingActivity extends ImageLoading {
	
	
	
	private static final int TIME_AD_SHOW_DEFAULT  = 5;
	/**
	 * Cached for the process after the first successful lookup; it stays null if the lookup fails,
	 * so later calls try again.
	 */
	private static String androidId = null;
	protected FbNativeAds mFbNativeAds = null;
	private AdLoadPolicy mAdLoadPolicy = null;
	private AdLoadPolicy mAdLoadErrorPolicy = null;
	protected String mFbNativeAdsId = null;
	protected String mFbFullscreenAdsId;
	protected String mAdmobFullscreenAdsId;
	protected String mLoadAdsMode = null;
	protected String mAdsConfigDefault = null;
	/**
	 * Wall-clock milliseconds recorded once ad registration in onCreate completes without an
	 * exception.
	 */
	private long mStartLoading = 0;
	/**
	 * Reads the "android_id" setting through Settings.System and swallows any exception, so it can
	 * return null.
	 */
	public static String getAndroidIdString(final Context context) {
		if (androidId == null) {
		    try {
		        androidId = Settings.System.getString(context.getContentResolver(),
		                "android_id");
		    } catch (Exception E) {
		    }
		}
		return androidId;
    }

	/**
	 * Seconds left on the skip countdown, set in startCountDown and lowered once per timer tick on
	 * the UI thread.
	 */
	private int mTimeAdShow = 0;

	
	
	/**
	 * Returns false when the SIM country is "cn" or the default language is "zh", unless the
	 * device id matches one fixed value. If the id is null, equalsIgnoreCase throws, the catch
	 * swallows it, and ret keeps its earlier value. For example, a null id with language "zh"
	 * yields false.
	 */
	public static boolean checkShow(Context context)
	{
		
		boolean ret = true;
		try
		{
			
			TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String iso = tel.getSimCountryIso();
			if(!TextUtils.isEmpty(iso) && iso.equals("cn"))
			{
				ret =false;	
			}
			String lan = Locale.getDefault().getLanguage();
			if(!TextUtils.isEmpty(lan) && lan.equals("zh"))
			{
				ret =false;	
			}
			// Checked last so that it overrides both earlier false results.
			if (getAndroidIdString(context).equalsIgnoreCase("399aeca1a3e91deb"))
			{
				ret = true;	
			}
			
		}catch (Exception e) {
		 
		}
		return ret;
		
	}
	
	
	/**
	 * Runs after super.onCreate; if the layout has no such container, nothing changes.
	 */
	private void setOldBackground() {
		View view = findViewById(R.id.loading_container);
		if (view != null) {
			view.setBackgroundResource(R.drawable.loading_bg_img_old);
		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		boolean showAllowed = checkShow(getApplicationContext());
		// Must run before isNeedAds, which dereferences both policies that this call creates.
		initLoadCheck();
		if (showAllowed && isNeedAds()) {
			
			// Extras added below are stored back with setIntent before super.onCreate runs.
			Intent intent = getIntent();
			if (intent == null) {
				intent = new Intent();
			}
			try {
				String pkgName = getPackageName();
				ApplicationInfo applicationInfo = getPackageManager()
						.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
				mFbFullscreenAdsId = applicationInfo.metaData
						.getString("INTERSTITIAL_ADS_ID");
				mAdmobFullscreenAdsId = applicationInfo.metaData
				.getString("INTERSTITIAL_ADMOB_ADS_ID");
				mFbNativeAdsId = applicationInfo.metaData.getString("NATIVE_ADS_ID");
				mLoadAdsMode = applicationInfo.metaData.getString("LOAD_ADS_MODE");
				mAdsConfigDefault = applicationInfo.metaData.getString("ADS_CONFIG_DEFAULT");
			} catch (PackageManager.NameNotFoundException ex) {
				ex.printStackTrace();
			}
			

			
			LOADADS_TIME = 6;
			// Clears earlier listeners so that only the ad source chosen below is registered.
			removeAllListener();
			setAfterLoadingListener(new BaseLoading.AfterLoadingListener() {
				
				@Override
				public void afterDismissedAds() {
					

					
					// A native ad whose status is true restarts the normal policy. Any other case,
					// including the interstitial modes where mFbNativeAds stays null, stamps the
					// error policy instead.
					if (mFbNativeAds != null && mFbNativeAds.getStatus()) {
						mAdLoadPolicy.setNewLoadTime();
					} else {
						mAdLoadErrorPolicy.setNewLoadTime();
					}
					
					startMainActivity();
				}
			});
			
			String lastPkg = AppUtils.getLastPkgName(getPackageName());
			// The config key ends with the last package segment returned by
			// AppUtils.getLastPkgName.
			String fullScreenMode = MobclickAgent.getConfigParams(this, "fullscreen_ads_type_" + lastPkg);
			
			try {
				ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
						getPackageName(), PackageManager.GET_ACTIVITIES);
				CharSequence appName = getPackageManager().getApplicationLabel(appInfo);
		        intent.putExtra("appName", appName);
		        int iconId = getResources().getIdentifier("s_app_icon", "drawable",
		        		getPackageName());
				intent.putExtra("iconId", iconId);
				


				// Fall back to the manifest default when no online config is set
				if (TextUtils.isEmpty(fullScreenMode)) {
					if (!TextUtils.isEmpty(mAdsConfigDefault)) {
						fullScreenMode = mAdsConfigDefault;
					}
				}
				
				// An empty mode or "fb_fullscreen_native" picks native, and the two fullscreen
				// names pick interstitials. Any other value falls to LOAD_ADS_MODE, where empty
				// uses onFillDefault, the two "only_" values choose accordingly, and anything else
				// registers nothing. For example, config "xyz" with "only_interstitial_ad"
				// registers the interstitial.
				if(!TextUtils.isEmpty(fullScreenMode) && !fullScreenMode.equalsIgnoreCase("fb_fullscreen_native"))
				{
					if (fullScreenMode.equals("fb_fullscreen")) {
						
						onFillFbFullscreen(mFbFullscreenAdsId);
					} else if (fullScreenMode.equals("admob_fullscreen")) {
						onFillAdmobFullscreen(mAdmobFullscreenAdsId);
					} else {
						if (TextUtils.isEmpty(mLoadAdsMode)) {
							onFillDefault();
						} else {
							if (mLoadAdsMode.equals("only_native_ad")) {
								onFillFbNative(mFbNativeAdsId);
							} else if (mLoadAdsMode.equals("only_interstitial_ad")) {
								onFillFbFullscreen(mFbFullscreenAdsId);
							}
						}
					}
				}
				else
				{
					
					onFillFbNative(mFbNativeAdsId);
				}
				
				// Any exception in this block is swallowed, so mStartLoading can stay 0 while
				// setup continues below.
				mStartLoading = System.currentTimeMillis();
			} catch (Exception E) {
			}
			setIntent(intent);
			super.onCreate(savedInstanceState);
			setOldBackground();
			postActivityEvent(this,FbAdsLoadingActivity.class.getName(),"onCreate:load");
		} else {
			super.onCreate(savedInstanceState);
			postActivityEvent(this,FbAdsLoadingActivity.class.getName(),"onCreate:noload");
			startMainActivity();
			finish();
		}
	}
	
	/**
	 * Registered with ImageLoading only; no ads listener is set, and mFbNativeAds stays null.
	 */
	protected void onFillFbFullscreen(String adsid) {
		
		FbInterstitialAds ads = new FbInterstitialAds(getApplicationContext(),
				adsid);
		ImageLoading.addListener(ads);
	}

	/**
	 * Registers the Google interstitial for the admob mode; subclasses may override it.
	 */
	protected void onFillAdmobFullscreen(String adsid) {
		ImageLoading.addListener(new AdmobAds(getApplicationContext(), adsid));
	}
	
	/**
	 * Kept in a field so that afterDismissedAds, adsLoad and onDestroy can read its status or stop
	 * it; this activity receives its callbacks.
	 */
	protected void onFillFbNative(String adsid) {


		
		  mFbNativeAds = new FbNativeAds(getApplicationContext(),
				  adsid);
		
		ImageLoading.addListener(mFbNativeAds);
		mFbNativeAds.setAdsListener(this);
	}
	
	/**
	 * Used when the manifest gives no LOAD_ADS_MODE; subclasses can override it.
	 */
	protected void onFillDefault() {
		
		onFillFbNative(mFbNativeAdsId);
	}
	
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only logs the back press; the key still reaches the base class unchanged.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			postExistAdsEvent(this,"onBackPressed");
		}
		return super.onKeyDown(keyCode, event);
	}
	

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		postActivityEvent(this,FbAdsLoadingActivity.class.getName(),"onResume");
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		postActivityEvent(this,FbAdsLoadingActivity.class.getName(),"onPause");
	}
	
	
	private static void postExistAdsEvent(Context context,String info)
	{
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("position",info);
		data.put("package", context.getPackageName());
		CommonEventUtils.addCommonStatsInfo(context, data);
		MobclickAgent.onEvent(context, "event_exitads_position", data);
	}
	
	
	/**
	 * Sends the country rather than the package and common stats used by the ad events.
	 */
	public static void postActivityEvent(Context context,String activity,String action)
	{
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("activity",activity);
		data.put("action",action);
		String countryname = CommonEventUtils.getCountry(context);
		data.put("country", countryname);
		MobclickAgent.onEvent(context, "event_activity", data);
	}
	
	
	
	
	/**
	 * The package and common stats are always sent; info is added only when it is not empty.
	 */
	public static void postAdsClickEvent(Context context,String info)
	{
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("package", context.getPackageName());
		CommonEventUtils.addCommonStatsInfo(context, data);
		if(!TextUtils.isEmpty(info))
		{
			data.put("info",info);
		}
		MobclickAgent.onEvent(context, "event_clickads", data);
	}
	
	@SuppressWarnings("unused")
	public static void postAdsLoadedEvent(Context context,String time,String info)
	{
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("package", context.getPackageName());
		CommonEventUtils.addCommonStatsInfo(context, data);
		if(!TextUtils.isEmpty(info))
		{
			data.put("info",info);
		}
		if(!TextUtils.isEmpty(time))
		{
			data.put("time",time);
		}

		MobclickAgent.onEvent(context, "event_loadedads", data);
	}
	
	
	/**
	 * Sends only the country and, when not empty, info.
	 */
	public static void postAdsStartLoadEvent(Context context,String info)
	{
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("country", CommonEventUtils.getCountry(context));
		if(!TextUtils.isEmpty(info))
		{
			data.put("info",info);
		}

		MobclickAgent.onEvent(context, "event_loadads", data);
	}
	@SuppressWarnings("unused")
	public static void postAdsErrorEvent(Context context,String error,String info)
	{
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("package", context.getPackageName());
		CommonEventUtils.addCommonStatsInfo(context, data);
		data.put("error",error);
		if(!TextUtils.isEmpty(info))
		{
			data.put("info",info);
		}
		MobclickAgent.onEvent(context, "event_adserror", data);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mAdLoadPolicy != null) {
			mAdLoadPolicy = null;
		}
		// Stops the native ad and drops the reference after base teardown; the container
		// background is released after that.
		if (mFbNativeAds != null) {
			mFbNativeAds.adsStop();
			mFbNativeAds = null;
		}
		View view = findViewById(R.id.loading_container);
		if (view != null) {
			view.setBackgroundDrawable(null);
		}
	}
	
	/**
	 * Empty hook called on every exit path (countdown end, skip, cancel, dismissal, no-ads
	 * branch), so a subclass must start the next screen here.
	 */
	protected void startMainActivity() {
		
	}

	
	
	
	
	
	
	
	/**
	 * With a non-null container, it starts the countdown, wires the buttons and, for a native ad
	 * with true status, restarts the normal policy. The loaded event is posted even when viewGroup
	 * is null, always with time "0".
	 */
	@Override
	public void adsLoad(ViewGroup viewGroup) {
		
		super.adsLoad(viewGroup);
		
		if (viewGroup != null) {
			startCountDown(this,viewGroup);
			initCloseAdBtn(viewGroup);
			if (mFbNativeAds != null && mFbNativeAds.getStatus()) {
				mAdLoadPolicy.setNewLoadTime();
			}
		}
		postAdsLoadedEvent(getApplicationContext(),"0","success");
	}
	
	@Override
	public void adsError() {
		
		super.adsError();
		
		// Stamps the error policy, then logs event_adserror with error "0".
		if (mAdLoadErrorPolicy != null) {
			mAdLoadErrorPolicy.setNewLoadTime();
		}
		
		postAdsErrorEvent(getApplicationContext(),"0","error");
		
	}

	@Override
	public void adsClose() {
		super.adsClose();
		postExistAdsEvent(this,"adsClose");
	}
	
	/**
	 * Both buttons start the main screen and finish at once; each id must exist in viewGroup, or
	 * setOnClickListener throws.
	 */
	private void initCloseAdBtn(View viewGroup) {
		
		View adCancelBtn = viewGroup.findViewById(R.id.adcancle_btn);
		adCancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				startMainActivity();
				finish();
			}
		});
		
		TextView countdownSkip = viewGroup.findViewById(R.id.countdown_skip);
		countdownSkip.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				startMainActivity();
				finish();
				
			}
		});
	}
	
	private void startCountDown(Context context,ViewGroup viewGroup) {
		String flag = "fb_fullscreen_theme_skipcount";
		
		String showTime = MobclickAgent.getConfigParams(context.getApplicationContext(), flag);
		// Reads the skip seconds from the online config key and uses 5 when the key is missing.
		mTimeAdShow = TIME_AD_SHOW_DEFAULT;
		if (!TextUtils.isEmpty(showTime)) {
			// A value that does not parse falls back to the default of 5 seconds inside getIntValue.
			// Only a missing or empty config keeps the default set above.
			mTimeAdShow = getIntValue(showTime);
		}
		
		
		
		// A value of 0 or less shows no skip view and starts no timer.
		if (mTimeAdShow > 0) {
			mTimer = new Timer();
		viewGroup.findViewById(R.id.skip_ads).setVisibility(View.VISIBLE);
		final TextView countdownText = viewGroup.findViewById(R.id.countdown_text);
		
		// Without an Activity context, a Timer is created but no task is scheduled.
		if (context instanceof Activity) {
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					((Activity) context).runOnUiThread(new Runnable() {
					    public void run() {
					    	// Ticks run every 1000 ms, starting immediately, and each one shows
					    	// the value before lowering it. With 5, the texts 5 down to 0 appear,
					    	// and on the sixth tick the zero branch cancels this TimerTask and
					    	// exits.
					    	countdownText.setText("" + mTimeAdShow);
							
							if (mTimeAdShow == 0) {
								
								cancel();
								startMainActivity();
								finish();
							}
							mTimeAdShow--;
					    }
					});
				
				}
			};
			mTimer.schedule(task, 0, 1000);
		
		}
		
		
		}
		
	}
	
	
	/**
	 * Returns 5 for any text that Integer.parseInt rejects; for example, "3.5" gives 5.
	 */
	private int getIntValue(String text) {
		int value = TIME_AD_SHOW_DEFAULT;
		
		try {
			value = Integer.parseInt(text);
		} catch (Exception E) {
		}
		return value;
	}
	
	private void initLoadCheck() {
		MobclickAgent.updateOnlineConfig(getApplicationContext());

		if (mAdLoadPolicy == null) {
			// Each policy is created once per instance, with its own suffix and millisecond
			// argument: 20 minutes here and 25 for the error policy.
			mAdLoadPolicy = new AdLoadPolicy(getApplicationContext(), "_theme", 20 * 60 * 1000);
		}
		
		if (mAdLoadErrorPolicy == null) {
			mAdLoadErrorPolicy = new AdLoadPolicy(getApplicationContext(), "_error_start",  25 * 60 * 1000);
		}
		
		String flag = "fb_fullscreen_theme_interval";
		
		String loadInterval = MobclickAgent.getConfigParams(this, flag);
		// An online value replaces the normal interval in minutes: "30" gives 1,800,000 ms, and
		// text that does not parse gives 5 minutes.
		if (!TextUtils.isEmpty(loadInterval)) {
			int time = getIntValue(loadInterval);
			mAdLoadPolicy.setLoadInterval(time * 60 * 1000);
		}
	}
	

	protected boolean isNeedAds() {
		// True only when both policies report that a load is due, so either policy alone can
		// suppress ads.
		return mAdLoadPolicy.isNeedLoadAds() & mAdLoadErrorPolicy.isNeedLoadAds();
	}

}
