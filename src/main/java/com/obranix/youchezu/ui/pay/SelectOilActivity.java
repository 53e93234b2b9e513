/*
 * Fetches the user's oil cards each time the screen resumes, and finishes with the tapped card's
 * id, type and number as its result. An empty list shows a footer that opens AddCardActivity. The
 * extras keys are the ones DirectPayActivity reads back.
 */
package com.obranix.youchezu.ui.pay;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.UserCardResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.user.AddCardActivity;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * Picks one of the user's oil cards; returns its id, type and number (all Strings) with RESULT_OK.
 */
public class SelectOilActivity extends BaseActivity {
    private CardAdapter adapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_select_oil);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView recyclerView = findViewById(R.id.oilRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardAdapter();
        // With no cards the footer shows instead; tapping it adds a card.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.footer_select_oil, null);
        // This only starts AddCardActivity; the new card appears when onResume reloads the list.
        emptyView.setOnClickListener(v -> startActivity(new Intent(ct, AddCardActivity.class)));
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Finishing right after setResult hands the card to the caller; DirectPayActivity, for
        // example, reads "id", "type" and "num".
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            UserCardResponse.Rows card = adapter.getItem(position);
            setResult(RESULT_OK, new Intent()
                    .putExtra("id", card.id)
                    .putExtra("type", card.type)
                    .putExtra("num", card.cardNo));
            finish();
        });
    }

    /**
     * Nothing loads here; the list request lives in onResume, so it also runs on the first start.
     */
    @Override
    public void initData() {
    }

    /**
     * Reloads on return, so a card added in AddCardActivity shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a new request tied to this activity's lifecycle. A null body leaves
        // the list unchanged, and errors go to ToastUtils.errMake.
        new MainViewModel().getUserCard(1, 100).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    UserCardResponse response = resource.data;
                    if (response == null) return;
                    // rows replaces the whole list, so the screen mirrors the latest response.
                    adapter.setNewData(response.rows);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    static class CardAdapter extends BaseQuickAdapter<UserCardResponse.Rows, BaseViewHolder> {

        CardAdapter() {
            super(R.layout.adapter_user_card);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserCardResponse.Rows item) {
            // The card list layout's check mark is hidden, since a tap here returns the card
            // directly.
            helper.getView(R.id.cardCheck).setVisibility(View.GONE);
            ConstraintLayout cardBg = helper.getView(R.id.cardBg);
            // Type "0" is Sinopec, any other type PetroChina, as on the card list screen.
            if ("0".equals(item.type)) {
                helper.setText(R.id.cardTitle, "中石化");
                cardBg.setBackgroundResource(R.drawable.bg_card_zsh);
            } else {
                helper.setText(R.id.cardTitle, "中石油");
                cardBg.setBackgroundResource(R.drawable.bg_card_zsy);
            }
            // cardNo is shown exactly as the server sends it.
            helper.setText(R.id.cardId, item.cardNo);
        }
    }
}
