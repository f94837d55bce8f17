/*
 * Launches FbAdsLoadingActivity with the app's launcher intent and reports what a viewer would
 * see. It steps the screen through its lifecycle and then polls every 50 ms for up to 15 s. Each
 * pass idles the main looper and prints the app name, the native ad's texts once they appear, each
 * new countdown value and any new analytics lines. The loop stops when the screen finishes.
 */
package com.belrizo.module;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belrizo.fb.module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The start: does the host's part, as Android would. It launches the manifest's launcher activity,
 * runs the main looper and the screen's timers until the screen finishes, and prints what the
 * screen showed and the analytics events posted. Run it with
 * {@code mvn -q test -Dtest=LoadingScreenStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingScreenStart {

	private static final long RUN_LIMIT_MS = 15000;

	@Test
	public void launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		System.out.println("launching " + launch.getComponent().getClassName());
		// getIntent returns the launcher intent. create runs alone first so the message can be
		// printed before start and resume.
		ActivityController<FbAdsLoadingActivity> controller = Robolectric.buildActivity(
				FbAdsLoadingActivity.class, launch).create();
		FbAdsLoadingActivity activity = controller.get();
		show(activity, R.id.message_tv, "app name");
		controller.start().postCreate(null).resume().visible();
		int events = 0;
		String counter = null;
		boolean adShown = false;
		long end = System.currentTimeMillis() + RUN_LIMIT_MS;
		while (!activity.isFinishing() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// The title view exists only after a native ad view has been added, so the ad's texts
			// are printed once.
			if (!adShown && activity.findViewById(R.id.native_ad_title) != null) {
				adShown = true;
				show(activity, R.id.native_ad_title, "ad title");
				show(activity, R.id.native_ad_content, "ad body");
				show(activity, R.id.native_ad_call_to_action, "ad button");
			}
			TextView countdown = activity.findViewById(R.id.countdown_text);
			// A value is printed only when the text changes, so each countdown number appears once
			// despite the polling.
			if (countdown != null && !countdown.getText().toString().equals(counter)) {
				counter = countdown.getText().toString();
				System.out.println("skip counter: " + counter);
			}
			events = printEvents(events);
			Thread.sleep(50);
		}
		// One last pass prints any events posted during the final loop turn.
		printEvents(events);
		System.out.println(activity.isFinishing() ? "the loading screen finished"
				: "the loading screen is still open after " + RUN_LIMIT_MS + " ms");
	}

	private static void show(FbAdsLoadingActivity activity, int id, String what) {
		TextView view = activity.findViewById(id);
		System.out.println(what + ": " + (view == null ? "(none)" : view.getText()));
	}

	private static int printEvents(int printed) {
		// printed is the number of lines already shown, and the returned size is where the next
		// call starts. For example, with 3 printed and 5 logged, items 3 and 4 are printed and 5
		// is returned.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobclickAgent");
		for (int i = printed; i < logs.size(); i++) {
			System.out.println("analytics: " + logs.get(i).msg);
		}
		return logs.size();
	}
}
