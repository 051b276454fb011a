package org.cocos2dx.javascript;

import android.app.Application;

import org.cocos2dx.javascript.service.TTAdManagerHolder;

public class MyApplication extends Application {
	// The url that setupWebview hands to AdWebActivity. Its getter is not getUserId, which
	// Context already has.
	private String userId;

	@Override
	public void onCreate() {
		super.onCreate();
		TTAdManagerHolder.init(this);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getWebUrl() {
		return userId;
	}
}
