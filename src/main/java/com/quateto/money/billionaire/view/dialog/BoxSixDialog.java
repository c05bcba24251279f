/*
 * Full-screen dialog of six tappable boxes; each box opens a reward dialog when tapped and then
 * disappears. The first box tapped shows a BoxAwardCoinDialog with the amount given to
 * setAwardCoin, and every later one shows a GiftFLRewardDialog carrying rewardKey. The constructor
 * inflates the layout and binds its views, and dismiss releases that binding once. The setters
 * return the dialog so they can be chained before show.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.ad.unit.AdUnitManager;
import app.dialog.callback.GiftFLRewardDialog;

public class BoxSixDialog extends Dialog {

    public Context context;
    public Unbinder unbinder;

    public ImageView[] boxList;
    /**
     * Counts boxes opened so far, the first one included; it reaches 5 on the fifth tap, which
     * closes the dialog with one box still unopened.
     */
    public int clickCount = 0;
    /**
     * Switches viewClick from the coin-dialog path to the gift-dialog path once the first box is
     * opened.
     */
    public boolean hasAwarded = false;
    public int awardCoin = 0;
    /**
     * Starts from the app-wide reward key and can be replaced through setRewardKey.
     */
    public String rewardKey = AdUnitManager.AwardTexts.getRewardKey();

    public BoxSixDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);

    }


    public BoxSixDialog setAwardCoin(int coin){
        awardCoin = coin;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check and reset keep a repeated dismiss from unbinding twice, which the binding
        // rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Any view other than the close icon is treated as a box; each box is made unclickable and
     * invisible after opening so it cannot be counted twice.
     */
    public void viewClick(View view) {
        if (view.getId() == (R.id.close_iv)) {
            dismiss();
        } else {
            if (!hasAwarded) {
                hasAwarded = true;
                new BoxAwardCoinDialog(context, awardCoin).show();
                view.setClickable(false);
                view.setVisibility(View.INVISIBLE);
                clickCount++;
            } else {
                GiftFLRewardDialog rewardDialog = new GiftFLRewardDialog(context);
                rewardDialog.setRewardKey(rewardKey);
                rewardDialog.show();
                view.setClickable(false);
                view.setVisibility(View.INVISIBLE);
                clickCount++;
                // Checked only in this branch, but the first tap always takes the other branch and
                // is already counted, so this fires on the fifth box opened overall.
                if (clickCount == 5) {
                    dismiss();
                }
            }
        }
    }

    public BoxSixDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Stored before binding because viewClick passes it to the reward dialogs it creates.
        this.context = context;
        View v = View.inflate(context, R.layout.box_six_layout, null);
        unbinder = ButterKnife.bind(this, v);
        setContentView(v);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own drawing shows; the
        // window is then stretched to fill the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }


    public BoxSixDialog setRewardKey(String key) {
        rewardKey = key;
        return this;
    }
}
