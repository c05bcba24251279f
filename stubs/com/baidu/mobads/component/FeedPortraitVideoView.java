// Stand-in for the Baidu Mobads SDK portrait video view (com.baidu.mobads.component.FeedPortraitVideoView):
// shows the response title as plain text; play starts rendering at once.
package com.baidu.mobads.component;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mobad.feeds.XAdNativeResponse;

public class FeedPortraitVideoView extends TextView {
    private IFeedPortraitListener listener;
    private boolean playing;

    public FeedPortraitVideoView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse response) {
        setText(response.getTitle());
    }

    public void setVideoMute(boolean mute) {
    }

    public void setFeedPortraitListener(IFeedPortraitListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        playing = true;
        if (listener != null) listener.playRenderingStart();
    }

    public void resume() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }
}
