/*
 * Binds appointment entries to rows and picks which action button a row shows from the entry's
 * state string. convert formats the start–end time and reads the client and teacher names. It
 * turns the entry's JSON project list into one "+"-joined label through the static
 * joinProjectNames, which callers can also use on their own. The click ids registered per row let
 * the host react to the action button, the cancel view or the whole row.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.obnevio.module.bean.InsertAppointmentEntity;
import com.obnevio.module.bean.SelectmakeEntity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.imageviewall.NiceTextview;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectmakeAdapter extends BaseQuickAdapter<SelectmakeEntity.DataBean, BaseViewHolder> {

    /**
     * A single Gson instance is kept for the adapter and handed to joinProjectNames on each bind.
     */
    private Gson gson = new Gson();
    public SelectmakeAdapter(int resId, @Nullable List<SelectmakeEntity.DataBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SelectmakeEntity.DataBean item, int position) {
        // Taps on the action button, the row and the cancel view all go to the child click
        // listener, told apart by view id.
        viewHolder.addOnClickListener(R.id.tv_do).addOnClickListener(R.id.root).addOnClickListener(R.id.tv_cancel);
        NiceTextview tvDo = viewHolder.getView(R.id.tv_do);
        NiceTextview tvCancel = viewHolder.getView(R.id.tv_cancel);

        // State "0" shows the action button labelled 确认接单 and hides the cancel view.
        if ("0".equals(item.getState())) {
            tvDo.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvDo.setText("确认接单");
        } else if ("2".equals(item.getState())) {
            tvDo.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvDo.setText("完成订单");
        } else {
            tvCancel.setVisibility(View.INVISIBLE);
            tvDo.setVisibility(View.GONE);
        }
        String projectsJson = item.getMarkProject();
        String projectNames = joinProjectNames(gson, projectsJson);
        // The start is shown with date and time and the end with time only, giving text shaped
        // like yyyy-MM-dd HH:mm-HH:mm.
        viewHolder.setText(R.id.tv_time, DateUtils2.format(item.getMakestateDate(), "yyyy-MM-dd HH:mm") + "-" + DateUtils2.format(item.getMakestopDate(), "HH:mm"))
                .setText(R.id.tv_com, item.getClientName())
                .setText(R.id.tv_xm, projectNames)
                .setText(R.id.tv_beautician, item.getMakeTeachername());
    }

    // 将项目JSON数组中的项目名以"+"连接
    @NonNull
    public static String joinProjectNames(Gson gson, String projectsJson) {
        // Every array element must carry projectName, type and detailId. getString throws when one
        // is missing, and the catch then keeps the beans built before the failure, so a bad third
        // element still yields the first two names. Null or malformed JSON is caught as well and
        // gives "".
        String projectNames;
        List<InsertAppointmentEntity.DateBean> dateList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(projectsJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String projectName =jsonObject.getString("projectName");
                // type and detailId are stored in each bean, but only projectName feeds the
                // returned text.
                String type =jsonObject.getString("type");
                String detailId =jsonObject.getString("detailId");
                InsertAppointmentEntity.DateBean dateBean = new InsertAppointmentEntity.DateBean();
                dateBean.setDetailId(detailId);
                dateBean.setProjectName(projectName);
                dateBean.setType(type);
                dateList.add(dateBean);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For elements named A and B, the loop builds "A+B+", and the trailing plus is cut below
        // to give "A+B".
        projectNames = "";
        for (InsertAppointmentEntity.DateBean dateBean : dateList) {
            projectNames = projectNames + UiUtils.toText(dateBean.getProjectName()) + "+";
        }
        // The check skips an empty list, where cutting one character from "" would throw.
        if (projectNames.endsWith("+")) {
            projectNames= projectNames.substring(0,projectNames.length()-1);
        }
        return projectNames;
    }

}
