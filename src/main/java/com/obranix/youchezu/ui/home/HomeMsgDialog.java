/*
 * A full-screen image pop-up built from a StartupPageResponse. newInstance stores the response in
 * the fragment arguments, and initViews reads it back, loads its image with Glide and wires the
 * clicks. Tapping the image opens WebNewsActivity on the response's urlPath with an activity title
 * and closes the dialog; the close button only dismisses it.
 */
package com.obranix.youchezu.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.StartupPageResponse;
import com.obranix.youchezu.ui.dialog.BaseDialog;

public class HomeMsgDialog extends BaseDialog {
    ImageView imgMsg;
    ImageView btnClose;
    private StartupPageResponse data;

    public HomeMsgDialog() {
    }

    /**
     * The dialog must be created here, because initViews reads the "data" argument; an instance
     * from the bare constructor has no arguments to read.
     */
    public static HomeMsgDialog newInstance(StartupPageResponse data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        HomeMsgDialog fragment = new HomeMsgDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // A transparent window background leaves only the layout's image and close button visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_home_msg;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        imgMsg = (ImageView) findView(R.id.imgMsg);
        btnClose = (ImageView) findView(R.id.btnClose);
        //更新页面
        data = (StartupPageResponse) getArguments().getSerializable("data");
        Glide.with(getContext()).load(data.getImgPath()).into(imgMsg);

        btnClose.setOnClickListener(v -> dismiss());
        imgMsg.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebNewsActivity.class);
            intent.putExtra("url", data.urlPath);
            intent.putExtra("title", "活动");
            startActivity(intent);
            dismiss();
        });
    }
}
