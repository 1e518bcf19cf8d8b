/* Stand-in for the outside library com.a.a, told when the game's activity pauses and resumes. */
package com.a.a;

import android.app.Activity;

public class a_2 {
	public static Activity resumed;

	public static void a(Activity activity) {
		resumed = null;
	}

	public static void b(Activity activity) {
		resumed = activity;
	}
}
