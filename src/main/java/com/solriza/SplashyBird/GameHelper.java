/*
 * Wraps a GamesClient so an activity can sign the player in. setup stores the callbacks and
 * creates the client when CLIENT_GAMES is among the requested bits. onStart then tries a silent
 * connect, beginUserInitiatedSignIn opens the sign-in screen when connecting fails, and
 * onActivityResult connects again once that screen returns OK. Every outcome reaches the
 * SignInCallbacks, so setup must run before the others or callbacks is still null.
 */
package com.solriza.SplashyBird;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.GamesClient;

/**
 * Signs the player in to the games service and tells the SignInCallbacks how it went.
 */
public class GameHelper {
	/**
	 * Bit tested against setup's requestedClients: a mask of 1 creates the games client, and 0
	 * leaves it null.
	 */
	static final int CLIENT_GAMES = 1;
	/**
	 * Request code that lets onActivityResult tell the sign-in screen's result from other results
	 * the activity receives.
	 */
	static final int RC_SIGN_IN = 9001;
	Activity activity;
	SignInCallbacks callbacks;
	/**
	 * Null until setup runs with CLIENT_GAMES; every use checks for null, and a null client counts
	 * as a failed sign-in.
	 */
	GamesClient gamesClient;
	boolean debugLog = false;
	String logTag = "GameHelper";

	public GameHelper(Activity activity) {
		this.activity = activity;
	}

	public void enableDebugLog(boolean enabled, String tag) {
		debugLog = enabled;
		logTag = tag;
	}

	void debugLog(String message) {
		if (debugLog)
			Log.d(logTag, message);
	}

	public void setup(SignInCallbacks callbacks, int requestedClients,
			String... additionalScopes) {
		this.callbacks = callbacks;
		debugLog("setup: requested clients " + requestedClients);
		// A mask test, so other bits may be set too: requestedClients 3 still creates the client,
		// while 2 does not.
		if ((requestedClients & CLIENT_GAMES) != 0)
			gamesClient = new GamesClient(activity, additionalScopes);
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}

	/**
	 * Connects the client and reports the outcome.
	 */
	void connect() {
		// Short-circuits, so a null client reports failure without calling connect.
		if (gamesClient != null && gamesClient.connect()) {
			debugLog("sign-in succeeded");
			callbacks.onSignInSucceeded();
		} else {
			debugLog("sign-in failed");
			callbacks.onSignInFailed();
		}
	}

	/**
	 * Tries a silent sign-in: no sign-in screen opens.
	 */
	public void onStart(Activity activity) {
		// Replaces the activity given to the constructor, so later sign-in screens start from the
		// current one.
		this.activity = activity;
		debugLog("onStart: silent sign-in");
		connect();
	}

	public void onStop() {
		debugLog("onStop: disconnecting");
		disconnect();
	}

	public void disconnect() {
		if (gamesClient != null)
			gamesClient.disconnect();
	}

	/**
	 * The sign-in the player asks for: opens the service's sign-in screen unless already connected.
	 */
	public void beginUserInitiatedSignIn() {
		// A null client, or one that connects at once, skips the screen; connect() then asks again
		// and reports the result.
		if (gamesClient == null || gamesClient.connect()) {
			connect();
		} else {
			debugLog("opening the sign-in screen");
			// The result arrives at the activity, which must hand it to onActivityResult for the
			// flow to finish.
			activity.startActivityForResult(gamesClient.getSignInIntent(), RC_SIGN_IN);
		}
	}

	/**
	 * Finishes the sign-in screen's flow; results of other requests are left alone.
	 */
	public void onActivityResult(int request, int response, Intent data) {
		if (request != RC_SIGN_IN)
			return;
		debugLog("sign-in screen returned " + response);
		// Only RESULT_OK retries; a cancel or any other code reports failure without connecting
		// again.
		if (response == Activity.RESULT_OK) {
			connect();
		} else {
			callbacks.onSignInFailed();
		}
	}
}
