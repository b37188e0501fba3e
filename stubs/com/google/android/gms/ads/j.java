// Stand-in for the ad service's banner base view (the service is not served here): it shows
// nothing and only records the calls the launcher makes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class j extends View {
    public boolean loaded;
    public boolean paused;
    public boolean destroyed;

    public j(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Destroy. */
    public void a() {
        destroyed = true;
    }

    /** Load a banner for the request. */
    public void b(f request) {
        loaded = true;
    }

    /** Pause. */
    public void c() {
        paused = true;
    }

    /** Resume. */
    public void d() {
        paused = false;
    }
}
