/* Stand-in for the ad library's ad size; b is the 320x50 banner. */
package com.google.ads;

public class g {
	public static final g b = new g(50);
	public final int height;

	g(int height) {
		this.height = height;
	}
}
