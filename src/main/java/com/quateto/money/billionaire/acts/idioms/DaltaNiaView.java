/*
 * Shows a crossword-style idiom puzzle: a 4x4 grid of character cells plus eight answer choices.
 * updateData checks its input, lays the two idioms across and down the grid so they cross at the
 * missing character, fills the choice labels and enables them. On bad input it falls back to an
 * empty grid with disabled choices. A tap on a choice sends its trimmed text, together with
 * curCorrectKey, to the listener, which decides whether it is right. So curCorrectKey and the
 * choice labels only mean something after a successful updateData.
 */
package com.quateto.money.billionaire.acts.idioms;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import app.daltania.DaltaNiaAdapter;
import app.daltania.DaltaNiaAdapter.AnswerItem;
import app.daltania.DaltaNiaGridSpacing;

import java.util.ArrayList;
import java.util.List;

public class DaltaNiaView extends LinearLayout {

    public TextView tvAnswer1;
    public TextView tvAnswer2;
    public TextView tvAnswer3;
    public TextView tvAnswer4;
    public TextView tvAnswer5;
    public TextView tvAnswer6;
    public TextView tvAnswer7;
    public TextView tvAnswer8;

    public RecyclerView recyclerView;
    public DaltaNiaAdapter adapter;
    /**
     * Cached empty grid of 16 cells, created on first use by getBlankDatas; the same list instance
     * is handed to the adapter at start and again on every reset.
     */
    public List<AnswerItem> blankDatas;

    private List<AnswerItem> getBlankDatas() {
        if (blankDatas == null) {
            blankDatas = new ArrayList<>();
            for (int i = 0; i < 16; ++i) {
                blankDatas.add(new AnswerItem("", 0));
            }
        }
        return blankDatas;
    }

    /**
     * Key that choice taps are reported against: null before any update, the answer after a
     * successful updateData, and the empty string after an update whose idioms did not both
     * contain the key.
     */
    public String curCorrectKey;

    public interface OnAnswerSelectedListener {
        void onAnswerSelected(String selection, String correctKey);
    }

    public OnAnswerSelectedListener listener;

    public DaltaNiaView(@NonNull Context context) {
        this(context, null);
    }

    public DaltaNiaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DaltaNiaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static float convertDpToPx(DaltaNiaView view, Resources resources, float dp) {
        return view.dpToPx(resources, dp);
    }

