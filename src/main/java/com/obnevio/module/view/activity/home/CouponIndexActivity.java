/*
 * Shows coupon brand types under a banner header, with a search box and a scan button. initViews
 * wires the adapter to dataList and asks the presenter for the brands; the response arrives in
 * updateItem, which appends it to dataList. Typing, or tapping the search button, filters by name
 * without changing dataList: an empty query gives dataList back to the adapter, and any other
 * query hands the adapter only the matching entries. Tapping a brand opens CouponVoucherActivity,
 * and a completed scan leads to a post through the presenter's repository.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.responsebean.CouponTypeEntity;
import com.obnevio.module.setting.SettingContract;
import com.obnevio.module.setting.SettingModel;
import com.obnevio.module.setting.SettingPresenter;
import com.obnevio.module.view.adapter.CouponTypeAdapter;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class CouponIndexActivity extends BaseMvpActivity<SettingPresenter, SettingModel> implements SettingContract.SettingView {
    /**
     * Created in initViews; its data switches between dataList and a filtered result.
     */
    private CouponTypeAdapter adapter;
    /**
     * Full unfiltered brand list. updateItem appends to it and filtering leaves it as is, so an
     * empty search can always restore it.
     */
    private List<CouponTypeEntity.DataBean> dataList = new ArrayList<>();
    private StateView stateView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.searchEt)
    EditText editText;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_index_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Shows the right-hand title button with the scan icon; isClick routes this button to the
        // scanner.
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right_img.setBackgroundResource(R.mipmap.my_instrument_sweep_yard);
        stateView = StateView.inject(this);
        tv_title.setText("优惠券");
        adapter = new CouponTypeAdapter(R.layout.coupon_index_adapter_layout, dataList);
        RatioImageView headView = new RatioImageView(this);
        headView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        headView.setRatio(2f);
        ImageLoader2.loadImage(CouponIndexActivity.this, R.mipmap.banner, headView);
        // Banner header shown above the brand items.
        adapter.addHeaderView(headView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The extras "id" and "title" are read by CouponVoucherActivity in its initViews.
                // position is used to index the adapter's currently shown data.
                CouponTypeEntity.DataBean item = (CouponTypeEntity.DataBean) adapter.getItem(position);
                startActivity(new Intent(CouponIndexActivity.this, CouponVoucherActivity.class)
                        .putExtra("id", item.getBrandTypeid()).putExtra("title",
                                item.getBrandTypename()));
            }
        });
        RecyclerViewUtils.setupRecyclerView(CouponIndexActivity.this, rv, adapter, 2);
        // The request is made after the adapter is attached, so updateItem can notify the adapter
        // when the brands arrive.
        presenter.selectCouponBrand();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters live on every change, including deletions that empty the box, which
                // restores the full list.
                applySearchText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Ignores type and casts _data to CouponTypeEntity. Each call appends, so a second response
     * adds its brands after the first instead of replacing them. The notify shows the new items
     * only while the adapter still holds dataList and not a filtered result.
     */
    @Override
    public void updateItem(Object _data, int type) {
        CouponTypeEntity entity = (CouponTypeEntity) _data;
        dataList.addAll(entity.getData());
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.searchTv, R.id.ll_right_img})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_img:
                // Opens the scanner with extra type 4 under request code 200, the code that
                // onActivityResult checks.
                startActivityForResult(new Intent(this, CaptureActivity.class).putExtra("type", 4), 200);
                break;
            case R.id.searchTv:
                // Same path as typing, for a user who taps search after entering text.
                applySearchText();
                break;
        }
    }

    /**
     * Uses the current box text. An empty value, as UiUtils.isEmpty judges it, puts the full
     * dataList back; anything else filters.
     */
    private void applySearchText() {
        if (UiUtils.isEmpty(editText.getText().toString())) {
            adapter.setNewData(dataList);
        } else {
            filterByName(editText.getText().toString());
        }
    }

    /**
     * Every message, whatever its text, switches the state view to its retry state.
     */
    @Override
    public void showMessage(String message) {
        stateView.showRetry();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    /**
     * Builds a subset of dataList without changing it. Example: with brands named "AB" and "BC",
     * the query "B" keeps both, while "A" keeps only "AB".
     */
    private void filterByName(final String companyName) {
        List<CouponTypeEntity.DataBean> result = CollectionUtils.filter(dataList, new FilterCallback<CouponTypeEntity.DataBean>() {
            @Override
            public boolean accept(CouponTypeEntity.DataBean src) {
                // Case-sensitive substring match on the brand type name. An empty query never gets
                // here, because applySearchText handles it first.
                return src.getBrandTypename().contains(companyName);
            }
        });
        adapter.setNewData(result);
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed scan from the request code 200 launch counts; a cancelled scan or any
        // other request code does nothing.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            LogUtils.debug("person_reflesh","person_reflesh post");
            // Passes the key person_reflesh with an empty string payload to
            // presenter.repository.post; nothing here reloads the brand list.
            presenter.repository.post("person_reflesh","");
        }
    }
}
