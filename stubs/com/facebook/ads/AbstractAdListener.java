// Stand-in for the Audience Network SDK, which no reachable registry serves: no network, no real ads.
package com.facebook.ads;

public abstract class AbstractAdListener {
    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
