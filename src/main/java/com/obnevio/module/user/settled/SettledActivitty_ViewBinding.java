/*
 * Binds the views of SettledActivitty's layout to that activity's fields and routes the clicks of
 * twelve views to its single ivClick method. The constructor looks up each id in the source view,
 * stores the typed view in the matching field of the target, and for clickable ids also keeps the
 * view in a field of its own. unbind reverses this: it clears the target's view fields and
 * detaches every listener. It must run at most once, after the constructor, because a second call
 * finds the target already cleared and throws.
 */
package com.obnevio.module.user.settled;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class SettledActivitty_ViewBinding implements Unbinder {

    /**
     * The activity that receives the views; it is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private SettledActivitty target;

    /**
     * This field and the eleven below it hold each view that got a click listener, so that unbind
     * can detach the listener and drop the view even where the activity has no field for it.
     */
    private View yyzzView;

    private View mdzpView;

    private View snzp1View;

    private View snzp2View;

    private View snzp3View;

    private View snzp4View;

    private View saveView;

    private View showViewView;

    private View timeBtnView;

    private View locationView;

    private View agreementView;

    private View scanView;

    /**
     * Runs on the UI thread. Every lookup is "required", so Butter Knife throws if any id is
     * missing from the source view, and the message string names the field or method the id was
     * bound for.
     */
    @UiThread
    public SettledActivitty_ViewBinding(final SettledActivitty target, View source) {
        this.target = target;

        // One scratch variable is reused for every click-bound lookup; each value is copied into
        // its own field before the next lookup overwrites it.
        View view;
        // For views with no click handler, a single call both finds the view and checks its type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
        // Click-bound views are found once as a plain View and then cast, so the same instance can
        // go to the activity field, to the field kept for unbind, and to the listener.
        view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'ivClick'");
        target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
        yyzzView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, then passes the clicked view on to ivClick, which tells the sources apart
        // by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mdzp, "field 'iv_mdzp' and method 'ivClick'");
        target.iv_mdzp = Utils.castView(view, R.id.iv_mdzp, "field 'iv_mdzp'", ImageView.class);
        mdzpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_snzp_1, "field 'iv_snzp_1' and method 'ivClick'");
        target.iv_snzp_1 = Utils.castView(view, R.id.iv_snzp_1, "field 'iv_snzp_1'", ImageView.class);
        snzp1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_snzp_2, "field 'iv_snzp_2' and method 'ivClick'");
        target.iv_snzp_2 = Utils.castView(view, R.id.iv_snzp_2, "field 'iv_snzp_2'", ImageView.class);
        snzp2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_snzp_3, "field 'iv_snzp_3' and method 'ivClick'");
        target.iv_snzp_3 = Utils.castView(view, R.id.iv_snzp_3, "field 'iv_snzp_3'", ImageView.class);
        snzp3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_snzp_4, "field 'iv_snzp_4' and method 'ivClick'");
        target.iv_snzp_4 = Utils.castView(view, R.id.iv_snzp_4, "field 'iv_snzp_4'", ImageView.class);
        snzp4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });
        // The save text view is bound the same way as the images, so it also goes through ivClick
        // rather than through a handler of its own.
        view = Utils.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'ivClick'");
        target.saveTv = Utils.castView(view, R.id.saveTv, "field 'saveTv'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });
        target.et_getLoacation = Utils.findRequiredViewAsType(source, R.id.et_getLoacation, "field 'et_getLoacation'", EditText.class);
        target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", EditText.class);
        target.tv_p_name = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
        // The scroll view is only stored for the activity; it has no click binding.
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_show_view, "field 'iv_show_view' and method 'ivClick'");
        target.iv_show_view = Utils.castView(view, R.id.iv_show_view, "field 'iv_show_view'", ImageView.class);
        showViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.ed_invite = Utils.findRequiredViewAsType(source, R.id.ed_invite, "field 'ed_invite'", EditText.class);
        // These last four ids have no field in the activity; they are looked up only to attach a
        // click listener, and the view is kept just so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.timeBtn, "method 'ivClick'");
        timeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_getLoacation, "method 'ivClick'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'ivClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_scan, "method 'ivClick'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p_doClick_1_) {
                target.ivClick(p_doClick_1_);
            }
        });

    }

    /**
     * CallSuper makes any subclass binding that overrides unbind call this one too, so the fields
     * bound here are always cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettledActivitty localSettledActivitty = target;
        if (localSettledActivitty == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before anything else, so once the first call has started, any
            // later call takes the exception branch instead of clearing fields twice.
            target = null;

            // Setting the activity's view fields to null keeps it from holding the view tree once
            // it is unbound; any access to them afterwards sees null.
            localSettledActivitty.tv_title = null;
            localSettledActivitty.title_back = null;
            localSettledActivitty.iv_yyzz = null;
            localSettledActivitty.iv_mdzp = null;
            localSettledActivitty.iv_snzp_1 = null;
            localSettledActivitty.iv_snzp_2 = null;
            localSettledActivitty.iv_snzp_3 = null;
            localSettledActivitty.iv_snzp_4 = null;
            localSettledActivitty.saveTv = null;
            localSettledActivitty.et_getLoacation = null;
            localSettledActivitty.tv_comm_name = null;
            localSettledActivitty.tv_p_name = null;
            localSettledActivitty.et_phone = null;
            localSettledActivitty.et_count = null;
            localSettledActivitty.sv_root = null;
            localSettledActivitty.iv_show_view = null;
            localSettledActivitty.et_pwd = null;
            localSettledActivitty.ed_invite = null;

            // Removing each listener matters because every listener holds the target through
            // ivClick; a view that outlived the binding would otherwise keep the activity
            // reachable.
            yyzzView.setOnClickListener(null);
            yyzzView = null;
            mdzpView.setOnClickListener(null);
            mdzpView = null;
            snzp1View.setOnClickListener(null);
            snzp1View = null;
            snzp2View.setOnClickListener(null);
            snzp2View = null;
            snzp3View.setOnClickListener(null);
            snzp3View = null;
            snzp4View.setOnClickListener(null);
            snzp4View = null;
            saveView.setOnClickListener(null);
            saveView = null;
            showViewView.setOnClickListener(null);
            showViewView = null;
            timeBtnView.setOnClickListener(null);
            timeBtnView = null;
            locationView.setOnClickListener(null);
            locationView = null;
            agreementView.setOnClickListener(null);
            agreementView = null;
            scanView.setOnClickListener(null);
            scanView = null;
        }
    }
}
