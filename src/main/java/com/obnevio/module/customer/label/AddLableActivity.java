/*
 * Creates a customer label, or in edit mode renames one and changes which customers carry it. Edit
 * mode, chosen by the "edit" extra, loads the label's members page by page through
 * presenter.getCustomer. Members are added from SelectCustomActivity and removed by swiping, which
 * moves them into removedCustomers. The done button calls insertLable or updateLable. showResult
 * turns a LableGroupEntity result, or the "标签修改成功" message, into one presenter.updateBatch call
 * when there are rows to send, otherwise closing the screen. Any other result is toasted and ends
 * the screen with RESULT_OK.
 */
package com.obnevio.module.customer.label;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.LableGroupEntity;
import com.obnevio.module.bean.requestbean.CommClientEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.customer.detail.DetailCustomerActivity;
import com.obnevio.module.customer.selectcustom.SelectCustomActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建标签
 * 管理标签
 */

public class AddLableActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract
        .View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_lable_name)
    EditText et_lable_name;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.rv)
    SwipeMenuRecyclerView rv;
    @BindView(R.id.tv_count)
    TextView tv_count;
    private StateView stateView;

    private boolean editMode;
    private CustomerFileAdapter adapter;
    /**
     * Current members in display order, newest additions first; showMemberCount reads its size.
     */
    private ArrayList<CustomerFileListEntity.DataBean> customers = new ArrayList<>();
    /**
     * Members swiped off since the screen opened; on save each one still absent from customers can
     * have its label cleared.
     */
    private ArrayList<CustomerFileListEntity.DataBean> removedCustomers = new ArrayList<>();
    /**
     * Next page to request, starting at 0 and advanced only when a page arrives, so a request that
     * brings no page leaves the number unchanged.
     */
    private int pageNumber = 0;
    private String labelId = "";
    private String labelName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_lable_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        tv_title.setText("新建标签");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("完成");
        rv.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AddLableActivity.this, DetailCustomerActivity.class);
                intent.putExtra("item", customers.get(position));
                intent.putExtra("flow", false);
                intent.putExtra("edit", false);
                // Uses the same request code 100 as the customer picker, so onActivityResult
                // treats a RESULT_OK from either screen as a returned "list".
                startActivityForResult(intent, 100);
            }
        });

        // 创建菜单
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                SwipeMenuItem deleteItem;

                // An 80dp-wide red button; height -1 is the value of
                // ViewGroup.LayoutParams.MATCH_PARENT, so it fills the row.
                deleteItem = new SwipeMenuItem(AddLableActivity.this).setBackgroundColorResource(R.color.red)
                        .setWidth(UiUtils.dp2px(AddLableActivity.this, 80)).setHeight(-1).setText("删除").setTextColorResource(R.color.white);
                rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧侧菜单。
            }
        };
        // 创建菜单的点击事件
        SwipeMenuItemClickListener mSwipeMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge bridge) {
                bridge.closeMenu();
                int adapterPosition = bridge.getAdapterPosition();
                // The item is recorded before removal so the same position still refers to it;
                // e.g. members [A, B, C] with position 1 swiped give removed [B], members [A, C]
                // and the count 成员人数(2).
                removedCustomers.add(customers.get(adapterPosition));
                customers.remove(adapterPosition);
                adapter.notifyDataSetChanged();
                showMemberCount();
            }
        };
        // 设置监听器。
        rv.setSwipeMenuItemClickListener(mSwipeMenuItemClickListener);
        rv.setSwipeMenuCreator(mSwipeMenuCreator);
        adapter = new CustomerFileAdapter(R.layout.addlabler_adapter_layout, customers);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to false, which is create mode: no members are loaded and the title stays 新建标签.
        editMode = getIntent().getBooleanExtra("edit", false);
        // 标签的成员编辑
        if (editMode) {
            tv_title.setText("管理标签");
            labelId = getIntent().getStringExtra("lableId");
            labelName = getIntent().getStringExtra("lableName");
            LogUtils.debug("lableId","lableId:"+labelId+"  lableName:"+labelName);

            et_lable_name.setText(labelName);
            // Edit mode needs the "lableName" extra; without it labelName is null and length()
            // throws.
            et_lable_name.setSelection(labelName.length());

            // The first page is requested with pageNumber 0 and labelId as the filter; each later
            // load-more request sends the current pageNumber.
            presenter.getCustomer(AppSession.getUserId(), AppSession.getCommercialCode(), AppSession.getGrade(), "",
                    pageNumber,labelId);
            adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.getCustomer(AppSession.getUserId(), AppSession.getCommercialCode(), AppSession
                            .getGrade(), "", pageNumber,labelId);
                }
            });
        }
    }

    @Override
    public void showResult(Object result) {
        if (result instanceof CustomerFileListEntity) {
            // After two pages pageNumber is 2, so the next load-more asks for page 2; each page is
            // appended to customers, not swapped in.
            pageNumber++;
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            CustomerFileListEntity entity = (CustomerFileListEntity) result;
            customers.addAll(entity.getData());
            adapter.setNewData(customers);
            showMemberCount();
        } else if (result instanceof LableGroupEntity) {
            // With members and non-null result data, every member gets a row with the new label's
            // name and id, and the rows go out in one updateBatch; otherwise the screen closes
            // straight away.
            if (customers.size() > 0 && ((LableGroupEntity) result).getData() != null) {
                // 设置标签
                CommClientEntity postEntity = new CommClientEntity();
                List<CommClientEntity.DataBean> lists = new ArrayList<>();

                for (CustomerFileListEntity.DataBean customer : customers) {
                    CommClientEntity.DataBean dataBean = new CommClientEntity.DataBean();
                    dataBean.setLableName(((LableGroupEntity) result).getData().getLableName());
                    dataBean.setLableId(((LableGroupEntity) result).getData().getLableId());
                    dataBean.setClientId(customer.getClientId());
                    lists.add(dataBean);
                }
                postEntity.setData(lists);
                presenter.updateBatch(postEntity);
            } else {
                ToastHelper.showSuccessToast("标签创建成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if ("标签修改成功".equals(result)) {

            if (customers.size() > 0 || !removedCustomers.isEmpty()) {
                // 设置标签
                CommClientEntity postEntity = new CommClientEntity();
                List<CommClientEntity.DataBean> lists = new ArrayList<>();

                // 删除部分
                for (CustomerFileListEntity.DataBean removeItem : removedCustomers) {
                    boolean flag = true;
                    for (int i = 0; i < customers.size(); i++) {
                        if (removeItem.getClientId().equals(customers.get(i).getClientId())) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        // 删除列表里不存在的对象
                        // 只执行主标签所在的对象
                        if (labelId.equals(removeItem.getLableId())){
                            CommClientEntity.DataBean dataBean = new CommClientEntity.DataBean();
                            dataBean.setLableName("");
                            dataBean.setLableId("");
                            dataBean.setClientId(removeItem.getClientId());
                            lists.add(dataBean);
                        }
                    }
                }
                // 添加部分
                for (CustomerFileListEntity.DataBean customer : customers) {
                    CommClientEntity.DataBean dataBean = new CommClientEntity.DataBean();
                    dataBean.setLableName(et_lable_name.getText().toString());
                    dataBean.setLableId(labelId);
                    dataBean.setClientId(customer.getClientId());
                    lists.add(dataBean);
                }
                postEntity.setData(lists);
                presenter.updateBatch(postEntity);
            } else {
                // With no members and none removed, nothing is sent and the screen closes with the same toast.
                ToastHelper.showSuccessToast("标签创建成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            // Any result not matched above is cast to String, toasted, and ends the screen with
            // RESULT_OK.
            ToastHelper.showSuccessToast((String) result);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void showMemberCount() {
        tv_count.setText("成员人数(" + customers.size() + ")");
    }

    /**
     * Treated as the end of paging: loadMoreEnd marks that no more pages follow.
     */
    @Override
    public void hideLoading() {
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @OnClick({R.id.iv_add, R.id.tv_right_text})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:// 添加对象
                // The picker receives the current members under "list" with type 1; its returned
                // list is prepended in onActivityResult.
                Intent intent = new Intent(this, SelectCustomActivity.class);
                intent.putExtra("list", customers);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_right_text:
                // An empty name shows the field's hint as the error, so the layout must give
                // et_lable_name a hint.
                if (UiUtils.isEmpty2(et_lable_name.getText().toString())) {
                    ToastHelper.showErrorToast(et_lable_name.getHint().toString());
                } else {
                    // Edit mode renames labelId and create mode inserts a new label; membership
                    // changes are sent only after showResult gets the reply.
                    if (editMode) {
                        presenter.updateLable(et_lable_name.getText().toString(), labelId);
                    } else {
                        presenter.insertLable(et_lable_name.getText().toString());
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Picked customers go before existing ones; e.g. members [A, B] and a returned [C]
            // give [C, A, B]. A RESULT_OK without "list" leaves dataBeanlist null and addAll
            // throws.
            ArrayList<CustomerFileListEntity.DataBean> dataBeanlist = (ArrayList<CustomerFileListEntity.DataBean>)
                    data.getSerializableExtra("list");
            ArrayList<CustomerFileListEntity.DataBean> resultlist = new ArrayList<>();
            resultlist.addAll(customers);
            customers.clear();
            // 新添加的排在前面
            customers.addAll(dataBeanlist);
            customers.addAll(resultlist);
            adapter.setNewData(customers);
            showMemberCount();
        }
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    public void back(View view) {
        finish();
    }
}
