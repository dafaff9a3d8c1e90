/*
 * Shows foods by category, with a category list beside a paged pull-to-refresh list of foods for
 * the chosen category. Creating the view loads the categories first. FoodTypeCallback then picks a
 * category and requests its foods, and FoodListCallback, FoodRefreshListener and
 * FoodTypeClickListener update the shared page and category fields. Cart changes reported by food
 * rows refresh the cart badge on the host activity.
 */
package com.calnenix.bangwosong.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.adapter.FoodAdapter;
import com.calnenix.bangwosong.user.adapter.FoodTypeAdapter;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;

import java.util.List;

public class FoodFragment extends BaseFragment {

    /**
     * Computed by FoodListCallback from the total count and page size. Pull-up loading stops once
     * currentPage reaches this value.
     */
    int totalPages;
    // 选中的类别的id
    int selectedTypeId;
    List<FoodType> foodTypes;
    FoodAdapter foodAdapter;
    List<Food> foods;
    FoodTypeAdapter typeAdapter;
    /**
     * The page last received from the server, starting at 1. FoodListCallback sets it from each
     * response.
     */
    int currentPage = 1;

    /**
     * The category whose foods are shown. A value of 0 means none has been chosen yet, which makes
     * FoodTypeCallback select the first category.
     */
    int currentTypeId;

    PullToRefreshListView foodList;
    private ListView foodTypeList;

    TextView emptyView;

    void loadFoods(int page, int typeId) {
        ApiClient.getRestService(getActivity()).listFoodType(page, typeId, new FoodListCallback(this));
    }

    private void bindViews(View rootView) {
        foodTypeList = (ListView) rootView.findViewById(R.id.food_type_list);
        foodList = (PullToRefreshListView) rootView.findViewById(R.id.store_list);
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);
    }

    private void setupAdapters() {
        typeAdapter = new FoodTypeAdapter(getActivity());
        foodAdapter = new FoodAdapter(getActivity());
        foodList.setAdapter(foodAdapter);
        foodTypeList.setAdapter(typeAdapter);
    }

    // 食物类别数据请求
    private void loadFoodTypes() {
        // The loading view is requested only while no categories are shown, and the overridden
        // showLoading also skips it when foods are already listed.
        if (typeAdapter.getCount() < 1) {
            showLoading();
        }
        ApiClient.getRestService(getActivity()).listFoodType(new FoodTypeCallback(this));
    }

    private void setupListeners() {
        // 下拉刷新
        foodList.setOnRefreshListener(new FoodRefreshListener(this));
        foodTypeList.setOnItemClickListener(new FoodTypeClickListener(this));
        foodAdapter.setListener(new FoodListener(this));
    }

    final void refreshCartBadge() {
        // Assumes the host is MainUserActivity; in any other activity the cast throws
        // ClassCastException. The long sum is narrowed to int for the badge.
        long totalCount = new ShopCartManager(getActivity()).sumCount();
        ((MainUserActivity) getActivity()).showCartCount(new Long(totalCount).intValue());
    }

    @Override
    public void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_food, container);
        // Adapters must exist before loadFoodTypes, which reads typeAdapter.getCount(), and before
        // setupListeners hands a listener to foodAdapter.
        bindViews(rootView);
        setupAdapters();
        loadFoodTypes();
        setupListeners();
    }

    /**
     * Skips the full-screen loading view once foods are listed, so a category reload does not
     * cover rows already on screen.
     */
    @Override
    public void showLoading() {
        // 菜品为空时才显示
        if (foodAdapter.getCount() == 0) {
            super.showLoading();
        }
    }

    /**
     * Only redraws the food rows; no views are created here.
     */
    public void initViews() {
        foodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 更新购物车
        foodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
}
