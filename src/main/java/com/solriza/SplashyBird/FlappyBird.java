/*
 * Game activity that hosts the native cocos2d-x engine and serves it through static methods. Each
 * static entry point either posts a numbered Message to a GameHandler or a Runnable to the UI
 * thread, so view, dialog and Games work happens on the main thread. Codes are 1 create ad, 2
 * remove ad, 3 leaderboard, 4 dialog and 5 score. The statics appContext, messageHandler and
 * alertDialog are set in onCreate, and every static entry point depends on them. A private
 * preferences file records whether the launcher shortcut was made and whether sign-in has
 * succeeded before.
 */
package com.solriza.SplashyBird;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.widget.RelativeLayout;

import com.a.a.a_2;
import com.google.ads.d_2;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FlappyBird extends BaseGameActivity {
	/**
	 * Built once in onCreate and reused by handler code 4 for every dialog.
	 */
	static AlertDialog alertDialog = null;
	public com.google.ads.h adView;
	RelativeLayout adLayout;
	/**
	 * Null until onCreate, so a static sender called earlier throws NullPointerException.
	 */
	private static Handler messageHandler;
	/**
	 * Static methods cast this to FlappyBird; it is assigned right after super.onCreate.
	 */
	static Context appContext;
	boolean signedIn = false;

	/**
	 * Set when the leaderboard is asked for while signed out; onSignInSucceeded then opens it and
	 * clears the flag.
	 */
	boolean leaderboardPending = false;
	static {
		// Loads the native game library when the class is loaded, before the native exit method
		// can be called.
		System.loadLibrary("cocos2dcpp");
	}

	/**
	 * Reached only through handler code 5, which calls it only while signedIn is true.
	 */
	public static void submitScoreToLeaderboard(final int score) {
		((FlappyBird) appContext).getGamesClient().submitScore(
				appContext.getString(R.string.leaderboard_score), score);
	}

	public static void signIn() {
		((FlappyBird) appContext).runOnUiThread(new ConnectRunnable());
	}

	public static void createAdView() {
		Message message = new Message();
		message.what = 1;
		messageHandler.sendMessage(message);
	}

	public static void showLeaderboards() {
		((FlappyBird) appContext).runOnUiThread(new LeaderboardRunnable());
	}

	/**
	 * messages[0] becomes the dialog title and messages[1] its body, so the array needs at least
	 * two entries.
	 */
	public static void dialog(String[] messages) {
		Message message = new Message();
		message.obj = messages;
		message.what = 4;
		messageHandler.sendMessage(message);
	}

	public native static void exit();

	public static void gameCenter() {
		Message message = new Message();
		message.what = 3;
		messageHandler.sendMessage(message);
	}

	/**
	 * Broadcasts a launcher shortcut request with duplicate set to false, then stores "shortcut"
	 * so onCreate skips this on later launches.
	 */
	private void createShortcut() {
		Intent shortcutIntent = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		shortcutIntent.putExtra("duplicate", false);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				getString(R.string.app_name));
		Parcelable icon = Intent.ShortcutIconResource.fromContext(this,
				R.drawable.icon);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		Intent intent = new Intent(this, getClass());
		intent.setAction(Intent.ACTION_MAIN);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		sendBroadcast(shortcutIntent);
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("shortcut", true);
		editor.commit();
	}

	
	/**
	 * Runs on the handler thread; the ad is pinned to the bottom of a full-screen RelativeLayout
	 * added on top of the game view.
	 */
	final void setupAdView() {

		// Create the adView
		adView = new com.google.ads.h(this, com.google.ads.g.b,
				"YOUR_PUBLISHER_ID");
		adLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams adLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams adViewParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adViewParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		adLayout.addView(adView, adViewParam);
		addContentView(adLayout, adLayoutParam);
		// Initiate a generic request to load it with an ad
		d_2 adRequest = new d_2();
		adView.a(adRequest);
	}

	public static void removeAdView() {
		Message message = new Message();
		message.what = 2;
		messageHandler.sendMessage(message);
	}

	/**
	 * The score travels as a string and is parsed with Integer.parseInt in the handler, so
	 * non-numeric text throws there.
	 */
	public static void submitScore(String score) {
		Message message = new Message();
		message.obj = score;
		message.what = 5;
		messageHandler.sendMessage(message);
	}

	@Override
	public void onSignInFailed() {
		System.out.println("sign in failed");
		signedIn = false;
		leaderboardPending = false;		
	}

	@Override
	public void onSignInSucceeded() {
		System.out.println("sign in succeeded");
		signedIn = true;
		// A leaderboard requested before sign-in is shown now, then the flag is cleared so it
		// opens only once.
		if (leaderboardPending) {
			showLeaderboards();
			leaderboardPending = false;
		}

		// Stores "isAlreadyLogin" so that on the next launch onCreate starts sign-in
		// automatically.
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isAlreadyLogin", true);
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		boolean shortcut = settings.getBoolean("shortcut", false);
		boolean isLogin = settings.getBoolean("isAlreadyLogin", false);
		if (!shortcut)
			createShortcut();
		// onCreate runs on the UI thread, so the sign-in Runnable executes immediately rather than
		// later.
		if (isLogin)
			signIn();
		alertDialog = new AlertDialog.Builder(this).create();
		String okString = getString(R.string.ok);
		String cancelString = getString(R.string.cancel);
		// OK is the positive button and exits; cancel is the negative one and only closes the
		// dialog.
		alertDialog.setButton(okString, new ExitListener(this));
		alertDialog.setButton2(cancelString, new CancelListener(this));

		// Built on the main thread, so the handler uses the main looper and every posted message
		// is handled there.
		messageHandler = new GameHandler(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for RGB 5-6-5 color with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	@Override
	public void onPause() {
		super.onPause();
		a_2.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		a_2.b(this);
	}
}
