/*
 * Shows the products for one timeline type in a RecyclerView and loads them once each time the
 * view is set up. onCreateView reads timelineType and bigType from the arguments, then initParams
 * builds the adapter over items. initViews asks the presenter for filtered data using tabIndex and
 * timelineType. showTabTypes replaces items with the result and stores a height value, derived
 * from the item count, in the presenter's repository. Tapping an item opens a goods screen with
 * that item's shop id. The class has no factory method, so whoever creates it must supply the
 * arguments bundle.
 */
package com.obnevio.module.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.contract.home.FindInstrumentContract;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.FindInstrumentModel;
import com.obnevio.module.presenter.home.FindInstrumentPresenter;
import com.obnevio.module.view.adapter.ShopProductAdapter;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class BottomHomeFragment extends BaseLazyFrameFragment<FindInstrumentPresenter, FindInstrumentModel> implements FindInstrumentContract.View2 {


    //动态类型
    private String timelineType = "";

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private String bigType = "";

    private static final String ARG_TIMELINE_BIG_TYPE = "ARG_TIMELINE_BIG_TYPE";

    private View rootView;


    @BindView(R.id.rv1)
    RecyclerView mRv1;


    private ArrayList<FindInstrumentThirdEntity.DataBean> items = new ArrayList<FindInstrumentThirdEntity.DataBean>();

    private ShopProductAdapter adapter;

    /**
     * Sent as the tab index in the load request; nothing in this class changes it from 0.
     */
    private int tabIndex = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is cached across view recreations and detached from any old parent before it is
        // returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bottom_home, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);
        bigType = getArguments().getString(ARG_TIMELINE_BIG_TYPE);
        bindViews(rootView);
        this.initParams();
        this.initViews();
        this.initListeners();
        return rootView;
    }


    /**
     * Instance flag that stops the spacing decoration from being added again when initParams runs
     * for a recreated view. The cached root keeps the same RecyclerView, so a second
     * addItemDecoration would stack the spacing.
     */
    private boolean decorationAdded = false;

    @Override
    public void initParams() {
        super.initParams();
        adapter = new ShopProductAdapter(R.layout.item_bottom_home, items);
        RecyclerViewUtils.setupRecyclerView(getActivity(), mRv1, adapter, 2);

        // Converts 10dp to pixels for the current screen density. The decoration object is built
        // on every call, even when it is not added.
        LeftSpacingDecoration pro = new LeftSpacingDecoration(UiUtils.dpToPx(getContext(), 10.0F));
        if (!decorationAdded) {
            mRv1.addItemDecoration(pro);
            decorationAdded = true;
        }

        mRv1.setNestedScrollingEnabled(false);

    }

    @Override
    public void initListeners() {
        super.initListeners();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped item is looked up by position in items, the same list the adapter was
                // given.
                FindInstrumentThirdEntity.DataBean item = items.get(position);

                if (view.getId() == R.id.root) {

                    Intent intent = new Intent();
                    intent.putExtra("shopId", item.getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);

                }

            }
        });

    }


    @Override
    public void initViews() {
        super.initViews();
        // Data is requested here, every time onCreateView runs, because lazyLoad in this class
        // does nothing.
        presenter.loadThirdFiltered(getContext(), "", "", tabIndex, timelineType);
    }

    @Override
    public void showTabTypes(Object data) {

        if (data instanceof FindInstrumentThirdEntity) {

            // Only a FindInstrumentThirdEntity response clears and refills the list. For any other
            // data, the current items are handed back to the adapter unchanged.
            items.clear();

            ArrayList<FindInstrumentThirdEntity.DataBean> dataList = (ArrayList<FindInstrumentThirdEntity.DataBean>) ((FindInstrumentThirdEntity) data).getData();

            if (dataList != null) {
                // The value rises by 800 for every two items. One or two items give 800, three or
                // four give 1600, five or six give 2400, and more than six stay at 3200. An empty
                // list also gives 800.
                int itemSize = 0;
                if (dataList.size() <= 2) {//一排展示
                    itemSize = 800;
                } else if (dataList.size() > 2 && dataList.size() <= 4) {//两排展示
                    itemSize = 1600;
                } else if (dataList.size() > 4 && dataList.size() <= 6) {//三排展示
                    itemSize = 2400;
                } else if (dataList.size() > 6) {//四排展示
                    itemSize = 3200;
                } else {
                    itemSize = 100;
                }

                Log.i("height", "--height-data.size=" + dataList.size());
                Log.i("height", "--height=" + itemSize);
                // The value is stored in the presenter's shared repository under the key
                // ViewPager_hight, so any reader of that key gets the height for this tab's item
                // count.
                presenter.repository.put("ViewPager_hight", itemSize);

                items.addAll(dataList);
            }
        }

        // setNewData receives the same items list the adapter already holds, so here it refreshes
        // the rows.
        adapter.setNewData(items);

    }

    @Override
    public void showInstrumentList(Object data) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
