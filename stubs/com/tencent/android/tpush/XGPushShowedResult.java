// Stand-in for the XG (Tencent) push SDK's XGPushShowedResult (com.tencent.android.tpush); the app reads nothing from it.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
