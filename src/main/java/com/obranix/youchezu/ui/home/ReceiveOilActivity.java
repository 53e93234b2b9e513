/*
 * Collects a recipient's name, phone, area, address and postcode, and submits them as an oil card
 * application when the button is tapped. Checks run on each tap, the request status drives the
 * progress bar, and the screen closes once the server accepts.
 */
package com.obranix.youchezu.ui.home;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obranix.youchezu.R;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * Oil card application: where the card is to be sent.
 */
public class ReceiveOilActivity extends BaseActivity {
    private EditText receiveName;
    private EditText receivePhone;
    private EditText receiveArea;
    private EditText receiveAddress;
    private EditText receivePostcode;
    private ProgressBar progress;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_receive_oil);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        receiveName = findViewById(R.id.receiveName);
        receivePhone = findViewById(R.id.receivePhone);
        receiveArea = findViewById(R.id.receiveArea);
        receiveAddress = findViewById(R.id.receiveAddress);
        receivePostcode = findViewById(R.id.receivePostcode);
        progress = findViewById(R.id.progress);
        findViewById(R.id.receiveBtn).setOnClickListener(v -> apply());
    }

    @Override
    public void initData() {
    }

    /**
     * Fields are checked in screen order, and the first empty one stops the request with its own
     * toast. isEmpty does not trim, so a field holding only spaces passes.
     */
    private void apply() {
        String name = receiveName.getText().toString();
        String phone = receivePhone.getText().toString();
        String area = receiveArea.getText().toString();
        String address = receiveAddress.getText().toString();
        String postcode = receivePostcode.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(ct, "请输入收货人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(ct, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(area)) {
            Toast.makeText(ct, "请输入所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(ct, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(postcode)) {
            Toast.makeText(ct, "请输入邮编", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the mailing fields are filled here: no package, coupon or payment goes with it.
        new MainViewModel().receiveCard(name, phone, area, address, postcode,
                0, "", "", 0, "", "").observe(this, resource -> {
            // The progress bar shows while the request is LOADING and hides on either outcome. On
            // success the screen finishes; on error it stays open with the typed values for
            // another try.
            switch (resource.status) {
                case LOADING:
                    progress.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    progress.setVisibility(View.GONE);
                    Toast.makeText(ct, "申请成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case ERROR:
                    progress.setVisibility(View.GONE);
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }
}
