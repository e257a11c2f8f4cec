/*
 * Supplies list rows that each hold an embedded video player, a source label and a view count for
 * one video entry. getView recycles rows through a ViewHolder kept in the view tag and sets up the
 * player again for the entry at that position. When playback starts in a row, the entry's
 * homeBookId goes to the registered OnVideoPlayListener, but only the first time that id plays
 * within this adapter's lifetime.
 */
package com.obnevio.module.knowledge.content;

import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnevio.module.bean.KnowledgeVideo;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.MyJiaoZiVideoPlayer;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeVideoAdapter extends BaseAdapter {
    private List<KnowledgeVideo> videoList = new ArrayList<>();
    private Context context;
    private OnVideoPlayListener listener;
    /**
     * Ids already reported to the listener, checked before each report so repeated starts of the
     * same video are counted once.
     */
    private List<String> playedIds = new ArrayList<>();

    /**
     * Keeps the caller's list reference, so the owner adds items to that same list and then calls
     * notifyDataSetChanged.
     */
    public KnowledgeVideoAdapter(Context context, List<KnowledgeVideo> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    /**
     * Must be set before any video can start, because the start callback calls the listener
     * without a null check.
     */
    public void setListener(OnVideoPlayListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    @Override
    public Object getItem(int position) {
        return videoList.get(position);
    }

    @Override
    public long getItemId(int position) {//位置的id
        return videoList.get(position).getId();
    }

    @RequiresApi(api = VERSION_CODES.KITKAT_WATCH)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final KnowledgeVideo k = videoList.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_knowledge_content_video, null);
            holder.fromText = (TextView) convertView.findViewById(R.id.fromTv);
            holder.watchNumText = (TextView) convertView.findViewById(R.id.watchNumTv);
            holder.videoPlayer = (MyJiaoZiVideoPlayer) convertView.findViewById(R.id.videoplayer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.fromText.setText(k.addUsername);
        holder.watchNumText.setText(k.lookCount);

        LogUtils.debug("KnowledgeVideoListAdapter", "KnowledgeVideoListAdapter k.bookFm:" + k.bookFm + " bookSrc:" + k.bookSrc);
        holder.videoPlayer.setUp(k.bookSrc, 1, k.bookDesc);
        holder.videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Tells the player which row it occupies, since a recycled player may have served another
        // position before.
        holder.videoPlayer.positionInList = position;
        ImageLoader2.loadImageDefault(context, k.bookFm, holder.videoPlayer.thumbImageView, R.mipmap.knowledge_base_video, R.mipmap.knowledge_base_video);
        //设置监听事件
        holder.videoPlayer.setStartVidioListener(new MyJiaoZiVideoPlayer.StartVideoListener() {
            @Override
            public void onStartVideo() {
                LogUtils.debug("body", "setOnClickListener");
                // A repeated start, e.g. replaying the same entry or scrolling back to it, fails
                // this check and is not reported again.
                if (!playedIds.contains(k.homeBookId)) {
                    playedIds.add(k.homeBookId);
                    listener.onPlay(k.homeBookId);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public MyJiaoZiVideoPlayer videoPlayer;
        public TextView watchNumText;
        public TextView fromText;
    }

    public interface OnVideoPlayListener {
        void onPlay(String homeBookId);
    }
}
