/*
 * Robolectric tests for three screens: the frame picker marking its selected frame and showing
 * lock overlays from AppSettings, HorizontalListView laying out adapter views in a row and
 * reporting clicks, and the saved-pictures screen listing PNGs or saying there are none. Each test
 * builds real activities or views and inspects their view trees.
 */
package com.fenrevel.birthdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrevel.birthdayphotoframes.frames.ActivityFrames;
import com.fenrevel.birthdayphotoframes.imageoutput.ActivityImageOutput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that statics a test writes, such as
        // ActivityFrames.selectedFrameId, cannot leak into the next one.
        LauncherTest.resetStatics();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Assumes the list's first child is the row holding one view per shown item, as the assertions
     * count and index it.
     */
    static ViewGroup row(HorizontalListView list) {
        return (ViewGroup) list.getChildAt(0);
    }

    /**
     * Throws ClassCastException unless the border's background is a plain ColorDrawable.
     */
    static int borderColor(View item) {
        return ((ColorDrawable) item.findViewById(R.id.frmBorder).getBackground()).getColor();
    }

    @Test
    public void framePickerMarksTheSelectedFrameAndShowsLocksFromSettings() {
        ActivityFrames.selectedFrameId = 1;
        // With this setting true, frame 0 is expected to show its lock layout; with it false, the
        // lock is expected gone.
        AppSettings.getInstance(app).setFrameUnlocked(true, 0);
        ActivityFrames frames = Robolectric.setupActivity(ActivityFrames.class);
        ViewGroup row = row(frames.findViewById(R.id.frameList));
        assertEquals(ActivityFrames.FRAMES.length, row.getChildCount());
        // Item 1 is the selected frame and takes the top_bar colour, while an unselected item
        // keeps opaque white.
        assertEquals(app.getResources().getColor(R.color.top_bar), borderColor(row.getChildAt(1)));
        assertEquals(0xFFFFFFFF, borderColor(row.getChildAt(0)));
        assertEquals(View.VISIBLE, row.getChildAt(0).findViewById(R.id.layoutLock).getVisibility());
        // The Glide stub sets the image during getView, so the drawable exists right after setup.
        assertNotNull(((ImageView) row.getChildAt(0).findViewById(R.id.profile_image)).getDrawable());

        AppSettings.getInstance(app).setFrameUnlocked(false, 0);
        // A new adapter given a null convertView inflates and binds a fresh item that reads the
        // changed setting, which the activity's existing rows were bound before.
        View fresh = new FrameAdapter(app, R.layout.adapter_horizontal, Arrays.asList(ActivityFrames.FRAMES), 0).getView(0, null, row);
        assertEquals(View.GONE, fresh.findViewById(R.id.layoutLock).getVisibility());
    }

    @Test
    public void horizontalListSkipsNullViewsButKeepsAdapterPositions() {
        HorizontalListView list = new HorizontalListView(app, null);
        List<Integer> clicks = new ArrayList<>();
        list.setOnItemClickListener(new HorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicks.add(position);
            }
        });
        list.setAdapter(new ArrayAdapter<String>(app, 0, Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return position == 1 ? null : new View(app);
            }
        });
        assertEquals(2, row(list).getChildCount());
        // Child 1 stands for adapter position 2, since position 1 made no view, so the clicks are
        // expected as 2 then 0, not child indexes 1 then 0.
        row(list).getChildAt(1).performClick();
        row(list).getChildAt(0).performClick();
        assertEquals(Arrays.asList(2, 0), clicks);
    }

    @Test
    public void myCreationsListsSavedPicturesNewestFirstOrSaysThereAreNone() throws Exception {
        ActivityImageOutput empty = Robolectric.setupActivity(ActivityImageOutput.class);
        // The creations folder has no files yet, so the empty message shows.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNoCreations).getVisibility());

        File folder = ActivityImageOutput.creationsFolder(app);
        for (int width : new int[]{30, 20}) {
            // Writes creation_1030.png 30 pixels wide, then creation_1020.png 20 wide. The widths
            // tell them apart below, and the first written, with the larger number, is expected
            // first.
            try (FileOutputStream out = new FileOutputStream(new File(folder, "creation_" + (1000 + width) + ".png"))) {
                Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // A second activity is set up so the listing is read after the files exist.
        ActivityImageOutput output = Robolectric.setupActivity(ActivityImageOutput.class);
        LinearLayout list = output.findViewById(R.id.creationsList);
        assertEquals(View.GONE, output.findViewById(R.id.txtNoCreations).getVisibility());
        assertEquals(2, list.getChildCount());
        assertEquals(30, ((ImageView) list.getChildAt(0)).getDrawable().getIntrinsicWidth());
        assertEquals(20, ((ImageView) list.getChildAt(1)).getDrawable().getIntrinsicWidth());
    }
}
