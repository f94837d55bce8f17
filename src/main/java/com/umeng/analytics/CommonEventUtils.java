/*
 * Builds string-keyed parameter maps for analytics events and sends each one through
 * MobclickAgent.onEvent. Nearly every post method fills a fresh HashMap with its own keys and then
 * passes it to addCommonStatsInfo. That step appends bucketed days since the first recorded use,
 * bucketed days since the package was installed, and a country code. The first-use timestamp lives
 * in the default SharedPreferences and is written only by setFirstInstall; until that runs,
 * getBuyDays falls back to the current time and reports 0 days. The country lookup caches the SIM
 * network country in a static field shared by all calls.
 */
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * 此类里有通用的统计事件参数
 * 
 */
public class CommonEventUtils {
	/**
	 * Preference key for the first-use time in milliseconds, written by setFirstInstall and read
	 * by getBuyDays; the _CHECK key records that the one-time correction in setFirstInstall has
	 * already run.
	 */
	private final static String KEY_FIRST_INSTALLTIME = "pref_key_first_install_date";
	private final static String KEY_FIRST_INSTALLTIME_CHECK = "pref_key_first_install_date_check";
	/**
	 * Milliseconds per day (86,400,000), used to turn timestamp differences into whole days.
	 */
	private final static long ONE_DAY_MS = 24 * 3600 * 1000L;
	
	// 主题列表中点击事件标识点
	private final static String EVENT_THEME_LIST_CLICK = "theme_list_click";
	/**
	 * Parameter keys for the theme_list_click event; the dst, launch and preview keys are only
	 * added when their values are non-empty.
	 */
	private final static String KEY_THEME_LIST_PKG = "pkg";
	private final static String KEY_THEME_LIST_NAME = "name";
	private final static String KEY_THEME_LIST_TYPE = "type";
	private final static String KEY_THEME_LIST_DST_PKG = "dst_pkg";
	private final static String KEY_THEME_LIST_LAUNCH_PKG = "launch_pkg";
	private final static String KEY_THEME_LIST_PREVIEW_PKG = "preview_pkg";
	public final static String SOURCE_ID_THEME_LIST = "themelist";
	public final static String SOURCE_ID_GIFT = "gift";
	public final static String SOURCE_ID_POPUP_WINDOW = "popupwindow";
	public final static String SOURCE_ID_SUGGEST_POSTER = "suggestposter";
	
	// 祝福列表中点击事件标识点(情人节、圣诞、儿童节、父亲节、母亲等送祝福的主界面)
	private final static String EVENT_THEME_POSTER_CLICK = "theme_poster_click";
	private final static String KEY_THEME_POSTER_PKG = "pkg";
	private final static String KEY_THEME_POSTER_DST_PKG = "dst_pkg";
	private final static String KEY_THEME_POSTER_LAUNCH_PKG = "launch_pkg";
	private final static String KEY_THEME_POSTER_PREVIEW_PKG = "preview_pkg";
	
	// "使用情况-下载/获取信息状态"
	private final static String EVENT_FETCH_STATS = "fetch_stats";
	// 此字段既是事件id，也是参数
	private final static String KEY_FETCH_THEME_LIST = "fetch_theme_list";
	
	// 推荐/喜好/最新等列表的数据类型信息(fetch_stats:no_net、F_in_net、S)
	public final static String EVENT_FETCH_THEME_LIST = "fetch_theme_list";
	public final static String EVENT_FETCH_THEME_IMG_STATUS = "fetch_theme_img_status";
	public final static String EVENT_FETCH_THEME_IMG_TIME = "fetch_theme_img_time";
	// 请求失败--无网络
	private final static String FETCH_FAILED_NO_NETWORK = "F_no_net";
	// 请求失败--有网络--服务器数据为空/异常
	private final static String FETCH_FAILED_IN_NETWORK = "F_in_net";
	// 请求成功
	private final static String FETCH_SUCCESS = "S";
	
	// 主题图片请求状态
	private final static String EVENT_IMAGE_FETCH_STATS = "image_fetch_stats";
	/**
	 * Parameter keys for the image_fetch_stats event sent by postFetchImageStatsEvent.
	 */
	private final static String KEY_IMAGE_FETCH_TIME = "fetch_time";
	private final static String KEY_IMAGE_FETCH_SUCCESS_PERCENT = "success_percent";
	
