/*
 * Shows the user-agreement prompt until the user presses a button. It is gated on a persisted
 * SPUtils boolean that each button sets to false. Agreeing also opens WebNewsActivity with the
 * agreement page passed in the "url" extra. The reject button is added only for one distribution
 * channel.
 */
package com.obranix.youchezu.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.obranix.youchezu.App;
import com.obranix.youchezu.ui.home.WebNewsActivity;

public class UserAgreementDialog {

    public static final String KEY_USER_AGREEMENT_SHOW_DIALOG = "key_user_agreement_show_dialog";

    public static void showDialog(Context context) {
        // The default of true means a fresh install with no stored key shows the dialog;
        // dismissing it without pressing a button leaves the flag unchanged, so it appears again.
        if (SPUtils.getInstance().getBoolean(KEY_USER_AGREEMENT_SHOW_DIALOG, true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage("阅读并同意《用户协议》及《隐私协议》")
                    .setTitle("提示")
                    .setPositiveButton("同意", (dialog, which) -> {
                        // The flag is stored before the page launches, so the next call skips the
                        // dialog even if the page is closed at once.
                        SPUtils.getInstance().put(KEY_USER_AGREEMENT_SHOW_DIALOG, false);
                        context.startActivity(new Intent(context, WebNewsActivity.class).putExtra("url", "http://wap.agreement-site.example/#/agreement_YCZJY"));
                    });
            // Only the matching channel gets a negative button; every other channel sees agree as
            // the only choice.
            if (App.getChannel().equals("YingYongBao")) {
                builder.setNegativeButton("拒绝", (dialog, which) -> {
                    // Refusing also stores false, so on that channel the prompt does not return
                    // after a rejection.
                    SPUtils.getInstance().put(KEY_USER_AGREEMENT_SHOW_DIALOG, false);
                    dialog.dismiss();
                });
            }
            builder.create()
                    .show();
        }
    }
}
