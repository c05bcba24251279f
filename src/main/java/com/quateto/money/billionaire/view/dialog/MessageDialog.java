package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

public class MessageDialog extends Dialog {

    private final TextView titleTv;
    private final TextView contentTv;
    private final TextView doneTv;
    private View.OnClickListener doneClickListener;

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_message);
        titleTv = findViewById(R.id.message_title_tv);
        contentTv = findViewById(R.id.message_content_tv);
        doneTv = findViewById(R.id.message_done_tv);
        doneTv.setOnClickListener(v -> {
            dismiss();
            if (doneClickListener != null) doneClickListener.onClick(v);
        });
    }

    public void setTitle(String title) { titleTv.setText(title); }

    public void setContent(String content) { contentTv.setText(content); }

    public void setDoneText(String text) { doneTv.setText(text); }

    public void setDoneClickListener(View.OnClickListener l) { doneClickListener = l; }
}
