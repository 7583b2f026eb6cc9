// Stand-in for the ads SDK's AdSize: no ad service is reached here. Only the sizes Main uses.
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	/**
	 * Package-private fields here; the SDK's AdSize gives its size through getWidth and getHeight.
	 */
	final int widthDp;
	final int heightDp;

	private AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
