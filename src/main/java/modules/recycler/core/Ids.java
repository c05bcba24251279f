package modules.recycler.core;

import com.quateto.money.billionaire.R;

public final class Ids {
    public static final int load_more_loading_view = R.id.load_more_loading_view;
    public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;
    public static final int load_more_load_end_view = R.id.load_more_load_end_view;
}
