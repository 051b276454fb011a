// Stand-in for the Pangle (Bytedance) ad SDK: the ad service is not rebuilt here.
// init starts it for one app id and hands out its manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
	public static TTAdManager init(Context context, String appId) {
		Log.i("TTAdSdk", "init " + appId);
		return new TTAdManager();
	}
}
