/*
 * Ends the chain without calling next. Normally it loads a fresh idiom set, but if a wrong-answer
 * dialog set the ad-shown flag, it clears the flag and refreshes the current game instead.
 */
package app.daltania;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;

public class ContinueAction extends ActionChain {

    public final DaltaNiaActivity activity;

    public ContinueAction(DaltaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke(Object... args) {
        if (!DaltaNiaActivity.isAdShown(activity)) {
            DaltaNiaActivity.reloadIdioms(activity);
        } else {
            DaltaNiaActivity.setAdShown(activity, false);
            DaltaNiaActivity.refreshCurGame(activity, "");
        }
    }
}
