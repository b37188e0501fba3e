// Replacement for the one member of androidx's ActivityCompat that the app calls (androidx's core
// is served here only as an AAR, without its dependencies): it hands the request on to the
// platform.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
