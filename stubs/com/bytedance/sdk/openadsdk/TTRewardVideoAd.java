// Stand-in for the Pangle (Bytedance) ad SDK: the ad service is not rebuilt here.
// Showing plays the ad through: shown, reward, video complete, closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
	public interface RewardAdInteractionListener {
		void onAdShow();
		void onAdVideoBarClick();
		void onAdClose();
		void onVideoComplete();
		void onVideoError();
		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
		void onSkippedVideo();
	}

	private final AdSlot slot;
	private RewardAdInteractionListener listener;

	TTRewardVideoAd(AdSlot slot) {
		this.slot = slot;
	}

	public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
		this.listener = listener;
	}

	/** The stand-in's ads download no app, so the listener is never called. */
	public void setDownloadListener(TTAppDownloadListener listener) {
	}

	public void showRewardVideoAd(Activity activity) {
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onAdShow();
			listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
			listener.onVideoComplete();
			listener.onAdClose();
		});
	}
}
