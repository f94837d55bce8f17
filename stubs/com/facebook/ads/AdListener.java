// Stand-in for Facebook Audience Network's AdListener: the ad service cannot be had here.
package com.facebook.ads;

public interface AdListener {
	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);
}
