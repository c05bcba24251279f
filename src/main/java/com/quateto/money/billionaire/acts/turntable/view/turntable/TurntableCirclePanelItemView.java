/*
 * One wheel slot inflated from its own layout, exposing the award icon, its background, the title
 * and an overlay. The panel view rotates and fills these, and setFocus shows or hides the overlay.
 */
package com.quateto.money.billionaire.acts.turntable.view.turntable;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

public class TurntableCirclePanelItemView extends FrameLayout {
    public ImageView overlayView;
    public ImageView awardsIcon;
    public ImageView awardsIconBg;
    public TextView awardsTitle;

    public TurntableCirclePanelItemView(Context context) {
        this(context, null);
    }

    public TurntableCirclePanelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurntableCirclePanelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are looked up right after inflating, so the getters return them from
        // construction on.
        inflate(context, R.layout.turntable_circle_view_panel_item, this);
        overlayView = findViewById(R.id.overlay);
        awardsIcon = findViewById(R.id.iv_panel);
        awardsIconBg = findViewById(R.id.iv_panel_bg);
        awardsTitle = findViewById(R.id.tv_panel_title);
    }

    /**
     * The null check guards a layout without an overlay child. Passing false makes the overlay
     * invisible but keeps its space.
     */
    public void setFocus(boolean focus) {
        if (overlayView != null) {
            overlayView.setVisibility(focus ? VISIBLE : INVISIBLE);
        }
    }

    public void setPanel(int rid) {
        awardsIcon.setImageResource(rid);
    }

    public ImageView getAwardsIcon() {
        return awardsIcon;
    }

    public ImageView getAwardsIconBg() {
        return awardsIconBg;
    }

    public TextView getAwardsTitle() {
        return awardsTitle;
    }
}
