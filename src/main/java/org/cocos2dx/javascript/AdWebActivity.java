/*
 * Fills the screen with one WebView and loads MyApplication's web url into it, reading that url
 * once at creation, so it must be set before this activity starts.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AdWebActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(((MyApplication) getApplication()).getWebUrl());
	}
}
