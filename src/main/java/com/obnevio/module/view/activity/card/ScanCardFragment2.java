/*
 * Offers payment options for a price scheme and returns the chosen one to the host activity with
 * result code 992. initParams builds the option list from the serialized scheme in this order:
 * each experience-card entry, a coupon option when the account type allows it, then a points
 * option and a cash-balance option. It preselects the first option. Taps update both the adapter
 * highlight and selectedPay. A main-looper handler shows a Bluetooth connection failure dialog
 * when it receives message 0.
 */
package com.obnevio.module.view.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.assets.AssetsContract;
import com.obnevio.module.assets.AssetsModel;
import com.obnevio.module.assets.AssetsPresenter;
import com.obnevio.module.bean.PriceSchemeEntity;
import com.obnevio.module.bean.normalbean.CodePaySelectEntity;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ScanCardFragment2 extends BaseFrameFragment<AssetsPresenter, AssetsModel>
        implements AssetsContract.AssetsView {

    private EmptyView loadingHelper;
    private View loadingView;

    private View rootView;
    @BindView(R.id.rv1)
    RecyclerView rv1;

    private PaySelectAdapter payAdapter;

    private PriceSchemeEntity schemeEntity;

    /**
     * Rebuilt from scratch in initParams and shared with payAdapter, so its order sets the row
     * positions the click listener indexes.
     */
    private List<CodePaySelectEntity> payList = new ArrayList<>();
    private CodePaySelectEntity selectedPay;

    public static ScanCardFragment2 newInstance(PriceSchemeEntity scheme) {
        ScanCardFragment2 fragment = new ScanCardFragment2();
        Bundle args = new Bundle();
        args.putSerializable("ARG_TIMELINE_TYPE", scheme);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated once and detached from any previous parent before it is returned again, as in
        // ScanCardFragment.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.scan_card_fragment_layout2, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        bindViews(rootView);
        this.initParams();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        // Both balances stay 0 when the scheme carries no user, so the hints then read "(剩余0.0帮币)"
        // and "(剩余¥0.0)".
        double expVal = 0;
        double cash = 0;

        schemeEntity = (PriceSchemeEntity) getArguments().getSerializable("ARG_TIMELINE_TYPE");

        loadingHelper = new EmptyView(getActivity());
        loadingView = loadingHelper.getView();

        // only experience cards (TYK) are offered as a payment option
        payList.clear();
        // getData() is used without a check, but a null account type only means no card options
        // and no coupon option.
        PriceSchemeEntity.DataBean.AccountTypeBean accountType = schemeEntity.getData().getAccountType();
        List<PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean> accountDetailList = accountType != null ? accountType.getAccountDetailList() : null;
        if(accountDetailList != null && accountDetailList.size() > 0){
            for(PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean tma : accountDetailList){
                if("TYK".equals(tma.getCardType())){
                    // Each option carries the card name, type and device name, a fixed icon and a
                    // hint built from the price per use and the session minutes.
                    payList.add(new CodePaySelectEntity(tma.getCardName(), tma.getCardType(), tma.getDeviceName(), R.mipmap.top_up_haoka_pay, tma.getCardType(),false,"    "+tma.getOncePrice()+"元/次  "+tma.getOnceTime()+"分钟"));
                }
            }
        }

        if (schemeEntity.getData().getNrbUser() != null) {
            expVal = schemeEntity.getData().getNrbUser().getMyExperience();
            cash = schemeEntity.getData().getNrbUser().getSurplusMoney();
        }

        // The coupon option appears only when getIscoupon is exactly "1", and it sits after the
        // card options and before points and cash.
        if(accountType != null && "1".equals(accountType.getIscoupon())){
            payList.add(new CodePaySelectEntity("优惠券", "coupon", "", R.mipmap.top_up_coupons_pay,  "coupon",false,""));
        }
        // The points and cash options are always added, so payList holds at least two entries when
        // the default below is picked.
        payList.add(new CodePaySelectEntity("帮币", "BBPAY", "", R.mipmap.top_up_bangbi_pay, "BBPAY",false,"(剩余"+expVal+"帮币)"));
        payList.add(new CodePaySelectEntity("余额", "MONEYPAY", "", R.mipmap.top_up_xianjin_pay, "MONEYPAY",false,"(剩余¥"+cash+")"));

        if(payList != null && payList.size() > 0){
            // payList is rebuilt from scratch here, so this choice agrees with PaySelectAdapter's default
            // selectedPosition of 0.
            selectedPay = payList.get(0);
        }

        payAdapter = new PaySelectAdapter(R.layout.card_scan_fragment_adapter_layout3, payList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv1, payAdapter);
        payAdapter.notifyDataSetChanged();

        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlight and chosen option are updated together, so the tinted row is the one
                // isClick returns.
                payAdapter.setSelected(position);
                selectedPay = payList.get(position);
            }
        });

    }


    @OnClick(R.id.tv_pay)
    public void isClick(View v) {
        // Hands the option back under the "data" extra with result code 992 and closes the
        // activity.
        if(selectedPay != null){
            Intent intent = new Intent();
            intent.putExtra("data",selectedPay);
            getActivity().setResult(992,intent);
            getActivity().finish();
        }else{
            ToastHelper.showErrorToast("请选择卡项");
        }
    }

    /**
     * Presenter callbacks are accepted but do nothing in this screen.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showData(Object data) {
    }

    /**
     * Bound to the main looper so the dialog is built on the UI thread whatever thread posts the
     * message. Only what == 0 is handled, and both buttons just dismiss the dialog.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    new MaterialDialog.Builder(getActivity())
                            .content("连接蓝牙失败")
                            .positiveText("重试")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();

                                }
                            }).cancelable(false).show();
                    break;
            }
        }
    };

}
