/*
 * Lists a fixed set of 33 one-character labels, one per row, in a quick-adapter list. The data is
 * set once in the constructor, and each row's text view shows its label.
 */
package com.obranix.youchezu.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;

import java.util.Arrays;

public class CarBelongArrAdaptrer extends BaseQuickAdapter<String, BaseViewHolder> {
    private String[] carBelongArr = new String[]{"京", "津",
            "沪", "渝", "蒙", "新", "藏", "宁", "桂", "港", "澳", "黑", "吉",
            "辽", "晋", "冀", "青", "鲁", "豫", "苏", "皖", "浙", "闽", "赣",
            "湘", "鄂", "粤", "琼", "甘", "陕", "贵", "云", "川"};

    public CarBelongArrAdaptrer() {
        super(R.layout.item_car_belong_arr);
        // Wraps the array as the adapter's data list, so rows appear in the array's order.
        setNewData(Arrays.asList(carBelongArr));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvCarBelong, item);
    }
}
