package com.elvavan.puremct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

/** Test helpers: typing into a screen's fields and reading what it shows or starts. */
final class Screens {

	private Screens() {
	}

	static void type(Activity screen, int field, String text) {
		((TextView) screen.findViewById(field)).setText(text);
	}

	/** Keys text into a field as the keyboard does, through the field's own filters. */
	static void key(Activity screen, int field, String text) {
		((TextView) screen.findViewById(field)).getEditableText().append(text);
	}

	static String shown(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	static void assertResults(Activity screen, String acr, String mqt) {
		assertEquals(acr, shown(screen, R.id.textViewACR));
		assertEquals(mqt, shown(screen, R.id.textViewMQT));
	}

	/** Asserts that the screen finished itself and started the given activity. */
	static Intent assertStartedAndFinished(Activity screen, Class<?> next) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		assertTrue(screen.isFinishing());
		return intent;
	}
}
