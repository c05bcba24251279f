/*
 * Three seconds after updateAdData is called, picks a title and a description for a reward video
 * screen from the layout alone. Among the visible TextViews, the last one in traversal order with
 * an assigned id supplies the title. Among those whose id is -1, the leftmost one supplies the
 * description. If at least one of the two is non-empty, each non-null info gets both values as
 * title and body, and its listener is told.
 */
package com.zalmelia.insight.rv;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalmelia.insight.AdUnitTrackInfo;
import com.zalmelia.insight.BaseDataUpdate;
import com.zalmelia.insight.LineItemTrackInfo;
import com.zalmelia.insight.utils.ViewTreeUtils;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.List;

public class YRVUpdate extends BaseDataUpdate {

    public static final String TAG = YRVUpdate.class.getSimpleName();

    public YRVUpdate(Activity activity, LineItemTrackInfo lineItemTrackInfo, AdUnitTrackInfo adUnitTrackInfo) {
        super(activity, lineItemTrackInfo, adUnitTrackInfo);
    }

    @Override
    public void updateAdData() {
        // new Handler() binds to the calling thread's Looper, so this call needs a thread that has
        // one; the scan then runs on that thread after a delay of 3000 milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateAdDataInner();
            }
        }, 3000);
    }

    private void updateAdDataInner() {
        LogUtil.d(TAG, "gdt go here");
        List<View> viewList = ViewTreeUtils.getAllChildren(getActivity().getWindow().getDecorView());
        String title = "";
        String desc = "";
        // A value of -1 means no id-less TextView has been seen yet. The first one sets the
        // baseline left edge, and later ones replace it only when strictly further left. For
        // example, id-less views at left 40, then 12, then 12 keep the first view at 12.
        int descLeft = -1;
        for (View view : viewList) {
            if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
                int id = view.getId();
                String content = ((TextView) view).getText().toString();
                // View.NO_ID is -1, so any view with an assigned id overwrites the title, even
                // when its text is empty.
                if (id != -1) {
                    title = content;
                } else {
                    if (descLeft == -1) {
                        descLeft = view.getLeft();
                        desc = content;
                    } else {
                        if (view.getLeft() < descLeft) {
                            descLeft = view.getLeft();
                            desc = content;
                        }
                    }
                }
                LogUtil.d(TAG, "content is " + ((TextView) view).getText().toString());
                LogUtil.d(TAG, "id is " + view.getId());
                LogUtil.d(TAG, "leftpos is " + view.getLeft());
            }
        }
        LogUtil.d(TAG, "title is " + title);
        LogUtil.d(TAG, "desc is " + desc);
        // If only one of the two was found, the other is still written, as an empty string.
        if (TextUtils.isEmpty(desc) && TextUtils.isEmpty(title)) {
            return;
        }
        if (getLineItemTrackInfo() != null) {
            getLineItemTrackInfo().getTrackInfo().getAdContentInfo().setTitle(title);
            getLineItemTrackInfo().getTrackInfo().getAdContentInfo().setBody(desc);
            getLineItemTrackInfo().getListener().updateTrackInfo(getLineItemTrackInfo().getTrackInfo());
        }
        if (getAdUnitTrackInfo() != null) {
            getAdUnitTrackInfo().getAdUnitInfo().getAdContentInfo().setTitle(title);
            getAdUnitTrackInfo().getAdUnitInfo().getAdContentInfo().setBody(desc);
            getAdUnitTrackInfo().getListener().updateAdUnitInfo(getAdUnitTrackInfo().getAdUnitInfo());
        }
    }
}
