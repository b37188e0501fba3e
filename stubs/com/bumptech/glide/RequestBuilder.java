// Replacement for the image loader's request (its served original needs libraries that are not
// served here): override sets the size to decode at, placeholder the image shown while loading,
// error the image shown on failure, and into decodes the resource and puts it into the view at once.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class RequestBuilder {
    private final Context context;
    private final Integer resourceId;
    private int width;
    private int height;
    private int placeholderId;
    private int errorId;

    RequestBuilder(Context context, Integer resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public RequestBuilder override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestBuilder placeholder(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public RequestBuilder error(int errorId) {
        this.errorId = errorId;
        return this;
    }

    /**
     * Returns nothing, unlike Glide's into, which returns the view's target.
     */
    public void into(ImageView view) {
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
            // Stretches to exactly width by height, unlike Glide, which keeps the aspect ratio
            // when it sizes the image.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        view.setImageBitmap(bitmap);
    }
}
