/*
 * Drives a chat screen's bottom input bar. It switches between the soft keyboard and a panel whose
 * ViewPager shows the emoji page at index 0 and the more-functions page at index 1, and it sends
 * text and image messages through JMessageClient. An instance comes from newInstance and is then
 * wired through the chained setters. The click and touch listeners read panelView, viewPager,
 * moreButton, sendButton, contentLayout and editText, so those setters must run before the user
 * interacts. The panel is sized to the last measured keyboard height, kept in SharedPreferences,
 * while the content area is pinned during each swap and released 200 ms later. Each successful
 * send posts a MessageInfo on chatDataManager under "add_send_message".
 */
package com.obnevio.module.view.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.obnevio.module.bean.normalbean.MessageInfo;
import com.obnevio.module.user.SelectPersonPicActivity;
import com.obnevio.shared.mvpframe.rxbus.RxSubscriptionManager;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;

import java.io.File;

/**
 * 底部菜单栏
 */
public class EmotionInputDetector {
    /**
     * Log tag passed to LogUtils for every send and failure trace.
     */
    private static final String TAG = EmotionInputDetector.class.getSimpleName();

    /**
     * The activity, input method manager and preferences are assigned only in newInstance.
     */
    private Activity activity;
    private InputMethodManager inputMethodManager;
    private SharedPreferences sharedPreferences;

    /**
     * Every toggle branch first checks whether this panel is shown; its visibility is the main
     * state, and the two flags below only record which page it holds.
     */
    private View panelView;
    private EditText editText;
    private View moreButton;
    private View sendButton;
    /**
     * Must carry LinearLayout.LayoutParams, because fixContentHeight and restoreContentWeight cast
     * to that type.
     */
    private View contentLayout;
    /**
     * Page 0 is the emoji page and page 1 is the more-functions page; the two button handlers rely
     * on these indices.
     */
    private ViewPager viewPager;

    //表情
    private Boolean emojiPageActive = false;
    //多功能
    private Boolean morePageActive = false;

    /**
     * Bus used to publish sent messages; getChatDataManager exposes it so the chat list can
     * subscribe.
     */
    private RxSubscriptionManager chatDataManager = new RxSubscriptionManager();//消息管理

    /**
     * Recipient of every text and image message; it is empty until setTargetUserId or a direct
     * write sets it.
     */
    public String targetUserId = "";//目标存储的Id


    /**
     * Private so that instances come only from newInstance, which fills the system-service and
     * preference fields.
     */
    private EmotionInputDetector() {
    }

    /**
     * 构建一个EmotionInputDetector对象
     *
     * @param activity
     * @return
     */
    public static EmotionInputDetector newInstance(Activity activity) {
        EmotionInputDetector emotionInputDetector = new EmotionInputDetector();
        emotionInputDetector.activity = activity;
        emotionInputDetector.inputMethodManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This preference file holds the "soft_input_height" key that getSoftInputHeight writes
        // and showPanel reads.
        emotionInputDetector.sharedPreferences = activity.getSharedPreferences("com.dss886.emotioninputdetector", Context.MODE_PRIVATE);
        return emotionInputDetector;
    }


    /**
     * 设置输入框上部分的内容布局的View（除输入法外的所有试图）
     *
     * @param contentView
     * @return
     */
    public EmotionInputDetector setContentLayout(View contentView) {
        this.contentLayout = contentView;
        return this;
    }

