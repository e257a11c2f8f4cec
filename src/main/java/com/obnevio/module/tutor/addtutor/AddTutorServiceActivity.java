/*
 * The last add-tutor step. It shows service items in a swipeable list where each row has a red
 * "删除" button on the right that removes the row. services is the list given to ProjectListAdapter;
 * a delete removes from it by adapter position and then refreshes every row. Tapping include_add
 * opens SelectServiceActivity under request code 100. The title bar shows "完成" on the right and
 * "服务项目" as the top name.
 */
package com.obnevio.module.tutor.addtutor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.divider.SimpleDividerDecoration;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.tutor.tutorinfo.ProjectListAdapter;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.UiUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class AddTutorServiceActivity extends BaseActivity {

    @BindView(R.id.tv_top_name)
    TextView tv_top_name;//top名字
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;//右边内容
    @BindView(R.id.rv)
    SwipeMenuRecyclerView rv;

    /**
     * Starts empty; rows leave it only through the swipe delete below.
     */
    private List<GetProjectListEntity.DataBean> services=new ArrayList<>();
    private ProjectListAdapter serviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses add_tutor_field_layout, the same layout as the field step; here include_add stays
        // visible and serves as the add button.
        setContentView(R.layout.add_tutor_field_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("添加导师");
        tv_right_text.setText("完成");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_top_name.setText("服务项目");
        serviceAdapter = new ProjectListAdapter(R.layout.tutor_info_service_adapter_layout1,services);
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(AddTutorServiceActivity.this)
                        .setBackgroundColorResource(R.color.red)
                        .setWidth(UiUtils.dip2px(AddTutorServiceActivity.this, 80))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setText("删除")
                        .setTextColorResource(R.color.white);
                rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。
            }
        };
        SwipeMenuItemClickListener mItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The open menu is closed before its row is removed from the list.
                menuBridge.closeMenu();
                // The adapter position indexes services directly: swiping row 2 removes
                // services.get(2), and the rows below move up by one.
                int position = menuBridge.getAdapterPosition();
                services.remove(position);
                // A full refresh rebinds every remaining row after the removal.
                serviceAdapter.notifyDataSetChanged();
            }
        };
        // 设置监听器。
        rv.setSwipeMenuItemClickListener(mItemClickListener);
        // The listener and the creator are both set before the adapter, so the first rows already
        // get their delete menu.
        rv.setSwipeMenuCreator(swipeMenuCreator);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(mLayoutManager);
        // The default animator animates row changes; because removals use notifyDataSetChanged,
        // rows are rebound as a whole rather than animated one by one.
        rv.setItemAnimator(new DefaultItemAnimator());
        // Adds a divider between rows.
        rv.addItemDecoration(new SimpleDividerDecoration(this));
        rv.setAdapter(serviceAdapter);
    }

    public void back(View view){
        finish();
    }

    @OnClick({R.id.include_add})
    public void isClick(View view){
        // include_add is the only bound id, so any other view falls through and does nothing.
        switch (view.getId()){
            case R.id.include_add:
                startActivityForResult(new Intent(this,SelectServiceActivity.class),100);
                break;
        }
    }
}
