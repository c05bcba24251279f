/*
 * Runs the first-to-second phase step of the light-grid flash: when the grow-and-fade-in animation
 * ends, it plays the stored shrink and fade-out animations together on the same image, and the
 * shrink animation's own listener then hides it.
 */
package app.ui.adapter;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class ScaleAnimationListener implements Animation.AnimationListener {
    public final LightGridAdapter owner;
    public final ScaleAnimation zoomAnimation;
    public final AlphaAnimation fadeAnimation;
    public final ImageView target;

    public ScaleAnimationListener(LightGridAdapter owner, ScaleAnimation zoomAnimation, AlphaAnimation fadeAnimation, ImageView image) {
        this.owner = owner;
        this.zoomAnimation = zoomAnimation;
        this.fadeAnimation = fadeAnimation;
        this.target = image;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Builds a new set on each end event; false keeps each animation's own interpolator.
        AnimationSet set2 = new AnimationSet(false);
        set2.addAnimation(zoomAnimation);
        set2.addAnimation(fadeAnimation);
        target.startAnimation(set2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