	// "使用情况-下载/获取信息状态"
	public final static String KEY_FETCH_STATUS = "fetch_status";
	// 数据状态
	public final static String KEY_DATA_STATUS = "data_status";
	// 数据请求时间
	public final static String KEY_FETCH_TIME = "fetch_time";
	// 获取数据成功率
	public final static String KEY_FETCH_SUCCESS_PERCENT = "fetch_success_percent";

	public final static String VALUE_DATA_NONE = "none";
	public final static String VALUE_DATA_UPDATE_S = "update_s";
	public final static String VALUE_DATA_UPDATE_F = "update_f";

	public final static String EVENT_POPUP_INSTALL_KEYBOARD = "popup_install_keyboard";
	public final static String EVENT_CLICK_INSTALL_KEYBOARD = "click_popup_install_keyboard";
	/**
	 * KEY_LABEL and KEY_BTN_LABEL both hold "label", so button clicks and install-popup clicks
	 * report under the same parameter name.
	 */
	public final static String KEY_PKG = "pkg";
	public final static String KEY_LABEL = "label";
	public final static String KEY_DST_PKG = "dst_pkg";
	public final static String KEY_BTN_LABEL = "label";

	public final static String LABEL_LIKE = "like";
	public final static String LABEL_COMMENT = "comment";
	public final static String LABEL_RATE = "rate";
	public final static String LABEL_REFRESH = "refresh";
	public final static String LABEL_GIFT = "gift";
	public final static String LABEL_APPLY = "apply";
	public final static String LABEL_INSTALL_YES = "yes";
	public final static String LABEL_INSTALL_NO = "no";
	public final static String LABEL_RATE_YES = "rate_yes";
	/**
	 * Event id used by postBtnClickEvent; its only own parameter is "label", for example
	 * LABEL_LIKE.
	 */
	private final static String EVENT_THEME_BTN_CLICK = "theme_btn_click";
	private final static String THEME_TYPE_INTERNAL = "internal";
	private final static String THEME_TYPE_EXTERNAL = "external";
	/**
	 * Returned by getCountry when neither the SIM network nor the locale yields a non-empty value.
	 */
	public final static String DEFAULT_COUNTRY = "unknown";
	/**
	 * Process-wide cache of the network country ISO. It starts empty, so the first
	 * getCountryFromSim call queries TelephonyManager, and an empty result leaves it empty so the
	 * next call queries again.
	 */
	private static String mCountry = "";

	/**
	 * 主题列表中点击事件
	 * 
	 * @param context
	 * @param pkg
	 *            对应的主题包名或背景key
	 * @param name
	 *            主题列表中名称（礼物、浪漫之夜、经典主题包等)
	 * @param isInternal
	 *            是内置主题还是外部主题, true->内置，false->外部
	 * @param dstPkg
	 *            目前此字段只针对内置祝福使用
	 * @param launchPkg
	 * @param previewPkg
	 */
	public static void postThemeListClickEvent(Context context, String pkg, String name, boolean isInternal,
			String dstPkg, String launchPkg, String previewPkg) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(KEY_THEME_LIST_PKG, pkg);
		map.put(KEY_THEME_LIST_NAME, name);
		// The boolean becomes the type parameter, "internal" or "external".
		if (isInternal) {
			map.put(KEY_THEME_LIST_TYPE, THEME_TYPE_INTERNAL);
		} else {
			map.put(KEY_THEME_LIST_TYPE, THEME_TYPE_EXTERNAL);
		}
		// Optional values that are null or empty are left out of the map entirely rather than sent
		// as empty strings.
		if (dstPkg != null && !TextUtils.isEmpty(dstPkg)) {
			map.put(KEY_THEME_LIST_DST_PKG, dstPkg);
		}
		if (launchPkg != null && !TextUtils.isEmpty(launchPkg)) {
			map.put(KEY_THEME_LIST_LAUNCH_PKG, launchPkg);
		}
		if (previewPkg != null && !TextUtils.isEmpty(previewPkg)) {
			map.put(KEY_THEME_LIST_PREVIEW_PKG, previewPkg);
		}
		
