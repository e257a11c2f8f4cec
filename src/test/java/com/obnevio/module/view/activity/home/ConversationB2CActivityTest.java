/*
 * Runs the buyer-to-shop chat screen against an IM server. Before each test the app's IM init
 * service is run by hand, since Robolectric only records that it was started. contactMerchant()
 * logs the signed-in user into IM and builds the chat screen for a target user id, keeping the
 * controller in chat so that leaveChat() can tear it down after the test. rows() reads the
 * adapter's message list, where type 1 is a message from the shop and type 2 one the buyer sent.
 * send() types text and taps send. Through the server's sendText, messagesBetween and isLoggedIn,
 * each test acts for the shop and checks what was stored.
 */
package com.obnevio.module.view.activity.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obnevio.module.bean.normalbean.MessageInfo;
import com.obnevio.module.user.SelectPersonPicActivity;
import com.obnevio.module.view.adapter.ChatMessageAdapter;
import com.obnevio.shared.service.InitializeService;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.Screens;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.internal.ImClient;
import cn.jpush.im.api.BasicCallback;
import standin.Users;
import standin.im.ImStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with the seller, opened by the goods detail's "客服" (ll_contact). */
@RunWith(RobolectricTestRunner.class)
public class ConversationB2CActivityTest {

    /**
     * The shop's IM user id, used both as the chat target and as the sender of the shop's
     * messages.
     */
    private static final String MERCHANT = "C100";

    private ImStandInServer server;
    private ActivityController<ConversationB2CActivity> chat;

