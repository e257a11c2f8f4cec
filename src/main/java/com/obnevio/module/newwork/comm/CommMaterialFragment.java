/*
 * Shows one category of a commercial record's photos in a grid, edits them and uploads
 * replacements. The category is an index into typeCodes. lazyLoad asks the presenter for that
 * category, and showData rebuilds photoList, which the adapter renders. When the list is editable
 * and the category is not 0, position 0 holds an empty item that opens a picker. In category 0 an
 * editable photo is replaced by going from a picker to a 5:7 crop and then an upload. uploadImage
 * pushes the file through ImageUploader and then asks the presenter to insert or update the
 * record. A successful insert, update or delete makes showData fetch the list again, and the
 * fields selectedImgId and selectedImgPath carry the chosen photo from the click to those later
 * steps.
 */
package com.obnevio.module.newwork.comm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.UpdataCommPhotoEntity;
import com.obnevio.module.bean.requestbean.CommInPhotoEntity;
import com.obnevio.module.bean.requestbean.FlowImgEntity;
import com.obnevio.module.bean.responsebean.CommPhotoEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.user.SelectPersonPicActivity;
import com.obnevio.shared.callback.ImageMapCallback;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.CacheDirUtils;
import com.obnevio.shared.util.ImageUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.SelectPicActivity;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * comm照片相关的fragment
 */
