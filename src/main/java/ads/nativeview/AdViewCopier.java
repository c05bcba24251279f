/*
 * Mirrors an ad layout's title and body text into their copy views once, each time run() is
 * called. It defers the icon, registering a listener that snapshots the icon area into its copy
 * image after layout.
 */
package ads.nativeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

public final class AdViewCopier implements Runnable {

    public final View rootView;

    public AdViewCopier(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void run() {
        //复制文字
        try {
            final TextView titleView = (TextView) rootView.findViewById(R.id.textview_title);
            final TextView titleCpView = (TextView) rootView.findViewById(R.id.textview_title_cpy);
            // Each pair is copied only when both views exist; a missing view skips that pair
            // without error.
            if (titleView != null && titleCpView != null)
                titleCpView.setText(titleView.getText());

            final TextView bodyView = (TextView) rootView.findViewById(R.id.textview_body);
            final TextView bodyCpView = (TextView) rootView.findViewById(R.id.textview_body_cpy);
            if (bodyView != null && bodyCpView != null)
                bodyCpView.setText(bodyView.getText());

            final View iconView = rootView.findViewById(R.id.layout_icon);
            final ImageView iconCpView = (ImageView) rootView.findViewById(R.id.layout_icon_cpy);
            if (iconView != null && iconCpView != null) {
                // The icon is not copied here, because its size may still be zero;
                // IconBlurListener captures it on each later layout pass.
                iconView.addOnLayoutChangeListener(new IconBlurListener(this, iconView, iconCpView));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
