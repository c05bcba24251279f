// Stand-in for the Baidu Mobads SDK portrait video listener (com.baidu.mobads.component.IFeedPortraitListener).
package com.baidu.mobads.component;

public interface IFeedPortraitListener {
    void playCompletion();

    void playError();

    void playRenderingStart();
}
