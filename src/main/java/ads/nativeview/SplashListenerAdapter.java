package ads.nativeview;

public final class SplashListenerAdapter implements RewardVideoHelper.RewardVideoListener.PlaybackCallback {

    public final RewardVideoHelper.ShowCallback delegate;

    public SplashListenerAdapter(RewardVideoHelper.ShowCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onShown() {
        if (delegate != null) {
            delegate.onFail();
        }
    }

    @Override
    public void onVideoFinished() {
        if (delegate != null) {
            delegate.onClick2();
        }
    }

    @Override
    public void onClick() {
        if (delegate != null) {
            delegate.onReward();
        }
    }

    @Override
    public void onClose() {
        if (delegate != null) {
            delegate.onSkip();
        }
    }
}
