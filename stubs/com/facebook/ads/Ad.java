// Stand-in for the Audience Network SDK, which no reachable registry serves: no network, no real ads.
package com.facebook.ads;

public interface Ad {
}
