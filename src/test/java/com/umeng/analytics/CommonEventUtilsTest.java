/*
 * Checks the CommonEventUtils helpers against Robolectric's package manager, connectivity and
 * telephony shadows, reading posted events back from the MobclickAgent log tag. It covers the
 * install-day buckets, the correction of the first-install record, the fetch status and time
 * strings, and where the country comes from.
 */
package com.umeng.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonEventUtilsTest {

	private static final long ONE_DAY_MS = 24 * 3600 * 1000L;

	private final Application mApp = RuntimeEnvironment.getApplication();

	private void installedDaysAgo(long days) {
		// The extra second puts the elapsed time just past the whole-day count, clear of the day
		// boundary. A negative count puts the install in the future.
		shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName()).firstInstallTime =
				System.currentTimeMillis() - days * ONE_DAY_MS - 1000;
	}

	private static String lastEvent() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobclickAgent");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void installedDaysFallIntoBuckets() {
		// Each pair is the days since install and the expected bucket. 50 and 51 give 50, 101 and
		// 200 give 100, 201 gives 200, 301 gives 300, and a future install at -2 gives 0.
		long[][] daysToBucket = { { 50, 50 }, { 51, 50 }, { 101, 100 }, { 200, 100 }, { 201, 200 }, { 301, 300 },
				{ -2, 0 } };
		for (long[] pair : daysToBucket) {
			installedDaysAgo(pair[0]);
			assertEquals("days " + pair[0], pair[1], CommonEventUtils.getUserDay(mApp, mApp.getPackageName()));
		}
	}

	@Test
	public void firstInstallRecordIsCorrectedOnceToTheInstallDays() {
		installedDaysAgo(1);
		CommonEventUtils.setFirstInstall(mApp, mApp.getPackageName());
		// One day after install, the record is expected to count 0 days of use.
		assertEquals(0, CommonEventUtils.getUserDays(mApp));

		// Clearing the default preferences is expected to drop the stored record, so the next call
		// writes a new one and gives 10.
		PreferenceManager.getDefaultSharedPreferences(mApp).edit().clear().commit();
		installedDaysAgo(10);
		CommonEventUtils.setFirstInstall(mApp, mApp.getPackageName());
		assertEquals(10, CommonEventUtils.getUserDays(mApp));

		// A later call with an older install time is expected to leave the record at 10. The
		// posted event still carries both newusedays=10 and installeddays=40.
		installedDaysAgo(40);
		CommonEventUtils.setFirstInstall(mApp, mApp.getPackageName());
		assertEquals(10, CommonEventUtils.getUserDays(mApp));
		CommonEventUtils.postStatsEvent(mApp, "event", "key", "value");
		assertTrue(lastEvent().contains("newusedays=10"));
		assertTrue(lastEvent().contains("installeddays=40"));
	}

	@Test
	public void fetchStatusTellsSuccessFromFailureWithAndWithoutNetwork() {
		// Success gives S regardless of the network. A failure gives F_in_net while wifi is
		// connected, and F_no_net once the default network is inactive.
		CommonEventUtils.postFetchStatsEvent(mApp, CommonEventUtils.EVENT_FETCH_THEME_LIST,
				CommonEventUtils.KEY_FETCH_STATUS, true);
		assertTrue(lastEvent().contains("fetch_status=S"));
		ShadowConnectivityManager connectivity = shadowOf(
				(ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		CommonEventUtils.postFetchStatsEvent(mApp, CommonEventUtils.EVENT_FETCH_THEME_LIST,
				CommonEventUtils.KEY_FETCH_STATUS, false);
		assertTrue(lastEvent().contains("fetch_status=F_in_net"));

		connectivity.setDefaultNetworkActive(false);
		CommonEventUtils.postFetchStatsEvent(mApp, CommonEventUtils.EVENT_FETCH_THEME_LIST,
				CommonEventUtils.KEY_FETCH_STATUS, false);
		assertTrue(lastEvent().contains("fetch_status=F_no_net"));
	}

	@Test
	public void fetchTimeIsWholeSecondsUpToTenAndMinusOneWhenInvalid() {
		// Milliseconds become whole seconds rounded down and capped at 10: 3999 gives 3, 12000
		// gives 10, and -1 stays -1.
		assertEquals("-1", CommonEventUtils.convertFetchStatsTime(-1));
		assertEquals("3", CommonEventUtils.convertFetchStatsTime(3999));
		assertEquals("10", CommonEventUtils.convertFetchStatsTime(12000));
	}

	@Test
	public void countryComesFromTheSimThenTheLanguage() {
		// With no country set, the default locale's language gives en. A network country of de
		// then takes precedence.
		assertEquals("en", CommonEventUtils.getCountry(mApp));
		shadowOf((TelephonyManager) mApp.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
		assertEquals("de", CommonEventUtils.getCountry(mApp));
	}
}
