/*
 * Connects a fragment to the views of its inflated layout and routes their clicks to it, using the
 * ButterKnife `Unbinder` contract. The constructor looks up each view by resource id in the given
 * root, casts it where the fragment has a matching field, and writes it into that field on the
 * fragment. Every clickable view gets a debounced listener that calls the fragment's single
 * `onViewClicked(View)` handler. `unbind()` must be called at most once, after construction; it
 * nulls the fragment's view fields, detaches every listener and drops the local view references.
 */
package com.obnevio.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.VpSwipeRefreshLayout;
import com.obnevio.shared.widget.imageviewall.CircleImageView;
import com.yiyanjia.dsdorg.R;

/**
 * One instance serves one binding of one fragment to one view tree; it stays live from the
 * constructor until `unbind()` runs.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while the binding is active; `unbind()` uses a null value here to detect
     * that the binding was already cleared.
     */
    private MineFragment target;

    /**
     * These fields hold each view that received a click listener, so that `unbind()` can detach
     * the listener later. They are needed even for views that also land in a fragment field,
     * because the fragment's fields are nulled first.
     */
    private View viewIvMessage;
    private View viewIvScan;
    private View viewIvSetting;
    private View viewPersonHead;
    private View viewTvUserName;
    private View viewIvQrCode;
    private View viewClWallet;
    private View viewClIncome;
    private View viewClCoupon;
    private View viewClCard;
    private View viewRlAllOrder;
    private View viewRlWaitingPayment;
    private View viewRlTakeDelivery;
    private View viewRlWaitingComment;
    private View viewClMyTeam;
    private View viewClInstrument;
    private View viewClUseRecord;
    private View viewClProjectTransfer;
    private View viewClVisitingCard;
    private View viewClBankCard;
    private View viewClBindWechat;
    private View viewClAddressManage;
    private View viewClInviteShare;
    private View viewClCollect;
    private View viewClInstrumentTeach;
    private View viewClTechnique;
    private View viewClTalent;
    private View viewClChance;
    private View viewClVideo;
    private View viewClInformation;
    private View viewClProduct;
    private View viewClShare;
    /**
     * `rl_1` and `rl_2` have no field on the fragment, so these two fields are the only references
     * this class keeps to them.
     */
    private View viewRl1;
    private View viewRl2;

    /**
     * Must run on the main thread, since it attaches listeners to views. `source` is the root that
     * every id is searched under. Views are bound in order and a missing or mistyped view throws
     * at that point, so the views before it are already assigned and already have listeners, and
     * no binding object is returned.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` does the lookup and the type check in one call. It throws when
        // the id is absent under `source` or the view is not a `VpSwipeRefreshLayout`, and it puts
        // the quoted description into the error message.
        target.sr_mine = Utils.findRequiredViewAsType(source, R.id.sr_mine, "field 'sr_mine'", VpSwipeRefreshLayout.class);
        // This local is reused for every view that needs both a field and a listener, so the same
        // object gets cast, stored and listened to.
        View view;
        // The lookup and the cast are split here because the uncast view is also needed for the
        // listener and for `unbind()`. The description names both the field and the method, so a
        // failure points at both uses.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
        // `castView` throws if the found view is not an `ImageView`, using the field description
        // in its message.
        target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        // Kept so that `unbind()` can remove this listener even after `target.mIvMessage` has been
        // nulled.
        viewIvMessage = view;
        // ButterKnife's `DebouncingOnClickListener` uses one static enabled flag that is shared by
        // all its instances. After one click it ignores further clicks on any debounced view until
        // the main thread runs the posted re-enable. For example, a double tap that lands before
        // that post runs calls `onViewClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // `target` is the final constructor parameter, captured by this anonymous
                // listener. Because every bound view calls this same method, the handler can tell
                // the sources apart only by the `View` it receives.
                target.onViewClicked(v);
            }
        });
        // The scan icon is bound the same way as the message icon: a field, an `ImageView` cast,
        // and a debounced listener.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
        target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        viewIvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
        target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast type is `CircleImageView`, so the layout must declare that class, or a
        // subclass, for `person_head`, or the cast throws.
        view = Utils.findRequiredView(source, R.id.person_head, "field 'mPersonHead' and method 'onViewClicked'");
        target.mPersonHead = Utils.castView(view, R.id.person_head, "field 'mPersonHead'", CircleImageView.class);
        viewPersonHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A `TextView` can take clicks as well, so the user name is both displayed and clickable.
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onViewClicked'");
        target.mTvUserName = Utils.castView(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        viewTvUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The partner and level texts are display-only: they are stored on the fragment but get no
        // listener and no entry in this class.
        target.mTvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'mTvPartner'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        // The QR code icon follows the same find, cast, store and listen sequence as the header
        // icons above.
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onViewClicked'");
        target.mIvQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
        viewIvQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // Each money or count text is bound for display only, while the surrounding container
        // after it is what receives clicks. A tap on the text therefore reaches `onViewClicked`
        // only by way of the container.
        target.mTvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'mTvWalletMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_wallet, "field 'mClWallet' and method 'onViewClicked'");
        target.mClWallet = Utils.castView(view, R.id.cl_wallet, "field 'mClWallet'", ConstraintLayout.class);
        viewClWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        target.mTvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'mTvIncomeMoney'", TextView.class);
        // The income container is cast to `ConstraintLayout` and, like every other container here,
        // stored in its own field for `unbind()`.
        view = Utils.findRequiredView(source, R.id.cl_income, "field 'mClIncome' and method 'onViewClicked'");
        target.mClIncome = Utils.castView(view, R.id.cl_income, "field 'mClIncome'", ConstraintLayout.class);
        viewClIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The coupon and card rows repeat the wallet pattern: a display-only count text followed
        // by a clickable `ConstraintLayout` container.
        target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_coupon, "field 'mClCoupon' and method 'onViewClicked'");
        target.mClCoupon = Utils.castView(view, R.id.cl_coupon, "field 'mClCoupon'", ConstraintLayout.class);
        viewClCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTvCardNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_card, "field 'mClCard' and method 'onViewClicked'");
        target.mClCard = Utils.castView(view, R.id.cl_card, "field 'mClCard'", ConstraintLayout.class);
        viewClCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The all-order text is stored for display only; the order row after it carries the click.
        target.mTvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'mTvAllOrder'", TextView.class);
        // The cast type here is `RelativeLayout`, not `ConstraintLayout`. The layout must declare
        // `rl_all_order` as a `RelativeLayout`, or a subclass of it, or `castView` throws.
        view = Utils.findRequiredView(source, R.id.rl_all_order, "field 'mClAllOrder' and method 'onViewClicked'");
        target.mClAllOrder = Utils.castView(view, R.id.rl_all_order, "field 'mClAllOrder'", RelativeLayout.class);
        viewRlAllOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The order-status icons are stored display-only; each one precedes the clickable
        // `RelativeLayout` row it sits beside in this sequence.
        target.mIvWaitingPayment = Utils.findRequiredViewAsType(source, R.id.iv_waiting_payment, "field 'mIvWaitingPayment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_waiting_payment, "field 'mClWaitingPayment' and method 'onViewClicked'");
        target.mClWaitingPayment = Utils.castView(view, R.id.rl_waiting_payment, "field 'mClWaitingPayment'", RelativeLayout.class);
        viewRlWaitingPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The take-delivery row follows the same icon-then-row pattern, with `RelativeLayout` as
        // the required type.
        target.mIvTakeDelivery = Utils.findRequiredViewAsType(source, R.id.iv_take_delivery, "field 'mIvTakeDelivery'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_take_delivery, "field 'mClTakeDelivery' and method 'onViewClicked'");
        target.mClTakeDelivery = Utils.castView(view, R.id.rl_take_delivery, "field 'mClTakeDelivery'", RelativeLayout.class);
        viewRlTakeDelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvWaitingComment = Utils.findRequiredViewAsType(source, R.id.iv_waiting_comment, "field 'mIvWaitingComment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_waiting_comment, "field 'mClWaitingComment' and method 'onViewClicked'");
        target.mClWaitingComment = Utils.castView(view, R.id.rl_waiting_comment, "field 'mClWaitingComment'", RelativeLayout.class);
        viewRlWaitingComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // `mLl2` is a `LinearLayout` that is stored on the fragment but gets no listener.
        target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
        // The menu rows from here to `cl_collect` are all `ConstraintLayout` containers. Each one
        // is stored on the fragment and given a debounced listener.
        view = Utils.findRequiredView(source, R.id.cl_my_team, "field 'mClMyTeam' and method 'onViewClicked'");
        target.mClMyTeam = Utils.castView(view, R.id.cl_my_team, "field 'mClMyTeam'", ConstraintLayout.class);
        viewClMyTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_instrument, "field 'mClInstrument' and method 'onViewClicked'");
        target.mClInstrument = Utils.castView(view, R.id.cl_instrument, "field 'mClInstrument'", ConstraintLayout.class);
        viewClInstrument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_use_record, "field 'mClUseRecord' and method 'onViewClicked'");
        target.mClUseRecord = Utils.castView(view, R.id.cl_use_record, "field 'mClUseRecord'", ConstraintLayout.class);
        viewClUseRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_project_transfer, "field 'mClProjectTransfer' and method 'onViewClicked'");
        target.mClProjectTransfer = Utils.castView(view, R.id.cl_project_transfer, "field 'mClProjectTransfer'", ConstraintLayout.class);
        viewClProjectTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_visiting_card, "field 'mClVisitingCard' and method 'onViewClicked'");
        target.mClVisitingCard = Utils.castView(view, R.id.cl_visiting_card, "field 'mClVisitingCard'", ConstraintLayout.class);
        viewClVisitingCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_bank_card, "field 'mClBankCard' and method 'onViewClicked'");
        target.mClBankCard = Utils.castView(view, R.id.cl_bank_card, "field 'mClBankCard'", ConstraintLayout.class);
        viewClBankCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each row clears the same way in `unbind()`: first its fragment field is nulled, then its
        // listener is removed through the matching field here.
        view = Utils.findRequiredView(source, R.id.cl_bind_wechat, "field 'mClBindWechat' and method 'onViewClicked'");
        target.mClBindWechat = Utils.castView(view, R.id.cl_bind_wechat, "field 'mClBindWechat'", ConstraintLayout.class);
        viewClBindWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_address_manage, "field 'mClAddressManage' and method 'onViewClicked'");
        target.mClAddressManage = Utils.castView(view, R.id.cl_address_manage, "field 'mClAddressManage'", ConstraintLayout.class);
        viewClAddressManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_invite_share, "field 'mClInviteShare' and method 'onViewClicked'");
        target.mClInviteShare = Utils.castView(view, R.id.cl_invite_share, "field 'mClInviteShare'", ConstraintLayout.class);
        viewClInviteShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_collect, "field 'mClCollect' and method 'onViewClicked'");
        target.mClCollect = Utils.castView(view, R.id.cl_collect, "field 'mClCollect'", ConstraintLayout.class);
        viewClCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These count texts are display-only. Their clickable containers are bound further down,
        // without fragment fields.
        target.tv_instrument_teach_num = Utils.findRequiredViewAsType(source, R.id.tv_instrument_teach_num, "field 'tv_instrument_teach_num'", TextView.class);
        target.tv_my_technique_num = Utils.findRequiredViewAsType(source, R.id.tv_my_technique_num, "field 'tv_my_technique_num'", TextView.class);
        target.tv_my_talent_num = Utils.findRequiredViewAsType(source, R.id.tv_my_talent_num, "field 'tv_my_talent_num'", TextView.class);
        target.tv_my_chance_num = Utils.findRequiredViewAsType(source, R.id.tv_my_chance_num, "field 'tv_my_chance_num'", TextView.class);
        target.tv_my_video_num = Utils.findRequiredViewAsType(source, R.id.tv_my_video_num, "field 'tv_my_video_num'", TextView.class);
        target.tv_my_information_num = Utils.findRequiredViewAsType(source, R.id.tv_my_information_num, "field 'tv_my_information_num'", TextView.class);
        target.tv_my_product_num = Utils.findRequiredViewAsType(source, R.id.tv_my_product_num, "field 'tv_my_product_num'", TextView.class);
        target.tv_my_share_num = Utils.findRequiredViewAsType(source, R.id.tv_my_share_num, "field 'tv_my_share_num'", TextView.class);
        // Both grid views are stored as plain `GridView` fields; no item or click listener is
        // attached to them in this class.
        target.gvActiv = Utils.findRequiredViewAsType(source, R.id.gv_activ, "field 'gvActiv'", GridView.class);
        target.gvGuestManager = Utils.findRequiredViewAsType(source, R.id.gv_guest_manager, "field 'gvGuestManager'", GridView.class);
        // From here on, views are bound only for clicks, so the description names only the method
        // and nothing is written to the fragment. This field is the only reference to the view,
        // and `unbind()` needs it.
        view = Utils.findRequiredView(source, R.id.cl_instrument_teach, "method 'onViewClicked'");
        viewClInstrumentTeach = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The technique, talent, chance, video, information, product and share rows repeat this
        // listener-only binding, each with its own field for later removal.
        view = Utils.findRequiredView(source, R.id.cl_technique, "method 'onViewClicked'");
        viewClTechnique = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_talent, "method 'onViewClicked'");
        viewClTalent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_chance, "method 'onViewClicked'");
        viewClChance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_video, "method 'onViewClicked'");
        viewClVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_information, "method 'onViewClicked'");
        viewClInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_product, "method 'onViewClicked'");
        viewClProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_share, "method 'onViewClicked'");
        viewClShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // `rl_1` and `rl_2` are also listener-only. `findRequiredView` still throws if either id
        // is absent, even though the fragment keeps no reference to them.
        view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
        viewRl1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
        viewRl2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because `this.target` is cleared on the next lines, yet the
        // fragment's fields still have to be nulled through it.
        MineFragment target = this.target;
        // A second call finds `target` already null and throws. For example, calling `unbind()`
        // twice from a view teardown path fails on the second call instead of dereferencing null
        // listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // After these assignments, fragment code that reads any of these fields gets null. The
        // fragment then no longer references the released view tree.
        target.sr_mine = null;
        target.mIvMessage = null;
        target.mIvScan = null;
        target.mIvSetting = null;
        target.mPersonHead = null;
        target.mTvUserName = null;
        target.mTvPartner = null;
        target.mTvLevel = null;
        target.mIvQrCode = null;
        target.mTvWalletMoney = null;
        target.mClWallet = null;
        target.mTvIncomeMoney = null;
        target.mClIncome = null;
        target.mTvCouponNum = null;
        target.mClCoupon = null;
        target.mTvCardNum = null;
        target.mClCard = null;
        target.mTvAllOrder = null;
        target.mClAllOrder = null;
        target.mIvWaitingPayment = null;
        target.mClWaitingPayment = null;
        target.mIvTakeDelivery = null;
        target.mClTakeDelivery = null;
        target.mIvWaitingComment = null;
        target.mClWaitingComment = null;
        target.mLl2 = null;
        target.mClMyTeam = null;
        target.mClInstrument = null;
        target.mClUseRecord = null;
        target.mClProjectTransfer = null;
        target.mClVisitingCard = null;
        target.mClBankCard = null;
        target.mClBindWechat = null;
        target.mClAddressManage = null;
        target.mClInviteShare = null;
        target.mClCollect = null;
        target.tv_instrument_teach_num = null;
        target.tv_my_technique_num = null;
        target.tv_my_talent_num = null;
        target.tv_my_chance_num = null;
        target.tv_my_video_num = null;
        target.tv_my_information_num = null;
        target.tv_my_product_num = null;
        target.tv_my_share_num = null;
        target.gvActiv = null;
        target.gvGuestManager = null;

        // Each anonymous listener holds `target`, so a view that outlives the binding would keep
        // the fragment reachable. Setting the listener to null breaks that link, and nulling the
        // field drops this class's own reference.
        viewIvMessage.setOnClickListener(null);
        viewIvMessage = null;
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewPersonHead.setOnClickListener(null);
        viewPersonHead = null;
        viewTvUserName.setOnClickListener(null);
        viewTvUserName = null;
        viewIvQrCode.setOnClickListener(null);
        viewIvQrCode = null;
        viewClWallet.setOnClickListener(null);
        viewClWallet = null;
        viewClIncome.setOnClickListener(null);
        viewClIncome = null;
        viewClCoupon.setOnClickListener(null);
        viewClCoupon = null;
        viewClCard.setOnClickListener(null);
        viewClCard = null;
        viewRlAllOrder.setOnClickListener(null);
        viewRlAllOrder = null;
        viewRlWaitingPayment.setOnClickListener(null);
        viewRlWaitingPayment = null;
        viewRlTakeDelivery.setOnClickListener(null);
        viewRlTakeDelivery = null;
        viewRlWaitingComment.setOnClickListener(null);
        viewRlWaitingComment = null;
        viewClMyTeam.setOnClickListener(null);
        viewClMyTeam = null;
        viewClInstrument.setOnClickListener(null);
        viewClInstrument = null;
        viewClUseRecord.setOnClickListener(null);
        viewClUseRecord = null;
        viewClProjectTransfer.setOnClickListener(null);
        viewClProjectTransfer = null;
        viewClVisitingCard.setOnClickListener(null);
        viewClVisitingCard = null;
        viewClBankCard.setOnClickListener(null);
        viewClBankCard = null;
        viewClBindWechat.setOnClickListener(null);
        viewClBindWechat = null;
        viewClAddressManage.setOnClickListener(null);
        viewClAddressManage = null;
        viewClInviteShare.setOnClickListener(null);
        viewClInviteShare = null;
        viewClCollect.setOnClickListener(null);
        viewClCollect = null;
        // The listener-only views are released here in the same way. They have no fragment field,
        // so these fields are the only path for clearing their listeners.
        viewClInstrumentTeach.setOnClickListener(null);
        viewClInstrumentTeach = null;
        viewClTechnique.setOnClickListener(null);
        viewClTechnique = null;
        viewClTalent.setOnClickListener(null);
        viewClTalent = null;
        viewClChance.setOnClickListener(null);
        viewClChance = null;
        viewClVideo.setOnClickListener(null);
        viewClVideo = null;
        viewClInformation.setOnClickListener(null);
        viewClInformation = null;
        viewClProduct.setOnClickListener(null);
        viewClProduct = null;
        viewClShare.setOnClickListener(null);
        viewClShare = null;
        // `rl_1` and `rl_2` are cleared last, which completes the release of every view this
        // binding touched.
        viewRl1.setOnClickListener(null);
        viewRl1 = null;
        viewRl2.setOnClickListener(null);
        viewRl2 = null;
    }
}
