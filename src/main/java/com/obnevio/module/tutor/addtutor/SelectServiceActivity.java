/*
 * Lets the user switch service rows on and off and shows how many are chosen. Each child tap moves
 * the row's detailId into or out of selectedNames. Switching a row off also ends the all-selected
 * state. The adapter is then reloaded with services, and the count label is rewritten.
 */
package com.obnevio.module.tutor.addtutor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.tutor.tutorinfo.ProjectListAdapter;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;//选择的个数
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;//全部选择

    private List<GetProjectListEntity.DataBean> services=new ArrayList<>();
    /**
     * Holds the detailId of each chosen row; despite the name, it holds no display names.
     */
    public ArrayList<String> selectedNames=new ArrayList<>();
    /**
     * Any deselect clears this flag and puts tv_all_select back to the address_sel_nor background.
     */
    private boolean allSelected=false;
    private ProjectListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_service_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("选择项目");
        adapter = new ProjectListAdapter(R.layout.tutor_info_service_adapter_layout, services, true);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are chosen by detailId, the id the adapter checks them by.
                if (selectedNames.contains(services.get(position).getDetailId())) {
                    // selectedNames is a String list, so this call is remove(Object): it drops the
                    // matching id, not the entry at an index.
                    selectedNames.remove(services.get(position).getDetailId());
                    // The background is changed only when the flag was set, so removing a row
                    // while not all-selected leaves tv_all_select as it is.
                    if (allSelected){
                        allSelected=false;
                        tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
                    }
                }else {
                    // Reached only when the id is absent, so each id is stored at most once.
                    selectedNames.add(services.get(position).getDetailId());
                }
                // Reloads the adapter from services so the rows redraw after the change.
                adapter.setNewData(services);
                // The count label is refreshed from selectedNames.size() after every row tap, for
                // example 已选2 with two rows chosen.
                tv_select_count.setText("已选"+selectedNames.size());
            }
        });
    }

    public void back(View view){
        // Closes the selection page; selectedNames is not put into any result here.
        finish();
    }
}
