// Stand-in for the ad service's interstitial load callback (the service is not served here):
// a(error) on failure, b(ad) on success.
package com.google.android.gms.ads.c0;

import com.google.android.gms.ads.l;

public abstract class b_2 {
    public void a(l loadAdError) {
    }

    public void b(a_2 ad) {
    }
}
