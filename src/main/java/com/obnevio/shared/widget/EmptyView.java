/*
 * Inflates the base_empty layout once in the constructor and returns that same placeholder view
 * from every getView call. The image and text children are looked up right after inflation and
 * kept in fields.
 */
package com.obnevio.shared.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yiyanjia.dsdorg.R;

public class EmptyView {

    private static final String TAG = EmptyView.class.getSimpleName();
    private LayoutInflater inflater;
    private FrameLayout rootView;
    private TextView emptyText;
    private ImageView emptyImage;
    public EmptyView(@NonNull Activity context) {
        inflater = LayoutInflater.from(context);
        // Passing a null parent leaves the view unattached, so the caller can add it to any
        // container.
        rootView = (FrameLayout) inflater.inflate(R.layout.base_empty, null);
        emptyImage=(ImageView) rootView.findViewById(R.id.empting_image);
        emptyText=(TextView)rootView.findViewById(R.id.empting_text);
    }

    public View getView() {
        if (rootView == null) {
            Log.e(TAG, "you should init CommonListView first");
        }
        return rootView;
    }
}
