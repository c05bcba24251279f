// Stand-in for Pangle's rewarded-video ad activity: an empty screen under the class name the app times.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

public class TTRewardVideoActivity extends Activity {
}
