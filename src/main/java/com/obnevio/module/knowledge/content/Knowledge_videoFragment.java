/*
 * Shows the video list for the video and category ids taken from the activity intent as videoId
 * and barndMargessId. onCreateView wires the ListView, adapter and a screen listener, registers
 * screen callbacks, then requests the list over HTTP with the session token and fills the shared
 * videoList. The first start of each video is sent to the presenter as a view-count update. All
 * players are released when the fragment becomes invisible or is destroyed, paused when the screen
 * goes off, and resumed when it comes back on.
 */
package com.obnevio.module.knowledge.content;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.jzvd.JZVideoPlayer;

import com.google.gson.Gson;
import com.obnevio.module.bean.KnowledgeVideo;
import com.obnevio.module.bean.KnowledgeVideoData;
import com.obnevio.module.discover.DiscoverContract;
import com.obnevio.module.discover.DiscoverModel;
import com.obnevio.module.discover.DiscoverPresenter;
import com.obnevio.module.listener.ScreenListener;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Knowledge_videoFragment extends BaseFrameFragment<DiscoverPresenter, DiscoverModel> implements View.OnClickListener, DiscoverContract.DiscoverView {
    private View rootView;
    private ListView listView;
    /**
     * The same list instance the adapter reads from; the response handler appends to it and then
     * notifies the adapter.
     */
    private List<KnowledgeVideo> videoList = new ArrayList<>();
    private KnowledgeVideoAdapter videoAdapter;

    private FrameLayout emptyView;
    private Context context;
    private ScreenListener screenListener;
    private static final String TAG = Knowledge_videoFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = View.inflate(context, R.layout.fragment_knowledge_video, null);
        initView();
        // Must follow initView, which creates screenListener; while that field is null,
        // registration is skipped.
        initListeners();
        loadVideos(getActivity().getIntent().getStringExtra("videoId"), getActivity().getIntent().getStringExtra("barndMargessId"));
        return rootView;
    }

    private void initView() {
        LogUtils.debug("Knowledge_videoFragment", " Knowledge_videoFragment SHOW");
        emptyView = rootView.findViewById(R.id.include_empty);
        listView = rootView.findViewById(R.id.videoListView);
        videoAdapter = new KnowledgeVideoAdapter(context, videoList);
        listView.setAdapter(videoAdapter);
        // The ListView shows the included empty layout whenever videoList has no entries.
        listView.setEmptyView(emptyView);
        videoAdapter.setListener(new KnowledgeVideoAdapter.OnVideoPlayListener() {
            @Override
            public void onPlay(String homeBookId) {
                // The adapter calls this once per homeBookId, so the presenter gets one count
                // update per video for this list.
                presenter.updateLookCount(homeBookId);
            }
        });
        //锁屏，开屏监听
        if (screenListener != null) {
            // An earlier listener is unregistered before a new one is built, so running initView
            // again does not leave two registered.
            screenListener.unregister();
        }
        screenListener = new ScreenListener(getActivity());
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 获取视频
     */
    private void loadVideos(String videoId, String barndId) {
        // Cleared before the request; the adapter learns of the change only when a successful
        // response is handled.
        videoList.clear();
        String url = "https://api.example/ayzk/apphomebook/getbook?videoId=" + videoId + "&barndMargessId=" + barndId;
        System.out.println("getbookurl=" + url);
        final AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("tokenCode", AppSession.getToken());
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String json = new String(responseBody, "utf-8");
                    System.out.println("getbookjson=" + json);
                    JSONObject jsonObject = new JSONObject(json);
                    Boolean flag = jsonObject.getBoolean("flag");
                    // throws when the response has no msg
                    jsonObject.getString("msg");
                    if (flag) {
                        KnowledgeVideoData knowledgeData = new Gson().fromJson(json, KnowledgeVideoData.class);
                        // A missing data array throws here and is caught below, so nothing is
                        // added and the list stays empty.
                        for (KnowledgeVideo k : knowledgeData.data) {
                            videoList.add(k);
                            System.out.println("typeName=" + k.bookDesc);
                        }
                        videoAdapter.notifyDataSetChanged();
                    } else {
                        // A false flag still refreshes the adapter, so the cleared list shows the
                        // empty view.
                        videoAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only a failed request shows this toast; the list stays cleared.
                ToastHelper.showErrorToast("数据访问异常");
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment releases every player, so playback does not go on while the fragment
        // is out of view.
        if (!isVisibleToUser) {//不可见的时候
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
        // Relies on onCreateView having run, because screenListener is only created there.
        screenListener.unregister();//解开锁屏监听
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

    /**
     * 锁屏开屏的监听
     */
    @Override
    public void initListeners() {
        super.initListeners();
        if (screenListener != null) {
            // Screen off pauses the current video, and both screen on and user present resume it.
            screenListener.register(new ScreenListener.ScreenStateListener() {
                @Override
                public void onUserPresent() {
                    LogUtils.verbose(TAG, "onUserPresent");
                    JZVideoPlayer.goOnPlayOnResume();
                }

                @Override
                public void onScreenOn() {
                    LogUtils.verbose(TAG, "onScreenOn");
                    JZVideoPlayer.goOnPlayOnResume();
                }

                @Override
                public void onScreenOff() {
                    LogUtils.verbose(TAG, "onScreenOff");
                    JZVideoPlayer.goOnPlayOnPause();
                }
            });
        }
    }
}
