/*
 * Builds the mall screen from five RecyclerViews: sell columns, time-limited goods, a horizontal
 * category strip, a horizontal sort strip and a two-column goods grid. initData starts three
 * requests, and the category request also loads goods for the first category. Picking a category
 * fetches goods again through loadGoods, which copies each result into the goods list, while
 * picking a sort only reorders that list in showGoods without a new request. categoryId lets
 * loadGoods drop stale answers, and sort stays in force across category changes because showGoods
 * applies it to every new list.
 */
package com.obranix.youchezu.ui.shopping;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.obranix.youchezu.R;
import com.obranix.youchezu.enums.ShoopSortEnums;
import com.obranix.youchezu.net.response.GetLimitSellResponse;
import com.obranix.youchezu.net.response.GetShoppingInfoResponse;
import com.obranix.youchezu.net.response.GetTypeResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.CategoryListAdapter;
import com.obranix.youchezu.ui.adapter.HomeShoppingAdapter;
import com.obranix.youchezu.ui.adapter.ShoopSortListAdapter;
import com.obranix.youchezu.ui.adapter.ShoppingTitleAdapter;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 商城: sell columns, time-limited goods, and the goods of a picked category in a picked order.
 * Every goods item opens ShoppingPayActivity with its id (done by the adapters).
 */
public class ShoppingMainActivity extends BaseActivity {

    /**
     * The showType HomeFragment sends too.
     */
    private static final String SHOW_TYPE = "0";

    private MainViewModel viewModel;
    private ShoppingTitleAdapter sellAdapter;
    private HomeShoppingAdapter limitAdapter;
    private CategoryListAdapter categoryAdapter;
    private ShoopSortListAdapter sortAdapter;
    private HomeShoppingAdapter goodsAdapter;
    /**
     * Goods of the picked category, in the shown order.
     */
    private final List<GetLimitSellResponse> goods = new ArrayList<>();
    /**
     * Null until a sort item is tapped; while it is null, goods keep the server's order.
     */
    private ShoopSortEnums sort;
    /**
     * The category requested most recently, compared in each loadGoods callback.
     */
    private String categoryId;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_shopping_main);
    }

    @Override
    public void initView() {
        viewModel = new MainViewModel();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sellAdapter = new ShoppingTitleAdapter(this);
        setUp(R.id.rvSell, sellAdapter, new LinearLayoutManager(this));

        limitAdapter = new HomeShoppingAdapter(this);
        setUp(R.id.rvLimit, limitAdapter, new GridLayoutManager(this, 2));

        categoryAdapter = new CategoryListAdapter();
        setUp(R.id.rvCategory, categoryAdapter, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A tap always requests goods again, even for the category already shown.
        categoryAdapter.setOnItemClickListener((adapter, view, position) ->
                loadGoods(categoryAdapter.getItem(position).id));

        sortAdapter = new ShoopSortListAdapter();
        setUp(R.id.rvSort, sortAdapter, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The choice is kept, so later category loads, which also end in showGoods, come out
            // in this order too.
            sort = sortAdapter.getItem(position);
            showGoods();
        });

        goodsAdapter = new HomeShoppingAdapter(this);
        setUp(R.id.rvGoods, goodsAdapter, new GridLayoutManager(this, 2));
    }

    /**
     * Shared setup for all five lists: each gets its layout manager, nested scrolling turned off,
     * then its adapter.
     */
    private void setUp(int id, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        viewModel.getShoppingSell(SHOW_TYPE).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // A null list leaves the adapter unchanged.
                    if (resource.data != null) sellAdapter.upDate(resource.data);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
        viewModel.getShoppingLimitSell().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) limitAdapter.upDate(resource.data);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
        viewModel.getShoppingType().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    List<GetTypeResponse> types = resource.data;
                    // With no categories, the strip and the goods grid stay empty and no goods
                    // request is made.
                    if (types == null || types.isEmpty()) return;
                    categoryAdapter.setNewData(types);
                    // The first category's goods show until another is picked.
                    loadGoods(types.get(0).id);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    private void loadGoods(String id) {
        // Set before the request, so the callback of any earlier request still in flight fails the
        // check against it.
        categoryId = id;
        viewModel.getShoppingInfo(id).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // A late answer for a category left since is dropped.
                    if (!id.equals(categoryId) || resource.data == null) return;
                    // Cleared only once an answer for the current category arrives, so the old
                    // goods stay visible until then.
                    goods.clear();
                    // Same fields as the time-limited goods, so the same item view shows them.
                    for (GetShoppingInfoResponse info : resource.data) {
                        GetLimitSellResponse item = new GetLimitSellResponse();
                        item.id = info.id;
                        item.title = info.title;
                        item.cover = info.cover;
                        item.price = info.price;
                        item.sales = info.sales;
                        goods.add(item);
                    }
                    showGoods();
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    private void showGoods() {
        // Sales and prices are parsed as doubles, so "12" sorts above "5", which a string compare
        // would not do; e.g. SALES_VOLUME with sales 5, 12, 3 gives 12, 5, 3, PRICE_UP with prices
        // 9.9, 20 keeps 9.9 first, and any other sort orders by price from high to low.
        if (sort != null) {
            Comparator<GetLimitSellResponse> comparator;
            switch (sort) {
                case SALES_VOLUME:
                    comparator = (a, b) -> Double.compare(Double.parseDouble(b.sales), Double.parseDouble(a.sales));
                    break;
                case PRICE_UP:
                    comparator = (a, b) -> Double.compare(Double.parseDouble(a.price), Double.parseDouble(b.price));
                    break;
                default:
                    comparator = (a, b) -> Double.compare(Double.parseDouble(b.price), Double.parseDouble(a.price));
                    break;
            }
            // Sorts goods in place, so the order stays in the list until the next load replaces
            // its contents.
            Collections.sort(goods, comparator);
        }
        goodsAdapter.upDate(goods);
    }
}
