// Stand-in for the XG (Tencent) push SDK's XGPushRegisterResult (com.tencent.android.tpush); the app reads nothing from it.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
