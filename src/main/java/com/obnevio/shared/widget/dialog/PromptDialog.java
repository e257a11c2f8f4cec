/*
 * Shows a confirmation prompt with a title, content, a version line and Yes/No buttons. In
 * single-button mode it hides No and restyles Yes. Both button taps go to
 * `OnPromptClickListener.onClick2`. `getInstance` keeps one shared dialog in a static field and
 * makes a new one only when it is called with a different context.
 */
package com.obnevio.shared.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yiyanjia.dsdorg.R;

/**
 *
 * 确认 提示框
 */
public class PromptDialog extends AlertDialog implements View.OnClickListener {

    private static final String TAG = PromptDialog.class.getSimpleName();

    /**
     * Holds the dialog, and through it its owner context, for as long as the class is loaded,
     * until a call with another context replaces it.
     */
    public static PromptDialog instance = null;

    private boolean singleButton = false;
    private String version = "";
    private Context ownerContext;

    private String title, content;
    private TextView titleView, contentView, versionView;

    public interface OnPromptClickListener {
        void onClick2(View v);
    }

    /**
     * Called on every button tap with no null check, so it must be non-null before the dialog is
     * shown.
     */
    OnPromptClickListener listener;


    private TextView yesView;
    private TextView noView;


    public PromptDialog(Context context, int theme, String title, String content, boolean singleButton, String version, OnPromptClickListener listener) {
        super(context, theme);
        this.ownerContext = context;
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.singleButton = singleButton;
        this.version = version;
    }

    /**
     * Only the first call's arguments for a context take effect. Later calls with the same context
     * return the same dialog, with its original texts and listener; a different context gets a new one.
     */
    public static PromptDialog getInstance(Context context, int theme, String title, String content, boolean singleButton, String version, OnPromptClickListener listener) {
        // The outer check avoids the lock when the cached dialog already belongs to this context.
        // The inner check repeats it because another thread may have replaced the instance while
        // this one waited. Contexts are compared by reference.
        if (instance == null || instance.ownerContext != context) {
            synchronized (PromptDialog.class) {
                if (instance == null || instance.ownerContext != context) {
                    instance = new PromptDialog(context, theme, title, content, singleButton, version, listener);
                }
            }
        }
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prompt_dialog);
        // An outside touch does not dismiss the prompt, so the buttons are the only way to act on
        // it.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.Dlg_Title);
        contentView = (TextView) findViewById(R.id.Dlg_content);

        titleView.setText(title);
        contentView.setText(content);


        yesView = (TextView) findViewById(R.id.Dlg_Yes);
        noView = (TextView) findViewById(R.id.Dlg_No);

        yesView.setOnClickListener(this);
        noView.setOnClickListener(this);

        // In single-button mode, No is hidden and Yes gets the single-button red background. No
        // keeps its click listener but is no longer visible.
        if (singleButton) {
            noView.setVisibility(View.GONE);
            yesView.setBackground(getContext().getResources().getDrawable(R.drawable.dialog_button_red_single));
        }

        versionView = (TextView) findViewById(R.id.tv_verson);
        // `version` is shown exactly as passed to the constructor.
        versionView.setText(version);
    }

    @Override
    public void onClick(View v) {
        // No dismissal happens here, so the listener must close the dialog, usually after checking
        // whether `v` is the Yes or the No view.
        listener.onClick2(v);
    }
}
