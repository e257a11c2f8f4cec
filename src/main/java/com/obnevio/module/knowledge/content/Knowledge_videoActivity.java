/*
 * Hosts the video screen layout: it sizes a spacer view to the status bar height, calls
 * disableStatusBarDark, and shows the title passed in the intent.
 */
package com.obnevio.module.knowledge.content;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class Knowledge_videoActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mv_view)
    TextView mvView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge_videoactivity_layout);
    }

    @Override
    public void initViews() {

        super.initViews();

        //状态栏高度
        final int statusHeight = com.vondear.rxtool.RxBarTool.getStatusBarHeight(this);
        // A status bar height of zero or less leaves the view's layout parameters as the layout
        // file set them.
        if (statusHeight > 0) {
            LinearLayout.LayoutParams paramsLs = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsLs.height = statusHeight;
            mvView.setLayoutParams(paramsLs);
        }


        disableStatusBarDark();

        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra yields an empty title.
        tv_title.setText(UiUtils.isEmpty(title) ? "" : title);
    }

    //返回
    public void back(View view) {
        finish();
    }



}
