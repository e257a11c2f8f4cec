/*
 * While fewer than maxCount images are held, setItems copies the caller's list and appends a blank
 * ImageItem as an add tile, then refreshes. Each ImageHolder reports clicks through the one
 * OnItemClickListener, passing -1 for the add tile and the item index otherwise. The constructor
 * also configures the shared ImagePicker singleton, so building an adapter overwrites earlier
 * picker settings, including the select limit.
 */
package com.obnevio.module.newwork.worktoday;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A Simple adapter for picked images which fill in a grid.
 */
public class ImageGridAdapter extends RecyclerView.Adapter {
  private Context          context;
  private int              maxCount;

  private LayoutInflater   inflater;
  private List<ImageItem>  items;
  private OnItemClickListener listener;
  private boolean             hasAddButton;

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((ImageHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  public void setListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  public void setItems(List<ImageItem> items) {
    this.items = new ArrayList<>(items);
    // The size is checked on the copy before the tile is added: with maxCount 3, two images give 2
    // < 3, so a tile is added and three cells show; three images give no tile.
    if (getItemCount() < maxCount) {  //数量不足时添加“添加”按钮
      this.items.add(new ImageItem());    //添加一个未知项,作为添加按钮
      hasAddButton = true;               //标记已添加按钮
    } else hasAddButton = false;
    notifyDataSetChanged();
  }

  public List<ImageItem> getItems() {
    // Returns a fresh list without the trailing tile, but the internal list itself when there is
    // no tile.
    return hasAddButton ? new ArrayList<>(items.subList(0, items.size() - 1)) : items;
  }

  private void configurePicker() {
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setImageLoader(new GlideImageLoader());
    imagePicker.setShowCamera(true);
    imagePicker.setCrop(true);
    imagePicker.setSaveRectangle(true);
    imagePicker.setSelectLimit(maxCount);
    imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    imagePicker.setFocusWidth(800);
    imagePicker.setFocusHeight(800);
    imagePicker.setOutPutX(1000);
    imagePicker.setOutPutY(1000);
  }

  /**
   * maxCount must be assigned before setItems runs, since it decides whether the add tile is
   * appended.
   */
  public ImageGridAdapter(Context context, List<ImageItem> items, int maxCount) {
    this.context = context;
    this.maxCount = maxCount;
    inflater = LayoutInflater.from(context);
    configurePicker();
    setItems(items);
  }


  @Override
  public int getItemCount() {
    return items.size();
  }

  public ImageHolder createHolder(ViewGroup parent, int viewType) {
    return new ImageHolder(inflater.inflate(R.layout.list_item_image, parent, false));
  }

  public void bindHolder(ImageHolder holder, int position) {
      holder.bind(position);
  }

  public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private ImageView deleteView;
    private ImageView imageView;
    private int position;

    public ImageHolder(View itemView) {
      super(itemView);
      imageView = (ImageView) itemView.findViewById(R.id.iv_img);
      deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
    }

    public void bind(int position) {
      itemView.setOnClickListener(this);
      ImageItem item = items.get(position);
      // Position -1 marks the add tile so the listener can tell it from real images; the delete
      // icon is hidden and gets no listener here.
      if (hasAddButton && position == getItemCount() - 1) {   //最后一项,并且已经添加了按钮,
        imageView.setImageResource(R.drawable.selector_image_add);
        deleteView.setVisibility(View.GONE);
        this.position = -1;
      } else {
        // Loads through whatever loader the ImagePicker singleton holds and casts context to
        // Activity, so the adapter must be built with an Activity context.
        ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, imageView, 0, 0);
          this.position = position;
          deleteView.setVisibility(View.VISIBLE);
          deleteView.setOnClickListener(this);
      }
    }

    @Override
    public void onClick(View v) {
      // v is either the whole cell or the delete icon, which is how a listener tells a delete tap
      // from an open tap.
      if (listener != null) listener.onItemClick(v, position);
    }
  }

}
