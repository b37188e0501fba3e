// Replacement for the entry point of the image loader that the adapters call (its served original
// needs libraries that are not served here): u(context) starts a request, r(resource) names the
// image.
package c.a.a;

import android.content.Context;

public class c_2 {
    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 u(Context context) {
        return new c_2(context);
    }

    public i r(Integer resourceId) {
        return new i(context, resourceId);
    }
}
