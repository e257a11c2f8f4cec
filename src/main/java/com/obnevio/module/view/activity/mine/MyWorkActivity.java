/*
 * Hosts a NewWorkFragment in the fl_content container of its layout.
 */
package com.obnevio.module.view.activity.mine;

import android.os.Bundle;

import com.obnevio.module.newwork.NewWorkFragment;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

/**
 * 企业店铺: my store's workbench; the screen's content is the workbench (NewWorkFragment).
 */
public class MyWorkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        // After recreation the fragment manager restores the fragment added earlier, so adding
        // only without saved state avoids a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new NewWorkFragment())
                    .commit();
        }
    }
}
