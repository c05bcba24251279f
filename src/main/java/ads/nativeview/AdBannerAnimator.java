/*
 * Runnable that, when run, finds four child views inside the given ad view and, only when all four
 * exist, starts three effects: an endless spin of the light background, a three-second
 * LimitTimeCountdown that counts down and then hides the limited-time badge, and an endless pulse
 * of the call-to-action button. Any exception thrown while finding views or starting the effects
 * is printed and swallowed, so a layout problem never reaches whoever ran it.
 */
package ads.nativeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

public final class AdBannerAnimator implements Runnable {
    public final View adView;

    public AdBannerAnimator(View adView) {
        this.adView = adView;
    }

    //广告视图动画
    @Override
    public void run() {
        try {
            ImageView lightBg = adView.findViewById(R.id.ads_light_bg);
            Button btn = adView.findViewById(R.id.button_call_to_action);
            ImageView limitTimeImage = adView.findViewById(R.id.ads_limit_time_imageView);
            TextView limitTimeText = adView.findViewById(R.id.ads_limit_time_textView);
            // If any of the four views is missing, none of the effects start, not even the ones
            // whose views were found.
            if (lightBg == null || btn == null || limitTimeImage == null || limitTimeText == null) {
                return;
            }

            //光背景旋转动画
            RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // Both pivots are RELATIVE_TO_SELF at 0.5, so the background turns about its own
            // centre, one full 360 degree turn every 1500 ms, repeating forever.
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            animation.setDuration(1500);// 设置动画持续时间
            animation.setRepeatCount(Animation.INFINITE);//设置重复次数
            lightBg.setAnimation(animation);

            // 3000 ms total with 1000 ms ticks, so the badge text shows whole seconds counting
            // down.
            new LimitTimeCountdown(this, 3000, 1000, limitTimeImage, limitTimeText).start();

            //1. 动画创建
            AnimatorSet animatorSet = new AnimatorSet();
            // Each animator starts and ends on the same value, so the REVERSE repeat looks the
            // same as a forward pass. Y grows slightly more than X (0.98 to 1.15 against 0.95 to
            // 1.12).
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(btn, "scaleX", 0.95f, 1.12f, 0.95f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(btn, "scaleY", 0.98f, 1.15f, 0.98f);
            scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
            scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
            scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
            //2.动画设置
            animatorSet.setInterpolator(new LinearInterpolator());
            // The set's duration is applied to both children, so one shrink-grow-shrink cycle on
            // each axis takes 950 ms, and with() keeps the two axes in step.
            animatorSet.setDuration(950);
            animatorSet.play(scaleXAnimator).with(scaleYAnimator);
            //3.播放动画
            animatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
