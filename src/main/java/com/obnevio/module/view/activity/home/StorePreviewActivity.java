/*
 * Shows a store's preview page. initViews reads the store code, the store name and a serialized
 * store entity from the intent, asks for the phone-call permission and wires four lists to their
 * adapters. initData then fills the title, name and address from that entity and, when a code is
 * present, asks the presenter for the store's detail. showStorePreview, the contract callback,
 * swaps in the detail's lists, sets the counters and hides each list section that comes back
 * empty. Taps on the counters open the appointment, project and teacher screens, and both call
 * buttons send the entity's phone number through a confirmation dialog before dialing.
 */
package com.obnevio.module.view.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.responsebean.FindStoreEntity2;
import com.obnevio.module.bean.responsebean.StorePreviewDetailEntity;
import com.obnevio.module.contract.find.StorePreviewContract;
import com.obnevio.module.model.find.StorePreviewModel;
import com.obnevio.module.presenter.find.StorePreviewPresenter;
import com.obnevio.module.tutor.TutorListActivity;
import com.obnevio.module.tutor.projectmanage.ProjectManageListActivity2;
import com.obnevio.module.view.adapter.StringListAdapter;
import com.obnevio.module.view.adapter.TeacherAdapter;
import com.obnevio.module.view.activity.work.AppointmentListActivity;
import com.obnevio.module.view.widget.LeftSpacingDecoration;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.obnevio.shared.widget.imageviewall.CircleImageView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>description：门店预览 </p>
 */
