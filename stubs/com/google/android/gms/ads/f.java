// Stand-in for the ad service's ad request and its builder a_2 (the service is not served here).
package com.google.android.gms.ads;

public class f {
    public static class a_2 {
        public f c() {
            return new f();
        }
    }
}
