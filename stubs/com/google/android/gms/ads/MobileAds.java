// Stand-in for the ad service's start-up (the service is not served here): it reports at once
// that start-up is complete.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs before initialize returns, unlike the service.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
