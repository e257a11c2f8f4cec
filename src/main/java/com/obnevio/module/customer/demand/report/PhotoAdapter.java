/*
 * RecyclerView adapter for a photo grid that always ends with one extra blank DataBean, drawn as
 * an "add" cell. setPhotos copies the given list, appends that blank entry and refreshes. Each
 * PhotoViewHolder binds either a photo with its date and delete icon, or the add image. Clicks go
 * to one OnItemChildClickListener with the tapped view and either the row index or BUTTON_ID_ADD.
 * The constructor also configures the shared ImagePicker instance.
 */
package com.obnevio.module.customer.demand.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnevio.module.bean.responsebean.GetPhotoEntity;
import com.obnevio.module.newwork.worktoday.GlideImageLoader;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {
    private Context context;
    private int columnCount;
    private List<GetPhotoEntity.DataBean> photos;
    private boolean hasAddButton;
    private LayoutInflater inflater;
    private OnItemChildClickListener listener;


    public PhotoAdapter(Context context, List<GetPhotoEntity.DataBean> photos, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;
        inflater = LayoutInflater.from(context);
        configureImagePicker();
        setPhotos(photos);
    }

    public void setOnItemClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public void setPhotos(List<GetPhotoEntity.DataBean> photos) {
        // The list is copied so the appended blank entry never reaches the caller's list. For
        // example, 3 photos become 4 items, and index 3 is the add cell.
        this.photos = new ArrayList<>(photos);
        this.photos.add(new GetPhotoEntity.DataBean());
        // This flag, together with the last index, is what bind uses to recognize the add cell.
        hasAddButton = true;
        notifyDataSetChanged();
    }

    // 配置图片选择器：图片加载器、裁剪框形状与尺寸
    private void configureImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings apply to every later pick in
        // the app, not only to this grid.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // The crop frame is 800 by 800 and the saved crop is scaled to 1000 by 1000 pixels, both
        // square to match the rectangular style.
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createHolder always builds a PhotoViewHolder, so every holder passed here is one.
        bindHolder((PhotoAdapter.PhotoViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public PhotoAdapter.PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        return new PhotoAdapter.PhotoViewHolder(inflater.inflate(R.layout.addreport_img_adapter_layout, parent, false));
    }

    public void bindHolder(PhotoAdapter.PhotoViewHolder holder, final int position) {
        holder.bind(position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }


    public class PhotoViewHolder extends
            RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private ImageView deleteButton;
        private TextView dateText;
        private int boundPosition;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            dateText = (TextView) itemView.findViewById(R.id.tv_time);
        }

        public void bind(final int position) {
            // The whole cell reports clicks; the delete icon is wired only on photo cells.
            itemView.setOnClickListener(this);
            //加载图片
            GetPhotoEntity.DataBean dataBean = photos.get(position);
            // With 2 photos, getItemCount is 3, so position 2 is the add cell and positions 0 and
            // 1 show photos.
            if (hasAddButton && position == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.selector_image_add);
                deleteButton.setVisibility(View.GONE);
                dateText.setVisibility(View.INVISIBLE);
                // The listener receives -1 for the add cell instead of a list index.
                boundPosition = PhotoAdapter.BUTTON_ID_ADD;
            } else {
                dateText.setVisibility(View.VISIBLE);
                // default_image is shown while the picture loads and also if loading fails.
                ImageLoader2.loadImageDefault(context,dataBean.getPhotoPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                dateText.setText(DateUtils2.formatDate(dataBean.getCreateDate(), "yyyy-MM-dd"));
                boundPosition = position;
                deleteButton.setVisibility(View.VISIBLE);
                // The delete icon and the cell share this onClick. Listeners tell them apart by
                // the view's id.
                deleteButton.setOnClickListener(this);
            }


        }

        @Override
        public void onClick(View v) {
            // With no listener set, clicks are ignored.
            if (listener != null) {
                listener.onItemChildClick(v,boundPosition);
            }
        }
    }

    /**
     * -1 can never be an adapter index, so it cannot collide with a real photo position.
     */
    public static final int BUTTON_ID_ADD = -1;//添加按钮
}
