/*
 * A help screen listing common questions in an expandable list. initData asks MainViewModel for
 * page 1 of up to 100 questions; on success each row becomes a group whose title is the question
 * and whose single child is its answer. Both lists live as fields of the activity and are passed
 * into a new MyAdapter, which serves groups and children by position from them.
 */
package com.obranix.youchezu.ui.home;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.ActivityQuestionMoreBinding;
import com.obranix.youchezu.net.response.QuestionResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionMoreActivity extends BaseActivity {
    private ActivityQuestionMoreBinding moreBinding;
    private MainViewModel viewModel;
    private List<String> titles = new ArrayList<>();
    private List<String> childContent;
    /**
     * Holds one list per question, at the same index as its title in titles; each inner list has a
     * single answer string.
     */
    private List<List> childTitle = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setContentLayout() {
        moreBinding = DataBindingUtil.setContentView(this, R.layout.activity_question_more);
        viewModel = new MainViewModel();
    }

    @Override
    public void initView() {
        setSupportActionBar(moreBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {
        //请求网络数据
        getQuestionList();
    }

    //网络获取 常见问题列表
    private void getQuestionList() {
        // A page size of 100 is meant to fetch all questions in one call; none past that are
        // requested.
        viewModel.question(1, 100).observe(this, listResource -> {
            switch (listResource.status) {
                case LOADING:
                    // The binding gets false while loading and true after success or error; the
                    // layout decides what each value shows.
                    moreBinding.setProgress(false);
                    break;
                case SUCCESS:
                    moreBinding.setProgress(true);
                    QuestionResponse body = listResource.data;
                    if (body == null) return;

                    List<QuestionResponse.Rows> rows = body.rows;
                    // For each row, adds its title to titles and a one-item list with its content
                    // to childTitle, so both lists stay the same length.
                    for (int i = 0; i < rows.size(); i++) {
                        titles.add(rows.get(i).title);
                        childContent = new ArrayList<>();
                        childContent.add(rows.get(i).content);
                        childTitle.add(childContent);
                    }
                    // A fresh adapter is set on each success over the same field lists.
                    adapter = new MyAdapter(titles, childTitle);
                    moreBinding.questList.setAdapter(adapter);
                    break;
                case ERROR:
                    moreBinding.setProgress(true);
                    ToastUtils.errMake(QuestionMoreActivity.this, listResource.errorCode);
                    break;
            }
        });
    }

    //帮助页面专用
    class MyAdapter extends BaseExpandableListAdapter {
        List<String> titleList;
        List<List> childTitle;

        public MyAdapter(List<String> titleList, List<List> childTitle) {
            this.titleList = titleList;
            this.childTitle = childTitle;
        }

        @Override
        public int getGroupCount() {
            return titleList.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // Always 1 for lists built in getQuestionList, one answer per question.
            return childTitle.get(i).size();
        }

        @Override
        public Object getGroup(int i) {
            return titleList.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return childTitle.get(i).get(i1);
        }

        @Override
        public long getGroupId(int i) {
            // Ids are just the positions, which hasStableIds treats as stable because the lists
            // are not reordered while shown.
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Reuses the passed view when present and inflates the row layout only when it is null.
         */
        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(ct, R.layout.adapter_question_more, null);
            }
            TextView groupTitle = view.findViewById(R.id.questTitle);
            groupTitle.setText(titleList.get(i));
            return view;
        }

        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(ct, R.layout.adapter_question_more, null);
            }
            TextView childTitleView = view.findViewById(R.id.questTitle);
            // The inner lists are raw, so each element must be cast to CharSequence before setting
            // it.
            childTitleView.setText((CharSequence) childTitle.get(i).get(i1));
            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }

        @Override
        public boolean isEmpty() {
            // Reports non-empty even with zero groups, so the list never treats the adapter as
            // empty.
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }
    }
}
