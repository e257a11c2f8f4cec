/*
 * Shows a full-screen pager of zoomable photos, launched through start, which packs the extras. A
 * type 0 page shows its URL through ImageLoader2 with a default placeholder, switches the shared
 * StateView to loading and also downloads the bitmap with OkHttpUtils. When that request ends the
 * StateView returns to content, and only images at least 2000 px tall are replaced by the
 * downloaded bitmap. Type 1 pages show drawable resources whose ids may arrive as Integers or as
 * text. The save button, the title counter and tap-to-close work from the selected position.
 */
package com.obnevio.shared.widget.photoview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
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

public class ViewPagerPhotoViewActivity3 extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * 0 selects imageUrls and 1 selects imageResIds; any other value gives an empty pager.
     */
    private int type;
    /**
     * Index of the page on screen; starts from the intent, follows onPageSelected and is what save
     * downloads.
     */
    private int position;
    private List<String> imageUrls = new ArrayList<>();
    private List<Integer> imageResIds = new ArrayList<>();
    private Context context;
    private PhotoPagerAdapter adapter;
    private boolean canSave;
    /**
     * One StateView serves every page, so the first page whose download ends clears the loading
     * state for all.
     */
    private StateView stateView;

    /**
     * 图片查看器
     *
     * @param save     是否有保存按钮
     */
    public static void start(Context context, int type, int position, ArrayList<String> list2, boolean save) {
        // The list always goes under imgList as strings, so a type 1 caller passes resource ids as
        // text that onCreate parses.
        Intent intent = new Intent(context, ViewPagerPhotoViewActivity3.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgList", list2);
        intent.putExtra("save", save);
        context.startActivity(intent);
    }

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
        // Only URL lists can be saved, so a resource-id list never shows the button.
        if (canSave) {
            if (type == 0) {
                tv_save.setVisibility(View.VISIBLE);
            }
        }
        if (type == 0) {
            imageUrls = getIntent().getStringArrayListExtra("imgList");
            // finish() does not return from onCreate; the pager is still built, with a count of 0.
            if (imageUrls.size() == 0) {
                finish();
            }
        } else if (type == 1) {
            imageResIds = new ArrayList<>();
            // Each element is kept if already an Integer, otherwise parsed from its text: "42"
            // becomes 42, and text that is not a number throws NumberFormatException.
            for (Object res : (List<?>) getIntent().getExtras().get("imgList")) {
                imageResIds.add(res instanceof Integer ? (Integer) res : Integer.valueOf(String.valueOf(res)));
            }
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
                ViewPagerPhotoViewActivity3.this.position = position;
                tv_title.setText((position + 1) + "/" + adapter.getCount());
                LogUtils.debug("position", "position:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page listener is attached after setCurrentItem, so the starting title, such as "1/4"
        // for position 0 of 4, is written here.
        tv_title.setText((position + 1) + "/" + adapter.getCount());
    }


    @OnClick({R.id.iv_back, R.id.tv_save})
    public void isClick(View view) {
        switch ((view.getId())) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The button is visible only for type 0, so imageUrls holds the list at the
                // current position.
                ImageLoader2.downloadImage(ViewPagerPhotoViewActivity3.this, imageUrls.get(position), new TextCallback() {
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

    @Override
    public void showItem(Object data, int index) {
    }

    @Override
    public void showEmpty() {
    }

    /**
     * The page object is the PhotoView itself, which is why isViewFromObject compares by identity
     * and destroyItem removes it directly.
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
            // Only the PhotoView from the inflated layout is added to the pager and returned.
            View containView = getLayoutInflater().inflate(R.layout.activity_transition_to3, null);
            PhotoView photoView = (PhotoView) containView.findViewById(R.id.iv_photo);
            if (type == 0) {
                photoView.setVisibility(View.VISIBLE);
                // The placeholder shows while ImageLoader2 loads; the loading state is raised
                // before the second request below starts.
                ImageLoader2.loadImageFaded(ViewPagerPhotoViewActivity3.this, imageUrls.get(position), photoView,R.drawable.default_image,R.drawable.default_image);
                stateView.showLoading();
                loadImage(imageUrls.get(position), photoView);
            } else if (type == 1) {
                photoView.setImageResource(imageResIds.get(position));
            }
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }
    }

    private void loadImage(String url, final PhotoView photoView) {
        // 3 s connect, read and write timeouts; both callbacks end the loading state, and an error
        // leaves the ImageLoader2 image as it is.
        OkHttpUtils.get()
                .url(url)
                .tag(context)
                .build()
                .connTimeOut(3000)
                .readTimeOut(3000)
                .writeTimeOut(3000)
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        stateView.showContent();
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        Bitmap bitmap = response;
                        int mHeight = bitmap.getHeight();
                        // Example: height 1500 keeps the ImageLoader2 image, while height 3200
                        // swaps in the downloaded bitmap.
                        if (mHeight < 2000) {
                            photoView.setVisibility(View.VISIBLE);
                            Log.i("mHeight", "--mHeight=" + mHeight);
                        } else {
                            Log.i("mHeight", "--mHeight2=" + mHeight);
                            photoView.setImageBitmap(bitmap);
                            photoView.setVisibility(View.VISIBLE);
                        }
                        stateView.showContent();
                    }
                });

    }
}
