/*
 * Base fragment that keeps one loading dialog at a time and records whether it is visible to the
 * user. Request progress callbacks map onto it: showMessage opens the loading dialog, dismiss2
 * closes it, and isCancelled ties the request to the life of the host activity.
 */
package app.listener;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.util.Log;

import ads.nativeview.ApiRequests;
import app.dialog.callback.LoadingDialog;

public class BaseLoadingFragment extends Fragment implements ApiRequests.ProgressListener {

    public LoadingDialog loadingDialog;

    public boolean userVisible = false;

    /**
     * Does nothing for a null dialog, and logs a warning and skips showing when the fragment is
     * detached or its activity is finishing.
     */
    public void showDialog(Dialog dialog) {
        if (dialog == null) return;
        if (getActivity() == null || getActivity().isFinishing()) {
            Log.w("PigsyFragment", "Cannot display alert when Finishing or NULL activity");
            return;
        }

        dialog.show();
    }

    public final void showLoading(String text) {
        // An existing dialog is closed first, so the field never loses hold of a visible one.
        if (loadingDialog != null) {
            dismissLoading();
        }
        loadingDialog = LoadingDialog.create(getActivity(), text);
        this.showDialog(loadingDialog);
    }

    @Override
    public boolean isCancelled() {
        if (getActivity() == null) return true;
        return getActivity().isFinishing();
    }

    @Override
    public void dismiss2() {
        this.dismissLoading();
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // The hooks fire only while the fragment is resumed; otherwise only the flag changes.
        if (userVisible) {
            if (isResumed()) {
                onUserVisible();
            }
        } else {
            if (isResumed()) {
                onUserInvisible();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        this.showLoading(msg);
    }

    public void onUserInvisible() {
        // do nothing by default
    }

    public void onUserVisible() {
        // do nothing by default
    }

}
