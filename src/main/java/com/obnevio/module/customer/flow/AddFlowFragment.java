/*
 * Collects one follow-up entry for a customer: a required note, an optional comma-joined list of
 * related project names, and up to three photos. Save checks the note, then calls
 * presenter.addFollowUp with the customer id and name read from the host FlowActivity, so this
 * fragment only works inside that activity. A BaseEntity reply with photos attached uploads the
 * photo paths and passes the result map to presenter.addFlowImg. A BaseEntity reply with no
 * photos, or a String reply, finishes the activity with RESULT_OK. Photo picking, preview and
 * project selection each return through onActivityResult, which refills imageItems and hands the
 * list to the adapter.
 */
package com.obnevio.module.customer.flow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.requestbean.FlowImgEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.newwork.worktoday.ImageGridAdapter;
import com.obnevio.module.tutor.projectmanage.ProjectManageListActivity;
import com.obnevio.shared.callback.ImageMapCallback;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @context 跟进Fragment
 */

public class AddFlowFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View2 ,ImageGridAdapter.OnItemClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_flow_content)
    EditText tv_flow_content;
    /**
     * Holds the related project names; the project picker result is appended here, and the user
     * can also edit it by hand.
     */
    @BindView(R.id.ed_add)
    EditText ed_add;

    /**
     * The inflated layout is cached across onCreateView calls, so the same view tree and any text
     * already typed are reused.
     */
    private View rootView;
    private StateView stateView;
    private ImageGridAdapter adapter; // 适配器
    /**
     * The list the grid adapter shows; every change clears and refills this same instance and then
     * passes it to setItems.
     */
    private ArrayList<ImageItem> imageItems; // 图片集合
    private int maxCount = 3; // 最大图片数量
    /**
     * The last list returned by the picker or the preview screen. It stays null until one of them
     * returns items, and the delete handler removes from it before copying it into imageItems.
     */
    ArrayList<ImageItem> selectedImages = null;
    private String projectIds="";
    private String projectNames="";
    /**
     * Builds the fragment with the given int stored in its arguments under ARG_TIMELINE_TYPE.
     */
    public static AddFlowFragment newInstance(int title) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", title);
        AddFlowFragment fragment = new AddFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.addflow_activity_fragment_layout, null);
        }
        // A reused rootView can still be attached to its previous container; detaching it first
        // avoids the IllegalStateException Android throws when a view that already has a parent is
        // added again.
        ViewGroup vp = (ViewGroup) rootView.getParent();
        if (vp != null) {
            vp.removeView(rootView);
        }
        // Binding has to run before initParams, because initAdapter hands recyclerView to the
        // setup helper.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }
    @Override
    public void initParams() {
        super.initParams();
        // Attaches a StateView to the host activity; showResult and the upload callback switch it
        // between loading and content.
        stateView = StateView.attach(getActivity());
        initAdapter();
    }

    /**
     * 初始化图片列表的adapter
     */

    private void initAdapter() {
        imageItems = new ArrayList<>();
        adapter = new ImageGridAdapter(getActivity(), imageItems,maxCount);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),recyclerView,adapter,4);
        // Registers this fragment so that taps on tiles and on delete icons arrive in onItemClick.
        adapter.setListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100, the picker opened from onItemClick at position -1, is accepted only with
        // result code 1004. Request 101, the preview, is accepted only with 1005. Either one
        // replaces the whole image list with the list it returns.
        if (resultCode == 1004)
        {
            if (data != null && requestCode == 100)
            {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImages != null)
                {
                    imageItems.clear();
                    imageItems.addAll(selectedImages);
                    adapter.setItems(imageItems);
                }
            }
        } else if (resultCode == 1005)
        {
            if (data != null && requestCode == 101)
            {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (selectedImages != null)
                {
                    imageItems.clear();
                    imageItems.addAll(selectedImages);
                    adapter.setItems(imageItems);
                }
            }
        }
        else if (requestCode==102&& resultCode==  Activity.RESULT_OK) {
            // A missing or wrongly typed "item" extra throws inside this block; the catch only
            // logs, so ed_add stays unchanged.
            try {
                List<GetProjectListEntity.DataBean> list=new ArrayList<>();
                list.addAll((List<GetProjectListEntity.DataBean>) data.getSerializableExtra("item"));
                String str="";
                for (GetProjectListEntity.DataBean item:list){
                     str+=item.getProjectName()+",";
                }
                // Drops the trailing comma: projects A and B give "A,B," and then "A,B". An empty
                // ed_add becomes "A,B"; if it already held "C", it becomes "C,A,B".
                if (str.length()>0){
                    str=str.substring(0,str.lastIndexOf(","));
                    if(UiUtils.isEmpty(ed_add.getText().toString())){
                        ed_add.setText(ed_add.getText().toString() + str);
                    }else {
                        ed_add.setText(ed_add.getText().toString() + "," + str );
                    }
                    // Moves the cursor to the end of the combined text.
                    ed_add.setSelection(ed_add.getText().toString().length());
                }
            }catch (Exception e){
                LogUtils.debug("selectList", " selectList Exception:");
            }
        }
    }

    @Override
    public void showResult(Object result) {
        // A BaseEntity is the reply to addFollowUp. Its data string names the upload folder,
        // clientVisit/<data>/.
        if(result instanceof BaseEntity){
            BaseEntity baseEntity=(BaseEntity )result;
            // With photos attached, the screen stays open while the upload runs. With none, it
            // closes at once and reports RESULT_OK to its caller.
            if (imageItems.size()>0) {
                String userId = baseEntity.getData();
                // Only the local file paths are uploaded, in the order the grid shows them.
                ArrayList listFiles = new ArrayList<>();
                for (ImageItem imageItem : imageItems) {
                    listFiles.add(imageItem.path);
                }
                stateView.showLoading();
                ImageUploader.uploadBeans(userId, false,"clientVisit/"+userId+"/", listFiles, new ImageMapCallback() {
                    @Override
                    public void onImagesLoaded(HashMap<String, FlowImgEntity.DataBean> m) {
                        LogUtils.debug("OSS", "OSS:uploadFiles   " + m.size());
                        presenter.addFlowImg(m);
                    }

                    // When onFinished fires, the loading state is cleared and the failure toast is
                    // shown. The activity is not finished here, so the user stays on the filled-in
                    // form.
                    @Override
                    public void onFinished() {
                        stateView.showContent();
                        ToastHelper.showErrorToast("图片上传失败,请重新尝试");
                    }
                });
            }else {
                ToastHelper.showSuccessToast(baseEntity.getMsg());
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }else if(result instanceof String) {
            ToastHelper.showSuccessToast((String)result);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void hideLoading() {}
    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }
    @Override
    public void showLoading() {
        stateView.showContent();
    }
    /**
     * The binding class routes both tv_save and tv_add here.
     */
    @OnClick({R.id.tv_save,R.id.tv_add})
    public void isClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_save:
                if (isContentValid()) {
                    // With no related projects, the note is sent as typed. Otherwise the project
                    // list is added in full-width brackets after a label, e.g. note "call back"
                    // with projects "A,B" becomes "call back（相关项目: A,B）". The photo count goes
                    // with the note, and the casts need the host to be FlowActivity.
                    if(UiUtils.isEmpty(ed_add.getText().toString())){
                        presenter.addFollowUp("1002",tv_flow_content.getText().toString(),((FlowActivity) getActivity()).getCustomerId(),((FlowActivity) getActivity()).getCustomerName(),imageItems.size(),0L);
                    }else {
                        presenter.addFollowUp("1002",tv_flow_content.getText().toString()+"（相关项目: " + ed_add.getText().toString() +"）",((FlowActivity) getActivity()).getCustomerId(),((FlowActivity) getActivity()).getCustomerName(),imageItems.size(),0L);
                    }
                }
                break;
            case R.id.tv_add:
                intent = new Intent(getActivity(), ProjectManageListActivity.class);
                intent.putExtra("select", true);
                startActivityForResult(intent, 102);
                break;
        }
    }

    /**
     * An empty note blocks saving and shows the field's hint text as the error toast.
     */
    private boolean isContentValid() {
        boolean isValid = true;
        if (UiUtils.isEmpty(tv_flow_content.getText().toString())) {
            isValid = false;
            ToastHelper.showErrorToast(tv_flow_content.getHint().toString());
        }
        return isValid;
    }

    /**
     * A tap on a delete icon removes that index and refreshes the grid. Other taps use the adapter
     * position: -1 opens the picker preloaded with the current selection under request 100, and
     * any other index opens the preview-with-delete screen at that image under request 101.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            LogUtils.warning("iv_delete","iv_delete"+position);
            // Removing from selectedImages rather than imageItems keeps the two lists equal after
            // the copy below.
            selectedImages.remove(position);
            imageItems.clear();
            imageItems.addAll(selectedImages);
            adapter.setItems(imageItems);
        }else {
            switch (position) {
                case -1:
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    intent.putExtra("IMAGES", selectedImages);
                    startActivityForResult(intent, 100);
                    break;
                default:
                    Intent intentPreview = new Intent(getActivity(), ImagePreviewDelActivity.class);
                    // The preview gets the adapter's current items. When result code 1005 arrives,
                    // onActivityResult reads the edited list back from this same key.
                    intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getItems());
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, 101);
                    break;
            }
        }
    }
}
