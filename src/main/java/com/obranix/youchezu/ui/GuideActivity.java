/*
 * Shows a swipeable first-run guide with one full-screen image per entry in guideRes. initView
 * inflates one item view per page and hands them to GuidePageAdapter, which reuses those same
 * views instead of creating new ones. Only a tap on the last page's image records that the guide
 * has been seen, opens MainActivity and closes the guide.
 */
package com.obranix.youchezu.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obranix.youchezu.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    public static final int[] guideRes = new int[]{
            R.drawable.ic_guide_1,
            R.drawable.ic_guide_2
    };
    /**
     * The page count comes from the image array, so with two images there are two pages and the
     * last index is 1.
     */
    public static final int PAGE_SIZE = guideRes.length;

    private ViewPager vp;
    private List<View> viewList;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    public void initView() {
        viewList = new ArrayList<>();
        // One view per page is inflated up front; the adapter indexes this list and guideRes with
        // the same position, so both must stay the same length.
        for (int i = 0; i < PAGE_SIZE; i++) {
            viewList.add(View.inflate(this, R.layout.activity_guide_item, null));
        }
        vp = findViewById(R.id.viewpager);
        vp.setAdapter(new GuidePageAdapter());
    }

    @Override
    public void initData() {

    }


    class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View item = viewList.get(position);
            ImageView imgGuide = item.findViewById(R.id.imgGuide);

            // The click listener is set on every instantiation, so a page that is destroyed and
            // rebuilt still gets its handler.
            imgGuide.setImageResource(guideRes[position]);
            imgGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on earlier pages do nothing; with two pages only position 1 passes this
                    // check.
                    if (position != getCount() - 1) return;
                    // Storing false under "first_enter" in the default preferences marks the guide
                    // as seen before leaving.
                    SPUtils.getInstance().put("first_enter", false);
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                }
            });
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same cached view that instantiateItem added for this position.
            container.removeView(viewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == o;
        }
    }
}
