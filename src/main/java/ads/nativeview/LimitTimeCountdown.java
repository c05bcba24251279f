/*
 * CountDownTimer that writes the remaining seconds into a styled limited-time label on each tick
 * and hides the label and its icon at the end. On each tick, onTick rebuilds the label with the
 * seconds in yellow at 1.5 times size between white text. When the seconds reach 0 it schedules
 * the hide one second later, and onFinish also hides both views.
 */
package ads.nativeview;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.SpanText;

/**
 * 自定义CountDownTimer
 */
public class LimitTimeCountdown extends CountDownTimer {
    public final AdBannerAnimator adBannerAnimator;
    public final ImageView limitTimeImage;
    public final TextView limitTimeText;

    public LimitTimeCountdown(final AdBannerAnimator adBannerAnimator, long millisInFuture, long countDownInterval, ImageView limitTimeImage, TextView limitTimeText) {
        super(millisInFuture, countDownInterval);

        this.adBannerAnimator = adBannerAnimator;
        this.limitTimeImage = limitTimeImage;
        this.limitTimeText = limitTimeText;
    }

    @Override
    public void onFinish() {
        // The hide in onFinish covers runs where the tick showing 0 never comes, so the badge
        // still disappears.
        try {
            if(limitTimeText != null) {
                limitTimeText.setVisibility(View.GONE);
                limitTimeImage.setVisibility(View.GONE);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Integer division truncates; 2996 ms remaining shows 2.
        long second = millisUntilFinished / 1000;
        //设置局部字体颜色
        SpanText.SpanBuilder spanBuilder = new SpanText.SpanBuilder(limitTimeImage.getContext());
        spanBuilder.append("限时", Color.WHITE, 1.0f);
        spanBuilder.append(String.valueOf(second),  Color.parseColor("#F9CF46"), 1.5f);
        spanBuilder.append("秒领取", Color.WHITE, 1.0f);
        CharSequence limitTimeCharSequence = spanBuilder.build();
        limitTimeText.setText(limitTimeCharSequence);
        if(second == 0) {  //second == 0意味着此时再过一秒就结束了，延迟一秒再隐藏，这样才不会“卡住一秒消失”
            limitTimeText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    limitTimeText.setVisibility(View.GONE);
                    limitTimeImage.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }
}
