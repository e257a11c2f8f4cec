/*
 * Binds one usage record to each list row: it formats the remark, time, use count, duration and
 * cost into the row layout and picks a red or green state dot from the record's open flag.
 * UseHistoryListActivity creates it with the row layout and the list it shares.
 */
package com.obnevio.module.use;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.Use;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//使用记录
public class UseHistoryAdapter extends BaseQuickAdapter<Use,BaseViewHolder> {

    public UseHistoryAdapter(int layoutResId, @Nullable List<Use> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Use item, int position) {

        String infoRemark = UiUtils.formatText(item.infoRemark);
        helper.setText(R.id.tv_info, infoRemark);

        // useDate is read as epoch milliseconds by Date(long), and the pattern shows month, day,
        // hour and minute with no year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        String date = dateFormat.format(new Date(item.useDate));

        Drawable useStateDrawable;
        // Any value other than exactly "close", including null, gets the green dot.
        if("close".equals(item.isOpen)){
            useStateDrawable = mContext.getResources().getDrawable(R.mipmap.use_cost_red_dot);
        }else{
            useStateDrawable = mContext.getResources().getDrawable(R.mipmap.use_cost_green_dot);
        }

        // The cost unit defaults to 元 and switches to 帮币 only when the raw remark mentions it, so
        // a null remark keeps 元.
        String unit = "元";
        if(item.infoRemark!=null){
            if(item.infoRemark.contains("帮币")){
                unit = "帮币";
            }
        }


        helper.setText(R.id.useTitleTv, item.itemName).setText(R.id.useDateTv, date).setText(R.id.useNumTv, item.useCnt + "次").setText(R.id.useLengthTv, item.useTime + "分钟")
                .setText(R.id.useCostTv, item.howMuch + unit);

        ImageView useStateIv = (ImageView) helper.getView(R.id.useStateIv);
        useStateIv.setImageDrawable(useStateDrawable);
    }

}
