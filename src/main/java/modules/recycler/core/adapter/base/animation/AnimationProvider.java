package modules.recycler.core.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Implement this interface to return your custom animator
 */
public interface AnimationProvider {

    /**
     * Get your custom animator here.
     *
     * Perhaps you may need more ObjectAnimators for a set, for more information refer to {@link android.animation.AnimatorSet}
     *
     * @param view The item view.
     *
     * @return The animators will be played together
     */
    Animator[] getAnimators(View view);

}