public class StorePreviewActivity extends BaseOptimizeActivity<StorePreviewPresenter, StorePreviewModel> implements StorePreviewContract.View2 {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_store_head)
    CircleImageView mIvStoreHead;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_store_tips)
    TextView mTvStoreTips;
    @BindView(R.id.cl_top_info)
    ConstraintLayout mClTopInfo;
    @BindView(R.id.iv_store_address)
    ImageView mIvStoreAddress;
    @BindView(R.id.tv_appoinment_person_num)
    TextView mTvAppoinmentPersonNum;
    @BindView(R.id.ll_appoinment_num)
    LinearLayout mLlAppoinmentNum;
    @BindView(R.id.tv_project_num)
    TextView mTvProjectNum;
    @BindView(R.id.ll_project_num)
    LinearLayout mLlProjectNum;
    @BindView(R.id.tv_teacher_num)
    TextView mTvTeacherNum;
    @BindView(R.id.ll_teacher_num)
    LinearLayout mLlTeacherNum;
    @BindView(R.id.rv_teacher)
    RecyclerView mRvTeacher;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.rv_enviroment)
    RecyclerView mRvEnviroment;
    @BindView(R.id.ll_enviroment)
    LinearLayout mLlEnviroment;
    @BindView(R.id.rv_project_idenfication)
    RecyclerView mRvProjectIdenfication;
    @BindView(R.id.ll_project_idenfication)
    LinearLayout mLlProjectIdenfication;
    @BindView(R.id.rv_honor_show)
    RecyclerView mRvHonorShow;
    @BindView(R.id.ll_honor_show)
    LinearLayout mLlHonorShow;
    @BindView(R.id.tv_store_introduce_content)
    TextView mTvStoreIntroduceContent;
    @BindView(R.id.ll_store_introduce)
    LinearLayout mLlStoreIntroduce;
    @BindView(R.id.tv_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_bottom_call)
    TextView mTvStoreBottomCall;
    @BindView(R.id.iv_store_preview_call)
    ImageView mIvStorePreviewCall;

    /**
     * Store passed in the "Entity" intent extra. initData and both call buttons dereference it
     * without a null check, so the launching intent must carry it.
     */
    private FindStoreEntity2.DataBean storeEntity2;
    private TeacherAdapter teacherAdapter;
    private StringListAdapter environmentAdapter;
    private StringListAdapter certificationAdapter;    //认证
    private StringListAdapter honourAdapter;    //荣誉
    /**
     * These lists start empty so the adapters built in initViews have backing lists before any
     * detail arrives. showStorePreview later replaces these fields with the response's lists.
     */
    ArrayList<StorePreviewDetailEntity.DataBean.TeacherBean> teacherList = new ArrayList<>();
    ArrayList<String> environmentList = new ArrayList<>();
    ArrayList<String> certificationList = new ArrayList<>();
    ArrayList<String> honourList = new ArrayList<>();
    /**
     * Read from the intent in initViews. An empty code skips the detail request in initData and
     * blocks the teacher-list screen in onViewClicked.
     */
    private String commercialCode;
    private String commercialName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_preview);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The extras are read here and not in initData, so initViews must run first; otherwise
        // initData sees a null code, a null name and a null entity.
        commercialCode = getIntent().getStringExtra("commercialCode");
        commercialName = getIntent().getStringExtra("commercialName");
        storeEntity2 = (FindStoreEntity2.DataBean) getIntent().getSerializableExtra("Entity");

        LogUtils.verbose("StorePreviewActivity", "commercialCode=" + commercialCode);
        permissionAppName = "拨打电话";
        // Requests CALL_PHONE each time the views are set up, with request code 0 and the given
        // rationale text.
        EasyPermissions.requestPermissions(StorePreviewActivity.this, "女人帮应用需要以下权限，请允许", 0,
                Manifest.permission.CALL_PHONE);

        // Each adapter is created over the field list of the same name, and the three picture
        // lists share one item layout.
        environmentAdapter = new StringListAdapter(R.layout.item_store_detail_pic, environmentList);
        certificationAdapter = new StringListAdapter(R.layout.item_store_detail_pic, certificationList);
        honourAdapter = new StringListAdapter(R.layout.item_store_detail_pic, honourList);
        teacherAdapter = new TeacherAdapter(R.layout.item_store_detail_teacher, teacherList);

        RecyclerViewUtils.setupRecyclerView(this, mRvEnviroment, false, environmentAdapter, 4);
        RecyclerViewUtils.setupRecyclerView(this, mRvProjectIdenfication, false, certificationAdapter, 3);
        RecyclerViewUtils.setupRecyclerView(this, mRvHonorShow, false, honourAdapter, 3);
        RecyclerViewUtils.setupRecyclerView(this, mRvTeacher, false, teacherAdapter, 3);

        mRvTeacher.addItemDecoration(new LeftSpacingDecoration(10));
        mRvEnviroment.addItemDecoration(new LeftSpacingDecoration(10));
        mRvProjectIdenfication.addItemDecoration(new LeftSpacingDecoration(10));
        mRvHonorShow.addItemDecoration(new LeftSpacingDecoration(10));
    }

    @Override
    public void initData() {
        super.initData();
        //商家编码
        if(!TextUtils.isEmpty(commercialCode)){
            presenter.getStorePreviewDetail(commercialCode);
        }

        //商家名称
        if(!TextUtils.isEmpty(commercialName)){
            mTvTitle.setText(commercialName);
        }

        // Final title: the intent name when it is non-empty, else the entity's name. For example,
        // an empty commercialName with an entity named X shows X.
        mTvTitle.setText(TextUtils.isEmpty(commercialName) ? storeEntity2.getCommName() : commercialName);
        // Name and address come from the intent entity first; showStorePreview overwrites them if
        // a detail arrives.
        mTvStoreName.setText(storeEntity2.getCommName());
        mTvStoreAddress.setText(storeEntity2.getCommAdd());
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void showStorePreview(Object storePreviewDetailEntity) {
        // Any argument that is not a StorePreviewDetailEntity is ignored, which leaves the
        // intent-based values on screen.
        if (storePreviewDetailEntity instanceof StorePreviewDetailEntity) {
            StorePreviewDetailEntity.DataBean.CommercialBean commercial = ((StorePreviewDetailEntity) storePreviewDetailEntity).getData().getCommercial();
            // The casts need the response's lists to be ArrayList instances. The fields are
            // reassigned here, so the adapters see the new lists only through the setNewData calls
            // at the end.
            teacherList = (ArrayList<StorePreviewDetailEntity.DataBean.TeacherBean>) ((StorePreviewDetailEntity) storePreviewDetailEntity).getData().getTeacher();
            environmentList = (ArrayList<String>) ((StorePreviewDetailEntity) storePreviewDetailEntity).getData().getEnvironment();
            certificationList = (ArrayList<String>) ((StorePreviewDetailEntity) storePreviewDetailEntity).getData().getCertification();
            honourList = (ArrayList<String>) ((StorePreviewDetailEntity) storePreviewDetailEntity).getData().getHonour();

            ImageLoader2.loadAuthCircleImage(this,
                    commercial.getCommIcon(),
                    mIvStoreHead,
                    R.drawable.default_image,
                    R.drawable.default_image);
            mTvStoreName.setText(commercial.getCommName());
            mTvStoreTips.setText(commercial.getCommIntroduce());
            mTvStoreAddress.setText(commercial.getCommAdd());
            // String concatenation turns the value into text, so setText takes the CharSequence
            // overload and not the int resource-id one.
            mTvAppoinmentPersonNum.setText(""+((StorePreviewDetailEntity) storePreviewDetailEntity).getData().getUserMake());
            // The project counter shows the size of the certification list and the teacher counter
            // the size of the teacher list. For example, 3 certificates and 0 teachers show 3 and
            // 0.
            mTvProjectNum.setText("" + Integer.toString(certificationList.size()));
            mTvTeacherNum.setText("" + Integer.toString(teacherList.size()));
            mTvStoreIntroduceContent.setText(commercial.getCommIntroduce());
            // Each section is hidden when its list is empty and shown otherwise. With 0 teachers
            // and 2 honours, the teacher block goes GONE while the honour block is VISIBLE.
            if (teacherList.size() == 0) {
                mLlTeacher.setVisibility(View.GONE);
            } else {
                mLlTeacher.setVisibility(View.VISIBLE);
            }
            if (environmentList.size() == 0) {
                mLlEnviroment.setVisibility(View.GONE);
            } else {
                mLlEnviroment.setVisibility(View.VISIBLE);
            }
            if (certificationList.size() == 0) {
                mLlProjectIdenfication.setVisibility(View.GONE);
            } else {
                mLlProjectIdenfication.setVisibility(View.VISIBLE);
            }
            if (honourList.size() == 0) {
                mLlHonorShow.setVisibility(View.GONE);
            } else {
                mLlHonorShow.setVisibility(View.VISIBLE);
            }
            // Hands the new lists to the adapters. Visibility is set first, so an empty section is
            // already hidden when its adapter is refreshed.
            environmentAdapter.setNewData(environmentList);
            teacherAdapter.setNewData(teacherList);
            certificationAdapter.setNewData(certificationList);
            honourAdapter.setNewData(honourList);
        }

    }

    @OnClick({R.id.iv_back, R.id.ll_appoinment_num, R.id.ll_project_num, R.id.ll_teacher_num, R.id.tv_bottom_call, R.id.iv_store_preview_call})
    public void onViewClicked(View view) {
        // All six bound views route here, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_appoinment_num:
                //预约人数
                startActivity(new Intent(this, AppointmentListActivity.class));
                break;
            case R.id.ll_project_num:
                //项目列表
                startActivity(new Intent(this, ProjectManageListActivity2.class).putExtra("change", false));
                break;
            case R.id.ll_teacher_num:
                //老师列表
                if (!UiUtils.isEmpty2(commercialCode)) {
                    TutorListActivity.startTutorListWithStoreTec(this, commercialCode, false, true);
                }
                break;
            case R.id.tv_bottom_call:
                //拨打电话
                if(!TextUtils.isEmpty(storeEntity2.getPhone())){
                    callPhone(storeEntity2.getPhone());
                }else {
                    ToastHelper.showErrorToast("此店查不到电话号码");
                }

                break;
            case R.id.iv_store_preview_call:
                //拨打电话
                if(!TextUtils.isEmpty(storeEntity2.getPhone())){
                    callPhone(storeEntity2.getPhone());
                }else {
                    ToastHelper.showErrorToast("此店查不到电话号码");
                }
                break;
        }
    }

    /**
     * 拨打电话
     */
    public void callPhone(final String phone) {
        // Skips the dialog silently when UiUtils.isEmpty2 reports the number empty or it equals
        // the "暂无" text, so those values never reach the dialer.
        if (!UiUtils.isEmpty2(phone) && !"暂无".equals(phone)) {
            List<String> list = new ArrayList<>();
            list.add("呼叫");
            // The dialog shows the number with one option. Only position 1 hands the number to
            // RxDeviceTool.dial; any other position does nothing.
            CommonDropDialog dialog = new CommonDropDialog(this, phone, list, new CommonDropDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    switch (position) {
                        case 1:
                            com.vondear.rxtool.RxDeviceTool.dial(StorePreviewActivity.this, phone);
                            break;
                        default:
                            break;
                    }
                }
            });
            dialog.show();
        }

    }
}
