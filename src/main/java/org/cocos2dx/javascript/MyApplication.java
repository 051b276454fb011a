/*
 * Starts the Pangle ad manager when the process starts, and holds in memory the web url that
 * AdWebActivity loads, so the url is lost when the process ends.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import org.cocos2dx.javascript.service.TTAdManagerHolder;

public class MyApplication extends Application {
	// The url that setupWebview hands to AdWebActivity.
	private String webUrl;

	@Override
	public void onCreate() {
		super.onCreate();
		TTAdManagerHolder.init(this);
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public String getWebUrl() {
		return webUrl;
	}
}
