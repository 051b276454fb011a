// Stand-in for the Sigmob ad SDK: the ad service is not rebuilt here.
package com.sigmob.windad;

public class WindAdOptions {
	final String appId;

	public WindAdOptions(String appId, String appKey) {
		this.appId = appId;
	}
}
