/*
 * Shows a tutor's basic profile from the teacher field of the hosting TutorHomepageActivity: name,
 * phone, level, affiliation, address and service scope. The description is split on commas into
 * colored tags inside a FlexboxLayout. The root view is inflated once and reused when the view is
 * recreated. Each onCreateView rebinds the views and reruns initParams, initViews and
 * initListeners in that order, so the host must set teacher before the view is created.
 */
package com.obnevio.module.tutor.tutorinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.obnevio.module.bean.ShopPreviewEntity;
import com.obnevio.module.tutor.TutorHomepageActivity;
import com.obnevio.shared.mvpframe.base.BaseFragment;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class TutorInfoBasicFragment extends BaseFragment {
    @BindView(R.id.flex)
    FlexboxLayout flex;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_region)
    TextView tv_region;
    private View rootView;
    /**
     * Tag text colors and backgrounds are picked by index and repeat every four tags; both arrays
     * have four entries, so each tag's color and background stay paired.
     */
    private int[] textColors = new int[]{Color.WHITE, Color.rgb(0xfc, 0x40, 0x70), Color.WHITE, Color.rgb(0x3c, 0xac, 0xde)};
    private int[] backgroundResIds = new int[]{R.drawable.mentor_blue1, R.drawable.mentor_pink2, R.drawable.mentor_pink1, R.drawable.mentor_blue2};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tutor_info_basic_fragment_layout, null);
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，
        // 要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }


    @Override
    public void initParams() {
        super.initParams();
        // Casts the host to TutorHomepageActivity; attaching the fragment to any other activity,
        // or before teacher is set, fails here.
        ShopPreviewEntity.DataBean.HometeacherBean teacher = ((TutorHomepageActivity) getActivity()).teacher;
        tv_name.setText(UiUtils.toDisplayText(teacher.getTeacherName()));
        tv_mobile.setText(UiUtils.toDisplayText(teacher.getTeacherPhone()));
        tv_position.setText(UiUtils.toDisplayText(teacher.getTeacherLevel()));
        tv_store.setText(UiUtils.toDisplayText(teacher.getAffiliationInfo()));
        tv_address.setText(UiUtils.toDisplayText(teacher.getNowAdd()));
        tv_region.setText(UiUtils.toDisplayText(teacher.getServiceScope()));
        // Cleared before refilling so the reused view does not collect duplicate tags; an empty
        // description leaves the box empty.
        flex.removeAllViews();

        if (!UiUtils.isEmpty(teacher.getTeacherDesc())) {
            List<String> strings = UiUtils.split(teacher.getTeacherDesc(), ",");
            for (int i = 0; i < strings.size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setText(strings.get(i));
                textView.setGravity(Gravity.CENTER);
                // Example: with six tags, tag index 4 gets color and background index 0 and tag
                // index 5 gets index 1.
                textView.setTextColor(textColors[i % textColors.length]);
                textView.setBackgroundResource(backgroundResIds[i % backgroundResIds.length]);
                flex.addView(textView);
            }
            flex.invalidate();
        }

    }
}
