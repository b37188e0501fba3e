package com.google.android.gms.ads;

/** Resource id constants. */
public final class p {
	/**
	 * Compile-time constant, so callers inline it and need rebuilding if it changes.
	 */
	public static final int layout = 0x7f0700b7;
}
