/*
 * RecyclerView adapter for quiz answer options. Each row shows an option's text and reports taps
 * to the listener while clickable. A row is green at rightIndex, red at wrongIndex and white
 * otherwise. The setters only store state, so rows change on their next bind. Binding the row at
 * blinkIndex with blinking set queues two messages on an AnswerHandler, which uses the static
 * accessors for the blink state. Binding that row with blinking cleared, or detaching any row,
 * drops all queued messages.
 */
package com.quateto.money.billionaire.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

import app.ui.adapter.AnswerHandler;
import app.api.response.QuizListResponse;

import java.util.ArrayList;

public class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<QuizListResponse.QuizQuestion.QuizOption> answers;
    public OnAnswerSelectedListener answerListener;
    /**
     * -1 matches no position, so no row is coloured until setAnswerResult is called.
     */
    public int wrongIndex = -1;
    public int rightIndex = -1;
    public boolean clickable = true;
    public boolean blinking = false;
    public int blinkIndex = -1;
    /**
     * Five backgrounds that the blink handler reaches through getOptionBgResIds.
     */
    public int[] optionBgResIds = new int[]{R.drawable.option_bg_green, R.drawable.round_36_green3,
            R.drawable.round_36_green2, R.drawable.round_36_green, R.drawable.option_bg_white};
    public int blinkCount;
    public Handler blinkHandler = new AnswerHandler(this);

    /**
     * Only stores the state; blinking starts or stops when the row at blinkIndex is next bound.
     */
    public void setBlinking(boolean blinking, int blinkIndex) {
        this.blinking = blinking;
        this.blinkIndex = blinkIndex;
    }

    public AnswerAdapter(Context context, ArrayList<QuizListResponse.QuizQuestion.QuizOption> answers) {
        this.context = context;
        this.answers = answers;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setAnswers(ArrayList<QuizListResponse.QuizQuestion.QuizOption> answers) {
        this.answers = answers;
    }

    public void setAnswerResult(int wrongIndex, int rightIndex) {
        this.wrongIndex = wrongIndex;
        this.rightIndex = rightIndex;
    }

    public void setAnswerListener(OnAnswerSelectedListener answerListener) {
        this.answerListener = answerListener;
    }

    // Accessors used by the blink handler.
    public static int[] getOptionBgResIds(AnswerAdapter adapter) {
        return adapter.optionBgResIds;
    }

    public static int getBlinkCount(AnswerAdapter adapter) {
        return adapter.blinkCount;
    }

    /**
     * Post-increment: returns the count from before adding one.
     */
    public static int incrementBlinkCount(AnswerAdapter adapter) {
        return adapter.blinkCount++;
    }

    public static Handler getBlinkHandler(AnswerAdapter adapter) {
        return adapter.blinkHandler;
    }

    public static boolean isBlinking(AnswerAdapter adapter) {
        return adapter.blinking;
    }

    public static int setBlinkCount(AnswerAdapter adapter, int blinkCount) {
        adapter.blinkCount = blinkCount;
        return blinkCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer, parent, false);
        return new AnswerHolder(view);
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerHolder answerHolder = (AnswerHolder) holder;
        answerHolder.option.setText(answers.get(position).value);
        // The listener and clickable are read when the tap happens, not at bind time, so later
        // setter calls apply to rows already shown.
        answerHolder.option.setOnClickListener(view -> {
            OnAnswerSelectedListener answerListener = this.answerListener;
            if (answerListener != null && clickable) {
                answerListener.onAnswerSelected(position);
            }
        });
        // If rightIndex equals wrongIndex, the row shows green because the right check comes
        // first.
        if (position == rightIndex) {
            answerHolder.option.setBackgroundResource(R.drawable.option_bg_green);
            answerHolder.option.setTextColor(context.getResources().getColor(R.color.white));
        } else if (position == wrongIndex) {
            answerHolder.option.setBackgroundResource(R.drawable.option_bg_red);
            answerHolder.option.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            answerHolder.option.setBackgroundResource(R.drawable.option_bg_white);
            answerHolder.option.setTextColor(context.getResources().getColor(R.color.color1));
        }

        // Only the row at blinkIndex touches the handler; blinking does not affect other rows.
        if (position == blinkIndex) {
            if (blinking) {
                // Both messages carry the row's TextView for AnswerHandler: what 0 after 100 ms,
                // and what 1 after 3000 ms.
                Message message = new Message();
                message.obj = answerHolder.option;
                message.what = 0;
                blinkHandler.sendMessageDelayed(message, 100);

                Message message1 = new Message();
                message1.obj = answerHolder.option;
                message1.what = 1;
                blinkHandler.sendMessageDelayed(message1, 3000);
            } else {
                // Clears every queued message, including any for other rows, and restarts the
                // blink count at zero.
                blinkCount = 0;
                blinkHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Any row being detached removes all pending blink messages, not only those for that row.
        blinkHandler.removeCallbacksAndMessages(null);
    }

    class AnswerHolder extends RecyclerView.ViewHolder {
        public TextView option;

        public AnswerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAnswerSelectedListener {
        void onAnswerSelected(int answer);
    }

}
