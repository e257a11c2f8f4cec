package com.obnevio.testing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.obnevio.shared.util.AppSession;

import java.util.ArrayList;
import java.util.List;

import standin.BusinessServer;
import standin.Users;

/** Helpers of the team, income and wallet part's tests: a signed-in member, its answers, whole lists, dates. */
public final class TeamSupport {

    private TeamSupport() {
    }

    /**
     * A user whose session the app holds as after login and the Mine tab's profile request
     * (MineFragment keeps the user's company, its authorized team and the name in AppSession).
     */
    public static Users.User signIn(String phone, String realName, String companyId, String companyName) {
        Users.User user = Users.register(phone, "secret1");
        user.userName = realName;
        AccountSupport.signIn(user);
        AppSession.setCompanyId(companyId);
        AppSession.setAuthorizationTeamid(companyId);
        AppSession.setCompanyName(companyName);
        return user;
    }

    /** Waits until the path has been answered count times in all, then lets the app take it. */
    public static void answeredTimes(String pathEnd, int count) {
        Screens.waitFor(() -> BusinessServer.answered(pathEnd) >= count);
        Screens.settle();
    }

    /** The texts of every data row, one string per row. */
    public static List<String> allRows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < Screens.rows(list); i++) {
            rows.add(String.join(" ", Screens.rowTexts(list, i)));
        }
        return rows;
    }

    /** The texts of every data row, one list per row. */
    public static List<List<String>> allRowsAsLists(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < Screens.rows(list); i++) {
            rows.add(Screens.rowTexts(list, i));
        }
        return rows;
    }

    /** Sets the wheels of the date picker shown last (year, month[, day]) and confirms. */
    public static void pickDate(int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(Screens.dialog().getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        Screens.clickInDialog("确定");
    }

    private static void wheels(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
