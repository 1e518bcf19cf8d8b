package com.solriza.SplashyBird;

import android.content.DialogInterface;

/**
 * Handles the cancel button of the exit dialog; it does nothing, so pressing it only closes the
 * dialog.
 */
class CancelListener implements DialogInterface.OnClickListener {
	final FlappyBird activity;

	CancelListener(FlappyBird activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// do nothing
	}
}
