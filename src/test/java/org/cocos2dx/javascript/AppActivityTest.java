/*
 * Launches AppActivity under Robolectric and checks its start-up layout, the SDK set-up seen
 * through logs and shadows, the vibrate call and the handling of the back key. The back test
 * depends on the clock: the main looper is moved forward 2000 ms between presses, so delayed work
 * from the first press has run before the second.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.bugly.crashreport.CrashReport;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/** The README's start command: launches the app and drives it through its lifecycle. */
	@Test
	public void startsAsTaskRootAndRunsThroughItsLifecycle() {
		// Echoes every log line to standard output so that a run shows them.
		ShadowLog.stream = System.out;
		// setup() drives the activity through create, start and resume and makes it visible.
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity activity = controller.get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The content frame must hold the GL view first, then a full-width container pinned to the
		// bottom that stays hidden until an ad is shown.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		View container = content.getChildAt(1);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
		assertEquals(View.INVISIBLE, container.getVisibility());
		assertNotNull(AppActivity.getUUID());
		assertEquals(Manifest.permission.READ_PHONE_STATE,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		// The Sigmob start must be the first message under the WindAds tag, carrying the app id
		// that the activity passes.
		assertEquals("started YOUR_SIGMOB_APP_ID", ShadowLog.getLogsForTag("WindAds").get(0).msg);
		assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());

		// Walks the rest of the lifecycle so that the teardown paths run too.
		controller.pause().stop().destroy();
		assertTrue(activity.isDestroyed());
	}

	@Test
	public void vibrateBuzzesFor100Ms() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		AppActivity.vibrate();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// The shadow vibrator reports the length of the last vibration, which must be 100 ms.
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void backShowsToastAndItsWindowClosesAfter2000Ms() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// The first press is not consumed (onKeyDown returns false), but it must show the exit
		// toast.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
		// Moving the clock 2000 ms forward lets delayed work that the first press posted run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// Were the flag still set, this press would end the process.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		// Both presses showed the toast, so the second was handled as a first press again.
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());
		// Moves the clock on once more so that delayed work from the second press runs before the
		// test ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
	}
}
