/*
 * A popup that lists strings in a RecyclerView through StringSpinnerAdapter. Tapping a row passes
 * the string and its index to OnItemSelectListener, then dismisses the popup. The window wraps its
 * content and is focusable. setListener must be called before the first tap.
 */
package com.obnevio.shared.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class OptionPopupWindow extends PopupWindow {

    private static final String TAG = OptionPopupWindow.class.getSimpleName();
    private View contentView;
    public OnItemSelectListener listener;

    public OptionPopupWindow(final Activity activity, final List<String> items) {

        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_layout, null);
        RecyclerView rv = ((RecyclerView) contentView.findViewById(R.id.rv));
        StringSpinnerAdapter adapter = new StringSpinnerAdapter(R.layout.spinner_layout, items);
        RecyclerViewUtils.setupRecyclerView(activity, rv, true, adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same items list that was given to the adapter, so the name
                // and index always match the tapped row.
                listener.onItemSelect(items.get(position), position);
                dismiss();
            }
        });
        activity.getWindowManager().getDefaultDisplay().getHeight();
        activity.getWindowManager().getDefaultDisplay().getWidth();


        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // 0x000000 has a zero alpha byte, so the background is fully transparent.
        ColorDrawable cd = new ColorDrawable(0x000000);
        this.setBackgroundDrawable(cd);
    }
    public void  setListener( OnItemSelectListener listener){
        this.listener=listener;
    }


    public interface OnItemSelectListener {
        void onItemSelect(String name, int position);
    }


}
