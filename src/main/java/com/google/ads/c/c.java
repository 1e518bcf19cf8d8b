/*
 * Interface extending b that declares one ad-setup method taking listener, activity, format, size,
 * layout and config, plus a View getter.
 */
package com.google.ads.c;

import android.app.Activity;
import android.view.View;

public interface c extends b {
	void a(d adListener, Activity activity, g adFormat, com.google.ads.g adSize,
			a_2 adWhirlLayout,
			j config);

	View d();
}
