/*
 * Presents a form for the receiver name, address, phone and QQ tied to a CloudAward exchange, plus
 * a blocking loading overlay. The static show method creates the fragment, copies the prefilled
 * values, activity id and listener into its fields, and shows it with an empty tag. onCreateView
 * copies those fields into the EditTexts and hands the inputs to ExchangeSubmitClickListener,
 * which reaches this fragment's state through the static getters and setters. showLoading and
 * dismissLoading keep at most one LoadingDialog in loadingDialog.
 */
package app.turntable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;

import app.turntable.config.CloudAward;
import app.util.DimenUtil;

public class ExchangeSubmitDialog extends DialogFragment {
  public CloudAward exchangeInfo;
  public String activityId;
  public ExchangeCallback submitListener;

  /**
   * Listener supplied to show and exposed through getSubmitListener; it receives the award being
   * exchanged.
   */
  public interface ExchangeCallback {
    void onDataReady(CloudAward exchangeInfo);
  }

  /**
   * These start empty and are replaced by show; whether they are empty decides the submit button's
   * label.
   */
  public String receiverName = "";
  public String address = "";
  public String phone = "";
  public String qq = "";

  public LoadingDialog loadingDialog;

  // Static accessors used by the dialog's click listeners.
  public static String getReceiverName(ExchangeSubmitDialog dialog) {
    return dialog.receiverName;
  }

  public static String getAddress(ExchangeSubmitDialog dialog) {
    return dialog.address;
  }

  public static String getPhone(ExchangeSubmitDialog dialog) {
    return dialog.phone;
  }

  /**
   * Each static setter stores the value and returns it unchanged, so a caller can assign and use
   * it in one expression.
   */
  public static String setQq(ExchangeSubmitDialog dialog, String qq) {
    dialog.qq = qq;
    return qq;
  }

  public static String getActivityId(ExchangeSubmitDialog dialog) {
    return dialog.activityId;
  }

  public static ExchangeCallback getSubmitListener(ExchangeSubmitDialog dialog) {
    return dialog.submitListener;
  }

  public static String setReceiverName(ExchangeSubmitDialog dialog, String receiverName) {
    dialog.receiverName = receiverName;
    return receiverName;
  }

  public static String setAddress(ExchangeSubmitDialog dialog, String address) {
    dialog.address = address;
    return address;
  }

  public static String setPhone(ExchangeSubmitDialog dialog, String phone) {
    dialog.phone = phone;
    return phone;
  }

  public static CloudAward getExchangeInfo(ExchangeSubmitDialog dialog) {
    return dialog.exchangeInfo;
  }

  /**
   * Lets the click listener read an input with leading and trailing whitespace removed.
   */
  public static String trimmedTextOf(ExchangeSubmitDialog dialog, EditText et) {
    return dialog.getTrimmedText(et);
  }

