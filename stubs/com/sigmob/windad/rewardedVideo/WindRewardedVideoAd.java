// Stand-in for the Sigmob ad SDK: the ad service is not rebuilt here.
// loadAd answers later on the main looper: an empty placement id fails, any other is ready once
// loaded. show plays a ready ad through (play start, play end, closed complete) and uses it up.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashSet;
import java.util.Set;

public class WindRewardedVideoAd {
	private static final WindRewardedVideoAd sharedInstance = new WindRewardedVideoAd();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Set<String> ready = new HashSet<>();
	private WindRewardedVideoAdListener listener;

	public static WindRewardedVideoAd sharedInstance() {
		return sharedInstance;
	}

	public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(WindRewardAdRequest request) {
		String placementId = request.getPlacementId();
		handler.post(() -> {
			if (placementId == null || placementId.isEmpty()) {
				listener.onVideoAdLoadError(new WindAdError(600100, "empty placement id"), placementId);
				return;
			}
			listener.onVideoAdPreLoadSuccess(placementId);
			ready.add(placementId);
			listener.onVideoAdLoadSuccess(placementId);
		});
	}

	public boolean isReady(String placementId) {
		return ready.contains(placementId);
	}

	public void show(Activity activity, WindRewardAdRequest request) {
		String placementId = request.getPlacementId();
		if (!ready.remove(placementId)) {
			throw new IllegalArgumentException("placement " + placementId + " is not ready");
		}
		handler.post(() -> {
			listener.onVideoAdPlayStart(placementId);
			listener.onVideoAdPlayEnd(placementId);
			listener.onVideoAdClosed(new WindRewardInfo(true), placementId);
		});
	}
}
