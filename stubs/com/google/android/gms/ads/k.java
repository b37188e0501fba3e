// Stand-in for the ad service's full-screen ad callback (the service is not served here): a()
// clicked, b() dismissed, c() failed to show, d() impression, e() shown.
package com.google.android.gms.ads;

public abstract class k {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void d() {
    }

    public void e() {
    }
}
