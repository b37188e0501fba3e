/*
 * Decodes an image from a content Uri at reduced size, optionally rotates it, and can redraw a
 * bitmap to target dimensions, either cropped to fill or fitted inside. loadScaledBitmap opens the
 * stream twice: once to read only the bounds, then again to decode with a sample size from
 * computeSampleSize. scaleBitmap pairs computeCropRect, which picks the source region, with
 * computeFitRect, which sizes the output.
 */
package com.fenrevel.birthdayphotoframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import java.io.InputStream;

public class BitmapLoader {

	public enum ScaleMode {
		CROP, FIT;
	}

	/**
	 * In FIT mode the source aspect ratio is kept and the wider side is limited to the target.
	 * Example: 4000x3000 into 800x800 gives an 800x600 rect. In CROP mode the rect is the full
	 * target size.
	 */
	private Rect computeFitRect(int width, int height, int belowBitmapScaleWidth, int belowBitmapScaleHeight, ScaleMode fit) {

		if (fit == ScaleMode.FIT) {
			
			float bitmapRatio = (float) width / (float) height;
			float galleryWidthRatio = (float) belowBitmapScaleWidth / (float) belowBitmapScaleHeight;
			
			if (bitmapRatio > galleryWidthRatio) {
				return new Rect(0, 0, belowBitmapScaleWidth,
						(int) (belowBitmapScaleWidth / bitmapRatio));
			} else {
				return new Rect(0, 0,
						(int) (belowBitmapScaleHeight * bitmapRatio), belowBitmapScaleHeight);
			}
		}

		return new Rect(0, 0, belowBitmapScaleWidth, belowBitmapScaleHeight);

	}

	/**
	 * Integer division rounds the factor down, and BitmapFactory treats values below 1 as 1, so
	 * small images decode at full size. FIT divides along the side that limits fitting, while CROP
	 * divides along the side that must still cover the target. Example: 4000x3000 into 800x800
	 * gives 5 for FIT and 3 for CROP.
	 */
	private int computeSampleSize(int width, int height, int belowBitmapScaleWidth, int belowBitmapScaleHeight, ScaleMode fit) {

		int scaleFactor = 1;

		if (fit == ScaleMode.FIT) {

			float bitmapRatio = (float) width / (float) height;
			float borderRatio = (float) belowBitmapScaleWidth / (float) belowBitmapScaleHeight;

			if (bitmapRatio > borderRatio) {

				scaleFactor = width / belowBitmapScaleWidth;

			} else {

				scaleFactor = height / belowBitmapScaleHeight;

			}

		} else {

			float bitmapRatio = (float) width / (float) height;
			float borderRatio = (float) belowBitmapScaleWidth / (float) belowBitmapScaleHeight;

			if (bitmapRatio > borderRatio) {

				scaleFactor = height / belowBitmapScaleHeight;

			} else {

				scaleFactor = width / belowBitmapScaleWidth;

			}
		}

		return scaleFactor;
	}

	/**
	 * In CROP mode this takes the largest centered region with the target's ratio. Example:
	 * 4000x3000 to 1000x1000 gives left 500 and right 3500 at full height. In FIT mode the whole
	 * source is used.
	 */
	private Rect computeCropRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode fit) {
		if (fit == ScaleMode.CROP) {
			float srcRatio = (float) srcWidth / srcHeight;
			float dstRatio = (float) dstWidth / dstHeight;
			if (srcRatio > dstRatio) {
				int crop = (int) (srcHeight * dstRatio);
				int left = (srcWidth - crop) / 2;
				int right = left + crop;
				return new Rect(left, 0, right, srcHeight);
			} else {
				int crop = (int) (srcWidth / dstRatio);
				int top = (srcHeight - crop) / 2;
				int bottom = top + crop;
				return new Rect(0, top, srcWidth, bottom);
			}
		}
		return new Rect(0, 0, srcWidth, srcHeight);
	}
	
	private Bitmap rotateBitmap(Bitmap bitmap, int orientationDegree){
		
		Matrix matrix= new Matrix();
		matrix.postRotate(orientationDegree);
		Bitmap rotatedBitmap= Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// The input bitmap is recycled, so callers must not use the bitmap they passed in after
		// this returns.
		bitmap.recycle();
		return rotatedBitmap;
		
	}
	
	public Bitmap scaleBitmap(Bitmap src, int width, int height, ScaleMode fit) {
		Rect srcRect = computeCropRect(src.getWidth(), src.getHeight(), width, height, fit);
		Rect dstRect = computeFitRect(src.getWidth(), src.getHeight(), width, height, fit);
		// The output takes dstRect's size, so in FIT mode one side can come out smaller than
		// requested.
		Bitmap dst = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dst);
		// FILTER_BITMAP_FLAG smooths the resampling while drawing at the new scale.
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(src, srcRect, dstRect, paint);
		return dst;
	}

	public Bitmap loadScaledBitmap(int belowBitmapScalewidth, int belowBitmapScaleHeight, ScaleMode fit, Context context, Uri imageUri, int orientationDegree) {

		try {
			
			// Decode the image's size without loading it into memory
			InputStream inputStream = context.getContentResolver()
					.openInputStream(imageUri);

			BitmapFactory.Options dbo = new BitmapFactory.Options();
			dbo.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, only outWidth and outHeight are filled in. The stream
			// is consumed by this call, which is why it is reopened for the real decode.
			BitmapFactory.decodeStream(inputStream, null, dbo);
			inputStream.close();
			
			int bitmapWidth = dbo.outWidth;
			int bitmapHeight = dbo.outHeight;
			
			dbo.inJustDecodeBounds = false;
			//Set sample size to save memory
			dbo.inSampleSize = computeSampleSize(bitmapWidth,
					bitmapHeight, belowBitmapScalewidth, belowBitmapScaleHeight, fit);
			inputStream = context.getContentResolver().openInputStream(imageUri);

			Bitmap scaledBitmap= BitmapFactory.decodeStream(inputStream, null,
					dbo);
			
			inputStream.close();

			// Only exactly 90, 180 and 270 cause a rotation; any other value, including 0, returns
			// the decoded bitmap unchanged.
			switch (orientationDegree) {
			case 90:
				return rotateBitmap(scaledBitmap, 90);

			case 180:
				return rotateBitmap(scaledBitmap, 180);

			case 270:
				return rotateBitmap(scaledBitmap, 270);

			default:
				return scaledBitmap;
			}

		} catch (Exception e) {
			
		}
		// Reached after any exception, such as an unreadable Uri, so callers get null instead of
		// an exception.
		return null;
	}
}
