package com.norvaro.wasla_islamia_new.config;

public class AppConfig {
    /**
     * Turns on the banner and the interstitial shown on first tap.
     */
    public static final boolean USE_PUB = true;
    // Facebook placement id of the splash banner
    public static final String ADS_FACEBOOK_BANNER_KEY = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    // Facebook placement id of the splash interstitial
    public static final String ADS_FACEBOOK_INTER_KEY = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
}
