/*
 * Shows a low birth weight infant screen where the user types a weight as whole kilograms plus
 * grams, and two output buttons are recomputed after every edit of either field. Each edit passes
 * both fields to OptionScreenActivity.CalculateAVG, keeps the value in the shared Result field,
 * scales it by INFANT_CONST and AVG_QNTY_CONST, and shows each product cut to one decimal place.
 * Reset clears both fields, Done moves to the end screen, and the home logo and the back key
 * return to the option screen, closing this one first. An analytics session runs from onStart to
 * onStop.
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
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ChildLBWActivity extends Activity {
	EditText weightgram;
	EditText weightKg;
	Button textViewMQT;
	Button textViewACR;
	TextView textMCQ;
	TextView textACR;
	ImageView logo;
	TextView textViewOptionName;
	Button done;
	Button reset;
	TextView weighttext;
	TextView agetext;
	TextView textMonthYear;
	TextView infantweighttext;
	/**
	 * Last value returned by CalculateAVG; both text watchers overwrite it, so it always reflects
	 * the most recent edit of either field.
	 */
	double Result;
	final int INFANT_CONST = 130;
	final double AVG_QNTY_CONST = 4.6;
	/**
	 * Allows up to five fraction digits and omits the point for whole numbers; Locale.US fixes the
	 * separator as ".", which the truncation code in both watchers searches for.
	 */
	DecimalFormat df=new DecimalFormat("###.#####", new DecimalFormatSymbols(Locale.US));
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lbwinfantscreen);
		// Runs on every onCreate, so recreating the activity sends another event.
		Tracker t = GoogleAnalytics.getInstance(ChildLBWActivity.this).newTracker("UA-XXXXXXXX-X");
		t.setScreenName("ChildLBWActivity");
		t.send(new HitBuilders.EventBuilder()
    	.setCategory("ChildLBWActivity")
    	.setAction("click")
    	.build());
		Typeface type = Typeface.createFromAsset(getAssets(),"bkant.ttf"); 
		weightgram = (EditText) findViewById(R.id.weightgm);
		weightKg = (EditText) findViewById(R.id.weightKg);
		textViewACR = (Button) findViewById(R.id.textViewACR);
		textViewMQT = (Button) findViewById(R.id.textViewMQT);
		textViewOptionName = (TextView) findViewById(R.id.textViewOptionName);
		infantweighttext= (TextView) findViewById(R.id.infantweighttext);
		agetext = (TextView) findViewById(R.id.agetext);
		textACR = (TextView) findViewById(R.id.textACR);
		textMCQ = (TextView) findViewById(R.id.textMCQ);
		textViewOptionName.setText("FOR LOW BIRTH WEIGHT INFANTS");
		textViewACR.setTypeface(type);
		textViewMQT.setTypeface(type);
		textViewOptionName.setTypeface(type,Typeface.BOLD);
		infantweighttext.setTypeface(type);
		textMCQ.setTypeface(type);
		textACR.setTypeface(type);
		
		// These label fields are declared after onCreate but assigned here, before any typeface or
		// colour is applied to them.
		lable_enter_weight=(TextView)findViewById(R.id.lable_enter_weight);
		lable_kg=(TextView)findViewById(R.id.lable_kg);
		lable_g=(TextView)findViewById(R.id.lable_g);
		lable_kcpd=(TextView)findViewById(R.id.lable_kcpd);
		lable_gpd=(TextView)findViewById(R.id.lable_gpd);
		
		lable_enter_weight.setTypeface(type);
		lable_kg.setTypeface(type);
		lable_g.setTypeface(type);
		lable_kcpd.setTypeface(type);
		lable_gpd.setTypeface(type);
		
		lable_enter_weight.setTextColor(Color.parseColor("#f18d05"));
		lable_kg.setTextColor(Color.parseColor("#f18d05"));
		lable_g.setTextColor(Color.parseColor("#f18d05"));
		lable_kcpd.setTextColor(Color.parseColor("#f18d05"));
		lable_gpd.setTextColor(Color.parseColor("#f18d05"));
		weightgram.setTextColor(Color.parseColor("#f18d05"));
		weightKg.setTextColor(Color.parseColor("#f18d05"));
		textViewACR.setTextColor(Color.parseColor("#ffffff"));
		textViewMQT.setTextColor(Color.parseColor("#ffffff"));
		textViewOptionName.setBackgroundColor(Color.parseColor("#f18d05"));
		textViewOptionName.setTextColor(Color.parseColor("#ffffff"));
		weightKg.setBackgroundResource(R.drawable.custom_edittext_border1);
		weightgram.setBackgroundResource(R.drawable.custom_edittext_border1);
		textViewACR.setBackgroundResource(R.drawable.value_orange_back);
		textViewMQT.setBackgroundResource(R.drawable.value_orange_back);
		logo = (ImageView) findViewById(R.id.home);
		logo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(ChildLBWActivity.this,OptionScreenActivity.class);
				// finish() is called before startActivity so this screen is not left on the back
				// stack beneath the option screen.
				ChildLBWActivity.this.finish();
				startActivity(i);
			}
		});
		done = (Button) findViewById(R.id.done);
		reset = (Button) findViewById(R.id.reset);
		done.setTypeface(type);
		reset.setTypeface(type);
		// setRawInputType only chooses the phone keypad as the keyboard shown; it does not change
		// which characters the field accepts.
		weightKg.setRawInputType(InputType.TYPE_CLASS_PHONE);
		weightgram.setRawInputType(InputType.TYPE_CLASS_PHONE);
		done.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i= new Intent(ChildLBWActivity.this,EndSceenActivity.class);
				ChildLBWActivity.this.finish();
				startActivity(i);
			}
		});
		reset.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each setText("") fires that field's watcher, which reads an empty field as 0, so
				// the outputs refresh to CalculateAVG(0, 0) times each constant.
				weightgram.setText("");
				weightKg.setText("");
				weightgram.clearFocus();
				weightKg.clearFocus();
			}
		});
		
		weightKg.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void afterTextChanged(Editable s) {
            	String wKg = weightKg.getText().toString();
        		// An empty field is replaced with "0" because Integer.parseInt throws on an empty
        		// string, which would happen whenever the user clears a field.
        		if (wKg.equals(""))
        			wKg = "0";
        		String wGms = weightgram.getText().toString();
        		if (wGms.equals(""))
        			wGms = "0";

        		// Both fields are read on every edit, so changing kilograms alone still combines
        		// it with the current grams value.
        		Result = OptionScreenActivity.CalculateAVG(Integer.parseInt(wKg), Integer.parseInt(wGms));
				// Keeps one digit after the point by cutting, not rounding: 312.4567 becomes
				// "312.4". A whole product has no point, so ".0" is appended; a Result of 2 gives
				// 2 × 130 = 260, formatted as "260", then shown as "260.0".
				String acr =df.format(Result*INFANT_CONST);
				if(acr.contains("."))
				{
					acr = acr.substring(0,acr.indexOf(".")+2);
				}
				else
					acr=acr.concat(".0");
        		textViewACR.setText(acr);
        		// Same one-decimal cut for the second product; a Result of 2 gives 2 × 4.6 = 9.2,
        		// which df formats as "9.2", so the text stays "9.2".
        		String mqt =df.format(Result*AVG_QNTY_CONST);
        		if(mqt.contains("."))
				{
        			mqt = mqt.substring(0,mqt.indexOf(".")+2);
				}
				else
					mqt=mqt.concat(".0");
        		textViewMQT.setText(mqt);
             }
        });
		
		
		// Same computation as the kilogram watcher, so an edit to either field updates both
		// outputs identically.
		weightgram.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void afterTextChanged(Editable s) {
            	String wKg = weightKg.getText().toString();
        		if (wKg.equals(""))
        			wKg = "0";
        		String wGms = weightgram.getText().toString ();
        		if (wGms.equals(""))
        			wGms = "0";

        		Result = OptionScreenActivity.CalculateAVG(Integer.parseInt(wKg), Integer.parseInt(wGms));
				String acr =df.format(Result*INFANT_CONST);
				if(acr.contains("."))
				{
					acr = acr.substring(0,acr.indexOf(".")+2);
				}
				else
					acr=acr.concat(".0");
        		textViewACR.setText(acr);
        		String mqt =df.format(Result*AVG_QNTY_CONST);
        		if(mqt.contains("."))
				{
        			mqt = mqt.substring(0,mqt.indexOf(".")+2);
				}
				else
					mqt=mqt.concat(".0");
        		textViewMQT.setText(mqt);
             }
        });
	}
	TextView lable_enter_weight;
	TextView lable_kg;
	TextView lable_g;
	TextView lable_kcpd;
	TextView lable_gpd;

	// Hides the soft keyboard when a touch ends outside the focused text field.
	public boolean dispatchTouchEvent(MotionEvent event) {
	    // Focus is read before the event is dispatched, because handling the touch can move focus
	    // to another view.
	    View v = getCurrentFocus();
	    boolean ret = super.dispatchTouchEvent(event);
	    if (v instanceof EditText) {
	        // Prefers the view that holds focus after dispatch, and falls back to the field that
	        // held it before.
	        View w = getCurrentFocus() != null ? getCurrentFocus() : v;
	        int scrcoords[] = new int[2];
	        w.getLocationOnScreen(scrcoords);
	        // Turns the raw screen position into the view's parent coordinates by subtracting its
	        // on-screen origin and adding its left and top, so the result can be compared with
	        // getLeft/getRight/getTop/getBottom.
	        float x = event.getRawX() + w.getLeft() - scrcoords[0];
	        float y = event.getRawY() + w.getTop() - scrcoords[1];
	        // Acts only when the finger lifts outside the view's bounds; a touch that stays inside
	        // the field keeps the keyboard open.
	        if (event.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom()) ) { 
	            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); imm.hideSoftInputFromWindow(w.getWindowToken(), 0);
	        }
	    }
	    // Returns the superclass result unchanged, so hiding the keyboard never alters normal
	    // touch handling.
	    return ret;
	}
	/**
	 * Mirrors the home logo: closes this screen and opens the option screen instead of returning
	 * to whatever was below.
	 */
	public void onBackPressed() {
		Intent i=new Intent(ChildLBWActivity.this,OptionScreenActivity.class);
		ChildLBWActivity.this.finish();
		startActivity(i);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Paired with onEndSession in onStop, so a session covers only the time the screen is
		// visible.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
