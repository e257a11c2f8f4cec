/*
 * Tests check-in and the work-log entry point without a real location service. A proxied fix is
 * fed straight into the check-in fragment's location callback. The activity is started with a
 * place at 23.1300, 113.3200 and a radius of 200, and each fix's distance from that place decides
 * the label. A separate test opens today's work and follows its add button to the log writer.
 */
package com.obnevio.module.personnelmanagement;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.obnevio.module.newwork.worktoday.WorkTodayActivity;
import com.obnevio.module.newwork.worktoday.WorkWriteLogActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.tencent.map.geolocation.TencentLocation;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Attendance and work log: checking in inside or outside the place's radius, and the
 * day's work log. Nothing of these goes to a server in the code.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    /** A fix as the location service reports it. */
    private static TencentLocation fix(double lat, double lng) {
        // Only the latitude and longitude getters return the given values. Any other method
        // returns zero when it declares double, float, int or long, and null for every other
        // return type.
        return (TencentLocation) Proxy.newProxyInstance(TencentLocation.class.getClassLoader(),
                new Class<?>[]{TencentLocation.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLatitude":
                            return lat;
                        case "getLongitude":
                            return lng;
                        default:
                            Class<?> type = method.getReturnType();
                            return type == double.class ? 0d : type == float.class ? 0f
                                    : type == int.class ? 0 : type == long.class ? 0L : null;
                    }
                });
    }

    private static AttendanceActivity open() {
        // The latitude and longitude are passed as strings and the radius as a double.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class)
                .putExtra("commName", "美丽人生").putExtra("commercialCode", "C1")
                .putExtra("lat", "23.1300").putExtra("lng", "113.3200").putExtra("radius", 200d);
        return Screens.start(AttendanceActivity.class, intent);
    }

    /**
     * Returns the first attached AttendanceFragment and fails with an AssertionError when the
     * activity attached none.
     */
    private static AttendanceFragment checkIn(AttendanceActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AttendanceFragment) {
                return (AttendanceFragment) fragment;
            }
        }
        throw new AssertionError("no check-in tab");
    }

    @Test
    public void aFixInsideTheRadiusIsAnOfficeCheckInAndOneOutsideAFieldOne() {
        WorkSupport.signInOwner("13820000111", "美丽人生");
        AttendanceActivity screen = open();
        AttendanceFragment fragment = checkIn(screen);
        TextView label = fragment.getView().findViewById(R.id.tv_start_work_runing_time);

        // about 100 m north of the place
        fragment.onLocationChanged(fix(23.1309, 113.3200), 0, "");
        // A move of 0.0009 degrees of latitude is about 0.0009 × 111 km ≈ 100 m, inside the radius
        // of 200, so the office check-in label appears.
        assertEquals("上班打卡", label.getText().toString());
        // about 1 km away
        fragment.onLocationChanged(fix(23.1390, 113.3200), 0, "");
        // A move of 0.0090 degrees is about 1 km, outside the radius, so the label switches to the
        // field check-in.
        assertEquals("外勤打卡", label.getText().toString());
        // The error argument 2 makes the fragment answer with a toast, so the label is not checked
        // here.
        fragment.onLocationChanged(fix(0, 0), 2, "");
        assertEquals("请检查GPS或WIFI是否已经打开", Screens.latestToast());
    }

    @Test
    public void theWorkLogOpensFromTodaysWork() {
        WorkSupport.signInOwner("13820000112", "美丽人生");
        WorkTodayActivity today = Screens.start(WorkTodayActivity.class);
        assertTrue(Screens.visibleTexts(today).contains("今日工作"));
        // The department label shows the headquarters name of the store the owner was signed into.
        assertEquals("示例门店总部", ((TextView) today.findViewById(R.id.tv_select_dept)).getText().toString());
        // The add icon is the way into the log writer, and the writer's list being shown is the
        // only thing checked.
        Screens.click(today.findViewById(R.id.iv_add));
        WorkWriteLogActivity log = Screens.next(today, WorkWriteLogActivity.class);
        assertTrue(log.findViewById(R.id.recyclerView).isShown());
    }
}
