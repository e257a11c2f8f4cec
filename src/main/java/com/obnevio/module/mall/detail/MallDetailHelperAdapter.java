/*
 * Binds a sectioned list of mall items. Header rows get an optional title with a clickable
 * load-more link and a carousel of shop images; ordinary rows get a picture, name, remark,
 * currency sign and price. Both bind methods read only the entity they are given, but the header
 * path also refills the shared bannerImages list. The static setupBanner configures any Banner
 * from a list of image paths and can be called from outside this adapter.
 */
package com.obnevio.module.mall.detail;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.MallDetailHelperEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MallDetailHelperAdapter extends BaseSectionQuickAdapter<MallDetailHelperEntity, BaseViewHolder> {
    /**
     * Scratch list that is emptied and refilled on every header bind, so it only ever holds the
     * images of the header bound last.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();

    public MallDetailHelperAdapter(int layoutResId, int headId, List<MallDetailHelperEntity> data) {
        super(layoutResId, headId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MallDetailHelperEntity entity) {
        // An empty header hides both the title and the load-more link. Otherwise the title is
        // filled in and tv_load_more is registered as a child-click target, so taps on it reach
        // the owning screen's OnItemChildClickListener.
        if (UiUtils.isEmpty2(entity.header)) {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
            helper.getView(R.id.tv_load_more).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_load_more).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, entity.header);
            helper.addOnClickListener(R.id.tv_load_more);
        }
        Banner banner = (Banner) helper.getView(R.id.banner);
        // Cleared first so that images from a previously bound header do not carry over into this
        // one. A null shop banner then leaves the list empty and the banner hidden.
        bannerImages.clear();
        if (entity.getShopbanner() != null) {
            bannerImages.addAll(entity.getShopbanner());
        }
        // The banner is configured only when at least one image is present, so the empty fallback
        // inside setupBanner is never reached from this path.
        if (bannerImages.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            setupBanner(banner, bannerImages);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MallDetailHelperEntity entity, int position) {
        // Both the whole row and the buy button are reported as child clicks, and the screen
        // distinguishes them by view id.
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_go_buy);
        ImageView view = (ImageView) helper.getView(R.id.iv_pic);
        ImageLoader2.loadImageSource(view.getContext(), UiUtils.nullToEmpty(entity.getUrl()), view, R.drawable.default_image, R.drawable.default_image);
        helper.setText(R.id.tv_shop_name, UiUtils.nullToEmpty(entity.getShopName()))
                .setText(R.id.tv_shop_descript, UiUtils.nullToEmpty(entity.getRemark()));
        helper.setText(R.id.tv_ren_min_bi, UiUtils.nullToEmpty("¥"));
        // Appending "" turns the money value into its string form before it is set on the price
        // view.
        helper.setText(R.id.tv_shop_price, UiUtils.nullToEmpty(entity.getMoney() + ""));
    }

    /**
     * Uses a centred circle indicator and auto-play every 5000 ms. Auto-play is switched off
     * whenever fewer than two images remain.
     */
    public static void setupBanner(Banner banner, ArrayList<String> bannerImages) {
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
        banner.setIndicatorGravity(Banner.CENTER);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        // toArray copies the list into a new array, so later clears of the caller's list do not
        // change the images already handed to the banner.
        Object[] imagesUrl = bannerImages.toArray(new String[bannerImages.size()]);
        if (imagesUrl == null || imagesUrl.length == 0) {
            // An empty list is replaced by a single empty-string path, so the banner still shows
            // one slide and the loader falls back to default_image.
            imagesUrl = new Object[]{""};
            banner.isAutoPlay(false);
            LogUtil.warn(TAG, "banner数据为空或者没有拿到，设置默认图");
        }
        // A single image does not auto-play
        if (imagesUrl != null & imagesUrl.length == 1) {
            banner.isAutoPlay(false);
        }
        banner.setImages(imagesUrl, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                LogUtils.debug("banner", "banner load:" + path);
                // The cast holds because the array only ever contains Strings, or the "" fallback.
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), (String) path, imageView, R.drawable.default_image, R.drawable.default_image);
            }
        });


        // Registers a click listener that does nothing, so banner taps have no effect.
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int positon) {

            }
        });
    }
}
