// Stand-in for the Audience Network SDK, which no reachable registry serves: no network, no real ads.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        // Only logs; the real SDK requests a banner over the network.
        Log.i("AdView", "banner loaded: " + placementId);
    }

    public void destroy() {
        Log.i("AdView", "banner destroyed: " + placementId);
    }
}
