/*
 * Result sink whose subclasses PunchHelper.punch hands to PunchManager.punch.
 */
package app.punch.callback;

import app.api.response.RewardClaimResponse;

public abstract class ResultHandler {

    public abstract void onResult(int code, String message, RewardClaimResponse punchInfos);
}
