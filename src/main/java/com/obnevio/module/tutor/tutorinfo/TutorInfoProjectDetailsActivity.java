/*
 * Shows one project's details from a serialized entity passed in the intent, including a top icon,
 * text fields and a wide description image. The description image is downloaded to a file and
 * shown in a subsampling view at a scale fitted to the screen width. If that download fails, a
 * main-thread handler retries with the product icon instead. The more menu leads either to an edit
 * screen or to a confirmed delete through the presenter. Either path ends with RESULT_OK and
 * finish, so the caller can refresh. On destroy, the downloaded file is deleted and the view's
 * bitmap is recycled.
 */
package com.obnevio.module.tutor.tutorinfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.tutor.projectmanage.ProjectManageChangeActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yiyanjia.dsdorg.R;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * describe：项目详情 - 底部 图片
 */

public class TutorInfoProjectDetailsActivity extends BaseMvpActivity<CustomerPresenter,
        CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.iv_top)
    RatioImageView iv_top;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_original)
    TextView tv_original;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_gx)
    TextView tv_gx;
    @BindView(R.id.tv_bw)
    TextView tv_bw;
    @BindView(R.id.tv_lc)
    TextView tv_lc;
    @BindView(R.id.tv_useProduct)
    TextView tv_useProduct;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_times)
    TextView tv_times;
    @BindView(R.id.rl_scale_image)
    RelativeLayout rl_scale_image;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.subsampling_scale_image_view)
    SubsamplingScaleImageView subsampling_scale_image_view;
    private Context context;
    private File imageFile;
    private StateView stateView;

    /**
     * Runs on the main looper and handles only what == 0, the fallback load. It uses context and
     * entity, so both must be set before a message arrives.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The fallback loads the product icon into the same view with the same scale
                    // steps. Its failure callback only clears the loading state and makes no
                    // further retry.
                    Glide.with(context).load(entity.getProductIcon()).downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> transition) {
                            LogUtils.debug("Glide downloadOnly", "Glide load onResourceReady");
                            stateView.showContent();
                            imageFile = resource;
                            float scale = computeScale(resource.getAbsolutePath());
                            subsampling_scale_image_view.setMaxScale(scale + 2);
                            subsampling_scale_image_view.setImage(
                                    ImageSource.uri(resource.getAbsolutePath()),
                                    new ImageViewState(scale, new PointF(0, 0), 0)
                            );
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            LogUtils.debug("Glide downloadOnly", "Glide load onLoadFailed");
                            stateView.showContent();
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {

                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutor_info_project_details_activity_layout);
        // Kept for the handler, whose anonymous Glide request cannot use the activity's this.
        context = this;
    }

    @Override
    public void initData() {
        super.initData();
        permissionAppName = "拨打电话";
        // Requests CALL_PHONE with request code 0 and sets the inherited permissionAppName field
        // first.
        EasyPermissions.requestPermissions(this, "女人帮应用需要以下权限，请允许", 0, Manifest.permission.CALL_PHONE);
        disableStatusBarDark();
        stateView = StateView.inject(this);
        // The "change" extra defaults to true. The more button is hidden if the extra is false or
        // UiUtils.hasJurisdiction() is false.
        canChange = getIntent().getBooleanExtra("change", true);
        if (!canChange || (!UiUtils.hasJurisdiction())) {
            iv_more.setVisibility(View.GONE);
        }
        // The "entity" extra is required, because it is dereferenced on the next line.
        entity = (GetProjectListEntity.DataBean) getIntent().getSerializableExtra("entity");
        detailId = entity.getDetailId();
        ImageLoader2.loadImageSource(this, entity.getProductIcon(), iv_top, R.mipmap.mentor_picture4, R.mipmap.mentor_picture4);
        // Zoom is turned off, so only the computed initial scale applies. The view is widened to
        // the value from UiUtils.getScreenSize.
        subsampling_scale_image_view.setZoomEnabled(false);
        ViewGroup.LayoutParams imageViewParams = subsampling_scale_image_view.getLayoutParams();
        imageViewParams.width = UiUtils.getScreenSize(this);
        subsampling_scale_image_view.setLayoutParams(imageViewParams);
        // onLoadStarted shows the loading state. Both the ready callback and the failure callback
        // restore the content view.
        Glide.with(this).load(entity.getProductDescimg()).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> transition) {
                LogUtils.debug("Glide downloadOnly", "Glide load onResourceReady");
                stateView.showContent();
                imageFile = resource;
                float scale = computeScale(resource.getAbsolutePath());
                // The maximum scale is set above the initial scale. For example, a scale of 2
                // gives a maximum of 4.
                subsampling_scale_image_view.setMaxScale(scale + 2);
                subsampling_scale_image_view.setImage(
                        ImageSource.uri(resource.getAbsolutePath()),
                        new ImageViewState(scale, new PointF(0, 0), 0)
                );
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                LogUtils.debug("Glide downloadOnly", "Glide load onLoadFailed");
                stateView.showContent();
                // Hands off to messageHandler, which retries with the product icon.
                sendMessage(0);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                LogUtils.debug("Glide downloadOnly", "Glide load onLoadStarted");
                stateView.showLoading();
            }
        });
        tv_desc.setText(UiUtils.isEmpty2(entity.getProjectName()) ? "" : entity.getProjectName());
        tv_price.setText(entity.getProductMoney() + "");
        tv_original.setText(entity.getProductOriginal() + "");
        tv_addr.setText(UiUtils.isEmpty2(entity.getProjectTypename()) ? "" : entity.getProjectTypename());
        tv_gx.setText(UiUtils.isEmpty2(entity.getProductEfficacy()) ? "" : entity.getProductEfficacy());
        tv_bw.setText(UiUtils.isEmpty2(entity.getUsePart()) ? "" : entity.getUsePart());
        tv_lc.setText(UiUtils.isEmpty2(entity.getUseFlow()) ? "" : entity.getUseFlow());
        tv_useProduct.setText(UiUtils.isEmpty2(entity.getUseProduct()) ? "" : entity.getUseProduct());
        tv_duration.setText(entity.getProjectDuration() + "分钟");
        // Joined with + directly, with no separator between the number and the unit.
        tv_times.setText(entity.getProjectNumber() + entity.getNumberNuit());
        // Strike-through is added to the paint's existing flags on the original price.
        tv_original.getPaint().setFlags(tv_original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Added after the content is set, which lets the layout extend under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 自适应拉伸图片
     *
     * @param imagePath 图片路径
     * @return 比例
     */
    private float computeScale(String imagePath) {
        // The file is decoded only to read its size. The scale is the screen width divided by the
        // bitmap width. For example, a 1080-pixel screen and a 540-pixel bitmap give 2.0, so the
        // image fills the width.
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        float scale = 1;
        // Each branch computes the same ratio. A bitmap narrower than the screen but exactly as
        // tall matches no branch, so it keeps scale 1. A bitmap exactly as wide and no taller also
        // gives 1.
        if (bmpWidth > screenWidth && bmpHeight > screenHeight) {
            scale = (screenWidth * 1.0f) / bmpWidth;
        } else if (bmpWidth < screenWidth && bmpHeight < screenHeight) {
            scale = (screenWidth * 1.0f) / bmpWidth;
        } else if (bmpWidth <= screenWidth && bmpHeight > screenHeight) {
            scale = (screenWidth * 1.0f) / bmpWidth;
        } else if (bmpWidth > screenWidth && bmpHeight <= screenHeight) {
            scale = (screenWidth * 1.0f) / bmpWidth;
        }
        // The bitmap is freed right away, because the view decodes the image itself from the path.
        bmp.recycle();
        return scale;
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Options are built fresh on each tap. onItemSelected acts only on positions 1 and 2,
            // and it rechecks UiUtils.hasJurisdiction() at that moment.
            case R.id.iv_more:
                List<String> rights = new ArrayList<>();
                rights.add("修改项目");
                rights.add("删除项目");
                new CommonDropDialog(this, "更多", rights, new CommonDropDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        switch (position) {
                            // Opens the edit screen with request code 100. onActivityResult passes
                            // a RESULT_OK from it on to this screen's caller.
                            case 1://修改项目
                                if (UiUtils.hasJurisdiction()) {
                                    Intent intent = new Intent(TutorInfoProjectDetailsActivity.this, ProjectManageChangeActivity.class);
                                    intent.putExtra("edit", true);
                                    intent.putExtra("entity", entity);
                                    startActivityForResult(intent, 100);
                                }
                                break;
                            case 2://删除项目
                                if (UiUtils.hasJurisdiction()) {
                                    // The dialog is not cancelable, so only the two buttons close
                                    // it. Only the positive button sends the delete.
                                    new MaterialDialog.Builder(TutorInfoProjectDetailsActivity.this)
                                            .content("确定删除此项目吗？")
                                            .positiveText("确定")
                                            .negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        // The presenter reports success through onSuccess,
                                                        // which toasts, sets RESULT_OK and finishes.
                                                        presenter.deleteProject(detailId);
                                                        dialog.dismiss();
                                                    }
                                                }
                                            )
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            )
                                            .cancelable(false)
                                            .show();
                                }
                                break;
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * entity and detailId are set in initData. entity is then read by the handler and the edit
     * intent, and detailId by the delete call.
     */
    private GetProjectListEntity.DataBean entity;
    private String detailId;
    private boolean canChange;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除缓存
        if (imageFile != null) {
            // Deletes whichever file the last successful download handed back, whether it came
            // from the main load or the fallback.
            imageFile.delete();
        }
        //回收图片内存
        subsampling_scale_image_view.recycle();
        System.gc();
    }

    @Override
    public void onSuccess(Object object) {
        // Shows the object's toString() as the message.
        ToastHelper.showSuccessToast(object.toString());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showLoading(String message) {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
        stateView.showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 is handled, and any result other than RESULT_OK leaves this screen
        // open.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void sendMessage(int what) {
        // Only what values handled by messageHandler have any effect; today that is 0.
        Message msg = new Message();
        msg.what = what;
        messageHandler.sendMessage(msg);
    }
}
