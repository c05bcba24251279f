/*
 * Chain step that stops everything when no plays are left today, resetting the game and showing a
 * notice. Otherwise it passes the same argument array on unchanged.
 */
package app.daltania;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;

public class TimesLimitAction extends ActionChain {

    public final DaltaNiaActivity activity;

    public TimesLimitAction(DaltaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke(Object... args) {
        int remainingTimes = DaltaNiaActivity.getLeaveTimes();
        if (remainingTimes <= 0) {
            DaltaNiaActivity.refreshCurGame(activity, "");
            activity.dismissLoading();
            DaltaNiaActivity.showAward(activity, "很抱歉,您今天的游戏机会已全部用完,\n请明天再来~");
        } else {
            next.invoke(args);
        }
    }
}
