/*
 * A bottom-anchored dialog offering cancel, change name and change photo. onCreate inflates the
 * layout and binds the three text views to isClick through ButterKnife. It also pins the window to
 * the bottom and lets a tap outside cancel the dialog. Each action branch starts the matching
 * activity from the context given to the constructor and then dismisses.
 */
package com.obnevio.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.module.newwork.comm.ChangeCommNameActivity;
import com.obnevio.module.newwork.comm.ChangeCommPhotoActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class CommChangeDialog extends Dialog {
    private Context context;

    public CommChangeDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_change_dialog_layout);
        // Must follow setContentView, because the binding looks the text views up in the inflated
        // window and throws if any is absent.
        ButterKnife.bind(this);
        UiUtils.setWindowGravity(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        configureLayout();


    }

    private void configureLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        manager.setAutoMeasureEnabled(true);


    }


    @OnClick({R.id.tv_cancle, R.id.tv_change_name, R.id.tv_change_photo})
    public void isClick(View view) {
        // Any view id outside these three is ignored and the dialog stays open.
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_change_name:
                context.startActivity(new Intent(context, ChangeCommNameActivity.class));
                dismiss();
                break;
            case R.id.tv_change_photo:
                context.startActivity(new Intent(context, ChangeCommPhotoActivity.class));
                dismiss();
                break;
        }
    }
}
