/*
 * Lists the user's coupons under three tabs (statuses 0, 1 and 2, chosen by a radio group) and
 * lets a usable coupon be taken into the oil payment screen. Each tab change calls getCoupon,
 * which records the requested status in shownStatus and observes a fresh view model request for
 * that status. The adapter receives the status together with the rows and picks each card's art
 * and clickability from it.
 */
package com.obranix.youchezu.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.ActivityUserCouponBinding;
import com.obranix.youchezu.databinding.AdapterUserCouponBinding;
import com.obranix.youchezu.net.response.CouponResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.DataBoundViewHolder;
import com.obranix.youchezu.ui.fragment.PayOilActivity;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

import java.util.List;

public class CouponUserActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private ActivityUserCouponBinding couponBinding;
    private MainViewModel viewModel;
    private MyAdapter adapter;
    /** The tab asked for last; an older tab's answer that arrives after it is dropped. */
    private int shownStatus;

    @Override
    public void setContentLayout() {
        couponBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_coupon);
        viewModel = new MainViewModel();
    }


    @Override
    public void initView() {
        setSupportActionBar(couponBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {
        adapter = new MyAdapter();
        couponBinding.couponRecycler.setAdapter(adapter);
        couponBinding.couponGroup.setOnCheckedChangeListener(this);

        // The first load is requested directly, because attaching the radio group listener does
        // not fire it.
        getCoupon(0);
    }

    private void getCoupon(int status) {
        // Set before the request so that the SUCCESS check compares against the latest tab asked
        // for. For example, tapping tab 1 and then tab 2 makes a late status-1 reply return
        // without touching the adapter.
        shownStatus = status;
        viewModel.getCoupon(1, 100, status).observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    couponBinding.progress.setVisibility(View.VISIBLE);
                    break;

                case SUCCESS:
                    couponBinding.progress.setVisibility(View.GONE);
                    CouponResponse response = resource.data;
                    // A null body, or a reply for a tab that is no longer the latest, ends here
                    // and leaves the list unchanged; the spinner has already been hidden.
                    if (response == null || status != shownStatus) return;
                    List<CouponResponse.Rows> rows = response.rows;
                    // An empty list still goes to the adapter, so the previous tab's rows are
                    // replaced by nothing.
                    if (rows.size() == 0) {
                        Toast.makeText(ct, "暂无优惠券", Toast.LENGTH_SHORT).show();
                    }
                    adapter.upDate(status, rows);
                    break;

                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    couponBinding.progress.setVisibility(View.GONE);
                    break;
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.couponSure:
                getCoupon(0);
                break;

            case R.id.couponYiUse:
                getCoupon(1);
                break;

            case R.id.couponExpired:
                getCoupon(2);
                break;
        }
    }

    /**
     * The adapter's type mirrors the coupon status passed to upDate. Type and rows are replaced in
     * one call, so the rows are drawn with the styling of the tab they came from.
     */
    class MyAdapter extends RecyclerView.Adapter<DataBoundViewHolder<AdapterUserCouponBinding>> {

        private int type = 0;
        List<CouponResponse.Rows> rows;

        public void upDate(int type, List<CouponResponse.Rows> rows) {
            this.type = type;
            this.rows = rows;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DataBoundViewHolder<AdapterUserCouponBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            AdapterUserCouponBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                            R.layout.adapter_user_coupon, viewGroup, false);
            return new DataBoundViewHolder<>(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBoundViewHolder<AdapterUserCouponBinding> holder, int i) {
            // The badge view is shown only for rows whose onlyFirst is 1. It is set both ways
            // because view holders are reused across rows.
            if (rows.get(i).onlyFirst == 1) {
                holder.binding.isaqj.setVisibility(View.VISIBLE);
            } else {
                holder.binding.isaqj.setVisibility(View.GONE);
            }

            // Status 0 uses the first background and enables the card, so its click listener opens
            // payment. Statuses 1 and 2 use other art and disable the card; a disabled view does
            // not deliver the click.
            if (type == 0) {
                holder.binding.cardBg.setBackgroundResource(R.drawable.ic_yhj_1);
                holder.binding.isaqj.setImageResource(R.drawable.ic_aoqingjun_1);
                holder.binding.cardBg.setEnabled(true);
            } else if (type == 1) {
                holder.binding.cardBg.setBackgroundResource(R.drawable.ic_yhj_2);
                holder.binding.isaqj.setImageResource(R.drawable.ic_aoqingjun_2);
                holder.binding.cardBg.setEnabled(false);
            } else if (type == 2) {
                holder.binding.cardBg.setBackgroundResource(R.drawable.ic_yhj_3);
                holder.binding.isaqj.setImageResource(R.drawable.ic_aoqingjun_2);
                holder.binding.cardBg.setEnabled(false);
            }

            // useType is split on "-". The first part goes to couponContent2 and the second to
            // couponContent, and any further parts are dropped. Both fields are cleared first
            // because holders are reused. For example, "A-B" fills both fields, while "A" leaves
            // couponContent empty.
            String[] s = rows.get(i).useType.split("-");
            holder.binding.couponContent2.setText("");
            holder.binding.couponContent.setText("");
            if (s != null && s.length >= 1) {
                holder.binding.couponContent2.setText(s[0]);
            }
            if (s != null && s.length >= 2) {
                holder.binding.couponContent.setText(s[1]);
            }

            holder.binding.couponPrice.setText(rows.get(i).amount);

            // Opens the payment screen with this coupon preselected, passing its id, amount,
            // recharge id and monthly refuelling amount, with selectCoupon set to true.
            holder.binding.cardBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(CouponUserActivity.this, PayOilActivity.class)
                            .putExtra("couponId", rows.get(i).id)
                            .putExtra("couponPrice", rows.get(i).amount)
                            .putExtra("mealId", rows.get(i).rechargeId)
                            .putExtra("monthlyRefuelingAmount", rows.get(i).monthlyRefuelingAmount)
                            .putExtra("selectCoupon", true));
                }
            });

            holder.binding.couponDay.setText(String.format("有效期%s天", rows.get(i).days));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (type) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before the first successful load, rows is null, so the list shows zero items.
            return rows == null ? 0 : rows.size();
        }
    }
}
