package com.google.android.gms.ads;

/** Layout resource id constants. */
public final class q {
	/**
	 * Must equal the id the packaged resources assign to this layout.
	 */
	public static final int admob_empty_layout = 0x7f0a0025;
}
