/*
 * Shows a prompt asking the user to log in. Its confirm button opens the login type selection
 * screen, and its cancel button closes the dialog.
 */
package com.obranix.youchezu.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.obranix.youchezu.ui.login.LoginTypeSelectActivity;

public class DialogLoginUtils {

    public void dialogLogin(Context context) {
        new AlertDialog.Builder(context).setMessage("请先登录")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", ((dialog, which) -> {
                    context.startActivity(new Intent(context, LoginTypeSelectActivity.class));
                })).show();
    }
}
