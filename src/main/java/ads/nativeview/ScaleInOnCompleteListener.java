package ads.nativeview;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ScaleInOnCompleteListener implements AdManager.FeedLoadCallback {

  public final AdManager owner;
  public final ViewGroup container;
  public final AdManager.FeedListWrapper listener;

  public ScaleInOnCompleteListener(AdManager owner, ViewGroup container,
      AdManager.FeedListWrapper listener) {
    this.owner = owner;
    this.container = container;
    this.listener = listener;
  }

  @Override public void onComplete(boolean isSuccess) {
    if (isSuccess) {
      container.setVisibility(View.VISIBLE);
      listener.render(container);
      ObjectAnimator animator =
          ObjectAnimator.ofFloat(container, "scaleY", 0.0f, 1.0f).setDuration(300);
      animator.start();
    }
  }
}
