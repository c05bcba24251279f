package app.exposure;

import android.view.View;

public abstract class ViewExposureListener {
    public abstract void onViewExposed(View view);
}
