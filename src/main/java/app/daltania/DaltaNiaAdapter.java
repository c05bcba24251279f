/*
 * RecyclerView adapter showing one character per cell, with each cell's background picked by the
 * item type. The list is swapped wholesale with setItems or edited in place by setAnswerText, and
 * both redraw every cell.
 */
package app.daltania;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

import java.util.ArrayList;
import java.util.List;

public class DaltaNiaAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AnswerItem> items;

    /**
     * One cell holds its character text and a type, where 1 means correct, 2 the editable slot and
     * anything else empty.
     */
    public static class AnswerItem {
        public String text;
        public int type;

        public AnswerItem(String text, int type) {
            this.text = text;
            this.type = type;
        }
    }

    public class CharViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public CharViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_char);
        }
    }

    public DaltaNiaAdapter(Context context, List<AnswerItem> items) {
        this.context = context;
        // Null becomes an empty list so getItemCount and setAnswerText never see null; a given
        // list is kept as the same reference.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<AnswerItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only ever builds CharViewHolder.
        CharViewHolder charViewHolder = (CharViewHolder) holder;
        AnswerItem item = items.get(position);
        int bgResId;
        switch (item.type) {
            case 1:
                // 正确
                bgResId = R.drawable.daltania_char_tv_bg_yes;
                break;
            case 2:
                // 编辑
                bgResId = R.drawable.daltania_char_tv_bg_edit;
                break;
            default:
                bgResId = R.drawable.daltania_char_tv_bg_no;
                // 无
                break;
        }
        charViewHolder.textView.setBackground(context.getResources().getDrawable(bgResId));
        charViewHolder.textView.setText(item.text);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every cell uses the same layout; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.guessidiomviewadapter_layout, parent, false);
        return new CharViewHolder(v);
    }

    /**
     * Puts the text into every type-2 item, so several editable slots all get the same text, then
     * redraws the whole list.
     */
    public void setAnswerText(String text) {
        for (AnswerItem item : items) {
            if (item.type == 2) {
                item.text = text;
            }
        }
        notifyDataSetChanged();
    }
}
