/*
 * Supplies a MagicIndicator navigator with three fixed tab titles and a rounded accent-colored
 * line indicator. The navigator calls getCount, then getTitleView for each index and getIndicator
 * once. Tapping a title does not switch pages itself; it forwards the index to the registered
 * listener, so the owner must move its pager.
 */
package com.obranix.youchezu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.blankj.utilcode.util.ScreenUtils;
import com.obranix.youchezu.R;
import com.obranix.youchezu.ui.weiget.ColorFlipPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IntegralNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Tab labels in display order; the array length sets both the tab count and each tab's width.
     */
    private String[] title = {"发布中", "进行中", "已结束"};

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        // Splits the full screen width evenly across tabs, e.g. a 1080 px screen gives each of the
        // three titles 360 px.
        simplePagerTitleView.setWidth(ScreenUtils.getScreenWidth()/title.length);
        simplePagerTitleView.setText(title[index]);
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setNormalColor(Color.BLACK);
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.colorAccent));
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.black));
        // The index is captured per title view; with no listener registered the tap is ignored.
        simplePagerTitleView.setOnClickListener(view -> {
            if (null != onChangeNavigatorIndexListener){
                onChangeNavigatorIndexListener.onChangeNavigatorIndex(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Wrap-content mode sizes the line to the title text; it is 2 dp tall with 3 dp corners,
        // accelerating at its leading edge and decelerating at its trailing edge while sliding.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(context.getResources().getColor(R.color.colorAccent));
        return indicator;
    }

    private OnChangeNavigatorIndexListener onChangeNavigatorIndexListener;


    public void setOnChangeNavigatorIndexListener(OnChangeNavigatorIndexListener onChangeNavigatorIndexListener) {
        this.onChangeNavigatorIndexListener = onChangeNavigatorIndexListener;
    }

    public interface OnChangeNavigatorIndexListener{
        void onChangeNavigatorIndex(int index);
    }


    /**
     * Returns the array the adapter itself reads, so changing an element changes the label of any
     * title view built afterwards.
     */
    public String[] getTitle() {
        return title;
    }
}
