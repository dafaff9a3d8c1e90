/*
 * Search entry screen: the user types a keyword, and the action button either closes the screen or
 * opens SearchFoodDetailActivity with that keyword and saves it to local history. onCreate finds
 * views, installs the history adapter and wires four listeners that call back into package-private
 * members. SearchTextWatcher keeps keyword and the button label in step. The history list reloads
 * on every onResume, so a saved search shows on return.
 */
package com.calnenix.bangwosong.user.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.FoodHistoryAdapter;
import com.calnenix.bangwosong.user.dao.shopcart.FoodHistory;
import com.calnenix.bangwosong.user.dao.shopcart.FoodHistoryManager;

import java.util.List;

public class SearchFoodActivity extends BaseActivity {

    // 有搜索历史时才展示的布局内容
    private LinearLayout emptyView;
    private ListView resultList;
    private FoodHistoryAdapter adapter;
    // 搜索内容
    private EditText searchInput;
    // 清空搜索历史
    private TextView clearButton;
    /**
     * Written by SearchTextWatcher.afterTextChanged on each edit; it stays null until the user
     * first types.
     */
    String keyword;
    // 取消和搜索的button
    TextView actionButton;

    private void setEmptyViewHidden(boolean hidden) {
        if (hidden) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initContentViews() {
        resultList = (ListView) findViewById(R.id.result_list);
        actionButton = (TextView) findViewById(R.id.food_action);
        searchInput = (EditText) findViewById(R.id.food_input);
        clearButton = (TextView) findViewById(R.id.clear_cart);
        emptyView = (LinearLayout) findViewById(R.id.result_list_empty);
    }

    private void initList() {
        // Hides BaseActivity's header on this screen before the history adapter is installed.
        setHeaderVisible(false);
        adapter = new FoodHistoryAdapter(this);
        resultList.setAdapter(adapter);
    }

    /**
     * Must run after initContentViews, since every listener is attached to a view found there.
     */
    private void bindListeners() {
        clearButton.setOnClickListener(new HistoryClearListener(this));
        resultList.setOnItemClickListener(new HistoryItemClickListener(this));
        actionButton.setOnClickListener(new ActionButtonListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    final void onActionClick() {
        // The label set by SearchTextWatcher is the state here: "取消" closes the screen, and "搜索"
        // starts a search.
        if (actionButton.getText().equals("取消")) {
            finish();
        }
        // Starts the results screen with keyword under "foodDetail" first, then records keyword as
        // a history entry that the next onResume loads.
        if (actionButton.getText().equals("搜索")) {
            Intent intent = new Intent(this, SearchFoodDetailActivity.class);
            intent.putExtra("foodDetail", keyword);
            startActivity(intent);
            // 保存搜索历史
            FoodHistory foodHistory = new FoodHistory(keyword);
            FoodHistoryManager manager = new FoodHistoryManager(this);
            manager.saveFoodHistory(foodHistory);
        }
    }

    final void refreshHistoryList() {
        List<FoodHistory> histories =  new FoodHistoryManager(this).loadAllFoodHistory();
        adapter.setHistories(histories);
        // Only a non-null empty list hides the history area. A null result falls to the else
        // branch and shows it, after null has been handed to the adapter.
        if (null != histories && 0 == histories.size()) {
            setEmptyViewHidden(true);
        } else {
            setEmptyViewHidden(false);
        }
        // Runs after setHistories so the list redraws with the newly loaded entries.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_food_user);
        initContentViews();
        initList();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here rather than in onCreate makes entries saved by onActionClick appear when
        // the user comes back from the results screen.
        refreshHistoryList();
    }

}
