// Stand-in for the Audience Network SDK, which no reachable registry serves: no network, no real ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private AbstractAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    /** Reports onAdLoaded afterwards on the main thread, never inside this call. */
    public void loadAd() {
        // Always reports success; the real SDK can report onError instead.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public void show() {
        Log.i("InterstitialAd", "interstitial shown: " + placementId);
        listener.onInterstitialDisplayed(this);
    }

    /** Drops a load that has not reported yet, so no callback follows. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