    /**
     * Adds 0.5 so that truncating the result to an int rounds to the nearest pixel; for example 10
     * dp at density 2.0 gives 20.5, which truncates to 20, and 10.3 dp gives 21.1, which truncates
     * to 21.
     */
    public final float dpToPx(Resources resources, float dp) {
        float scale = resources.getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    public final void initViews(Context context) {
        // Inflated without attaching, so the whole tree is added to this layout once, at the end
        // of setup.
        View view = LayoutInflater.from(context).inflate(R.layout.guessidiomview_layout, this, false);
        // 乘法格子
        recyclerView = view.findViewById(R.id.list);
        // Four columns give the 4x4 grid that the row*4+column indexing in buildAdapterData
        // assumes.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DaltaNiaGridSpacing(this, context));
        adapter = new DaltaNiaAdapter(context, getBlankDatas());
        recyclerView.setAdapter(adapter);
        // 猜测答案
        tvAnswer1 = view.findViewById(R.id.tv_anwser1);
        tvAnswer2 = view.findViewById(R.id.tv_anwser2);
        tvAnswer3 = view.findViewById(R.id.tv_anwser3);
        tvAnswer4 = view.findViewById(R.id.tv_anwser4);
        tvAnswer5 = view.findViewById(R.id.tv_anwser5);
        tvAnswer6 = view.findViewById(R.id.tv_anwser6);
        tvAnswer7 = view.findViewById(R.id.tv_anwser7);
        tvAnswer8 = view.findViewById(R.id.tv_anwser8);
        tvAnswer1.setOnClickListener(this::onAnswerClick);
        tvAnswer2.setOnClickListener(this::onAnswerClick);
        tvAnswer3.setOnClickListener(this::onAnswerClick);
        tvAnswer4.setOnClickListener(this::onAnswerClick);
        tvAnswer5.setOnClickListener(this::onAnswerClick);
        tvAnswer6.setOnClickListener(this::onAnswerClick);
        tvAnswer7.setOnClickListener(this::onAnswerClick);
        tvAnswer8.setOnClickListener(this::onAnswerClick);
        // Must come after setOnClickListener, which makes a view clickable again; the choices stay
        // inert until updateData gives them text.
        tvAnswer1.setClickable(false);
        tvAnswer2.setClickable(false);
        tvAnswer3.setClickable(false);
        tvAnswer4.setClickable(false);
        tvAnswer5.setClickable(false);
        tvAnswer6.setClickable(false);
        tvAnswer7.setClickable(false);
        tvAnswer8.setClickable(false);
        this.addView(view);
    }

    /**
     * The label is trimmed so whitespace around option text does not affect the listener's
     * comparison; taps are dropped while no listener is set.
     */
    public final void onAnswerClick(View view) {
        if (view instanceof TextView) {
            String text = ((TextView)view).getText().toString().trim();
            if (listener != null) {
                listener.onAnswerSelected(text, curCorrectKey);
            }
        }
    }

    // 最核心的地方
    public final List<AnswerItem> buildAdapterData(@NonNull List<String> idioms, String correctKey) {
        // idioms[1] runs across the grid at row indexOfKeySatide and idioms[0] runs down at column
        // indexOfKeyLine, with cell i = row*4 + column. Example: line AXCD and satide EFXH with
        // key X give indexOfKeyLine 1 and indexOfKeySatide 2. Cell 9 is the crossing and gets type
        // 2. Cells 1, 5 and 13 get E, F and H, cells 8, 10 and 11 get A, C and D, all with type 1.
        // The rest are empty type 0.
        String line = idioms.get(1); // 上联
        String satide = idioms.get(0); // 下联
        int indexOfKeyLine = line.indexOf(correctKey); // 上联和猜测的字交汇点
        int indexOfKeySatide = satide.indexOf(correctKey); // 下联和猜测的字交汇点
        if (indexOfKeyLine == -1 || indexOfKeySatide == -1) { // 正常来讲应该不会出现这种情况
            Log.d("=devlog=", "(DaltaNiaView.idioms2AdapterData): params error");
            // A null result makes updateData show the blank grid instead.
            return null;
        }
        List<AnswerItem> list = new ArrayList<>();
        for (int i = 0; i < 16; ++i) {
            // The crossing cell is handled first, so neither idiom writes its own copy of the key
            // there.
            if (i != indexOfKeySatide * 4 + indexOfKeyLine) {
                boolean found = true;
                // 下联
                for (int j = 0; j < satide.length(); ++j) {
                    if (i == j * 4 + indexOfKeyLine) {
                        // found in satide
                        char c = satide.charAt(j);
                        list.add(new AnswerItem(String.valueOf(c), 1));
                        found = false;
                        break;
                    }
                }
                if (found) {
                    // 上联
                    for (int j = 0; j < line.length(); ++j) {
                        if (i == indexOfKeySatide * 4 + j) {
                            char c = line.charAt(j);
                            list.add(new AnswerItem(String.valueOf(c), 1));
                            found = false;
                            break;
                        }
                    }
                }
                if (found) {
                    list.add(new AnswerItem("", 0));
                }
            } else {
                list.add(new AnswerItem("", 2));
            }
        }
        return list;
    }

    public void updateData(List<String> insiom, List<String> options, String answerOfIdiom) {
        // Rejects missing idioms, fewer than eight options, an empty answer or an answer not among
        // the options; in that case nothing on screen and nothing in curCorrectKey changes.
        if (insiom == null || insiom.size() < 2 || options == null || options.size() < 8 || TextUtils.isEmpty(answerOfIdiom) || !options.contains(answerOfIdiom)) {
            Log.d("=devlog=", "(DaltaNiaView.updateData): params error");
            return;
        }
        List<AnswerItem> list = buildAdapterData(insiom, answerOfIdiom);
        if (list != null) {
            adapter.setItems(list);
            tvAnswer1.setText(options.get(0));
            tvAnswer2.setText(options.get(1));
            tvAnswer3.setText(options.get(2));
            tvAnswer4.setText(options.get(3));
            tvAnswer5.setText(options.get(4));
            tvAnswer6.setText(options.get(5));
            tvAnswer7.setText(options.get(6));
            tvAnswer8.setText(options.get(7));
            tvAnswer1.setClickable(true);
            tvAnswer2.setClickable(true);
            tvAnswer3.setClickable(true);
            tvAnswer4.setClickable(true);
            tvAnswer5.setClickable(true);
            tvAnswer6.setClickable(true);
            tvAnswer7.setClickable(true);
            tvAnswer8.setClickable(true);
            this.curCorrectKey = answerOfIdiom;
        } else {
            // show all blank data
            adapter.setItems(getBlankDatas());
            tvAnswer1.setText("");
            tvAnswer2.setText("");
            tvAnswer3.setText("");
            tvAnswer4.setText("");
            tvAnswer5.setText("");
            tvAnswer6.setText("");
            tvAnswer7.setText("");
            tvAnswer8.setText("");
            tvAnswer1.setClickable(false);
            tvAnswer2.setClickable(false);
            tvAnswer3.setClickable(false);
            tvAnswer4.setClickable(false);
            tvAnswer5.setClickable(false);
            tvAnswer6.setClickable(false);
            tvAnswer7.setClickable(false);
            tvAnswer8.setClickable(false);
            this.curCorrectKey = "";
        }
    }

    public void setInputText(String s) {
        // Passes the typed text straight to the adapter; this view keeps no copy of it.
        adapter.setAnswerText(s);
    }

    public String getCurCorrectKey() { // 当前正确答案
        return this.curCorrectKey;
    }

    public void setListener(OnAnswerSelectedListener listener) {
        this.listener = listener;
    }
}
