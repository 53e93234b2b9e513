/*
 * Signs a user in with an SMS code or registers a new account, swapping two inflated layouts
 * inside one container while the toolbar title follows. Sign-in sends a code to the typed phone,
 * asks for it in a dialog and calls login. Registration sends a code, runs a 60 s countdown on the
 * resend button, then calls register with phone, code, password and an optional inviter. Both
 * paths end in loggedIn, which stores the token and phone, posts LoginEvent and closes the screen.
 * One MainViewModel serves every request, and onDestroy cancels the countdown timer.
 */
package com.obranix.youchezu.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.FragmentRegisterBinding;
import com.obranix.youchezu.databinding.FragmentRequestPhoneBinding;
import com.obranix.youchezu.event.LoginEvent;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.home.WebNewsActivity;
import com.obranix.youchezu.utils.SharedPreferencesUtils;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * Sign in with an SMS code (fragment_request_phone) or register (fragment_register); both layouts
 * are shown in turn under one toolbar.
 */
public class LoginTypeSelectActivity extends BaseActivity {
    /**
     * ApiService.login type for the SMS code sign-in.
     */
    private static final int LOGIN_TYPE_CODE = 1;
    /**
     * Sent as the source argument of both login and register.
     */
    private static final String SOURCE = "android";

    private Toolbar toolbar;
    private FrameLayout container;
    private FragmentRequestPhoneBinding phoneBinding;
    private FragmentRegisterBinding registerBinding;
    private MainViewModel viewModel;
    /**
     * Holds the running countdown so that onDestroy can cancel it; it stays null until the first
     * register code is sent.
     */
    private CountDownTimer timer;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_login_type_select);
        viewModel = new MainViewModel();
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        container = findViewById(R.id.loginContainer);
        // Both layouts are inflated once without being attached, so switching between them keeps
        // whatever the user typed in either one.
        phoneBinding = FragmentRequestPhoneBinding.inflate(getLayoutInflater(), container, false);
        registerBinding = FragmentRegisterBinding.inflate(getLayoutInflater(), container, false);
        showSignIn();
    }

    @Override
    public void initData() {
        phoneBinding.requestBtn.setOnClickListener(v -> requestCodeForSignIn());
        // requestNext leads to the register layout; back and loginFinish on that layout both
        // return to sign-in.
        phoneBinding.requestNext.setOnClickListener(v -> showRegister());

        registerBinding.back.setOnClickListener(v -> showSignIn());
        registerBinding.loginFinish.setOnClickListener(v -> showSignIn());
        registerBinding.timeCode.setOnClickListener(v -> sendRegisterCode());
        registerBinding.registerBtn.setOnClickListener(v -> register());
        // The agreement link opens a fixed page in WebNewsActivity titled 详情.
        registerBinding.registerText.setOnClickListener(v ->
                startActivity(new Intent(ct, WebNewsActivity.class)
                        .putExtra("url", "http://wap.fuel-portal.example/#/agreement_YCZJY")
                        .putExtra("title", "详情")));
    }

    private void showSignIn() {
        // removeAllViews detaches whichever layout is showing, so the container holds one layout
        // at a time. A view that still has a parent cannot be added to another.
        container.removeAllViews();
        container.addView(phoneBinding.getRoot());
        getSupportActionBar().setTitle("登录");
    }

    private void showRegister() {
        container.removeAllViews();
        container.addView(registerBinding.getRoot());
        getSupportActionBar().setTitle("注册");
    }

    /**
     * Sends the code to the phone typed in, then asks for it in a dialog and signs in.
     */
    private void requestCodeForSignIn() {
        String phone = phoneBinding.requestPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(ct, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The second sendCode argument is empty for both sign-in and registration.
        viewModel.sendCode(phone, "").observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    phoneBinding.progress.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    phoneBinding.progress.setVisibility(View.GONE);
                    Toast.makeText(ct, "验证码已发送", Toast.LENGTH_SHORT).show();
                    // The code dialog appears only after the server reports the code as sent. It
                    // carries the phone as typed at that moment, so later edits to the field do
                    // not change it.
                    showCodeDialog(phone);
                    break;
                case ERROR:
                    phoneBinding.progress.setVisibility(View.GONE);
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    private void showCodeDialog(String phone) {
        EditText codeEdit = new EditText(this);
        codeEdit.setHint("请输入验证码");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("验证码登录")
                .setView(codeEdit)
                .setNegativeButton("取消", null)
                .setPositiveButton("登录", null)
                .create();
        dialog.show();
        // Set after show() so an empty code keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(ct, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog closes before the login request starts; progress then shows on the
            // sign-in layout.
            dialog.dismiss();
            signIn(phone, code);
        });
    }

    private void signIn(String phone, String code) {
        // For this login type, the code goes in the third argument and null in the fourth.
        viewModel.login(LOGIN_TYPE_CODE, phone, code, null, SOURCE).observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    phoneBinding.progress.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    phoneBinding.progress.setVisibility(View.GONE);
                    // A success without a body passes a null token to loggedIn, which saves it as
                    // given.
                    loggedIn(resource.data == null ? null : resource.data.token, phone);
                    break;
                case ERROR:
                    phoneBinding.progress.setVisibility(View.GONE);
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    private void sendRegisterCode() {
        String phone = registerBinding.registerPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(ct, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled before the request so that repeated taps cannot send several
        // codes. An error enables it again, and success hands it over to the countdown. LOADING is
        // not handled here, so no progress bar shows.
        registerBinding.timeCode.setEnabled(false);
        viewModel.sendCode(phone, "").observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    Toast.makeText(ct, "验证码已发送", Toast.LENGTH_SHORT).show();
                    startCountDown();
                    break;
                case ERROR:
                    registerBinding.timeCode.setEnabled(true);
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    /**
     * timeCode shows the seconds left and stays disabled for 60 s.
     */
    private void startCountDown() {
        // Runs sixty seconds with one tick per second. Each tick writes the whole seconds left,
        // cut down by integer division, so 45500 ms shows "45s". The button stays disabled from
        // the tap until onFinish or an error, so this path does not start a second timer while one
        // is running.
        timer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                registerBinding.timeCode.setText(String.format("%ds", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // onFinish restores the original label and enables the button again.
                registerBinding.timeCode.setText("获取验证码");
                registerBinding.timeCode.setEnabled(true);
            }
        }.start();
    }

    private void register() {
        String phone = registerBinding.registerPhone.getText().toString();
        String pwd = registerBinding.registerPass.getText().toString();
        String code = registerBinding.registerCode.getText().toString();
        // The inviter's phone is read from a field in the register layout. It is optional: unlike
        // phone, password and code, it is not checked before sending.
        String inviter = registerBinding.requestPhone.getText().toString();
        // Phone, password and code are checked in that order, and the first empty one stops the
        // request with its toast.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(ct, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(ct, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(ct, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.register(phone, code, pwd, SOURCE, inviter).observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    registerBinding.progress.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    registerBinding.progress.setVisibility(View.GONE);
                    loggedIn(resource.data == null ? null : resource.data.token, phone);
                    break;
                case ERROR:
                    registerBinding.progress.setVisibility(View.GONE);
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    /**
     * Shared end of sign-in and registration: it stores the token and phone under their Constants
     * keys, posts LoginEvent, and closes this screen.
     */
    private void loggedIn(String token, String phone) {
        SharedPreferencesUtils.saveString(Constants.USER_TOKEN, token);
        SharedPreferencesUtils.saveString(Constants.PHONE, phone);
        LoginEvent.post();
        Toast.makeText(ct, "登录成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the register layout after the
        // activity is gone. The null check covers the case where no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
    }
}
