/*
 * Shows a full-screen pager of zoomable photos chosen by Intent extras: type 0 is a list of image
 * URLs downloaded with OkHttpUtils, and type 1 is a list of drawable resource ids. onCreate reads
 * the extras, builds PhotoPagerAdapter over the list the type selects, opens at the given position
 * and keeps an "n/total" title in step with the selected page. The save button appears only for
 * type 0 with save set, and it downloads the current URL through ImageLoader2. Tapping the back
 * icon or a photo finishes the activity.
 */
package com.obnevio.shared.widget.photoview;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerPhotoViewActivity2 extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * 0 selects imageUrls and 1 selects imageResIds; any other value gives the pager a count of 0.
     */
    private int type;
    /**
     * Starts from the intent, follows onPageSelected, and is the index the save action downloads.
     */
    private int position;
    /**
     * Replaced in onCreate by the intent's list when type is 0; otherwise it stays empty.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<Integer> imageResIds = new ArrayList<>();
    private Context context;
    private PhotoPagerAdapter adapter;
    private boolean canSave;
    private StateView stateView;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_view_pager_photo);
        context = this;
        ButterKnife.bind(this);
        stateView = StateView.attach(this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        type = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("position", 0);
        canSave = getIntent().getBooleanExtra("save", false);
        // Only URL lists can be saved, so a resource-id list never shows the button even with save
        // set.
        if (canSave) {
            if (type == 0) {
                tv_save.setVisibility(View.VISIBLE);
            }
        }
        if (type == 0) {
            imageUrls = getIntent().getStringArrayListExtra("imgList");
            // finish() does not return from onCreate; the rest still runs and the pager is built
            // with a count of 0.
            if (imageUrls.size() == 0) {
                finish();
            }
        } else if (type == 1) {
            imageResIds = getIntent().getIntegerArrayListExtra("imgList");
            if (imageResIds.size() == 0) {
                finish();
            }
        }
        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                ViewPagerPhotoViewActivity2.this.position = position;
                // Example: the third of five images gives position 2 and the title "3/5".
                tv_title.setText((position + 1) + "/" + adapter.getCount());
                LogUtils.debug("position", "position:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page listener is attached after setCurrentItem, so the starting title is written
        // here.
        tv_title.setText((position + 1) + "/" + adapter.getCount());
    }


    @OnClick({R.id.iv_back, R.id.tv_save})
    public void isClick(View view) {
        switch ((view.getId())) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The button is visible only for type 0, so imageUrls holds the list; a success
                // toast follows any message ImageLoader2 reports.
                ImageLoader2.downloadImage(ViewPagerPhotoViewActivity2.this, imageUrls.get(position), new TextCallback() {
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
     * Presenter contract callbacks that this screen leaves empty.
     */
    @Override
    public void showItem(Object data, int index) {
    }

    @Override
    public void showEmpty() {
    }

    /**
     * The page object returned by instantiateItem is the PhotoView itself, so isViewFromObject
     * compares by identity and destroyItem removes that view from the container.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        public PhotoPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = createPage(container, position);
            return view;
        }

        @Override
        public int getCount() {
            // Counts the list the type selects, matching the branches createPage uses to fill a
            // page.
            return (type == 0) ? imageUrls.size() : ((type == 1) ? imageResIds.size() : 0);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        public View createPage(ViewGroup container, int position) {
            // Only the PhotoView found in the inflated layout is added to the pager and returned.
            View containView = getLayoutInflater().inflate(R.layout.activity_transition_to2, null);
            PhotoView photoView = (PhotoView) containView.findViewById(R.id.iv_photo);
            if (type == 0) {
                // A URL page starts empty and gets its bitmap when the asynchronous download
                // completes.
                loadImage(imageUrls.get(position), photoView);
            } else if (type == 1) {
                photoView.setImageResource(imageResIds.get(position));
            }
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewPagerPhotoViewActivity2.this.finish();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }
    }

    private void loadImage(String url, final PhotoView photoView) {
        // Asynchronous GET tagged with this activity's context, with 20 s connect, read and write
        // timeouts; a failure only logs and shows an error toast.
        OkHttpUtils.get()
                .url(url)
                .tag(context)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        LogUtils.debug("loadImage", "loadImage error:" + e);
                        ToastHelper.showErrorToast("图片加载失败");
                    }

                    @Override
                    public void onResponse(Bitmap bitmap, int i) {
                        final Bitmap mSrc = bitmap;
                        // createBitmap over the full source bounds with no matrix and filtering
                        // on; its result is what the PhotoView shows.
                        Bitmap copy = Bitmap.createBitmap(mSrc, 0, 0, mSrc.getWidth(), mSrc.getHeight(), null, true);
                        photoView.setImageBitmap(copy);
                    }
                });
    }


}
