/*
 * Robolectric tests for OptionScreenActivity. They check that each of its four tiles opens its
 * calculator and finishes the menu, and that alert and message extras show a dialog. They also
 * cover the grid's square cells and the two static weight combiners.
 */
package com.elvavan.puremct;

import static com.elvavan.puremct.Screens.assertStartedAndFinished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionScreenActivityTest {

	@Test
	public void eachTileStartsItsScreenAndFinishesTheMenu() {
		int[] tiles = {R.id.frist, R.id.second, R.id.third, R.id.fourth};
		Class<?>[] screens = {ChildLBWActivity.class, ChildInfantActivity.class,
				ChildRefactoryActivity.class, childrenActivity.class};
		for (int i = 0; i < tiles.length; i++) {
			// A fresh menu is built per tile because each click finishes the menu it was made on.
			OptionScreenActivity menu = Robolectric.buildActivity(OptionScreenActivity.class).setup().get();
			menu.findViewById(tiles[i]).performClick();
			assertStartedAndFinished(menu, screens[i]);
		}
	}

	@Test
	public void pushExtrasShowADialogAndNoExtrasShowNone() {
		Robolectric.buildActivity(OptionScreenActivity.class).setup();
		// Without extras no dialog is shown at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// The "alert" extra becomes the dialog title and "message" its body.
		Intent intent = new Intent().putExtra("alert", "Update").putExtra("message", "New values");
		Robolectric.buildActivity(OptionScreenActivity.class, intent).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Update", shadowOf(dialog).getTitle().toString());
		assertEquals("New values", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void gridShowsTheFourOptionsInSquareCells() {
		OptionScreenActivity menu = Robolectric.buildActivity(OptionScreenActivity.class).setup().get();
		GridView grid = menu.findViewById(R.id.optiongridview);
		String[] names = {"FOR LBW INFANTS", "FOR INFANTS WITH HIGH ENERGY NEED", "FOR REFRACTORY",
				"FOR OTHER PEDIA ILLNESS"};
		assertEquals(4, grid.getChildCount());
		// Each cell's side is half the screen width less 50 pixels, used for both width and
		// height.
		int side = menu.getResources().getDisplayMetrics().widthPixels / 2 - 50;
		for (int i = 0; i < names.length; i++) {
			View cell = grid.getChildAt(i);
			assertEquals(names[i], ((TextView) cell.findViewById(R.id.text)).getText().toString());
			assertEquals(side, cell.getLayoutParams().width);
			assertEquals(side, cell.getLayoutParams().height);
		}
	}

	@Test
	public void calculateMQMDropsTheGrams() {
		// CalculateMQM keeps only the kilograms, 2.0, while CalculateAVG adds 350 g as 0.35 to
		// give 2.35.
		assertEquals(2.0, OptionScreenActivity.CalculateMQM(2, 350), 0.0);
		assertEquals(2.35, OptionScreenActivity.CalculateAVG(2, 350), 1e-9);
	}
}
