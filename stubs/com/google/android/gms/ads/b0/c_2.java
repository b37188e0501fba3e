// Stand-in for the ad service's start-up listener (the service is not served here).
package com.google.android.gms.ads.b0;

public interface c_2 {
    void a(b_2 status);
}
