/*
 * Shows selectable filter chips for several entity types in one generic adapter. convert checks
 * the runtime type of each item, writes its name into tv_city and styles the chip from the item's
 * own selected flag: white text on a selected drawable, or grey text on a normal one. Store, city
 * and area items use the search-background drawables, while type, category and brand items use the
 * label-background drawables. The cityView field is shared between convert, which overwrites it on
 * every bind, and performCityClick, which clicks whatever view it holds at that moment.
 */
package com.obnevio.module.myteam;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.FindInformationSeltypeEntity;
import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.bean.responsebean.AreaBean;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindStoreFilterEntity;
import com.obnevio.module.bean.responsebean.HomeTabTypeEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Because T is unbounded, one class serves every filter list. The branch is chosen per item at
 * bind time, so a single list may mix the supported types.
 */
public class FilterAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public FilterAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Holds the tv_city view of the row bound most recently, whichever row RecyclerView bound
     * last, not a fixed position. It is null until the first bind.
     */
    private TextView cityView;

    // Binds one item to its row and highlights it when selected
    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {
        // Both the row root and the text report taps through the item-child click listener, which
        // tells them apart by view id. These listeners are set before the type check, so an item
        // of any other type still gets them but has no text or style set here.
        helper.addOnClickListener(R.id.rl_root).addOnClickListener(R.id.tv_city);
        cityView = (TextView) helper.getView(R.id.tv_city);
        // Each branch sets both the background and the text colour in its selected and unselected
        // paths. A recycled view therefore never keeps the look of the item it showed before.
        if (item instanceof FindStoreFilterEntity) {
            FindStoreFilterEntity storeBean = (FindStoreFilterEntity) item;
            helper.setText(R.id.tv_city, storeBean.getName());
            if (storeBean.isSelected()) {
                cityView.setTextColor(Color.WHITE);
                cityView.setBackgroundResource(R.drawable.shape_search_bg_selected);
            } else {
                cityView.setBackgroundResource(R.drawable.shape_search_bg_normal);
                // Unselected chips in every branch use this grey, parsed from the hex string on
                // each bind.
                cityView.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof FindStoreFilterEntity.CityBean) {
            FindStoreFilterEntity.CityBean storeBean = (FindStoreFilterEntity.CityBean) item;
            helper.setText(R.id.tv_city, storeBean.getName());
            if (storeBean.isSelected()) {
                cityView.setTextColor(Color.WHITE);
                cityView.setBackgroundResource(R.drawable.shape_search_bg_selected);
            } else {
                cityView.setBackgroundResource(R.drawable.shape_search_bg_normal);
                cityView.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof AreaBean) {
            AreaBean areaBean = (AreaBean) item;
            helper.setText(R.id.tv_city, areaBean.getName());
            if (areaBean.isSelected()) {
                cityView.setTextColor(Color.WHITE);
                cityView.setBackgroundResource(R.drawable.shape_search_bg_selected);
            } else {
                cityView.setBackgroundResource(R.drawable.shape_search_bg_normal);
                cityView.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof FindInformationSeltypeEntity.DataBean) {
            // From here on, items are shown by getTypeName rather than getName and use the label
            // drawables instead of the search ones.
            FindInformationSeltypeEntity.DataBean dataBean = (FindInformationSeltypeEntity.DataBean) item;
            helper.setText(R.id.tv_city, dataBean.getTypeName());
            if (dataBean.isSelected()) {
                cityView.setTextColor(Color.WHITE);
                cityView.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                cityView.setBackgroundResource(R.drawable.shape_label_bg_normal);
                cityView.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof HomeTabTypeEntity.DataBean) {
            HomeTabTypeEntity.DataBean dataBean = (HomeTabTypeEntity.DataBean) item;
            helper.setText(R.id.tv_city, dataBean.getTypeName());
            if (dataBean.isSelected()) {
                cityView.setTextColor(Color.WHITE);
                cityView.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                cityView.setBackgroundResource(R.drawable.shape_label_bg_normal);
                cityView.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof FindKnowledgeSeltypeEntity.DataBean) {
            FindKnowledgeSeltypeEntity.DataBean dataBean = (FindKnowledgeSeltypeEntity.DataBean) item;
            helper.setText(R.id.tv_city, dataBean.getTypeName());
            if (dataBean.isSelected()) {
                cityView.setTextColor(Color.WHITE);
                cityView.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                cityView.setBackgroundResource(R.drawable.shape_label_bg_normal);
                cityView.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof FindTalenterSeltypeEntity.DataBean) {
            FindTalenterSeltypeEntity.DataBean dataBean = (FindTalenterSeltypeEntity.DataBean) item;
            helper.setText(R.id.tv_city, dataBean.getTypeName());
            if (dataBean.isSelected()) {
                cityView.setTextColor(Color.WHITE);
                cityView.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                cityView.setBackgroundResource(R.drawable.shape_label_bg_normal);
                cityView.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof CategoryEntity) {
            CategoryEntity dataBean = (CategoryEntity) item;
            helper.setText(R.id.tv_city, dataBean.getTypeName());
            if (dataBean.isSelected()) {
                cityView.setTextColor(Color.WHITE);
                cityView.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                cityView.setBackgroundResource(R.drawable.shape_label_bg_normal);
                cityView.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof FindInstrumentSecondEntity.DataBean) {
            FindInstrumentSecondEntity.DataBean dataBean = (FindInstrumentSecondEntity.DataBean) item;
            // Brand entries show their brand name. This is the only branch that reads a different
            // getter.
            helper.setText(R.id.tv_city, ((FindInstrumentSecondEntity.DataBean) item).getBrandsName());
            if (dataBean.isSelected()) {
                cityView.setTextColor(Color.WHITE);
                cityView.setBackgroundResource(R.drawable.shape_label_bg_selected);
            } else {
                cityView.setBackgroundResource(R.drawable.shape_label_bg_normal);
                cityView.setTextColor(Color.parseColor("#666666"));
            }
        } else if (item instanceof String) {
            // Plain text choices (FilterRecordActivty's cities) have no selected state.
            helper.setText(R.id.tv_city, (String) item);
            // A String has no selected flag, so it always gets the normal search drawable and grey
            // text.
            cityView.setBackgroundResource(R.drawable.shape_search_bg_normal);
            cityView.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Clicks the last-bound chip, which runs the click listener registered on it through
     * addOnClickListener. It does nothing if no row has been bound yet.
     */
    public void performCityClick() {
        if (cityView != null) {
            cityView.performClick();
        }
    }

}
