/* Stand-in for the ad library's banner view: a loaded request shows a plain placeholder of the
 * ad size's height. */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class h extends View {
	final int height;
	public d_2 request;

	public h(Activity activity, g adSize, String publisherId) {
		super(activity);
		height = (int) (adSize.height * activity.getResources().getDisplayMetrics().density);
	}

	public void a(d_2 adRequest) {
		request = adRequest;
		setBackgroundColor(Color.DKGRAY);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
