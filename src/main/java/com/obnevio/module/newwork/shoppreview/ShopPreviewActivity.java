/*
 * Shows a preview of one shop. It loads the shop by the id passed in the intent, then fills a
 * banner, contact and address fields, a project list filterable by card type, and a staff list.
 * initViews wires the adapters and starts the load, and the presenter answers through showData.
 * showData stores the commercial record, phone and ids that the click handler later uses to call,
 * open the map, list staff or open material pages. allProjectList holds every loaded project,
 * while projectList holds the filtered subset of at most ten that the project adapter shows,
 * chosen by the TypeAdapter selection.
 */
package com.obnevio.module.newwork.shoppreview;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.ShopPreviewEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.location.LocationActivity;
import com.obnevio.module.newwork.comm.CommMaterialActivity;
import com.obnevio.module.tutor.TutorHomepageActivity;
import com.obnevio.module.tutor.TutorListActivity;
import com.obnevio.module.tutor.projectmanage.ProjectManageListActivity2;
import com.obnevio.module.tutor.tutorinfo.ProjectListAdapter;
import com.obnevio.module.tutor.tutorinfo.TutorInfoProjectDetailsActivity;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.obnevio.shared.widget.expandableTextView.ExpandableTextView;
import com.obnevio.shared.widget.imageviewall.NiceTextview;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * *****************************************************************************
 * *                            重要说明
 * * -----------------------------------------------------------------------
 * * 店铺快预览界面
 * * -----------------------------------------------------------------------
 * *****************************************************************************
 **/
