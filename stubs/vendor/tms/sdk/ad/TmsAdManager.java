// Stand-in for the TMS (Tencent mobile manager) ad SDK's rewarded video manager: no network; a numeric position id
// loads a plain app ad, showAd plays it in a dialog for VIDEO_MILLIS; other ids fail.
package vendor.tms.sdk.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.File;

public class TmsAdManager {
    public static final int ERROR_NO_AD = 1;
    public static final int VIDEO_MILLIS = 15000;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface LoadListener {
        void onLoaded(TmsDownloadInfo info);

        void onFailed(int code, String message);
    }

    public interface ShowListener {
        void onShow();

        void onClick();

        void onVideoComplete();

        void onClose();
    }

    public TmsAdManager(Context context) {
        this.context = context;
    }

    public void loadAd(String posId, LoadListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId) || !TextUtils.isDigitsOnly(posId)) {
                listener.onFailed(ERROR_NO_AD, "unknown position id: " + posId);
            } else {
                listener.onLoaded(new TmsDownloadInfo("TMS video " + posId));
            }
        });
    }

    public void showAd(Activity activity, TmsDownloadInfo info, ShowListener listener,
                       TmsDownloadListener downloadListener) {
        TextView view = new TextView(activity);
        view.setText(info.getTitle());
        view.setOnClickListener(v -> {
            listener.onClick();
            if (downloadListener != null) {
                downloadListener.onDownloadStart(info);
                downloadListener.onDownloadSuccess(info,
                        new File(context.getCacheDir(), info.getTitle().hashCode() + ".apk").getPath());
            }
        });
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        Runnable complete = listener::onVideoComplete;
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(complete);
            listener.onClose();
        });
        dialog.show();
        listener.onShow();
        handler.postDelayed(complete, VIDEO_MILLIS);
    }
}
