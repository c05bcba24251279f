package unnamed;

import android.view.View;

import com.quateto.money.billionaire.adapter.JiadingAdapter;

public class LevelClickListener implements View.OnClickListener {
    public final JiadingAdapter adapter;
    public final int position;
    public final int lockLevel;

    public LevelClickListener(JiadingAdapter adapter, int position, int lockLevel) {
        this.adapter = adapter;
        this.position = position;
        this.lockLevel = lockLevel;
    }

    @Override
    public void onClick(View v) {
        int level = ((LevelItem) JiadingAdapter.getLevels(adapter).get(position)).level;
        if (level <= lockLevel && JiadingAdapter.getLevelListener(adapter) != null) {
            JiadingAdapter.getLevelListener(adapter).onLevelSelected(level);
        }
    }
}
