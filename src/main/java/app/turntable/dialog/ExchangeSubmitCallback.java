/*
 * Handles the server reply to an exchange form sent by ExchangeSubmitClickListener: it hides the
 * loading state and reports the outcome by a toast and an analytics event.
 */
package app.turntable.dialog;

import app.profile.model.ContactInfo;
import app.analytics.AnalyticsManager;
import ads.nativeview.ApiCallback;
import app.util.JsonUtils;
import app.util.ToastUtil;

public class ExchangeSubmitCallback extends ApiCallback<Object> {

    public final ExchangeSubmitClickListener outer;

    public final ContactInfo contactInfo;

    public ExchangeSubmitCallback(ExchangeSubmitClickListener outer, ContactInfo form) {

        this.outer = outer;

        this.contactInfo = form;

    }

    /**
     * The dialog closes first; after that the submit listener, if one is set, receives the
     * dialog's exchange info, and the logged label carries the submitted form as JSON.
     */
    @Override
    public void onSuccess(Object s) {

        outer.dialog.dismissLoading();

        outer.dialog.dismissAllowingStateLoss();

        if (ExchangeSubmitDialog.getSubmitListener(outer.dialog) != null) {

            ExchangeSubmitDialog.getSubmitListener(outer.dialog).onDataReady(ExchangeSubmitDialog.getExchangeInfo(outer.dialog));

        }

        ToastUtil.show("提交成功");

        AnalyticsManager.getInstance().trackEventWithLabel("acts_turntable_summer_ex_submit", "acts_turntable_group",
                "success exchangeCache=" + JsonUtils.toJson(contactInfo));
    }

    /**
     * On failure the dialog stays open, so the filled fields remain for another try; the label
     * records the numeric code and the message.
     */
    @Override
    public void onError(int code, String msg) {

        outer.dialog.dismissLoading();

        ToastUtil.show(msg);

        AnalyticsManager.getInstance().trackEventWithLabel("acts_turntable_summer_ex_submit", "acts_turntable_group",
                "onFailed msg=" + code + " " + msg);

    }
}