public class ShopPreviewActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_comm_name)
    TextView tv_comm_name;
    @BindView(R.id.tv_fzr_count)
    TextView tv_fzr_count;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.rv_project)
    RecyclerView rv_project;
    @BindView(R.id.rv_beautician)
    RecyclerView rv_beautician;
    @BindView(R.id.ll_project)
    RelativeLayout ll_project;
    @BindView(R.id.ll_beautician)
    LinearLayout ll_beautician;
    @BindView(R.id.include_empty)
    FrameLayout include_empty;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.expandableTextView)
    ExpandableTextView expandableTextView;

    /**
     * Icon URLs split from the shop's comma-separated icon field; the first one also fills iv_img.
     */
    private List<String> commIcons = new ArrayList<>();

    private ProjectListAdapter projectAdapter;
    private HomeTeacherAdapter beauticianAdapter;

    private List<GetProjectListEntity.DataBean> projectList = new ArrayList<>();
    /**
     * Full project set from the load. Filtering always starts from it, never from the trimmed
     * visible list.
     */
    private List<GetProjectListEntity.DataBean> allProjectList = new ArrayList<>();
    private List<ShopPreviewEntity.DataBean.HometeacherBean> beauticianList = new ArrayList<>();

    private TypeAdapter typeAdapter;
    /**
     * Type chips in display order. The first entry, "全部", means no filter; every other entry is
     * matched against a project's type name.
     */
    private String[] typeNames = {"全部", "单次卡", "体验卡", "疗程卡","月卡", "季度卡", "半年卡","年卡", "储蓄卡"};

    @BindView(R.id.rv_type)
    RecyclerView rv_type;

    @BindView(R.id.tv_addr)
    TextView tv_addr;

    /**
     * Starts empty while TypeAdapter starts at "全部". So the first tap on "全部" still counts as a
     * change and reloads the full list.
     */
    private String selectedType = "";
    @BindView(R.id.tv_coun1)
    TextView tv_coun1;
    @BindView(R.id.tv_coun2)
    TextView tv_coun2;
    @BindView(R.id.tv_coun3)
    TextView tv_coun3;

    /**
     * Filled in showData. While they are empty, the staff and material buttons do nothing.
     */
    private String shopId,commercialId,commercialCode;
    private ShopPreviewEntity.DataBean.CommercialBean commercial ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_preview_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        disableStatusBarDark();

        // A missing id becomes an empty string before it is sent to the presenter.
        shopId = UiUtils.nullToEmpty(getIntent().getStringExtra("id"));

        projectAdapter = new ProjectListAdapter(R.layout.tutor_info_service_adapter_layout, projectList);
        permissionAppName = "拨打电话";
        // Asks for the call permission up front, since the dial action in isClick places a phone
        // call.
        EasyPermissions.requestPermissions(this, "示例应用需要以下权限，请允许",
                0, Manifest.permission.CALL_PHONE);

        List<String> types = Arrays.asList(typeNames);
        typeAdapter = new TypeAdapter(R.layout.type_adapter_layout, types);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Tapping the type that is already selected is ignored.
                if (!selectedType.equals(types.get(i))) {
                    selectedType = types.get(i);
                    typeAdapter.setSelectedType(selectedType);
                    if (!"全部".equals(selectedType)) {
                        projectList.clear();
                        // The filter returns a new list, so projectList no longer refers to the
                        // list the adapter was built with; setNewData below hands the new list to
                        // the adapter.
                        projectList = CollectionUtils.filter(allProjectList, new FilterCallback<GetProjectListEntity.DataBean>() {
                            @Override
                            public boolean accept(GetProjectListEntity.DataBean item) {
                                return selectedType.equals(item.getProjectTypename());
                            }
                        });
                    } else {
                        projectList.clear();
                        projectList.addAll(allProjectList);
                    }
                    // Keeps at most ten rows. With 25 projects and "全部" selected the list is cut
                    // to the first 10; with 3 matches it stays at 3.
                    if (projectList.size() > 10) {
                        projectList = projectList.subList(0, 10);
                    }
                    LogUtils.debug("onItemChildClick", "onItemChildClick："
                            + projectList.size());
                    projectAdapter.setNewData(projectList);
                }
            }
        });

        beauticianAdapter = new HomeTeacherAdapter(R.layout.beautician_hlist_adapter_layout, beauticianList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_project, projectAdapter);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupHorizontalRecyclerView(this, rv_beautician, beauticianAdapter);

        // The type chips are laid out in a four-column grid.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_type, typeAdapter, 4);
        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopPreviewActivity.this, TutorInfoProjectDetailsActivity.class);
                // projectList is the list the adapter currently shows, so the position picks the
                // tapped project.
                intent.putExtra("entity", projectList.get(position));
                intent.putExtra("change", false);
                startActivityForResult(intent, 100);
            }
        });
        beauticianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopPreviewActivity.this, TutorHomepageActivity.class);
                intent.putExtra("entity", beauticianList.get(position));
                startActivity(intent);
            }
        });

        // The response arrives in showData on success or showError on failure.
        presenter.loadShopPreview(shopId);
    }


    public void back(View view) {
        finish();
    }

    @Override
    public void showData(Object obj, int tag) {
        // The result is cast without checking tag, so this view expects only the shop preview
        // response here.
        ShopPreviewEntity entity = (ShopPreviewEntity) obj;
        if (entity.getData() != null) {
            tv_coun1.setText(entity.getData().getUserMake());
        }
        if (entity.getData() != null && entity.getData().getCommercial() != null){
            commercial = entity.getData().getCommercial() ;
            commercialId = UiUtils.nullToEmpty(entity.getData().getCommercial().getCommercialId());
            commercialCode = UiUtils.nullToEmpty(entity.getData().getCommercial().getCommercialCode());
            tv_comm_name.setText(UiUtils.nullToEmpty(entity.getData().getCommercial().getCommName()));
            tv_fzr_count.setText("负责人  " + UiUtils.nullToEmpty(entity.getData().getCommercial().getPersonName()));
            tv_introduce.setText(" “ " + UiUtils.nullToEmpty(entity.getData().getCommercial().getCommMb()) + " ” ");
            expandableTextView.setText(UiUtils.nullToEmpty(entity.getData().getCommercial().getCommIntroduce()));
            tv_addr.setText(UiUtils.nullToEmpty(entity.getData().getCommercial().getProvinceName())
                    + UiUtils.nullToEmpty(entity.getData().getCommercial().getCityName())
                    + UiUtils.nullToEmpty(entity.getData().getCommercial().getAreaName()) + UiUtils.nullToEmpty(entity.getData().getCommercial().getCommAdd()));
            // The icons are copied into an Object array because setupBanner takes one. An empty
            // icon list gives a zero-length array, which setupBanner handles.
            commIcons = UiUtils.splitToList(entity.getData().getCommercial().getCommIcon(),",");
            Object[] objects=new Object[commIcons.size()];
            for (int i=0;i<commIcons.size();i++){
                objects[i] = commIcons.get(i);
            }
            String imgPath = "" ;
            if(commIcons.size() >0 ) imgPath = commIcons.get(0);
            // Stored for the call dialog opened from isClick.
            phone = entity.getData().getCommercial().getCommPhone() ;
            ImageLoader2.loadImageSource(this,imgPath,iv_img,R.drawable.default_image,R.drawable.default_image);

            setupBanner(objects,banner) ;
        }

        // Projects are appended to allProjectList, then the first ten are copied into projectList,
        // the list the adapter currently holds, so notifyDataSetChanged is enough. Example: 25
        // projects set tv_coun2 to 25 and show rows 0 to 9.
        if (entity.getData() != null && entity.getData().getProductDetail() != null && entity.getData().getProductDetail().size() > 0) {
            ll_project.setVisibility(View.VISIBLE);
            allProjectList.addAll(entity.getData().getProductDetail());
            tv_coun2.setText("" + allProjectList.size());
            for (int i = 0; i < 10; i++) {
                if (i < allProjectList.size())
                    projectList.add(entity.getData().getProductDetail().get(i));
            }
            projectAdapter.notifyDataSetChanged();
        }
        // beauticianList is the staff adapter's own list, so appending to it and notifying
        // refreshes the horizontal list.
        if (entity.getData() != null && entity.getData().getHometeacher() != null && entity.getData().getHometeacher().size() > 0) {
            ll_beautician.setVisibility(View.GONE);
            beauticianList.addAll(entity.getData().getHometeacher());
            tv_coun3.setText("" + beauticianList.size());
            beauticianAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {

    }


    /**
     * 设置广告Banner
     */
    public static void setupBanner(Object[] images, Banner banner) {
        // Autoplay starts on and is switched off below when there are no images.
        banner.setBannerStyle(4);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        // With no images the banner still gets a one-element array so it has a page, and autoplay
        // is disabled since there is nothing to cycle.
        if (images == null || images.length == 0) {
            images = new Object[]{""};
            banner.isAutoPlay(false);
        }

        banner.setImages(images, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                System.out.println("加载中");
                LogUtils.debug("imgPath", "imgPath:" + path);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The application context is used because this method is static and has no
                // activity. Each path is cast to String, so callers must pass strings.
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), (String) path, imageView,
                        R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
    }


    /**
     * Empty until showData sets it. The call dialog opens only when it is non-empty and not "暂无".
     */
    private String phone = "" ;
    @OnClick({R.id.tv_commit, R.id.tv_all_project, R.id.rc_addr, R.id.ll_teacher, R.id.ll_zz, R.id.ll_rz, R.id.ll_zs})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                //打电话
                if(!UiUtils.isEmpty2(phone) && !"暂无".equals(phone)){
                    List<String> list = new ArrayList<>();
                    list.add("呼叫") ;
                    // The dialog shows the number with a single "呼叫" option, and dialing happens
                    // only when the dialog reports position 1.
                    new CommonDropDialog(this, phone, list, new CommonDropDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position) {
                            switch (position){
                                case 1 :
                                    com.vondear.rxtool.RxDeviceTool.dial(ShopPreviewActivity.this,phone);
                                    break ;
                            }
                        }
                    }).show() ;
                }
                break;


            case R.id.tv_all_project:
                // Opens the project management list with change set to false, as is also done for
                // the project detail and material screens.
                Intent intent = new Intent(this, ProjectManageListActivity2.class);
                intent.putExtra("change", false);
                startActivity(intent);
                break;
            case R.id.rc_addr:
                // Before showData delivers a commercial record, tapping the address does nothing.
                if (commercial != null) {
                    LogUtils.debug("LocationActivity001","LocationActivity latlng:"+commercial.getLat()+commercial.getLng());
                    LocationActivity.launch(this, tv_comm_name.getText().toString(),commercial.getLat(), commercial.getLng() ,false);
                }

                break;
            case R.id.ll_teacher:
                //门店
                if(!UiUtils.isEmpty2(commercialCode)){
                    // The staff list is looked up by the shop's commercial code rather than its
                    // id.
                    TutorListActivity.startTutorListWithStoreTec(this,commercialCode,false,true) ;
                }
                break;
            case R.id.ll_zz:
                // Each material button passes its own po value (0, 2 or 4) to the same screen.
                openCommMaterial(0);
                break;
            case R.id.ll_rz:
                openCommMaterial(2);
                break;
            case R.id.ll_zs:
                openCommMaterial(4);
                break;
        }
    }

    private void openCommMaterial(int po) {
        // Does nothing until a commercial id has been loaded.
        if(!UiUtils.isEmpty2(commercialId)) {
            Intent intent1 = new Intent(this, CommMaterialActivity.class);
            intent1.putExtra("commId", commercialId);
            intent1.putExtra("change", false);
            intent1.putExtra("po", po);
            startActivityForResult(intent1, 200);
        }
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Both showError and release reveal the empty-state overlay.
        include_empty.setVisibility(View.VISIBLE);
    }
    @Override
    public void release() {
        super.release();
        include_empty.setVisibility(View.VISIBLE);
    }


    /**
     * Inner (non-static) so it can read the activity's resources for chip colors. It keeps its own
     * selection, separate from the activity's selectedType, and only recolors chips.
     */
    public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private String selectedType = "全部";

        public TypeAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        public void setSelectedType(String selectedType) {
            this.selectedType = selectedType;
            // Rebinds all chips so the previous selection loses its highlight.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int position) {
            // The chip text view is the click target, and the activity's item-child listener
            // receives its clicks with the chip index.
            helper.addOnClickListener(R.id.tv_name);
            NiceTextview tv = (NiceTextview) helper.getView(R.id.tv_name);
            helper.setText(R.id.tv_name, item);
            if (item.equals(selectedType)) {
                tv.setBackgroungColor(getResources().getColor(R.color.text_bg_blue));
                tv.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv.setBackgroungColor(getResources().getColor(R.color.text_bg_mid_blue));
                tv.setTextColor(getResources().getColor(R.color.text_color_mid_black));
            }
        }
    }


}
