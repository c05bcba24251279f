package com.zalmelia.insight.is;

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

public class KISUpdate extends BaseDataUpdate {

    public static final String TAG = "KISUpdate";
    public static final String RES_ID_TITLE = "ksad_app_title";
    public static final String RES_ID_DESC = "ksad_app_desc";

    public KISUpdate(Activity activity, LineItemTrackInfo lineItemTrackInfo, AdUnitTrackInfo adUnitTrackInfo) {
        super(activity, lineItemTrackInfo,  adUnitTrackInfo);
    }

    private void updateAdDataInner() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    if (getActivity() != null) {
                        List<View> allChildren = ViewTreeUtils.getAllChildren(getActivity().getWindow().getDecorView());
                        String body = "";
                        String title = "";

                        int titleResId = ResUtils.getIdByName(getActivity(), RES_ID_TITLE);
                        int descResId = ResUtils.getIdByName(getActivity(), RES_ID_DESC);

                        for (View view : allChildren) {
                            if (view.getVisibility() != View.VISIBLE) {
                                continue;
                            }

                            if (titleResId == view.getId()) {
                                if (!TextUtils.isEmpty(((TextView) view).getText().toString())) {
                                    title = ((TextView) view).getText().toString();
                                }
                            }

                            if (descResId == view.getId()) {
                                if (!TextUtils.isEmpty(((TextView) view).getText().toString())) {
                                    body = ((TextView) view).getText().toString();
                                }
                            }
                        }

                        if (TextUtils.isEmpty(body) && TextUtils.isEmpty(title)) {
                            return;
                        }

                        if (getLineItemTrackInfo() != null) {
                            getLineItemTrackInfo().getTrackInfo().getAdContentInfo().setTitle(title);
                            getLineItemTrackInfo().getTrackInfo().getAdContentInfo().setBody(body);
                            getLineItemTrackInfo().getListener().updateTrackInfo(getLineItemTrackInfo().getTrackInfo());
                        }

                        if (getAdUnitTrackInfo() != null) {
                            getAdUnitTrackInfo().getAdUnitInfo().getAdContentInfo().setTitle(title);
                            getAdUnitTrackInfo().getAdUnitInfo().getAdContentInfo().setBody(body);
                            getAdUnitTrackInfo().getListener().updateAdUnitInfo(getAdUnitTrackInfo().getAdUnitInfo());
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, 1000);
    }

    @Override
    public void updateAdData() {
        updateAdDataInner();
    }
}
