// Stand-in for the ad service's interstitial ad (the service is not served here): every load
// succeeds at once, and showing it runs the callbacks of a shown and dismissed ad without
// drawing anything.
package com.google.android.gms.ads.c0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.k;

public class a_2 {
    private k callback;

    /** Loads an interstitial for the ad unit and hands it to the callback. */
    public static void b(Context context, String adUnitId, f request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    /** Sets the callback for the shown ad. */
    public void c(k callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.d();
            callback.b();
        }
    }
}
