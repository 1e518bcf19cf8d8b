package com.solriza.SplashyBird;

import android.os.Handler;
import android.os.Message;

/**
 * Runs posted FlappyBird requests on the thread that created it, the main thread in onCreate,
 * choosing the action by message code. Codes 1 and 2 add and remove the ad view. Code 3 opens or
 * defers the leaderboard, code 4 shows the shared dialog and code 5 submits a score.
 */
class GameHandler extends Handler {

	final FlappyBird owner;

	GameHandler(FlappyBird game) {
		this.owner = game;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.setupAdView();
			break;
		case 2:
			// Requires code 1 to have run first, since adLayout and adView are null until
			// setupAdView.
			owner.adLayout.removeView(owner.adView);
			break;
		case 3:
			// When signed out, sign-in is started and the leaderboard is deferred until
			// onSignInSucceeded.
			if (!owner.signedIn) {
				FlappyBird.signIn();
				owner.leaderboardPending = true;
			} else {
				FlappyBird.showLeaderboards();
			}
			break;
		case 4:
			String[] dialogInfo = (String[])msg.obj;
			FlappyBird.alertDialog.setTitle(dialogInfo[0]);
			FlappyBird.alertDialog.setMessage(dialogInfo[1]);
			FlappyBird.alertDialog.show();
			break;
		case 5:
			// Scores arriving while signed out are dropped, not queued.
			if(owner.signedIn)
			{
				String score = (String)msg.obj;
				FlappyBird.submitScoreToLeaderboard(Integer.parseInt(score));
			}

			break;
		default:
			break;
		}
	}
}
