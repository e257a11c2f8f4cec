/*
 * Inflates a standalone empty-state layout once, in the constructor, and keeps references to its
 * title text and add button. Callers fetch the root view with getView and can change the texts
 * afterwards. A tap on the add button goes through this object's onClick to the EmptyAddListener
 * registered with setListener, so setListener has to be called before the button can be tapped.
 */
package com.obnevio.module.customer;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yiyanjia.dsdorg.R;

public class CustomEmptyView implements View.OnClickListener{

    private LayoutInflater inflater;
    private RelativeLayout rootView;
    private TextView titleView;
    private TextView addButton;
    private static final String LOG_TAG = CustomEmptyView.class.getSimpleName();


    // this constructor will init the custom empty view
    public CustomEmptyView(@NonNull Activity context) {

        inflater = LayoutInflater.from(context);
        // The layout is inflated with a null parent, so its root gets no parent LayoutParams here;
        // whoever attaches the view supplies them.
        rootView = (RelativeLayout) inflater.inflate(R.layout.custom_empty_view,null);
        addButton = (TextView) rootView.findViewById(R.id.tv_add);
        titleView = (TextView) rootView.findViewById(R.id.tv_t);
        addButton.setOnClickListener(this);

    }

    // this method will return the inflated view to add
    public View getView(){

        if (rootView == null) {
            Log.e(LOG_TAG, "you should init CustomEmptyView first");
        }

        return rootView;
    }


    // set the title of the empty view
    public void setTitle(String title) {
        // A null or empty title leaves the layout's default text in place rather than blanking it;
        // setButtonText follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    // set the Button text
    public void setButtonText(String txt) {
        if (!TextUtils.isEmpty(txt)) {
            addButton.setText(txt);
        }
    }


    @Override
    public void onClick(View view) {

        listener.onAddClick();

    }

    // set listener
    public void setListener(EmptyAddListener listener) {
        this.listener = listener;
    }

    public EmptyAddListener listener;

    public interface  EmptyAddListener{

        void onAddClick();

    }


}
