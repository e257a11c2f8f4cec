/*
 * Runs a one-to-one chat with one JMessage user. initViews builds the emoji and function pages and
 * an EmotionInputDetector that drives the text box, panel and buttons. initData takes the
 * partner's id and avatar from the intent, and initExtras enters the conversation and loads its
 * stored history. Own sends reported through the detector's Rx manager, online and offline
 * JMessage events, and refresh events all write into messageList, which is then handed to the
 * adapter before scrolling to the end. onDestroy unregisters, leaves the conversation and may log
 * out.
 */
package com.obnevio.module.view.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obnevio.module.bean.normalbean.MessageInfo;
import com.obnevio.module.contract.home.ConversationB2CContract;
import com.obnevio.module.model.home.ConversationB2CModel;
import com.obnevio.module.presenter.home.ConversationB2CPresenter;
import com.obnevio.module.view.adapter.ChatMessageAdapter;
import com.obnevio.module.view.adapter.FragmentListPagerAdapter;
import com.obnevio.module.view.fragment.home.ChatEmotionFragment;
import com.obnevio.module.view.fragment.home.ChatFunctionFragment;
import com.obnevio.module.view.widget.EmotionInputDetector;
import com.obnevio.module.view.widget.NoScrollViewPager;
import com.obnevio.module.view.widget.StateButton;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.mvpframe.rxbus.RxSubscriptionManager;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.SymbolInputHelper;
import com.obnevio.shared.util.ToastHelper;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 1:1单聊天 主界面
 */
public class ConversationB2CActivity extends BaseMvpActivity<ConversationB2CPresenter, ConversationB2CModel> implements ConversationB2CContract.View2 {

