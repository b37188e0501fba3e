// Replacement for the image loader's request (its served original needs libraries that are not
// served here): Q sets the size to decode at, R the placeholder, g the image shown on failure, and
// q0 decodes the resource and puts it into the view at once.
package c.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class i {
    private final Context context;
    private final Integer resourceId;
    private int width;
    private int height;
    private int placeholderId;
    private int errorId;

    i(Context context, Integer resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public i Q(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public i R(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public i g(int errorId) {
        this.errorId = errorId;
        return this;
    }

    public void q0(ImageView view) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        } catch (RuntimeException notFound) {
        }
        if (bitmap == null) {
            // The load is synchronous, so the placeholder shows only where no error image is set.
            view.setImageResource(errorId != 0 ? errorId : placeholderId);
            return;
        }
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        view.setImageBitmap(bitmap);
    }
}
