/*
 * Form for adding a product: name, member price, retail price, stock and three image grids holding
 * up to 1 main, 3 ad and 5 detail images. Each grid is an ImageGridAdapter over its own list. The
 * add cell opens the image picker, and an image cell opens a preview screen; onActivityResult
 * copies the returned list into that grid's list and refreshes the adapter. The picked-list fields
 * keep the last returned list, and in-grid deletes edit those fields. Save and preview both run
 * only isInputValid, which toasts the first missing entry.
 */
package com.obnevio.module.tutor.projectmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.MobanEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.newwork.worktoday.ImageGridAdapter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加产品
 */

public class ProjectManageAddProActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ImageGridAdapter tempAdapter;
    //添加图片
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.ed_pro_name)
    EditText ed_pro_name;
    @BindView(R.id.ed_member_price)
    EditText ed_member_price;
    @BindView(R.id.ed_retail_price)
    EditText ed_retail_price;
    @BindView(R.id.ed_repertory)
    EditText ed_repertory;
    @BindView(R.id.default_check)
    CheckBox default_check;

    private ImageGridAdapter mainAdapter;
    /**
     * Grid list for the main image. The adapter gets this same object, and later updates clear and
     * refill it in place instead of replacing it.
     */
    private ArrayList<ImageItem> mainImageItems;//图片
    /**
     * Passed to the main grid's adapter as its capacity; the ad and detail grids use 3 and 5.
     */
    private int mainMaxCount = 1; //最大图片数
    /**
     * Last list returned by the picker or preview for the main grid. It is null until one of them
     * returns, and the delete handler removes entries from it.
     */
    ArrayList<ImageItem> mainPickedItems = null;

    private ImageGridAdapter adAdapter;
    private ArrayList<ImageItem> adImageItems;//图片
    private int adMaxCount = 3; //最大图片数
    ArrayList<ImageItem> adPickedItems = null;

    private ImageGridAdapter detailAdapter;
    private ArrayList<ImageItem> detailImageItems;//图片
    private int detailMaxCount = 5; //最大图片数
    ArrayList<ImageItem> detailPickedItems = null;

    private List<MobanEntity.DataBean> templates = new ArrayList<>();
    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_add_pro_activity_layout);
    }


    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        initImageGrids();
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_title.setText("添加产品");
    }

    public void back(View view) {
        this.finish();
    }

    /**
     * Two raw integer ids are bound here as well. The switch has no case for them, so clicking
     * them does nothing in this method.
     */
    @OnClick({R.id.tv_right_text, R.id.tv_preview, R.id.tv_formwork1, 2131298083, 2131298084})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_formwork1:
                // Opens the template list with request code 200, the same code the ad image picker
                // uses. onActivityResult acts on code 200 only with result code 1004 and an
                // "extra_result_items" extra.
                startActivityForResult(new Intent(this, ProjectManageMobanActivity.class), 200);
                break;
            case R.id.tv_preview:
                //预览
                isInputValid();
                break;
            case R.id.tv_right_text:
                //底部保存
                isInputValid();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleResult(Object obj) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        stateView.showRetry();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    /**
     * 初始化加号
     */
    private void initImageGrids() {
        // Each list is created once and handed to its adapter. Every later update refills these
        // same objects, so each field and its adapter keep sharing one list.
        mainImageItems = new ArrayList<>();
        mainAdapter = new ImageGridAdapter(this, mainImageItems, mainMaxCount);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, recyclerView, mainAdapter, 4);

        adImageItems = new ArrayList<>();
        adAdapter = new ImageGridAdapter(this, adImageItems, adMaxCount);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, recyclerView2, adAdapter, 4);

        detailImageItems = new ArrayList<>();
        detailAdapter = new ImageGridAdapter(this, detailImageItems, detailMaxCount);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, recyclerView3, detailAdapter, 4);

        mainAdapter.setListener(new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A delete removes the tapped position from mainPickedItems, then rebuilds the
                // grid list from what is left. This needs mainPickedItems to have been set by an
                // earlier picker or preview result.
                if (view.getId() == R.id.iv_delete) {
                    LogUtils.warning("iv_delete", "iv_delete" + position);
                    mainPickedItems.remove(position);
                    mainImageItems.clear();
                    mainImageItems.addAll(mainPickedItems);
                    mainAdapter.setItems(mainImageItems);
                } else {
                    switch (position) {
                        case -1:
                            // -1 is the "add image" cell
                            tempAdapter = new ImageGridAdapter(ProjectManageAddProActivity.this, mainImageItems, mainMaxCount);
                            LogUtils.warning("IMAGE_ITEM_ADD", "--IMAGE_ITEM_ADD1" + position);
                            Intent intent = new Intent(ProjectManageAddProActivity.this, ImageGridActivity.class);
                            // Hands the current picked list to the picker under "IMAGES". The
                            // result comes back with request code 100 and result code 1004.
                            intent.putExtra("IMAGES", mainPickedItems);
                            startActivityForResult(intent, 100);
                            break;
                        default:
                            Intent intent1 = new Intent(ProjectManageAddProActivity.this, ImagePreviewDelActivity.class);
                            // The preview receives the adapter's items, the tapped index and
                            // extra_from_items set to true. A 1005 result on code 101 replaces the
                            // main list with the one the preview returns.
                            intent1.putExtra("extra_image_items", (ArrayList<ImageItem>) mainAdapter.getItems());
                            intent1.putExtra("selected_image_position", position);
                            intent1.putExtra("extra_from_items", true);
                            startActivityForResult(intent1, 101);
                            break;
                    }
                }
            }
        });
        adAdapter.setListener(new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    LogUtils.warning("iv_delete", "iv_delete" + position);

                    // Same rebuild as the main grid, applied to the ad lists. It needs
                    // adPickedItems to have been set by an earlier result.
                    adPickedItems.remove(position);
                    adImageItems.clear();
                    adImageItems.addAll(adPickedItems);
                    adAdapter.setItems(adImageItems);
                } else {
                    switch (position) {
                        case -1:

                            LogUtils.warning("IMAGE_ITEM_ADD2", "--IMAGE_ITEM_ADD2" + position);
                            tempAdapter = new ImageGridAdapter(ProjectManageAddProActivity.this, mainImageItems, adMaxCount);
                            Intent intent = new Intent(ProjectManageAddProActivity.this, ImageGridActivity.class);
                            intent.putExtra("IMAGES", adPickedItems);
                            // Ad picker results come back on request code 200; preview results for
                            // the ad grid use 201.
                            startActivityForResult(intent, 200);
                            break;
                        default:
                            Intent intent1 = new Intent(ProjectManageAddProActivity.this, ImagePreviewDelActivity.class);
                            intent1.putExtra("extra_image_items", (ArrayList<ImageItem>) adAdapter.getItems());
                            intent1.putExtra("selected_image_position", position);
                            intent1.putExtra("extra_from_items", true);
                            startActivityForResult(intent1, 201);
                            break;
                    }
                }
            }
        });

        detailAdapter.setListener(new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    LogUtils.warning("iv_delete", "iv_delete" + position);

                    // Same rebuild for the detail grid. It needs detailPickedItems to have been
                    // set by an earlier result.
                    detailPickedItems.remove(position);
                    detailImageItems.clear();
                    detailImageItems.addAll(detailPickedItems);
                    detailAdapter.setItems(detailImageItems);
                } else {
                    switch (position) {
                        case -1:
                            tempAdapter = new ImageGridAdapter(ProjectManageAddProActivity.this, mainImageItems, detailMaxCount);
                            LogUtils.warning("IMAGE_ITEM_ADD3", "--IMAGE_ITEM_ADD3" + position);
                            Intent intent = new Intent(ProjectManageAddProActivity.this, ImageGridActivity.class);
                            intent.putExtra("IMAGES", detailPickedItems);
                            // Detail picker results come back on request code 300; preview results
                            // for the detail grid use 301.
                            startActivityForResult(intent, 300);
                            break;
                        default:
                            Intent intent1 = new Intent(ProjectManageAddProActivity.this, ImagePreviewDelActivity.class);
                            intent1.putExtra("extra_image_items", (ArrayList<ImageItem>) detailAdapter.getItems());
                            intent1.putExtra("selected_image_position", position);
                            intent1.putExtra("extra_from_items", true);
                            startActivityForResult(intent1, 301);
                            break;
                    }
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 carries picker output under "extra_result_items", and 1005 carries
        // preview output under "extra_image_items". The request code picks the grid: 100 and 101
        // are main, 200 and 201 are ad, 300 and 301 are detail. Any other pair leaves every grid
        // unchanged.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                mainPickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // When the extra is missing, the grid and its list stay as they were, but the
                // picked field is still overwritten with null.
                if (mainPickedItems != null) {
                    mainImageItems.clear();
                    // Refills the list the adapter was built on instead of assigning the returned
                    // list, so the field and the adapter keep sharing one object.
                    mainImageItems.addAll(mainPickedItems);
                    mainAdapter.setItems(mainImageItems);
                }
            } else if (data != null && requestCode == 200) {
                adPickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (adPickedItems != null) {
                    adImageItems.clear();
                    adImageItems.addAll(adPickedItems);
                    adAdapter.setItems(adImageItems);
                }
            } else if (data != null && requestCode == 300) {
                detailPickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (detailPickedItems != null) {
                    detailImageItems.clear();
                    detailImageItems.addAll(detailPickedItems);
                    detailAdapter.setItems(detailImageItems);
                }
            }

        } else if (resultCode == 1005) {
            // Preview results replace the picked list and the grid in the same way as picker
            // results. For example, deleting one of three ad images in the preview returns two
            // items on code 201.
            if (data != null && requestCode == 101) {
                mainPickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (mainPickedItems != null) {
                    mainImageItems.clear();
                    mainImageItems.addAll(mainPickedItems);
                    mainAdapter.setItems(mainImageItems);
                }
            } else if (data != null && requestCode == 201) {
                adPickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (adPickedItems != null) {
                    adImageItems.clear();
                    adImageItems.addAll(adPickedItems);
                    adAdapter.setItems(adImageItems);
                }
            } else if (data != null && requestCode == 301) {
                detailPickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (detailPickedItems != null) {
                    detailImageItems.clear();
                    detailImageItems.addAll(detailPickedItems);
                    detailAdapter.setItems(detailImageItems);
                }
            }

        }
    }

    /**
     * Checks fields in order: name, member price, retail price, stock, then the main, ad and
     * detail grids. It stops at the first failure, shows that failure's toast and returns false;
     * it returns true only when every check passes. For example, with all text filled but the main
     * and ad grids empty, only the main-image message appears.
     */
    private boolean isInputValid() {
        boolean b = false;
        if (UiUtils.isEmpty(ed_pro_name.getText().toString())) {
            ToastHelper.showErrorToast("请填写产品名称");
        } else if (UiUtils.isEmpty(ed_member_price.getText().toString())) {
            ToastHelper.showErrorToast("请填写会员价");
        } else if (UiUtils.isEmpty(ed_retail_price.getText().toString())) {
            ToastHelper.showErrorToast("请填写零售价");
        } else if (UiUtils.isEmpty(ed_repertory.getText().toString())) {
            ToastHelper.showErrorToast("请填写库存量");
        } else if (mainImageItems == null) {
            ToastHelper.showErrorToast("请添加产品主图");
        } else if (mainImageItems != null && mainImageItems.size() == 0) {
            ToastHelper.showErrorToast("请添加产品主图");
        } else if (adImageItems == null) {
            ToastHelper.showErrorToast("请添加产品广告图");
        } else if (adImageItems != null && adImageItems.size() == 0) {
            ToastHelper.showErrorToast("请添加产品广告图");
        } else if (detailImageItems == null) {
            ToastHelper.showErrorToast("请添加产品详情图");
        } else if (detailImageItems != null && detailImageItems.size() == 0) {
            ToastHelper.showErrorToast("请添加产品详情图");
        } else {
            b = true;
        }

        return b;
    }
}
