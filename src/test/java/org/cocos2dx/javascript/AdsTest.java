/*
 * Checks the ad calls that AppActivity offers to script, each once with a working id and once with
 * an empty id that must fail. A test calls a static loader, then script() runs the main looper's
 * queued work so the posted load and show callbacks happen. It then returns, in order, the
 * messages logged under the bridge tag and clears the log, so the next check sees only its own
 * messages.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private AppActivity activity;

	@Before
	public void launch() {
		// Robolectric creates, starts and resumes the activity, so the static calls below run
		// while it is on screen.
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	/** What script was told, once the ad network has answered. */
	private static List<String> script() {
		// The ad loaders post their answers to the main looper, so nothing reaches the log until
		// this runs the queue, including the show callbacks that the load leads to.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> told = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
				.map(log -> log.msg).collect(Collectors.toList());
		// Clearing here keeps these messages from showing up again in the next script() call.
		ShadowLog.clear();
		return told;
	}

	@Test
	public void loadBUAdPlaysTheRewardVideoOrFails() {
		AppActivity.loadBUAd("901121365");
		assertEquals(asList("window.CSJRewardVideoLoadSuccess();", "window.CSJRewardWillVisible();",
				"window.CSJRewardPlaySuccess();", "window.CSJRewardedVideoDidClose();"), script());
		// An empty code id makes the load fail, so only the failure message is expected and
		// nothing is shown.
		AppActivity.loadBUAd("");
		assertEquals(asList("window.CSJRewardDataLoadFail();"), script());
	}

	@Test
	public void loadBUFullPlaysTheFullScreenVideoOrFails() {
		AppActivity.loadBUFull("901121375");
		assertEquals(asList("window.CSJFullVideoLoadSuccess();", "window.CSJFullWillVisible();",
				"window.CSJFullPlaySuccess();", "window.CSJFullDidClose();"), script());
		AppActivity.loadBUFull("");
		assertEquals(asList("window.CSJFullDataLoadFail();"), script());
	}

	@Test
	public void feedAdIsRenderedHiddenThenShownAndHidden() {
		// The ad is loaded twice on purpose, yet the container must still hold exactly one child
		// afterwards.
		AppActivity.loadBUNativeExpress("945070210");
		AppActivity.loadBUNativeExpress("945070210");
		// Called only to run the queued load and render; these messages are not checked.
		script();
		// The ad container is child 1 of the content frame; child 0 is the game's GL view, as
		// AppActivityTest checks.
		ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
		assertEquals(1, container.getChildCount());
		// The rendered ad must stay hidden until show is called.
		assertEquals(View.INVISIBLE, container.getVisibility());
		AppActivity.showBuNativeExpress();
		assertEquals(View.VISIBLE, container.getVisibility());
		AppActivity.hideBuNativeExpress();
		assertEquals(View.INVISIBLE, container.getVisibility());
	}

	@Test
	public void loadGDTRewardAdShowsOnceLoadedOrFails() {
		AppActivity.loadGDTRewardAd("5031538843024781");
		assertEquals(asList("window.GDTSGDataLoadSuccess();", "window.GDTSGWillVisible();",
				"window.GDTSGDidExposed();", "window.GDTSGDidRewardEffective();",
				"window.GDTSGSGDidPlayFinish();", "window.GDTSGDidClose();"), script());
		AppActivity.loadGDTRewardAd("");
		assertEquals(asList("window.GDTSGDidFailWithError();"), script());
	}

	@Test
	public void loadSigRewardShowsOnceReadyOrFails() {
		// With a non-empty id the load reports server success and then load success, and only
		// after that is the ad shown, giving play start, play end and close.
		AppActivity.loadSigReward("e4a0b0c1d2e");
		assertEquals(asList("window.sigmobOnVideoAdServerDidSuccess();", "window.sigmobOnVideoAdLoadSuccess();",
				"window.sigmobOnVideoAdPlayStart();", "window.sigmobOnVideoAdPlayEnd();",
				"window.sigmobOnVideoAdClosedWithInfo();"), script());
		AppActivity.loadSigReward("");
		assertEquals(asList("window.sigmobOnVideoError();"), script());
	}
}
