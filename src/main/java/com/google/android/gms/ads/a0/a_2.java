package com.google.android.gms.ads.a0;

/** Drawable resource ids of the close button icons. */
public final class a_2 {
	/**
	 * Ids are consecutive entries; callers inline both as compile-time constants.
	 */
	public static final int admob_close_button_black_circle_white_cross = 0x7f060058;

	public static final int admob_close_button_white_circle_black_cross = 0x7f060059;
}