    private static final String TAG = ConversationB2CActivity.class.getSimpleName();
    @BindView(R.id.iv_message)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.emotion_button)
    ImageView emotionButton;
    @BindView(R.id.photo_button)
    ImageView photo_button;
    @BindView(R.id.emotion_add)
    ImageView emotionAdd;
    @BindView(R.id.voice_text)
    TextView voiceText;
    @BindView(R.id.emotion_voice)
    ImageView emotionVoice;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.emotion_send)
    StateButton emotionSend;
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    private FragmentListPagerAdapter fragmentAdapter;
    //表情输入装鼓器
    private EmotionInputDetector inputHelper;

    /**
     * Page 0 holds the emoji fragment and page 1 the function fragment; the pager opens on page 0.
     */
    private ChatFunctionFragment functionFragment;
    private ChatEmotionFragment emotionFragment;
    private ArrayList<Fragment> fragments;
    //1-1单聊数据集合
    private ArrayList<MessageInfo> messageList = new ArrayList<>();
    /**
     * After appends it is given the whole messageList through setNewData, followed by a scroll to
     * the last item.
     */
    private ChatMessageAdapter messageAdapter;

    /**
     * Read once when the activity object is created; stored messages from this id are shown as own
     * (type 2).
     */
    private String myUserId = AppSession.getUserId();
    /**
     * Empty until initData reads the intent; online and offline events compare senders against it.
     */
    private String targetUserId = "";
    private String targetIcon = "";
    final int conversationType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversationb2c);
        ButterKnife.bind(this);
        // Starts delivery of JMessage events to the onEventMainThread methods below, on the main
        // thread as they change the list. It must stay paired with unRegisterEventReceiver in
        // onDestroy.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // initFragments creates inputHelper and messageAdapter, which initListeners, initData and
        // initExtras use.
        initFragments();
        requestStoragePermission();
    }

    //初始化2个功能fragment
    private void initFragments() {
        fragments = new ArrayList<>();
        emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);
        functionFragment = new ChatFunctionFragment();
        fragments.add(functionFragment);
        fragmentAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(fragmentAdapter);
        viewpager.setCurrentItem(0);

        // The detector gets every input control and the message list so it can switch between
        // keyboard and panel; the Rx manager it exposes is subscribed in initListeners to append
        // sent messages.
        inputHelper = EmotionInputDetector.newInstance(this)
                .setPanelView(emotionLayout)
                .setViewPager(viewpager)
                .setContentLayout(mRv)
                .setEditText(editText)
                .bindEmojiButton(emotionButton)
                .setMoreButton(emotionAdd)
                .setSendButton(emotionSend)
                .bindSelectPersonButton(photo_button)
                .setupSoftInputMode();

        SymbolInputHelper.getInstance(this).setEditText(editText);
        messageAdapter = new ChatMessageAdapter(messageList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, messageAdapter);

        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling settles, every row is rebound with notifyDataSetChanged; starting
                // a drag closes the emoji or function panel and the soft keyboard. Other states do
                // nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://滚动停止
                        messageAdapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖拽中
                        inputHelper.hidePanel(false);
                        inputHelper.hideSoftKeyboard();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Without a manager, nothing here appends locally sent messages.
        RxSubscriptionManager rxManager = inputHelper.getChatDataManager();
        if (rxManager != null) {
            rxManager.subscribe("add_send_message", new rx.functions.Action1<Object>() {
                @Override
                public void call(Object o) {
                    // Null payloads are ignored. Any other payload is cast to MessageInfo,
                    // appended, and scrolled to, e.g. the sixth message lands at position 5.
                    if (o != null) {
                        LogUtils.verbose(TAG, "rxManager 接收到了消息");
                        MessageInfo msgInfo = (MessageInfo) o;
                        messageList.add(msgInfo);
                        messageAdapter.setNewData(messageList);
                        LogUtils.verbose(TAG, "rxManager 接收到了消息=" + messageList.get(messageList.size() - 1).getTextContent());
                        mRv.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Extras "targetUserId" and "companyIcon" give the partner's id and the avatar used for
        // all of their messages.
        targetUserId = getIntent().getStringExtra("targetUserId");
        targetIcon = getIntent().getStringExtra("companyIcon");
        Conversation.createSingleConversation(targetUserId, "YOUR_JMESSAGE_APP_KEY");

        LogUtils.verbose(TAG, "conversationTargetUserId=" + targetUserId);
        inputHelper.setTargetUserId(targetUserId);
    }

    @Override
    public void initExtras() {
        super.initExtras();
        LogUtils.verbose(TAG, "conversationTargetUserId=" + targetUserId);

        // The conversation is entered before it is read; a null conversation leaves the list
        // unchanged.
        JMessageClient.enterSingleConversation(targetUserId, "YOUR_JMESSAGE_APP_KEY");
        Conversation conversation = JMessageClient.getSingleConversation(targetUserId, "YOUR_JMESSAGE_APP_KEY");

        new Gson();
        if (conversation != null) {
            List<Message> storedMessages = conversation.getAllMessage();
            // Each stored message becomes a MessageInfo in stored order. Only text messages get
            // their text, and other types keep just their content type, which is compared by enum
            // name.
            if (storedMessages != null && storedMessages.size() > 0) {
                for (int i = 0; i < storedMessages.size(); i++) {
                    LogUtils.verbose(TAG, "接收到聊天记录" + storedMessages.get(i) + "\n");
                    Message conveMessage = storedMessages.get(i);
                    MessageInfo msgInfo = new MessageInfo();
                    msgInfo.setContentType(conveMessage.getContentType());
                    if (conveMessage.getContentType().name().equals(ContentType.text.name())) {
                        TextContent textContent = (TextContent) conveMessage.getContent();
                        msgInfo.setTextContent(textContent.getText());
                    }
                    msgInfo.setSendState(conveMessage.getStatus());
                    // The sender decides the side: the own id gives type 2 with the user's avatar,
                    // and the partner's id gives type 1 with targetIcon. Any other sender keeps
                    // MessageInfo's default type and no avatar.
                    if (myUserId.equals(conveMessage.getFromID())) {//自己发送
                        msgInfo.setType(2);
                        msgInfo.setHeaderUrl(AppSession.getUserPath());
                    } else if (targetUserId.equals(conveMessage.getFromID())) {//他人发送
                        msgInfo.setType(1);
                        msgInfo.setHeaderUrl(targetIcon);
                    }
                    msgInfo.setCreateMessageTime(conveMessage.getCreateTime());
                    msgInfo.setMsgId(conveMessage.getServerMessageId());

                    messageList.add(msgInfo);
                }//聊天记录
                // The adapter is refreshed once for the whole batch; empty or missing history
                // skips both the refresh and the scroll.
                messageAdapter.setNewData(messageList);
                mRv.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }
    }

    //在线消息
    public void onEventMainThread(MessageEvent event) {
        LogUtils.logLong(TAG, "接收到了在线消息：");
        Message msg = event.getMessage();
        // Messages from other users belong to their own conversations, not to this chat.
        if (!targetUserId.equals(msg.getFromID())) {
            return;
        }
        // Every online message of this chat is added as incoming (type 1) with the target's avatar.
        addIncomingMessage(msg);
        LogUtils.logLong(TAG, "目标：" + msg.getFromUser().getUserName() + "发送在线消息：" + msg.getContent());
        System.out.println(String.format(Locale.SIMPLIFIED_CHINESE, "收到一条来自%s的在线消息。\n", "目标：" + msg.getFromUser().getUserName() + "发送消息：" + msg.getContent()));
    }

    //离线消息
    public void onEventMainThread(final OfflineMessageEvent event) {
        LogUtils.logLong(TAG, "接收到了离线消息：");
        // The event's whole list is passed on, and addOfflineMessages filters it by sender.
        addOfflineMessages(event.getOfflineMessageList());
    }

    public void onEventMainThread(ConversationRefreshEvent event) {
        Conversation conv = event.getConversation();
        // The refreshed history replaces the list, rebuilt as on opening, so messages already
        // shown are not added again and own messages stay own.
        messageList.clear();
        // initExtras re-enters and reloads this screen's target whatever conversation the event
        // names; conv is used only for the log line.
        initExtras();
        ConversationRefreshEvent.Reason reason = event.getReason();
        System.out.println(String.format(Locale.SIMPLIFIED_CHINESE, "收到ConversationRefreshEvent事件,待刷新的会话是%s.\n", conv.getTargetId()));
        System.out.println("事件发生的原因 : " + reason);
    }

    /**
     * 接收消息
     */
    private void addIncomingMessage(Message msg) {
        // Builds the same fields as history loading, but always as type 1 with targetIcon; only
        // text content carries text.
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setHeaderUrl(targetIcon);
        msgInfo.setSendState(msg.getStatus());
        msgInfo.setMsgId(msg.getServerMessageId());
        msgInfo.setContentType(msg.getContentType());
        if (msg.getContentType().name().equals(ContentType.text.name())) {
            TextContent textContent = (TextContent) msg.getContent();
            msgInfo.setTextContent(textContent.getText());
        }
        msgInfo.setType(1);
        msgInfo.setCreateMessageTime(msg.getCreateTime());

        messageList.add(msgInfo);
        messageAdapter.setNewData(messageList);
        // Animates the scroll to the new last item through the layout manager instead of jumping
        // there.
        mRv.getLayoutManager().smoothScrollToPosition(mRv, null, messageAdapter.getItemCount() - 1);
    }

    /**
     * 接收离线消息
     */
    private void addOfflineMessages(List<Message> msg) {
        // Each message from the target becomes an incoming item with the target's avatar. The list
        // is refreshed and scrolled once after the whole batch rather than per message.
        for (int i = 0; i < msg.size(); i++) {
            Message offlineMessage = msg.get(i);
            if (!targetUserId.equals(offlineMessage.getFromID())) {
                continue;
            }
            MessageInfo msgInfo = new MessageInfo();
            msgInfo.setHeaderUrl(targetIcon);
            msgInfo.setSendState(offlineMessage.getStatus());
            msgInfo.setMsgId(offlineMessage.getServerMessageId());
            msgInfo.setContentType(offlineMessage.getContentType());
            if (offlineMessage.getContentType().name().equals(ContentType.text.name())) {
                TextContent textContent = (TextContent) offlineMessage.getContent();
                msgInfo.setTextContent(textContent.getText());
            }
            msgInfo.setType(1);
            msgInfo.setCreateMessageTime(offlineMessage.getCreateTime());

            messageList.add(msgInfo);
        }
        // This runs even when no message in the batch came from the target, so the list is still
        // refreshed and scrolled.
        messageAdapter.setNewData(messageList);
        mRv.getLayoutManager().smoothScrollToPosition(mRv, null, messageAdapter.getItemCount() - 1);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before leaving the conversation, so no event reaches a
        // destroyed screen. logout then ends the JMessage session on every exit from this chat, but
        // not when the screen is only made again for a configuration change such as a rotation.
        super.onDestroy();
        /**
         * 极光即时通讯 退出1-1，1-n聊天室
         */
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.exitConversation();
        if (!isChangingConfigurations()) {
            JMessageClient.logout();
        }
    }

    /*******************************************************
     * 出现不同结果相册
     *****************************************************/
    private void requestStoragePermission() {
        // Before Android 6.0 (API 23) storage access is granted at install, so nothing is asked.
        // From then on, a granted permission returns at once; otherwise WRITE_EXTERNAL_STORAGE is
        // requested with request code 1, whether or not a rationale should be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /*******************************************************
     * 出现不同结果
     *****************************************************/
    private String cropPath = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //单选 我的 图像
        LogUtils.info("PersonSetActivity", "requestCode  PersonSetActivity:" + requestCode);
        // A picked image (request 2) arrives as a "uri" string extra and goes to cropping with the
        // output name "headImg.jpg"; a null intent does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {

            if (data != null) {
                String path = data.getStringExtra("uri");
                Uri uri = Uri.parse(path);
                LogUtils.debug("picpath", "headPicPath uri:" + path);
                ImageUtils.startCropDefault(ConversationB2CActivity.this, uri, true, 1, 1, "headImg.jpg");
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {//裁剪图片

            // The cropped file's path is kept in cropPath and sent through the detector as an
            // image message.
            cropPath = UCrop.getOutput(data).getPath();

            inputHelper.sendImageMessage(cropPath);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            ToastHelper.showErrorToast("遇到点小错误，剪裁失败了~");
        } else if (requestCode == 0x3) {
            try {
                LogUtils.info("PersonSetActivity", "requestCode  mHeadImageView:" + cropPath);

                inputHelper.sendImageMessage(cropPath);

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.info("PersonSetActivity", "requestCode  Exception:" + e.toString());
            }
        }
        // super runs after the branches, so the base activity receives every result as well.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
