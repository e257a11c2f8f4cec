/*
 * Shows the details of one card item passed in the Intent extra "item". It lists the projects from
 * extra "list" that match that item and lets the user pick one to buy or claim. initViews reads
 * the extras, builds the adapter with a footer, filters, and preselects the first match. The
 * item-click listener updates the same footer, price and selection texts and the money/shopId
 * fields. isClick uses those fields either to request a welfare card through the presenter or to
 * open OnceCardPayActivity. onSuccess finishes the screen after a GetWelfareCardSuccess and stores
 * the chosen project id in the presenter's repository.
 */
package com.obnevio.module.view.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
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
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class CardTypePayActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.OnceCardView {
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price_all)
    TextView tv_price_all;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * These two views belong to the footer layout inflated in initViews, not to the activity
     * layout, so they are looked up on that footer instead of being bound by annotation.
     */
    private TextView typeDescView;
    private TextView remarkView;

    private ProjectCardAdapter projectAdapter;
    /**
     * Unfiltered input from the Intent; filteredProjects is what the adapter shows, and click
     * positions index into filteredProjects, not into this list.
     */
    private List<CrdeProjectEntity.DataBean> projectList = new ArrayList<>();
    private List<CrdeProjectEntity.DataBean> filteredProjects = new ArrayList<>();
    /**
     * Read from the "item" extra and dereferenced in initViews without a null check, so that extra
     * is required.
     */
    private OnceCardListEntity cardListItem;
    private String cardType = "";
    /**
     * shopId and money hold the current selection; they stay null when no project matches, and are
     * then sent to OnceCardPayActivity as null.
     */
    private String shopId;
    private String money;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardtype_pay_layout);
    }


    @Override
    public void initViews() {
        super.initViews();
        // The extra must be a Serializable OnceCardListEntity, or the cast throws.
        cardListItem = (OnceCardListEntity) getIntent().getSerializableExtra("item");
        tv_title.setText("卡项详情");
        tv_name.setText(cardListItem.getProjectName());
        tv_type.setText(getCardTypeName(cardListItem.getCardType()));
        cardType = cardListItem.getCardType();
        tv_detail.setText("立即购买");

        // The adapter starts with the empty list; filterProjects later hands it the filtered list
        // through setNewData.
        projectAdapter = new ProjectCardAdapter(R.layout.cardtype_pay_adapter_layout, filteredProjects);
        RecyclerViewUtils.setupRecyclerView(this, rv, projectAdapter, 3);
        rv.setNestedScrollingEnabled(false);
        // Unchecked cast that replaces the empty default list; the extra must hold
        // CrdeProjectEntity.DataBean items.
        projectList = (List<CrdeProjectEntity.DataBean>) getIntent().getSerializableExtra("list");
        // Inflated with no parent and attached as the adapter's footer, so it appears after the
        // project rows.
        View header = View.inflate(this, R.layout.cardtype_pay_bottom, null);
        typeDescView = header.findViewById(R.id.tv_type_des);
        remarkView = header.findViewById(R.id.tv_remark);
        projectAdapter.addFooterView(header);

        // Must run after the adapter is created and projectList is read, since it filters
        // projectList and calls setNewData on the adapter.
        filterProjects();
        // With no match, the banner, texts, money and shopId keep their defaults.
        if (filteredProjects.size() > 0) {   //默认选中第一个
            ImageLoader2.loadImageNoCache(this, filteredProjects.get(0).getProjectIocn(), iv_top, R.mipmap.time_card_type_banner, R.mipmap.time_card_type_banner);
            typeDescView.setText("1.此卡仅限" + filteredProjects.get(0).getProjectName() + ";");
            remarkView.setText("备注：" + filteredProjects.get(0).getProjectDesc());
            tv_price_all.setText("¥" + filteredProjects.get(0).getProjectMoney());
            // For example, a project named "Massage" with card type "LCK" and includeCnt 5 gives
            // "已选中：Massage  疗程卡, 5次".
            tv_select.setText("已选中：" + filteredProjects.get(0).getProjectName() + "  " + getCardTypeName(filteredProjects.get(0).getCardType()) + ", " + filteredProjects.get(0).getIncludeCnt() + "次");
            // Appending "" turns the money value into a String whatever its type.
            money = filteredProjects.get(0).getProjectMoney() + "";
            shopId = filteredProjects.get(0).getProjectId();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // i is the clicked row's adapter position and indexes filteredProjects directly;
        // typeDescView is set only in initViews and is not changed here.
        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                projectAdapter.setSelected(i);
                remarkView.setText("备注：" + filteredProjects.get(i).getProjectDesc());
                tv_price_all.setText("¥" + filteredProjects.get(i).getProjectMoney());
                tv_select.setText("已选中：" + filteredProjects.get(i).getProjectName() + "  " + getCardTypeName(filteredProjects.get(i).getCardType()) + ", " + filteredProjects.get(i).getIncludeCnt() + "次");
                money = filteredProjects.get(i).getProjectMoney() + "";
                shopId = filteredProjects.get(i).getProjectId();
            }
        });
    }

    /**
     * Keeps only projects whose card type, project name, type name and project id all equal those
     * of cardListItem. Null card types are rejected first, but the other three fields are called
     * with equals on the project side, so they must be non-null on every project that reaches
     * them.
     */
    private void filterProjects() {   //过滤
        filteredProjects = CollectionUtils.filter(projectList, new FilterCallback<CrdeProjectEntity.DataBean>() {
            @Override
            public boolean accept(CrdeProjectEntity.DataBean dataBean) {
                return (dataBean.getCardType() != null)
                        && dataBean.getCardType().equals(cardListItem.getCardType())
                        && dataBean.getProjectName().equals(cardListItem.getProjectName())
                        && dataBean.getTypeName().equals(cardListItem.getTypeName())
                        && dataBean.getProjectId().equals(cardListItem.getProjectId());
            }
        });
        // filterProjects assigns a new list object, so the adapter must receive it here; otherwise
        // it would keep showing the original empty list.
        projectAdapter.setNewData(filteredProjects);
    }


    @OnClick(R.id.tv_detail)
    public void isClick(View view) {
        // If the base type that UiUtils.getBaseCardType derives from cardType is "FLK", the card
        // is claimed directly. Any other type goes to the payment screen with request code 100.
        if ("FLK".equals(UiUtils.getBaseCardType(cardType))) {
            // Copies the session user onto the item taken from the Intent before sending it, which
            // changes that object in place.
            cardListItem.setUserId(AppSession.getUserId());
            cardListItem.setUserName(AppSession.getUserName());
            cardListItem.setPhone(AppSession.getUserPhone());
            presenter.getWelfareCard(this, cardListItem);
        } else {
            Intent intent = new Intent(this, OnceCardPayActivity.class);
            intent.putExtra("money", money);
            intent.putExtra("shopId", shopId);
            intent.putExtra("CardType", cardType);
            startActivityForResult(intent, 100);
        }
    }


    public void back(View view) {
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        ToastHelper.showSuccessToast("领取失败");
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onSuccess(Object t) {
        // Any result type other than GetWelfareCardSuccess is ignored.
        if (t instanceof GetWelfareCardSuccess) {
            // Records the claimed selection's project id under this key before the screen closes.
            presenter.repository.put("getWelfareCardSuccess_projectId", shopId);
            ToastHelper.showSuccessToast("领取成功");
            finish();
        }
    }

    /**
     * Maps a card code to its display label. Because the literal is on the left of equals, null is
     * accepted; null and unknown codes both return "". "FLKA", "FLKB" and "FLKC" are matched
     * separately from "FLK".
     */
    private String getCardTypeName(String cardType) {
        if ("FLK".equals(cardType)) {
            return "福利卡";
        } else if ("TYK".equals(cardType)) {
            return "体验卡";
        } else if ("LCK".equals(cardType)) {
            return "疗程卡";
        } else if ("PTK".equals(cardType)) {
            return "普通卡";
        } else if ("FLKA".equals(cardType)) {
            return "福利卡A";
        } else if ("FLKB".equals(cardType)) {
            return "福利卡B";
        } else if ("FLKC".equals(cardType)) {
            return "福利卡C";
        } else if ("LKK".equals(cardType)) {
            return "留客卡";
        }
        return "";
    }

}