  public static final void show(
      Context context,
      CloudAward exchangeInfo,
      String activityId,
      FragmentManager manager,
      String receiverName,
      String address, String phone,
      String qq,
      ExchangeCallback listener) {
    ExchangeSubmitDialog fragment = new ExchangeSubmitDialog();
    fragment.exchangeInfo = exchangeInfo;
    fragment.activityId = activityId;
    fragment.receiverName = receiverName;
    fragment.address = address;
    fragment.phone = phone;
    fragment.qq = qq;
    fragment.submitListener = listener;
    fragment.show(manager, "");
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // getDialog is null when the fragment is not shown as a dialog, so the title-removal request
    // is guarded.
    if(getDialog() != null) {
      getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    View root = inflater.inflate(R.layout.turntable_exchangesubmitdialog, container, false);

    root.findViewById(R.id.iv_close_btn).setOnClickListener(new DismissClickListener(this));

    EditText etReceivePerson = (EditText) root.findViewById(R.id.et_receive_person);
    EditText etAddress = (EditText) root.findViewById(R.id.et_address);
    EditText etPhone = (EditText) root.findViewById(R.id.et_phone);
    EditText etQQ = (EditText) root.findViewById(R.id.et_qq);
    etReceivePerson.setText(receiverName);
    etAddress.setText(address);
    etPhone.setText(phone);
    etQQ.setText(qq);
    TextView tvSubmit = (TextView) root.findViewById(R.id.tv_submit);
    // Any prefilled field switches the label from the submit text to the modify text. For example,
    // a prefilled phone alone with the other three empty already shows 点击修改.
    tvSubmit.setText(!TextUtils.isEmpty(this.receiverName) || !TextUtils.isEmpty(this.address)
        || !TextUtils.isEmpty(this.phone) || !TextUtils.isEmpty(this.qq)?"点击修改":"点击提交");
    tvSubmit.setOnClickListener(new ExchangeSubmitClickListener(this, etReceivePerson, etAddress, etPhone, etQQ));
    return root;
  }

  public final String getTrimmedText(EditText et) {
    return et.getText().toString().trim();
  }

  @Override public void onStart() {
    super.onStart();
    // The dialog window exists by onStart, so its attributes are adjusted here: full width,
    // content height, centered, with a transparent window background.
    final Window window = ExchangeSubmitDialog.this.getDialog().getWindow();
    DisplayMetrics dm = new DisplayMetrics();
    window.getWindowManager().getDefaultDisplay().getMetrics(dm);
    WindowManager.LayoutParams params = ExchangeSubmitDialog.this.getDialog().getWindow().getAttributes();
    if (params == null) {
      params = new WindowManager.LayoutParams();
    }
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.gravity = Gravity.CENTER;
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.setAttributes(window.getAttributes());
  }

  /**
   * Hosts the loading overlay view; once set up, it cannot be closed by back press or by touching
   * outside.
   */
  public class LoadingDialog extends Dialog {

    public View contentView;

    public LoadingDialog(@NonNull Context context) {
      super(context);
    }

    public void setDialogView(View view) {
      // Android requires window features to be requested before content is set, so this call comes
      // first.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(view);
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      setCanceledOnTouchOutside(false);
      setCancelable(false);
      contentView = view;
    }
  }

  /**
   * Clearing the field tells showLoading and later calls that no overlay is active.
   */
  public void dismissLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  /**
   * Builds a column with a white cube-grid spinner above white text, on a half-transparent black
   * backdrop inside a transparent CardView with 4 dp corners, then shows it. Any overlay already
   * open is replaced.
   */
  public void showLoading(String text) {
    if (loadingDialog != null) {
      dismissLoading();
    }
    LinearLayout linearLayout = new LinearLayout(getContext());
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setGravity(Gravity.CENTER);
    SpinKitView spinKitView = new SpinKitView(getContext());
    spinKitView.setIndeterminateDrawable(SpriteFactory.create(Style.CUBE_GRID));
    spinKitView.setColor(Color.WHITE);
    linearLayout.addView(spinKitView);

    TextView textView = new TextView(getContext());
    textView.setText(text);
    textView.setTextColor(Color.WHITE);
    // The margin is set after addView because the view's LinearLayout params exist only once it
    // has been added to the column.
    linearLayout.addView(textView);
    ((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(0, DimenUtil.dpToPx(getContext(), 16.0F), 0, 0);

    RelativeLayout layout = new RelativeLayout(getContext());
    // Adding first gives linearLayout RelativeLayout params, which the rule below casts to center
    // it; 0x80000000 is black at half alpha in ARGB.
    layout.addView(linearLayout);
    layout.setBackgroundColor(0x80000000);
    ((RelativeLayout.LayoutParams) linearLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT, -1);

    CardView cardView = new CardView(getContext());
    cardView.setCardBackgroundColor(Color.TRANSPARENT);
    cardView.setCardElevation(0);
    cardView.setRadius(DimenUtil.dpToPx(getContext(), 4.0F));
    cardView.addView(layout);
    layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    layout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

    loadingDialog = new LoadingDialog(getContext());
    loadingDialog.setDialogView(cardView);
    showDialog(loadingDialog);
    // The backdrop filled the card until now; after the dialog is shown, it is fixed at a 150 dp
    // square.
    layout.getLayoutParams().width = DimenUtil.dpToPx(getContext(), 150.0F);
    layout.getLayoutParams().height = DimenUtil.dpToPx(getContext(), 150.0F);
  }

  public void showDialog(LoadingDialog dialog) {
    // A fragment detached from its activity has no context, so showing is skipped with a warning
    // instead.
    if (getContext() == null) {
      Log.w("WalkFunActivity", "Cannot display alert when Finishing");
      return;
    }
    dialog.show();
  }
}
