/*
 * Wires StorePreviewActivity's fields and click handling to its layout. The constructor finds each
 * view by id in the given source view, casts it to the field's type and stores it on the target.
 * Six clickable views are also kept in this object's own fields and get a debouncing click
 * listener that forwards to target.onViewClicked. unbind reverses this: it nulls every target
 * field, removes the six listeners and drops the target. It may run once, and a second call
 * throws.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.imageviewall.CircleImageView;
import com.yiyanjia.dsdorg.R;

public class StorePreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private StorePreviewActivity target;

  /**
   * Each of the six numbered fields holds one clickable view so unbind can clear its listener;
   * unbind then nulls the field.
   */
  private View view2131296846;

  private View view2131297061;

  private View view2131297123;

  private View view2131297142;

  private View view2131297876;

  private View view2131296959;

  /**
   * Must run on the UI thread with source holding the activity's views. Every lookup is a required
   * one, so a missing id or a view of the wrong type throws instead of leaving the field null.
   */
  @UiThread
  public StorePreviewActivity_ViewBinding(final StorePreviewActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first, because the same view is both stored in mIvBack after the
    // cast and used as the click target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296846 = view;
    // The debouncing listener keeps rapid repeat taps from each reaching onViewClicked. The view
    // passed through lets the activity's switch tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are fetched and cast in one call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvStoreHead = Utils.findRequiredViewAsType(source, R.id.iv_store_head, "field 'mIvStoreHead'", CircleImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvStoreTips = Utils.findRequiredViewAsType(source, R.id.tv_store_tips, "field 'mTvStoreTips'", TextView.class);
    target.mClTopInfo = Utils.findRequiredViewAsType(source, R.id.cl_top_info, "field 'mClTopInfo'", ConstraintLayout.class);
    target.mIvStoreAddress = Utils.findRequiredViewAsType(source, R.id.iv_store_address, "field 'mIvStoreAddress'", ImageView.class);
    target.mTvAppoinmentPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_appoinment_person_num, "field 'mTvAppoinmentPersonNum'", TextView.class);
    // The appointment, project and teacher counters and the two call buttons below follow the same
    // pattern as the back button.
    view = Utils.findRequiredView(source, R.id.ll_appoinment_num, "field 'mLlAppoinmentNum' and method 'onViewClicked'");
    target.mLlAppoinmentNum = Utils.castView(view, R.id.ll_appoinment_num, "field 'mLlAppoinmentNum'", LinearLayout.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'mTvProjectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_num, "field 'mLlProjectNum' and method 'onViewClicked'");
    target.mLlProjectNum = Utils.castView(view, R.id.ll_project_num, "field 'mLlProjectNum'", LinearLayout.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'mTvTeacherNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher_num, "field 'mLlTeacherNum' and method 'onViewClicked'");
    target.mLlTeacherNum = Utils.castView(view, R.id.ll_teacher_num, "field 'mLlTeacherNum'", LinearLayout.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'mRvTeacher'", RecyclerView.class);
    target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    target.mRvEnviroment = Utils.findRequiredViewAsType(source, R.id.rv_enviroment, "field 'mRvEnviroment'", RecyclerView.class);
    target.mLlEnviroment = Utils.findRequiredViewAsType(source, R.id.ll_enviroment, "field 'mLlEnviroment'", LinearLayout.class);
    target.mRvProjectIdenfication = Utils.findRequiredViewAsType(source, R.id.rv_project_idenfication, "field 'mRvProjectIdenfication'", RecyclerView.class);
    target.mLlProjectIdenfication = Utils.findRequiredViewAsType(source, R.id.ll_project_idenfication, "field 'mLlProjectIdenfication'", LinearLayout.class);
    target.mRvHonorShow = Utils.findRequiredViewAsType(source, R.id.rv_honor_show, "field 'mRvHonorShow'", RecyclerView.class);
    target.mLlHonorShow = Utils.findRequiredViewAsType(source, R.id.ll_honor_show, "field 'mLlHonorShow'", LinearLayout.class);
    target.mTvStoreIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_store_introduce_content, "field 'mTvStoreIntroduceContent'", TextView.class);
    target.mLlStoreIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_store_introduce, "field 'mLlStoreIntroduce'", LinearLayout.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_call, "field 'mTvStoreBottomCall' and method 'onViewClicked'");
    target.mTvStoreBottomCall = Utils.castView(view, R.id.tv_bottom_call, "field 'mTvStoreBottomCall'", TextView.class);
    view2131297876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_preview_call, "field 'mIvStorePreviewCall' and method 'onViewClicked'");
    target.mIvStorePreviewCall = Utils.castView(view, R.id.iv_store_preview_call, "field 'mIvStorePreviewCall'", ImageView.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Marked CallSuper so any override still runs this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    StorePreviewActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding counts as unbound even though the rest
    // of the method still uses the local copy.
    this.target = null;

    // Nulling each view field releases the activity's hold on the layout. Code that touches these
    // fields after unbind will see null.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvStoreHead = null;
    target.mTvStoreName = null;
    target.mTvStoreTips = null;
    target.mClTopInfo = null;
    target.mIvStoreAddress = null;
    target.mTvAppoinmentPersonNum = null;
    target.mLlAppoinmentNum = null;
    target.mTvProjectNum = null;
    target.mLlProjectNum = null;
    target.mTvTeacherNum = null;
    target.mLlTeacherNum = null;
    target.mRvTeacher = null;
    target.mLlTeacher = null;
    target.mRvEnviroment = null;
    target.mLlEnviroment = null;
    target.mRvProjectIdenfication = null;
    target.mLlProjectIdenfication = null;
    target.mRvHonorShow = null;
    target.mLlHonorShow = null;
    target.mTvStoreIntroduceContent = null;
    target.mLlStoreIntroduce = null;
    target.mTvStoreAddress = null;
    target.mTvStoreBottomCall = null;
    target.mIvStorePreviewCall = null;

    // Listeners are removed from the views held here, so no later click can call onViewClicked on
    // an unbound activity.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
  }
}
