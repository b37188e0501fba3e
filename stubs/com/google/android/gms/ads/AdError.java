// Stand-in for the ad service's error type (the service is not served here).
package com.google.android.gms.ads;

public class AdError {
}
