/*
 * Shows the lbwinfantscreen layout and nothing else; it sets no listeners or state.
 */
package com.elvavan.puremct;

import android.app.Activity;
import android.os.Bundle;

public class CalculationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.lbwinfantscreen);
	}
}
