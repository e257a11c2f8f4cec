/*
 * Shows one row per attendance date with its shift text, hour count and weekday label, plus a
 * checkbox and an edit icon. Toggling a checkbox writes the new state into the bean, stores the
 * bean back in the date list and hands the whole list to the date listener. Tapping the edit icon
 * only notifies the edit listener. Both listeners come from the setters and must be set before
 * rows are used.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.normalbean.AttendanceDateBean;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class AttendanceDateAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AttendanceDateBean, BaseViewHolder> {

    private OnDatesChangedListener dateListener;
    private OnEditClickListener editListener;

    private CheckBox checkBox;
    /**
     * Reference to the list passed to the constructor; the checkbox callback writes into it and
     * reports it whole.
     */
    List<AttendanceDateBean> dates;
    private ImageView editIcon;

    public AttendanceDateAdapter(int layoutResId, @Nullable List<AttendanceDateBean> data) {
        super(layoutResId, data);
        this.dates = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceDateBean bean, int position) {
        helper.setText(R.id.tv_time_content, bean.getCalssSystem() + "  " + bean.getHours() + "时");

        helper.setText(R.id.tv_date, bean.getWeekString());
        checkBox = (CheckBox) helper.getView(R.id.cb);
        editIcon = (ImageView) helper.getView(R.id.iv_editor);

        // Detaching the old listener first keeps setChecked on a recycled view from calling back
        // with a stale bean and position.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(bean.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setChecked(isChecked);
                // The position is captured at bind time, so this replaces whatever element sits at
                // that index when the box is toggled, with the same bean object.
                dates.set(position, bean);
                dateListener.onDatesChanged(dates);
            }
        });
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editListener.onEditClick();
            }
        });

    }

    public void setDateListener(OnDatesChangedListener dateListener) {
        this.dateListener = dateListener;
    }
    public void setEditListener(OnEditClickListener editListener) {
        this.editListener = editListener;
    }

    /**
     * 选择日期
     */
    public interface OnDatesChangedListener {
        void onDatesChanged(List<AttendanceDateBean> beans);
    }

    /**
     * 修改班次时间
     */
    public interface OnEditClickListener {
        void onEditClick();
    }

}
