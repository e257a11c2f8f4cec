/*
 * A ScrollView that passes each scroll position change to one ScrollCallback, giving itself and
 * the new and old offsets after the superclass has handled it; setting another listener replaces
 * the previous one, and null turns forwarding off.
 */
package com.obnevio.shared.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.obnevio.shared.callback.ScrollCallback;

public class ObservableScrollView extends ScrollView{
	
	private  ScrollCallback scrollListener = null;
	
	public ObservableScrollView(Context context)
	{
		super(context);
	}
	public ObservableScrollView(Context context, AttributeSet attrs)
	{
		super(context,attrs);
	}
	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	public void setScrollViewListener(ScrollCallback listener) {
		scrollListener = listener;
	 }
	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) 
	{
		super.onScrollChanged(x, y, oldx, oldy);
		if(scrollListener != null)
		{
			scrollListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
	
}
