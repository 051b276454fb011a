// Stand-in for the Cocos2d-x engine's bridge into the JavaScript VM: the VM is not rebuilt here.
// Each script it is handed goes to the device log under this class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	public static void evalString(String script) {
		Log.d("Cocos2dxJavascriptJavaBridge", script);
	}
}
