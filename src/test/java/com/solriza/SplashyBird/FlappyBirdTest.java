/*
 * Robolectric tests that start the launcher's activity and check what the game does, using the
 * stubs: the engine view, the first-launch shortcut broadcast, the banner, the exit dialog,
 * sign-in and leaderboards, the saved sign-in flag and the pause and resume calls to com.a.a.
 * Sign-in depends on whether the shadowed AccountManager holds a "com.google" account, which
 * addGoogleAccount adds. After FlappyBird's static calls, tests idle the main looper so any work
 * queued there runs before the asserts.
 */
package com.solriza.SplashyBird;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.a.a.a_2;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlappyBirdTest {

	/** Starts what the manifest's launcher entry names, as the launcher does, up to resumed. */
	@SuppressWarnings("unchecked")
	static ActivityController<Activity> launch() throws Exception {
		// Resolves the class from the manifest instead of naming it, so launching also checks the
		// launcher entry.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.solriza.SplashyBird");
		// setup() takes the activity through create, start, postCreate, resume and visible.
		return Robolectric.buildActivity(
				(Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
	}

	static FlappyBird start() throws Exception {
		// The cast fails if the launcher entry names a class that is neither FlappyBird nor a
		// subclass of it.
		return (FlappyBird) launch().get();
	}

	static void addGoogleAccount() {
		// The GamesClient stub treats any account of this type as a signed-in player; the account
		// name does not matter.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
				.addAccount(new Account("player@example.com", "com.google"));
	}

	static void idle() {
		// Runs every task queued on the main looper so far, so UI work is done before the test
		// inspects views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsFromLauncherEntryWithEngineView() throws Exception {
		ViewGroup content = start().findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void firstLaunchOnlyInstallsShortcut() throws Exception {
		FlappyBird game = start();
		// Both launches share one application and its preferences, so the second launch must find
		// the saved flag and send no broadcast.
		start();
		int sent = 0;
		for (Intent broadcast : shadowOf(game.getApplication()).getBroadcastIntents()) {
			// Only shortcut broadcasts are counted; anything else the app broadcasts is skipped.
			if (!"com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction()))
				continue;
			sent++;
			assertEquals("Splashy Bird", broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
			assertEquals(game.getResources().getResourceName(R.drawable.icon),
					((Intent.ShortcutIconResource) broadcast
							.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE)).resourceName);
			Intent shortcut = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
			assertEquals(Intent.ACTION_MAIN, shortcut.getAction());
			assertEquals(FlappyBird.class.getName(), shortcut.getComponent().getClassName());
		}
		// Exactly one broadcast across two launches shows that the flag check held on the second
		// launch.
		assertEquals(1, sent);
		assertTrue(game.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
				.getBoolean("shortcut", false));
	}

	@Test
	public void bannerIsAddedAtTheBottomAndRemoved() throws Exception {
		FlappyBird game = start();
		FlappyBird.createAdView();
		idle();
		assertSame(game.adLayout, game.adView.getParent());
		assertSame(game.findViewById(android.R.id.content), game.adLayout.getParent());
		// Only the stub's a() sets request, so a non-null value shows that an ad request was
		// loaded.
		assertNotNull(game.adView.request);
		// A nonzero rule means ALIGN_PARENT_BOTTOM was added; RelativeLayout stores
		// RelativeLayout.TRUE, which is -1, for such rules.
		assertNotEquals(0, ((RelativeLayout.LayoutParams) game.adView.getLayoutParams())
				.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		FlappyBird.removeAdView();
		idle();
		assertNull(game.adView.getParent());
	}

	@Test
	public void dialogCancelKeepsGameAndOkExits() throws Exception {
		FlappyBird game = start();
		FlappyBird.dialog(new String[] { "Title", "Message" });
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Message", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// isFinishing turns true once finish() is called, so it shows whether a button ended the
		// activity.
		assertFalse(game.isFinishing());
		FlappyBird.dialog(new String[] { "Title", "Message" });
		idle();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void gameCenterOpensLeaderboardsWhenSignedIn() throws Exception {
		addGoogleAccount();
		FlappyBird game = start();
		FlappyBird.gameCenter();
		idle();
		// Only the request code of the started screen is checked, not its intent.
		assertEquals(5001, shadowOf(game).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void gameCenterSignsInFirstAndOpensLeaderboardsOnlyAfterSuccess() throws Exception {
		FlappyBird game = start();
		FlappyBird.gameCenter();
		idle();
		// With no account the stub's connect fails, so gameCenter must first start the add-account
		// screen the stub returns.
		IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_ADD_ACCOUNT, signIn.intent.getAction());
		shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
		addGoogleAccount();
		FlappyBird.signIn();
		assertTrue(game.signedIn);
		// No screen was started after the sign-in screen, neither on the cancel nor on this later
		// sign-in.
		assertNull(shadowOf(game).getNextStartedActivityForResult());

		// Accounts persist across launches within one test, so clearing them makes the fresh
		// launch below fail its silent sign-in again.
		shadowOf(AccountManager.get(game)).removeAllAccounts();
		game = start();
		FlappyBird.gameCenter();
		idle();
		signIn = shadowOf(game).getNextStartedActivityForResult();
		// The account is added before the OK result, so a connect made on that result succeeds.
		addGoogleAccount();
		shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_OK, null);
		assertEquals(5001, shadowOf(game).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void scoresReachTheServiceOnlyWhenSignedIn() throws Exception {
		FlappyBird game = start();
		String leaderboard = game.getString(R.string.leaderboard_score);
		FlappyBird.submitScore("42");
		idle();
		// The stub's intent carries one extra for each leaderboard with a stored score, so a
		// missing extra means nothing was submitted while signed out.
		assertFalse(game.getGamesClient().getAllLeaderboardsIntent().hasExtra(leaderboard));
		addGoogleAccount();
		FlappyBird.signIn();
		FlappyBird.submitScore("42");
		idle();
		// The score arrives as the int 42, although submitScore was given the string "42".
		assertEquals(42, game.getGamesClient().getAllLeaderboardsIntent().getIntExtra(leaderboard, 0));
	}

	@Test
	public void signInIsSavedAndNextLaunchSignsInFromOnCreate() throws Exception {
		addGoogleAccount();
		FlappyBird first = start();
		// The flag is saved during the first launch, whose silent sign-in succeeds because an
		// account exists.
		assertTrue(first.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
				.getBoolean("isAlreadyLogin", false));
		// Only create() runs, without start or resume, so a true flag here can only come from
		// onCreate.
		assertTrue(Robolectric.buildActivity(FlappyBird.class).create().get().signedIn);
	}

	@Test
	public void pauseAndResumeReachOutsideLibrary() throws Exception {
		ActivityController<Activity> controller = launch();
		// The stub's b records the activity and its a clears it, so these asserts show resume
		// reached b and pause reached a.
		assertSame(controller.get(), a_2.resumed);
		controller.pause();
		assertNull(a_2.resumed);
	}

	/**
	 * Sets the options in its constructor, so they are in place before the activity is created.
	 */
	public static class LoggedGame extends FlappyBird {
		public LoggedGame() {
			setRequestedClients(GameHelper.CLIENT_GAMES, "scope");
			debugLog = true;
			logTag = "SplashyTest";
		}
	}

	@Test
	public void settingsReachGameHelper() throws Exception {
		LoggedGame game = Robolectric.buildActivity(LoggedGame.class).setup().get();
		// A log under the custom tag shows that both debug logging and the tag were passed on.
		assertFalse(ShadowLog.getLogsForTag("SplashyTest").isEmpty());
		// The stub keeps the scopes array it was built with, so the extra scope can be read back.
		assertArrayEquals(new String[] { "scope" }, game.getGamesClient().scopes);
	}
}
