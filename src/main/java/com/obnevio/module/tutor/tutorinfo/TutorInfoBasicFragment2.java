/*
 * Shows the tutor profile for TutorHomepageActivity2, whose teacher is a
 * FindTalenterHomeListEntity.DataBean. It reuses one inflated root view and refills the labels and
 * the comma-split tag list on each onCreateView. The tutor's phone number is masked and
 * underlined, and the type name is shown as the position. The generated view binding wires a tap
 * on the phone label to onViewClicked, which opens the dialer with a fixed number.
 */
package com.obnevio.module.tutor.tutorinfo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.tutor.TutorHomepageActivity2;
import com.obnevio.shared.mvpframe.base.BaseFragment;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class TutorInfoBasicFragment2 extends BaseFragment {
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
    private int[] textColors = new int[]{Color.WHITE, Color.rgb(0xfc, 0x40, 0x70), Color.WHITE, Color.rgb(0x3c, 0xac, 0xde)};
    private int[] backgroundResIds = new int[]{R.drawable.mentor_blue1, R.drawable.mentor_pink2, R.drawable.mentor_pink1, R.drawable.mentor_blue2};

    /**
     * The argument bundle is empty; the fragment reads its data from the host activity instead.
     */
    public static TutorInfoBasicFragment2 newInstance() {
        Bundle args = new Bundle();
        TutorInfoBasicFragment2 fragment = new TutorInfoBasicFragment2();
        fragment.setArguments(args);
        return fragment;
    }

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
        FindTalenterHomeListEntity.DataBean teacher = ((TutorHomepageActivity2) getActivity()).teacher;
        tv_name.setText(UiUtils.toDisplayText(teacher.getTeacherName()));
        String teacherPhone = teacher.getTeacherPhone();
        // Only numbers longer than six characters are masked and shown; otherwise tv_mobile keeps
        // the text it already had, such as the layout default or text from an earlier bind.
        if (!TextUtils.isEmpty(teacherPhone) && teacherPhone.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < teacherPhone.length(); i++) {
                char c = teacherPhone.charAt(i);
                // Indices 3 to 6 become '*', which hides four characters. Example: "0123456789"
                // shows as "012****789", and the seven-character "0123456" shows as "012****".
                if (i < 3 || i > 6) {
                    sb.append(c);
                } else {
                    sb.append('*');
                }
            }
            tv_mobile.setText(UiUtils.toDisplayText(sb.toString()));
        }
        // setFlags keeps the existing paint flags and adds underline.
        tv_mobile.getPaint().setFlags(tv_mobile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_position.setText(UiUtils.toDisplayText(teacher.getTypeName()));
        tv_store.setText(UiUtils.toDisplayText(teacher.getAffiliationInfo()));
        tv_address.setText(UiUtils.toDisplayText(teacher.getNowAdd()));
        tv_region.setText(UiUtils.toDisplayText(teacher.getServiceScope()));

        if (!UiUtils.isEmpty(teacher.getTeacherDesc())) {
            List<String> strings = UiUtils.split(teacher.getTeacherDesc(), ",");
            // The box is cleared only when there is a description, so an empty description leaves
            // tags from an earlier bind of the reused view in place.
            flex.removeAllViews();
            for (int i = 0; i < strings.size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setText(strings.get(i));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(textColors[i % textColors.length]);
                textView.setBackgroundResource(backgroundResIds[i % backgroundResIds.length]);
                flex.addView(textView);
            }
            flex.invalidate();
        }

    }


    /**
     * The generated binding calls this on a tap of the phone label and debounces repeated taps.
     */
    @OnClick(R.id.tv_mobile)
    public void onViewClicked() {
        dialPhone();
    }

    private void dialPhone() {
        // The dialed number is a fixed literal, not the masked tutor phone; ACTION_DIAL only fills
        // in the dialer and needs no call permission.
        if (!TextUtils.isEmpty("4001234567")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "4001234567"));
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "对方没有提供电话号码", Toast.LENGTH_SHORT).show();
        }
    }
}
