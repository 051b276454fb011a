// Stand-in for the Pangle (Bytedance) ad SDK: the ad service is not rebuilt here.
// A load answers later on the main looper: an empty code id fails, any other loads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
	public interface ErrorListener {
		void onError(int code, String message);
	}

	public interface RewardVideoAdListener extends ErrorListener {
		void onRewardVideoAdLoad(TTRewardVideoAd ad);
		void onRewardVideoCached();
	}

	public interface FullScreenVideoAdListener extends ErrorListener {
		void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
		void onFullScreenVideoCached();
	}

	public interface NativeExpressAdListener extends ErrorListener {
		void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
	}

	private final Context context;

	TTAdNative(Context context) {
		this.context = context;
	}

	public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
		load(slot, listener, () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot)));
	}

	public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
		load(slot, listener, () -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
	}

	public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
		load(slot, listener, () -> {
			List<TTNativeExpressAd> ads = new ArrayList<>();
			for (int i = 0; i < slot.adCount; i++) {
				ads.add(new TTNativeExpressAd(context, slot));
			}
			listener.onNativeExpressAdLoad(ads);
		});
	}

	private static void load(AdSlot slot, ErrorListener listener, Runnable loaded) {
		new Handler(Looper.getMainLooper()).post(() -> {
			// Here a load fails only on an empty or null code id, always with code 40001; the
			// Pangle SDK also reports failures from its server, such as no ad to fill.
			if (slot.codeId == null || slot.codeId.isEmpty()) {
				listener.onError(40001, "empty code id");
			} else {
				loaded.run();
			}
		});
	}
}
