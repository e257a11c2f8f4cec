/*
 * Monthly attendance statistics screen with a year-month label backed by a date picker and a list.
 * The list is headed by the user's avatar, name and group and holds two summary rows, each with
 * one child row. onCreateView reuses one inflated root and calls initParams, which sets up the
 * picker, builds the adapter over items with the header, then refills items and notifies the
 * adapter. Tapping selectDate converts the label back into the picker's format and hands it to the
 * picker, whose selection callback rewrites the label.
 */
package com.obnevio.module.personnelmanagement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.StaisticsCEntity;
import com.obnevio.module.bean.StaisticsPEntity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.widget.CustomDatePicker;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StatisticsFragment extends BaseLazyFrameFragment<ApplyPresenter, ApplyModel> implements ApplyContract.ApplyView {

    private View rootView;

    /**
     * Handed to the adapter in initParams and refilled there afterwards; notifyDataSetChanged then
     * redraws the list.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private StatisticsAdapter adapter;

    @BindView(R.id.tradeDate)
    TextView tradeDate;
    @BindView(R.id.selectDate)
    RelativeLayout selectDate;
    @BindView(R.id.rv)
    RecyclerView rv;

    private CustomDatePicker datePicker;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_statitics, null);
        }
        // The same single-root reuse applies: the cached root is detached from its old parent
        // before it is returned, so the new container can attach it.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        bindViews(rootView);
        initParams();

        return rootView;

    }

    @Override
    public void initParams() {
        super.initParams();
        initDatePicker();
        adapter = new StatisticsAdapter(items);
        View headView = getLayoutInflater().inflate(R.layout.staistics_head_view, null);
        adapter.addHeaderView(headView);

        // The header's children are looked up on headView itself because they belong to the
        // adapter header, not to the fragment layout bound by ButterKnife.
        ImageView head = headView.findViewById(R.id.person_head);
        TextView tv_name = headView.findViewById(R.id.tv_name);
        TextView tv_dept = headView.findViewById(R.id.tv_dept);

        ImageLoader2.loadCircleImage(getActivity(), MyApplication.token, head, R.drawable.personal_head_male, R.drawable.personal_head_male);
        tv_name.setText(AppSession.getUserInfo().getRealName());
        tv_dept.setText("考勤组："+"啊实打实v");

        RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter);

        StaisticsPEntity per = new StaisticsPEntity();
        per.setTitle("出勤天数");
        per.setDesc("2天");

        StaisticsCEntity chlid = new StaisticsCEntity();
        chlid.setTitle("2018-09-11(星期六)");

        per.addSubItem(chlid);

        StaisticsPEntity per1 = new StaisticsPEntity();
        per1.setTitle("出勤班次");
        per1.setDesc("2次");

        StaisticsCEntity chlid1 = new StaisticsCEntity();
        chlid1.setTitle("2018-09-11(星期六)");

        per1.addSubItem(chlid1);


        // Clearing first keeps repeated initParams calls, one per view creation, from appending
        // duplicate rows.
        items.clear();
        items.add(per);
        items.add(per1);

        adapter.notifyDataSetChanged();

    }

    private void initDatePicker() {
        // The pattern gives a four-digit year and a zero-padded month around 年 and 月; isClick and
        // the selection callback rely on this same pattern when converting back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        tradeDate.setText(sdf.format(new Date()));
        // Selections are limited to the two bounds passed after the listener, both in the same
        // yyyy-MM-dd HH:mm:ss format that the callback receives.
        datePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                // The picker reports full date-time strings; only the year and month survive the
                // conversion back into the label.
                tradeDate.setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", selectedDate));
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        datePicker.setDisplayMode(0);
        //不允许循环滚动
        datePicker.setScrollLoop(false);
    }

    @Override
    public void showItem(Object t, int flag) {

    }


    @Override
    public void showEmpty() {

    }

    @Override
    public void lazyLoad() {

    }


    @OnClick(R.id.selectDate)
    public void isClick(View view) {
        switch (view.getId()){
            case R.id.selectDate:
                // The label is the only record of the chosen month; it is parsed with the display
                // pattern and re-emitted as yyyy-MM-dd to seed the picker.
                String time = tradeDate.getText().toString();
                datePicker.setSelectedDate(DateUtils2.convertDateFormat("yyyy年MM月","yyyy-MM-dd",time));
                break;
            default:
                break;
        }
    }


}
