/* Stand-in for the Cocos2d-x engine's activity: it only puts the game's GL view on screen. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The GL view becomes the content itself, unlike Cocos2d-x, which adds it to a FrameLayout
		// and sets that as the content.
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
