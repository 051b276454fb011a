// Stand-in for the Sigmob ad SDK: the ad service is not rebuilt here.
package com.sigmob.windad.rewardedVideo;

import java.util.Map;

public class WindRewardAdRequest {
	private final String placementId;

	public WindRewardAdRequest(String placementId, String userId, Map<String, String> options) {
		this.placementId = placementId;
	}

	public String getPlacementId() {
		return placementId;
	}
}
