/*
 * Stand-in for the GameThrive push notification service. It keeps the handler it is given and
 * whether the app is in the foreground; it registers with no server and receives no pushes.
 */
package com.gamethrive;

import android.app.Activity;

public class GameThrive {

	private final NotificationOpenedHandler notificationOpenedHandler;
	private boolean foreground;

	public GameThrive(Activity activity, String googleProjectNumber, String appId,
			NotificationOpenedHandler notificationOpenedHandler) {
		this.notificationOpenedHandler = notificationOpenedHandler;
	}

	public void onResumed() {
		foreground = true;
	}

	public void onPaused() {
		foreground = false;
	}
}
