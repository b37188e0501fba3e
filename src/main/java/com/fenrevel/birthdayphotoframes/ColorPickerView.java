/*
 * A touch color picker built from two layers. Seven horizontal strips run through gray, brown,
 * red, yellow, green, cyan and blue to magenta, and an overlay above them fades to white at the
 * top and to black at the bottom. buildViews lays out both layers inside a margin, and
 * onSizeChanged records the inner size. The touch listener clamps each touch into that inner area
 * and computes the color arithmetically in colorAt instead of reading pixels. The view background
 * shows the current color in the margin, the listener is told the color on finger-up, and
 * SavedState keeps the color and margin across state saving.
 */
package com.fenrevel.birthdayphotoframes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ColorPickerView extends RelativeLayout {

	static final int GRAY = Color.rgb(128, 128, 128);
	static final int BROWN = Color.rgb(128, 64, 0);
	static final int RED = Color.rgb(255, 0, 0);
	static final int YELLOW = Color.rgb(255, 255, 0);
	static final int GREEN = Color.rgb(0, 255, 0);
	static final int CYAN = Color.rgb(0, 255, 255);
	static final int BLUE = Color.rgb(0, 0, 255);
	static final int MAGENTA = Color.rgb(255, 0, 255);

	static final Orientation horizontalOrientation = Orientation.LEFT_RIGHT;

	/**
	 * colorAt assumes band n has exactly these endpoints, so changing or reordering entries also
	 * requires changing its per-band formulas.
	 */
	static final GradientDrawable[] horizontalGradients = {
		new GradientDrawable(horizontalOrientation, new int[] { GRAY, BROWN }),
		new GradientDrawable(horizontalOrientation, new int[] { BROWN, RED }),
		new GradientDrawable(horizontalOrientation, new int[] { RED, YELLOW }),
		new GradientDrawable(horizontalOrientation, new int[] { YELLOW, GREEN }),
		new GradientDrawable(horizontalOrientation, new int[] { GREEN, CYAN }),
		new GradientDrawable(horizontalOrientation, new int[] { CYAN, BLUE }),
		new GradientDrawable(horizontalOrientation, new int[] { BLUE, MAGENTA }), };

	/**
	 * Two stacked halves that are both transparent at the center line, so the middle row shows the
	 * pure hue.
	 */
	static final GradientDrawable[] verticalGradients = {
		new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.WHITE, Color.TRANSPARENT }),
		new GradientDrawable(Orientation.BOTTOM_TOP, new int[] { Color.BLACK, Color.TRANSPARENT }), };

	public ColorPickerView(Context context) {
		this(context, null);
	}

	public ColorPickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		buildViews(context);
	}

	private int width = 0;
	private int height = 0;
	/**
	 * -1 means not yet set, in which case buildViews derives a 4dp default.
	 */
	private int colorMarginPx = -1;
	/**
	 * When true, down and move events repaint the background with the color under the finger.
	 */
	private boolean updateOnMove = true;
	private int currentColor = Color.argb(255, 0, 0, 0);

	public int getCurrentColor() {
		return currentColor;
	}

	public interface OnColorChangedListener {
		void onColorChanged(int color);
	}

	/**
	 * Removes the margin to work in inner-area coordinates, then splits the width into seven equal
	 * bands: the integer part of hpos picks the band and the fraction gives the position inside
	 * it. Example: with width 700 and x 250, band 2 at 0.5 gives r 255, g 127.5 and b 0. A second
	 * pass then lightens the upper half and darkens the lower half.
	 */
	public int colorAt(float xf, float yf) {
		float x = xf - colorMarginPx;
		float y = yf - colorMarginPx;
		float pos = width / (float) horizontalGradients.length;
		float hpos = x / pos;
		float hcol = hpos % 1;
		int ncol = (int) hpos;
		float r = 127;
		float g = 127;
		float b = 127;
		// Band 0 starts from mid gray 127 and moves toward brown by lowering green and blue.
		if (ncol == 0) {
			g -= hcol * 63;
			b -= hcol * 127;
		} else if (ncol == 1) {
			r += hcol * 127;
			g = 63 - hcol * 63;
			b = 0;
		} else if (ncol == 2) {
			r = 255;
			g = hcol * 255;
			b = 0;
		} else if (ncol == 3) {
			g = 255;
			r = 255 - (hcol * 255);
			b = 0;
		} else if (ncol == 4) {
			g = 255;
			b = hcol * 255;
			r = 0;
		} else if (ncol == 5) {
			b = 255;
			g = 255 - (hcol * 255);
			r = 0;
		} else if (ncol >= 6) {
			b = 255;
			r = hcol * 255;
			g = 0;
		} else {
			r = 0;
			g = 0;
			b = 0;
		}
		// Float division, so an odd height of 401 gives halves of 200.5px.
		pos = height / 2f;
		hpos = y / pos;
		hcol = hpos % 1;
		ncol = (int) hpos;
		// Example: with height 400 and y 100, hpos is 0.5 and lighten is 127.5, so the band-2
		// color above becomes r 255, g 255, b 127.5. At y 0 the lightening reaches 255, giving
		// white, and at the midline it is 0.
		if (ncol == 0) {
			// Upper half: lighten towards white
			float lighten = 255 - hcol * 255;
			r = Math.min(255, r + lighten);
			g = Math.min(255, g + lighten);
			b = Math.min(255, b + lighten);
		} else {
			// Lower half: darken towards black
			r = r - hcol * 255;
			g = g - hcol * 255;
			b = b - hcol * 255;
			r = Math.max(r, 0);
			g = Math.max(g, 0);
			b = Math.max(b, 0);
		}
		// The casts truncate fractions, so 127.5 becomes 127.
		return Color.argb(255, (int) r, (int) g, (int) b);
	}

	private OnTouchListener touchListener = new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			float x = event.getX();
			float y = event.getY();
			// Clamping to margin through margin plus size minus 1 keeps the band index of colorAt
			// within 0..6 and the vertical index within 0..1 while the finger drags past the
			// edges.
			if (x < colorMarginPx)
				x = colorMarginPx;
			else if (x >= width + colorMarginPx)
				x = width + colorMarginPx - 1;
			if (y < colorMarginPx)
				y = colorMarginPx;
			else if (y >= height + colorMarginPx)
				y = height + colorMarginPx - 1;
			currentColor = colorAt(x, y);
			// The listener only hears ACTION_UP; during a drag only the background changes.
			if (action == MotionEvent.ACTION_UP && listener != null) {
				listener.onColorChanged(currentColor);
			} else if (updateOnMove
					&& (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
				setBackgroundColor(currentColor);
			}
			// Returning true consumes the gesture, so move and up events keep arriving.
			return true;
		}
	};

	public void buildViews(Context context) {
		// Clearing the old children first means a second call, as from setColorMarginPx, rebuilds
		// the layers instead of stacking new ones.
		removeAllViews();

		LinearLayout horizontalLayout = new LinearLayout(context);
		LinearLayout verticalLayout = new LinearLayout(context);

		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		if (colorMarginPx < 0) {
			// Rounds 4dp to the nearest pixel; for example, at density 2.0 the value 8.5 becomes
			// 8.
			colorMarginPx = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5);
		}

		// Both layers share the same inset so the overlay lines up with the strips, and the margin
		// left around them shows the background color.
		params.setMargins(colorMarginPx, colorMarginPx, colorMarginPx, colorMarginPx);

		horizontalLayout.setLayoutParams(params);
		verticalLayout.setLayoutParams(params);

		LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.FILL_PARENT);
		// Width 0 with weight 1 gives each strip an equal share of the row.
		viewParams.weight = 1;

		for (int i = 0; i < horizontalGradients.length; i++) {
			View child = new View(context);
			child.setLayoutParams(viewParams);
			child.setBackgroundDrawable(horizontalGradients[i]);
			horizontalLayout.addView(child);
		}

		// Added before the vertical layout, so the white and black overlay draws on top of the hue
		// strips.
		this.addView(horizontalLayout);

		verticalLayout.setOrientation(LinearLayout.VERTICAL);
		viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
		viewParams.weight = 1;
		for (int i = 0; i < verticalGradients.length; i++) {
			View child = new View(context);
			child.setLayoutParams(viewParams);
			child.setBackgroundDrawable(verticalGradients[i]);
			verticalLayout.addView(child);
		}

		this.addView(verticalLayout);

		setBackgroundColor(currentColor);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// State that is not a SavedState is passed to the superclass unchanged.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		colorMarginPx = savedState.margin;
		currentColor = savedState.color;
		setBackgroundColor(currentColor);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable parcel = super.onSaveInstanceState();
		SavedState savedState = new SavedState(parcel);
		savedState.color = currentColor;
		savedState.margin = colorMarginPx;
		return savedState;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Both margins are subtracted, and colorAt depends on these sizes. They are 0 until the
		// first layout; setColorMarginPx sets them again for the new margin.
		width = w - colorMarginPx * 2;
		height = h - colorMarginPx * 2;
	}

	public void setColorMarginPx(int colorMarginPx) {
		this.colorMarginPx = colorMarginPx;
		// Recomputes the inner size at once so colorAt uses the new margin without waiting for a
		// resize.
		width = getWidth() - colorMarginPx * 2;
		height = getHeight() - colorMarginPx * 2;
		if (getContext() != null) {
			buildViews(getContext());
			invalidate();
		}
	}

	private OnColorChangedListener listener;

	/**
	 * A null listener also removes touch handling, so touches are ignored until a listener is set.
	 * Setting a listener reports the current color to it immediately.
	 */
	public void setListener(OnColorChangedListener listener) {
		this.listener = listener;
		if (listener == null)
			setOnTouchListener(null);
		else {
			setOnTouchListener(touchListener);
			listener.onColorChanged(currentColor);
		}
	}

	private static class SavedState extends BaseSavedState {
		public Integer color;
		public Integer margin;

		/**
		 * Reads color, then margin, in the same order writeToParcel writes them; the two methods
		 * must stay in step.
		 */
		private SavedState(Parcel parcel) {
			super(parcel);
			color = parcel.readInt();
			margin = parcel.readInt();
		}

		SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// The Integer fields are unboxed here, so both must be set before writing, as
			// onSaveInstanceState does.
			out.writeInt(color);
			out.writeInt(margin);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

}
