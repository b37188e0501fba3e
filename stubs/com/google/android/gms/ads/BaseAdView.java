// Stand-in for the ad service's banner base view (the service is not served here): it shows
// nothing and only records the calls the launcher makes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseAdView extends View {
    public boolean loaded;
    public boolean paused;
    public boolean destroyed;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void destroy() {
        destroyed = true;
    }

    /** Load a banner for the request. */
    public void loadAd(AdRequest request) {
        // Ignores the request: no banner is fetched and no listener is called.
        loaded = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
