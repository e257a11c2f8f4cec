/*
 * Lists the coupons of one coupon type and lets the user claim or use each one. initViews reads
 * the type id and title from the intent extras and asks the presenter for that type's coupons. In
 * updateItem, type 1 stores them and asks for the user's own coupons, type 2 marks each listed
 * coupon the user already holds, type 0 marks a newly claimed one, and type 3 only redraws.
 * Tapping an item either opens the scanner or sends a claim built from session data, depending on
 * that item's receive flag.
 */
package com.obnevio.module.view.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.MycouponEntity;
import com.obnevio.module.bean.normalbean.CouponSend;
import com.obnevio.module.bean.responsebean.CouponVoucherTypeEntity;
import com.obnevio.module.setting.SettingContract;
import com.obnevio.module.setting.SettingModel;
import com.obnevio.module.setting.SettingPresenter;
import com.obnevio.module.view.adapter.CouponVoucherAdapter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

//优惠卷的种类
public class CouponVoucherActivity extends BaseMvpActivity<SettingPresenter, SettingModel> implements SettingContract.SettingView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Backs the adapter directly, so changes to it show after a notify call; the click listener
     * indexes it by adapter position.
     */
    private List<CouponVoucherTypeEntity.DataBean> dataList = new ArrayList<>();
    private CouponVoucherAdapter adapter;
    /**
     * Type id from the "id" extra, or null if the caller left that extra out.
     */
    private String typeId;
    private StateView stateView;
    private EmptyView emptyHelper;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_voucher_activity_layout);
    }

    @SuppressLint("ResourceType")
    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        typeId = getIntent().getStringExtra("id");
        tv_title.setText(getIntent().getStringExtra("title"));
        // Requested before the adapter exists. Type 1 only touches dataList, and the adapter is
        // first notified in type 2.
        presenter.selectCoupon(typeId);
        adapter = new CouponVoucherAdapter(R.layout.coupon_child_adapter1_layout, dataList);
        RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // No header is added to this adapter, so position indexes dataList directly.
                if (dataList.get(position).isReceive()) {//去使用
                    Intent intent=new Intent(CouponVoucherActivity.this,CaptureActivity.class);
                    // Opens the scanner with no extras and without asking for a result.
                    startActivity(intent);
                } else {//领取
                    CouponSend couponSend = new CouponSend();
                    couponSend.setClientId(AppSession.getUserId());
                    couponSend.setClientName(AppSession.getUserName());
                    couponSend.setCommercialCode(AppSession.getCommercialCode());
                    couponSend.setCommName(AppSession.getCompanyName());
                    couponSend.setPhone(AppSession.userPhone);
                    couponSend.setCouponId(dataList.get(position).getCouponId());
                    // The position is passed along; updateItem type 0 reads its _data as such an
                    // index.
                    presenter.sendCoupon(couponSend, position);
                }
            }
        });
        emptyHelper = new EmptyView(CouponVoucherActivity.this);
        emptyView = emptyHelper.getView();
        //去除空布局的背景
        emptyView.setBackgroundResource(0);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void updateItem(Object _data, int type) {
        // Type 0: _data must be an Integer index into dataList. The item's flag flips and the
        // whole list redraws, after which a tap on that item opens the scanner instead of
        // claiming.
        if (type == 0) {
            dataList.get((int) _data).setReceive(true);
            adapter.notifyDataSetChanged();
            ToastHelper.showSuccessToast("领取成功");
        } else if (type == 1) {
            // Type 1 appends without notifying the adapter; the new items appear once type 2
            // finishes matching and notifies. A repeated type 1 appends again rather than
            // replacing.
            CouponVoucherTypeEntity entity=(CouponVoucherTypeEntity)_data;
            dataList.addAll(entity.getData());
            presenter.getMyCoupon(AppSession.getUserId());
        } else if (type==2){//判断是否已经获得
            // Type 2 marks a listed coupon as received when its couponId equals that of any coupon
            // in the cancelled, expired or unused lists of any response element. A null list is
            // swapped for an empty one, so it is skipped. This class never sets a flag back to
            // false. The work grows as listed coupons times response elements times held coupons.
            MycouponEntity mycouponEntity=(MycouponEntity)_data;
            for (CouponVoucherTypeEntity.DataBean dataBean:dataList) {
                for (MycouponEntity.DataBean myCoupon : mycouponEntity.getData()) {
                    for (MycouponEntity.DataBean.sendBean sendBean:myCoupon.getCancelled() != null ? myCoupon.getCancelled() : new ArrayList<MycouponEntity.DataBean.sendBean>()
                            ) {
                        if (dataBean.getCouponId().equals(sendBean.getCouponId())){
                            dataBean.setReceive(true);
                        }
                    }
                    for (MycouponEntity.DataBean.sendBean sendBean:myCoupon.getHaveExpired() != null ? myCoupon.getHaveExpired() : new ArrayList<MycouponEntity.DataBean.sendBean>()
                            ) {
                        if (dataBean.getCouponId().equals(sendBean.getCouponId())){
                            dataBean.setReceive(true);
                        }
                    }
                    for (MycouponEntity.DataBean.sendBean sendBean:myCoupon.getUnused() != null ? myCoupon.getUnused() : new ArrayList<MycouponEntity.DataBean.sendBean>()
                            ) {
                        LogUtils.debug("mycoupon"," sendBean:"+sendBean.getCouponId()+"   CouponVoucherTypeEntity.DataBean:"+dataBean.getCouponId());
                        if (dataBean.getCouponId().equals(sendBean.getCouponId())){
                            dataBean.setReceive(true);
                            LogUtils.debug("mycoupon","CouponVoucherTypeEntity.DataBean sendBean:"+sendBean.getCouponId());
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }else if (type==3){
            // Type 3 redraws without changing any data.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        // Any message shows the retry state.
        stateView.showRetry();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    public void back(View view) {
        finish();
    }
}
