/*
 * A carousel page creator whose pages each show one time-limited meal offer with a live
 * day/hour/minute/second countdown. The carousel asks this creator for the layout id and for a
 * MyHolder per page, then calls updateUI with a TimeLimitBean whenever a page is bound. Each
 * holder owns one CountDownTimer, which it replaces on every bind, and all holders read the shared
 * isRunning flag so the outer code can stop their timers through setRunning. Tapping the page's
 * start button opens PayOilActivity for that meal.
 */
package com.obranix.youchezu.ui.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.HomeDataBean;
import com.obranix.youchezu.ui.fragment.PayOilActivity;
import com.obranix.youchezu.utils.UMengEventUtils;

public class HomeLimitBannerHolder implements CBViewHolderCreator {
    /**
     * Shared by every holder this creator makes; once set to false, each running timer cancels
     * itself on its next tick.
     */
    private boolean isRunning = true;

    @Override
    public Holder createHolder(View itemView) {
        return new MyHolder(itemView);
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_limit_banner;
    }

    /**
     * Binds one TimeLimitBean to the banner views; initView must have filled the view fields
     * before updateUI or setLimitText write to them.
     */
    public class MyHolder extends Holder<HomeDataBean.TimeLimitBean> {
        private TextView tvLimitTitle;
        private TextView tvLimitDiscount;
        private TextView tvLimitOriginalDiscount;
        private TextView tvEconomyMoney;
        private TextView tvLimitDay;
        private TextView tvLimitHours;
        private TextView tvLimitMin;
        private TextView tvLimitSec;
        private TextView tvMealPrice;
        private FrameLayout layoutLimit;
        /**
         * At most one live timer per holder; updateUI cancels it before making a new one.
         */
        private CountDownTimer mCountDownTimer;

        public MyHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            tvLimitTitle = itemView.findViewById(R.id.tvLimitTitle);
            tvLimitDiscount = itemView.findViewById(R.id.tvLimitDiscount);
            tvLimitOriginalDiscount = itemView.findViewById(R.id.tvLimitOriginalDiscount);
            tvEconomyMoney = itemView.findViewById(R.id.tvEconomyMoney);
            tvLimitDay = itemView.findViewById(R.id.tvLimitDay);
            tvLimitHours = itemView.findViewById(R.id.tvLimitHours);
            tvLimitMin = itemView.findViewById(R.id.tvLimitMin);
            tvLimitSec = itemView.findViewById(R.id.tvLimitSec);
            layoutLimit = itemView.findViewById(R.id.layoutLimit);
            tvMealPrice = itemView.findViewById(R.id.tvMealPrice);
            // Adds the strike-through flag to the existing paint flags, so the original discount
            // shows crossed out next to the current one.
            tvLimitOriginalDiscount.getPaint().setFlags(tvLimitOriginalDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        }

        @Override
        public void updateUI(HomeDataBean.TimeLimitBean data) {
            Log.e("updateUI", "--------------updateUI-----------: ");
            tvLimitTitle.setText(data.title);
            tvMealPrice.setText(data.amount + "/月");
            tvLimitDiscount.setText(data.discount + "折");
            tvLimitOriginalDiscount.setText(data.originalDiscount + "折");
            tvEconomyMoney.setText("立省" + data.economyMoney + "元");

            // Holders are rebound to other offers, so the old timer must be stopped first;
            // otherwise two timers would write different countdowns into the same TextViews.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }

            // remainingTime is in milliseconds and ticks come once per second. With zero or a
            // negative value, onFinish runs at once and shows all digits as 0.
            mCountDownTimer = new CountDownTimer(data.remainingTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The cancel takes effect after this tick, so the values computed below are
                    // still shown once.
                    if (!isRunning && mCountDownTimer != null)
                        mCountDownTimer.cancel();
                    Log.e("updateUI", "--------------onTick-----------: ");
                    // Splits the remaining seconds into units, each taking what is left after the
                    // larger ones; e.g. 90061000 ms gives 90061 s, day 1, hours 25-24=1, min
                    // 1501-1440-60=1, sec 90061-86400-3600-60=1.
                    long totalSec = millisUntilFinished / 1000;
                    long day = totalSec / (24 * 60 * 60);
                    long hours = totalSec / (60 * 60) - (day * 24);
                    long min = totalSec / 60 - (day * 24 * 60) - hours * 60;
                    long sec = totalSec - day * 24 * 3600 - hours * 3600 - min * 60;
                    setLimitText(day, hours, min, sec);
                }

                @Override
                public void onFinish() {
                    setLimitText(0, 0, 0, 0);
                }
            };
            mCountDownTimer.start();
            // Set again on every bind so the click captures this bind's data; the intent carries
            // the meal id and its amount as price.
            layoutLimit.findViewById(R.id.btnStart).setOnClickListener(v -> {
                UMengEventUtils.enentHomeTimeLimitMeal();
                Intent intent = new Intent(layoutLimit.getContext(), PayOilActivity.class);
                intent.putExtra("mealId", data.id);
                intent.putExtra("price", data.amount);
                layoutLimit.getContext().startActivity(intent);
            });
        }

        /**
         * @param day  倒计时天数
         * @param hour 倒计时小时
         * @param min  倒计时分钟
         * @param sec  倒计时秒
         */
        private void setLimitText(long day, long hour, long min, long sec) {
            // Returns without drawing when the views have not been looked up yet.
            if (tvLimitDay == null) return;
            tvLimitDay.setText(day + "");
            tvLimitHours.setText(hour + "");
            tvLimitMin.setText(min + "");
            tvLimitSec.setText(sec + "");
        }
    }
}
