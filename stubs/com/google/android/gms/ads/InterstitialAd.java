// Stand-in for the ad library's full-screen ad: an ad service is not rebuilt here, so no ad
// ever loads and isLoaded stays false. It keeps the last request it was given.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing; the real show displays a loaded ad full screen.
     */
    public void show() {
    }
}
