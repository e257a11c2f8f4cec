/*
 * Binds nine view fields of an OrderEvaluateActivity and sends clicks on tv_right_text to its
 * isClick method, which submits the evaluation. The constructor finds and casts each view by id
 * inside source and throws if one is missing or has the wrong type. unbind clears target first, so
 * a second call throws; it then nulls every field and removes the one listener, so the views no
 * longer reference the activity.
 */
package com.obnevio.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.yiyanjia.dsdorg.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
    private OrderEvaluateActivity target;

    /**
     * Kept only so unbind can still detach the listener after the activity field is nulled.
     */
    private View rightTextView;

    @UiThread
    public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // Found as a plain View and then cast, so one instance both fills the field and gets the
        // debounced listener that forwards to isClick.
        View viewOfRightText = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
        target.tv_right_text = Utils.castView(viewOfRightText, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        rightTextView = viewOfRightText;
        viewOfRightText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });

        target.ed = Utils.findRequiredViewAsType(source, R.id.ed, "field 'ed'", MaterialEditText.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before clearing lets a repeated call detect the cleared state.
        OrderEvaluateActivity t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        t.tv_title = null;
        t.ratingbar = null;
        t.tv_desc = null;
        t.iv = null;
        t.rv = null;
        t.recyclerView = null;
        t.tv_right_text = null;
        t.ed = null;
        t.check = null;

        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}
