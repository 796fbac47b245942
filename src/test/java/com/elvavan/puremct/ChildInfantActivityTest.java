/*
 * Robolectric tests for ChildInfantActivity, which takes weight plus age in months. Values typed
 * through the Screens helpers give ACR and MQT per age band. An age over 12 shows a toast and
 * clears the field, and keyed input passes through the fields' filters.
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
public class ChildInfantActivityTest {

	@Test
	public void ageInMonthsPicksTheBandAndOver12IsRefused() {
		ChildInfantActivity screen = Robolectric.buildActivity(ChildInfantActivity.class).setup().get();
		type(screen, R.id.weightKg, "4");
		type(screen, R.id.weightgm, "200");
		// 4 kg 200 g is 4.2 kg: at 2 months ACR is 4.2 × 110 = 462.0, and at 6 months 4.2 × 85 =
		// 357.0.
		type(screen, R.id.age, "2");
		assertResults(screen, "462.0", "16.3");
		type(screen, R.id.age, "6");
		assertResults(screen, "357.0", "10.5");

		type(screen, R.id.age, "13");
		assertEquals("Please Enter Age Between 1-12", ShadowToast.getTextOfLatestToast());
		assertEquals("", shown(screen, R.id.age));
		assertResults(screen, "0.0", "0.0");
	}

	@Test
	@Config(qualifiers = "de")
	public void keyedSymbolsAndOverlongNumbersAreRefusedAndACommaLocaleKeepsThePoint() {
		ChildInfantActivity screen = Robolectric.buildActivity(ChildInfantActivity.class).setup().get();
		key(screen, R.id.weightKg, "4#");
		key(screen, R.id.weightgm, "250*");
		key(screen, R.id.age, "2+");
		assertEquals("4", shown(screen, R.id.weightKg));
		assertResults(screen, "467.5", "16.5");

		// An eleven-digit age gets the same toast as 13, and the field ends empty.
		key(screen, R.id.age, "12345678901");
		assertEquals("Please Enter Age Between 1-12", ShadowToast.getTextOfLatestToast());
		assertEquals("", shown(screen, R.id.age));
	}
}
