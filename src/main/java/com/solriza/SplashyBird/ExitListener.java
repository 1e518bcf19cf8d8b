package com.solriza.SplashyBird;

import android.content.DialogInterface;

/**
 * Handles the OK button of the exit dialog by calling the native FlappyBird.exit, leaving the game
 * to shut down.
 */
class ExitListener implements DialogInterface.OnClickListener
{
	final FlappyBird activity;

	ExitListener(FlappyBird activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		FlappyBird.exit();
	}
}
