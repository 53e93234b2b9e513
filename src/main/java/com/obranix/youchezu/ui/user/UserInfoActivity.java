/*
 * Shows the signed-in user's profile and offers three actions: changing the nickname, changing the
 * password and signing out. getUserInfo fills the head image and the labelled lines from one
 * request, and a successful nickname change calls it again so the new name shows. Both change
 * actions check their inputs before any request and clear their fields only on success. Sign-out
 * calls HuanXinUtils.outLogin, blanks the saved token and closes the screen.
 */
package com.obranix.youchezu.ui.user;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.net.response.UserInfoResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.utils.HuanXinUtils;
import com.obranix.youchezu.utils.SharedPreferencesUtils;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * The signed-in user's details, with nickname and password changes and sign-out.
 */
public class UserInfoActivity extends BaseActivity {
    private ImageView infoHead;
    private TextView infoPhone;
    private TextView infoNickname;
    private TextView infoMember;
    private TextView infoMoney;
    private TextView infoCoupon;
    private TextView infoCard;
    private EditText infoNickEdit;
    private EditText infoOldPwd;
    private EditText infoNewPwd;
    private MainViewModel viewModel;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_user_info);
        viewModel = new MainViewModel();
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        infoHead = findViewById(R.id.infoHead);
        infoPhone = findViewById(R.id.infoPhone);
        infoNickname = findViewById(R.id.infoNickname);
        infoMember = findViewById(R.id.infoMember);
        infoMoney = findViewById(R.id.infoMoney);
        infoCoupon = findViewById(R.id.infoCoupon);
        infoCard = findViewById(R.id.infoCard);
        infoNickEdit = findViewById(R.id.infoNickEdit);
        infoOldPwd = findViewById(R.id.infoOldPwd);
        infoNewPwd = findViewById(R.id.infoNewPwd);
        Button infoNickBtn = findViewById(R.id.infoNickBtn);
        Button infoPwdBtn = findViewById(R.id.infoPwdBtn);
        Button infoLogout = findViewById(R.id.infoLogout);
        infoNickBtn.setOnClickListener(v -> changeNickName());
        infoPwdBtn.setOnClickListener(v -> changePwd());
        infoLogout.setOnClickListener(v -> logout());
    }

    @Override
    public void initData() {
        // Also called after a nickname change, so this one method is the only place the profile
        // views are filled.
        getUserInfo();
    }

    private void getUserInfo() {
        viewModel.getUserInfo().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    UserInfoResponse data = resource.data;
                    if (data == null) return;
                    // Glide loads the head image into infoHead, bound to this activity's
                    // lifecycle.
                    Glide.with(this).load(data.head).into(infoHead);
                    infoPhone.setText("手机号：" + data.mobile);
                    infoNickname.setText("昵称：" + data.nickname);
                    // Only accountMember "Y" shows as a member; any other value, null included,
                    // shows 否.
                    infoMember.setText("Y".equals(data.accountMember) ? "会员：是" : "会员：否");
                    infoMoney.setText("余额：" + data.money);
                    // e.g. couponCount 2 shows as 优惠券：2张.
                    infoCoupon.setText("优惠券：" + data.couponCount + "张");
                    infoCard.setText("油卡：" + data.oilCardCount + "张");
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    private void changeNickName() {
        String name = infoNickEdit.getText().toString();
        // Only emptiness is checked; the nickname is sent exactly as typed.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(ct, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.mobileName(name).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    Toast.makeText(ct, "修改成功", Toast.LENGTH_SHORT).show();
                    // The field is cleared and the profile reloaded only after the server accepts
                    // the change.
                    infoNickEdit.setText("");
                    getUserInfo();
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    private void changePwd() {
        String oldPwd = infoOldPwd.getText().toString();
        String newPwd = infoNewPwd.getText().toString();
        // Fields are checked in turn, so only the first empty one is reported.
        if (TextUtils.isEmpty(oldPwd)) {
            Toast.makeText(ct, "请输入原密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(ct, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.mobilePwd(oldPwd, newPwd).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    Toast.makeText(ct, "修改成功", Toast.LENGTH_SHORT).show();
                    // No profile reload follows, since none of the shown fields depend on the
                    // password.
                    infoOldPwd.setText("");
                    infoNewPwd.setText("");
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    /**
     * The profile tab checks the token again in its onResume, so clearing it is enough.
     */
    private void logout() {
        HuanXinUtils.outLogin();
        // The token is overwritten with an empty string rather than removed.
        SharedPreferencesUtils.saveString(Constants.USER_TOKEN, "");
        finish();
    }
}