public class CommMaterialFragment extends BaseLazyFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    /**
     * Bundle key that carries the category index from newInstance to onCreateView.
     */
    private static final java.lang.String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    /**
     * Must be 0 to 5, because it indexes typeCodes for both fetching and saving.
     */
    private int timelineType;//照片类型下标，对应typeCodes

    //门店照片列表相关
    private CommPhotoEditAdapter photoAdapter;
    /**
     * Same list object the adapter renders, so it is changed in place and followed by
     * notifyDataSetChanged. When canEdit is set and the category is not 0, index 0 is an empty
     * placeholder and real photos start at index 1.
     */
    private List<CommPhotoEntity.DataBean> photoList = new ArrayList<>();

    /**
     * Inflated once and then reused on later onCreateView calls.
     */
    private View contentView;

    @BindView(R.id.rv)
    RecyclerView rv;

    //加载动画相关
    private EmptyView emptyView;
    private View loadingView;

    /**
     * Copied from the host CommMaterialActivity's changeMode in initParams.
     */
    private boolean canEdit;//是否有权限编辑图片（即商户是否有权限编辑）

    /**
     * Commercial code from AppSession. It is put into the crop output file name and the upload
     * path prefix.
     */
    private String sessionTag = "";//门店编号，用于区分上传的图片

    /**
     * Self reference given to ImageUtils.startCrop, so the crop result (request 102) comes back to
     * this fragment's onActivityResult.
     */
    private CommMaterialFragment fragment;

    /**
     * Crop ratio, 1:1 by default. A crop is only started for an editable category 0, and
     * initParams has set 5:7 by then, so crops run at 5:7.
     */
    private int cropAspectX = 1, cropAspectY = 1;//图片剪切比例

    /**
     * The only place the category index is stored. onCreateView reads it back from the arguments.
     */
    public static CommMaterialFragment newInstance(int time) {
        final Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, time);
        final CommMaterialFragment fragment = new CommMaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only the first time, so the list and adapter state survive the view being
        // recreated.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.commmaterial_fragment_layout, null);
        }
        // A reused view may still be attached to its old container, and a view with a parent
        // cannot be added again, so it is detached first.
        final ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(lp);

        // Read before initParams, which uses timelineType for the crop ratio, the placeholder, the
        // adapter and the click rules.
        this.timelineType = getArguments().getInt(ARG_TIMELINE_TYPE);

        // Order matters: views are bound before initParams, because initParams hands rv to the
        // list setup.
        bindViews(contentView);
        initParams();
        initViews();
        initListeners();

        return contentView;
    }

    @Override
    public void initParams() {
        super.initParams();
        fragment = this;
        // The host must be a CommMaterialActivity, or this cast fails.
        this.canEdit = ((CommMaterialActivity) getActivity()).changeMode;
        this.sessionTag = AppSession.getCommercialCode();

        // Cleared so that running again on a reused view does not add a second placeholder.
        photoList.clear();

        stateView = StateView.inject(getActivity());
        emptyView = new EmptyView(getActivity());
        loadingView = emptyView.getView();
        //门店照片列表
        if (timelineType == 0 || !canEdit) {
            // Category 0, or a read-only list, gets no placeholder and uses a 5:7 crop. Editable
            // categories 1 to 5 get the empty item at index 0 instead.
            cropAspectX = 5;
            cropAspectY = 7;
        } else {
            final CommPhotoEntity.DataBean data = new CommPhotoEntity.DataBean();
            photoList.add(data);
        }
        photoAdapter = new CommPhotoEditAdapter(R.layout.comm_photo_adapter_layout, photoList, timelineType, canEdit);
        // Passes 1 for category 0 and 2 for the other categories.
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, photoAdapter, timelineType == 0 ? 1 : 2);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // A tap on the image picks one of three paths. The editable placeholder adds a
                // photo, an editable category 0 replaces its photo, and everything else opens the
                // viewer.
                switch (view.getId()) {
                    case R.id.ratio_iv_item:
                        if ((canEdit && position == 0 && timelineType != 0)) {
                            //新增照片，从系统图库选择
                            selectedImgId = "";
                            // An empty selectedImgId makes uploadImage insert a new record rather
                            // than update one. Request 103 returns a path that is uploaded without
                            // cropping.
                            final Intent intentUpPic = new Intent(getActivity(), SelectPicActivity.class);
                            startActivityForResult(intentUpPic, 103);
                        } else if (timelineType == 0 && canEdit) {
                            //替换证件照片，选择后需要裁剪
                            selectedImgId = photoList.get(position).getImgId();
                            // The id makes the later save an update. The path is what showData
                            // deletes from storage after a success.
                            selectedImgPath = photoList.get(position).getPath();
                            final Intent intentUpPic = new Intent(getActivity(), SelectPersonPicActivity.class);
                            // Request 101 returns a picked image URI, which onActivityResult sends
                            // on to the crop screen.
                            startActivityForResult(intentUpPic, 101);
                        } else {
                            //浏览大图
                            ArrayList<String> imgs = new ArrayList();
                            int initIndex = 0;
                            // The viewer list skips the placeholder when canEdit is set. For
                            // example, editable category 1 with items [placeholder, A, B]: tapping
                            // position 2 gives imgs [A, B] and a start index of 2 - 1 = 1, which
                            // is B.
                            for (int i = canEdit ? 1 : 0, n = photoList.size(); i < n; i++) {
                                imgs.add(photoList.get(i).getPath());
                            }
                            initIndex = canEdit ? 1 : 0;
                            startActivity(new Intent(getActivity(), ViewPagerPhotoViewActivity.class).putExtra("type", 0).putExtra("position", position - initIndex).putStringArrayListExtra("imgList", imgs));
                        }
                        break;
                    case R.id.tv_delete:
                        //删除照片
                        new MaterialDialog.Builder(getActivity())
                                .content("确认删除此照片吗？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // Deletes by the record's image id. On success, showData
                                        // receives an Integer and fetches the list again.
                                        presenter.deleteInIcon(photoList.get(position).getImgId(), position);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .cancelable(false)
                                .show();

                        break;
                }
            }
        });

    }

    @Override
    public void showData(Object data) {
        // A CommPhotoEntity is a fresh list for this category. It replaces photoList completely,
        // putting the placeholder back first when the rules call for it.
        if (data instanceof CommPhotoEntity) {
            //门店照片列表
            photoList.clear();
            if (timelineType != 0 && canEdit) {
                photoList.add(new CommPhotoEntity.DataBean());
            }

            final CommPhotoEntity commPhotoEntity = (CommPhotoEntity) data;
            // Type 0 shows only the first item; an empty data list leaves the empty upload slot
            // when editable, or the list empty otherwise.
            if (timelineType == 0) {
                if (!commPhotoEntity.getData().isEmpty()) {
                    photoList.add(commPhotoEntity.getData().get(0));
                } else if (canEdit) {
                    photoList.add(new CommPhotoEntity.DataBean());
                }
            } else {
                // Categories 1 to 5 show every returned photo after the optional placeholder.
                photoList.addAll(commPhotoEntity.getData());
            }

            // After an upload save or a delete, the category is fetched again and the file at
            // selectedImgPath is deleted through ImageUploader.
            photoAdapter.notifyDataSetChanged();
        } else if (data instanceof UpdataCommPhotoEntity || data instanceof Integer) {
            //上传成功或者，删除成功。重新获取列表
            presenter.getCommPicture(((CommMaterialActivity) getActivity()).commId, typeCodes[timelineType]);
            //删除老的头像
            ImageUploader.deleteByUrl(selectedImgPath);
        }
    }

    /**
     * When editable, hiding the loader resets the list to just the placeholder item. showData
     * fills in the photos when it runs.
     */
    @Override
    public void hideLoading() {
        if (canEdit) {
            photoList.clear();
            photoList.add(new CommPhotoEntity.DataBean());
            //门店照片列表
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the EmptyView's view as the adapter's empty view, so it shows while photoList has no
     * items.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        photoAdapter.setEmptyView(loadingView);
    }

    /**
     * Fetches photos for this category's code, using the host activity's commId.
     */
    @Override
    public void lazyLoad() {
        //按类型查询照片
        presenter.getCommPicture(((CommMaterialActivity) getActivity()).commId, typeCodes[timelineType]);
    }

    /**
     * Indexed by timelineType. The same code is the fetch filter and the imgType saved with an
     * upload, so a saved photo shows up in the category it was uploaded from.
     */
    private String[] typeCodes = {"zl", "hj", "ver", "pra", "ele", "al"};
    /**
     * selectedImgId: empty means insert, non-empty means update this id. Both fields are set in
     * the click handler and read after the picker, crop and upload calls return.
     */
    private String selectedImgId, selectedImgPath;

    /**
     * Handles only RESULT_OK results. 101 (photo picked for replacement) leads to 102 (cropped),
     * and both 102 and 103 (extra photo picked) end in uploadImage.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            //选择证件头像成功后跳转到裁剪入口
            final String headPicPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "headPicPath uri:" + headPicPath);
            // The crop output is named "Material" + sessionTag + ".jpg" and comes back as request
            // 102.
            final Uri uri = Uri.parse(headPicPath);
            //跳转到图片剪切页面
            ImageUtils.startCrop(getActivity(), fragment, uri, false, cropAspectX, cropAspectY, "Material" + sessionTag + ".jpg", 102);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            //剪切成功，上传服务器
            LogUtils.debug("onActivityResult", "onActivityResult..:");
            // UCrop returns the cropped image's URI, and its file path is what gets uploaded.
            final String newAvatarPath = UCrop.getOutput(data).getPath();
            uploadImage(newAvatarPath);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            //系统图库选择额外照片
            final String mSelectPath = data.getStringExtra("photo_path");
            uploadImage(mSelectPath);
        }
    }

    /**
     * 上传图片，然后在后台保存
     */
    private void uploadImage(String newAvatarPath) {
        // Upload prefix made from the commercial code and the current time in milliseconds. For
        // example, sessionTag "S1" at 1700 gives "RegStore/S1/1700".
        final String filePre = "RegStore/" + sessionTag + "/" + System.currentTimeMillis();
        final String fileName = filePre + "fileup_" + sessionTag + newAvatarPath.substring(newAvatarPath.lastIndexOf("."));

        ArrayList<String> mSelectPath = new ArrayList<>();
        mSelectPath.add(newAvatarPath);
        Map<String, String> pathMaps = new HashMap<>();
        pathMaps.put("fileN", fileName);

        //上传图片到OSS
        ImageUploader.uploadBeans("", false, filePre, mSelectPath, new ImageMapCallback() {
            @Override
            public void onImagesLoaded(HashMap<String, FlowImgEntity.DataBean> dataBeans) {
                // Each entry overwrites the same request fields, so with several entries the last
                // one iterated wins. Only one path is uploaded here.
                LogUtils.debug("OSS", "OSS:uploadFiles   " + dataBeans.size());
                Set<Map.Entry<String, FlowImgEntity.DataBean>> entrySet = dataBeans.entrySet();

                //保存服务器请求实体
                final CommInPhotoEntity commInPhotoEntity = new CommInPhotoEntity();
                // Table name sent with the save request for these images.
                commInPhotoEntity.setTableName("my_commercial");

                for (Map.Entry<String, FlowImgEntity.DataBean> entry : entrySet) {
                    LogUtils.debug("OSSS", " name:" + entry.getValue().getImgName()
                            + " size:" + entry.getValue().getImgSize()
                            + " type:" + entry.getValue().getImgType()
                            + " path:" + entry.getValue().getPath());

                    // Links the image to the host activity's commercial record.
                    commInPhotoEntity.setDataId(((CommMaterialActivity) getActivity()).commId);
                    commInPhotoEntity.setImgName(CacheDirUtils.getFileName(entry.getValue().getPath()));
                    commInPhotoEntity.setImgSize(entry.getValue().getImgSize());
                    // Saved under this category's code, which matches what lazyLoad queries.
                    commInPhotoEntity.setImgType(typeCodes[timelineType]);
                    commInPhotoEntity.setPath(entry.getValue().getPath());

                }
                //上传后保存图片,根据是否存在图片id判断是新增还是更新
                if (!UiUtils.isEmpty(selectedImgId)) {
                    //存在证件链接id，则为更新
                    commInPhotoEntity.setImgId(selectedImgId);
                    // Update path, used only after a category 0 replacement set selectedImgId.
                    presenter.updateInIcon(commInPhotoEntity, 0);
                } else {
                    //不存在证件链接id，则为新增
                    presenter.insertInIcon(commInPhotoEntity);
                }

            }

            @Override
            public void onFinished() {
                // Shows an upload failure toast when the uploader calls onFinished.
                ToastHelper.showErrorToast("图片上传失败,请重新尝试");
            }
        });
    }
}
