package com.solriza.SplashyBird;

/**
 * Opens the all-leaderboards screen with request code 5001, so its result comes back through
 * onActivityResult to GameHelper.
 */
class LeaderboardRunnable implements Runnable {

	@Override
	public void run() {
		FlappyBird activity = (FlappyBird) FlappyBird.appContext;
		activity.startActivityForResult(activity.getGamesClient()
				.getAllLeaderboardsIntent(), 5001);
	}
}
