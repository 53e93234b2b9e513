/*
 * Shows a dialog at the bottom of the screen that lists string options in a wrapping flex grid and
 * reports the chosen one to a listener set by the caller. setupDialog sizes and places the window,
 * and initViews builds the list. A tap dismisses the dialog first, then passes the tapped string
 * to the listener.
 */
package com.obranix.youchezu.ui.find;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.obranix.youchezu.R;
import com.obranix.youchezu.ui.adapter.CarBelongArrAdaptrer;
import com.obranix.youchezu.ui.dialog.BaseDialog;

public class CarBelongArrDialog extends BaseDialog {

    /**
     * This callback is optional; when it is unset, a tap only closes the dialog.
     */
    private OnCarBelongClickListene onCarBelongClickListene;

    public void setOnCarBelongClickListene(CarBelongArrDialog.OnCarBelongClickListene onCarBelongClickListene) {
        this.onCarBelongClickListene = onCarBelongClickListene;
    }

    public interface OnCarBelongClickListene {
        void onSelectClick(String belong);
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_car_belong_arr;
    }


    @Override
    protected void setupDialog(Dialog dialog) {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int screenWidth = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is set to the full screen width so the dialog spans edge to edge at the
        // bottom.
        params.width = screenWidth;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);

        // Touching outside the dialog cancels it without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
    }

    private RecyclerView recyclerView;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        CarBelongArrAdaptrer adaptrer = new CarBelongArrAdaptrer();
        recyclerView.setAdapter(adaptrer);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        // Rows wrap onto new lines and fill from the left, so options with text of different
        // lengths flow like tags.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        adaptrer.setOnItemClickListener((adapter, view1, position) -> {
            // The dialog is dismissed before the callback, so the listener runs after the
            // dismissal has been requested.
            dismiss();
            String item = adaptrer.getItem(position);
            if (onCarBelongClickListene != null) {
                onCarBelongClickListene.onSelectClick(item);
            }
        });
    }
}
