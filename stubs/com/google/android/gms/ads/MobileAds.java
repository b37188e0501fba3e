// Stand-in for the ad service's start-up (the service is not served here): it reports at once
// that start-up is complete.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context, com.google.android.gms.ads.b0.c_2 listener) {
        listener.a(new com.google.android.gms.ads.b0.b_2());
    }
}
