/*
 * Base activity for the cocos2d-x game that owns a GameHelper and forwards lifecycle and activity
 * results to it, with this activity acting as its sign-in callback. Clients and scopes are stored
 * in fields that onCreate passes to GameHelper.setup, so they must be set before onCreate runs.
 * onCreate replaces any helper built in the constructor with a new one, and onStart, onStop and
 * onActivityResult all delegate to whichever helper is current. Subclasses reach the games client
 * through getGamesClient.
 */
package com.solriza.SplashyBird;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.games.GamesClient;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class BaseGameActivity extends Cocos2dxActivity implements
		SignInCallbacks {
	protected GameHelper gameHelper;
	/**
	 * Defaults to games-only access; setup reads this once, in onCreate.
	 */
	protected int requestedClients = GameHelper.CLIENT_GAMES;

	protected String logTag = "BaseGameActivity";
	protected boolean debugLog = false;
	private String[] additionalScopes;

	/**
	 * This helper is replaced in onCreate, so it only matters for calls made before then.
	 */
	protected BaseGameActivity() {
		super();
		gameHelper = new GameHelper(this);
	}

	protected BaseGameActivity(int requestedClients) {
		super();
		setRequestedClients(requestedClients);
	}

	protected GamesClient getGamesClient() {
		return gameHelper.getGamesClient();
	}

	/**
	 * Values take effect only if set before onCreate, where setup consumes them; with no varargs,
	 * additionalScopes becomes an empty array.
	 */
	protected void setRequestedClients(int requestedClients,
			String... additionalScopes) {
		this.requestedClients = requestedClients;
		this.additionalScopes = additionalScopes;
	}

	protected void disconnectGameHelper()
	{
		gameHelper.disconnect();
	}
	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		gameHelper.onActivityResult(request, response, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		gameHelper = new GameHelper(this);
		// Debug logging is switched on before setup so that setup itself is logged.
		if (debugLog) {
			gameHelper.enableDebugLog(debugLog, logTag);
		}
		gameHelper.setup(this, requestedClients, additionalScopes);
	}

	@Override
	protected void onStart() {
		super.onStart();
		gameHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		gameHelper.onStop();
	}
}
