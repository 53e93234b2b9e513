/*
 * Lists the user's bound oil cards and, in a manage mode, lets one card be chosen and deleted. The
 * list is reloaded on every onResume, so a card added in AddCardActivity appears on return. The
 * select field holds the chosen row's position (-1 for none) and delId holds its id. The row
 * checkbox listener sets both fields. The bottom button reads select to decide between adding and
 * deleting, and a successful delete resets the choice and reloads the list.
 */
package com.obranix.youchezu.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.ActivityUserCardBinding;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.net.response.UserCardResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

import java.util.List;

public class OilUserCardActivity extends BaseActivity {
    private ActivityUserCardBinding cardBinding;
    private MainViewModel viewModel;
    private MyAdapter adapter;
    /**
     * Id of the card at position select. It is meaningful only while select is not -1.
     */
    private String delId;

    /**
     * Position of the chosen card, or -1 for none. convert compares each row's position with it to
     * draw the checked box, and the bottom button reads it.
     */
    private int select = -1;

    @Override
    public void setContentLayout() {
        cardBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_card);
        viewModel = new MainViewModel();
    }


    @Override
    public void initView() {
        setSupportActionBar(cardBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {


        adapter = new MyAdapter();
        // The inflated footer is used as the adapter's empty view, so it appears only when there
        // are no cards; tapping it opens AddCardActivity.
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_select_oil, null);
        adapter.setEmptyView(footView);

        footView.setOnClickListener(view -> ActivityUtils.startActivity(AddCardActivity.class));

        cardBinding.oilRecycler.setAdapter(adapter);

        // Manage toggle: when checked it shows the bottom button and every row's checkbox, and
        // when unchecked it hides them. It does not reset select, so a card chosen before leaving
        // manage mode is still checked when manage mode is entered again.
        cardBinding.oilCheckManger.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                cardBinding.oilCheckManger.setText("取消");
                cardBinding.addOil.setVisibility(View.VISIBLE);
                adapter.upDate(true);
            } else {
                cardBinding.oilCheckManger.setText("管理");
                cardBinding.addOil.setVisibility(View.GONE);
                adapter.upDate(false);
            }
        });

        // With nothing chosen the button opens AddCardActivity. With a card chosen, and the label
        // switched to delete by the row checkbox, it deletes delId.
        cardBinding.addOil.setOnClickListener(view -> {
            if (select == -1) {
                startActivity(new Intent(ct, AddCardActivity.class));
            } else {
                delCard();
            }
        });
    }

    private void delCard() {
        // As in getUserCard, the binding's progress flag is false while loading and true once a
        // result arrives. After success the choice is cleared and the list reloaded, because the
        // deleted card's position no longer exists.
        viewModel.delUserCard(delId).observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    cardBinding.setProgress(false);
                    break;

                case SUCCESS:
                    cardBinding.setProgress(true);
                    select = -1;
                    cardBinding.addOil.setText("添加油卡");
                    getUserCard();
                    Toast.makeText(ct, "删除成功", Toast.LENGTH_SHORT).show();

                    break;

                case ERROR:
                    cardBinding.setProgress(true);
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list on first display and after returning from
        // AddCardActivity or any other screen.
        getUserCard();
    }

    private void getUserCard() {
        viewModel.getUserCard(1, 100).observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    cardBinding.setProgress(false);
                    break;

                case SUCCESS:
                    cardBinding.setProgress(true);
                    UserCardResponse response = resource.data;
                    if (response == null) return;
                    List<UserCardResponse.Rows> rows = response.rows;
                    adapter.setNewData(rows);
                    // With no cards, the choice is cleared and manage mode is switched off; that
                    // toggle's listener then hides the bottom button and the checkboxes.
                    if (rows.size() == 0) {
                        select = -1;
                        cardBinding.addOil.setText("添加油卡");
                        cardBinding.oilCheckManger.setChecked(false);
                        Toast.makeText(ct, "暂无油卡", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case ERROR:
                    cardBinding.setProgress(true);
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    /**
     * The show flag controls every row's checkbox visibility, and upDate redraws all rows to apply
     * it.
     */
    class MyAdapter extends BaseQuickAdapter<UserCardResponse.Rows, BaseViewHolder> {


        private boolean show;


        public MyAdapter() {
            super(R.layout.adapter_user_card);
        }

        private void upDate(boolean show) {
            this.show = show;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, UserCardResponse.Rows rows) {
            // This position is compared with select to draw the checked state, and it is what the
            // checkbox listener stores into select.
            int position = baseViewHolder.getLayoutPosition();
            CheckBox checkBox = baseViewHolder.getView(R.id.cardCheck);
            if (select == position) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            if (show) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }

            TextView cardTitle = baseViewHolder.getView(R.id.cardTitle);
            ConstraintLayout cardBg = baseViewHolder.getView(R.id.cardBg);
            // rows.type is a string compared with the text form of OLI_CARD_ZSH. Any other value
            // gets the second title and background.
            if (rows.type.equals(String.valueOf(Constants.OLI_CARD_ZSH))) {
                cardTitle.setText("中石化");
                cardBg.setBackgroundResource(R.drawable.bg_card_zsh);
            } else {
                cardTitle.setText("中石油");
                cardBg.setBackgroundResource(R.drawable.bg_card_zsy);
            }
            TextView cardId = baseViewHolder.getView(R.id.cardId);
            cardId.setText(rows.cardNo);

            // isPressed() is true only during a user tap, so the setChecked calls made above while
            // binding do not run this logic. Checking a box records its position and id and
            // redraws all rows, which unchecks any earlier choice. Unchecking clears select and
            // restores the add label but leaves delId as it was.
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (!checkBox.isPressed()) return;
                if (b) {
                    select = position;
                    delId = rows.id;
                    cardBinding.addOil.setText("删除油卡");
                    notifyDataSetChanged();
                } else {
                    select = -1;
                    cardBinding.addOil.setText("添加油卡");

                }
            });
        }
    }

}