    /**
     * 设置输入框
     *
     * @param editText
     * @return
     */
    public EmotionInputDetector setEditText(EditText editText) {
        this.editText = editText;
        // Focus is taken at bind time so that a later showSoftInput has a focused target.
        this.editText.requestFocus();
        this.editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger release with the panel open, the content height is pinned, the panel
                // is hidden and the keyboard requested. The weight is then restored by
                // restoreContentWeight, which posts its own 200 ms delay, so weight 1 returns
                // about 400 ms after the touch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (panelView.isShown()) {
                        fixContentHeight();
                        hidePanel(true);
                        EmotionInputDetector.this.editText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                restoreContentWeight();
                            }
                        }, 200L);
                    }
                }
                // Returning false lets the EditText handle the touch as usual, for example cursor
                // placement.
                return false;
            }
        });
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input, including the setText("") after sending, shows the plus button;
                // any text hides it and shows send.
                moreButton.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                sendButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return this;
    }

    /**
     * 为按钮设置点击事件，点击后切换状态显示表情面板
     *
     * @param emojiButton
     */
    public EmotionInputDetector bindEmojiButton(View emojiButton) {
        // Three cases: the panel shows the more page, so it flips to emoji without hiding; the
        // panel shows emoji, so it closes and the keyboard returns; the panel is hidden, so it
        // opens on page 0.
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelView.isShown()) {
                    if (morePageActive) {//当前表情界面为多功能区
                        viewPager.setCurrentItem(0);//切换到表情界面
                        emojiPageActive = true;
                        morePageActive = false;
                    } else {
                        fixContentHeight();
                        hidePanel(true);
                        emojiPageActive = false;
                        restoreContentWeight();
                    }
                } else {
                    // With the keyboard up, the content is pinned first so the keyboard closing
                    // and the panel opening do not resize it; with the keyboard down, only the
                    // weight restore is queued.
                    if (isSoftInputVisible()) {
                        fixContentHeight();
                        showPanel();
                        restoreContentWeight();
                    } else {
                        showPanel();
                        restoreContentWeight();
                    }
                    viewPager.setCurrentItem(0);
                    emojiPageActive = true;
                    morePageActive = false;
                }
            }
        });

        return this;
    }

    /**
     * 设置加号
     *
     * @param moreButton
     */
    public EmotionInputDetector setMoreButton(View moreButton) {
        // Mirror of bindEmojiButton with the pages swapped: from the emoji page it flips to page
        // 1, on page 1 it closes the panel, and from hidden it opens on page 1.
        this.moreButton = moreButton;
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelView.isShown()) {
                    if (emojiPageActive) {//当前为表情界面
                        viewPager.setCurrentItem(1);//切换到多功能界面
                        morePageActive = true;
                        emojiPageActive = false;
                    } else {
                        fixContentHeight();
                        hidePanel(true);
                        morePageActive = false;
                        restoreContentWeight();
                    }
                } else {
                    if (isSoftInputVisible()) {
                        fixContentHeight();
                        showPanel();
                        restoreContentWeight();
                    } else {
                        showPanel();
                        restoreContentWeight();
                    }
                    viewPager.setCurrentItem(1);
                    morePageActive = true;
                    emojiPageActive = false;
                }
            }
        });
        return this;
    }

    /**
     * 设置发送按钮
     *
     * @param sendButton
     */
    public EmotionInputDetector setSendButton(final View sendButton) {
        this.sendButton = sendButton;
        sendButton.setOnClickListener(new View.OnClickListener() {//发送按钮
            @Override
            public void onClick(View view) {
                try {
                    // The visibility is forced here, but the setText("") below fires the text
                    // watcher, which shows the plus button again once the field is empty.
                    moreButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                    // Trimmed, so input made only of whitespace counts as empty and only shows the
                    // toast.
                    final String content = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
                    } else {
                        LogUtils.verbose(TAG, "发送消息内容content=" + content + "  conversationTargetUserId=" + targetUserId);
                        // 创建消息
                        final Message message = JMessageClient.createSingleTextMessage(targetUserId, "YOUR_JMESSAGE_APP_KEY", content);
                        // The callback runs after the send completes. Only responseCode 0 builds a
                        // MessageInfo, stamped with the completion time, and posts it; other codes
                        // are just logged, and the field is already cleared by then.
                        message.setOnSendCompleteCallback(new BasicCallback() {//设置消息发送回调
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                if (responseCode == 0) {//0代表消息发送成功
                                    MessageInfo messageInfo = new MessageInfo();
                                    messageInfo.setTextContent(content);
                                    messageInfo.setContentType(ContentType.text);
                                    messageInfo.setSendState(MessageStatus.send_success);
                                    messageInfo.setType(2);
                                    messageInfo.setCreateMessageTime(System.currentTimeMillis());
                                    messageInfo.setHeaderUrl(AppSession.getUserPath());
                                    //发布需要刷新消息列表的消息
                                    chatDataManager.post("add_send_message", messageInfo);
                                    LogUtils.verbose(TAG, "发送成功:" + content);
                                } else {
                                    LogUtils.verbose(TAG, "发送失败：" + content);
                                }
                            }
                        });
                        JMessageClient.sendMessage(message);
                        // Cleared right after sendMessage queues the message, without waiting for
                        // the result.
                        editText.setText("");
                    }
                } catch (Exception e) {
                    // Any exception before the clear leaves the typed text in place and is only
                    // logged.
                    LogUtils.verbose(TAG, "发送消息出现异常:" + e.getMessage());
                }
            }
        });
        return this;
    }

    public EmotionInputDetector bindSelectPersonButton(View selectPerson) {
        selectPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panel without reopening the keyboard, so neither covers the screen
                // while the picker is open.
                hidePanel(false);
                hideSoftKeyboard();
                Intent selectPersonPic = new Intent(activity, SelectPersonPicActivity.class);
                // The picked result comes back to the host activity's onActivityResult under
                // request code 2.
                activity.startActivityForResult(selectPersonPic, 2);
            }
        });
        return this;
    }

    /**
     * Same flow as a text send, but it carries an image File built from the given path, reports
     * ContentType.image on success, and also clears any text typed into the field.
     */
    public EmotionInputDetector sendImageMessage(final String filePhoto) {
        try {
            LogUtils.verbose(TAG, "发送成功:" + "filePhoto" + filePhoto);
            // 创建消息
            final File imageFile = new File(filePhoto);
            final Message imageMessage = JMessageClient.createSingleImageMessage(targetUserId, "YOUR_JMESSAGE_APP_KEY", imageFile);
            imageMessage.setOnSendCompleteCallback(new BasicCallback() {//设置消息发送回调
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    if (responseCode == 0) {//0代表消息发送成功
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.setImageFile(imageFile);
                        messageInfo.setContentType(ContentType.image);
                        messageInfo.setSendState(MessageStatus.send_success);
                        messageInfo.setType(2);
                        messageInfo.setCreateMessageTime(System.currentTimeMillis());
                        messageInfo.setHeaderUrl(AppSession.getUserPath());
                        //发布需要刷新消息列表的消息
                        chatDataManager.post("add_send_message", messageInfo);
                        LogUtils.verbose(TAG, "发送成功:" + "filePhoto");
                    } else {
                        LogUtils.verbose(TAG, "发送失败：" + "filePhoto");
                    }
                }
            });
            JMessageClient.sendMessage(imageMessage);
            editText.setText("");

        } catch (Exception e) {
            LogUtils.verbose(TAG, "发送消息出现异常:" + e.getMessage());
        }
        return this;
    }

    /**
     * 设置显示的表情或者功能的内容面板
     *
     * @param panelView
     * @return
     */
    public EmotionInputDetector setPanelView(View panelView) {
        this.panelView = panelView;
        return this;
    }

    /**
     * 设置表情内容布局
     *
     * @param viewPager
     * @return
     */
    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    /**
     * 处理一些软键盘的兼容性问题
     *
     * @return
     */
    public EmotionInputDetector setupSoftInputMode() {
        // ALWAYS_HIDDEN keeps the keyboard closed on entry. ADJUST_RESIZE shrinks the window when
        // the keyboard opens, which getSoftInputHeight needs in order to read the keyboard height
        // from the visible frame.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hideSoftKeyboard();
        return this;
    }

    /**
     * 显示内容布局
     */
    private void showPanel() {
        // With the keyboard closed the measurement is 0, so the last stored positive height is
        // used, or 787 if none has ever been stored.
        int softInputHeight = getSoftInputHeight();
        if (softInputHeight == 0) {
            softInputHeight = sharedPreferences.getInt("soft_input_height", 787);
        }
        // The keyboard is hidden before sizing so the panel takes the space the keyboard leaves.
        hideSoftKeyboard();//隐藏键盘
        // Changes the existing layout params in place; the visibility change that follows triggers
        // the new layout.
        panelView.getLayoutParams().height = softInputHeight;//设置布局高度
        panelView.setVisibility(View.VISIBLE);//显示内容布局
    }

    /**
     * 隐藏面板，当showKeyboard为true时，显示键盘
     *
     * @param showKeyboard
     */
    public void hidePanel(boolean showKeyboard) {
        // Does nothing when the panel is not shown, so the keyboard is only requested when a
        // visible panel was actually closed.
        if (panelView.isShown()) {
            panelView.setVisibility(View.GONE);
            if (showKeyboard) {
                showSoftKeyboard();
            }
        }
    }

    /**
     * 固定内容高度，避免切换的时候跳闪
     */
    private void fixContentHeight() {
        // Pins the content area to its current pixel height with weight 0, so the LinearLayout
        // does not stretch or shrink it while the keyboard and panel swap. The change applies on
        // the next layout pass.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        linearParams.height = contentLayout.getHeight();
        linearParams.weight = 0.0F;
    }

    /**
     * 延迟200ms恢复内容布局的权重
     */
    private void restoreContentWeight() {
        // Posted through editText's handler with a 200 ms delay, after the swap has settled, so
        // weight 1 lets the content take the free space again.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                params.weight = 1.0F;
            }
        }, 200L);
    }

    /**
     * 显示输入法，并且获取焦点
     */
    private void showSoftKeyboard() {
        editText.requestFocus();
        // Posted so that showSoftInput runs after the focus request has been handled on the UI
        // queue.
        editText.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(editText, 0);
            }
        });
    }

    /**
     * 隐藏输入法
     */
    public void hideSoftKeyboard() {
        // Uses editText's window token, so the keyboard is hidden for the window that holds the
        // input field.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 判断输入法是否显示
     *
     * @return
     */
    private boolean isSoftInputVisible() {
        // Any nonzero measurement counts as visible, including a negative one.
        return getSoftInputHeight() != 0;
    }

    /**
     * 获取当前输入法的高度
     *
     * @return
     */
    private int getSoftInputHeight() {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Root height minus the bottom of the visible frame. Example: root 1920 with frame bottom
        // 1100 gives 820; after subtracting a 126 navigation bar, 694 is stored and returned.
        int softInputHeight = activity.getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // From SDK level 20 on, subtract the height of the navigation bar (if any)
            softInputHeight = softInputHeight - getNavigationBarHeight();
        }
        // A negative result is only logged and is still returned to the caller.
        if (softInputHeight < 0) {
            Log.w("EmotionInputDetector", "Warning: value of softInputHeight is below zero!");
        }
        // Only positive heights are persisted, so the stored value is always the last real
        // keyboard measurement.
        if (softInputHeight > 0) {
            sharedPreferences.edit().putInt("soft_input_height", softInputHeight).apply();
        }
        return softInputHeight;
    }

    /**
     * 底部虚拟按键栏的高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        // getMetrics gives the usable height without the navigation bar and getRealMetrics gives
        // the full height. Example: real 1920 and usable 1794 give 126; equal heights give 0.
        int result = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //得到屏幕的高度
        int usableHeight = metrics.heightPixels;
        //得到屏幕的实际高度
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        //最后两个相减获得底部栏的高度
        if (realHeight > usableHeight) {
            result = realHeight - usableHeight;
        }
        return result;
    }

    /**
     * Callers subscribe through this manager to receive the "add_send_message" posts.
     */
    public RxSubscriptionManager getChatDataManager() {
        return chatDataManager;
    }

    /**
     * Must be set before sending, because both message builders read targetUserId when a send
     * happens.
     */
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
