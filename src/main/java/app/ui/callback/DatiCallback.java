/*
 * API callback bound to DatiActivity whose success and error handlers have empty bodies, so
 * neither a response nor a failure changes anything on screen.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;

import ads.nativeview.ApiCallback;

public class DatiCallback extends ApiCallback<Object> {
    public final DatiActivity activity;

    public DatiCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object apiResponse) {

    }

    @Override
    public void onError(int resultCode, String desc) {

    }
}
