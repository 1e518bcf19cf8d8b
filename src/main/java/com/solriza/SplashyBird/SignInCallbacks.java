/*
 * Receives GameHelper's sign-in outcome, one call for each finished attempt.
 */
package com.solriza.SplashyBird;

public interface SignInCallbacks {
	void onSignInFailed();

	void onSignInSucceeded();
}
