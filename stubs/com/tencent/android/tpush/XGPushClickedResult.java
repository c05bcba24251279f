// Stand-in for the XG (Tencent) push SDK's XGPushClickedResult (com.tencent.android.tpush); the app reads nothing from it.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
