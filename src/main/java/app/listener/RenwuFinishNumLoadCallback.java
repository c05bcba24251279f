/*
 * Receives the result of FinishNumLoadTask saving "0" as dati_renwu_finish_num. Both success and
 * error are ignored, and nothing is retried.
 */
package app.listener;

import ads.nativeview.ApiCallback;

public class RenwuFinishNumLoadCallback extends ApiCallback<Object> {
    public final FinishNumLoadTask owner;

    public RenwuFinishNumLoadCallback(FinishNumLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(int error, String msg) {
    }
}
