/*
 * Shows the photos of the customer held in DemandActivity.customerFile as a grid, with adding and
 * confirmed deleting. initParams builds the adapter and requests the photo list. onDataLoaded
 * tells answers apart by type: GetPhotoEntity refreshes the grid, BaseSimpleEntity is handled as
 * the delete answer, and String as the insert answer. The fields pendingDeletePath, uploadFileName
 * and localImagePath carry each user action over to its later answer, so only the latest delete
 * and the latest add are remembered.
 */
package com.obnevio.module.customer.demand.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.bean.InsertPhotoEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetPhotoEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.customer.demand.DemandActivity;
import com.obnevio.shared.callback.StringMapCallback;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.SelectPicActivity;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView, PhotoAdapter.OnItemChildClickListener {
    private View rootView;
    private StateView stateView;
    private PhotoAdapter photoAdapter;
    private String pendingDeletePath;
    /**
     * This list holds only real photos. The adapter keeps its own copy with the add cell appended,
     * so for any photo cell the adapter position equals the index here.
     */
    private ArrayList<GetPhotoEntity.DataBean> photos = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The prefix uses the year and month (yyyy-MM) at the time the fragment is created, so uploads
     * made after a month change still go under the earlier month.
     */
    private String remotePathPrefix = "Customer_Require/" + DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM") + "/";
    private String uploadFileName;
    private String localImagePath;

    /**
     * The type goes into the arguments under "ARG_TIMELINE_TYPE".
     */
    public static ReportFragment newInstance(int timelineType) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", timelineType);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.report_fragment_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        // StateView attaches to the host activity, and showLoading and showMessage switch its
        // states.
        stateView = StateView.inject(getActivity());
        initAdapter();
    }

    private void initAdapter() {
        photoAdapter = new PhotoAdapter(getActivity(), photos, 4);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), recyclerView, photoAdapter, 4);
        photoAdapter.setOnItemClickListener(this);
        // The host must be a DemandActivity with customerFile set; any other host throws
        // ClassCastException here.
        presenter.getPhoto(((DemandActivity) getActivity()).customerFile.getClientId());
    }

    @Override
    public void onDataLoaded(Object bean) {
        if (bean instanceof GetPhotoEntity) {
            photos.clear();
            // getData replaces the whole list, so photos that were removed on the server disappear
            // from the grid too.
            photos.addAll(((GetPhotoEntity) bean).getData());
            LogUtils.debug("GetPhotoEntity", "GetPhotoEntity size:" + photos.size());
            // setPhotos copies the list again and puts the add cell back at the end.
            photoAdapter.setPhotos(photos);
        } else if (bean instanceof BaseSimpleEntity) {
            ToastHelper.showSuccessToast(((BaseSimpleEntity) bean).getMsg());
            // pendingDeletePath was saved when the user confirmed the delete, so it names the
            // photo the server just reported as removed.
            ImageUploader.deleteByUrl(pendingDeletePath);
            presenter.getPhoto(((DemandActivity) getActivity()).customerFile.getClientId());
        } else if (bean instanceof String) {

            LogUtils.debug("insertphoto","path:"+pendingDeletePath+"file0:"+uploadFileName);

            ToastHelper.showSuccessToast(((String) bean));
            // The key "file0" matches the "file0" part placed in uploadFileName. One local path is
            // paired with one remote name.
            HashMap<String, String> fileMaps = new HashMap<>();
            ArrayList<String> filePaths = new ArrayList<>();
            filePaths.add(localImagePath);
            fileMaps.put("file0", uploadFileName);
            ImageUploader.resolveUrls(fileMaps, filePaths, new StringMapCallback() {
                @Override
                public void onMapLoaded(HashMap<String, String> uploadUrls) {
                    // The callback can arrive after the fragment has left its activity. The reload
                    // needs the host's customerFile, so it is skipped then.
                    if (getActivity() == null) {
                        return;
                    }
                    presenter.getPhoto(((DemandActivity) getActivity()).customerFile.getClientId());
                }

                @Override
                public void onFinished() {
                    if (getActivity() == null) {
                        return;
                    }
                    // Both onMapLoaded and onFinished reload the list, so one add can request the
                    // photos twice.
                    presenter.getPhoto(((DemandActivity) getActivity()).customerFile.getClientId());
                }
            });
        }
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    @Override
    public void onItemChildClick(View view, final int position) {
        // The delete icon is recognised by its view id. Every other click comes from the cell
        // itself.
        if (view.getId() == R.id.iv_delete) {
            new MaterialDialog.Builder(getActivity())
                    .content("确定删除图片?")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The path is stored before the request so the BaseSimpleEntity branch
                            // knows which stored file to delete. position is the index captured
                            // when the cell was bound.
                            pendingDeletePath = photos.get(position).getPhotoPath();
                            presenter.deletePhoto(photos.get(position).getPhotoId());
                            dialog.dismiss();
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
        } else {
            switch (position) {
                case PhotoAdapter.BUTTON_ID_ADD:
                    LogUtils.debug("ReportFragment", "点击添加");
                    // Request code 103 is what onActivityResult checks for.
                    startActivityForResult(new Intent(getActivity(), SelectPicActivity.class), 103);
                    break;
                default://查看大图
                    LogUtils.debug("ReportFragment", "点击预览");
                    // Every photo path is passed so the viewer can page through all photos.
                    // position works as the start index because photo cells line up with this
                    // list.
                    ArrayList<String> stringList = new ArrayList<>();
                    for (GetPhotoEntity.DataBean bean : photos) {
                        stringList.add(bean.getPhotoPath());
                        LogUtils.debug("stringList", "stringList getPath:" + bean.getPhotoPath());
                    }
                    getActivity().startActivity(new Intent(getActivity(), ViewPagerPhotoViewActivity.class).putExtra("type", 0).putExtra("position", position).putStringArrayListExtra("imgList", stringList));
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with code 103 is handled. The result Intent must then carry
        // "photo_path".
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            String url = data.getStringExtra("photo_path");
            LogUtils.debug("ReportFragment", "返回url：" + url);
            localImagePath = url;
            // The name is the prefix, then "file0_", then the current millis, then the extension
            // taken from the last dot. For example, ".../a.jpg" at millis 123 gives prefix +
            // "file0_123.jpg". A path with no dot makes substring(-1) throw.
            uploadFileName = remotePathPrefix + "file0" + "_" + System.currentTimeMillis() + url.substring(url.lastIndexOf("."));
            InsertPhotoEntity insertPhotoEntity = new InsertPhotoEntity();
            CustomerFileListEntity.DataBean customerFile = ((DemandActivity) getActivity()).customerFile;
            insertPhotoEntity.setClientId(customerFile.getClientId());
            insertPhotoEntity.setClientName(customerFile.getClientName());
            // The stored photo path joins a fixed base address with uploadFileName, the same name
            // later handed to ImageUploader.
            insertPhotoEntity.setPhotoPath("http://files.example/" + uploadFileName);
            // The server's reply arrives in onDataLoaded as a String and starts the file hand-off
            // there.
            presenter.insertPhoto(insertPhotoEntity);
        }
    }

}
