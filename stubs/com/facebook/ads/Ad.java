// Stand-in for Facebook Audience Network's Ad type: the ad service cannot be had here.
package com.facebook.ads;

public interface Ad {
}
