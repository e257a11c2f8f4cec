/*
 * Shows one tab of appointments, chosen by timelineType 0, 1 or 2, as a paged list with count
 * tiles above it. It also handles the accept, complete and cancel actions on each row. Every list
 * request comes from buildQuery, which reads the current page, makeDate and the host activity's
 * search keyword. Each SelectmakeEntity result appends rows and advances page. A change made
 * through a dialog comes back as a BaseSimpleEntity, which onResult posts on subscribeHelper under
 * the class name. The handler registered for that post resets page to 0 and reloads the counts and
 * the list. Type 0 loads in initParams; the other types load the first time they become visible.
 */
package com.obnevio.module.view.fragment.work;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.SelectmakeEntity;
import com.obnevio.module.bean.requestbean.ChangeAppointmentEntity;
import com.obnevio.module.bean.requestbean.CntListEntity;
import com.obnevio.module.bean.requestbean.GetSelectmakeEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GetCntEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.view.adapter.SelectmakeAdapter;
import com.obnevio.module.view.activity.mine.AppointmentStateActivity;
import com.obnevio.module.view.activity.work.AppointmentListActivity;
import com.obnevio.module.view.widget.VerificationCodeInput;
import com.obnevio.shared.mvpframe.base.BaseOptimizeFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AppointmentpageFragment extends BaseOptimizeFrameFragment<CommomPresenter, CommomModel> implements
        CommomContract.CommomView {

    private static final String TAG = AppointmentpageFragment.class.getSimpleName();

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Backing list handed to the adapter. It is cleared only by a page-0 result or by showEmpty on
     * page 0.
     */
    private List<SelectmakeEntity.DataBean> makeList = new ArrayList<>();
    private SelectmakeAdapter adapter;
    /**
     * Zero-based index of the next page to request. It is reset to 0 before every fresh load and
     * incremented on each SelectmakeEntity result.
     */
    private int page = 0;
    private View emptyView;
    private EmptyView emptyHelper;

    /**
     * Makes the lazy load in setUserVisibleHint run at most once.
     */
    private boolean firstLoad = true;

    private int timelineType = 0;

    @BindView(R.id.rg_1)
    Group rg_1;
    private View rootView;
    /**
     * Starts at -1 so that the first tap on any tab, including index 0, counts as a change and
     * reloads.
     */
    private int selectedTab = -1;
    private String keyword = "";
    /**
     * Empty when no tab is selected or tab 0 is selected; otherwise it holds one of the first
     * three entries of UiUtils.getDateList.
     */
    private String makeDate = "";

    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;
    @BindView(R.id.tv_num_4)
    TextView tv_num_4;
    @BindViews({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    TextView[] tvs;

    /**
     * The type is stored under "ARG_TIMELINE_TYPE" and read back in initParams and by the
     * row-click handler.
     */
    public static AppointmentpageFragment newInstance(int timelineType) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", timelineType);
        AppointmentpageFragment fragment = new AppointmentpageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated hierarchy is cached, so a later onCreateView returns the same views instead
        // of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.appointment_page_fragment_layout, null);
        }
        // A View can have only one parent, so the cached root is detached from its old container
        // before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding and initParams run on every onCreateView call, so the adapter and the
        // subscriptions are set up again each time.
        bindViews(rootView);
        initParams();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();

        // The payload is unboxed to int, so it must be an Integer. Only the fragment whose
        // timelineType equals the payload reloads from page 0.
        presenter.subscribeHelper.register("AppointmentListActivityPost", new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (timelineType == (int) o) {
                    page = 0;
                    LogUtils.debug("AppointmentListActivityPost", o.toString());
                    presenter.loadSelectMake(buildQuery());
                }
            }
        });

        LogUtils.debug("CommomPresenter", "initView CommomPresenter ");
        emptyHelper = new EmptyView(getActivity());
        emptyView = emptyHelper.getView();

        // The handler above reads timelineType only when an event arrives, so setting it after
        // registration is enough.
        timelineType = getArguments().getInt("ARG_TIMELINE_TYPE");

        // Type 2 hides the rg_1 group and gives the list the full width and height of its parent.
        if (2 == timelineType) {
            rg_1.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layParams = new ConstraintLayout.LayoutParams(new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rv.setLayoutParams(layParams);
        }

        adapter = new SelectmakeAdapter(R.layout.appointment_page_fragment_adapter_layout, makeList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.root:
                        // Tapping a row opens the state screen with this tab's label from
                        // stateText and the tapped bean.
                        AppointmentStateActivity.start(getActivity(), stateText(getArguments().getInt("ARG_TIMELINE_TYPE")), makeList.get(position));
                        break;
                    case R.id.tv_do:
                        // For tv_do, type 0 sends state "2" and type 1 sends state "3"; type 2
                        // does nothing. tv_cancel sends state "6" from any type.
                        if (timelineType == 0) {
                            showActionDialog("是否确认接单?", "2", makeList.get(position).getMakeId());
                        } else if (timelineType == 1) {
                            showActionDialog("是否确认完成订单?", "3", makeList.get(position).getMakeId());
                        }
                        break;
                    case R.id.tv_cancel:
                        showActionDialog("是否确认取消订单?", "6", makeList.get(position).getMakeId());
                        break;
                }
            }
        });

        // Only type 0 loads here; types 1 and 2 wait for their first visible call to
        // setUserVisibleHint.
        if (timelineType == 0) {
            presenter.loadSelectMake(buildQuery());
            requestCount();
        }


        //注册
        presenter.subscribeHelper.register(AppointmentpageFragment.class.getSimpleName(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtils.verbose(TAG, "接收到信息");


                // This runs when onResult posts under the class name after a change succeeds. It
                // restarts at page 0 and refreshes both the counts and the list.
                page = 0;

                requestCount();
                presenter.loadSelectMake(buildQuery());

            }
        });

    }

    /**
     * Sends the session identity and the raw timelineType as a string, so type 1 sends "1".
     * buildQuery instead maps type 1 to "2".
     */
    private void requestCount() {
        GetCntEntity entity = new GetCntEntity();
        entity.setCommercialCode(AppSession.getCommercialCode());
        entity.setCommRole(AppSession.getCommRoleId());
        entity.setMakeTeacherid(AppSession.getUserId());
        entity.setMakeState(timelineType + "");

        presenter.loadOrderCount(entity);
    }

    /**
     * State "3" opens a dialog asking for a consume code; states "2" and "6" open a yes/no
     * confirmation. Any other state shows nothing.
     */
    private void showActionDialog(String content, final String state, final String makeId) {
        if ("3".equals(state)) {
            View view = View.inflate(getContext(), R.layout.layout_input_consume_code, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(view);

            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            Window dialogWindow = alertDialog.getWindow();
            // The window is sized after show(): it spans the full width and is 150 dp tall,
            // converted to pixels.
            if (alertDialog != null && dialogWindow != null) {

                WindowManager windowManager = getActivity().getWindowManager();

                WindowManager.LayoutParams attributes;
                dialogWindow.setGravity(Gravity.CENTER);
                // 获取对话框当前的参数值
                attributes = dialogWindow.getAttributes();
                if (attributes != null) {
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = UiUtils.dpToPx(getContext(), 150.0F);
                    dialogWindow.setAttributes(attributes);
                }
            }

            final VerificationCodeInput vcInput = (VerificationCodeInput) view.findViewById(R.id.verificationCodeInput);
            TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
            TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
            // A one-element array lets the anonymous listeners write the code that the confirm
            // button later reads, because captured locals must be effectively final.
            final String[] enteredCode = {""};

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = enteredCode[0];
                    // A code that is empty or shorter than six characters shows a toast and leaves
                    // the dialog open without a request.
                    if (TextUtils.isEmpty(code) || code.length()< 6) {
                        Toast.makeText(getActivity().getApplicationContext(),"请输入正确的消费码",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ChangeAppointmentEntity entity = new ChangeAppointmentEntity();
                    entity.setMakeId(makeId);
                    entity.setState(state);
                    entity.setConsumeCode(code);
                    presenter.changeAppointment(entity);
                    alertDialog.dismiss();
                }
            });

            // Completing the input stores the code and submits it at once, with the same length
            // check as the confirm button. A successful submit closes the dialog.
            vcInput.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {
                @Override
                public void onComplete(String code) {
                    enteredCode[0] = code;
                    ChangeAppointmentEntity entity = new ChangeAppointmentEntity();
                    entity.setMakeId(makeId);
                    entity.setState(state);
                    if (TextUtils.isEmpty(code) || code.length()< 6) {
                        Toast.makeText(getActivity().getApplicationContext(),"请输入正确的消费码",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    entity.setConsumeCode(code);
                    presenter.changeAppointment(entity);
                    alertDialog.dismiss();
                }
            });

        } else if ("2".equals(state)) {
            // Accepting sends an empty consume code. Because cancelable(false) is set, only the
            // two buttons can close the dialog.
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity())
                    .content(content).positiveText("确定").negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            ChangeAppointmentEntity entity = new ChangeAppointmentEntity();
                            entity.setMakeId(makeId);
                            entity.setState(state);
                            entity.setConsumeCode("");
                            presenter.changeAppointment(entity);
                            materialDialog.dismiss();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                        }
                    });
            dialog.cancelable(false);
            dialog.show();
        } else if ("6".equals(state)) {
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity())
                    .content(content).positiveText("确定").negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            ChangeAppointmentEntity entity = new ChangeAppointmentEntity();
                            entity.setMakeId(makeId);
                            entity.setState(state);
                            entity.setConsumeCode("");
                            presenter.changeAppointment(entity);
                            materialDialog.dismiss();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                        }
                    });

            dialog.cancelable(false);
            dialog.show();
        }

    }

    /**
     * 0 maps to the first label, 1 to the second, and any other value to the third.
     */
    private String stateText(int timelineType) {
        return timelineType == 0 ? "待接单" : 1 == timelineType ? "已接单" : "已完成";
    }

    @Override
    public void onResult(Object result, int id) {

        // A BaseSimpleEntity result is rebroadcast as an empty post, which triggers the reload
        // handler registered in initParams.
        if (result instanceof BaseSimpleEntity) {
            presenter.subscribeHelper.post(AppointmentpageFragment.class.getSimpleName(), "");
            LogUtils.verbose(TAG, "发送信息");
        } else if (result instanceof SelectmakeEntity) {
            // A page-0 response replaces the list rather than appending, and the load-more
            // listener is installed again.
            if (page == 0) {
                makeList.clear();
                setLoadMoreListener();
            }

            SelectmakeEntity inviteListEntity = (SelectmakeEntity) result;

            // page advances before the rows are added. After the first response page becomes 1, so
            // the next load-more asks for page 1.
            page++;
            adapter.loadMoreComplete();
            makeList.addAll(inviteListEntity.getData());

            adapter.notifyDataSetChanged();
        } else if (result instanceof CntListEntity) {
            CntListEntity cntListEntity =(CntListEntity)result;
            // Type 0 fills the tiles from the state0 values and any other type from the state2
            // values. The first tile combines all three values shown in the other tiles.
            if (timelineType == 0) {
                tv_num_1.setText(cntListEntity.getData().getState0Day() + cntListEntity.getData().getState0DayTo() + cntListEntity.getData().getState0Othe() + "");
                tv_num_2.setText(cntListEntity.getData().getState0Day() +"");
                tv_num_3.setText(cntListEntity.getData().getState0DayTo() +"");
                tv_num_4.setText(cntListEntity.getData().getState0Othe()+"");
            } else {
                tv_num_1.setText(cntListEntity.getData().getState2Day() + cntListEntity.getData().getState2DayTo() + cntListEntity.getData().getState2Othe() + "");
                tv_num_2.setText(cntListEntity.getData().getState2Day() +"");
                tv_num_3.setText(cntListEntity.getData().getState2DayTo() +"");
                tv_num_4.setText(cntListEntity.getData().getState2Othe()+"");
            }
        }
    }

    /**
     * The content layer is shown and the empty view is attached, so an empty adapter displays it
     * instead of a blank list.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        stateView.showContent();
        adapter.setEmptyView(emptyView);
    }

    /**
     * On page 0 the list is emptied. In every case load-more is marked finished, so no further
     * pages are requested.
     */
    @Override
    public void showEmpty() {
        if(page == 0){
            makeList.clear();
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreEnd();
    }

    /**
     * 加载更多
     */
    private void setLoadMoreListener() {
        // Each load-more request is built from the current page, which onResult has already
        // advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadSelectMake(buildQuery());
            }
        }, rv);
    }

    /**
     * Type 0 maps to makeState "0", type 1 to "2" and type 2 to "3"; any other type leaves
     * makeState unset. The keyword is read from the host, so the host must be an
     * AppointmentListActivity or the cast throws.
     */
    private GetSelectmakeEntity buildQuery() {
        GetSelectmakeEntity getSelectmakeEntity = new GetSelectmakeEntity();
        getSelectmakeEntity.setCommercialCode(AppSession.getCommercialCode());
        getSelectmakeEntity.setCommRole(AppSession.getCommRoleId());
        LogUtils.debug("selectmake", "selectmake getCommRoleId:" + AppSession.getCommRoleId());
        getSelectmakeEntity.setMakeTeacherid(AppSession.getUserId());
        getSelectmakeEntity.setConsumeCode("");
        getSelectmakeEntity.setPage(page);
        if (timelineType == 0) {
            getSelectmakeEntity.setMakeState("0");
        } else if (timelineType == 1) {
            getSelectmakeEntity.setMakeState("2");
        } else if (timelineType == 2) {
            getSelectmakeEntity.setMakeState("3");
        }
        getSelectmakeEntity.setMakeDate(makeDate);
        getSelectmakeEntity.setQueryParam(((AppointmentListActivity)getActivity()).searchKeyword);
        return getSelectmakeEntity;
    }

    /**
     * The first time the fragment becomes visible, types 1 and 2 load their counts and list. Type
     * 0 is skipped because initParams already loaded it, and firstLoad is cleared either way.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (firstLoad) {
                if (timelineType != 0) {
                    requestCount();
                    presenter.loadSelectMake(buildQuery());
                }
                firstLoad = false;
            }
        }
    }

    /**
     * ll_1 to ll_4 select tab indices 0 to 3.
     */
    @OnClick({R.id.ll_1,R.id.ll_2,R.id.ll_3,R.id.ll_4})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.ll_1:
                selectTab(0);
                break;
            case R.id.ll_2:
                selectTab(1);
                break;
            case R.id.ll_3:
                selectTab(2);
                break;
            case R.id.ll_4:
                selectTab(3);
                break;
        }
    }

    private void selectTab(int position) {
        // A second tap on the selected tab returns early, with no reload or recolor.
        if (selectedTab != position) {
            selectedTab = position;
        } else {
            return;
        }
        updateDateAndReload();

        // The tvs order matches the tab indices: the selected label turns red and the others gray.
        for (int i = 0; i < tvs.length; i++) {
            if (i == position) {
                tvs[i].setTextColor(getActivity().getResources().getColor(R.color.red));
            } else {
                tvs[i].setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
            }
        }
    }

    private void updateDateAndReload() {
        // Tabs 1, 2 and 3 take dateList entries 0, 1 and 2, so getDateList must return at least
        // three entries.
        List<String> dateList = UiUtils.getDateList();
        if (selectedTab == 1) {
            makeDate = dateList.get(0);
        } else if (selectedTab == 2) {
            makeDate = dateList.get(1);
        } else if (selectedTab == 3) {
            makeDate = dateList.get(2);
        } else {
            makeDate = "";
        }
        // The page is reset so that the filtered result replaces the list.
        page = 0;
        presenter.loadSelectMake(buildQuery());
    }
}
