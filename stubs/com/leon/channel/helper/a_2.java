// Replacement for the channel reader, which no registry here serves: the channel is the ZIP
// comment stamped into the installed APK.
package com.leon.channel.helper;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class a_2 {
	/** The channel, or null when the APK has none or cannot be read. */
	public static String a(Context context) {
		try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
			return apk.getComment();
		} catch (IOException e) {
			return null;
		}
	}
}
