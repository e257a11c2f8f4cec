/*
 * Shows the details of one card project passed in the launching Intent and lets the user put it on
 * or take it off the shelf. The boolean extra "use" picks which bean type is read from the "item"
 * extra: a CrdeProjectEntity.DataBean for a listed card, or a GetcompanyProjectEntity.DataBean for
 * a company project not yet listed. initViews fills the bound views and sets the tv_finish label.
 * isClick later reads that label back to decide which presenter request to send. When the
 * presenter answers through showData, a toast is shown, RESULT_OK is set and the screen closes.
 */
package com.obnevio.module.managementcard.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.ex.commProject;
import com.obnevio.module.bean.requestbean.CommProject;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.module.bean.responsebean.GetcompanyProjectEntity;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class CardTemplaDetailActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel>
        implements OnceCardContract.OnceCardView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_joinnunber)
    TextView tv_joinnunber;
    @BindView(R.id.tv_2_1)
    TextView tv_2_1;
    @BindView(R.id.tv_3_1)
    TextView tv_3_1;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_5_1)
    TextView tv_5_1;
    @BindView(R.id.tv_4_1)
    TextView tv_4_1;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_shu_1)
    TextView tv_shu_1;


    @BindView(R.id.tv_come_1)
    TextView tv_come_1;

    private StateView stateView;
    /**
     * Copied from the "use" extra in initViews. True means cardProject is filled and false means
     * companyProject is; isClick relies on this to pick a request.
     */
    private boolean useCardProject;
    /**
     * Set only when useCardProject is true. Both branches of isClick that send updateCard read its
     * project id.
     */
    private CrdeProjectEntity.DataBean cardProject;
    /**
     * Set only when useCardProject is false. isClick writes the session commercial code into it
     * and sends it as a one-item list through insertAttach.
     */
    private GetcompanyProjectEntity.DataBean companyProject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_templa_detail_activity_latout);
    }


    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        useCardProject = getIntent().getBooleanExtra("use", false);

        if (useCardProject) {
            cardProject = (CrdeProjectEntity.DataBean) getIntent().getSerializableExtra("item");
            if (cardProject != null) {
                tv_title.setText(cardProject.getProjectName());
                tv_name.setText(cardProject.getProjectName());
                tv_type.setText(cardProject.getTypeName());
                tv_joinnunber.setText(cardProject.getProjectMoney() + "元");
                tv_2_1.setText(cardProject.getIncludeCnt() + "次");
                tv_3_1.setText(cardProject.getTypeName());
                tv_5_1.setText(DateUtils2.formatDate(cardProject.getCreateDate()));
                tv_4_1.setText(cardProject.getProjectDesc());
                // An isPutaway of "1" is treated as off the shelf: the button offers "上架" (put on)
                // and the status reads "已下架" (taken off). Any other value, null included, shows
                // the listed state with a "下架" button.
                if ("1".equals(cardProject.getIsPutaway())) {
                    tv_finish.setText("上架");
                    tv_come_1.setText("已下架");
                } else {
                    tv_finish.setText("下架");
                    tv_come_1.setText("已上架");
                }
            }
        } else {
            //未上架的
            companyProject = (GetcompanyProjectEntity.DataBean) getIntent().getSerializableExtra("item");
            if (companyProject != null) {
                tv_title.setText(companyProject.getProjectName());
                tv_name.setText(companyProject.getProjectName());
                tv_type.setText(companyProject.getTypeName());
                tv_joinnunber.setText(companyProject.getProjectMoney() + "元");
                tv_2_1.setText(companyProject.getIncludeCnt() + "次");
                tv_3_1.setText(UiUtils.isEmpty(companyProject.getTypeName()) ? "" : companyProject.getTypeName());
                // The unlisted layout hides tv_shu_1 and the ll_4 row, and relabels the tv_5 row
                // so that tv_5_1 holds the description instead of the create date.
                tv_shu_1.setVisibility(View.GONE);
                tv_5.setText("详细说明：");
                tv_5_1.setText(companyProject.getProjectDesc());
                ll_4.setVisibility(View.GONE);

                //默认未上架的为上架
                tv_finish.setText("上架");
                tv_come_1.setText("未上架");
            }
        }


    }

    public void back(View view) {
        finish();
    }

    @OnClick({R.id.tv_finish, R.id.ll_right_img})
    public void isClick(View view) {
        // The button label, not a separate flag, carries the current state. "下架" sends isPutaway
        // "1", "上架" on a listed card sends "0", and "上架" on an unlisted project posts it through
        // insertAttach; any other label sends nothing.
        switch (view.getId()) {
            case R.id.tv_finish:
                if ("下架".equals(tv_finish.getText().toString())) {
                    CommProject commProject = new CommProject();
                    commProject.setCommercialCode(AppSession.getCommercialCode());
                    commProject.setIsPutaway("1");
                    commProject.setProjectId(cardProject.getProjectId());
                    presenter.updateCard(commProject);
                } else if ("上架".equals(tv_finish.getText().toString())) {

                    if (useCardProject) {
                        CommProject commProject = new CommProject();
                        commProject.setCommercialCode(AppSession.getCommercialCode());
                        commProject.setIsPutaway("0");
                        commProject.setProjectId(cardProject.getProjectId());
                        presenter.updateCard(commProject);
                    } else {
                        commProject commProject = new commProject();
                        List<GetcompanyProjectEntity.DataBean> list = new ArrayList<>();
                        companyProject.setCommercialCode(AppSession.getCommercialCode());
                        list.add(companyProject);
                        commProject.setCommProject(list);
                        presenter.insertAttach(commProject);
                    }
                }
                break;
        }
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Only swaps the state view back to content; the message text itself is not displayed.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }


    @Override
    public void showData(Object object) {
        // The presenter may answer with a BaseSimpleEntity or a plain String, and either way the
        // text goes into a success toast.
        if (object instanceof BaseSimpleEntity) {
            BaseSimpleEntity baseSimpleEntity = (BaseSimpleEntity) object;
            ToastHelper.showSuccessToast(baseSimpleEntity.getMsg());
        } else {
            String msg = (String) object;
            ToastHelper.showSuccessToast(msg);
        }

        // RESULT_OK is reported to the launching activity before this screen closes, so a caller
        // that asked for a result sees the change succeeded.
        setResult(RESULT_OK);
        finish();
    }
}
