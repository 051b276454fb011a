/*
 * Checks the device details AppActivity hands out: the info string, the MD5 helper, the lasting
 * device id, the network type name, and opening a url in AdWebActivity. Each test launches
 * AppActivity first. Where a result depends on the device, the test seeds Robolectric's shadows
 * (IMEI, Android id, active network, roaming) before reading, so the expected values are fixed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	@Test
	public void getDeviceInfoGivesTheDeviceAsSingleQuotedJson() throws Exception {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		// Seeds a fixed IMEI and Android id so the JSON can be compared field by field.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setImei("861234567890123");
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");

		String info = AppActivity.getDeviceInfo();
		// The string uses single quotes only, so swapping them for double quotes gives text that
		// JSONObject can parse.
		assertFalse(info.contains("\""));
		JSONObject json = new JSONObject(info.replace('\'', '"'));
		assertEquals("android", json.getString("plat"));
		assertEquals(Build.VERSION.RELEASE, json.getString("vOs"));
		assertEquals("1.0.0", json.getString("vName"));
		assertEquals("1.0.0", json.getString("vApp"));
		assertEquals("Game", json.getString("appName"));
		assertEquals("com.yixia.android.shuiguoleyuan", json.getString("pName"));
		// devId must be 32 lowercase hex digits, the length of an MD5 digest written in hex.
		assertTrue(json.getString("devId").matches("[0-9a-f]{32}"));
		assertEquals("861234567890123", json.getString("imei"));
		// Both imei and imei2 are expected to equal the one number seeded above.
		assertEquals("861234567890123", json.getString("imei2"));
		assertEquals(AppActivity.getUUID(), json.getString("udid"));
		assertEquals(Build.MODEL, json.getString("model"));
		assertEquals(Build.BRAND, json.getString("brand"));
		assertEquals(Build.MANUFACTURER, json.getString("facturer"));
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Resolution is the width, a '*' and the height in pixels; a 1080 by 1920 display would
		// give 1080*1920.
		assertEquals(dm.widthPixels + "*" + dm.heightPixels, json.getString("resolution"));
		assertEquals("a1b2c3d4e5f60708", json.getString("androidID"));
	}

	@Test
	public void encryptIsTheLowercaseHexMd5OfUtf8() {
		// The MD5 of "abc" is a widely used check value: 16 bytes written as 32 lowercase hex
		// digits.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", AppActivity.encrypt("abc"));
		// A non-ASCII input checks that the text is turned into UTF-8 before hashing; this one
		// character is three bytes in UTF-8.
		assertEquals("d81bb206a889656035b929cd8bb1ef10", AppActivity.encrypt("无"));
	}

	@Test
	public void getUUIDKeepsOneIdAcrossCallsAndLaunches() {
		// A second launch must give back the same id, so the id made on the first run has to be
		// kept across launches.
		Robolectric.setupActivity(AppActivity.class);
		String id = AppActivity.getUUID();
		assertEquals(id, AppActivity.getUUID());
		Robolectric.setupActivity(AppActivity.class);
		assertEquals(id, AppActivity.getUUID());
	}

	@Test
	public void getAPNTypeNamesTheActiveNetwork() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0));
		assertEquals("wifi", AppActivity.getAPNType(activity));
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS));
		assertEquals("3G", AppActivity.getAPNType(activity));
		// Roaming is expected to win over the subtype: the same UMTS network now gives 2G.
		shadowOf(telephony).setIsNetworkRoaming(true);
		assertEquals("2G", AppActivity.getAPNType(activity));
		shadowOf(telephony).setIsNetworkRoaming(false);
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
		assertEquals("2G", AppActivity.getAPNType(activity));
		// A null active network means there is no connection, which is named none.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("none", AppActivity.getAPNType(activity));
	}

	/**
	 * Builds a connected, available network of the given type and subtype for the shadow
	 * connectivity manager to hand back.
	 */
	private static NetworkInfo network(int type, int subtype) {
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
				NetworkInfo.State.CONNECTED);
	}

	@Test
	public void setupWebviewOpensTheUrlInAdWebActivity() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		// AdWebActivity reads the url from MyApplication, so the test needs only the started
		// intent's component to launch it.
		AppActivity.setupWebview("http://localhost/ad.html");

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AdWebActivity.class.getName(), started.getComponent().getClassName());
		// Building from the captured intent creates the web activity the way the app would have
		// started it.
		AdWebActivity web = Robolectric.buildActivity(AdWebActivity.class, started).setup().get();
		WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		// The shadow WebView records the last url passed to loadUrl.
		assertEquals("http://localhost/ad.html", shadowOf(webView).getLastLoadedUrl());
	}
}
