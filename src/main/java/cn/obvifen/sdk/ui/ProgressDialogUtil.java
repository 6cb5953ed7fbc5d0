/*
 * Shows an untitled loading dialog and closes it; dismiss does nothing for null.
 */
package cn.obvifen.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class ProgressDialogUtil {
    public static Dialog show(Activity activity) {
        return ProgressDialog.show(activity, null, "加载中...");
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
