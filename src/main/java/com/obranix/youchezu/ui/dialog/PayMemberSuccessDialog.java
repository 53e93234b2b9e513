package com.obranix.youchezu.ui.dialog;

import android.view.View;

import com.obranix.youchezu.R;

/**
 * Tells the user the membership is paid; its button closes it and runs the next action.
 */
public class PayMemberSuccessDialog extends BaseDialog {

    private View.OnClickListener onNextListener;

    public void setOnNextListener(View.OnClickListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_pay_member_success;
    }

    @Override
    protected void initViews(View view) {
        findView(R.id.btnNext).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs. With no listener, the button just
            // closes it.
            dismiss();
            if (onNextListener != null) {
                onNextListener.onClick(v);
            }
        });
    }
}
