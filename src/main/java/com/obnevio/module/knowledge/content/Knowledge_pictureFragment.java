/*
 * Shows the picture-article list for a category whose id comes from the activity intent as typeId.
 * onCreateView builds the RecyclerView and adapter over the shared pictureList, then fetches the
 * list over HTTP with the session token, and the response handler fills pictureList and refreshes
 * the adapter. Tapping a row reports a view to the presenter and opens a detail screen on the
 * entry's link. The contract's view callbacks do nothing here.
 */
package com.obnevio.module.knowledge.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obnevio.module.bean.KnowledgePicture;
import com.obnevio.module.discover.DiscoverContract;
import com.obnevio.module.discover.DiscoverModel;
import com.obnevio.module.discover.DiscoverPresenter;
import com.obnevio.module.news.NewsList2Activity;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.EmptyView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Knowledge_pictureFragment extends BaseFrameFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.DiscoverView {


    private View rootView;
    private RecyclerView recyclerView;
    private KnowledgePictureAdapter pictureAdapter;
    /**
     * Backing list shared with the adapter; the click handler indexes it by adapter position, so
     * both must hold the same entries in the same order.
     */
    private List<KnowledgePicture.DataBean> pictureList = new ArrayList<>();
    private Context context;
    private EmptyView footerView;
    private View footer;//EmptyView

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = View.inflate(context, R.layout.fragment_knowledge_picture, null);
        initView();
        // initView has to run first, because the request's callback writes to pictureAdapter.
        loadPictures(getActivity().getIntent().getStringExtra("typeId"));
        return rootView;
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.pictureListView);
        pictureAdapter = new KnowledgePictureAdapter(R.layout.item_knowledge_content_picture, pictureList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), recyclerView, pictureAdapter);
        //空布局
        footerView = new EmptyView(getActivity());
        footer = footerView.getView();
        // While the list is empty, e.g. before the response arrives or after a failed request, the
        // adapter shows this empty view instead of rows.
        pictureAdapter.setEmptyView(footer);
        //列表点击
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The view-count update goes to the presenter, and the detail screen gets a fixed
                // title plus the entry's link as its url extra.
                presenter.updateImgLookCount(pictureList.get(position).getBookImgId());
                Intent intent = new Intent(context, NewsList2Activity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("url", pictureList.get(position).getLikePath());
                LogUtils.info("setWebViewClient", "setWebViewClient: url" +pictureList.get(position).getLikePath() );
                startActivity(intent);
            }
        });
    }

    /**
     * 获取图文详情
     */
    private void loadPictures(String barndId) {
        // The list is emptied before the request is sent, so a false flag or a failed request
        // leaves nothing to show; the adapter hears of the change only when a successful response
        // is handled.
        pictureList.clear();
        String url = "https://api.example/ayzk/apphomebook/getbookimg?barndMargessId=" + barndId;
        System.out.println("url=" + url);
        final AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("tokenCode", AppSession.getToken());
        client.get(url, new AsyncHttpResponseHandler() {
            // Runs only for a successful HTTP status; the body is decoded as UTF-8 and read first
            // as plain JSON to check flag, and only then mapped by Gson to the bean.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String json = new String(responseBody, "utf-8");
                    System.out.println("json=getbookimg:" + json);
                    JSONObject jsonObject = new JSONObject(json);
                    Boolean flag = jsonObject.getBoolean("flag");
                    // throws when the response has no msg
                    jsonObject.getString("msg");
                    if (flag) {
                        KnowledgePicture knowledgeData = new Gson().fromJson(json, KnowledgePicture.class);
                        // A null or empty data array adds nothing, but setNewData still runs, so
                        // the empty view appears.
                        if (knowledgeData.getData() != null && knowledgeData.getData().size() > 0) {
                            pictureList.addAll(knowledgeData.getData());
                        }
                        pictureAdapter.setNewData(pictureList);
                    } else {
                        pictureAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any parsing failure, including a missing flag or msg, ends up here and the
                    // list stays empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @Override
    public void showData(Object object) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {

    }

}
