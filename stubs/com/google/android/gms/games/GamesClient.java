/* Stand-in for Google Play games services (sign-in and leaderboards): a player is signed in when
 * the device has a Google account, and each leaderboard's best score is kept in memory. */
package com.google.android.gms.games;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class GamesClient {
	static final String ACCOUNT_TYPE = "com.google";
	final Context context;
	public final String[] scopes;
	final Map<String, Integer> bestScores = new HashMap<String, Integer>();

	public GamesClient(Context context, String... scopes) {
		this.context = context;
		this.scopes = scopes;
	}

	/**
	 * Returns at once whether a Google account exists, unlike the real GamesClient, whose connect
	 * returns nothing and reports through connection callbacks.
	 */
	public boolean connect() {
		return AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE).length > 0;
	}

	public void disconnect() {
		// Nothing is held open.
	}

	public Intent getSignInIntent() {
		return new Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES,
				new String[] { ACCOUNT_TYPE });
	}

	public void submitScore(String leaderboardId, int score) {
		bestScores.merge(leaderboardId, score, Math::max);
	}

	public Intent getAllLeaderboardsIntent() {
		Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		for (Map.Entry<String, Integer> entry : bestScores.entrySet())
			intent.putExtra(entry.getKey(), entry.getValue());
		return intent;
	}
}
