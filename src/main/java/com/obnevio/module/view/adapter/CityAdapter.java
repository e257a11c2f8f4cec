/*
 * Shows city rows in a RecyclerView, one per entry of the list given to the constructor, each
 * built from the item_stores_buyed layout. onCreateViewHolder inflates a row and wraps it in a
 * CityViewHolder, and onBindViewHolder then fills that holder's address and count texts and root
 * background for the row's position.
 */
package com.obnevio.module.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevio.module.bean.responsebean.FindStoreFilterEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FindStoreFilterEntity.CityBean> cities;
    private OnCityClickListener listener;

    public CityAdapter(Context context, List<FindStoreFilterEntity.CityBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        // The constructor keeps the caller's list itself and does not copy it, so entries added to
        // it later are counted here once the adapter is notified. A null list throws here.
        return cities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_stores_buyed, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only CityViewHolder, so this check always passes here; it
        // guards the cast below.
        if (holder instanceof CityViewHolder) {
            FindStoreFilterEntity.CityBean cityBean = cities.get(position);
            CityViewHolder cityViewHolder = (CityViewHolder) holder;
            cityViewHolder.addressText.setText("广州");
            cityViewHolder.numberText.setText("(200000)");
            cityViewHolder.root.setBackground(context.getResources().getDrawable(R.drawable.projectmanage_item_bg_check));

            if (listener != null) {
                cityViewHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        TextView addressText;
        TextView numberText;

        public CityViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind. The layout must hold
            // rl_root as a RelativeLayout, or the cast fails.
            root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
            numberText = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }

    public interface OnCityClickListener {

    }
}
