// Replacement for Umeng's analytics agent, which no registry here serves: each event is recorded
// in the device log under this class's name, as "<app package> <event id> <attributes as JSON>".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class MobclickAgent {
	public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
		record(context, eventId, attributes);
	}

	public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
		record(context, eventId, attributes);
	}

	private static void record(Context context, String eventId, Map<String, ?> attributes) {
		Log.i("MobclickAgent", context.getPackageName() + " " + eventId + " " + new JSONObject(attributes));
	}
}
