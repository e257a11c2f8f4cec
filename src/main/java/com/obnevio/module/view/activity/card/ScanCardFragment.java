/*
 * Lets the user pick a price scheme entry and then one of the member's cards of that type, and
 * returns the chosen card to the host activity. The scheme arrives serialized in the arguments.
 * initParams fills rv1 with its non-experience entries and asks the presenter for the cards that
 * match the first entry. Tapping an entry repeats that request; the answer reaches setData, which
 * replaces the card list in rv2 and preselects its first card. The pay button finishes the
 * activity with result code 991 and the card, or shows an error toast when no card is chosen.
 */
package com.obnevio.module.view.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.PriceSchemeEntity;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ScanCardFragment extends BaseLazyFrameFragment<CustomerPresenter, CustomerModel>
        implements CustomerContract.CustomerView  {

    private EmptyView loadingHelper;
    private View loadingView;

    /**
     * Inflated layout kept across view re-creation, so the same views and their adapters are
     * reused.
     */
    private View rootView;

    @BindView(R.id.rv1)
    RecyclerView rv1;

    @BindView(R.id.rv2)
    RecyclerView rv2;

    private PriceSchemeAdapter priceAdapter;
    /**
     * The same list instance is handed to priceAdapter, so clearing and refilling it changes what
     * rv1 shows; click positions index into it.
     */
    private List<PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean> accountDetails = new ArrayList<>();
    /**
     * Replaced wholesale in setData, after which this field and the adapter share the new list;
     * the initial empty list only serves the first bind.
     */
    private List<GetcrdetypeEntity.DataBean> cardTypes = new ArrayList<>();
    private CardTypeAdapter cardTypeAdapter;
    private PriceSchemeEntity priceScheme;

    /**
     * Card returned on pay: the first fetched card or the last tapped one, and null while no cards
     * are loaded.
     */
    private GetcrdetypeEntity.DataBean selectedCard;

    /**
     * Stores the scheme under "ARG_TIMELINE_TYPE", the key initParams reads back.
     */
    public static ScanCardFragment newInstance(PriceSchemeEntity scheme) {
        ScanCardFragment fragment = new ScanCardFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_TIMELINE_TYPE", scheme);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated only once; on later calls the view is first detached from its old parent,
        // because a view cannot be added to a new parent while it still has one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.scan_card_fragment_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Views must be bound before initParams, because it configures rv1 and rv2.
        bindViews(rootView);
        this.initParams();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        priceScheme = (PriceSchemeEntity) getArguments().getSerializable("ARG_TIMELINE_TYPE");

        loadingHelper = new EmptyView(getActivity());
        loadingView = loadingHelper.getView();

        priceAdapter = new PriceSchemeAdapter(R.layout.card_scan_fragment_adapter_layout, accountDetails);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv1, priceAdapter);

        // Any exception while reaching the detail list, for example a null data or account type,
        // is swallowed; rv1 then stays empty and the initial fetch below is skipped.
        try {
            accountDetails.clear();
            // experience cards (TYK) are not listed here
            for (PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean bean : priceScheme.getData().getAccountType().getAccountDetailList()) {
                if(!"TYK".equals(bean.getCardType()))
                    accountDetails.add(bean);
            }
            priceAdapter.setNewData(accountDetails);
        } catch (Exception e) {
        }

        cardTypeAdapter = new CardTypeAdapter(R.layout.card_scan_fragment_adapter_layout2, cardTypes);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv2, cardTypeAdapter);
        cardTypeAdapter.notifyDataSetChanged();

        // Selecting an entry fetches the current user's cards that match its card type and device
        // name; the result arrives in setData.
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                priceAdapter.setSelected(position);
                PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean detail = accountDetails.get(position);
                presenter.getCrdeType(AppSession.getUserId(), detail.getCardType(), detail.getDeviceName());
            }
        });

        cardTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setSelected only recolors rows; selectedCard records the actual choice that
                // isClick returns.
                cardTypeAdapter.setSelected(position);
                selectedCard = cardTypes.get(position);
            }
        });

        // Preloads cards for the first entry, matching PriceSchemeAdapter's default highlight of
        // row 0.
        if(accountDetails.size() > 0){
            PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean detail = accountDetails.get(0);
            presenter.getCrdeType(AppSession.getUserId(), detail.getCardType(), detail.getDeviceName());
        }

    }

    @Override
    public void initListeners() {
        super.initListeners();
    }


    @Override
    public void hideLoading() {
        stateView.dismiss();
    }

    /**
     * Unlike the other view callbacks, which dismiss stateView, this one shows it; the message
     * text is not used.
     */
    @Override
    public void showMessage(String message) {
        stateView.show();
    }

    @Override
    public void showError(String message) {
        stateView.dismiss();
    }

    @Override
    public void showLoading() {
        stateView.dismiss();
    }

    @Override
    public void release() {
        stateView.dismiss();

    }

    @Override
    public void setData(Object data) {
        // Other payloads are ignored. A null card list still reaches the adapter, and selectedCard
        // is cleared.
        if (data instanceof GetcrdetypeEntity) {
            cardTypes = ((GetcrdetypeEntity) data).getData();
            cardTypeAdapter.setNewData(cardTypes);
            selectedCard = null;

            // Preselects the first card so paying works without a tap; an empty or null list
            // leaves selectedCard null and the pay button shows the toast.
            if(cardTypes != null && cardTypes.size() > 0){
                selectedCard = cardTypes.get(0);
            }
        }

    }


    @OnClick(R.id.tv_pay)
    public void isClick(View v) {
        // The host gets result code 991 with the card under the "data" extra, and the activity
        // closes.
        if(selectedCard != null){
            Intent intent = new Intent();
            intent.putExtra("data",selectedCard);
            getActivity().setResult(991,intent);
            getActivity().finish();
        }else{
            ToastHelper.showErrorToast("请选择卡项");
        }
    }


    @Override
    public void lazyLoad() {

    }
}
