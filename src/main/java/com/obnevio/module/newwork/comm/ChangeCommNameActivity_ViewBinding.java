/*
 * Connects ChangeCommNameActivity to its layout. The constructor looks up each required view by
 * id, assigns it to the matching activity field and attaches debounced click listeners to the save
 * text, the region text and the locate view, each calling target.isClick. Those three views are
 * kept so that unbind can detach their listeners, and unbind clears every field and listener and
 * may run only once.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ChangeCommNameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ChangeCommNameActivity target;

    private View rightTextView;
    private View locationTextView;
    /**
     * The locate view has no activity field; this reference exists only so unbind can remove its
     * listener.
     */
    private View locationButtonView;

    @UiThread
    public ChangeCommNameActivity_ViewBinding(final ChangeCommNameActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // When the id is missing from the layout, the lookup fails with a message naming both the
        // field and isClick.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        rightTextView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // handled, which limits repeated save requests from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.et_comm_name = Utils.findRequiredViewAsType(source, R.id.et_comm_name, "field 'et_comm_name'", EditText.class);
        target.et_p_name = Utils.findRequiredViewAsType(source, R.id.et_p_name, "field 'et_p_name'", TextView.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_getLoacation, "field 'et_getLoacation' and method 'isClick'");
        target.et_getLoacation = Utils.castView(view, R.id.et_getLoacation, "field 'et_getLoacation'", TextView.class);
        locationTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.et_getLoacation_detail = Utils.findRequiredViewAsType(source, R.id.et_getLoacation_detail, "field 'et_getLoacation_detail'", EditText.class);
        target.ed_storeSurare = Utils.findRequiredViewAsType(source, R.id.ed_storeSurare, "field 'ed_storeSurare'", EditText.class);
        target.ed_staffCount = Utils.findRequiredViewAsType(source, R.id.ed_staffCount, "field 'ed_staffCount'", EditText.class);
        target.ed_roomCount = Utils.findRequiredViewAsType(source, R.id.ed_roomCount, "field 'ed_roomCount'", EditText.class);
        // Only a listener is bound here; the view's id is what sends isClick into the locate
        // branch.
        view = Utils.findRequiredView(source, R.id.tv_getLoacation, "method 'isClick'");
        locationButtonView = view;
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
        ChangeCommNameActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right_text = null;
        target.et_comm_name = null;
        target.et_p_name = null;
        target.et_email = null;
        target.et_introduce = null;
        target.et_getLoacation = null;
        target.et_getLoacation_detail = null;
        target.ed_storeSurare = null;
        target.ed_staffCount = null;
        target.ed_roomCount = null;

        rightTextView.setOnClickListener(null);
        rightTextView = null;
        locationTextView.setOnClickListener(null);
        locationTextView = null;
        locationButtonView.setOnClickListener(null);
        locationButtonView = null;
    }
}
