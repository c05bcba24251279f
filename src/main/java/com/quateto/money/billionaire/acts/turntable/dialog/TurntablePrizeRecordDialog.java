/*
 * Shows a list of award records for one activity key in a RecyclerView. The constructor stores the
 * key, then inflates and binds the layout, sizes the window and fills the list, so the records are
 * queried once, at construction. showDialog only displays the dialog, and dismiss releases the
 * view bindings.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.turntable.adapter.PrizeRecordAdapter;
import app.game.core.main.acts.turntable.record.AwardRecord;
import app.game.core.main.acts.turntable.record.AwardRecordManager;

import java.util.List;

public class TurntablePrizeRecordDialog extends Dialog {

    public RecyclerView prizeRecordRecycler;

    public String dataKey;

    public Unbinder unbinder;

    public TurntablePrizeRecordDialog(Context context, String dataKey) {
        // Theme id 0 lets Dialog fall back to the context's default dialog theme.
        this(context, 0, dataKey);
    }

    public TurntablePrizeRecordDialog(Context context, int themeResId, String dataKey) {
        super(context, themeResId);
        // Must be set before initView, because initRecycler reads dataKey during construction.
        this.dataKey = dataKey;
        initView(context);
    }


    public final void initView(Context context){
        View view = View.inflate(context,
                R.layout.turntable_act_prize_record_layout,
                null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        getWindow().setLayout(-1, -2);
        initRecycler();
    }

    public void showDialog() {
        super.show();
    }

    public final void initRecycler() {
        // Runs after ButterKnife.bind in initView, so prizeRecordRecycler is already assigned when
        // it is used below.
        List<AwardRecord> recordList = AwardRecordManager.getInstance().queryByActId(dataKey);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        PrizeRecordAdapter adapter = new PrizeRecordAdapter(getContext(),
                recordList);
        prizeRecordRecycler.setLayoutManager(llm);
        prizeRecordRecycler.setAdapter(adapter);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check and reset make repeated dismiss calls harmless; calling unbind a second
        // time would throw.
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void viewClick(View view) {
        dismiss();
    }
}
