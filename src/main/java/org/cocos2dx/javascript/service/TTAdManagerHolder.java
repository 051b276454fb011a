package org.cocos2dx.javascript.service;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Initialises the Pangle ad SDK once, from MyApplication, and hands out its manager. */
public class TTAdManagerHolder {
	private static TTAdManager manager;

	public static void init(Context context) {
		// Later calls keep the first manager. get() returns null until init has run.
		if (manager == null) {
			manager = TTAdSdk.init(context, "YOUR_PANGLE_APP_ID");
		}
	}

	public static TTAdManager get() {
		return manager;
	}
}
