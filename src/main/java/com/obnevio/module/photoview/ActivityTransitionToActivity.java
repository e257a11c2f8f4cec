/*
 * A screen that only inflates the activity_transition_to layout on creation; all other behavior
 * comes from BaseActivity.
 */
package com.obnevio.module.photoview;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

public class ActivityTransitionToActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transition_to);

    }
}
