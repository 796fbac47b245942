/*
 * Robolectric tests for the refractory calculator. They open it from the option screen's third
 * tile and check that 12.5 kg gives 1250.0 and 90.0. They also check that reset zeroes the
 * results, that the home logo leads back to the menu, and that a comma locale still shows a point.
 */
package com.elvavan.puremct;

import static com.elvavan.puremct.Screens.assertResults;
import static com.elvavan.puremct.Screens.assertStartedAndFinished;
import static com.elvavan.puremct.Screens.type;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ChildRefactoryActivityTest {

	@Test
	public void refractoryTileOpensACalculatorOf100And7_2PerKg() {
		OptionScreenActivity menu = Robolectric.buildActivity(OptionScreenActivity.class).setup().get();
		menu.findViewById(R.id.third).performClick();
		Intent opened = assertStartedAndFinished(menu, ChildRefactoryActivity.class);

		// The screen is built from the intent the menu started, as it opens in use.
		ChildRefactoryActivity screen = Robolectric.buildActivity(ChildRefactoryActivity.class, opened).setup().get();
		type(screen, R.id.weightKg, "12");
		type(screen, R.id.weightgm, "500");
		assertResults(screen, "1250.0", "90.0");
		screen.findViewById(R.id.reset).performClick();
		assertResults(screen, "0.0", "0.0");

		screen.findViewById(R.id.home).performClick();
		assertStartedAndFinished(screen, OptionScreenActivity.class);
	}

	@Test
	@Config(qualifiers = "de")
	public void aCommaLocaleKeepsThePoint() {
		ChildRefactoryActivity screen = Robolectric.buildActivity(ChildRefactoryActivity.class).setup().get();
		type(screen, R.id.weightKg, "1");
		type(screen, R.id.weightgm, "234");
		// 1.234 kg gives 123.4 exactly, while 1.234 × 7.2 = 8.8848 is cut to 8.8.
		assertResults(screen, "123.4", "8.8");
	}
}
