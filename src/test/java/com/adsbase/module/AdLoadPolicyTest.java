/*
 * Checks AdLoadPolicy against real SharedPreferences. With no stored time, ads are needed. A
 * stored time holds off another policy with the same suffix, but not one with a different suffix.
 * Once the 200 ms interval has passed, ads are needed again.
 */
package com.adsbase.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadPolicyTest {

	private final Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void adsAreNeededUntilLoadedThenAgainOnceTheIntervalHasPassed() throws Exception {
		AdLoadPolicy policy = new AdLoadPolicy(mContext, "_theme", 200);
		assertTrue(policy.isNeedLoadAds());
		policy.setNewLoadTime();
		assertFalse(policy.isNeedLoadAds());
		assertFalse(new AdLoadPolicy(mContext, "_theme", 200).isNeedLoadAds());
		assertTrue(new AdLoadPolicy(mContext, "_error_start", 200).isNeedLoadAds());

		// 250 ms is past the 200 ms interval, with margin for sleep timing.
		Thread.sleep(250);
		assertTrue(policy.isNeedLoadAds());
	}
}
