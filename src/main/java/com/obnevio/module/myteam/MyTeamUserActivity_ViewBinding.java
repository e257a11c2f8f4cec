/*
 * Binds the views of MyTeamUserActivity's layout into that activity's fields, then clears them
 * again. The constructor looks up every view once. unbind must then be called once, on the UI
 * thread, to drop both the view references and the link to the activity.
 */
package com.obnevio.module.myteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyTeamUserActivity_ViewBinding implements Unbinder {
	/**
	 * Held only between construction and unbind; null means the binding has already been released.
	 */
	private MyTeamUserActivity target;

	@UiThread
	public MyTeamUserActivity_ViewBinding(MyTeamUserActivity target, View source) {
		this.target = target;

		// Utils.findRequiredViewAsType throws with the quoted field name when the id is missing
		// from source or the view has another type. A layout change therefore fails here at bind
		// time rather than later.
		target.mRbBeautyShop = Utils.findRequiredViewAsType(source, R.id.rb_beauty_shop, "field 'mRbBeautyShop'", RadioButton.class);
		target.mRbInstrument = Utils.findRequiredViewAsType(source, R.id.rb_instrument, "field 'mRbInstrument'", RadioButton.class);
		target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
		target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'mTvAllCount'", TextView.class);
		target.mRlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'mRlFilter'", RelativeLayout.class);
		// The field mFrameLayout is filled from the rl_empty view, typed as a RelativeLayout.
		target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mFrameLayout'", RelativeLayout.class);
		target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyTeamUserActivity target = this.target;
		// Clearing target first makes a second unbind throw instead of nulling the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRbBeautyShop = null;
		target.mRbInstrument = null;
		target.mRg = null;
		target.mRv = null;
		target.mTvTitle = null;
		target.mTvAllCount = null;
		target.mRlFilter = null;
		target.mFrameLayout = null;
		target.ll_content = null;
	}
}
