/*
 * Builds a two-choice confirmation on the shared prompt layout. onCreate fills the title, the
 * content and both button labels, and routes both clicks to onClick. onClick closes the dialog and
 * then calls onClick2 only for the 确定 view, skipping the call when no listener was given.
 */
package com.obnevio.shared.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yiyanjia.dsdorg.R;

/**
 * 二次确认提示框. Shows the given text with 确定 and 取消; 确定 passes its view to the listener.
 * Either button closes the dialog.
 */
public class ConfirmDialog extends AlertDialog implements View.OnClickListener {

    private final String content;
    private final PromptDialog.OnPromptClickListener listener;
    /**
     * Kept as a field so onClick can tell the 确定 view from the 取消 view by identity.
     */
    private TextView yesView;

    public ConfirmDialog(Context context, String content, PromptDialog.OnPromptClickListener listener) {
        super(context, R.style.CustomDialog);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as PromptDialog; the version line stays empty.
        setContentView(R.layout.prompt_dialog);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.Dlg_Title)).setText("提示");
        ((TextView) findViewById(R.id.Dlg_content)).setText(content);
        ((TextView) findViewById(R.id.tv_verson)).setText("");
        yesView = (TextView) findViewById(R.id.Dlg_Yes);
        TextView noView = (TextView) findViewById(R.id.Dlg_No);
        yesView.setText("确定");
        noView.setText("取消");
        yesView.setOnClickListener(this);
        noView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing comes before the listener call, so the dialog is already gone when onClick2
        // runs.
        dismiss();
        if (v == yesView && listener != null) {
            listener.onClick2(v);
        }
    }
}
