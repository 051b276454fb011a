/*
 * Checks the analytics events that AppActivity records for levels, for custom events and for
 * register and login tracking. It reads them back from the log under the MobclickAgent tag,
 * clearing the log after each read. recorded() insists on exactly one new event with the expected
 * prefix and parses the rest as a JSON object of attributes.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private AppActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	/** The events recorded so far, each as "<package> <event id> <attributes>". */
	private static List<String> events() {
		List<String> events = ShadowLog.getLogsForTag("MobclickAgent").stream()
				.map(log -> log.msg).collect(Collectors.toList());
		ShadowLog.clear();
		return events;
	}

	@Test
	public void levelsRecordStartFinishAndFailure() {
		AppActivity.startLevel("1-1");
		AppActivity.finishLevel("1-1");
		AppActivity.failLevel("1-2");
		assertEquals(asList("org.cocos2dx.javascript startLevel {\"level\":\"1-1\"}",
				"org.cocos2dx.javascript finishLevel {\"level\":\"1-1\"}",
				"org.cocos2dx.javascript failLevel {\"level\":\"1-2\"}"), events());
	}

	@Test
	public void dotToUMRecordsTheEventWithUserAndChannel() throws Exception {
		// The argument is an event id and a user id joined by '|': here the event is share and the
		// user is 42.
		AppActivity.dotToUM("share|42");
		JSONObject attributes = recorded("org.cocos2dx.javascript share ");
		// While the APK carries no channel, the channel attribute falls back to the value 无.
		assertEquals("无", attributes.getString("channel"));
		assertEquals("42", attributes.getString("userId"));

		// Writes a small ZIP whose archive comment is huawei; the test expects the channel to be
		// taken from that comment.
		File apk = folder.newFile("game.apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			zip.setComment("huawei");
		}
		// Pointing sourceDir at the new file makes the next call read it instead of the installed
		// APK.
		activity.getApplicationInfo().sourceDir = apk.getPath();
		AppActivity.dotToUM("share|42");
		assertEquals("huawei", recorded("org.cocos2dx.javascript share ").getString("channel"));
	}

	@Test
	public void registerAndLoginRecordTheEventNamesTheyWrite() throws Exception {
		// registerUMAppTrack is expected to record the __login event and loginUMAppTrack the
		// __register event, each with the user id under userid.
		AppActivity.registerUMAppTrack("7");
		assertEquals("7", recorded("org.cocos2dx.javascript __login ").getString("userid"));
		AppActivity.loginUMAppTrack("7");
		assertEquals("7", recorded("org.cocos2dx.javascript __register ").getString("userid"));
	}

	/** The attributes of the one event recorded since the last look, which must start so. */
	private static JSONObject recorded(String start) throws Exception {
		List<String> events = events();
		// Exactly one event must have been logged since the last read.
		assertEquals(1, events.size());
		// If the message is shorter than the prefix, substring throws instead of the assertion
		// failing.
		assertEquals(start, events.get(0).substring(0, start.length()));
		return new JSONObject(events.get(0).substring(start.length()));
	}
}
