/*
 * Robolectric tests, run with native graphics so that pixels are real, for the decorator's photo
 * loading, stickers, colour and save, and for BitmapLoader and ColorPickerView on their own. Each
 * test resets the app's statics first and opens the decorator with frame 1, the way the launcher
 * would. Test images are generated JPEGs with a red left half and a blue right half, so a rotation
 * or crop shows up as a change in where red and blue lie.
 */
package com.fenrevel.birthdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenrevel.birthdayphotoframes.imageoutput.ActivityImageOutput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecoratorTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        // Clears the settings singleton, the ad and the frame id that an earlier test left behind,
        // since they live in statics.
        LauncherTest.resetStatics();
        app = RuntimeEnvironment.getApplication();
    }

    /** The decorator as the launcher opens it after the picker chose frame 1. */
    ActivityFrameDecorator open() {
        Intent intent = new Intent(app, ActivityFrameDecorator.class).putExtra("frameId", 1);
        // setup runs create, start and resume and lays the views out, so pictureArea has a real
        // size for scaling and saving.
        return Robolectric.buildActivity(ActivityFrameDecorator.class, intent).setup().get();
    }

    /** A JPEG of the size, half red and half blue from left to right, with that EXIF orientation. */
    Uri image(int width, int height, int orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(app.getCacheDir(), "photo" + orientation + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The orientation tag goes in after the JPEG is written, through ExifInterface, which
        // rewrites the file in place.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return Uri.fromFile(file);
    }

    static boolean isRed(int color) {
        // The thresholds are loose because JPEG compression shifts the colours slightly.
        return Color.red(color) > 200 && Color.blue(color) < 50;
    }

    static boolean isBlue(int color) {
        return Color.blue(color) > 200 && Color.red(color) < 50;
    }

    static Bitmap shown(ActivityFrameDecorator decorator) {
        return ((BitmapDrawable) decorator.imgPhoto.getDrawable()).getBitmap();
    }

    @Test
    public void galleryPhotoIsShownTurnedByItsExifAndUnreadableOnesAreRefused() throws Exception {
        ActivityFrameDecorator decorator = open();
        decorator.findViewById(R.id.btnGallery).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(decorator).getNextStartedActivityForResult().intent.getAction());

        // The gallery's answer is delivered by calling onActivityResult directly with the file
        // URI.
        decorator.onActivityResult(ActivityFrameDecorator.REQUEST_GALLERY, Activity.RESULT_OK, new Intent().setData(image(800, 400, ExifInterface.ORIENTATION_ROTATE_90)));
        // 800x400 into the 320px wide area is sampled by 2, then turned clockwise: red on top.
        Bitmap photo = shown(decorator);
        assertEquals(320, decorator.pictureArea.getWidth());
        assertEquals(200, photo.getWidth());
        assertEquals(400, photo.getHeight());
        // Red started on the left, so after the clockwise turn it is the upper half: y 100 is red
        // and y 300 is blue.
        assertTrue(isRed(photo.getPixel(100, 100)));
        assertTrue(isBlue(photo.getPixel(100, 300)));

        File text = new File(app.getCacheDir(), "notes.txt");
        new FileOutputStream(text).close();
        // An empty file cannot be decoded, so the loader returns null.
        decorator.onActivityResult(ActivityFrameDecorator.REQUEST_GALLERY, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertEquals(app.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        // The failed load must leave the earlier photo in place.
        assertEquals(photo, shown(decorator));
    }

    @Test
    public void cameraThumbnailIsFittedIntoThePictureArea() {
        ActivityFrameDecorator decorator = open();
        decorator.findViewById(R.id.btnCamera).performClick();
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(decorator).getNextStartedActivityForResult().intent.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(160, 40, Bitmap.Config.ARGB_8888);
        decorator.onActivityResult(ActivityFrameDecorator.REQUEST_CAMERA, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        // FIT scales by 2 to fill the 320 px width and keeps the 4:1 aspect, so 160 x 40 becomes
        // 320 x 80.
        assertEquals(320, shown(decorator).getWidth());
        assertEquals(80, shown(decorator).getHeight());
    }

    @Test
    public void stickerColourAndSaveMakeTheCreation() throws Exception {
        ActivityFrameDecorator decorator = open();
        HorizontalListView stickers = decorator.findViewById(R.id.stickerList);
        ScreensTest.row(stickers).getChildAt(2).performClick();
        // The three children are photo, sticker and frame: the sticker went in below the frame,
        // which is still the last child.
        assertEquals(3, decorator.pictureArea.getChildCount());
        assertEquals(decorator.imgFrame, decorator.pictureArea.getChildAt(2));

        ColorPickerView picker = decorator.findViewById(R.id.colorPicker);
        // Only ACTION_UP reports the colour to the listener, which sets it as the area's
        // background.
        touch(picker, MotionEvent.ACTION_UP, picker.getWidth() / 2f, picker.getHeight() / 2f);
        int picked = picker.getCurrentColor();
        assertEquals(picked, ((ColorDrawable) decorator.pictureArea.getBackground()).getColor());

        // Launching the home screen loads an interstitial, so save has an ad to show.
        LauncherTest.launch();
        Object loadedAd = ActivityMainLauncher.interstitialAd;
        decorator.findViewById(R.id.btnSave).performClick();
        // The shown ad was dismissed, so the launcher's callback loaded the next one.
        assertTrue(ActivityMainLauncher.interstitialAd != null && ActivityMainLauncher.interstitialAd != loadedAd);
        File[] saved = ActivityImageOutput.creationsFolder(app).listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        assertEquals(decorator.pictureArea.getWidth(), png.getWidth());
        // Pixels of the saved PNG: the edge and centre must match fixed colours drawn over the
        // background, while at (40, 40) nothing covers the picked background.
        assertEquals(0xFF1E88E5, png.getPixel(2, png.getHeight() / 2));
        assertEquals(picked, png.getPixel(40, 40));
        int middle = png.getPixel(png.getWidth() / 2, png.getHeight() / 2);
        assertEquals(0xFF009688, middle);
        // One successful save raises the stored count from 0 to 1.
        assertEquals(1, AppSettings.getInstance(app).getVideoCount());
    }

    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void bitmapLoaderSamplesCropsAndFits() throws Exception {
        BitmapLoader loader = new BitmapLoader();
        Uri landscape = image(400, 300, ExifInterface.ORIENTATION_NORMAL);
        // FIT into 100 x 100: 400 x 300 shrinks by 4 to keep 4:3, giving 100 x 75.
        Bitmap fit = loader.loadScaledBitmap(100, 100, BitmapLoader.ScaleMode.FIT, app, landscape, 0);
        assertEquals(100, fit.getWidth());
        assertEquals(75, fit.getHeight());
        Bitmap crop = loader.loadScaledBitmap(100, 100, BitmapLoader.ScaleMode.CROP, app, landscape, 0);
        // CROP only guarantees that the decoded height covers the target and has been sampled down
        // below the source's 300.
        assertTrue(crop.getHeight() >= 100 && crop.getHeight() < 300);
        // A file that does not exist yields null, not an exception.
        assertNull(loader.loadScaledBitmap(100, 100, BitmapLoader.ScaleMode.FIT, app, Uri.fromFile(new File("missing.jpg")), 0));

        // 50 green columns on the left, then red and blue halves: a centred crop cuts the green off.
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                if (x < 50 || x >= 200) {
                    source.setPixel(x, y, x < 50 ? Color.GREEN : Color.BLUE);
                }
            }
        }
        // A centred crop takes the 300 x 300 square from x 50 to 349 and scales it to 100 x 100,
        // so the left edge is red and the right edge blue.
        Bitmap cropped = loader.scaleBitmap(source, 100, 100, BitmapLoader.ScaleMode.CROP);
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        assertTrue(isRed(cropped.getPixel(1, 50)));
        assertTrue(isBlue(cropped.getPixel(98, 50)));
        Bitmap fitted = loader.scaleBitmap(source, 100, 100, BitmapLoader.ScaleMode.FIT);
        assertEquals(75, fitted.getHeight());
        // FIT keeps all the columns, so green still shows at the left edge.
        assertEquals(Color.GREEN, fitted.getPixel(1, 30));
        Bitmap tall = loader.scaleBitmap(source, 300, 100, BitmapLoader.ScaleMode.FIT);
        // The scale is min(300/400, 100/300) = 1/3, so 400 x 300 becomes 133 x 100.
        assertEquals(133, tall.getWidth());
        assertEquals(100, tall.getHeight());
    }

    @Test
    public void colorPickerPicksClampsTellsOnUpAndKeepsItsState() throws Exception {
        ColorPickerView picker = new ColorPickerView(app);
        int[] told = {0, 0};
        picker.setListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                told[0]++;
                told[1] = color;
            }
        });
        // The listener is told the current colour as soon as it is set.
        assertEquals(1, told[0]);
        // At mdpi the margin is 4px: a 700x400 gradient inside.
        picker.layout(0, 0, 708, 408);
        // colorAt takes view coordinates, so (254, 104) is 250, 100 inside the gradient.
        assertEquals(Color.rgb(255, 255, 127), picker.colorAt(254, 104));
        assertEquals(Color.rgb(63, 31, 0), picker.colorAt(54, 254));

        touch(picker, MotionEvent.ACTION_DOWN, -20, -20);
        // A touch outside the view clamps to the gradient's top-left corner, (4, 4).
        assertEquals(picker.colorAt(4, 4), picker.getCurrentColor());
        assertEquals(picker.getCurrentColor(), ((ColorDrawable) picker.getBackground()).getColor());
        // ACTION_DOWN updates the colour and the background but does not tell the listener.
        assertEquals(1, told[0]);
        touch(picker, MotionEvent.ACTION_UP, 5000, 5000);
        assertEquals(2, told[0]);
        // The far corner clamps to (703, 403), the last gradient pixel.
        assertEquals(picker.colorAt(703, 403), told[1]);
        // Where the halves meet no overlay shows: the picked colour is the drawn hue.
        assertEquals(ColorPickerView.horizontalGradients[4].getColors()[1], picker.colorAt(504, 204));
        // An odd height still darkens the bottom row to black.
        picker.layout(0, 0, 708, 409);
        touch(picker, MotionEvent.ACTION_UP, 204, 5000);
        assertEquals(Color.rgb(1, 0, 0), told[1]);

        // The changed margin must survive saving and restoring the view state.
        picker.setColorMarginPx(10);
        Parcelable state = picker.onSaveInstanceState();
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The Parcelable creator is read by reflection because the state class is not named here;
        // setAccessible skips access checks on a class that need not be public.
        Field creator = state.getClass().getField("CREATOR");
        creator.setAccessible(true);
        Parcelable restored = (Parcelable) ((Parcelable.Creator<?>) creator.get(null)).createFromParcel(parcel);
        ColorPickerView fresh = new ColorPickerView(app);
        fresh.onRestoreInstanceState(restored);
        fresh.layout(0, 0, 708, 408);
        // Both views are laid out again at the same size, so any colour difference could only come
        // from the restored state.
        picker.layout(0, 0, 708, 408);
        assertEquals(told[1], fresh.getCurrentColor());
        // The same colour at the same point means the 10 px margin came back with the state.
        assertEquals(picker.colorAt(254, 104), fresh.colorAt(254, 104));
    }
}
