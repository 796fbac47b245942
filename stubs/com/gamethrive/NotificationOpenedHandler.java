/*
 * Stand-in for the GameThrive push service's callback type: the app implements it, and the push
 * service calls it when a notification is opened.
 */
package com.gamethrive;

import org.json.JSONObject;

public interface NotificationOpenedHandler {

	void notificationOpened(String message, JSONObject additionalData, boolean isActive);
}
