package ads.nativeview;

public final class FlowListenerAdapter implements RewardVideoHelper.RewardVideoListener.AppInstallCallback {

    public final RewardVideoHelper.ShowCallback delegate;

    public FlowListenerAdapter(RewardVideoHelper.ShowCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onAppInstalled() {
        if (delegate != null) {
            delegate.onDisplay();
        }
    }

    @Override
    public void onAppOpened() {
        if (delegate != null) {
            delegate.onDismiss();
        }
    }
}
