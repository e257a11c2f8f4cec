/*
 * Binds the top bar of an InstrumentTeachActivity into its fields: three ImageViews plus ivDown, a
 * layout, tabs, pager and title. Clicks on the four image views all go to one onViewClicked
 * method. That method receives the clicked view and must tell the four apart by id. unbind clears
 * every field and detaches every listener, and it can run only once per binding.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class InstrumentTeachActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind nulls it, and a later unbind call then fails on the null check.
     */
    private InstrumentTeachActivity target;

    /**
     * Each clickable view is stored twice, once in the activity's field and once here, so unbind
     * can still reach it after the activity's fields are cleared.
     */
    private View viewIvMessage;
    private View viewIvScan;
    private View viewIvSearch;
    private View viewIvDown;

    @UiThread
    public InstrumentTeachActivity_ViewBinding(final InstrumentTeachActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched as plain View first, so the listener can be set, and then
        // cast for the typed field; a wrong view type fails in castView with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
        target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        viewIvMessage = view;
        // Debounced: clicks that follow each other too quickly after the first are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same lookup, cast and listener steps as the message view, for the scan icon.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
        target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        viewIvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same steps again for the search icon.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are found and cast in one step; each is required, so a
        // layout lacking any of these ids throws while binding.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
        target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", TabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // ivDown is wired last, after the title, with the same shared click handler.
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
        target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
        viewIvDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InstrumentTeachActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before listeners are removed; the listener views are still reachable
        // through the private copies below.
        target.mIvMessage = null;
        target.mIvScan = null;
        target.mIvSearch = null;
        target.mLlTop = null;
        target.mTb = null;
        target.mVp = null;
        target.mTvTitle = null;
        target.ivDown = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener.
        viewIvMessage.setOnClickListener(null);
        viewIvMessage = null;
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvDown.setOnClickListener(null);
        viewIvDown = null;
    }
}
