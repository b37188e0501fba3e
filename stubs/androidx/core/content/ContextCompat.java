// Replacement for the one member of androidx's ContextCompat that the app calls (androidx's core
// is served here only as an AAR, without its dependencies): 0 when this process holds the
// permission, -1 when it does not.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
