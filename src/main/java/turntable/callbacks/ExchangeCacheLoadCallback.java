/*
 * Handles saved contact data for an exchange. It parses the returned JSON into ContactInfo, hides
 * the loading state and opens ExchangeSubmitDialog for the award. The dialog is prefilled with
 * receiver, address, phone and qq when parsing yields an object, and is empty otherwise. Errors
 * open the same dialog unfilled.
 */
package turntable.callbacks;

import android.util.Log;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

import ads.nativeview.ApiCallback;
import app.profile.model.ContactInfo;
import app.turntable.config.CloudAward;
import app.turntable.dialog.ExchangeSubmitDialog;
import app.util.JsonUtils;

public class ExchangeCacheLoadCallback extends ApiCallback<String> {

	private final TurntableExchangeActivity activity;
	private final CloudAward award;

	public ExchangeCacheLoadCallback(TurntableExchangeActivity activity, CloudAward award) {
		this.activity = activity;
		this.award = award;
	}

	@Override
	public void onSuccess(String json) {
		Log.d("=turntable=", "onSuccess: exchange cache value=" + json);
		// A null parse result falls to the unfilled-dialog branch below.
		ContactInfo contactInfo = JsonUtils.fromJson(json, ContactInfo.class);
		// Loading is dismissed before the dialog is shown, on both success branches and on error.
		activity.dismissLoading();
		if (contactInfo == null) {
			ExchangeSubmitDialog.show(activity, award, activity.actId,
					activity.getSupportFragmentManager(),
					null, null, null, null, activity.exchangeCallback);
		} else {
			ExchangeSubmitDialog.show(activity, award,
					activity.actId,
					activity.getSupportFragmentManager(),
					contactInfo.receiver, contactInfo.address,
					contactInfo.phone, contactInfo.qq,
					activity.exchangeCallback);
		}
	}

	@Override
	public void onError(int msg, String errMsg) {
		activity.dismissLoading();
		// The dialog reuses activity.exchangeCallback, so a submission reports back the same way
		// as on the success path.
		ExchangeSubmitDialog.show(activity, award, activity.actId,
				activity.getSupportFragmentManager(),
				null, null, null, null, activity.exchangeCallback);
	}
}
