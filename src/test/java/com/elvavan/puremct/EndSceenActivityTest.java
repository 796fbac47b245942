/*
 * Checks that DONE on a calculator finishes it and opens the end screen, and that the end screen's
 * home logo finishes it and opens the option screen.
 */
package com.elvavan.puremct;

import static com.elvavan.puremct.Screens.assertStartedAndFinished;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndSceenActivityTest {

	@Test
	public void doneOpensTheEndScreenWhoseHomeLogoOpensTheMenu() {
		ChildInfantActivity calculator = Robolectric.buildActivity(ChildInfantActivity.class).setup().get();
		calculator.findViewById(R.id.done).performClick();
		Intent opened = assertStartedAndFinished(calculator, EndSceenActivity.class);

		// The end screen is built from the intent DONE started.
		EndSceenActivity end = Robolectric.buildActivity(EndSceenActivity.class, opened).setup().get();
		end.findViewById(R.id.home).performClick();
		assertStartedAndFinished(end, OptionScreenActivity.class);
	}
}
