/*
 * Keeps one interstitial ad ready. The constructor starts the first load, and showAd shows the ad
 * only if it has loaded, then requests a fresh one whether or not it was shown.
 */
package com.belbera.blend.collage;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {
    private InterstitialAd interstitialAd;

    public InterstitialAdManager(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.ADMOB_INTRESTITIAL_ADUNIT_ID));
        loadAd();
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void showAd() {
        if(interstitialAd.isLoaded()) interstitialAd.show();
        loadAd();
    }
}
