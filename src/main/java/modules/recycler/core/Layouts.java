package modules.recycler.core;

import com.quateto.money.billionaire.R;

public final class Layouts {
    public static final int brvah_quick_view_load_more = R.layout.brvah_quick_view_load_more;
}
