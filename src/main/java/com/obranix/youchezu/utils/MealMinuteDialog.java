package com.obranix.youchezu.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * The month-by-month plan of an oil package: for each month its number, the date it is credited
 * and the monthly amount.
 */
public class MealMinuteDialog extends AlertDialog {

    /**
     * @param month   package length as shown, e.g. "12个月"
     * @param numList month numbers, "1".."n"
     * @param dates   credit date of each month, same length as numList
     * @param money   monthly amount in yuan
     */
    public MealMinuteDialog(Context context, String month, List<String> numList, List<String> dates, String money) {
        super(context);
        setTitle(month + "到账明细");
        // Converts 16 dp to px. At density 2.0 this gives 32, so the list gets 16 px top padding
        // and each row gets 8 px above and below.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(padding, padding / 2, padding, 0);
        // Driven by numList, so dates must be at least as long or get throws
        // IndexOutOfBoundsException. An empty list shows only the title and button.
        for (int i = 0; i < numList.size(); i++) {
            TextView row = new TextView(context);
            row.setText(String.format("第%s个月    %s    到账%s元", numList.get(i), dates.get(i), money));
            row.setPadding(0, padding / 4, 0, padding / 4);
            rows.addView(row);
        }
        ScrollView scrollView = new ScrollView(context);
        // Long plans scroll inside the dialog instead of stretching it.
        scrollView.addView(rows);
        setView(scrollView);
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> dismiss());
    }
}
