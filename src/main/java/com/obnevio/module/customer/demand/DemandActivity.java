/*
 * Runs a three-page screen for one customer file, where a radio group moves a pager between the
 * plan, report and history pages. initViews reads the customer entity from the intent when the
 * "inner" flag is set, and then asks the presenter for that client's reports. showData takes each
 * presenter result. A report response is stored in reports and posted under "GetReportEntity", and
 * the first report's project then triggers a skin-type request. The skin-type result is stored in
 * skinTypeEntity and posted under "SkintypeEntity". The fragments read these public fields when
 * they are notified, so each field is assigned before its post.
 */
package com.obnevio.module.customer.demand;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.SkintypeEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetReportEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class DemandActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements  CustomerContract.CustomerView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.ratio_p)
    RadioButton ratio_p;
    @BindView(R.id.rg)
    RadioGroup rg;

    private DemandPagerAdapter pagerAdapter;
    public CustomerFileListEntity.DataBean customerFile = new CustomerFileListEntity.DataBean();
    private boolean isInner = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demand_activity_layout);
    }
    public List<GetReportEntity.DataBean> reports = new ArrayList<>();
    private StateView stateView;
    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        // The serialized "entity" extra is read only when "inner" is true; otherwise the empty
        // default bean stays.
        isInner = getIntent().getBooleanExtra("inner", false);
        if (isInner) {
            customerFile = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("entity");
        }

        tv_title.setText("美丽需求");
        ratio_p.setChecked(true);
        pagerAdapter = new DemandPagerAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        // With three pages and a limit of 3, every page stays retained from any position, so
        // switching radios does not destroy and recreate the fragments.
        my_viewpager.setOffscreenPageLimit(3);
        my_viewpager.setCurrentItem(0);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int that) {
                // Maps radio ids to page indexes: ratio_p goes to 0, ratio_R to 1 and ratio_I to
                // 2. Any other id leaves the current page as it is.
                switch (that) {
                    case R.id.ratio_p:
                        my_viewpager.setCurrentItem(0);
                        break;
                    case R.id.ratio_R:
                        my_viewpager.setCurrentItem(1);
                        break;
                    case R.id.ratio_I:
                        my_viewpager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts the chain: the report result comes back through showData, which can in turn
        // request skin types.
        presenter.getReport(customerFile.getClientId());
    }

    @Override
    public void showData(Object object) {
        if (object instanceof GetReportEntity) {
            // The field is replaced before the post, because the listeners copy from it when they
            // are called.
            reports = ((GetReportEntity) object).getData();
            LogUtils.debug("getreport", "getreport post");
            // Only the key matters here; the payload is an empty string, since listeners pull the
            // data from this activity's fields.
            presenter.repository.post("GetReportEntity", "");
            // An empty report list ends the chain: no skin-type request is made and
            // "SkintypeEntity" is never posted.
            if (!reports.isEmpty()) {
                presenter.getSkinType(reports.get(0).getReportProject());
            }
        } else if (object instanceof SkintypeEntity) {
            // Stored before posting, for the same reason as reports above.
            skinTypeEntity = (SkintypeEntity) object;
            presenter.repository.post("SkintypeEntity",  "");
        }
    }
    public SkintypeEntity skinTypeEntity;
    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Every message is shown as the generic error state; the text itself is not displayed.
        stateView.showError();
    }

    public void back(View view) {
        finish();
    }
}
