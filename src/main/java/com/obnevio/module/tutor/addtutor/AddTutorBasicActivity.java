/*
 * The first add-tutor step. It sets the title bar and routes two taps by view id. The right text
 * "下一步" opens AddTuorFieldActivity. The head image opens AddTutorPitcherActivity for a result
 * under request code 100.
 */
package com.obnevio.module.tutor.addtutor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

public class AddTutorBasicActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;//右边添加文字
    @BindView(R.id.person_head)
    ImageView person_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_tutor_basic_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("添加导师");
        tv_right_text.setText("下一步");
        tv_right_text.setVisibility(View.VISIBLE);
    }

    public void back(View view){
        // Closes this step and returns to whatever screen started it.
        finish();
    }

    @OnClick({R.id.tv_right_text,R.id.person_head})
    public void isClick(View view){
        // Both bound ids share this handler; the switch picks the target page by view id, and any
        // other id does nothing.
        switch (view.getId()){
            case R.id.tv_right_text:
                // Starts the field step without finishing this one, so back returns here.
                startActivity(new Intent(this,AddTuorFieldActivity.class));
                break;
            case R.id.person_head:
                /**
                 * 上传照片页
                 */
                startActivityForResult(new Intent(this,AddTutorPitcherActivity.class),100);
                break;
        }
    }
}
