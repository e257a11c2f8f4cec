/*
 * Assigns ClientBirthdayActivity's four annotated view fields from source and sends clicks on the
 * welfare, message and invitation buttons to isClick through debounced listeners. Those three
 * buttons have no fields on the target, so this class keeps them itself so that unbind can detach
 * their listeners. unbind clears everything once and throws IllegalStateException on a repeat
 * call.
 */
package com.obnevio.module.newwork.birthday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ClientBirthdayActivity_ViewBinding implements Unbinder {
    private ClientBirthdayActivity target;

    @UiThread
    public ClientBirthdayActivity_ViewBinding(ClientBirthdayActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_lable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tv_lable'", TextView.class);
        target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
        // Found without a cast because only its click matters; a missing id still throws.
        View view = Utils.findRequiredView(source, R.id.iv_birth_welfare, "method 'isClick'");
        welfareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_birth_message, "method 'isClick'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_birth_invitation, "method 'isClick'");
        invitationView = view;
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
        ClientBirthdayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Emptying target first turns a second unbind into the exception above.
        this.target = null;

        target.tv_title = null;
        target.iv_img = null;
        target.tv_lable = null;
        target.tv_birth = null;

        // Detaching each listener releases the target it captured, so these views no longer
        // reference the activity.
        welfareView.setOnClickListener(null);
        welfareView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        invitationView.setOnClickListener(null);
        invitationView = null;
    }

    /**
     * Kept only so unbind can reach views the target never stores.
     */
    private View welfareView;
    private View messageView;
    private View invitationView;
}
