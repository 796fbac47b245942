package com.elvavan.puremct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Closing screen after DONE. Its home logo opens the option screen again.
 */
public class EndSceenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.endscreen);
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(EndSceenActivity.this, OptionScreenActivity.class);
				finish();
				startActivity(i);
			}
		});
	}
}
