/*
 * Demo screen that builds up to eight images in a four-column grid. Picker results are appended to
 * images, and the picker's limit is narrowed to the remaining room before each launch; preview
 * results replace the list. onItemClick checks no view id, so a tap on a cell's delete icon takes
 * the same preview path as a tap on the image.
 */
package com.obnevio.module.newwork.worktoday;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class WxDemoActivity extends AppCompatActivity implements ImageGridAdapter.OnItemClickListener{

    private ArrayList<ImageItem> images;
    /**
     * maxCount is the total cap, used both by the adapter to decide when the add tile disappears
     * and by the picker limit.
     */
    private int                 maxCount         = 8;

    private ImageGridAdapter imageAdapter;

    ArrayList<ImageItem> selectedImages = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxdemo);

        initImagePicker();
        initRecyclerView();
    }

    private void initImagePicker() {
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

    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        images = new ArrayList<>();
        // Built after initImagePicker; its constructor sets the picker limit back to maxCount,
        // which onItemClick narrows before each pick.
        imageAdapter = new ImageGridAdapter(this,images,maxCount);
        imageAdapter.setListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        //add按钮
        switch (position) {
            case -1:
                //打开选择器
                ImagePicker.getInstance().setSelectLimit(maxCount - images.size());
                startActivityForResult(new Intent(WxDemoActivity.this, ImageGridActivity.class), 100);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(WxDemoActivity.this, ImagePreviewDelActivity.class);
                // getItems excludes the add tile, so position indexes straight into this list.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getItems());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, 101);
                break;
        }
    }


    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImages != null) {
                    // Appends rather than replaces, because the picker was asked only for the
                    // remaining slots.
                    images.addAll(selectedImages);
                    imageAdapter.setItems(images);
                }
            }
        } else if (resultCode == 1005) {
            if(data != null && requestCode == 101){
                // The preview returns the full remaining list, so images is cleared before it is
                // copied in.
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
