/*
 * Robolectric tests for SplashScreen. They check that it opens the option screen after three
 * seconds and finishes itself. They also check how its notification handler picks a dialog title
 * from the extra data, and that no dialog appears for inactive plain messages or once the splash
 * has finished.
 */
package com.elvavan.puremct;

import static com.elvavan.puremct.Screens.assertStartedAndFinished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void opensOptionScreenAfterThreeSecondsAndFinishes() {
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		SplashScreen splash = controller.get();

		// Nothing starts at 2.9 s; the next 0.1 s reaches the 3 s delay.
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertStartedAndFinished(splash, OptionScreenActivity.class);
		// The controller is taken through pause, stop and destroy so the splash ends its lifecycle
		// inside this test.
		controller.pause().stop().destroy();
	}

	@Test
	public void notificationOpenedShowsDialogByItsData() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// The handler is an inner class, so it needs a live splash to belong to.
		SplashScreen.ExampleNotificationOpenedHandler handler = splash.new ExampleNotificationOpenedHandler();

		JSONObject discount = new JSONObject().put("discount", 10).put("bonusCredits", 5);
		handler.notificationOpened("Sale", discount, false);
		// With both discount and bonusCredits present the title is "Discount!", and the message is
		// the text, a blank line, then the JSON.
		assertDialog("Discount!", "Sale\n\n" + discount);
		handler.notificationOpened("Gift", new JSONObject().put("bonusCredits", 5), false);
		assertDialog("Bonus Credits!", "Gift\n\n{\"bonusCredits\":5}");
		handler.notificationOpened("News", new JSONObject().put("level", 2), true);
		// Data without discount or bonusCredits gives "Other Extra Data", while null data gives
		// "Message" with the text alone.
		assertDialog("Other Extra Data", "News\n\n{\"level\":2}");
		handler.notificationOpened("Hello", null, true);
		assertDialog("Message", "Hello");

		// Earlier dialogs are cleared so that a null result means this call showed none.
		ShadowAlertDialog.reset();
		handler.notificationOpened("Hello", null, false);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void notificationOpenedAfterTheSplashFinishedShowsNoDialog() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertTrue(splash.isFinishing());
		// Once the splash is finishing, an opened notification shows no dialog even when active.
		splash.new ExampleNotificationOpenedHandler().notificationOpened("Hello", null, true);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Each dialog is dismissed after its check so it does not linger into the next call.
	 */
	private static void assertDialog(String title, String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.dismiss();
		assertFalse(dialog.isShowing());
	}
}
