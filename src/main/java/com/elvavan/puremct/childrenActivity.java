/*
 * Calculates two figures for a child aged 1 to 18 from age and a weight entered as kilograms plus
 * grams: weight in kg times an age-band multiplier from getConstantByAge, shown on textViewACR,
 * and times one from getQtyConstantByAge, shown on textViewMQT. Three identical text watchers, one
 * per field, each reread all three fields, so any edit recomputes both figures, each cut to one
 * decimal. Reset empties the fields, which fires the watchers and shows 0.0; done opens the end
 * screen; the logo and back both return to the option screen, closing this one. Touches ending
 * outside the focused field hide the keyboard.
 */
package com.elvavan.puremct;

import android.app.Activity;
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

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class childrenActivity extends Activity {

	EditText age, weightgram, weightKg;
	TextView weighttext, textACR, agetext,textMQM, textMonthYear,
		lable_enter_age, lable_enter_weight,lable_kg,lable_g,lable_kcpd,lable_gpd,
		textViewOptionName, subViewName;
	Button done,reset,textViewACR,textViewMQT;
	ImageView logo;
	double temp;
	/**
	 * Weight in kilograms and age from the latest watcher run, shared by all three watchers and
	 * overwritten on each edit.
	 */
	double Result;
	int Resultage;
	LinearLayout linearTop;
	double INFANT_CONST=0, AVG_QNTY_CONST=0;
	/**
	 * Allows up to five fraction digits and drops trailing zeros, so a whole result such as 276.0
	 * formats as "276". The watchers add ".0" back in that case. The point is the separator in
	 * every locale, as the watchers look for it.
	 */
	DecimalFormat df=new DecimalFormat("###.#####", new DecimalFormatSymbols(Locale.US));
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weight_heightscreen);
		Tracker t = GoogleAnalytics.getInstance(this).newTracker("UA-XXXXXXXX-X");
				  t.setScreenName("childrenActivity");
				  t.send(new HitBuilders.EventBuilder()
				              .setCategory("childrenActivity")
				              .setAction("click")
				              .build());
		Typeface type = Typeface.createFromAsset(getAssets(), "bkant.ttf");
		weightgram = (EditText) findViewById(R.id.weightgm);
		weightKg = (EditText) findViewById(R.id.weightKg);
		age= (EditText) findViewById(R.id.age);
		textViewACR = (Button) findViewById(R.id.textViewACR);
		textViewMQT = (Button) findViewById(R.id.textViewMQT);
		textViewOptionName=(TextView) findViewById(R.id.textViewOptionName);
		// Fixed heading matching the fourth label of the option screen, whose panel opens this
		// activity.
		textViewOptionName.setText("FOR OTHER PEDIA ILLNESS");
		textViewACR.setTypeface(type);
		textViewMQT.setTypeface(type);
		
		textViewOptionName.setTypeface(type, Typeface.BOLD);
		weighttext=(TextView) findViewById(R.id.weighttext);
		agetext=(TextView) findViewById(R.id.agetext);
		subViewName=(TextView) findViewById(R.id.subViewName);
		textACR=(TextView) findViewById(R.id.textACR);
		textMQM=(TextView) findViewById(R.id.textMQM);
		subViewName.setText("(Retarded physical growth, fat malabsorption)");
		textMonthYear= (TextView) findViewById(R.id.textMonthYear);
		
		linearTop=(LinearLayout) findViewById(R.id.linearTop);
		
		textMonthYear.setText("(Years)");
		subViewName.setTypeface(type);
		agetext.setText(" CHILD's AGE");
		weighttext.setText(" CHILD's WEIGHT");
		weighttext.setTypeface(type);
		agetext.setTypeface(type);
		textACR.setTypeface(type);
		textMQM.setTypeface(type);
		lable_enter_age=(TextView) findViewById(R.id.lable_enter_age);
		lable_enter_weight=(TextView) findViewById(R.id.lable_enter_weight);
		lable_kg=(TextView) findViewById(R.id.lable_kg);
		lable_g=(TextView) findViewById(R.id.lable_g);
		lable_kcpd=(TextView) findViewById(R.id.lable_kcpd);
		lable_gpd=(TextView) findViewById(R.id.lable_gpd);

		
		lable_enter_age.setTypeface(type);
		lable_enter_weight.setTypeface(type);
		lable_kg.setTypeface(type);
		lable_g.setTypeface(type);
		lable_kcpd.setTypeface(type);
		lable_gpd.setTypeface(type);
		textMonthYear.setTypeface(type);
		logo=(ImageView) findViewById(R.id.home);
		// Returns to the option screen the same way back does, finishing this one first.
		logo.setOnClickListener(	new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
						
								Intent i=new Intent(childrenActivity.this, OptionScreenActivity.class);
								finish();
								startActivity(i);
						}
					});
		
		// Only the keyboard changes. The layout's digits-only key listener stays, so the watchers
		// parse whole numbers.
		weightKg.setRawInputType(InputType.TYPE_CLASS_PHONE);
		age.setRawInputType(InputType.TYPE_CLASS_PHONE);
		weightgram.setRawInputType(InputType.TYPE_CLASS_PHONE);	
		done = (Button) findViewById(R.id.done);
		reset = (Button) findViewById(R.id.reset);
		done.setTypeface(type);
		reset.setTypeface(type);
		lable_enter_age.setTextColor(Color.parseColor("#1393b4"));
		lable_enter_weight.setTextColor(Color.parseColor("#1393b4"));
		lable_kg.setTextColor(Color.parseColor("#1393b4"));
		lable_g.setTextColor(Color.parseColor("#1393b4"));
		lable_kcpd.setTextColor(Color.parseColor("#1393b4"));
		lable_gpd.setTextColor(Color.parseColor("#1393b4"));
		textMonthYear.setTextColor(Color.parseColor("#1393b4"));
		weightgram.setTextColor(Color.parseColor("#1393b4"));
		subViewName.setBackgroundColor(Color.parseColor("#1393b4"));
		textMonthYear.setTextColor(Color.parseColor("#1393b4"));
		weightKg.setTextColor(Color.parseColor("#1393b4"));
		age.setTextColor(Color.parseColor("#1393b4"));
		textViewACR.setTextColor(Color.parseColor("#ffffff"));
		textViewMQT.setTextColor(Color.parseColor("#ffffff"));
		subViewName.setTextColor(Color.parseColor("#ffffff"));
		textViewOptionName.setBackgroundColor(Color.parseColor("#1393b4"));
		textViewOptionName.setTextColor(Color.parseColor("#ffffff"));
		weightKg.setBackgroundResource(R.drawable.custom_edittext_border4);
		weightgram.setBackgroundResource(R.drawable.custom_edittext_border4);
		age.setBackgroundResource(R.drawable.custom_edittext_border4);
		textViewACR.setBackgroundResource(R.drawable.value_skyble_back);
		textViewMQT.setBackgroundResource(R.drawable.value_skyble_back);
		done.setBackgroundResource(R.drawable.doneresetbutton4);
		reset.setBackgroundResource(R.drawable.doneresetbutton4);

		
		// Opens the end screen and closes this one; the intent carries none of the computed
		// values.
		done.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(childrenActivity.this, EndSceenActivity.class);
				finish();
				startActivity(intent);
			}
		});
		
		// Each setText("") fires that field's watcher, so the figures are recomputed: once age is
		// empty its multipliers are 0 and both buttons show 0.0. clearFocus then takes the cursor
		// out of the fields.
		reset.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				age.setText("");
				weightKg.setText("");
				weightgram.setText("");
		
				age.clearFocus();
				weightgram.clearFocus();
				weightKg.clearFocus();
			}
		});
		// The watchers on weightKg, age and weightgram run the same steps, so a change to the
		// computation has to be made in all three to keep the screen consistent.
		weightKg.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {

				// Reads every field rather than s.
				String wGms=weightgram.getText().toString().trim();
				// Empty fields become "0" so Integer.parseInt, which throws on an empty string,
				// gets digits; with only age 5 entered, weight is 0 kg and 0 g.
				if (wGms.equals("")) wGms="0";
				String wAge=age.getText().toString().trim();
				if (wAge.equals("")) wAge="0";
				String wKg=weightKg.getText().toString().trim();
				if (wKg.equals("")) wKg="0";
				
				if (wGms.equals("") && wKg.equals("") && wAge.equals("")) {
					wKg="0";
					wAge="0";
					wGms="0";
				}
				// kg and g entries are combined into kilograms, so 3 and 5 give 3.005
				Result = OptionScreenActivity.CalculateAVG(Integer.parseInt(wKg), Integer.parseInt(wGms));
				Resultage=Integer.parseInt(wAge);
				// Ages above 18 show a warning and clear the field; this run still finishes with
				// the old age, whose multipliers are 0, and clearing the field fires the age
				// watcher, which recomputes with age 0. Age 0 passes without a warning and also
				// yields 0.
				if (Resultage > 18) {
					Toast.makeText(childrenActivity.this, "Please Enter Age Between 1-18", Toast.LENGTH_SHORT).show();
					age.setText("");
				}
				textViewMQT.setText(df.format(Result * getQtyConstantByAge(Resultage)));
				textViewACR.setText(df.format(Result * getConstantByAge(Resultage)));
				
				// Truncates rather than rounds, keeping one character after the point: 3.005 kg at
				// age 2 gives 3.005*85 = 255.425, shown as 255.4; a whole product such as 3*85 =
				// 255 formats as "255" and becomes "255.0".
				String str=df.format(Result * getConstantByAge(Resultage));
				if(str.contains(".")){
					str = str.substring(0, str.indexOf(".") + 2);
				}
				else{
					str = str.concat(".0");
				}
				textViewACR.setText(str);
				
				

				 // Same trimming for the quantity figure: 3.005*4.5 = 13.5225 is shown as 13.5.
				 str=df.format(Result * getQtyConstantByAge(Resultage));
				if(str.contains(".")){
					str = str.substring(0, str.indexOf(".") + 2);
				}
				else{
					str = str.concat(".0");
				}
				textViewMQT.setText(str);
				
				
				
			}

		});

		// Same steps as the weightKg watcher; it fires on typing and also when reset or the age
		// check clears the field.
		age.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				String wGms=weightgram.getText().toString().trim();
				if (wGms.equals("")) wGms="0";
			
				String wAge=age.getText().toString().trim();
				if (wAge.equals("")) wAge="0";
				String wKg=weightKg.getText().toString().trim();
				if (wKg.equals("")) wKg="0";

				
				if (wGms.equals("") && wKg.equals("") && wAge.equals("")) {
					wKg="0";
					wAge="0";
					wGms="0";
				}
				Result = OptionScreenActivity.CalculateAVG(Integer.parseInt(wKg), Integer.parseInt(wGms));
				Resultage=Integer.parseInt(wAge);
				if (Resultage > 18) {
					Toast.makeText(childrenActivity.this, "Please Enter Age Between 1-18", Toast.LENGTH_SHORT).show();
					age.setText("");
				}
				textViewMQT.setText(df.format(Result * getQtyConstantByAge(Resultage)));
				textViewACR.setText(df.format(Result * getConstantByAge(Resultage)));
				
				String str=df.format(Result * getConstantByAge(Resultage));
				if(str.contains(".")){
					str = str.substring(0, str.indexOf(".") + 2);
				}
				else{
					str = str.concat(".0");
				}
				textViewACR.setText(str);
				
				str=df.format(Result * getQtyConstantByAge(Resultage));
				if(str.contains(".")){
					str = str.substring(0, str.indexOf(".") + 2);
				}
				else{
					str = str.concat(".0");
				}
				textViewMQT.setText(str);

			
				
			}

		});
		
		// Same steps again for grams; 950 g with 3 kg gives 3.95 kg before the multipliers.
		weightgram.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				String wGms=weightgram.getText().toString().trim();
				if (wGms.equals("")) wGms="0";
				String wAge=age.getText().toString().trim();
				if (wAge.equals("")) wAge="0";
				String wKg=weightKg.getText().toString().trim();
				if (wKg.equals("")) wKg="0";
				
				if (wGms.equals("") && wKg.equals("") && wAge.equals("")) {
					wKg="0";
					wAge="0";
					wGms="0";
				}
				Result = OptionScreenActivity.CalculateAVG(Integer.parseInt(wKg), Integer.parseInt(wGms));
				Resultage=Integer.parseInt(wAge);
				if (Resultage > 18) {
					Toast.makeText(childrenActivity.this, "Please Enter Age Between 1-18", Toast.LENGTH_SHORT).show();
					age.setText("");
				}
				textViewMQT.setText(df.format(Result * getQtyConstantByAge(Resultage)));
				textViewACR.setText(df.format(Result * getConstantByAge(Resultage)));
				
				String str=df.format(Result * getConstantByAge(Resultage));
				if(str.contains(".")){
					str = str.substring(0, str.indexOf(".") + 2);
				}
				else{
					str = str.concat(".0");
				}
				textViewACR.setText(str);

				 str=df.format(Result * getQtyConstantByAge(Resultage));
				if(str.contains(".")){
					str = str.substring(0, str.indexOf(".") + 2);
				}
				else{
					str = str.concat(".0");
				}
				textViewMQT.setText(str);
				

			
			}

		});
	
		
	}

	
	
	/**
	 * Multiplier per age band: 1–3 gives 85, 4–7 gives 78, 8–12 gives 68, 13–18 gives 58; 0,
	 * negatives and ages over 18 give 0, which zeroes the figure. For example, 20 kg at age 10
	 * gives 20*68 = 1360.
	 */
	public int getConstantByAge(int age){
		return ((0<age && age<=3)?85:((4<=age && age<=7)?78:((8<=age && age<=12)?68:((13<=age && age<=18)?58:0))));
	}
	/**
	 * Multipliers on the same bands: 4.5, 3.6, 3.2 and 2.7, else 0; 20 kg at age 10 gives 20*3.2 =
	 * 64.0.
	 */
	public double getQtyConstantByAge(int age){
		return ((0<age && age<=3)?4.5:((age>=4 && age<=7)?3.6:((8<=age && age<=12)?3.2:((13<=age && age<=18)?2.7:0))));
	}
	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Back opens the option screen explicitly, since that screen finished itself when it opened
	 * this one and is no longer beneath.
	 */
	@Override
	public void onBackPressed() {
		
			Intent i=new Intent(childrenActivity.this, OptionScreenActivity.class);
			finish();
			startActivity(i);
	
	}
	
	 // hides the keyboard when a touch ends outside the focused EditText
	 @Override
	    public boolean dispatchTouchEvent(MotionEvent ev) {
	        // The focus before dispatch decides whether the check runs; a touch made while no
	        // EditText had focus is only passed through.
	        View view = getCurrentFocus();
	        boolean ret = super.dispatchTouchEvent(ev);
	        if (view instanceof EditText) {
	            // Focus is read again after dispatch, so the bounds tested belong to whichever
	            // view holds focus after the touch, or to the field itself if the touch cleared it.
	            View w = getCurrentFocus() != null ? getCurrentFocus() : view;
	            int scrcoords[] = new int[2];
	            w.getLocationOnScreen(scrcoords);
	            // Converts the raw screen touch into w's parent coordinates for comparison with
	            // getLeft and getRight: with w at screen x 100 and left 20, a touch at raw x 90
	            // gives 90+20-100 = 10, left of 20, so it counts as outside.
	            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
	            float y = ev.getRawY() + w.getTop() - scrcoords[1];

	          
	            if (ev.getAction() == MotionEvent.ACTION_UP
	                &&  (x < w.getLeft() || x >= w.getRight()
	                || y < w.getTop() || y > w.getBottom()) ) {
	                 InputMethodManager imm =
	                    (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	                 imm.hideSoftInputFromWindow(w.getWindowToken(),
	                    0 );
	            }
	        }
	        // The normal dispatch result is returned unchanged, so hiding the keyboard never
	        // consumes the touch.
	        return ret;
	    }
}
