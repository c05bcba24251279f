/*
 * One second after updateAdData is called, copies the visible title and description text of a
 * reward video screen into the ad content info. The delayed task resolves two resource names to
 * ids, walks the window's view tree, and for each id keeps the non-empty text of the last visible
 * view that has that id. If both texts are still empty, nothing is changed. Otherwise, each
 * non-null info gets its title and body set and its listener notified.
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
import com.zalmelia.insight.utils.ResUtils;
import com.zalmelia.insight.utils.ViewTreeUtils;

import java.util.List;

public class KRVUpdate extends BaseDataUpdate {

    public static final String TAG = KRVUpdate.class.getSimpleName();
    public static final String RES_ID_TITLE = "ksad_app_title";
    public static final String RES_ID_DESC = "ksad_app_desc";

    public KRVUpdate(Activity activity, LineItemTrackInfo lineItemTrackInfo, AdUnitTrackInfo adUnitTrackInfo) {
        super(activity, lineItemTrackInfo, adUnitTrackInfo);
    }

    @Override
    public void updateAdData() {
        updateAdDataInner();
    }

    private void updateAdDataInner() {
        // new Handler() binds to the calling thread's Looper, so updateAdData must be called on a
        // thread that has one. The task then runs on that same thread after a delay of 1000
        // milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getActivity() != null) {
                        List<View> viewList = ViewTreeUtils.getAllChildren(getActivity().getWindow().getDecorView());
                        String title = "";
                        String desc = "";
                        // Both ids are resolved once per run, before the walk, rather than once
                        // for every view.
                        int idTitle = ResUtils.getIdByName(getActivity(), RES_ID_TITLE);
                        int idDesc = ResUtils.getIdByName(getActivity(), RES_ID_DESC);
                        for (View view : viewList) {
                            if (view.getVisibility() == View.VISIBLE) {
                                // A view whose id matches is treated as a TextView. Any exception
                                // thrown during this run lands in the empty catch below, and the
                                // whole update is dropped.
                                if (idTitle == view.getId()) {
                                    if (!TextUtils.isEmpty(((TextView) view).getText().toString())) {
                                        title = ((TextView) view).getText().toString();
                                    }
                                }
                                if (idDesc == view.getId()) {
                                    if (!TextUtils.isEmpty(((TextView) view).getText().toString())) {
                                        desc = ((TextView) view).getText().toString();
                                    }
                                }
                            }
                        }
                        // The update goes ahead when at least one text was found; the other is
                        // then written as an empty string, overwriting any earlier value.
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
                } catch (Exception e) {

                }
            }
        }, 1000);

    }
}
