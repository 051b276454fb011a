// Stand-in for the Pangle (Bytedance) ad SDK: the ad service is not rebuilt here.
package com.bytedance.sdk.openadsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class TTAdManager {
	public TTAdNative createAdNative(Context context) {
		return new TTAdNative(context);
	}

	/** Asks the activity for READ_PHONE_STATE, which the ads use, while it is not granted. */
	public void requestPermissionIfNecessary(Context context) {
		String permission = Manifest.permission.READ_PHONE_STATE;
		if (context instanceof Activity
				&& context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			((Activity) context).requestPermissions(new String[] {permission}, 0);
		}
	}
}
