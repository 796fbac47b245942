package com.elvavan.puremct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.gamethrive.GameThrive;
import com.gamethrive.NotificationOpenedHandler;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;

/**
 * Entry screen. It shows its layout for 3000 ms, then opens OptionScreenActivity.
 */
public class SplashScreen extends Activity {

	public static GameThrive gameThrive;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		// gameThrive is static, so it is built once per process and reused when the splash is
		// shown again.
		if(gameThrive == null)
		     gameThrive = new GameThrive(this, "YOUR_GCM_SENDER_ID", "YOUR_GAMETHRIVE_APP_ID", new ExampleNotificationOpenedHandler());
			Tracker t = GoogleAnalytics.getInstance(this).newTracker("UA-XXXXXXXX-X");
		      t.setScreenName("SplashScreen");
		      t.send(new HitBuilders.EventBuilder()
		              .setCategory("SplashScreen")
		              .setAction("click")
		              .build());
		new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					// Back during the delay finished the splash, so the option screen stays shut.
					if (isFinishing()) return;
					startActivity(new Intent(SplashScreen.this,OptionScreenActivity.class));
					// Finishing after the start keeps the splash out of the back stack.
					finish();
				}

			}, 3000);
	}

	@Override
	   protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		  // GameThrive resume and pause are reported only from this activity's lifecycle.
		  gameThrive.onResumed();
	}
	@Override
	protected void onPause() {
		super.onPause();
		 gameThrive.onPaused();
	}
	
	/**
	 * With extra data, the title is picked by key, and "discount" wins over "bonusCredits".
	 * Without extra data, a dialog appears only if the app was active. Otherwise nothing is shown,
	 * and nothing is shown once this splash has finished, as its window is gone.
	 */
	public class ExampleNotificationOpenedHandler implements NotificationOpenedHandler {
	      /**
	       * Called when a notification is opened from the status bar or
	       * a new one comes in while the app is running.
	       *
	       * @param message        The message string shown in the status bar.
	       * @param additionalData The additional key value pairs sent with the notification.
	       * @param isActive       Was the app in the foreground when the notification was received.
	       */
	      @Override
	      public void notificationOpened(String message, JSONObject additionalData, boolean isActive) {
	         String messageTitle;

	         AlertDialog.Builder builder = null;
	         if (additionalData != null) {
	            if (additionalData.has("discount"))
	               messageTitle = "Discount!";
	            else if (additionalData.has("bonusCredits"))
	               messageTitle = "Bonus Credits!";
	            else
	               messageTitle = "Other Extra Data";
	            builder = new AlertDialog.Builder(SplashScreen.this)
	                  .setTitle(messageTitle)
	                  .setMessage(message + "\n\n" + additionalData.toString());
	         }
	         else if (isActive){
	            builder = new AlertDialog.Builder(SplashScreen.this)
	                  .setTitle("Message")
	                  .setMessage(message);
	         }

	         if (builder != null && !isFinishing())
	            builder.setCancelable(true)
	                  .setPositiveButton("OK", null)
	                  .create().show();


	      }
	   }
}
