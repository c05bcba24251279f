/*
 * Builds a non-cancellable loading dialog entirely in code: a white cube-grid spinner above a
 * white message, inside a translucent black 150dp square with rounded corners. Use create to show
 * a message. The constructor already builds a view while the message is still null, so create sets
 * the message and calls init again, replacing the content view. create returns null for a null
 * context.
 */
package app.dialog.callback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.util.DimenUtil;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;

public class LoadingDialog extends Dialog {
    /**
     * Read only by buildView, so it must be set before init runs for the text to appear.
     */
    public String message;

    public LoadingDialog(Context context) {
        this(context, R.style.dialogNoBg);
    }

    public static LoadingDialog create(Context context, String message) {
        if (context == null) {
            return null;
        }
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.message = message;
        // the view was built in the constructor before the message was known
        loadingDialog.init(context);
        return loadingDialog;
    }

    /**
     * Sets the built view as content, forces wrap-content sizes and a transparent window, and
     * turns off both back-key and outside-touch cancelling. A second call replaces the view with a
     * fresh one.
     */
    public final void init(Context context) {
        View view = buildView(context);
        this.setContentView(view);
        // The view only has layout params once setContentView has attached it, so these lines must
        // come after that call.
        view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public final View buildView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);


        SpinKitView spinKitView = new SpinKitView(context);
        spinKitView.setIndeterminateDrawable(SpriteFactory.create(Style.CUBE_GRID));
        spinKitView.setColor(Color.WHITE);
        linearLayout.addView(spinKitView);

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        linearLayout.addView(textView);
        // addView gives the text view LinearLayout params, so the cast and the 16dp top margin
        // only work after adding it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.setMargins(0, DimenUtil.dp2px(context, 16), 0, 0);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.addView(linearLayout);
        // ARGB 0x80000000 is black at about half alpha.
        relativeLayout.setBackgroundColor(0x80000000);
        RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        // -1 is RelativeLayout.TRUE, so the spinner and text are centred in the square.
        layoutParams0.addRule(RelativeLayout.CENTER_IN_PARENT, -1);


        CardView cardView = new CardView(context);
        cardView.setCardBackgroundColor(Color.TRANSPARENT);
        cardView.setCardElevation(0);
        cardView.setRadius(DimenUtil.dp2px(context, 4));
        cardView.addView(relativeLayout);

        // These params exist only after the CardView adds the layout; they make the square 150dp
        // on each side.
        relativeLayout.getLayoutParams().width = DimenUtil.dp2px(context, 150);
        relativeLayout.getLayoutParams().height = DimenUtil.dp2px(context, 150);

        return cardView;
    }

}