    @Before
    public void startIm() {
        server = ImStandInServer.ensureRunning(ImStandInServer.port());
        Application app = RuntimeEnvironment.getApplication();
        // MyApplication.onCreate started the SDK init service; run it as Android would.
        Intent init = shadowOf(app).getNextStartedService();
        assertEquals(InitializeService.class.getName(), init.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread, so the IM setup is done before
        // any login.
        Robolectric.buildIntentService(InitializeService.class, init).handleIntent();
    }

    @After
    public void leaveChat() {
        // chat is null when the test never opened the screen or already tore it down itself.
        if (chat != null) {
            // Tearing the screen down also logs the user out of IM, so the next test starts
            // without an IM session.
            chat.pause().stop().destroy();
            // Idled so the callbacks of the teardown run before the next test begins.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the goods detail does on "客服": IM login as the user, then the chat with the shop. */
    private ConversationB2CActivity contactMerchant(String merchant) {
        // The IM login uses the user id that the test's sign-in put into AppSession, so this must
        // be called after signing in.
        imLogin(AppSession.getUserId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationB2CActivity.class);
        intent.putExtra("targetUserId", merchant);
        intent.putExtra("companyIcon", "https://images.example/c100.png");
        // setup runs create, start and resume, so messages already on the server are listed when
        // the screen is returned.
        chat = Robolectric.buildActivity(ConversationB2CActivity.class, intent).setup();
        return chat.get();
    }

    private static void imLogin(String userId) {
        // -1 means no answer has come yet; the IM call answers with 0 when it succeeds.
        AtomicInteger code = new AtomicInteger(-1);
        JMessageClient.login(userId, "<jmessage-password>", new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                code.set(responseCode);
            }
        });
        Screens.waitFor(() -> code.get() != -1);
        assertEquals(0, code.get());
    }

    private static List<MessageInfo> rows(Activity screen) {
        // Returns the adapter's own list, so waits on it see rows as they are added.
        return ((ChatMessageAdapter) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter()).getData();
    }

    private static void send(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.edit_text)).setText(text);
        Screens.click(screen.findViewById(R.id.emotion_send));
    }

    @Test
    public void buyerReadsTheShopsReplyAndAnswers() {
        Users.User buyer = HomeSupport.signIn("13900001401");
        // Sent before the chat opens, so it can only appear through the conversation already
        // stored.
        server.sendText(MERCHANT, buyer.userId, "您好，请问需要什么？");
        ConversationB2CActivity screen = contactMerchant(MERCHANT);
        // what the shop wrote while the buyer was away
        assertEquals(1, rows(screen).size());
        assertEquals("您好，请问需要什么？", rows(screen).get(0).getTextContent());
        assertEquals(1, rows(screen).get(0).getType());

        send(screen, "这款水光仪还有货吗");
        // Sending adds the buyer's row only after the IM call has gone through, so the test waits
        // for it.
        Screens.waitFor(() -> rows(screen).size() == 2);
        MessageInfo sent = rows(screen).get(1);
        assertEquals(2, sent.getType());
        assertEquals("这款水光仪还有货吗", sent.getTextContent());
        // A sent message clears the input field.
        assertEquals("", ((EditText) screen.findViewById(R.id.edit_text)).getText().toString());
        assertEquals(MessageStatus.send_success, sent.getSendState());
        // the cleared input offers the plus button again
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emotion_add).getVisibility());
        List<JsonObject> stored = server.messagesBetween(buyer.userId, MERCHANT);
        // Index 1, because the shop's earlier message is stored first.
        assertEquals("这款水光仪还有货吗", stored.get(1).getAsJsonObject("content").get("text").getAsString());

        server.sendText(MERCHANT, buyer.userId, "有的，今天下单明天发货");
        Screens.waitFor(() -> rows(screen).size() == 3);
        assertEquals("有的，今天下单明天发货", rows(screen).get(2).getTextContent());
        assertEquals(1, rows(screen).get(2).getType());

        // leaving the chat logs out of IM
        chat.pause().stop().destroy();
        // Set to null so leaveChat does not tear the screen down a second time.
        chat = null;
        Screens.waitFor(() -> !server.isLoggedIn(buyer.userId));
    }

    @Test
    public void aRefreshOfTheOpenChatShowsEachMessageOnce() {
        Users.User buyer = HomeSupport.signIn("13900001405");
        server.sendText(buyer.userId, MERCHANT, "这款还有货吗");
        server.sendText(MERCHANT, buyer.userId, "有的");
        ConversationB2CActivity screen = contactMerchant(MERCHANT);
        // Both stored messages are shown once each, one from each side.
        assertEquals(2, rows(screen).size());
        // the SDK reports the open conversation refreshed, as when its history has been loaded
        ImClient.get().post(new ConversationRefreshEvent(JMessageClient.getSingleConversation(MERCHANT, "YOUR_JMESSAGE_APP_KEY"),
                ConversationRefreshEvent.Reason.MSG_ROAMING_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        // Still two rows after the refresh, in the same order: the buyer's first, then the shop's.
        assertEquals(2, rows(screen).size());
        assertEquals(2, rows(screen).get(0).getType());
        assertEquals(1, rows(screen).get(1).getType());
    }

    @Test
    public void aMessageFromAnotherShopStaysOutOfThisChat() {
        Users.User buyer = HomeSupport.signIn("13900001406");
        ConversationB2CActivity screen = contactMerchant(MERCHANT);
        // Sent before the shop's message, so by the time that message is shown the other shop's
        // would already have arrived.
        server.sendText("C200", buyer.userId, "新品到店");
        server.sendText(MERCHANT, buyer.userId, "您好");
        Screens.waitFor(() -> !rows(screen).isEmpty() && "您好".equals(rows(screen).get(rows(screen).size() - 1).getTextContent()));
        assertEquals(1, rows(screen).size());

        // nor does one that came while the buyer was logged out of IM
        JMessageClient.logout();
        // Waits until the server sees the buyer logged out before anything is sent to them.
        Screens.waitFor(() -> !server.isLoggedIn(buyer.userId));
        server.sendText("C200", buyer.userId, "周末满减");
        server.sendText(MERCHANT, buyer.userId, "在的");
        // Logging back in delivers what was sent while away; only this shop's message joins the
        // chat.
        imLogin(buyer.userId);
        Screens.waitFor(() -> "在的".equals(rows(screen).get(rows(screen).size() - 1).getTextContent()));
        for (MessageInfo row : rows(screen)) {
            assertNotEquals("周末满减", row.getTextContent());
        }
    }

    @Test
    public void turningThePhoneKeepsTheChat() {
        Users.User buyer = HomeSupport.signIn("13900001407");
        server.sendText(MERCHANT, buyer.userId, "您好");
        contactMerchant(MERCHANT);
        // recreate() rebuilds the activity as a rotation would. chat.get() below returns the new
        // instance, which must still list the message while IM stays logged in.
        chat.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(chat.get()).size());
        assertTrue(server.isLoggedIn(buyer.userId));
    }

    @Test
    public void aPickedAndCroppedPictureIsSent() throws IOException {
        Users.User buyer = HomeSupport.signIn("13900001402");
        ConversationB2CActivity screen = contactMerchant(MERCHANT);
        // The picked picture is a real JPEG in the app cache, passed on by its file uri.
        File picked = new File(screen.getCacheDir(), "picked.jpg");
        write(picked);
        Screens.click(screen.findViewById(R.id.photo_button));
        // The photo button starts the picker, whose result passes the picture as a uri string in
        // the uri extra.
        Intent picker = Screens.started(screen, SelectPersonPicActivity.class);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("uri", Uri.fromFile(picked).toString()));
        // The screen then starts cropping. The output uri in that intent says where the cropped
        // file must be written before the crop result is delivered.
        Intent crop = shadowOf(screen).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        write(new File(cropped.getPath()));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The image row is added once the upload and send have finished.
        Screens.waitFor(() -> rows(screen).size() == 1);
        assertEquals(ContentType.image, rows(screen).get(0).getContentType());
        assertEquals(MessageStatus.send_success, rows(screen).get(0).getSendState());
        JsonObject stored = server.messagesBetween(buyer.userId, MERCHANT).get(0);
        assertEquals("image", stored.get("contentType").getAsString());
        // The server must hold the media under the id that the stored message refers to.
        assertNotNull(server.media(stored.getAsJsonObject("content").get("mediaID").getAsString()));
    }

    /** A small JPEG picture, as the gallery or the crop screen leaves it. */
    private static void write(File file) throws IOException {
        // mkdirs, because the crop output directory may not exist yet.
        file.getParentFile().mkdirs();
        // An RGB image without an alpha channel, which the JPEG writer accepts.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    @Test
    public void emptyInputIsNotSent() {
        Users.User buyer = HomeSupport.signIn("13900001403");
        ConversationB2CActivity screen = contactMerchant(MERCHANT);
        // Spaces alone count as empty input.
        send(screen, "   ");
        assertEquals("请输入内容", Screens.latestToast());
        // Idled after the toast so that any send that had been queued would have added a row
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(screen).isEmpty());
        // Nothing reached the server either.
        assertTrue(server.messagesBetween(buyer.userId, MERCHANT).isEmpty());
    }

    @Test
    public void aMessageTheServerRefusesIsNotShownAsSent() {
        // The shop's code is the buyer's own user name: the IM server refuses a message to oneself.
        Users.User buyer = HomeSupport.signIn("13900001404");
        ConversationB2CActivity screen = contactMerchant(buyer.userId);
        // The send is made with the chat's target set to the buyer's own user id.
        send(screen, "在吗");
        // IM calls run one after the other: once a later call has answered, so has the send.
        AtomicInteger later = new AtomicInteger(-1);
        // A second login is queued behind the send; its answer shows the send has been answered
        // too.
        JMessageClient.login(buyer.userId, "<jmessage-password>", new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                later.set(responseCode);
            }
        });
        Screens.waitFor(() -> later.get() != -1);
        // A refused message adds no row at all to the chat.
        assertTrue(rows(screen).isEmpty());
        assertTrue(server.messagesBetween(buyer.userId, buyer.userId).isEmpty());
    }
}
