package com.obnevio.shared.widget.photoview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.callback.TextCallback;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看器. Extras: "type" 0 for image URLs or 1 for drawable ids, both in "imgList";
 * "position" for the page to open on; "save" to offer saving (URL images only).
 */
public class ViewPagerPhotoViewActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_save)
    TextView tv_save;
    private int type;
    private int position;
    private List<String> imageUrls = new ArrayList<>();
    private List<Integer> imageResIds = new ArrayList<>();
    private PhotoPagerAdapter adapter;

    /**
     * 图片查看器
     *
     * @param type     0 网络图片, 1 本地资源
     * @param position 打开时显示第几张
     * @param save     是否有保存按钮
     */
    public static void start(Context context, int type, int position, ArrayList<String> list, boolean save) {
        Intent intent = new Intent(context, ViewPagerPhotoViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgList", list);
        intent.putExtra("save", save);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The pager draws under the status bar so the photo can fill the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_view_pager_photo);
        ButterKnife.bind(this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        type = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("position", 0);
        // Saving reads imageUrls, so it is offered for URL images only.
        if (getIntent().getBooleanExtra("save", false) && type == 0) {
            tv_save.setVisibility(View.VISIBLE);
        }
        if (type == 0) {
            ArrayList<String> urls = getIntent().getStringArrayListExtra("imgList");
            if (urls != null) {
                imageUrls = urls;
            }
        } else if (type == 1) {
            // start() stores the ids as strings; an intent of its own may store Integers.
            List<?> resIds = (List<?>) getIntent().getSerializableExtra("imgList");
            if (resIds != null) {
                for (Object res : resIds) {
                    imageResIds.add(res instanceof Integer ? (Integer) res : Integer.valueOf(String.valueOf(res)));
                }
            }
        }
        adapter = new PhotoPagerAdapter();
        if (adapter.getCount() == 0) {
            finish();
            return;
        }
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Follows the visible page so saving and the counter refer to it.
                ViewPagerPhotoViewActivity.this.position = position;
                tv_title.setText((position + 1) + "/" + adapter.getCount());
            }
        });
        // One-based counter, e.g. the third of five images shows "3/5".
        tv_title.setText((position + 1) + "/" + adapter.getCount());
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                ImageLoader2.downloadImage(ViewPagerPhotoViewActivity.this, imageUrls.get(position), new TextCallback() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onMessage(String message) {
                        LogUtils.debug("savePicture", "savePicture :" + message);
                        ToastHelper.showSuccessToast("保存成功");
                    }
                });
                break;
        }
    }

    /**
     * The viewer loads nothing through the presenter.
     */
    @Override
    public void showItem(Object data, int lastIndex) {
    }

    @Override
    public void showEmpty() {
    }

    /**
     * One PhotoView per image; the view itself is the page key.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return (type == 0) ? imageUrls.size() : ((type == 1) ? imageResIds.size() : 0);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(ViewPagerPhotoViewActivity.this);
            if (type == 0) {
                ImageLoader2.loadImageFaded(ViewPagerPhotoViewActivity.this, imageUrls.get(position), photoView,
                        R.drawable.default_image, R.drawable.default_image);
            } else {
                photoView.setImageResource(imageResIds.get(position));
            }
            // A tap on the photo closes the viewer, like the back button.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
