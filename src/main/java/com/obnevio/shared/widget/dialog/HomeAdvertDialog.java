/*
 * Shows a promotional image that is downloaded from the advert's front image URL. Tapping the
 * image opens `WebActivity` with the advert's link and title, then dismisses the dialog. Tapping
 * the return area, or outside the dialog, only dismisses it. The advert is given to the
 * constructor and must be non-null before `onCreate` runs.
 */
package com.obnevio.shared.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.view.activity.home.WebActivity;
import com.yiyanjia.dsdorg.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class HomeAdvertDialog extends AlertDialog implements View.OnClickListener {

    private RelativeLayout returnLayout;
    private ImageView advertImage;

    /**
     * Kept so that the image tap can start `WebActivity` from the context the dialog was built
     * with.
     */
    private Context context;
    private MsgActivityEntity.DataBean advert;

    AdvertDialogListener listener;

    public interface AdvertDialogListener {



    }

    public HomeAdvertDialog(Context context, MsgActivityEntity.DataBean advert, AdvertDialogListener listener) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.advert = advert;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_return) {
            Log.i("---", "----");
            dismiss();
        } else if (v.getId() == R.id.iv_img) {
            Log.i("---", "----2");
            Intent intent = new Intent(context, WebActivity.class);
            // The link and title are passed as extras under the keys `linkPath` and `title`.
            intent.putExtra("linkPath", advert.getFrontSrc());
            Log.i("linkPath", "--linkPath=" + advert.getFrontSrc());
            intent.putExtra("title", advert.getFrontTitle());
            context.startActivity(intent);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog);
        // Unlike the payment dialogs, a touch outside this dialog closes it.
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * 初始化.
     */
    private void initViews() {
        returnLayout = (RelativeLayout) findViewById(R.id.rl_return);
        advertImage = (ImageView) findViewById(R.id.iv_img);

        returnLayout.setOnClickListener(this);
        advertImage.setOnClickListener(this);

        // The download starts when the views are set up, so the image shows only after the
        // response arrives.
        loadImage(advert.getFrontImg(), advertImage);
    }

    private void loadImage(String url, final ImageView advertImage) {

        // Connect, read and write timeouts are each 3000 ms. The request is tagged with the
        // context that built the dialog.
        OkHttpUtils
                .get()
                .url(url)
                .tag(context)
                .build()
                .connTimeOut(3000)
                .readTimeOut(3000)
                .writeTimeOut(3000)
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        advertImage.setImageBitmap(response);
                        // The view is made visible only once a bitmap has arrived.
                        advertImage.setVisibility(View.VISIBLE);
                    }
                });
    }

}
