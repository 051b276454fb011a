// Stand-in for the Sigmob ad SDK: the ad service is not rebuilt here.
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {
	private final boolean complete;

	WindRewardInfo(boolean complete) {
		this.complete = complete;
	}

	public boolean isComplete() {
		return complete;
	}
}
