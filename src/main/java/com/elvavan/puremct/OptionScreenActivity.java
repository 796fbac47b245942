/*
 * Shows the start menu: four tappable panels each close this screen and open one calculator
 * screen, and a grid lists the same four labels through OptionAdapter. On creation it logs an
 * analytics event and, when the launching intent carries any extras, shows a dialog built from its
 * "alert" and "message" extras. Flurry sessions open in onStart and close in onStop. Two static
 * helpers turn a kilogram-and-gram pair into kilograms, and childrenActivity calls CalculateAVG
 * from its text watchers.
 */
package com.elvavan.puremct;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.adapter.OptionAdapter;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class OptionScreenActivity extends Activity implements View.OnClickListener{
	
	ImageView logo,middlelogo;
	GridView optiongridview;
	TextView txtViewOption1,txtViewOption2,txtViewOption3,txtViewOption4,caltext;
	ArrayList<String> array;
	LinearLayout option1,option2,option3,option4;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.optionscreen);
	    Tracker t = GoogleAnalytics.getInstance(this).newTracker("UA-XXXXXXXX-X");
	    t.setScreenName("OptionScreenActivity");
	    t.send(new HitBuilders.EventBuilder()
	    .setCategory("OptionScreenActivity")
	    .setAction("click")
	    .build());
        // Any extra at all triggers the dialog; when "alert" or "message" is absent,
        // getStringExtra returns null for that part.
        if (getIntent().getExtras() != null) {
			pushmessage();
		}
        // The font is loaded once and applied to the four panel labels and caltext.
        Typeface     type = Typeface.createFromAsset(getAssets(), "bkant.ttf");

        option1=(LinearLayout) findViewById(R.id.frist);
        option2=(LinearLayout) findViewById(R.id.second);
        option3=(LinearLayout) findViewById(R.id.third);
        option4=(LinearLayout) findViewById(R.id.fourth);
        txtViewOption1=(TextView) findViewById(R.id.textView1);
        txtViewOption2=(TextView) findViewById(R.id.textView2);
        txtViewOption3=(TextView) findViewById(R.id.textView3);
        txtViewOption4=(TextView) findViewById(R.id.textView4);
        logo=(ImageView) findViewById(R.id.home);
        middlelogo=(ImageView) findViewById(R.id.middlelogo);
        
        middlelogo.setVisibility(View.INVISIBLE);
        logo.setVisibility(View.INVISIBLE);
        
        caltext=(TextView) findViewById(R.id.caltext);
        txtViewOption1.setTypeface(type);
        txtViewOption2.setTypeface(type);
        txtViewOption3.setTypeface(type);
        txtViewOption4.setTypeface(type);
        caltext.setTypeface(type);     
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);

		array=new ArrayList<String>();
		
		array.add("FOR LBW INFANTS");
		array.add("FOR INFANTS WITH HIGH ENERGY NEED");
		array.add("FOR REFRACTORY");
		array.add("FOR OTHER PEDIA ILLNESS");

		optiongridview=(GridView) findViewById(R.id.optiongridview);
		optiongridview.setAdapter(new OptionAdapter(this, array));
    }

	@Override
	public void onClick(View v) {
		// finish() only marks this screen to close after the callback, so startActivity still
		// runs; back in the opened screen cannot return here, which is why childrenActivity starts
		// this screen again itself.
		if (v.getId() == R.id.frist) {
			Intent intent=new Intent(OptionScreenActivity.this, ChildLBWActivity.class);
			finish();
			startActivity(intent);
		  }
		else if (v.getId() == R.id.second) {
				Intent intent=new Intent(OptionScreenActivity.this, ChildInfantActivity.class);
				finish();
				startActivity(intent);
		  }
		else if (v.getId() == R.id.third) {
			Intent intent=new Intent(OptionScreenActivity.this, ChildRefactoryActivity.class);
			finish();
			startActivity(intent);
		  }
		else if (v.getId() == R.id.fourth) {
			Intent intent=new Intent(OptionScreenActivity.this, childrenActivity.class);
			finish();
			startActivity(intent);
		  }
	}
	
	 @Override
	    protected void onStart() {
	        super.onStart();
	        // Paired with onEndSession in onStop, so each start/stop cycle opens and closes one
	        // session.
	        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();
	       FlurryAgent.onEndSession(this);
	    }
	
	public void pushmessage() {

		
		AlertDialog.Builder builder = new AlertDialog.Builder(OptionScreenActivity.this);
		builder.setTitle(getIntent().getStringExtra("alert"));
		builder.setMessage(getIntent().getStringExtra("message"));
		
		// The only button, labelled Cancel, just dismisses the dialog.
		builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		});
	
		
		
		builder.show();
	}
	
	
	/**
	 * Joins kilograms and grams into fractional kilograms: 3 kg and 5 g give 3*1000+5 = 3005, then
	 * 3005/1000.0 = 3.005.
	 */
	public static double CalculateAVG(int Kgram, int gram){
		int a;
		
    	a=Kgram*1000;
    	a=a+gram;

		return a/1000.0;
}
	/**
	 * Same sum, but the division is in int, so grams are dropped before widening: 3 kg and 950 g
	 * give 3950/1000 = 3, returned as 3.0.
	 */
	public static double CalculateMQM(int Kgram, int gram){
		int a;
		
    	a=Kgram*1000;
    	a=a+gram;
    	a=a/1000;
	return a;

}
}
