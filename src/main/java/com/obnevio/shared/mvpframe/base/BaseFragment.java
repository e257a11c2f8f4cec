/*
 * Base fragment whose onCreateView calls initParams, initViews, initListeners and initData in that
 * order and records the container. View binding is separate: it happens through bindViews or its
 * two aliases, and the binder stored there is released in onDestroyView.
 */
package com.obnevio.shared.mvpframe.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BaseFragment extends Fragment {
    /**
     * Null until a bind method has been called; onDestroyView checks for that.
     */
    Unbinder unbinder;
    private ViewGroup container;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Parameters are read first, so the later hooks can use them.
        initParams();
        initViews();
        initListeners();
        initData();
        this.container = container;

        return rootView;

    }
    public void bindViews(View view){
        // The Unbinder is kept so onDestroyView can clear the bound fields when the view goes away
        // while the fragment lives on.
        unbinder = ButterKnife.bind(this,view);
    }

    /**
     * Same binding as bindViews, under the names some fragments call.
     */
    public void bindView(View view){
        bindViews(view);
    }

    public void setupView(View view){
        bindViews(view);
    }

    /**
     * 初始化控件
     */
    public void initViews() {
    }

    /**
     * 初始化传递的参数
     */
    public void initParams() {
    }

    /**
     * 初始化监听器
     */
    public void initListeners() {
    }

    public void initListener() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder!=null){
            unbinder.unbind();
        }
    }
}
