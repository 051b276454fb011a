// Stand-in for the Sigmob ad SDK: the ad service is not rebuilt here.
package com.sigmob.windad;

import android.content.Context;
import android.util.Log;

public class WindAds {
	private static final WindAds sharedAds = new WindAds();

	public static WindAds sharedAds() {
		return sharedAds;
	}

	public void startWithOptions(Context context, WindAdOptions options) {
		Log.i("WindAds", "started " + options.appId);
	}
}
