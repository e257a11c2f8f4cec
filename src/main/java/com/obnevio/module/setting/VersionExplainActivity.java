/*
 * Shows a fixed version-notes screen whose title is set in initViews. onCreate inflates the
 * layout, then looks up the return text, the explanation text and two images by id. Only the
 * return view gets the activity as its click listener, and a click there, like the back handler,
 * closes the activity.
 */
package com.obnevio.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

/**
 * 版本说明界面
 */
public class VersionExplainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * tv_title is assigned by VersionExplainActivity_ViewBinding rather than by bindViews.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    private TextView returnTextView, explainTextView;
    private ImageView explain1ImageView, explain2ImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout has to be set before bindViews looks up views, otherwise findViewById
        // returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_explain);
        bindViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("版本说明");

    }

    public void back(View view) {
        finish();
    }

    private void bindViews() {
        returnTextView = (TextView) findViewById(R.id.returnTv);
        explainTextView = (TextView) findViewById(R.id.explainTv);

        returnTextView.setOnClickListener(this);

        explain1ImageView = (ImageView) findViewById(R.id.explain1Iv);
        explain2ImageView = (ImageView) findViewById(R.id.explain2Iv);
    }

    @Override
    public void onClick(View v) {
        // Only returnTextView registers this listener, so a click from any other id does nothing.
        if(v.getId() == returnTextView.getId()) {
            finish();
        }
    }
}
