/*
 * Lists a product's models as selectable rows in a dialog, each showing the model name, with the
 * selected position drawn on the checked background. Selection is a plain int the caller reads and
 * writes. A tap reports the model's id, sku and member price to the listener, and the caller
 * decides what to select.
 */
package com.obnevio.module.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ProductModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts at 0, so the first model is drawn checked until the caller sets another position.
     */
    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the value; rows keep their old backgrounds until they are bound again, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private OnModelClickListener clickListener;
    private Context context;
    private List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> models;

    public ProductModelAdapter(Context context, List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_model_dialog, parent, false);
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModelViewHolder) {
            GoodsSelectSingleEntity.DataBean.ProductModelsBean model = models.get(position);
            final ModelViewHolder modelHolder = (ModelViewHolder) holder;
            modelHolder.text.setText(model.getModelsName());

            if (position==getSelectedPosition()){
                modelHolder.root.setBackground(context.getResources().getDrawable(R.drawable.good_model_dialog_checked));
            }else{
                modelHolder.root.setBackground(context.getResources().getDrawable(R.drawable.good_model_dialog_check));
            }

            // The click handler is attached only if a listener is already set at bind time, so
            // setOnModelClickListener must come before rows bind for taps to be reported.
            if (clickListener != null) {
                modelHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's layout position at tap time rather than the bind
                        // position, so the reported model matches the row even if it has moved.
                        // The price is the member price turned into a string.
                        int position = modelHolder.getLayoutPosition();
                        clickListener.onModelClick(modelHolder.root, position,
                                models.get(position).getModelsId(),
                                models.get(position).getSku(),
                                models.get(position).getMemberPrice() + "");
                    }
                });
            }
        }
    }

    static class ModelViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        TextView text;

        public ModelViewHolder(View view) {
            super(view);
            // The item layout must hold rl_root as a RelativeLayout and tv_text as a TextView, or
            // these casts fail when the holder is created.
            root = (RelativeLayout) view.findViewById(R.id.rl_root);
            text = (TextView) view.findViewById(R.id.tv_text);
        }
    }

    public interface OnModelClickListener {
        void onModelClick(View view, int position, String modelId, String sku, String price);
    }

    public void setOnModelClickListener(OnModelClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
