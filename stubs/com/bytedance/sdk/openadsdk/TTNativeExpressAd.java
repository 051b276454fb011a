// Stand-in for the Pangle (Bytedance) ad SDK: the ad service is not rebuilt here.
// render() hands over a placeholder view: a solid block with a word on it, as wide as the slot asks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTNativeExpressAd {
	public interface ExpressAdInteractionListener {
		void onAdClicked(View view, int type);
		void onAdShow(View view, int type);
		void onRenderFail(View view, String msg, int code);
		void onRenderSuccess(View view, float width, float height);
	}

	private final Context context;
	private final AdSlot slot;
	private ExpressAdInteractionListener listener;

	TTNativeExpressAd(Context context, AdSlot slot) {
		this.context = context;
		this.slot = slot;
	}

	public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
		this.listener = listener;
	}

	public void render() {
		new Handler(Looper.getMainLooper()).post(() -> {
			TextView view = new TextView(context);
			view.setText("AD");
			view.setTextColor(Color.WHITE);
			view.setBackgroundColor(Color.rgb(0, 90, 160));
			view.setGravity(Gravity.CENTER);
			view.setMinHeight(120);
			view.setLayoutParams(new ViewGroup.LayoutParams((int) slot.expressViewWidth,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight);
		});
	}

	/** The stand-in's ads open no page, app or download. */
	public int getInteractionType() {
		return 0;
	}

	public List<FilterWord> getFilterWords() {
		return Collections.emptyList();
	}
}
