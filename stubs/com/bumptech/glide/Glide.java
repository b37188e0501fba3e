// Replacement for the entry point of the image loader that the adapters call (its served original
// needs libraries that are not served here): with(context) starts a request.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    /**
     * Always a new manager, unlike Glide, which reuses managers.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
