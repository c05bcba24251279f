/*
 * Callbacks for turntable events: a ready image view, an error with its code and message, and each
 * animator frame.
 */
package app.dati.money.turntable;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface TurntableCallback {

  void onImageReady(ImageView imageView);

  void onError(int errorCode, String message);

  void onAnimationUpdate(ValueAnimator valueAnimator);

}
