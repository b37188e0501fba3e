/*
 * Shows FRAMES in a horizontal list with the current choice marked. A tap records the position as
 * the static selectedFrameId and finishes with RESULT_OK, and the launcher answers that by opening
 * the decorator with the same id.
 */
package com.fenrevel.birthdayphotoframes.frames;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fenrevel.birthdayphotoframes.FrameAdapter;
import com.fenrevel.birthdayphotoframes.HorizontalListView;
import com.fenrevel.birthdayphotoframes.R;

import java.util.Arrays;

/**
 * Frame picker. A frame's id is its position in FRAMES; a tap stores it in selectedFrameId and
 * returns RESULT_OK, and the launcher then opens the decorator with that id.
 */
public class ActivityFrames extends Activity {
    /** The app's one list of frames. */
    public static final Integer[] FRAMES = {R.drawable.frame_pink, R.drawable.frame_blue,
            R.drawable.frame_gold, R.drawable.frame_green};

    /**
     * Static, so the choice outlives this activity and can be read by the launcher; tests reset it
     * to 0.
     */
    public static int selectedFrameId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_frames);
        HorizontalListView frameList = (HorizontalListView) findViewById(R.id.frameList);
        // The adapter receives the selected frame as its drawable id, so selectedFrameId must be a
        // valid index here.
        frameList.setAdapter(new FrameAdapter(this, R.layout.adapter_horizontal, Arrays.asList(FRAMES), FRAMES[selectedFrameId]));
        frameList.setOnItemClickListener(new HorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedFrameId = position;
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
