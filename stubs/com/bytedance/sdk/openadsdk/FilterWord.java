// Stand-in for the Pangle (Bytedance) ad SDK: the ad service is not rebuilt here.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
