// Stand-in for the ad service's interstitial ad (the service is not served here): every load
// succeeds at once, and showing it runs the callbacks of a shown and dismissed ad without
// drawing anything.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    /** Loads an interstitial for the ad unit and hands it to the callback. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Ignores the ad unit and request and never calls onAdFailedToLoad.
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void show(Activity activity) {
        if (callback != null) {
            // All three run before show returns.
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
