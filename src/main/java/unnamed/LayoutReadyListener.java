package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewTreeObserver;

import com.quateto.money.billionaire.activity.ZmjdActivity;

import app.util.DimenUtil;

/** Once the screen is laid out: slot centres (spawn) and drag-view corners (margin), the sell zone, then the saved slots. */
public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ZmjdActivity activity;

    public LayoutReadyListener(ZmjdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ZmjdActivity a = activity;
        a.mRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(ZmjdActivity.getLayoutListener(a));
        int w = ZmjdActivity.setDragGapX(a, DimenUtil.dp2px(a, 72));
        int h = ZmjdActivity.setDragGapY(a, DimenUtil.dp2px(a, 79));
        int[] loc = new int[2];
        a.mRootLayout.getLocationOnScreen(loc);
        ZmjdActivity.getLayoutOffset(a).set(loc[0], loc[1]);
        View[] holders = {a.mJdLayout1, a.mJdLayout2, a.mJdLayout3, a.mJdLayout4, a.mJdLayout5, a.mJdLayout6,
                a.mJdLayout7, a.mJdLayout8, a.mJdLayout9, a.mJdLayout10, a.mJdLayout11, a.mJdLayout12};
        PointF[] spawns = {a.slot1Spawn, a.slot2Spawn, a.slot3Spawn, a.slot4Spawn, a.slot5Spawn, a.slot6Spawn,
                a.slot7Spawn, a.slot8Spawn, a.slot9Spawn, a.slot10Spawn, a.slot11Spawn, a.slot12Spawn};
        PointF[] margins = {a.slot1Margin, a.slot2Margin, a.slot3Margin, a.slot4Margin, a.slot5Margin, a.slot6Margin,
                a.slot7Margin, a.slot8Margin, a.slot9Margin, a.slot10Margin, a.slot11Margin, a.slot12Margin};
        for (int i = 0; i < holders.length; i++) {
            holders[i].getLocationOnScreen(loc);
            spawns[i].set(loc[0] + holders[i].getWidth() / 2f, loc[1] + holders[i].getHeight() / 2f);
            margins[i].set(spawns[i].x - w / 2f, spawns[i].y - h / 2f);
        }
        a.mBuy.getLocationOnScreen(loc);
        ZmjdActivity.getSellZone(a).set(loc[0] + ZmjdActivity.setHitWidth(a, a.mBuy.getWidth()) / 2f,
                loc[1] + ZmjdActivity.setHitHeight(a, a.mBuy.getHeight()) / 2f);
        ZmjdActivity.callRestoreJiadingSlots(a);
    }
}
