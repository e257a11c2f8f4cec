/*
 * Supplies the image pages of a banner RecyclerView. onCreateViewHolder inflates an item layout
 * per page, and bindItem sizes its image to 80% of the screen width at a 3:1 width-to-height
 * ratio. It then loads the URL as a rounded image with a default drawable and wires a click that
 * reports the list index to the listener. Positions are reduced modulo the list size, so a
 * position past the end maps back into the list.
 */
package com.obnevio.shared.bannerLayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter {

    /**
     * Optional; while null, taps on an image do nothing.
     */
    private BannerLayout.OnBannerItemClickListener listener;
    private List<String> images;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int realPosition) {
        bindItem((ImageViewHolder) viewHolder, realPosition);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items rather than a NullPointerException.
        return images != null ? images.size() : 0;
    }

    public BannerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setListener(BannerLayout.OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public ImageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(v);
    }

    public void bindItem(ImageViewHolder viewHolder, int position) {

        // With no images nothing is bound, so the holder keeps whatever it showed before.
        if (images == null || images.isEmpty())
            return;
        // Example: 5 images and position 7 give index 2. The value is final so the click listener
        // below captures this bind's index.
        final int index = position % images.size();
        String url = images.get(index);
        ImageView imageView = viewHolder.imageView;
        // The cast requires the ImageView's parent in the item layout to be a FrameLayout; any
        // other parent type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // Example: a 1080px-wide screen gives width 864 and height 288.
        params.width = (int) (UiUtils.getScreenWidth(context) * 0.8);
        params.height = params.width / 3;

        imageView.setLayoutParams(params);
        ImageLoader2.loadRoundedImage(context, url,imageView,R.drawable.default_image,R.drawable.default_image,35);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(index);
            }
        });
    }


    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(com.yalantis.ucrop.R.id.image);
        }
    }

}
