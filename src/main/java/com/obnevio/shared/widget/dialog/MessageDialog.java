/*
 * Shows a notice with no choice to make, on the shared prompt layout. onCreate renders the message
 * as HTML, turning a null message into empty text, hides the second button and makes the first one
 * close the dialog. Nothing is reported back to the caller.
 */
package com.obnevio.shared.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.yiyanjia.dsdorg.R;

/**
 * 说明提示框: a title, a message that may carry simple HTML (font colours, line breaks) and one
 * button that closes it.
 */
public class MessageDialog extends AlertDialog {

    private final String title;
    private final String message;

    public MessageDialog(Context context, String title, String message) {
        super(context, R.style.CustomDialog);
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prompt_dialog);
        // Unlike ConfirmDialog, a tap outside closes it, since there is no answer to wait for.
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.Dlg_Title)).setText(title);
        ((TextView) findViewById(R.id.Dlg_content)).setText(Html.fromHtml(message == null ? "" : message));
        ((TextView) findViewById(R.id.tv_verson)).setText("");
        // Single button, as in PromptDialog's single-button mode.
        findViewById(R.id.Dlg_No).setVisibility(View.GONE);
        TextView yesView = (TextView) findViewById(R.id.Dlg_Yes);
        yesView.setText("知道了");
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the button's only effect.
                dismiss();
            }
        });
    }
}