		// Common info is merged last, so a caller value under newusedays, installeddays or country
		// would be overwritten.
		CommonEventUtils.addCommonStatsInfo(context, map);
		MobclickAgent.onEvent(context, EVENT_THEME_LIST_CLICK, map);
	}

	/**
	 * 祝福主题列表中点击事件(情人节、圣诞、儿童节、父亲节、母亲等送祝福的主界面)
	 * 
	 * @param context
	 * @param pkg
	 *            不能为空
	 * @param dstPkg
	 *            针对情人节等需要区别场景的界面使用
	 * @param launchPkg
	 *            场景编辑器的packagename
	 * @param previewPkg
	 *            本地主题包的packagename
	 */
	public static void postThemePosterClickEvent(Context context, String pkg, String dstPkg, String launchPkg,
			String previewPkg) {
		HashMap<String, String> map = new HashMap<String, String>();
		// pkg is put without a check; the other three values follow the same omit-if-empty rule as
		// postThemeListClickEvent.
		map.put(KEY_THEME_POSTER_PKG, pkg);
		if (dstPkg != null && !TextUtils.isEmpty(dstPkg)) {
			map.put(KEY_THEME_POSTER_DST_PKG, dstPkg);
		}
		if (launchPkg != null && !TextUtils.isEmpty(launchPkg)) {
			map.put(KEY_THEME_POSTER_LAUNCH_PKG, launchPkg);
		}
		if (previewPkg != null && !TextUtils.isEmpty(previewPkg)) {
			map.put(KEY_THEME_POSTER_PREVIEW_PKG, previewPkg);
		}

		CommonEventUtils.addCommonStatsInfo(context, map);
		MobclickAgent.onEvent(context, EVENT_THEME_POSTER_CLICK, map);
	}

	/**
	 * 数据获取统计，根据是否成功及网络状态上报 S / F_in_net / F_no_net
	 */
	public static void postFetchStatsEvent(Context context, String event, String key, boolean isSuccess) {
		// Success takes precedence regardless of network state; a failure is split by
		// connectivity, so a failed fetch while Wi-Fi is connected reports "F_in_net".
		String data = "";
		if (isSuccess) {
			data = FETCH_SUCCESS;
		} else if (isNetworkAvailable(context)) {
			data = FETCH_FAILED_IN_NETWORK;
		} else {
			data = FETCH_FAILED_NO_NETWORK;
		}
		postFetchStatsEvent(context, event, key, data);
	}

	/**
	 * Sends one caller-chosen key/value pair plus the common info under the caller's event id; the
	 * boolean overload funnels into this method.
	 */
	public static void postFetchStatsEvent(Context context, String event, String key, String vale) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(key, vale);
		CommonEventUtils.addCommonStatsInfo(context, map);
		MobclickAgent.onEvent(context, event, map);
	}

	public static void postBtnClickEvent(Context context, String btnLabel) {
		postStatsEvent(context, EVENT_THEME_BTN_CLICK, KEY_BTN_LABEL, btnLabel);
	}

	/**
	 * Returns true as soon as any interface reports CONNECTED, and false for a null context, a
	 * missing service or an empty network list.
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (context != null) {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				// as long as there is one network available....
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info != null && info.length > 0) {
					for (int i = 0; i < info.length; i++) {
						if (NetworkInfo.State.CONNECTED == info[i].getState()) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * 将获取的时间(毫秒)转换成字符串(以秒为单位，向下取整, >= 10秒都统一为10)，
	 * 时间为负数时(无效请求)返回 -1
	 * 
	 * @param time
	 * @return
	 */
	public static String convertFetchStatsTime(long time) {
		String convertTime = "";
		// Examples: -5 gives "-1", 999 gives "0", 2500 gives "2", 15000 gives "10".
		if (time < 0) {
			convertTime = "-1";
		} else {
			// Integer division truncates toward zero, so partial seconds are dropped before the
			// cap at 10.
			int seconds = (int) (time / 1000);
			seconds = (seconds >= 10) ? 10 : seconds;
			convertTime = seconds + "";
		}
		return convertTime;
	}

	/**
	 * 添加新用户天数、已安装天数、国家的common信息
	 * 
	 * @param context
	 * @param map
	 */
	public static void addCommonStatsInfo(Context context, HashMap<String, String> map) {
		if (map != null) {
			// Both day counts are bucketed by the same 50/100/200/300 scheme, but newusedays comes
			// from the stored preference timestamp while installeddays comes from the package
			// install time.
			map.put("newusedays", CommonEventUtils.getUserDays(context) + "");
			map.put("installeddays", CommonEventUtils.getUserDay(context, context
					.getPackageName())
					+ "");
			map.put("country", getCountry(context));
		}
	}

	/**
	 * Fallback chain: SIM network country, then the locale's language code (for example "zh", a
	 * language rather than a country), then "unknown".
	 */
	public static String getCountry(Context context) {
		String country = null;
		if (context == null) {
			country = DEFAULT_COUNTRY;
		} else {
			country = getCountryFromSim(context);
			if (country == null || TextUtils.isEmpty(country)) {
				country = getCountryFromLanguage(context);
				if (country == null || TextUtils.isEmpty(country)) {
					country = DEFAULT_COUNTRY;
				}
			}
		}
		return country;
	}

	private static String getCountryFromSim(Context context) {
		String countCode = null;
		TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tel == null) {
			countCode = null;
		} else {
			// Only queries the telephony service while the cache is empty; once a value is cached,
			// later changes of network country are not seen.
			if (TextUtils.isEmpty(mCountry)) {
				mCountry = tel.getNetworkCountryIso();
			}
			countCode = mCountry;
		}
		return countCode;
	}

	private static String getCountryFromLanguage(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		return locale.getLanguage();
	}

	public static void onEventGifCategoryClick(Context context, String info) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("category", info);
		addCommonStatsInfo(context, map);
		MobclickAgent.onEvent(context, "event_gif_click", map);
	}

	/**
	 * 获取从第一次安装至今的天数(非实时更新)
	 */
	public static int getUserDay(Context context, String pkg) {
		// Values above 50 collapse to the lower bound of their band: 75 days gives 50, 150 gives
		// 100, 250 gives 200, and 400 gives 300. A zero or negative difference (install time now
		// or later) gives 0.
		long appInstallTime = getAppInstallDate(context, pkg);
		long timeStamp = System.currentTimeMillis();
		long dayCount = 0;
		if ((dayCount = timeStamp - appInstallTime) <= 0) {
			return 0;
		}
		int days = Math.abs((int) (dayCount / ONE_DAY_MS));
		if (days > 300) {
			return 300;
		}
		if (days > 200) {
			return 200;
		}
		if (days > 100) {
			return 100;
		}
		if (days > 50) {
			return 50;
		}
		return days;
	}

	/**
	 * 获取应用的安装时间
	 * 
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static final long getAppInstallDate(Context context, String packageName) {
		// Fallback order: PackageInfo.firstInstallTime, then the APK file's modification time,
		// then the current time; a null context or package name yields now, which makes getUserDay
		// return 0.
		long firstInstallTime = 0;
		if (context != null && packageName != null) {
			PackageManager pm = context.getPackageManager();
			try {
				PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
				// 获取应用第一次安装的时间
				firstInstallTime = pkgInfo.firstInstallTime;
			} catch (Exception e) {
				e.printStackTrace();
				// 按照paser APK的方式获取应用安装时间
				firstInstallTime = -1;
			} catch (Error error) {
				error.printStackTrace();
				// 按照paser APK的方式获取应用安装时间
				firstInstallTime = -1;
			}
			// A negative value here only arises from one of the two catch blocks above.
			// File.lastModified returns 0 for a missing file, which getUserDay would then cap at
			// 300.
			if (firstInstallTime < 0) {
				// 以APK文件的修改时间作为安装时间
				try {
					ApplicationInfo aInfo = pm.getApplicationInfo(packageName, 0);
					File f = new File(aInfo.sourceDir);
					firstInstallTime = f.lastModified();
				} catch (Exception e) {
					e.printStackTrace();
					// 如果安装包为null, 获取当前时间
					firstInstallTime = System.currentTimeMillis();
				}
			}
		} else {
			firstInstallTime = System.currentTimeMillis();
		}
		return firstInstallTime;
	}

	public static void setFirstInstall(Context context, String packageName) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The timestamp is written only when absent, so repeated calls keep the earliest recorded
		// first use.
		if (!prefs.contains(KEY_FIRST_INSTALLTIME)) {
			prefs.edit().putLong(KEY_FIRST_INSTALLTIME, System.currentTimeMillis()).commit();
		}

		long old = getUserDays(context);
		long install = getUserDay(context, context.getPackageName());
		// 记录的首次时间晚于实际安装时间时，按安装天数校正一次
		if (install < 500L && install > old && install - old > 1L
				&& !prefs.contains(KEY_FIRST_INSTALLTIME_CHECK)) {
			// commit writes synchronously, so the corrected time is visible to the next getBuyDays
			// call.
			prefs.edit().putLong(KEY_FIRST_INSTALLTIME,
					System.currentTimeMillis() - ONE_DAY_MS * install)
					.commit();
			prefs.edit().putBoolean(KEY_FIRST_INSTALLTIME_CHECK, true).commit();
		}
	}

	// 获取从首次记录时间至今的天数
	public static int getBuyDays(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		long timeStamp = System.currentTimeMillis();
		// A missing key defaults to now, giving 0 days; partial days are truncated, so 36 hours
		// gives 1.
		long firstInstallTime = prefs.getLong(
				KEY_FIRST_INSTALLTIME, timeStamp);
		firstInstallTime = Math.abs(firstInstallTime);
		int distInstall_NOW = (int) ((timeStamp - firstInstallTime) / ONE_DAY_MS);
		return distInstall_NOW;
	}
	
	/**
	 * 获取新用户天数(非实时更新)
	 */
	public static int getUserDays(Context context) {
		// Applies the same banding as getUserDay, for example 120 days gives 100.
		int days = getBuyDays(context);
		days = Math.abs(days);
		if (days > 300) {
			return 300;
		}
		if (days > 200) {
			return 200;
		}
		if (days > 100) {
			return 100;
		}
		if (days > 50) {
			return 50;
		}
		return days;
	}

	public static void postStatsEvent(Context context, String evenId, String key, String value) {
		postStatsEvent(context, evenId, key, value, true);
	}

	/**
	 * With addCommonEvent false, only the single key/value pair is sent.
	 */
	public static void postStatsEvent(Context context, String evenId, String key, String value,
			boolean addCommonEvent) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(key, value);
		if (addCommonEvent) {
			addCommonStatsInfo(context, map);
		}
		MobclickAgent.onEvent(context, evenId, map);
	}

	public static void postFetchListStatsEvent(Context context, String list) {
		HashMap<String, String> map = new HashMap<String, String>();
		// An empty list omits the key, but the fetch_stats event is still sent with the common
		// info alone.
		if (!TextUtils.isEmpty(list)) {
			map.put(KEY_FETCH_THEME_LIST, list);
		}
		addCommonStatsInfo(context, map);
		MobclickAgent.onEvent(context, EVENT_FETCH_STATS, map);
	}

	/**
	 * 上报图片的请求状态
	 * 
	 * @param context
	 * @param fetchTime
	 * @param percent
	 */
	public static void postFetchImageStatsEvent(Context context, int fetchTime, int percent) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Both numbers are sent as their decimal strings, unscaled.
		map.put(KEY_IMAGE_FETCH_TIME, fetchTime + "");
		map.put(KEY_IMAGE_FETCH_SUCCESS_PERCENT, percent + "");
		addCommonStatsInfo(context, map);
		MobclickAgent.onEvent(context, EVENT_IMAGE_FETCH_STATS, map);
	}

	/**
	 * 引导安装主题应用弹出：弹出
	 * 
	 * @param context
	 * @param pkg
	 *            宿主App包名
	 * @param dstPkg
	 *            可为空
	 */
	public static void postPopupInstallEvent(Context context, String pkg, String dstPkg) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(KEY_PKG, pkg);
		// dstPkg is put even when null, since HashMap accepts null values.
		map.put(KEY_DST_PKG, dstPkg);
		addCommonStatsInfo(context, map);
		MobclickAgent.onEvent(context, EVENT_POPUP_INSTALL_KEYBOARD, map);
	}

	/**
	 * 引导安装主题应用弹出：点击
	 * 
	 * @param context
	 * @param pkg
	 *            宿主App包名
	 * @param dstPkg
	 *            可为空
	 * @param clickLabel
	 */
	public static void postClickPopupInstallEvent(Context context, String pkg, String dstPkg, String clickLabel) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(KEY_PKG, pkg);
		// pkg, dstPkg and the click label are put unchanged, with no empty checks.
		map.put(KEY_DST_PKG, dstPkg);
		map.put(KEY_LABEL, clickLabel);
		addCommonStatsInfo(context, map);
		MobclickAgent.onEvent(context, EVENT_CLICK_INSTALL_KEYBOARD, map);
	}
}
