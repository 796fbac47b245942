/*
 * Robolectric tests for ChildLBWActivity. They cover the ACR and MQT results for a typed weight,
 * reset clearing them, and a point separator under a comma locale. They also check navigation to
 * the option screen and hiding the keyboard on a touch outside the focused field.
 */
package com.elvavan.puremct;

import static com.elvavan.puremct.Screens.assertResults;
import static com.elvavan.puremct.Screens.assertStartedAndFinished;
import static com.elvavan.puremct.Screens.shown;
import static com.elvavan.puremct.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ChildLBWActivityTest {

	/**
	 * Each call builds a new screen through the whole lifecycle, since navigation finishes the one
	 * it acts on.
	 */
	private ChildLBWActivity start() {
		return Robolectric.buildActivity(ChildLBWActivity.class).setup().get();
	}

	@Test
	public void weightGivesBothResultsAndResetClearsThem() {
		ChildLBWActivity screen = start();
		type(screen, R.id.weightKg, "2");
		type(screen, R.id.weightgm, "500");
		// 2.5 kg gives 325.0, which is 130 per kilogram.
		assertResults(screen, "325.0", "11.5");

		screen.findViewById(R.id.reset).performClick();
		assertEquals("", shown(screen, R.id.weightKg));
		assertEquals("", shown(screen, R.id.weightgm));
		// Reset empties both fields, and the watcher then shows 0.0 for both results.
		assertResults(screen, "0.0", "0.0");
	}

	@Test
	@Config(qualifiers = "de")
	public void aCommaLocaleKeepsThePoint() {
		ChildLBWActivity screen = start();
		type(screen, R.id.weightKg, "1");
		type(screen, R.id.weightgm, "250");
		// 1.25 kg gives 162.5, and 5.75 is cut to 5.7 rather than rounded.
		assertResults(screen, "162.5", "5.7");
	}

	@Test
	public void homeLogoAndBackReturnToTheOptionScreen() {
		ChildLBWActivity screen = start();
		screen.findViewById(R.id.home).performClick();
		assertStartedAndFinished(screen, OptionScreenActivity.class);

		screen = start();
		screen.onBackPressed();
		assertStartedAndFinished(screen, OptionScreenActivity.class);
	}

	@Test
	public void touchEndingOutsideTheFocusedFieldHidesTheKeyboard() {
		ChildLBWActivity screen = start();
		EditText field = screen.findViewById(R.id.weightKg);
		InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
		field.requestFocus();
		// Robolectric is told which view holds focus so that the activity's touch handling finds
		// the field.
		shadowOf(screen).setCurrentFocus(field);
		imm.showSoftInput(field, 0);

		int[] at = new int[2];
		field.getLocationOnScreen(at);
		// The touch ends at the field's centre, so the keyboard stays up.
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
				at[0] + field.getWidth() / 2, at[1] + field.getHeight() / 2, 0));
		assertTrue(shadowOf(imm).isSoftInputVisible());

		// The touch ends 5 pixels below the field's bottom edge, so the keyboard is hidden.
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
				at[0] + field.getWidth() / 2, at[1] + field.getHeight() + 5, 0));
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}
