/*
 * Binds the project-edit screen's views to fields of a ProjectManageChangeActivity and routes
 * their clicks to it. The constructor looks up each view by id in a root view. Some views become
 * fields only, some become fields that also take clicks, and rl_gx and rl_bw take clicks only.
 * Every listener forwards to the activity's one isClick method and passes the clicked view. unbind
 * clears the fields, detaches the fifteen listeners, and throws if it is called again.
 */
package com.obnevio.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.ClearEditText;
import com.yiyanjia.dsdorg.R;

public class ProjectManageChangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null as its already-cleared marker.
   */
  private ProjectManageChangeActivity target;

  /**
   * These fifteen View fields keep each view that got a listener so that unbind can remove it.
   * They are declared in a different order from the one the constructor binds them in.
   */
  private View viewRightText;

  private View viewSelectNum;

  private View viewSelectTime;

  private View viewDetail;

  private View viewDetail2;

  private View viewMain;

  private View viewMain2;

  private View viewRemove;

  private View viewRemove2;

  private View viewSelectCategory;

  private View viewGx;

  private View viewProjectType;

  private View viewSelectPhoto;

  private View viewSelectPhoto2;

  private View viewBw;

  /**
   * Each lookup throws if the id is not found under source, and its string is used only in that
   * error message. If one lookup fails, binding stops there and the earlier fields stay set.
   */
  @UiThread
  public ProjectManageChangeActivity_ViewBinding(final ProjectManageChangeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // When a view is both a field and a click source, it is looked up once. castView then checks
    // its type, and the same View is kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    viewRightText = view;
    // The debouncing listener drops a click that comes before its main-thread re-enable post runs,
    // and that flag is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_num, "field 'tv_select_num' and method 'isClick'");
    target.tv_select_num = Utils.castView(view, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
    viewSelectNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'isClick'");
    target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    viewSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail, "field 'iv_detail' and method 'isClick'");
    target.iv_detail = Utils.castView(view, R.id.iv_detail, "field 'iv_detail'", ImageView.class);
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_2, "field 'iv_detail_2' and method 'isClick'");
    target.iv_detail_2 = Utils.castView(view, R.id.iv_detail_2, "field 'iv_detail_2'", ImageView.class);
    viewDetail2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main, "field 'iv_main' and method 'isClick'");
    target.iv_main = Utils.castView(view, R.id.iv_main, "field 'iv_main'", ImageView.class);
    viewMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_2, "field 'iv_main_2' and method 'isClick'");
    target.iv_main_2 = Utils.castView(view, R.id.iv_main_2, "field 'iv_main_2'", ImageView.class);
    viewMain2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    // The ClearEditText fields take no listener here, so unbind only nulls them.
    target.ed_1 = Utils.findRequiredViewAsType(source, R.id.ed_1, "field 'ed_1'", ClearEditText.class);
    target.ed_2 = Utils.findRequiredViewAsType(source, R.id.ed_2, "field 'ed_2'", ClearEditText.class);
    target.ed_3 = Utils.findRequiredViewAsType(source, R.id.ed_3, "field 'ed_3'", ClearEditText.class);
    target.ed_4 = Utils.findRequiredViewAsType(source, R.id.ed_4, "field 'ed_4'", ClearEditText.class);
    target.ed_5 = Utils.findRequiredViewAsType(source, R.id.ed_5, "field 'ed_5'", ClearEditText.class);
    // tv_gx and tv_bw are bound only as fields. Clicks for these rows come from rl_gx and rl_bw,
    // which are bound further down.
    target.tv_gx = Utils.findRequiredViewAsType(source, R.id.tv_gx, "field 'tv_gx'", TextView.class);
    target.tv_bw = Utils.findRequiredViewAsType(source, R.id.tv_bw, "field 'tv_bw'", TextView.class);
    target.ed_7 = Utils.findRequiredViewAsType(source, R.id.ed_7, "field 'ed_7'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_projectType, "field 'tv_projectType' and method 'isClick'");
    target.tv_projectType = Utils.castView(view, R.id.tv_projectType, "field 'tv_projectType'", TextView.class);
    viewProjectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.ed_useProduct = Utils.findRequiredViewAsType(source, R.id.ed_useProduct, "field 'ed_useProduct'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_photo, "field 'tv_select_photo' and method 'isClick'");
    target.tv_select_photo = Utils.castView(view, R.id.tv_select_photo, "field 'tv_select_photo'", TextView.class);
    viewSelectPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_photo2, "field 'tv_select_photo2' and method 'isClick'");
    target.tv_select_photo2 = Utils.castView(view, R.id.tv_select_photo2, "field 'tv_select_photo2'", TextView.class);
    viewSelectPhoto2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'iv_remove' and method 'isClick'");
    target.iv_remove = Utils.castView(view, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove2, "field 'iv_remove2' and method 'isClick'");
    target.iv_remove2 = Utils.castView(view, R.id.iv_remove2, "field 'iv_remove2'", ImageView.class);
    viewRemove2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    // default_check is a field only, with no listener, so any state change has to be read from the
    // field.
    target.default_check = Utils.findRequiredViewAsType(source, R.id.default_check, "field 'default_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_select_category, "field 'tv_select_category' and method 'isClick'");
    target.tv_select_category = Utils.castView(view, R.id.tv_select_category, "field 'tv_select_category'", TextView.class);
    viewSelectCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    // rl_gx and rl_bw have no field on the activity, and only viewGx and viewBw keep them so their
    // listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.rl_gx, "method 'isClick'");
    viewGx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bw, "method 'isClick'");
    viewBw = view;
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
    // Copies target into a local and clears the field before anything else, so a second unbind
    // fails at the check.
    ProjectManageChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields gets null.
    target.tv_title = null;
    target.tv_right_text = null;
    target.tv_select_num = null;
    target.tv_select_time = null;
    target.iv_detail = null;
    target.iv_detail_2 = null;
    target.iv_main = null;
    target.iv_main_2 = null;
    target.ed_1 = null;
    target.ed_2 = null;
    target.ed_3 = null;
    target.ed_4 = null;
    target.ed_5 = null;
    target.tv_gx = null;
    target.tv_bw = null;
    target.ed_7 = null;
    target.tv_projectType = null;
    target.ed_useProduct = null;
    target.tv_select_photo = null;
    target.tv_select_photo2 = null;
    target.iv_remove = null;
    target.iv_remove2 = null;
    target.default_check = null;
    target.tv_select_category = null;

    // Each listener captures the final target parameter, so clearing it frees the activity from
    // the view tree. The order of these pairs does not matter.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewSelectNum.setOnClickListener(null);
    viewSelectNum = null;
    viewSelectTime.setOnClickListener(null);
    viewSelectTime = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewDetail2.setOnClickListener(null);
    viewDetail2 = null;
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewMain2.setOnClickListener(null);
    viewMain2 = null;
    viewProjectType.setOnClickListener(null);
    viewProjectType = null;
    viewSelectPhoto.setOnClickListener(null);
    viewSelectPhoto = null;
    viewSelectPhoto2.setOnClickListener(null);
    viewSelectPhoto2 = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
    viewRemove2.setOnClickListener(null);
    viewRemove2 = null;
    viewSelectCategory.setOnClickListener(null);
    viewSelectCategory = null;
    // This completes the set: each view that got a listener in the constructor is cleared here.
    viewGx.setOnClickListener(null);
    viewGx = null;
    viewBw.setOnClickListener(null);
    viewBw = null;
  }
}
