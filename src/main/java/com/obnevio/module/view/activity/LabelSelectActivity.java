/*
 * Shows a list of labels passed in by the caller and returns the one the user taps. initData reads
 * the labels extra, so the caller must supply a serializable ArrayList of DataBean under that key.
 * initListeners then answers a child click by sending the chosen label back under the key label
 * with RESULT_OK and closing the screen.
 */
package com.obnevio.module.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindInformationSeltypeEntity;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class LabelSelectActivity extends BaseActivity {

  @BindView(R.id.rv)
  RecyclerView mRv;

  private ArrayList<FindInformationSeltypeEntity.DataBean>                   labels;
  private FilterAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_label_select);
    ButterKnife.bind(this);
  }

  @Override
  public void initData() {
    super.initData();
    labels = (ArrayList<FindInformationSeltypeEntity.DataBean>) getIntent().getSerializableExtra("labels");
    adapter = new FilterAdapter<>(R.layout.item_search_tab,labels);
    com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this,mRv,false,adapter,4);
  }

  @Override
  public void initListeners() {
    super.initListeners();
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used as an index into labels, the list the adapter was built from in
        // initData.
        FindInformationSeltypeEntity.DataBean data = labels.get(position);
        Intent intent = new Intent();
        intent.putExtra("label",data);
        setResult(Activity.RESULT_OK,intent);
        finish();
      }
    });
  }
}
