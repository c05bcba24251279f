package app.keeplive.config;

/**
 * 保活服务启动/停止回调
 */
public interface KeepLiveListener {
    void onStart();

    void onStop();
}
