/*
 * Binds each customer DataBean to one row: name, phone, formatted creation date, adding user and
 * an avatar whose placeholder depends on sex. It also fills an optional block with the deal date
 * and deal project, hidden when both are empty. When built with showCheck true, each row also
 * shows a check mark. That mark's state is recomputed on every bind from the selectedIds of the
 * hosting SelectCustomActivity, so selection state lives in that activity rather than in the
 * beans.
 */
package com.obnevio.module.customer;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.selectcustom.SelectCustomActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<CustomerFileListEntity.DataBean, BaseViewHolder> {
    private   boolean showCheck=false;

    public CustomerAdapter(int layoutResId, @Nullable List<CustomerFileListEntity.DataBean> list,boolean showCheck) {
        super(layoutResId, list);
        this.showCheck=showCheck;
    }

    @Override
    protected void convert( BaseViewHolder helper, CustomerFileListEntity.DataBean bean, int position) {


        // Registering the row root as a child-click target lets hosts receive row taps through an
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name,bean.getClientName()).setText(R.id.tv_tel,bean.getClientPhone()).setText(R.id.tv_addr, DateUtils2.formatNow(bean.getCreateDate()))
                .setText(R.id.tv_adduser,bean.getAddUsername());
        ImageView imageView =  (ImageView) helper.getView(R.id.iv_img);

        TextView tv_allcreateDate =  (TextView)helper.getView(R.id.tv_allcreateDate); //成交日期
        TextView tv_allRecord =  (TextView)helper.getView(R.id.tv_allRecord); //成交项目
        LinearLayout li_ad =  (LinearLayout)helper.getView(R.id.line_add);


        // The block stays visible if either value is present; for example, a deal date with no
        // project still shows, with the project text blank.
        if(UiUtils.isEmpty(bean.getAllcreateDate())&&UiUtils.isEmpty(bean.getAllRecord())){
            li_ad.setVisibility(View.GONE);
        }else {
            li_ad.setVisibility(View.VISIBLE);
        }


        if (!UiUtils.isEmpty(bean.getAllcreateDate())) {
            // The stored date string is parsed to a long and formatted as year, month and day with
            // Chinese unit characters.
            tv_allcreateDate.setText(DateUtils2.formatDate(Long.parseLong(bean.getAllcreateDate()),"yyyy年MM月dd日"));
        } else {
            // Both branches set text because holders are reused; without the empty string a row
            // would keep the previous customer's date or project.
            tv_allcreateDate.setText("");
        }
        if (!UiUtils.isEmpty(bean.getAllRecord())) {
            tv_allRecord.setText(bean.getAllRecord());
        } else {
            tv_allRecord.setText("");
        }

        // Only sex "2" gets the female placeholder; any other value, including null or empty,
        // falls back to the male one.
        if (!UiUtils.isEmpty(bean.getSex())&&bean.getSex().equals("2")){
            ImageLoader2.loadImage(this.mContext,bean.getClientIcon(),imageView,R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
        }else{
            ImageLoader2.loadImage(this.mContext,bean.getClientIcon(),imageView,R.drawable.personal_head_male, R.drawable.personal_head_male);
        }



        if(showCheck){
            helper.getView(R.id.tv_check).setVisibility(View.VISIBLE);
            // The bean's select flag is overwritten from the activity's id set on every bind, so
            // that set stays the source of truth when rows scroll back into view.
            if(((SelectCustomActivity)mContext).selectedIds.contains(bean.getClientId())){
                bean.setSelect(true);
                helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_check);
            }else{
                bean.setSelect(false);
                helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_nor);
            }
        }
    }
}
