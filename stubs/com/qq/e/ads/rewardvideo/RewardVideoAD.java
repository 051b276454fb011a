// Stand-in for the GDT (Tencent) ad SDK: the ad service is not rebuilt here.
// loadAD answers later on the main looper: an empty placement id fails, any other loads.
// showAD plays the ad through: shown, exposed, reward, video complete, closed.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
	private final String posId;
	private final RewardVideoADListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
		this.posId = posId;
		this.listener = listener;
	}

	public void loadAD() {
		handler.post(() -> {
			if (posId == null || posId.isEmpty()) {
				listener.onError(new AdError(4001, "empty placement id"));
			} else {
				listener.onADLoad();
			}
		});
	}

	public void showAD() {
		handler.post(() -> {
			listener.onADShow();
			listener.onADExpose();
			listener.onReward();
			listener.onVideoComplete();
			listener.onADClose();
		});
	}
}
