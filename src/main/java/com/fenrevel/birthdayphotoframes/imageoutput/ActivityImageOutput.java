/*
 * Lists every file in the creations folder as a 160 dp thumbnail, newest first, and shows an
 * empty-state text when there are none. creationsFolder is shared with the decorator, so both use
 * the same path.
 */
package com.fenrevel.birthdayphotoframes.imageoutput;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrevel.birthdayphotoframes.BitmapLoader;
import com.fenrevel.birthdayphotoframes.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * My creations: the pictures that the decorator saved, newest first, as thumbnails.
 */
public class ActivityImageOutput extends Activity {

    /** The one creations folder, written by the decorator and listed here. */
    public static File creationsFolder(Context context) {
        // An app-specific pictures directory; mkdirs runs on every call, so the folder exists
        // before the decorator writes to it or this activity lists it.
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "creations");
        folder.mkdirs();
        return folder;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_output);
        LinearLayout list = (LinearLayout) findViewById(R.id.creationsList);
        // Names carry the time of saving, so the reverse name order puts the newest first.
        File folder = creationsFolder(this);
        String[] names = folder.list();
        Arrays.sort(names, Collections.reverseOrder());
        // A 160 dp box for each thumbnail: at density 1.5 that is 240 px.
        int size = (int) (160 * getResources().getDisplayMetrics().density);
        BitmapLoader loader = new BitmapLoader();
        for (String name : names) {
            Uri uri = Uri.fromFile(new File(folder, name));
            ImageView thumbnail = new ImageView(this);
            // Rotation is 0 because the saved PNGs are drawn upright; FIT keeps each picture's
            // aspect inside the square.
            thumbnail.setImageBitmap(loader.loadScaledBitmap(size, size, BitmapLoader.ScaleMode.FIT, this, uri, 0));
            list.addView(thumbnail, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        }
        // An empty folder shows the text instead of a blank list.
        findViewById(R.id.txtNoCreations).setVisibility(names.length == 0 ? View.VISIBLE : View.GONE);
    }
}
