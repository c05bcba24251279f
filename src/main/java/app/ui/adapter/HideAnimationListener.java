/*
 * Ends the second phase of the light-grid flash: when the shrink animation finishes, it cancels
 * and clears any animation still on the image and hides it with GONE, so the cell stays empty
 * until it is lit again.
 */
package app.ui.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public class HideAnimationListener implements Animation.AnimationListener {
    public final LightGridAdapter owner;
    public final ImageView target;

    public HideAnimationListener(LightGridAdapter owner, ImageView target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (target.getAnimation() != null) {
            target.getAnimation().cancel();
        }
        target.clearAnimation();
        target.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
