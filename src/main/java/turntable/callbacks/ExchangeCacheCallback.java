/*
 * Adapts an ApiCallback<String> to the activity's CacheListener. On success it passes the string
 * with a null error. On failure it logs the code and message, then passes a null value with the
 * message.
 */
package turntable.callbacks;

import android.util.Log;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

import ads.nativeview.ApiCallback;

public class ExchangeCacheCallback extends ApiCallback<String> {

	private final TurntableExchangeActivity activity;
	private final TurntableExchangeActivity.CacheListener callback;

	public ExchangeCacheCallback(TurntableExchangeActivity activity, TurntableExchangeActivity.CacheListener callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onSuccess(String s) {
		// A null second argument marks success for the listener.
		callback.onLoaded(s, null);
	}

	@Override
	public void onError(int code, String msg) {
		Log.d("=turntable=", "(TurntableExchangeActivity.getCacheFromServer) onFailed: " +
				"msg=" + msg + " code=" + code);
		callback.onLoaded(null, msg);
	}
}
