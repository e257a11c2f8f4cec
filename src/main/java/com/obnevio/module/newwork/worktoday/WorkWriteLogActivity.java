/*
 * Screen for writing a work log with up to three attached images. initViews configures the shared
 * ImagePicker, then builds ImageGridAdapter in a four-column grid with this activity as its click
 * listener. Tapping the add tile opens the picker, tapping an image opens the preview, and tapping
 * the delete icon drops that image; each path ends by refilling images from selectedImages and
 * passing it to setItems.
 */
package com.obnevio.module.newwork.worktoday;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class WorkWriteLogActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView, ImageGridAdapter.OnItemClickListener{


  /**
   * The adapter copies this list, so a change shows only after setItems is called with it.
   */
  private ArrayList<ImageItem> images;
  private int                 maxImages = 3;
  /**
   * Last list returned by the picker or preview; it stays null until one of them returns, and the
   * delete branch edits it by position.
   */
  ArrayList<ImageItem> selectedImages = null;
  private ImageGridAdapter imageAdapter;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.work_write_log_activity_layout);
  }

  @Override
  public void initViews() {
    super.initViews();
    initImagePicker();
    initImageGrid() ;
  }

  private void initImageGrid() {
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    images = new ArrayList<>();
    // The adapter constructor configures the picker singleton again with maxImages, repeating
    // initImagePicker's values.
    imageAdapter = new ImageGridAdapter(this, images, maxImages);
    imageAdapter.setListener(this);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(imageAdapter);
  }
  private void initImagePicker() {
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setImageLoader(new GlideImageLoader());
    imagePicker.setShowCamera(true);
    imagePicker.setCrop(true);
    imagePicker.setSaveRectangle(true);
    imagePicker.setSelectLimit(maxImages);
    imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    imagePicker.setFocusWidth(800);
    imagePicker.setFocusHeight(800);
    imagePicker.setOutPutX(1000);
    imagePicker.setOutPutY(1000);
  }

  @Override public void showData(Object object) {

  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void showMessage(String message) {

  }
  @Override
  public void onItemClick(View view, int position) {
    if(view.getId()==R.id.iv_delete){
      LogUtils.warning("iv_delete","iv_delete"+position);
      // position is the index the holder stored, which matches selectedImages because images was
      // rebuilt from it.
      selectedImages.remove(position);
      images.clear();
      images.addAll(selectedImages);
      imageAdapter.setItems(images);
    }else{
      switch (position) {
        case -1:
          // The current selection travels under the IMAGES key, and the picker keeps its limit of
          // maxImages because its result replaces the list rather than extending it.
          Intent intent = new Intent(WorkWriteLogActivity.this, ImageGridActivity.class);
          intent.putExtra("IMAGES",selectedImages);
          startActivityForResult(intent, 100);
          break;
        default:
          //打开预览
          Intent intentPreview = new Intent(WorkWriteLogActivity.this, ImagePreviewDelActivity.class);
          // getItems strips the add tile, so the preview gets only real images and position
          // indexes them directly.
          intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getItems());
          intentPreview.putExtra("selected_image_position", position);
          intentPreview.putExtra("extra_from_items", true);
          startActivityForResult(intentPreview, 101);
          break;
      }

    }

  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are told apart by result code first, then request code: 1004 with request 100
    // carries picker items under extra_result_items, and 1005 with request 101 carries the
    // preview's remaining items under extra_image_items.
    if (resultCode == 1004) {
      if (data != null && requestCode == 100) {
        selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (selectedImages != null) {
          images.clear();
          images.addAll(selectedImages);
          imageAdapter.setItems(images);
        }
      }
    } else if (resultCode == 1005) {
      if (data != null && requestCode == 101) {
        selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
        if (selectedImages != null) {
          images.clear();
          images.addAll(selectedImages);
          imageAdapter.setItems(images);
        }
      }
    }
  }

}
