/*
 * Checks that CalculationActivity, run through its full Robolectric lifecycle, inflates a layout
 * with kilogram and gram edit fields and an ACR result button under the same ids the weight
 * calculators use.
 */
package com.elvavan.puremct;

import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculationActivityTest {

	@Test
	public void opensOnTheWeightLayout() {
		CalculationActivity screen = Robolectric.buildActivity(CalculationActivity.class).setup().get();
		assertTrue(screen.findViewById(R.id.weightKg) instanceof EditText);
		assertTrue(screen.findViewById(R.id.weightgm) instanceof EditText);
		assertTrue(screen.findViewById(R.id.textViewACR) instanceof Button);
	}
}
