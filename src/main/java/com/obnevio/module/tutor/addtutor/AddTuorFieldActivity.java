/*
 * Shows the add-tutor step where the user fills in field rows. The list starts with one empty row
 * and gains another empty row each time the footer is tapped. fieldNames is the list handed to
 * PositionAdapter, so a row appears by adding to it and then calling notifyDataSetChanged. The
 * right-hand title text, set to "下一步", opens AddTutorServiceActivity.
 */
package com.obnevio.module.tutor.addtutor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class AddTuorFieldActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;//内容
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.include_add)
    LinearLayout include_add;

    private List<String> fieldNames=new ArrayList<>();
    private PositionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_tutor_field_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout has an include_add block; this screen hides it and adds rows through the
        // footer view instead.
        include_add.setVisibility(View.GONE);
        tv_title.setText("添加导师");
        tv_right_text.setText("下一步");
        tv_right_text.setVisibility(View.VISIBLE);
        adapter = new PositionAdapter(R.layout.add_tutor_filed_adapter_layout, fieldNames);
        // Seeds one blank row, so the list is not empty when the screen first shows.
        fieldNames.add("");
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this,rv,adapter);
        //底部视图，点击后添加一行
        View view = getLayoutInflater().inflate(R.layout.tutor_filed_adapter_foot_view, null);
        LinearLayout root_foot = (LinearLayout) view.findViewById(R.id.root_foot);
        root_foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each footer tap appends one blank entry, so three rows become four.
                fieldNames.add("");
                // A full refresh rebinds every row rather than inserting just the new one.
                adapter.notifyDataSetChanged();
            }
        });
        // The footer is not an entry in fieldNames, so it stays below all rows however many are
        // added.
        adapter.addFooterView(view);
    }

    public void back(View view){
        // Closes only this step; the basic-info step started it without finishing itself, so it is
        // shown again.
        finish();
    }

    /**
     * AddTuorFieldActivity_ViewBinding forwards tv_right_text clicks here.
     */
    @OnClick({R.id.tv_right_text})
    public void isClick(View view){
        /**
         * 服务项目页
         */
        startActivity(new Intent(this, AddTutorServiceActivity.class));
    }
}
