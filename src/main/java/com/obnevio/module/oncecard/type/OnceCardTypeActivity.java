/*
 * Shows the purchase options for one once-card project, lets the user pick one, and then either
 * claims the card or opens payment. initViews reads the card and a project list from the launching
 * intent, keeps only the matching projects and preselects the first. Row taps from the adapter
 * update the selected price text, money and shopId. isClick then uses those values, either sending
 * the card to the presenter or passing them to OnceCardPayActivity, and the presenter's reply
 * comes back through handleResult.
 */
package com.obnevio.module.oncecard.type;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.OnceCardListEntity;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.module.bean.responsebean.GetWelfareCardSuccess;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.module.oncecard.pay.OnceCardPayActivity;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class OnceCardTypeActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.OnceCardView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_detail)
    TextView tv_detail;

    /**
     * Full project list from the "list" extra; it is replaced in initViews, so the initial empty
     * list only matters before then.
     */
    private List<CrdeProjectEntity.DataBean> projectList = new ArrayList<>();
    private OnceCardListEntity onceCardEntity;

    private OnceCardTypeAdapter adapter;
    /**
     * Rows the adapter shows. filterProjects swaps in a new list and hands it to the adapter, and
     * the click handler indexes into it by adapter position, so both must refer to the same list.
     */
    private List<CrdeProjectEntity.DataBean> filteredList = new ArrayList<>();
    private String cardType = "";
    /**
     * money and shopId describe the selected row; they stay null when no project matched and are
     * then put into the payment intent as null.
     */
    private String money;
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oncecardtype_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        onceCardEntity = (OnceCardListEntity) getIntent().getSerializableExtra("item");
        tv_title.setText(onceCardEntity.getProjectName());
        tv_name.setText(onceCardEntity.getProjectName());
        tv_type.setText(onceCardEntity.getTypeName());
        cardType = onceCardEntity.getCardType();
        if ("FLK".equals(UiUtils.getCardCode(cardType))) {
            tv_detail.setText("立即领取");
        } else {
            tv_detail.setText("立即购买");
        }
        // The adapter starts on the still-empty filteredList; filterProjects below supplies the
        // real rows once projectList has been read.
        adapter = new OnceCardTypeAdapter(R.layout.oncecardtype_adapter_layout, filteredList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter, 2);
        projectList = (List<CrdeProjectEntity.DataBean>) getIntent().getSerializableExtra("list");
        View bottomView = View.inflate(this, R.layout.oncecardtype_bottom, null);
        adapter.addFooterView(bottomView);
        filterProjects();
        // Preselects the first match to agree with the adapter's default selected position of 0;
        // for example, money 100 and count 5 give the project name followed by (100元5次).
        if (filteredList.size() > 0) {
            tv_select.setText(onceCardEntity.getProjectName() + "(" + filteredList.get(0).getProjectMoney() + "元" + filteredList.get(0).getIncludeCnt() + "次)");
            money = filteredList.get(0).getProjectMoney() + "";
            shopId = filteredList.get(0).getProjectId();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // This uses adapter, so it must run after initViews has created it; it fires for the root
        // view that each row registers in the adapter's convert.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                OnceCardTypeActivity.this.adapter.setSelectedPosition(position);
                tv_select.setText(onceCardEntity.getProjectName() + "(" + filteredList.get(position).getProjectMoney() + "元" + filteredList.get(position).getIncludeCnt() + "次)");
                money = filteredList.get(position).getProjectMoney() + "";
                shopId = filteredList.get(position).getProjectId();
            }
        });
    }

    // Keeps only the projects matching this card's type, project name and type name.
    private void filterProjects() {
        filteredList = CollectionUtils.filter(projectList, new FilterCallback<CrdeProjectEntity.DataBean>() {
            @Override
            public boolean accept(CrdeProjectEntity.DataBean item) {
                // An item with a null card type is rejected, and all three fields must equal those
                // of the card from the intent.
                if (item.getCardType() != null && item.getCardType().equals(onceCardEntity.getCardType())
                        && item.getProjectName().equals(onceCardEntity.getProjectName())
                        && item.getTypeName().equals(onceCardEntity.getTypeName())) {
                    return true;
                }
                return false;
            }
        });
        adapter.setNewData(filteredList);
    }

    @OnClick({R.id.tv_detail})
    public void isClick(View view) {
        // Welfare cards are claimed directly; other cards go to payment.
        if ("FLK".equals(UiUtils.getCardCode(cardType))) {
            // Copies the logged-in user's id, name and phone into the card before the presenter
            // request.
            onceCardEntity.setUserId(AppSession.getUserId());
            onceCardEntity.setUserName(AppSession.getUserName());
            onceCardEntity.setPhone(AppSession.getUserPhone());
            mPresenter.getWelfareCard(this, onceCardEntity);
        } else {
            Intent intent = new Intent(this, OnceCardPayActivity.class);
            intent.putExtra("money", money);
            intent.putExtra("shopId", shopId);
            intent.putExtra("CardType", cardType);
            // Passes the selected row's money and shopId, taken from initViews or from the last
            // row tap, with request code 100.
            startActivityForResult(intent, 100);
        }
    }

    public void back(View view) {
        this.finish();
    }

    @Override
    public void handleResult(Object result) {
        if (result instanceof GetWelfareCardSuccess) {
            // Posts shopId through the presenter's repository under a fixed key before showing the
            // success toast and closing the screen.
            mPresenter.repository.post("getWelfareCardSuccess_projectId", shopId);
            ToastHelper.showToast("领取成功");
            OnceCardTypeActivity.this.finish();
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        ToastHelper.showToast("领取失败");
    }
}
