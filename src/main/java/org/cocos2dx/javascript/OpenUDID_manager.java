package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The device's id: made once on the first run, then read back from the app's preferences. */
public class OpenUDID_manager {
	private static final String PREFS = "openudid_prefs";
	private static final String KEY = "openudid";
	private static String openUDID;

	/**
	 * Call this before getOpenUDID, which returns null until then. A new id is saved with apply(),
	 * which writes to disk in the background.
	 */
	public static void sync(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		openUDID = prefs.getString(KEY, null);
		if (openUDID == null) {
			openUDID = UUID.randomUUID().toString();
			prefs.edit().putString(KEY, openUDID).apply();
		}
	}

	public static String getOpenUDID() {
		return openUDID;
	}
}
