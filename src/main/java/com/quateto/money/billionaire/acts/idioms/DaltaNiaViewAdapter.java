/*
 * Backs a RecyclerView list of text cells, each an IdiomItem whose type picks the cell's
 * background: type 1 is white, type 2 is gold and any other value is green. The item list is held
 * by reference, so callers that change it must call setItems or updateItemText to redraw. A null
 * list is replaced with an empty one, so counting and binding never see null.
 */
package com.quateto.money.billionaire.acts.idioms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.quateto.money.billionaire.R;

import java.util.ArrayList;
import java.util.List;

public class DaltaNiaViewAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<IdiomItem> items;

    public DaltaNiaViewAdapter(Context context, List<IdiomItem> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
    }

    /**
     * One cell's text plus a type code, which onBindViewHolder and updateItemText both read.
     */
    public static class IdiomItem {
        public String text;
        public int type;

        public IdiomItem(String text, int type) {
            this.text = text;
            this.type = type;
        }
    }

    /**
     * Overwrites in place the text of every type-2 item and leaves other items alone, then redraws
     * all rows; with no type-2 items only the redraw happens.
     */
    public void updateItemText(String text) {
        for (IdiomItem item : items) {
            if (item.type == 2) {
                item.text = text;
            }
        }
        notifyDataSetChanged();
    }

    public void setItems(List<IdiomItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        IdiomItem item = items.get(position);
        // Green is the fallback for any type other than 1 or 2, such as 0 or 3.
        int imgId = R.drawable.shape_item_background_green;
        switch (item.type) {
            case 1:
                imgId = R.drawable.shape_item_background_white;
                break;
            case 2:
                imgId = R.drawable.shape_item_background_gold;
                break;
        }
        // Background and text are both set on every bind, so a recycled view never keeps an
        // earlier row's look.
        MyViewHolder.getTextView(myViewHolder).setBackground(context.getResources().getDrawable(imgId));
        MyViewHolder.getTextView(myViewHolder).setText(item.text);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_item_idiom, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.idiom_item_text_view);
        }

        public static TextView getTextView(MyViewHolder myViewHolder) {
            return myViewHolder.textView;
        }
    }

}
