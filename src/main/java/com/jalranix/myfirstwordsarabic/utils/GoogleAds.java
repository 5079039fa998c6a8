/*
 * Loads one banner: each ShowAd call builds a fresh AdRequest with no options and hands it to the
 * stored view.
 */
package com.jalranix.myfirstwordsarabic.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Requests a banner ad for one ad view.
 */
public class GoogleAds {
    AdView adView;

    public GoogleAds(Activity activity, AdView adView) {
        this.adView = adView;
    }

    public void ShowAd() {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
