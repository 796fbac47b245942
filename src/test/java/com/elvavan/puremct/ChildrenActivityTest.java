/*
 * Robolectric tests for childrenActivity, which takes weight plus age in years. Results per age
 * band show that grams are read as thousandths of a kilogram. An age over 18 is refused with a
 * toast, and a keyed point is dropped by the filters.
 */
package com.elvavan.puremct;

import static com.elvavan.puremct.Screens.assertResults;
import static com.elvavan.puremct.Screens.key;
import static com.elvavan.puremct.Screens.shown;
import static com.elvavan.puremct.Screens.type;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChildrenActivityTest {

	@Test
	public void gramsUnder100CountAsGramsInEveryYearBandAndOver18IsRefused() {
		childrenActivity screen = Robolectric.buildActivity(childrenActivity.class).setup().get();
		type(screen, R.id.age, "5");
		type(screen, R.id.weightKg, "3");
		// 3 kg 5 g is 3.005 kg, not 3.5: at age 5 it gives 3.005 × 78 = 234.39, shown as 234.3.
		type(screen, R.id.weightgm, "5");
		assertResults(screen, "234.3", "10.8");
		type(screen, R.id.age, "2");
		// At age 2 the rate is 85 per kilogram, so 255.425 shows as 255.4.
		assertResults(screen, "255.4", "13.5");
		type(screen, R.id.age, "10");
		assertResults(screen, "204.3", "9.6");
		type(screen, R.id.age, "15");
		type(screen, R.id.weightKg, "4");
		// At 15 the rate is 58, so 4.005 × 58 = 232.29 shows as 232.2.
		assertResults(screen, "232.2", "10.8");

		type(screen, R.id.age, "19");
		assertEquals("Please Enter Age Between 1-18", ShadowToast.getTextOfLatestToast());
		assertEquals("", shown(screen, R.id.age));
	}

	@Test
	@Config(qualifiers = "de")
	public void keyedPointIsRefusedAndACommaLocaleKeepsThePoint() {
		childrenActivity screen = Robolectric.buildActivity(childrenActivity.class).setup().get();
		key(screen, R.id.age, "5.");
		key(screen, R.id.weightKg, "3.");
		key(screen, R.id.weightgm, "250");
		assertEquals("3", shown(screen, R.id.weightKg));
		// With the points dropped, 3.25 kg at age 5 gives 3.25 × 78 = 253.5.
		assertResults(screen, "253.5", "11.7");
	}
}
