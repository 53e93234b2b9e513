/*
 * Runs three smaller screens under Robolectric against queued server replies: the question list,
 * the time-limited meal list and the about page. The list tests queue the JSON reply with enqueue
 * before open, then poll with await until rows appear. Only then do they check the request that
 * took() returns, the text in each row and the intent that a tap starts. The about test instead
 * checks that no request is made and that the home button closes the screen.
 */
package com.obranix.youchezu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obranix.youchezu.ApiTestSupport;
import com.obranix.youchezu.R;
import com.obranix.youchezu.ui.user.AboutUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The smaller content screens: questions, time-limit meals, about. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest extends ApiTestSupport {

    @Test
    public void questionsListAsTitlesEachOpeningItsAnswer() throws Exception {
        // Two questions, each with a title and an answer held in content.
        enqueue(200, "{\"rows\":[{\"title\":\"Q1\",\"content\":\"A1\"},{\"title\":\"Q2\",\"content\":\"A2\"}]}");
        QuestionMoreActivity a = open(QuestionMoreActivity.class, null);
        ExpandableListView list = a.findViewById(R.id.questList);
        // One group row per question; the answers stay collapsed, so two rows show.
        await(() -> list.getChildCount() == 2);
        assertEquals("question/problems pageNum=1&pageSise=100", took());
        // Clicking the second group (position 1, id 1) expands it and inserts its answer after it,
        // so the list becomes Q1, Q2, A2 and grows to three rows.
        list.performItemClick(list.getChildAt(1), 1, 1);
        await(() -> list.getChildCount() == 3);
        assertEquals("Q1", text(list.getChildAt(0), R.id.questTitle));
        // The answer row uses the questTitle id as well, which is why index 2 is read with it and
        // shows A2.
        assertEquals("A2", text(list.getChildAt(2), R.id.questTitle));
    }

    @Test
    public void limitMealsShowStruckOriginalDiscountAndOpenPayment() throws Exception {
        enqueue(200, "{\"timeLimit\":[{\"id\":\"l1\",\"title\":\"T\",\"amount\":\"300\",\"discount\":\"8\","
                + "\"originalDiscount\":\"9\",\"economyMoney\":\"30\"}]}");
        LimitMeslListActivity a = open(LimitMeslListActivity.class, null);
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        // Four texts joined by single spaces. The title row reads "T | 300/月", the title and the
        // amount. Discount 8 gives "8折", original discount 9 gives "9折", and economyMoney 30 gives
        // "立省30元".
        assertEquals("T | 300/月 8折 9折 立省30元", text(row, R.id.tvLimitTitle) + " " + text(row, R.id.tvLimitDiscount)
                + " " + text(row, R.id.tvLimitOriginalDiscount) + " " + text(row, R.id.tvEconomyMoney));
        // The original discount is drawn struck through.
        assertTrue((((TextView) row.findViewById(R.id.tvLimitOriginalDiscount)).getPaintFlags()
                & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        row.performClick();
        Intent i = next(a);
        // The short class name is relative to the app package, hence the leading dot.
        assertEquals(".ui.fragment.PayOilActivity", i.getComponent().getShortClassName());
        // The meal id and the amount go to payment as string extras mealId and price.
        assertEquals("l1", i.getStringExtra("mealId"));
        assertEquals("300", i.getStringExtra("price"));
    }

    @Test
    public void aboutOpensWithItsToolbarAndContent() {
        AboutUserActivity a = open(AboutUserActivity.class, null);
        assertEquals("关于我们", a.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, a.findViewById(R.id.content).getVisibility());
        // The about content needs no network at all.
        assertEquals(0, server.getRequestCount());
        // The up (home) item finishes the activity.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }
}
