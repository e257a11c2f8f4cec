/*
 * Shows a single image screen. The back button closes it, and tapping the image opens
 * WebActivity_3 with a fixed link and title passed as extras.
 */
package com.obnevio.module.view.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.module.view.activity.home.WebActivity_3;
import com.yiyanjia.dsdorg.R;

public class YimeiliangActivity extends Activity {

    @BindView(R.id.iv) ImageView imageView;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yimeiliang_layout);
        // Binding must come after setContentView, because the views it looks up have to exist by
        // then.
        ButterKnife.bind(this);
        context = this;
    }

    /**
     * Both bound ids arrive here, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.iv_back,R.id.iv})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
            case R.id.tv_head_share:
                finish();
                break;
            case R.id.iv:
                // context is this activity, set in onCreate.
                Intent intent = new Intent(context, WebActivity_3.class);
                intent.putExtra("linkPath","http://www.partner.example");
                intent.putExtra("title","示例平台");
                startActivity(intent);
                break;

        }

    }
}
