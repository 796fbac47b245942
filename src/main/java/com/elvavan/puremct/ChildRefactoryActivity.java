/*
 * Refractory-option calculator built on the LBW layout. A single text watcher on both weight
 * fields reads kilograms and grams and combines them through OptionScreenActivity.CalculateAVG. It
 * then writes the scaled results onto the ACR and MQT buttons through oneDecimal. The home logo
 * and Back both finish the screen and open the option screen, while DONE finishes it and opens the
 * end screen.
 */
package com.elvavan.puremct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Calculator for the "refractory" option: weight only, as on the LBW screen. ACR shows
 * Result × 100 and MQT shows Result × 7.2.
 */
public class ChildRefactoryActivity extends Activity {
	EditText weightgram;
	EditText weightKg;
	Button textViewACR;
	Button textViewMQT;
	/**
	 * ACR multiplier; 12 kg 500 g combines to 12.5, so the ACR button shows 1250.0.
	 */
	final int INFANT_CONST = 100;
	/**
	 * MQT multiplier; 1 kg 234 g gives 1.234 × 7.2 = 8.8848, which oneDecimal cuts to 8.8.
	 */
	final double AVG_QNTY_CONST = 7.2;
	/**
	 * US symbols keep the decimal separator a point under any device locale, which oneDecimal
	 * needs because it searches for "." to cut the text.
	 */
	DecimalFormat df=new DecimalFormat("###.#####", new DecimalFormatSymbols(Locale.US));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The LBW layout is reused, and the heading set below names this option instead.
		setContentView(R.layout.lbwinfantscreen);
		// Each creation of the screen builds a tracker and sends one click event under this
		// screen's name.
		Tracker t = GoogleAnalytics.getInstance(ChildRefactoryActivity.this).newTracker("UA-XXXXXXXX-X");
		t.setScreenName("ChildRefactoryActivity");
		t.send(new HitBuilders.EventBuilder()
		.setCategory("ChildRefactoryActivity")
		.setAction("click")
		.build());
		// The asset font goes to the heading in bold and to each view listed below in regular
		// style.
		Typeface type = Typeface.createFromAsset(getAssets(),"bkant.ttf");
		weightgram = (EditText) findViewById(R.id.weightgm);
		weightKg = (EditText) findViewById(R.id.weightKg);
		textViewACR = (Button) findViewById(R.id.textViewACR);
		textViewMQT = (Button) findViewById(R.id.textViewMQT);
		TextView textViewOptionName = (TextView) findViewById(R.id.textViewOptionName);
		textViewOptionName.setText("FOR REFRACTORY");
		textViewOptionName.setTypeface(type,Typeface.BOLD);
		int[] texts = {R.id.textViewACR, R.id.textViewMQT, R.id.infantweighttext, R.id.agetext,
				R.id.textACR, R.id.textMCQ, R.id.lable_enter_weight, R.id.lable_kg, R.id.lable_g,
				R.id.lable_kcpd, R.id.lable_gpd, R.id.done, R.id.reset};
		for (int id : texts)
			((TextView) findViewById(id)).setTypeface(type);

		findViewById(R.id.home).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The home logo goes through the overridden onBackPressed, so it and Back lead to
				// the same place.
				onBackPressed();
			}
		});
		findViewById(R.id.done).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i= new Intent(ChildRefactoryActivity.this,EndSceenActivity.class);
				// Finishing before starting leaves this calculator off the back stack, so Back
				// from the end screen does not return here.
				ChildRefactoryActivity.this.finish();
				startActivity(i);
			}
		});
		findViewById(R.id.reset).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each setText fires the watcher, so once both fields are empty the results read
				// 0.0.
				weightgram.setText("");
				weightKg.setText("");
				weightgram.clearFocus();
				weightKg.clearFocus();
			}
		});

		// One watcher serves both fields: either change recomputes from both, an empty field
		// counting as 0.
		TextWatcher watcher = new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {
				// Both fields are read on every change, whichever one fired, so the result
				// reflects the current pair.
				String wKg = weightKg.getText().toString();
				if (wKg.equals(""))
					wKg = "0";
				String wGms = weightgram.getText().toString();
				if (wGms.equals(""))
					wGms = "0";
				// The tests show 2 kg and 350 g giving 2.35, with grams added as thousandths of a
				// kilogram.
				double Result = OptionScreenActivity.CalculateAVG(Integer.parseInt(wKg), Integer.parseInt(wGms));
				textViewACR.setText(oneDecimal(Result*INFANT_CONST));
				textViewMQT.setText(oneDecimal(Result*AVG_QNTY_CONST));
			}
		};
		weightKg.addTextChangedListener(watcher);
		weightgram.addTextChangedListener(watcher);
	}

	/**
	 * Cuts to one decimal without rounding, as the LBW screen does: 16.92 gives "16.9", and 235
	 * gives "235.0".
	 */
	String oneDecimal(double value) {
		// The format keeps at most five fraction digits, rounding there before the cut below.
		String str = df.format(value);
		// A fraction keeps the point and exactly one digit: 123.4 stays 123.4 and 8.8848 becomes
		// 8.8.
		if (str.contains("."))
			return str.substring(0, str.indexOf(".") + 2);
		// Whole values, including ones the format rounds to a whole such as 1.999999 becoming "2",
		// get ".0" appended.
		return str.concat(".0");
	}

	/**
	 * Back finishes this screen and opens the option screen, the same as the home logo.
	 */
	@Override
	public void onBackPressed() {
		Intent i=new Intent(ChildRefactoryActivity.this,OptionScreenActivity.class);
		ChildRefactoryActivity.this.finish();
		startActivity(i);
	}
}
