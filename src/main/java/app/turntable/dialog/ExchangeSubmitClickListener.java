/*
 * Collects the exchange form from four EditText fields, copies each value onto the dialog, and
 * sends the form to the server as JSON when the required fields are filled. The request goes
 * through ApiClient.saveUserData under a cache key built from the dialog's activity id, and
 * ExchangeSubmitCallback finishes the flow on success or error.
 */
package app.turntable.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.turntable.cache.CacheKeys;
import app.profile.model.ContactInfo;
import ads.nativeview.ApiClient;
import app.util.JsonUtils;
import app.util.ToastUtil;

public class ExchangeSubmitClickListener implements View.OnClickListener {

    public final EditText receiverEditText;

    public final EditText addressEditText;

    public final EditText phoneEditText;

    public final EditText qqEditText;

    public final ExchangeSubmitDialog dialog;

    public ExchangeSubmitClickListener(ExchangeSubmitDialog dialog, EditText receiverEditText, EditText addressEditText, EditText phoneEditText, EditText qqEditText) {

        this.dialog = dialog;

        this.receiverEditText = receiverEditText;

        this.addressEditText = addressEditText;

        this.phoneEditText = phoneEditText;

        this.qqEditText = qqEditText;

    }

    /**
     * Each field is read through trimmedTextOf, stored on the dialog with its setter and copied
     * into the form, so the dialog and the submitted form hold the same values.
     */
    @Override
    public void onClick(View view) {

        ContactInfo form = new ContactInfo();

        String receiver = ExchangeSubmitDialog.trimmedTextOf(dialog, receiverEditText);

        ExchangeSubmitDialog.setReceiverName(dialog, receiver);

        form.receiver = receiver;

        String address = ExchangeSubmitDialog.trimmedTextOf(dialog, addressEditText);

        ExchangeSubmitDialog.setAddress(dialog, address);

        form.address = address;

        String phone = ExchangeSubmitDialog.trimmedTextOf(dialog, phoneEditText);

        ExchangeSubmitDialog.setPhone(dialog, phone);

        form.phone = phone;

        String qq = ExchangeSubmitDialog.trimmedTextOf(dialog, qqEditText);

        ExchangeSubmitDialog.setQq(dialog, qq);

        form.qq = qq;

        // getExchangeInfo must return non-null here, or this dereference throws before any check
        // runs.
        form.awards = ExchangeSubmitDialog.getExchangeInfo(dialog).awardName;

        // Receiver, address and phone must all be non-empty (TextUtils.isEmpty treats null and ""
        // as empty); qq is not checked. Example: with the phone blank, only the toast shows, with
        // no loading and no request.
        if (!TextUtils.isEmpty(ExchangeSubmitDialog.getReceiverName(dialog)) && !TextUtils.isEmpty(ExchangeSubmitDialog.getAddress(dialog)) && !TextUtils.isEmpty(ExchangeSubmitDialog.getPhone(dialog))) {

            dialog.showLoading("加载中");

            ApiClient.getInstance().saveUserData(dialog.getContext(),
                    CacheKeys.getExchangeCacheKey(ExchangeSubmitDialog.getActivityId(dialog)),
                    JsonUtils.toJson(form),
                    new ExchangeSubmitCallback(ExchangeSubmitClickListener.this, form));

        } else {

            ToastUtil.show("请填写完整信息");

        }
    }

}
