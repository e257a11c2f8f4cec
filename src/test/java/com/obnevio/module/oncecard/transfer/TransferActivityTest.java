/*
 * Robolectric tests cover moving uses of a card to another person. newTransfer walks from the
 * transfer list's fab to the input form, picks the first card in MyOnceCardActivity and hands the
 * pick back. fill types the three fields and taps confirm. The tests check the form's own
 * validation, the created transfer row, the share dialog, revocation and a refusal that only the
 * server can make. They read stored orders and transfers through CardEndpoints, and left assumes
 * the owner has one order, the card added in setup.
 */
package com.obnevio.module.oncecard.transfer;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.oncecard.my.MyOnceCardActivity;
import com.obnevio.testing.CardSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.CardEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Transfer uses of a card to another person (Mine 项目转移), share the order, revoke it. */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    private static TransferActivity open() {
        return Screens.start(TransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class));
    }

    /** The new-transfer screen with the card picked from my cards. */
    private static InputTransferActivity newTransfer(TransferActivity transfers) {
        Screens.click(transfers.findViewById(R.id.fab));
        InputTransferActivity input = Screens.next(transfers, InputTransferActivity.class);
        // The card is chosen on a separate screen and returnResult hands the tapped row back to
        // the form; the second test shows that a form with no pick answers 请选择卡项.
        Screens.click(input.findViewById(R.id.tv_select_card));
        MyOnceCardActivity cards = Screens.next(input, MyOnceCardActivity.class);
        Screens.waitForAtLeast(cards.findViewById(R.id.rv), 1);
        Screens.clickRow(cards.findViewById(R.id.rv), 0, R.id.root);
        Screens.returnResult(input, cards);
        return input;
    }

    private static void fill(InputTransferActivity input, String name, String phone, String times) {
        ((EditText) input.findViewById(R.id.ed_name)).setText(name);
        ((EditText) input.findViewById(R.id.ed_photo)).setText(phone);
        ((EditText) input.findViewById(R.id.ed_times)).setText(times);
        // Every fill ends with a confirm tap, so one call is one submission attempt.
        Screens.click(input.findViewById(R.id.tv_sure));
    }

    /** The uses left on the owner's card. */
    private static Object left(Users.User owner) {
        // Takes the first order whose userId is the owner's; projectCount is compared as a string,
        // as in "6" and "10".
        return CardEndpoints.orders().stream().filter(order -> owner.userId.equals(order.get("userId")))
                .findFirst().get().get("projectCount");
    }

    private static View row(RecyclerView list, int position, int id) {
        // The row must be bound, so callers wait for at least one row first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void transfersUsesSharesTheOrderAndRevokesIt() {
        Users.User owner = CardSupport.signIn("13820000021");
        Map<String, Object> card = CardSupport.publish(owner, "肩颈护理", "肩颈仪", "LCK", "198", "10", "0");
        CardEndpoints.addCard(owner, card, owner.userId, "店长", "13820000021");

        TransferActivity transfers = open();
        InputTransferActivity input = newTransfer(transfers);
        // The picked card shows its name and remaining count: 10 published uses, none taken.
        assertEquals("肩颈护理(剩余10次)", ((EditText) input.findViewById(R.id.ed_device)).getText().toString());
        fill(input, "李娜", "13911140001", "4");
        Screens.waitFor(input::isFinishing);
        assertEquals("创建成功，请分享订单二维码", Screens.latestToast());
        Screens.returnResult(transfers, input);

        RecyclerView list = transfers.findViewById(R.id.rv);
        Screens.waitForAtLeast(list, 1);
        assertEquals("肩颈护理", ((TextView) row(list, 0, R.id.tv_name)).getText().toString());
        assertEquals("13911140001", ((TextView) row(list, 0, R.id.tv_phone)).getText().toString());
        assertEquals("4", ((TextView) row(list, 0, R.id.tv_tranfer_times)).getText().toString());
        // 10 − 4 = 6 uses are left on the card once the transfer exists.
        assertEquals("6", left(owner));

        // the order's QR code goes to the share picker
        Screens.click(row(list, 0, R.id.tv_share));
        // getLatestDialog gives the last dialog shown, here the share picker; dismissing it means
        // the next latest dialog is the revoke confirm.
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share);
        assertTrue(share.isShowing());
        share.dismiss();

        // revoking gives the uses back to the card
        Screens.click(row(list, 0, R.id.ll_cancle));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Only the positive button of the confirm is tapped, and the revoke is checked after it.
        Screens.click(confirm.getActionButton(DialogAction.POSITIVE));
        Screens.waitFor(() -> "撤销成功".equals(Screens.latestToast()));
        Map<String, Object> transfer = CardEndpoints.transfersOf(owner.userId).get(0);
        // The transfer is kept in the store with orderState REVOKED rather than removed.
        assertEquals(CardEndpoints.REVOKED, transfer.get("orderState"));
        // All 4 uses come back: 6 + 4 = 10.
        assertEquals("10", left(owner));
        Screens.waitForAtLeast(list, 1);
        // A revoked row hides its share button; this is awaited because it changes only after the
        // revoke is answered.
        Screens.waitFor(() -> row(list, 0, R.id.tv_share).getVisibility() == View.GONE);
    }

    @Test
    public void theTransferFormIsCheckedBeforeItIsSent() {
        Users.User owner = CardSupport.signIn("13820000022");
        Map<String, Object> card = CardSupport.publish(owner, "面部护理", "面部仪", "LCK", "99", "5", "0");
        CardEndpoints.addCard(owner, card, owner.userId, "店长", "13820000022");
        TransferActivity transfers = open();
        Screens.click(transfers.findViewById(R.id.fab));
        InputTransferActivity empty = Screens.next(transfers, InputTransferActivity.class);
        // A form opened straight from the fab, with no card picked, fails the first check.
        Screens.click(empty.findViewById(R.id.tv_sure));
        assertEquals("请选择卡项", Screens.latestToast());

        InputTransferActivity input = newTransfer(transfers);
        // The checks run in a fixed order: name, phone present, phone format (seven digits
        // refused), times numeric, times above 0, times at most the uses left. Each call fills one
        // more field, so each toast shows that the earlier checks passed.
        fill(input, "", "", "");
        assertEquals("请输入名称", Screens.latestToast());
        fill(input, "李娜", "", "");
        assertEquals("请输入接收人手机号码", Screens.latestToast());
        fill(input, "李娜", "1391114", "");
        assertEquals("请输入正确的手机号码", Screens.latestToast());
        fill(input, "李娜", "13911140002", "");
        assertEquals("请输入数字", Screens.latestToast());
        fill(input, "李娜", "13911140002", "0");
        assertEquals("转移次数必须大于0次", Screens.latestToast());
        fill(input, "李娜", "13911140002", "6");
        // 6 is refused against the 5 uses the card was published with.
        assertEquals("转移次数不能大于剩余次数", Screens.latestToast());
        assertFalse(input.isFinishing());
        // No refused attempt created a transfer.
        assertTrue(CardEndpoints.transfersOf(owner.userId).isEmpty());
    }

    @Test
    public void theServerRefusesMoreUsesThanAreLeftNow() {
        Users.User owner = CardSupport.signIn("13820000023");
        Map<String, Object> card = CardSupport.publish(owner, "足疗", "足疗仪", "PTK", "99", "5", "0");
        CardEndpoints.addCard(owner, card, owner.userId, "店长", "13820000023");
        // The form holds the count seen when the card was picked, 5.
        InputTransferActivity input = newTransfer(open());
        // three uses are taken on the instrument after the card was picked
        for (int i = 0; i < 3; i++) {
            // Three uses on the card's own instrument lower the stored count to 5 − 3 = 2, while
            // the form still shows 5.
            CardEndpoints.useCard(owner.userId, owner.userId, "PTK", "足疗仪");
        }
        // 4 passes the form's check against 5 but exceeds the 2 actually left, so only the server
        // can refuse it.
        fill(input, "李娜", "13911140003", "4");
        // The refusal arrives with the server's answer, so the test waits for it.
        Screens.waitFor(() -> "剩余次数不足".equals(Screens.latestToast()));
        assertFalse(input.isFinishing());
        assertTrue(CardEndpoints.transfersOf(owner.userId).isEmpty());
    }
}
