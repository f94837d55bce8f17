// Stand-in for Facebook Audience Network's AdError: the ad service cannot be had here.
package com.facebook.ads;

public class AdError {
}
