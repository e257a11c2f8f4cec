/*
 * Shows a course description in a WebView. The text arrives as the "ARG_TIMELINE_TYPE" argument
 * set by newInstance, and initParams either swaps one of three preset codes for the matching
 * built-in HTML text of PlanFragment or loads the argument itself as HTML. onCreateView reuses one
 * inflated root view across recreations and binds views before calling initParams, which needs wv.
 */
package com.obnevio.module.knowledge.home.classup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.obnevio.module.customer.demand.PlanFragment;
import com.obnevio.shared.mvpframe.base.BaseFragment;
import com.obnevio.shared.util.LogUtils;
import com.yiyanjia.dsdorg.R;

public class ClassIndruduceFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.wv)
    WebView wv;


    private String courseDescription = "";//视频章节的描述

    public static ClassIndruduceFragment newInstance(String timelineType) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TIMELINE_TYPE", timelineType);
        ClassIndruduceFragment fragment = new ClassIndruduceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept; on later calls it is removed from its previous
        // parent first, because a view can have only one parent at a time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.class_indruduce_fragment_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // This must run before initParams, which dereferences wv.
        bindViews(rootView);
        initParams();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        // The argument exists when the fragment was built through newInstance; a null or unmatched
        // value falls through to the last branch.
        courseDescription = getArguments().getString("ARG_TIMELINE_TYPE");
        LogUtils.debug("courseDescription", "courseDescription:" + courseDescription);
        // preset codes select one of the built-in texts of PlanFragment, anything else is shown as HTML
        if ("-1001".equals(courseDescription)) {
            wv.loadDataWithBaseURL(null, PlanFragment.synthesizeSuggest, "text/html", "utf-8", null);
        } else if ("-1002".equals(courseDescription)) {
            wv.loadDataWithBaseURL(null, PlanFragment.repairSuggest, "text/html", "utf-8", null);
        } else if ("-1003".equals(courseDescription)) {
            wv.loadDataWithBaseURL(null, PlanFragment.professorSuggest, "text/html", "utf-8", null);
        } else {
            wv.loadDataWithBaseURL(null, courseDescription, "text/html", "utf-8", null);
        }
    }

}
