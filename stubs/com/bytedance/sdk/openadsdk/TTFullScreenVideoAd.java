// Stand-in for the Pangle (Bytedance) ad SDK: the ad service is not rebuilt here.
// Showing plays the ad through: shown, video complete, closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {
	public interface FullScreenVideoAdInteractionListener {
		void onAdShow();
		void onAdVideoBarClick();
		void onAdClose();
		void onVideoComplete();
		void onSkippedVideo();
	}

	private FullScreenVideoAdInteractionListener listener;

	public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
		this.listener = listener;
	}

	public void showFullScreenVideoAd(Activity activity) {
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onAdShow();
			listener.onVideoComplete();
			listener.onAdClose();
		});
	}
}
