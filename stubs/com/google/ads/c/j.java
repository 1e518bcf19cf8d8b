/* Stand-in for a type of the ad library that interface c names; nothing here uses it. */
package com.google.ads.c;

public class j {
}
