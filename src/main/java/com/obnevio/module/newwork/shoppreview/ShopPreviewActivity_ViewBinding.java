/*
 * Connects ShopPreviewActivity's annotated fields and click handler to its inflated layout through
 * Butter Knife. The constructor looks up each required view by id and casts it into the matching
 * activity field. It also attaches a debouncing listener to seven clickable views, all forwarding
 * to isClick, which tells them apart by view id. Those seven views are kept in fields so unbind
 * can detach their listeners. unbind then clears the activity's view fields and may run only once
 * per binding.
 */
package com.obnevio.module.newwork.shoppreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.expandableTextView.ExpandableTextView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class ShopPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null marks a binding that has already been
     * released.
     */
    private ShopPreviewActivity target;

    /**
     * Held only so unbind can remove the listeners; the activity itself never reads these.
     */
    private View viewTvCommit;
    private View viewTvAllProject;
    private View viewRcAddr;
    private View viewLlTeacher;
    private View viewLlZz;
    private View viewLlRz;
    private View viewLlZs;

    @UiThread
    public ShopPreviewActivity_ViewBinding(final ShopPreviewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the field if the id is absent or of another
        // type, so the layout must contain every one of these views.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", TextView.class);
        target.tv_fzr_count = Utils.findRequiredViewAsType(source, R.id.tv_fzr_count, "field 'tv_fzr_count'", TextView.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.rv_project = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rv_project'", RecyclerView.class);
        target.rv_beautician = Utils.findRequiredViewAsType(source, R.id.rv_beautician, "field 'rv_beautician'", RecyclerView.class);
        target.ll_project = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'll_project'", RelativeLayout.class);
        target.ll_beautician = Utils.findRequiredViewAsType(source, R.id.ll_beautician, "field 'll_beautician'", LinearLayout.class);
        target.include_empty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'include_empty'", FrameLayout.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ExpandableTextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
        target.tv_coun1 = Utils.findRequiredViewAsType(source, R.id.tv_coun1, "field 'tv_coun1'", TextView.class);
        target.tv_coun2 = Utils.findRequiredViewAsType(source, R.id.tv_coun2, "field 'tv_coun2'", TextView.class);
        target.tv_coun3 = Utils.findRequiredViewAsType(source, R.id.tv_coun3, "field 'tv_coun3'", TextView.class);
        // The description names the handler method, so a missing view reports which method needed
        // it.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'isClick'");
        viewTvCommit = view;
        // Repeated quick taps reach isClick only once. Every clickable view routes to the same
        // method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_project, "method 'isClick'");
        viewTvAllProject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rc_addr, "method 'isClick'");
        viewRcAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_teacher, "method 'isClick'");
        viewLlTeacher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zz, "method 'isClick'");
        viewLlZz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rz, "method 'isClick'");
        viewLlRz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zs, "method 'isClick'");
        viewLlZs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPreviewActivity target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else marks the binding as released even if a later step
        // fails.
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree, so any code reading
        // them after unbind gets null.
        target.banner = null;
        target.tv_comm_name = null;
        target.tv_fzr_count = null;
        target.tv_introduce = null;
        target.rv_project = null;
        target.rv_beautician = null;
        target.ll_project = null;
        target.ll_beautician = null;
        target.include_empty = null;
        target.iv_img = null;
        target.expandableTextView = null;
        target.tv_addr = null;
        target.rv_type = null;
        target.tv_coun1 = null;
        target.tv_coun2 = null;
        target.tv_coun3 = null;

        // Listeners are detached before the references are dropped, so these views no longer call
        // back into the activity.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvAllProject.setOnClickListener(null);
        viewTvAllProject = null;
        viewRcAddr.setOnClickListener(null);
        viewRcAddr = null;
        viewLlTeacher.setOnClickListener(null);
        viewLlTeacher = null;
        viewLlZz.setOnClickListener(null);
        viewLlZz = null;
        viewLlRz.setOnClickListener(null);
        viewLlRz = null;
        viewLlZs.setOnClickListener(null);
        viewLlZs = null;
    }
}
