/*
 * Builds one decorated picture: the chosen frame drawable sits on top of the user's photo inside
 * pictureArea, with stickers inserted between them and the picked colour as the area's background.
 * The gallery and camera buttons start activities for a result, and onActivityResult scales what
 * comes back to the area's current size, turning gallery images by their EXIF orientation. Save
 * draws the whole area into a bitmap of the same size and writes it as a PNG to the creations
 * folder. It then raises the saved count in AppSettings and shows the launcher's interstitial if
 * one is loaded.
 */
package com.fenrevel.birthdayphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenrevel.birthdayphotoframes.frames.ActivityFrames;
import com.fenrevel.birthdayphotoframes.imageoutput.ActivityImageOutput;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Decorator. The frame named by the "frameId" extra lies over the user's photo, taken from the
 * gallery or the camera, with stickers and a picked background colour between them; Save writes
 * the picture area as a PNG into the creations folder.
 */
public class ActivityFrameDecorator extends Activity {
    /**
     * Request codes tell onActivityResult which of the two started activities is answering.
     */
    static final int REQUEST_GALLERY = 1;
    static final int REQUEST_CAMERA = 2;
    /**
     * A tapped sticker position indexes this list, which is the same list handed to the adapter,
     * so the two stay in step only while they share one order.
     */
    static final List<Integer> STICKERS = Arrays.asList(R.drawable.sticker_circle,
            R.drawable.sticker_square, R.drawable.sticker_triangle);

    /**
     * Its children form the z-order photo, stickers, frame; its size is both the scaling target
     * for photos and the size of the saved PNG.
     */
    FrameLayout pictureArea;
    ImageView imgPhoto;
    ImageView imgFrame;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_frame_decorator);
        pictureArea = (FrameLayout) findViewById(R.id.pictureArea);
        imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        imgFrame = (ImageView) findViewById(R.id.imgFrame);
        // The id is an index into FRAMES; with no extra it is frame 0, and an id beyond the array
        // throws.
        imgFrame.setImageResource(ActivityFrames.FRAMES[getIntent().getIntExtra("frameId", 0)]);

        HorizontalListView stickerList = (HorizontalListView) findViewById(R.id.stickerList);
        stickerList.setAdapter(new StickerAdapter(this, R.layout.adapter_horizontal_sticker, STICKERS));
        stickerList.setOnItemClickListener(new HorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                addSticker(STICKERS.get(position));
            }
        });

        ((ColorPickerView) findViewById(R.id.colorPicker)).setListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // The colour is visible only where the photo, stickers and frame leave the area
                // transparent.
                pictureArea.setBackgroundColor(color);
            }
        });

        findViewById(R.id.btnGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
            }
        });
        findViewById(R.id.btnCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    // Stickers go under the frame, in the middle of the picture
    void addSticker(int drawableId) {
        ImageView sticker = new ImageView(this);
        sticker.setImageResource(drawableId);
        // 64 dp in pixels: at density 2.0 the sticker is 128 x 128.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        // Inserting at the frame's own index pushes the frame up by one, so the frame stays above
        // every sticker and each new sticker lands above the earlier ones.
        pictureArea.addView(sticker, pictureArea.indexOfChild(imgFrame), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled pick or capture comes back without RESULT_OK or without data and leaves the
        // current photo in place.
        if (resultCode != RESULT_OK || intent == null) {
            return;
        }
        BitmapLoader loader = new BitmapLoader();
        Uri uri = intent.getData();
        // The plain capture intent carries no output URI, so the camera returns only a small
        // bitmap in the data extra.
        Bitmap thumbnail = intent.getParcelableExtra("data");
        Bitmap photo;
        if (requestCode == REQUEST_GALLERY && uri != null) {
            // Uses the area's laid-out size, so layout must already have run; the EXIF angle is
            // read first through a separate stream.
            photo = loader.loadScaledBitmap(pictureArea.getWidth(), pictureArea.getHeight(), BitmapLoader.ScaleMode.FIT, this, uri, exifDegrees(uri));
        } else if (requestCode == REQUEST_CAMERA && thumbnail != null) {
            // No rotation step here; FIT keeps the aspect, so a 160 x 40 thumbnail in a 320-wide
            // area becomes 320 x 80.
            photo = loader.scaleBitmap(thumbnail, pictureArea.getWidth(), pictureArea.getHeight(), BitmapLoader.ScaleMode.FIT);
        } else {
            return;
        }
        // Null means the loader could not decode the source, and the previous photo stays on
        // screen.
        if (photo == null) {
            Toast.makeText(this, R.string.load_failed, Toast.LENGTH_LONG).show();
        } else {
            imgPhoto.setImageBitmap(photo);
        }
    }

    // 0 when the image has no readable EXIF orientation
    private int exifDegrees(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            // An unreadable stream or header falls back to no rotation rather than failing the
            // load.
            return 0;
        }
    }

    void save() {
        // The area must be laid out, because createBitmap rejects a width or height of 0.
        Bitmap picture = Bitmap.createBitmap(pictureArea.getWidth(), pictureArea.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the background colour, photo, stickers and frame in child order, exactly as
        // they are shown.
        pictureArea.draw(new Canvas(picture));
        // The millisecond time keeps names distinct and lets ActivityImageOutput list the newest
        // first by reverse name order.
        File file = new File(ActivityImageOutput.creationsFolder(this), "creation_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed write shows the exception's message and returns before the counter and the
            // ad, so only written files are counted.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        AppSettings settings = AppSettings.getInstance(this);
        settings.setVideoCount(settings.getVideoCount() + 1);
        Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        // The ad is a static set by the launcher and is shown only when one is loaded.
        if (ActivityMainLauncher.interstitialAd != null) {
            ActivityMainLauncher.interstitialAd.show(this);
        }
    }
}
