/*
 * Collects an oil card's number (typed twice), holder name and phone, plus which of two card types
 * it is, and submits them through the view model to bind the card. Two checkboxes act as a pair of
 * radio buttons that set the type field. An agreement checkbox turns the submit button on and off.
 * bindCard checks each field in turn and stops with a toast at the first failure, so the view
 * model is called only with complete, matching input. A successful bind closes the screen.
 */
package com.obranix.youchezu.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.ActivityAddCardBinding;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.home.WebNewsActivity;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

public class AddCardActivity extends BaseActivity {
    /**
     * Card type sent with the bind request. It holds Constants.OLI_CARD_ZSH or
     * Constants.OLI_CARD_ZSY and is changed only by the two type checkboxes' listeners.
     */
    private int type = Constants.OLI_CARD_ZSH; //0--中石化 1-中石油

    private ActivityAddCardBinding cardBinding;
    private MainViewModel viewModel;

    @Override
    public void setContentLayout() {
        cardBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_card);
        viewModel = new MainViewModel();
    }


    @Override
    public void initView() {
        setSupportActionBar(cardBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {
        // The checked box is made non-clickable, so tapping it again cannot uncheck it. The type
        // changes only when the other box is checked, and that box's listener unchecks this one,
        // so one type stays selected.
        cardBinding.addCardShi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cardBinding.addCardShi.setClickable(false);
                cardBinding.addCardOil.setClickable(true);
                cardBinding.addCardOil.setChecked(false);
                Toast.makeText(ct, "中石化", Toast.LENGTH_SHORT).show();
                type = Constants.OLI_CARD_ZSH;
            }
        });

        cardBinding.addCardOil.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cardBinding.addCardOil.setClickable(false);
                cardBinding.addCardShi.setClickable(true);
                cardBinding.addCardShi.setChecked(false);
                Toast.makeText(ct, "中石油", Toast.LENGTH_SHORT).show();
                type = Constants.OLI_CARD_ZSY;
            }
        });

        // Runs after both listeners are attached, so the default selection passes through the
        // listener and sets the clickability and type together.
        cardBinding.addCardShi.setChecked(true);


        cardBinding.addCardRead.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cardBinding.addCardBtn.setEnabled(true);
            } else {
                cardBinding.addCardBtn.setEnabled(false);
            }
        });

        cardBinding.addCardBtn.setOnClickListener(view -> {
            bindCard();
        });

        cardBinding.registerText.setOnClickListener(view -> {
            startActivity(new Intent(AddCardActivity.this, WebNewsActivity.class)
                    .putExtra("url", "http://wap.provider.example/#/agreement_YCZJY"));
        });
    }

    private void bindCard() {
        String num = cardBinding.addCardNum.getText().toString();
        String num2 = cardBinding.addCardNum2.getText().toString();
        if (TextUtils.isEmpty(num)) {
            Toast.makeText(ct, "请输入油卡卡号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(num2)) {
            Toast.makeText(ct, "请再次输入油卡卡号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!num.equals(num2)) {
            Toast.makeText(ct, "两次卡号输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // Number rules by type: OLI_CARD_ZSH needs 19 characters starting with 100011, and the
        // other type needs 16 characters starting with 9. For example, a 16-character number
        // starting with 9 typed under OLI_CARD_ZSH fails the length check and shows the same error
        // toast.
        if (type == Constants.OLI_CARD_ZSH) {
            //中石化 开头100011 19位
            if (!num.startsWith("100011") || num.length() != 19) {
                Toast.makeText(ct, "卡号输入有误", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            //中石油 开头9 16位
            if (num.length() != 16) {
                Toast.makeText(ct, "卡号输入有误", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (!num.startsWith("9")) {
                    Toast.makeText(ct, "卡号输入有误", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        String name = cardBinding.addCardName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(ct, "请输入持卡人姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        String phone = cardBinding.addCardPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(ct, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only after every check passes. On success the activity finishes, returning to
        // the screen that opened it. On error the spinner is hidden and the error code is handed
        // to ToastUtils.errMake.
        viewModel.bindCard(num, phone, name, type).observe(this, resource -> {

            switch (resource.status) {
                case LOADING:
                    cardBinding.progress.setVisibility(View.VISIBLE);
                    break;

                case SUCCESS:
                    cardBinding.progress.setVisibility(View.GONE);
                    Toast.makeText(ct, "绑定成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;

                case ERROR:
                    cardBinding.progress.setVisibility(View.GONE);
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });

    }

}
