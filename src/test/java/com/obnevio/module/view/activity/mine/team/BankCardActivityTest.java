/*
 * Exercises bank card binding under Robolectric. BankCardActivity lists the user's cards followed
 * by an add row, and AddBankCarActivity first takes holder name and number. A second step takes
 * bank type, phone and an SMS code, and BankCardManageActivity unbinds a card. addScreen must run
 * before bankAndCode, because the first reveals the step the second fills in; bankAndCode reads
 * the code AccountEndpoints recorded for the phone. Each bind or unbind is checked in toasts and
 * in the cards TeamEndpoints holds for the user. The list reloads when a child's result is
 * returned to BankCardActivity.
 */
package com.obnevio.module.view.activity.mine.team;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnevio.module.view.activity.BankCardActivity;
import com.obnevio.module.view.activity.mine.AddBankCarActivity;
import com.obnevio.module.view.activity.mine.BankCardManageActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.TeamSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AccountEndpoints;
import standin.TeamEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bank cards: the list, adding a card with an SMS code, unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {

    /** The add screen, opened from the list's trailing row, with name and number filled in. */
    private static AddBankCarActivity addScreen(BankCardActivity cards, String name, String number) {
        RecyclerView list = cards.findViewById(R.id.rv_bandcard);
        // The add row is always last; with no cards it is the only row, so rows minus one is 0.
        Screens.clickRow(list, Screens.rows(list) - 1, R.id.cv_bankcar);
        AddBankCarActivity add = Screens.next(cards, AddBankCarActivity.class);
        Screens.type(add, R.id.et_name, name);
        Screens.type(add, R.id.et_bank_num, number);
        // Next reveals the second section (ll_2) only when name and number pass the local checks.
        Screens.click(add.findViewById(R.id.tv_next));
        return add;
    }

    /** Picks the bank and sends the SMS code to the phone; returns the code the phone got. */
    private static String bankAndCode(AddBankCarActivity add, String bank, String phone) {
        Screens.click(add.findViewById(R.id.rl_car_type));
        // The bank is chosen by its text inside the dialog's view tree, then confirmed.
        Screens.click(Screens.withText(Screens.dialog().getWindow().getDecorView(), bank));
        Screens.clickInDialog("确定");
        Screens.type(add, R.id.et_phone, phone);
        // timeBtn sends the code request; the code exists only after the server has handled it,
        // hence the wait.
        Screens.click(add.findViewById(R.id.timeBtn));
        Screens.waitFor(() -> AccountEndpoints.smsCode(phone) != null);
        Screens.settle();
        return AccountEndpoints.smsCode(phone);
    }

    @Test
    public void addsACardWithTheSmsCodeAndUnbindsIt() {
        Users.User user = TeamSupport.signIn("13900000121", "卡小多", "T1", "广州悦颜");
        BankCardActivity cards = Screens.start(BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_bandcard);
        TeamSupport.answeredTimes("appuserbank/getbank", 1);
        // With no cards the list has just the add row.
        assertEquals(1, Screens.rows(list));

        AddBankCarActivity add = addScreen(cards, "卡小多", "6222020200112233445");
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_2).getVisibility());
        String code = bankAndCode(add, "工商银行", "13900000121");
        // The type field combines the chosen bank with the card kind.
        assertEquals("工商银行(储蓄卡)", Screens.text(add, R.id.tv_card));
        Screens.type(add, R.id.et_code, code);
        Screens.answered("appuserbank/insert", () -> Screens.click(add.findViewById(R.id.tv_binding)));
        assertEquals("绑定成功", Screens.latestToast());
        assertTrue(add.isFinishing());
        // The server record holds bank, kind, full number, holder name and phone.
        assertEquals("[工商银行 储蓄卡 6222020200112233445 卡小多 13900000121]", TeamEndpoints.cards(user).toString());

        // Returning the add screen's result makes the list request the cards again; two rows are
        // the new card plus the add row.
        Screens.answered("appuserbank/getbank", () -> Screens.returnResult(cards, add));
        assertEquals(2, Screens.rows(list));
        // The new card takes row 0 and the add row stays last.
        assertEquals("[工商银行, 储蓄卡, 6222020200112233445]", Screens.rowTexts(list, 0).toString());

        Screens.clickRow(list, 0, R.id.cv_bankcar);
        BankCardManageActivity manage = Screens.next(cards, BankCardManageActivity.class);
        // The manage title joins bank, kind and the last four digits of the number.
        assertEquals("工商银行储蓄卡(尾号3445)", Screens.text(manage, R.id.tv_bankName));
        Screens.click(manage.findViewById(R.id.ll_unbind));
        Screens.answered("appuserbank/deletebank", () -> Screens.clickInDialog("确定"));
        assertEquals("解绑成功", Screens.latestToast());
        assertTrue(manage.isFinishing());
        assertTrue(TeamEndpoints.cards(user).isEmpty());
        Screens.answered("appuserbank/getbank", () -> Screens.returnResult(cards, manage));
        // Back to the add row alone.
        assertEquals(1, Screens.rows(list));
    }

    @Test
    public void theFormIsCheckedAndACardIsBoundOnce() {
        Users.User user = TeamSupport.signIn("13900000122", "卡小少", "T1", "广州悦颜");
        BankCardActivity cards = Screens.start(BankCardActivity.class);
        TeamSupport.answeredTimes("appuserbank/getbank", 1);

        AddBankCarActivity add = addScreen(cards, "", "6222020200112233445");
        // An empty holder name is refused before the number is looked at.
        assertEquals("请输入持卡人姓名", Screens.latestToast());
        Screens.type(add, R.id.et_name, "卡小少");
        // A 15-digit number is refused, and the second section stays hidden.
        Screens.type(add, R.id.et_bank_num, "622202020011223");
        Screens.click(add.findViewById(R.id.tv_next));
        assertEquals("请输入正确的银行卡号", Screens.latestToast());
        assertEquals(View.GONE, add.findViewById(R.id.ll_2).getVisibility());
        Screens.type(add, R.id.et_bank_num, "6222020200112233445");
        Screens.click(add.findViewById(R.id.tv_next));

        // Binding before a bank type is chosen is refused first, before phone or code are checked.
        Screens.click(add.findViewById(R.id.tv_binding));
        assertEquals("请选择卡片类型", Screens.latestToast());
        // The SMS button checks for an empty phone first, then its length; the 7-digit number
        // below fails the second check.
        Screens.click(add.findViewById(R.id.timeBtn));
        assertEquals("请输入手机号码", Screens.latestToast());
        Screens.type(add, R.id.et_phone, "1390000");
        Screens.click(add.findViewById(R.id.timeBtn));
        assertEquals("请输入正确的手机号码", Screens.latestToast());
        String code = bankAndCode(add, "建设银行", "13900000122");
        // the code is checked on the phone before anything is sent
        Screens.type(add, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        Screens.click(add.findViewById(R.id.tv_binding));
        assertEquals("验证码错误，请重新输入", Screens.latestToast());
        Screens.type(add, R.id.et_code, code);
        Screens.answered("appuserbank/insert", () -> Screens.click(add.findViewById(R.id.tv_binding)));
        // The correct code binds exactly one card.
        assertEquals(1, TeamEndpoints.cards(user).size());

        // the same card again: the server refuses it and the form stays open
        Screens.answered("appuserbank/getbank", () -> Screens.returnResult(cards, add));
        AddBankCarActivity again = addScreen(cards, "卡小少", "6222020200112233445");
        // The second attempt requests and uses a fresh code, so only the duplicate card can cause
        // the refusal.
        Screens.type(again, R.id.et_code, bankAndCode(again, "建设银行", "13900000122"));
        Screens.answered("appuserbank/insert", () -> Screens.click(again.findViewById(R.id.tv_binding)));
        assertEquals("该银行卡已绑定", Screens.latestToast());
        assertFalse(again.isFinishing());
        assertEquals(1, TeamEndpoints.cards(user).size());
    }
}
