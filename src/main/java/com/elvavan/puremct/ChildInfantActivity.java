/*
 * A calculator screen: the user types an infant's weight as whole kilograms plus grams and an age
 * in months, and two results update on every keystroke. Each of the three fields has the same
 * TextWatcher body, which rereads all three fields and gets a weight value from
 * OptionScreenActivity.CalculateAVG. It multiplies that value by age-banded constants from
 * getQtyConstantByAge and getConstantByAge and writes each product, cut to one decimal, onto the
 * two value buttons. Done, the home logo and Back each finish this screen and start another one,
 * and a Flurry session spans onStart to onStop.
 */
package com.elvavan.puremct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ChildInfantActivity extends Activity {

	/**
	 * All three fields are parsed with Integer.parseInt, so each must hold only an optional sign
	 * and digits, or be blank.
	 */
	EditText weightKg, weightgram, age;
	ImageView logo;
	Button textViewACR, textViewMQT, done, reset;
	TextView textViewOptionName;
	LinearLayout linearTop;
	TextView textACR, textMQM, weighttext, agetext, subViewName,
			textMonthYear;
	TextView lable_enter_age, lable_enter_weight, lable_kg, lable_g, lable_kcpd,
			lable_gpd;
	/**
	 * Result holds the latest CalculateAVG value and is overwritten by whichever watcher ran last,
	 * like Resultage.
	 */
	double temp, INFANT_CONST = 0.0, AVG_QNTY_CONST = 0.0, Result;
	int Resultage;
	/**
	 * US symbols make the decimal separator a '.' in every locale, which the indexOf(".")
	 * truncation in the watchers relies on; the pattern keeps up to five fraction digits.
	 */
	DecimalFormat df = new DecimalFormat("###.#####", new DecimalFormatSymbols(Locale.US));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weight_heightscreen);
		
		// Sends one analytics event each time onCreate runs, including when the activity is
		// recreated.
		Tracker t = GoogleAnalytics.getInstance(this).newTracker("UA-XXXXXXXX-X");
		t.setScreenName("ChildInfantActivity");
		t.send(new HitBuilders.EventBuilder().setCategory("ChildInfantActivity")
				.setAction("click").build());

		// Loaded once and shared by every label and button styled below.
		Typeface type = Typeface.createFromAsset(getAssets(), "bkant.ttf");

		weightgram = (EditText) findViewById(R.id.weightgm);
		weightKg = (EditText) findViewById(R.id.weightKg);
		age = (EditText) findViewById(R.id.age);

		textViewACR = (Button) findViewById(R.id.textViewACR);
		textViewMQT = (Button) findViewById(R.id.textViewMQT);
		textViewOptionName = (TextView) findViewById(R.id.textViewOptionName);
		textMonthYear = (TextView) findViewById(R.id.textMonthYear);
		textViewOptionName.setText("FOR INFANTS WITH HIGH ENERGY NEEDS");
		subViewName = (TextView) findViewById(R.id.subViewName);

		linearTop = (LinearLayout) findViewById(R.id.linearTop);
		textACR = (TextView) findViewById(R.id.textACR);
		textMQM = (TextView) findViewById(R.id.textMQM);
		weighttext = (TextView) findViewById(R.id.weighttext);
		agetext = (TextView) findViewById(R.id.agetext);

		lable_enter_age = (TextView) findViewById(R.id.lable_enter_age);
		lable_enter_weight = (TextView) findViewById(R.id.lable_enter_weight);
		lable_kg = (TextView) findViewById(R.id.lable_kg);
		lable_g = (TextView) findViewById(R.id.lable_g);
		lable_kcpd = (TextView) findViewById(R.id.lable_kcpd);
		lable_gpd = (TextView) findViewById(R.id.lable_gpd);

		done = (Button) findViewById(R.id.done);
		reset = (Button) findViewById(R.id.reset);

		lable_enter_age.setTypeface(type);
		lable_enter_weight.setTypeface(type);
		lable_kg.setTypeface(type);
		lable_g.setTypeface(type);
		lable_kcpd.setTypeface(type);
		lable_gpd.setTypeface(type);
		textMonthYear.setTypeface(type);

		// Labels, fields and the top bars all use the same colour literal, so a colour change has
		// to be made in each of these calls.
		lable_enter_age.setTextColor(Color.parseColor("#753192"));
		lable_enter_weight.setTextColor(Color.parseColor("#753192"));
		lable_kg.setTextColor(Color.parseColor("#753192"));
		lable_g.setTextColor(Color.parseColor("#753192"));
		lable_kcpd.setTextColor(Color.parseColor("#753192"));
		lable_gpd.setTextColor(Color.parseColor("#753192"));
		textMonthYear.setTextColor(Color.parseColor("#753192"));
		weightgram.setTextColor(Color.parseColor("#753192"));
		subViewName.setBackgroundColor(Color.parseColor("#753192"));
		linearTop.setBackgroundColor(Color.parseColor("#753192"));
		textMonthYear.setTextColor(Color.parseColor("#753192"));

		weightKg.setTextColor(Color.parseColor("#753192"));
		age.setTextColor(Color.parseColor("#753192"));
		textViewACR.setTextColor(Color.parseColor("#ffffff"));
		textViewMQT.setTextColor(Color.parseColor("#ffffff"));
		subViewName.setTextColor(Color.parseColor("#ffffff"));
		textViewOptionName.setBackgroundColor(Color.parseColor("#753192"));
		textViewOptionName.setTextColor(Color.parseColor("#ffffff"));

		weightKg.setBackgroundResource(R.drawable.custom_edittext_border2);
		weightgram.setBackgroundResource(R.drawable.custom_edittext_border2);
		age.setBackgroundResource(R.drawable.custom_edittext_border2);
		textViewACR.setBackgroundResource(R.drawable.value_purple_back);
		textViewMQT.setBackgroundResource(R.drawable.value_purple_back);
		done.setBackgroundResource(R.drawable.doneresetbutton2);
		reset.setBackgroundResource(R.drawable.doneresetbutton2);

		textACR.setTypeface(type);
		textMQM.setTypeface(type);
		weighttext.setTypeface(type);
		agetext.setTypeface(type);

		textMonthYear.setText("(Months)");
		subViewName.setText("(In absence of or lesser mother's milk)");

		textViewACR.setTypeface(type);
		textViewMQT.setTypeface(type);
		textViewOptionName.setTypeface(type, Typeface.BOLD);
		subViewName.setTypeface(type);
		logo = (ImageView) findViewById(R.id.home);

		done.setTypeface(type);
		reset.setTypeface(type);

		// Raw input type shows a phone-style keypad on these fields.
		weightKg.setRawInputType(InputType.TYPE_CLASS_PHONE);
		age.setRawInputType(InputType.TYPE_CLASS_PHONE);
		weightgram.setRawInputType(InputType.TYPE_CLASS_PHONE);

		done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish() only schedules this activity's removal, so startActivity after it still
				// runs and this screen leaves the back stack.
				Intent intent = new Intent(ChildInfantActivity.this,
						EndSceenActivity.class);
				ChildInfantActivity.this.finish();
				startActivity(intent);
			}
		});

		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Each setText fires that field's watcher, and a blank field counts as 0, so both
				// result buttons end at "0.0".
				age.setText("");
				weightKg.setText("");
				weightgram.setText("");

				// Drops focus from all three fields so none stays focused after a reset.
				age.clearFocus();
				weightgram.clearFocus();
				weightKg.clearFocus();
			}
		});

		logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The home logo returns to the option screen and closes this one rather than
				// leaving it on the stack.
				Intent i = new Intent(ChildInfantActivity.this,
						OptionScreenActivity.class);
				ChildInfantActivity.this.finish();
				startActivity(i);
			}
		});

		// Kilogram watcher; its body matches the age and gram watchers, so any change to the
		// formula or formatting must be made in all three.
		weightKg.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {

				// Blank fields become "0" so that parseInt below gets digits; an empty gram field
				// with 3 kg typed is read as 3 kg 0 g.
				String wGms = weightgram.getText().toString();

				if (wGms.equals("")) {
					wGms = "0";
				}

				String wAge = age.getText().toString();

				if (wAge.equals("")) {
					wAge = "0";
				}

				String wKg = weightKg.getText().toString();

				if (wKg.equals("")) {
					wKg = "0";
				}

				if (wAge.equals("") && wKg.equals("") && wGms.equals("")) {
					wKg = "0";
					wAge = "0";
					wGms = "0";
				}

				// Weight goes in as two ints, kilograms and grams, and comes back as a double.
				Result = OptionScreenActivity.CalculateAVG(
						Integer.parseInt(wKg), Integer.parseInt(wGms));

				Resultage = Integer.parseInt(wAge);

				// Clearing the age re-enters the age watcher at once, with age 0, which writes
				// "0.0" to both buttons. This call then carries on with the old age, which is
				// above 12, so both constants are 0 and the buttons again read "0.0".
				if (Resultage > 12) {
					Toast.makeText(ChildInfantActivity.this,
							"Please Enter Age Between 1-12", Toast.LENGTH_SHORT)
							.show();
					age.setText("");
				}

				// Example: Result 4 and age 1 give 4 × 3.9 = 15.6, formatted "15.6", which stays
				// "15.6".
				String mqt = df.format(Result * getQtyConstantByAge(Resultage));

				// Keeps one digit after the point by cutting, not rounding: "13.455" becomes
				// "13.4".
				if (mqt.contains(".")) {
					int index = mqt.indexOf(".");
					mqt = mqt.substring(0, index + 2);

				} else {
					// DecimalFormat drops a zero fraction, so "10" is given ".0" to show as
					// "10.0".
					mqt = mqt.concat(".0");
				}

				textViewMQT.setText(mqt);

				// Example: Result 4 and age 1 give 4 × 110 = 440, formatted "440", shown as
				// "440.0"; age 5 gives 340.0.
				String acr = df.format(Result * getConstantByAge(Resultage));

				if (acr.contains(".")) {
					int index = acr.indexOf(".");
					acr = acr.substring(0, index + 2);

				} else {
					acr = acr.concat(".0");
				}

				textViewACR.setText(acr);
			}
		});

		// Age watcher, with the same body as the kilogram watcher.
		age.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {

				String wGms = weightgram.getText().toString();

				if (wGms.equals("")) {
					wGms = "0";
				}

				String wAge = age.getText().toString();

				if (wAge.equals("")) {
					wAge = "0";
				}

				String wKg = weightKg.getText().toString();

				if (wKg.equals("")) {
					wKg = "0";
				}

				if (wAge.equals("") && wKg.equals("") && wGms.equals("")) {
					wKg = "0";
					wAge = "0";
					wGms = "0";
				}

				Result = OptionScreenActivity.CalculateAVG(
						Integer.parseInt(wKg), Integer.parseInt(wGms));

				// An age typed as 13 or more leads to the toast below and clears the field, which
				// re-enters this same watcher with a blank age.
				Resultage = Integer.parseInt(wAge);

				if (Resultage > 12) {
					Toast.makeText(ChildInfantActivity.this,
							"Please Enter Age Between 1-12", Toast.LENGTH_SHORT)
							.show();
					age.setText("");
				}

				String mqt = df.format(Result * getQtyConstantByAge(Resultage));

				if (mqt.contains(".")) {
					int index = mqt.indexOf(".");
					mqt = mqt.substring(0, index + 2);

				} else {
					mqt = mqt.concat(".0");
				}

				textViewMQT.setText(mqt);

				String acr = df.format(Result * getConstantByAge(Resultage));

				if (acr.contains(".")) {
					int index = acr.indexOf(".");
					acr = acr.substring(0, index + 2);

				} else {
					acr = acr.concat(".0");
				}

				textViewACR.setText(acr);
			}
		});

		// Gram watcher, with the same body as the kilogram watcher.
		weightgram.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {

				String wGms = weightgram.getText().toString();

				if (wGms.equals("")) {
					wGms = "0";
				}

				String wAge = age.getText().toString();

				if (wAge.equals("")) {
					wAge = "0";
				}

				String wKg = weightKg.getText().toString();

				if (wKg.equals("")) {
					wKg = "0";
				}

				if (wAge.equals("") && wKg.equals("") && wGms.equals("")) {
					wKg = "0";
					wAge = "0";
					wGms = "0";
				}

				// Grams are parsed as a separate int, so the weight is read as the kilogram and
				// gram fields taken together.
				Result = OptionScreenActivity.CalculateAVG(
						Integer.parseInt(wKg), Integer.parseInt(wGms));

				Resultage = Integer.parseInt(wAge);

				if (Resultage > 12) {
					Toast.makeText(ChildInfantActivity.this,
							"Please Enter Age Between 1-12", Toast.LENGTH_SHORT)
							.show();
					age.setText("");
				}

				String mqt = df.format(Result * getQtyConstantByAge(Resultage));

				if (mqt.contains(".")) {
					int index = mqt.indexOf(".");
					mqt = mqt.substring(0, index + 2);

				} else {
					mqt = mqt.concat(".0");
				}

				textViewMQT.setText(mqt);

				String acr = df.format(Result * getConstantByAge(Resultage));

				if (acr.contains(".")) {
					int index = acr.indexOf(".");
					acr = acr.substring(0, index + 2);

				} else {
					acr = acr.concat(".0");
				}

				textViewACR.setText(acr);
			}
		});
	}

	/**
	 * Calorie factor by age in months: ages 1–2 give 110 and ages 3–12 give 85. Age 2 matches the
	 * first test, so the second band starts at 3 in practice. Age 0 (a blank field), negatives and
	 * ages over 12 give 0, which makes the result "0.0".
	 */
	public int getConstantByAge(int a) {
		int constant = 0;

		if ((0 < a) && (a <= 2)) {
			constant = 110;

		} else if ((2 <= a) && (a <= 12)) {
			constant = 85;
		}

		return constant;
	}

	/**
	 * Quantity factor, using the same age bands as getConstantByAge: 3.9 for ages 1–2, 2.5 for
	 * ages 3–12, and 0 otherwise.
	 */
	public double getQtyConstantByAge(int a) {
		double qty = 0;

		if ((0 < a) && (a <= 2)) {
			qty = 3.9;

		} else if ((2 <= a) && (a <= 12)) {
			qty = 2.5;
		}

		return qty;
	}

	// Hides the soft keyboard when a touch ends outside the focused EditText
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Focus is read before the touch is dispatched, so the check still runs when the touch
		// moves focus away from an EditText.
		View v = getCurrentFocus();
		boolean ret = super.dispatchTouchEvent(ev);

		if (v instanceof EditText) {
			// Prefers the view that holds focus after dispatch, falling back to the one focused
			// before.
			View w = getCurrentFocus() != null ? getCurrentFocus() : v;
			int scrcoords[] = new int[2];
			w.getLocationOnScreen(scrcoords);
			// Turns raw screen coordinates into the parent's coordinates so they can be compared
			// with getLeft and getTop. For a view at screen x 100 with getLeft 20, a touch at raw
			// x 150 gives x = 70.
			float x = ev.getRawX() + w.getLeft() - scrcoords[0];
			float y = ev.getRawY() + w.getTop() - scrcoords[1];

			// Acts only when the finger lifts; a tap inside the field keeps the keyboard open.
			if (ev.getAction() == MotionEvent.ACTION_UP
					&& (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w
							.getBottom())) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(w.getWindowToken(), 0);
			}
		}

		return ret;
	}

	@Override
	public void onBackPressed() {
		// Back goes to the option screen explicitly and finishes this one, rather than falling
		// back to whatever is on the stack.
		Intent i = new Intent(ChildInfantActivity.this,
				OptionScreenActivity.class);
		ChildInfantActivity.this.finish();
		startActivity(i);
	}

	@Override
	protected void onStart() {

		super.onStart();
		// Starts the Flurry session that onStop ends, so every onStart is paired with an onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {

		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
