package com.solriza.SplashyBird;

/**
 * Starts user-initiated sign-in on the activity held in FlappyBird.appContext.
 */
class ConnectRunnable implements Runnable {

	@Override
	public void run() {
		FlappyBird activity = (FlappyBird) FlappyBird.appContext;
		
		activity.gameHelper.beginUserInitiatedSignIn();
	}
}
