// Replacement for the support library's permission check (not served here): 0 when this process
// holds the permission, -1 when it does not.
package b.f.d;

import android.content.Context;
import android.os.Process;

public class b_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
