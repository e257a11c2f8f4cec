/*
 * Wires ManageEmployeeActivity's layout views into its fields and routes their clicks. The
 * constructor looks up each view in the given root and fails if one is missing or has the wrong
 * type. It then attaches debounced listeners that send clicks from nine views to the activity's
 * single isClick method. unbind must run once; after it the activity's view fields are null and
 * those nine views carry no listener, and a second call throws.
 */
package com.obnevio.module.newwork.affairs.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ManageEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null state to reject a second call.
   */
  private ManageEmployeeActivity target;

  /**
   * Each of these view fields is kept so that unbind can later remove the click listener set on
   * that view. This includes views the activity holds no field for.
   */
  private View personHeadView;

  private View tvRightTextView;

  private View etBirthdayView;

  private View tvEntryTimeView;

  /**
   * ll_more and the four views after it have no activity field; they are looked up only to route
   * their clicks.
   */
  private View llMoreView;

  private View rlZhichengView;

  private View rlEducationView;

  private View rlJobView;

  private View improtContactView;

  @UiThread
  public ManageEmployeeActivity_ViewBinding(final ManageEmployeeActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: each lookup assigns it, then the view is cast into the
    // activity field, saved for unbind and given its listener.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description names both the field and the method, so the failure raised for a missing
    // view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread runs the
    // re-enable it posts after a click, so a quick double tap reaches isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views share this one handler, so isClick has to branch on the id of
        // the view it is passed.
        target.isClick(v);
      }
    });
    // Views with no click method are found and cast in one call, which fails the same way for a
    // missing id or a wrong type.
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.person_head, "field 'person_head' and method 'isClick'");
    target.person_head = Utils.castView(view, R.id.person_head, "field 'person_head'", ImageView.class);
    personHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    target.womanCheck = Utils.findRequiredViewAsType(source, R.id.womanCheck, "field 'womanCheck'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.et_zhicheng = Utils.findRequiredViewAsType(source, R.id.et_zhicheng, "field 'et_zhicheng'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_birthday, "field 'et_birthday' and method 'isClick'");
    target.et_birthday = Utils.castView(view, R.id.et_birthday, "field 'et_birthday'", TextView.class);
    etBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry_time, "field 'tv_entry_time' and method 'isClick'");
    target.tv_entry_time = Utils.castView(view, R.id.tv_entry_time, "field 'tv_entry_time'", TextView.class);
    tvEntryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.nickname_edit = Utils.findRequiredViewAsType(source, R.id.nickname_edit, "field 'nickname_edit'", EditText.class);
    target.ed_dept = Utils.findRequiredViewAsType(source, R.id.ed_dept, "field 'ed_dept'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'et_addr'", EditText.class);
    target.rb_unmarried = Utils.findRequiredViewAsType(source, R.id.rb_unmarried, "field 'rb_unmarried'", RadioButton.class);
    target.rb_married = Utils.findRequiredViewAsType(source, R.id.rb_married, "field 'rb_married'", RadioButton.class);
    target.et_clientCntbaby = Utils.findRequiredViewAsType(source, R.id.et_clientCntbaby, "field 'et_clientCntbaby'", TextView.class);
    // Only the method appears in the description because ll_more is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'isClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhicheng, "method 'isClick'");
    rlZhichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_education, "method 'isClick'");
    rlEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'isClick'");
    rlJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.improt_contact, "method 'isClick'");
    improtContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
  }

  /**
   * Clearing starts by taking the target out, so the check below makes any second unbind fail
   * instead of touching views that are already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManageEmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they cannot be used
    // after unbinding.
    target.tv_title = null;
    target.tv_right_text = null;
    target.iv_more = null;
    target.ll_detail = null;
    target.scroll = null;
    target.person_head = null;
    target.man = null;
    target.womanCheck = null;
    target.rg = null;
    target.et_zhicheng = null;
    target.tv_education = null;
    target.tv_job = null;
    target.et_birthday = null;
    target.tv_entry_time = null;
    target.et_phone = null;
    target.nickname_edit = null;
    target.ed_dept = null;
    target.et_remarks = null;
    target.et_addr = null;
    target.rb_unmarried = null;
    target.rb_married = null;
    target.et_clientCntbaby = null;

    // The listeners are removed as well, since each one captures the activity and would keep it
    // reachable from its view.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    personHeadView.setOnClickListener(null);
    personHeadView = null;
    etBirthdayView.setOnClickListener(null);
    etBirthdayView = null;
    tvEntryTimeView.setOnClickListener(null);
    tvEntryTimeView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    rlZhichengView.setOnClickListener(null);
    rlZhichengView = null;
    rlEducationView.setOnClickListener(null);
    rlEducationView = null;
    rlJobView.setOnClickListener(null);
    rlJobView = null;
    improtContactView.setOnClickListener(null);
    improtContactView = null;
  }
}
