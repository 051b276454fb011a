// Replacement for Umeng's game analytics, which no registry here serves: level events are
// recorded through MobclickAgent for the app that init names.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Collections;

public class UMGameAgent {
	private static Context context;

	public static void init(Context context) {
		UMGameAgent.context = context.getApplicationContext();
	}

	public static void startLevel(String level) {
		MobclickAgent.onEvent(context, "startLevel", Collections.singletonMap("level", level));
	}

	public static void finishLevel(String level) {
		MobclickAgent.onEvent(context, "finishLevel", Collections.singletonMap("level", level));
	}

	public static void failLevel(String level) {
		MobclickAgent.onEvent(context, "failLevel", Collections.singletonMap("level", level));
	}
}
