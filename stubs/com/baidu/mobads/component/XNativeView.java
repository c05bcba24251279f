// Stand-in for the Baidu Mobads SDK native media view (com.baidu.mobads.component.XNativeView): shows the
// response title as plain text.
package com.baidu.mobads.component;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mobad.feeds.NativeResponse;

public class XNativeView extends TextView {
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void render() {
        setText(item.getTitle());
    }

    public void resume() {
    }

    public void pause() {
    }
}
