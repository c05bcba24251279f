// Stand-in for the XG (Tencent) push SDK's text message (com.tencent.android.tpush).
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String content;

    public XGPushTextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
