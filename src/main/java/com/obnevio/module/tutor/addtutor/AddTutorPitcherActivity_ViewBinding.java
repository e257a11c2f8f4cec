/*
 * Connects AddTutorPitcherActivity's six view fields to views found under a source view. Clicks on
 * the head image and the three background images are sent to isClick; the title and the circular
 * head view have no click binding. unbind runs once: it nulls every field, detaches the four
 * listeners and throws if called again.
 */
package com.obnevio.module.tutor.addtutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.imageviewall.CircleImageView;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yiyanjia.dsdorg.R;

public class AddTutorPitcherActivity_ViewBinding implements Unbinder {
    private AddTutorPitcherActivity target;

    /**
     * One stored view per clickable image, four in all, each kept so unbind can detach its
     * listener.
     */
    private View view2131296915;
    private View view2131296917;
    private View view2131296918;
    private View view2131296919;

    @UiThread
    public AddTutorPitcherActivity_ViewBinding(final AddTutorPitcherActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Looked up as a plain View first because it backs both the iv_person field and a click
        // binding.
        view = Utils.findRequiredView(source, R.id.iv_person, "field 'iv_person' and method 'isClick'");
        target.iv_person = Utils.castView(view, R.id.iv_person, "field 'iv_person'", ImageView.class);
        view2131296915 = view;
        // Every debouncing listener forwards the clicked view, so isClick's switch can tell the
        // four images apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        // The circular head view is display only, so it is cast straight to CircleImageView with
        // no listener and no stored view.
        target.iv_person_c = Utils.findRequiredViewAsType(source, R.id.iv_person_c, "field 'iv_person_c'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_person_b1, "field 'iv_person_b1' and method 'isClick'");
        // The background views are cast to RatioImageView; if the view found under this id is of
        // another type, the cast fails with the quoted description.
        target.iv_person_b1 = Utils.castView(view, R.id.iv_person_b1, "field 'iv_person_b1'", RatioImageView.class);
        view2131296917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_person_b2, "field 'iv_person_b2' and method 'isClick'");
        target.iv_person_b2 = Utils.castView(view, R.id.iv_person_b2, "field 'iv_person_b2'", RatioImageView.class);
        view2131296918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        // The third background image is bound the same way, even though it may be hidden until
        // slot two is filled.
        view = Utils.findRequiredView(source, R.id.iv_person_b3, "field 'iv_person_b3' and method 'isClick'");
        target.iv_person_b3 = Utils.castView(view, R.id.iv_person_b3, "field 'iv_person_b3'", RatioImageView.class);
        view2131296919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTutorPitcherActivity target = this.target;
        // this.target is cleared before anything else, so a repeated unbind throws here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_person = null;
        target.iv_person_c = null;
        target.iv_person_b1 = null;
        target.iv_person_b2 = null;
        target.iv_person_b3 = null;

        // Each stored view loses its listener and is then dropped; the target's fields are already
        // null, so these views are the only remaining handles.
        view2131296915.setOnClickListener(null);
        view2131296915 = null;
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131296918.setOnClickListener(null);
        view2131296918 = null;
        view2131296919.setOnClickListener(null);
        view2131296919 = null;
    }
}
