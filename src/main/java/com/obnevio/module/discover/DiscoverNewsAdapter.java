/*
 * Feeds an AdapterView with news articles. Each row shows the title, the cover image, the author's
 * round avatar, the author's name and a yyyy/MM/dd date, and a tap on the row opens the article's
 * frontSrc address in BrowserActivity under its title. Rows are recycled through a holder kept in
 * the view's tag, so child views are looked up only when a row is first inflated.
 */
package com.obnevio.module.discover;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevio.module.bean.normalbean.DiscoverNews;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.webview.BrowserActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverNewsAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Holds the caller's own list rather than a copy, so items the caller adds appear after
	 * notifyDataSetChanged; the constructor replaces the initial empty list.
	 */
	private List<DiscoverNews> dataList= new ArrayList<>();

	public DiscoverNewsAdapter(Activity activity, List<DiscoverNews> dataList) {
		this.activity = activity;
		this.dataList = dataList;
	}


	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the article's own id, not its position.
		return dataList.get(position).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DiscoverNewsViewHolder viewHolder;
		// A null convertView means there is no recycled row: inflate one, find its child views
		// once and store them in the tag; otherwise reuse the holder already stored there.
		if(convertView==null){
			viewHolder = new DiscoverNewsViewHolder();
			convertView = View.inflate(activity, R.layout.item_discover_news, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.titleTv);
			viewHolder.pictureView = (ImageView) convertView.findViewById(R.id.facepicIv);
			viewHolder.rootLayout = (LinearLayout) convertView.findViewById(R.id.ll_root);
			viewHolder.addIconView=(ImageView)convertView.findViewById(R.id.iv_add);
			viewHolder.addNameView=(TextView)convertView.findViewById(R.id.tv_add_name);
			viewHolder.addTimeView=(TextView)convertView.findViewById(R.id.tv_add_time);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(DiscoverNewsViewHolder) convertView.getTag();
		}
		viewHolder.titleView.setText(dataList.get(position).frontTitle);
		LogUtils.debug("testToken","frontImg:"+ dataList.get(position).frontImg);
		ImageLoader2.loadImageDefault(activity, dataList.get(position).frontImg, viewHolder.pictureView, R.drawable.default_image, R.drawable.default_image);
		//跳转到文章详情
		viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				LogUtils.debug("setWebViewClient","title:"+dataList.get(position).frontTitle+" url:"+dataList.get(position).frontSrc);
				// The listener is replaced on every bind and reads dataList only when tapped, so a
				// recycled row opens the article that now sits at its position.
				BrowserActivity.start(activity, dataList.get(position).frontTitle, dataList.get(position).frontSrc, 1);



			}
		});


		ImageLoader2.loadCircleImage(activity,dataList.get(position).addUsericon,viewHolder.addIconView,R.mipmap.message_head_portrait,R.mipmap.message_head_portrait);
		// An empty author name falls back to a fixed community label instead of leaving the field
		// blank.
		viewHolder.addNameView.setText(UiUtils.isEmpty(dataList.get(position).addUsername)?"示例社区":dataList.get(position).addUsername);
		viewHolder.addTimeView.setText(DateUtils2.formatDate(dataList.get(position).frontDate,"yyyy/MM/dd"));

		return convertView;
	}



	/**
	 * Caches one row's child views so that getView finds them once per inflated row rather than on
	 * every bind.
	 */
	class DiscoverNewsViewHolder {
		TextView titleView;
		ImageView pictureView,addIconView;
		TextView  addNameView;
		TextView addTimeView;
		LinearLayout rootLayout;


	}
}
