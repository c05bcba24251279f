/*
 * Plain dialog that closes on any click routed to viewClick; contentTv is set only by
 * PunchRuleDialog_ViewBinding.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class PunchRuleDialog extends Dialog{

    public TextView contentTv;

    /**
     * Ignores which view was clicked and always dismisses.
     */
    public void viewClick(View view){
        this.dismiss();
    }

    protected PunchRuleDialog(Context context) {
        super(context);
    }

}
