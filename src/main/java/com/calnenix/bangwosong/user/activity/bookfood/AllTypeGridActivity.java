/*
 * Shows a grid of categories from a UserHomeData passed in the launching intent under the
 * "userHomeData" extra. onCreate sets the layout, then initData reads the extra, sets the header
 * title and builds the adapter, then initGridView attaches that adapter to the grid. initGridView
 * must run after initData, because it attaches whatever adapter initData created.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.os.Bundle;
import android.widget.GridView;

import com.calnenix.bangwosong.activity.BaseActivity;
import com.calnenix.bangwosong.model.UserHomeData;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.TypeGridAdapter;

public class AllTypeGridActivity extends BaseActivity {
    private TypeGridAdapter adapter;
    private GridView gridView;
    private UserHomeData homeData;
    
    private void bindAdapter(UserHomeData homeData) {
        this.adapter = new TypeGridAdapter(this);
        this.adapter.setData(homeData);
    }
    
    private void initGridView() {
        this.gridView = (GridView) findViewById(R.id.all_type_grid);
        this.gridView.setAdapter(this.adapter);
    }
    
    private void initData() {
        this.homeData = (UserHomeData) getIntent().getSerializableExtra("userHomeData");
        this.headerView.setTitle("全部分类");
        // Without the extra no adapter is built, and the grid is given a null adapter, so it stays
        // empty.
        if (this.homeData != null) {
          this.bindAdapter(this.homeData);
        }
    }
    
    private void setupListeners() {
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.all_type_grid_activity);
        this.initData();
        this.initGridView();
        this.setupListeners();
    }
}
