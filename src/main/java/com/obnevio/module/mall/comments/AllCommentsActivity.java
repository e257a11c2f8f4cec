/*
 * Shows a shop's reviews as a paged list, with an optional header strip of filter labels. The
 * launching Intent supplies the shop id and, optionally, a serialized label entity whose labels
 * fill the horizontal header adapter. The presenter's selectEvaluate drives loading: showData
 * replaces or appends pages and advances pageIndex, showLoading completes a load-more cycle,
 * hideLoading ends it, and showMessage switches the state view to error. Picking a label calls
 * back into setCommercialCode, which resets paging and requests the first page for that label.
 */
package com.obnevio.module.mall.comments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.SelectevauateEntity;
import com.obnevio.module.bean.selectshopevauate;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class AllCommentsActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private View emptyView  ;

    private EmptyView  placeholderView;


    private selectshopevauate evaluateEntity;
    private List<SelectevauateEntity.DataBean> commentList = new ArrayList<>();
    private List<selectshopevauate.DataBean>  labelList = new ArrayList<>();

    private CommentAdapter commentAdapter;
    private CommentLabelAdapter labelAdapter;

    private String shopId  , commercialCode;

    /**
     * Index of the next page to request. A value of 0 means the next result replaces the list, and
     * showData increments it after each page.
     */
    private int pageIndex = 0 ;
    private RecyclerView headRecycler ;
    private StateView stateView;

    /**
     * Called by CommentLabelAdapter with the chosen label's name. Resetting pageIndex to 0 makes
     * the next showData clear the list instead of appending to it.
     */
    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
        pageIndex = 0 ;

        presenter.selectEvaluate(this,shopId,commercialCode,pageIndex);
    }

    /**
     * initViews reads shopId and entity back from these extras. The entity is later read with
     * getSerializableExtra, so it travels as a Serializable.
     */
    public static void launch(Activity activity,
                              String shopId,String commercialCode,String commercialName,selectshopevauate evaluateEntity) {
        Intent intent = new Intent(activity, AllCommentsActivity.class);
        intent.putExtra("shopId",shopId);
        intent.putExtra("commercialCode",commercialCode);
        intent.putExtra("commercialName",commercialName);
        intent.putExtra("entity" , evaluateEntity) ;
        activity.startActivity(intent) ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_comments_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this) ;
        // When the entity extra is present, its labels fill labelList before labelAdapter is
        // built. Without it, labelList stays empty and the header view is never attached.
        if( getIntent().getSerializableExtra("entity")!=null){
            evaluateEntity = (selectshopevauate) getIntent().getSerializableExtra("entity");
            labelList.clear();
            labelList.addAll(evaluateEntity.getData());
        }
        shopId = getIntent().getStringExtra("shopId");


        tv_title.setText("全部评价");

        placeholderView = new EmptyView(this);

        emptyView = placeholderView.getView();


        View headView = getLayoutInflater().inflate(R.layout.all_comments_adapter_head_layout,null);
        headRecycler = (RecyclerView) headView.findViewById(R.id.rv_head) ;

        labelAdapter = new CommentLabelAdapter(R.layout.all_comments_adapter_head_adapter,labelList) ;

        labelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                labelAdapter.selectPosition(position) ;
            }
        });
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupHorizontalRecyclerView(this, headRecycler, labelAdapter, 3);

        commentAdapter = new CommentAdapter(R.layout.all_comments_adapter_layout, commentList);

        if( getIntent().getSerializableExtra("entity")!=null){
            commentAdapter.addHeaderView(headView);
        }

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, commentAdapter);

        // The first load uses no label filter (an empty commercialCode) and starts at page 0.
        presenter.selectEvaluate(this,shopId,"",pageIndex);

    }

    public void back(View view) {
        finish();
    }

    @Override
    public void selectTab(int position) {

    }


    @Override
    public void refreshList() {

    }

    @Override
    public void showData(Object result) {

        // A page-0 result wipes earlier results and registers the load-more listener again. For
        // example, after a label is picked pageIndex is 0, so the previous label's reviews are
        // cleared before the new page is added.
        if( pageIndex == 0 ) {
            commentList.clear() ;
            setupLoadMore() ;
        }

        SelectevauateEntity entity = (SelectevauateEntity) result;
        // The counter advances before the entries are appended, so the load-more listener asks for
        // the following page. A page with no entries still advances it.
        pageIndex++;
        commentList.addAll(entity.getData());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Ends load-more instead of completing it, so the adapter stops requesting further pages.
        commentAdapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
        commentAdapter.setEmptyView(emptyView);
        commentAdapter.loadMoreComplete();
    }

    private void setupLoadMore() {
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reads pageIndex and commercialCode only when triggered, so each request follows
                // the label and page that are current at that moment.
                presenter.selectEvaluate(AllCommentsActivity.this,shopId,commercialCode,pageIndex);
            }
        }, rv) ;
    }

}
