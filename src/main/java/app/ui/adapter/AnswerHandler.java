/*
 * Blinks an answer option TextView by cycling its background through the adapter's option
 * background resources every 100 ms, and stops the blink on message 1. The blink index lives in
 * the adapter, so it is shared across all options using this handler.
 */
package app.ui.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.adapter.AnswerAdapter;

public class AnswerHandler extends Handler {
    public final AnswerAdapter adapter;

    public AnswerHandler(AnswerAdapter adapter) {
        super();

        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                TextView tv = ((TextView) msg.obj);
                tv.setBackgroundResource(AnswerAdapter.getOptionBgResIds(adapter)[AnswerAdapter.getBlinkCount(adapter)]);
                // The index wraps after the last resource; with three resources it runs 0, 1, 2,
                // 0, and so on.
                if (AnswerAdapter.getBlinkCount(adapter) < AnswerAdapter.getOptionBgResIds(adapter).length - 1) {
                    AnswerAdapter.incrementBlinkCount(adapter);
                } else {
                    AnswerAdapter.setBlinkCount(adapter, 0);
                }
                // A fresh Message is built because the one being handled is recycled by the looper
                // after dispatch and cannot be sent again.
                Message meg = new Message();
                meg.obj = msg.obj;
                meg.what = 0;
                AnswerAdapter.getBlinkHandler(adapter).sendMessageDelayed(meg, 100);
                break;
            case 1:
                // Stopping only acts while blinking: it resets the index, restores the white
                // background and removes every pending message on the blink handler, which ends
                // the 100 ms loop that posts there.
                if (AnswerAdapter.isBlinking(adapter)) {
                    AnswerAdapter.setBlinkCount(adapter, 0);
                    ((TextView) msg.obj).setBackgroundResource(R.drawable.option_bg_white);
                    AnswerAdapter.getBlinkHandler(adapter).removeCallbacksAndMessages(null);
                }
                break;
        }
    }
}
