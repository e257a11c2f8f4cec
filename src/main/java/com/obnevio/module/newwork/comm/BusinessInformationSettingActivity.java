/*
 * Settings screen whose rows lead to the company details, photos, materials, attendance rule,
 * project and project-category screens. In onCreate it reads the current user's cached company
 * JSON and keeps the first entry. The photos and materials rows need that entry and do nothing
 * while it is absent. The two project rows are visible only when UiUtils.hasJurisdiction() is
 * true. The presenter view callbacks are empty, so the only data this screen shows comes from the
 * cache.
 */
package com.obnevio.module.newwork.comm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.MyCommercialEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.tutor.addCategory.CategoryListActivity;
import com.obnevio.module.tutor.projectmanage.ProjectManageChangeActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.UiUtils;
import com.vondear.rxtool.RxSPTool;
import com.yiyanjia.dsdorg.R;

public class BusinessInformationSettingActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_bussiness_base_info)
    RelativeLayout mRlBussinessBaseInfo;
    @BindView(R.id.rl_bussiness_photos)
    RelativeLayout mRlBussinessPhotos;
    @BindView(R.id.rl_bussiness_info)
    RelativeLayout mRlBussinessInfo;
    @BindView(R.id.rl_attendance_rule)
    RelativeLayout mRlAttendanceRule;
    @BindView(R.id.rl_add_project)
    RelativeLayout mRlAddProject;
    @BindView(R.id.rl_add_project_category)
    RelativeLayout mRlAddProjectCategory;
    /**
     * First item of the cached company data list. It stays null when the cache is empty, cannot be
     * parsed, or has no items, and the photos and materials clicks check for that.
     */
    private MyCommercialEntity.DataBean commInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_information_setting);
        // Runs after setContentView, so the cache is read before any row can be clicked.
        restoreCachedCommInfo();
    }

    @Override
    public void initViews() {
        super.initViews();
        mTvTitle.setText("设置");
        // The same check hides both project rows. A user without it sees only the four company
        // rows, and clicks on the hidden rows cannot occur.
        if (UiUtils.hasJurisdiction()) {
            mRlAddProject.setVisibility(View.VISIBLE);
            mRlAddProjectCategory.setVisibility(View.VISIBLE);
        } else {
            mRlAddProject.setVisibility(View.GONE);
            mRlAddProjectCategory.setVisibility(View.GONE);
        }

    }

    /**
     * Closes this screen and returns to the one below it on the back stack.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Empty bodies satisfy the presenter's view interface; messages and loading state from the
     * presenter are ignored here.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The ids listed here must match the cases below; an id bound here without a case falls
     * through to default and does nothing.
     */
    @OnClick({R.id.rl_bussiness_base_info, R.id.rl_bussiness_photos, R.id.rl_bussiness_info, R.id.rl_attendance_rule
            , R.id.rl_add_project, R.id.rl_add_project_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bussiness_base_info://企业信息
                // Opened without extras, unlike the photos and materials screens, so it does not
                // depend on commInfo.
                Intent intent2 = new Intent(BusinessInformationSettingActivity.this, ChangeCommNameActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_bussiness_photos://企业相册
                // With no cached company info this row silently ignores the tap.
                if (commInfo != null) {
                    Intent intent1 = new Intent(BusinessInformationSettingActivity.this, ChangeCommPhotoActivity.class);
                    // The photos screen receives the current icon and the company id as "photo"
                    // and "commId" extras.
                    intent1.putExtra("photo", commInfo.getCommIcon());
                    intent1.putExtra("commId", commInfo.getCommercialId());
                    startActivity(intent1);
                }
                break;
            case R.id.rl_bussiness_info://企业材料
                if (commInfo != null) {
                    Intent intent1 = new Intent(BusinessInformationSettingActivity.this, CommMaterialActivity.class);
                    intent1.putExtra("commId", commInfo.getCommercialId());
                    // Started for a result with request code 200, but onActivityResult below only
                    // delegates to super.
                    startActivityForResult(intent1, 200);
                }
                break;
            case R.id.rl_attendance_rule://打卡规则
                Intent intent = new Intent(BusinessInformationSettingActivity.this, AttendanceSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_add_project://项目管理
                Intent intent3 = new Intent(BusinessInformationSettingActivity.this, ProjectManageChangeActivity.class);
                // Request code 100 is used for project management; as with 200, this class does
                // nothing extra with the returned result.
                startActivityForResult(intent3, 100);
                break;
            case R.id.rl_add_project_category://项目目录管理
                // Opens the category list via its own static starter, passing the type value "1"
                // through unchanged.
                CategoryListActivity.startWithType(this, "1");
                break;
            default:
                break;
        }
    }

    /**
     * Restores the cached commercial info of the current user.
     */
    private void restoreCachedCommInfo() {
        // The cache key is a fixed prefix plus the user id, so each signed-in user reads their own
        // entry, e.g. user 42 reads "NRBappCommInformation42".
        String spsResult = RxSPTool.readJSONCache(MyApplication.getAppContext(), "NRBappCommInformation" + AppSession.getUserId());
        if (!UiUtils.isEmpty2(spsResult)) {
            Gson gson = new Gson();
            // Bad JSON or a null data list throws inside this block and is swallowed, leaving
            // commInfo null and the dependent rows inactive.
            try {
                MyCommercialEntity commBean = gson.fromJson(spsResult, MyCommercialEntity.class);
                // Only the first company is used; further entries in the list are ignored.
                if (commBean != null && commBean.getData().size() > 0) {
                    commInfo = commBean.getData().get(0);
                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * Results from the screens started with codes 100 and 200 reach here but are only passed to
     * the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
