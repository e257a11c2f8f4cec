/*
 * Renders attendance shift-system settings as list rows. Each row shows the setting name, a span
 * from the first class start to the last class end with its hour count, an edit icon and a
 * checkbox. Clicks on the edit icon and changes to the checkbox go to two listeners that the host
 * registers through the setters. Both listeners must be set before any row is interacted with,
 * because convert calls them directly.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.normalbean.AttendanceClassSystemSettingBean;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class AttendanceClassSystemAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AttendanceClassSystemSettingBean, BaseViewHolder> {


    private OnClassClickListener classClickListener;
    private OnClassCheckedListener checkListener;
    List<AttendanceClassSystemSettingBean> items;
    /**
     * Holds only the checkbox of the row bound most recently; each convert call overwrites it.
     */
    private CheckBox checkBox;

    public AttendanceClassSystemAdapter(int layoutResId, @Nullable List<AttendanceClassSystemSettingBean> data) {
        super(layoutResId, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceClassSystemSettingBean bean, int position) {
        // The span takes getUp of the first class bean and getOver of the last, so getClassBeans
        // must hold at least one entry. For example, classes 09:00-12:00 and 13:00-18:00 with 8
        // hours give 09:00-18:00  8时.
        helper.setText(R.id.tv_class_name, bean.getAttendanceClassSystemSettingName())
                .setText(R.id.tv_class_system, bean.getClassBeans().get(0).getUp() + "-" + bean.getClassBeans().get(bean.getClassBeans().size() - 1).getOver() + "  " + bean.getHours() + "时");
        checkBox = (CheckBox) helper.getView(R.id.cb);
        // Recycled rows keep their old listener, so clearing it before setChecked stops the
        // restored bean state from firing the previous row's callback.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(bean.isChecked());
        helper.getView(R.id.iv_et_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classClickListener.onClassClick(position);
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the bean is reported and isChecked is not written into it here, so the
                // bean's checked flag changes only if the listener updates it.
                checkListener.onClassChecked(bean);
            }
        });

    }

    public void setClassClickListener(OnClassClickListener clickListener) {
        this.classClickListener = clickListener;
    }

    public void setCheckListener(OnClassCheckedListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * 点击编辑班次
     */
    interface OnClassClickListener {
        void onClassClick(int position);
    }

    /**
     * 点击设置班次
     */
    interface OnClassCheckedListener {
        void onClassChecked(AttendanceClassSystemSettingBean bean);
    }

}
