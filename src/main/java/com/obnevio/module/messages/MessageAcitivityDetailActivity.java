/*
 * Shows one message that arrives in the launching Intent under "item", filling the image,
 * formatted creation time, title and content views once in onCreate. For an entry of type 2,
 * opening the screen stores the entry's frontId in the AppSession cache under itself;
 * MessagesActivity2 reads that mark to decide whether any activity entry is still unopened.
 * Tapping the root parses frontSrc as JSON and opens WebActivity or GoodsShowActivity2 based on
 * its "android" value, and the back icon finishes the screen.
 */
package com.obnevio.module.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.module.bean.normalbean.Apprembs;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.view.activity.home.WebActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import org.json.JSONObject;

/**
 * Description：信息 活动类 详情
 */
public class MessageAcitivityDetailActivity extends Activity {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_msg_title)
    TextView tv_msg_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_head_time)
    TextView tv_head_time;
    @BindView(R.id.tv_head_share)
    TextView tv_head_share;

    private Apprembs message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_detail_activity_layout);
        // Binding must happen before bindMessage, because bindMessage writes straight into the
        // bound view fields.
        ButterKnife.bind(this);
        bindMessage();
    }

    private void bindMessage() {
        // The entry is kept in a field because isClick later reads its frontSrc, url, frontId and
        // title.
        message = (Apprembs) getIntent().getSerializableExtra("item");
        LogUtils.info("TAG","apprembs.getFrontImg():"+message.getFrontImg());

        ImageLoader2.loadImageFitWidth(this, message.getFrontImg(), R.drawable.default_image, iv);

        tv_head_time.setText(DateUtils2.formatDateTime(message.getCreatTime()));
        tv_msg_title.setText(message.getTitle());
        tv_content.setText(message.getContent());

        if (message.getType()==2){
            // The cache is written only when the stored value for this frontId is not the id
            // itself, so the key holds its own id as an opened mark.
            if (!message.getFrontId().equals(AppSession.getCache(message.getFrontId()))){
                AppSession.saveCache(message.getFrontId(),message.getFrontId());
            }
        }

        // The share label stays GONE, so while it is hidden its click branch in isClick cannot be
        // reached by tapping.
        tv_head_share.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.root, R.id.tv_head_share})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.root:
                if (message!=null&&message.getFrontSrc()!=null){
                    try {
                        String frontSrc=message.getFrontSrc();
                        // frontSrc must hold a JSON object. A parse error, or a missing "android"
                        // key (getString throws), lands in the catch below, and nothing is opened.
                        JSONObject jsonObject=new JSONObject(frontSrc);
                        String linkPath=jsonObject.getString("android");
                        // A value containing an http or https scheme opens in WebActivity with an
                        // empty title. Any other value, for example "1024", goes to
                        // GoodsShowActivity2 as shopId "1024".
                        if (linkPath!=null&&linkPath.contains("http://")||linkPath.contains("https://")){
                            Intent i = new Intent(this, WebActivity.class);
                            i.putExtra("linkPath", linkPath);
                            i.putExtra("title", "");
                            startActivity(i);
                        }else {
                            Intent i = new Intent(this, GoodsShowActivity2.class);
                            i.putExtra("shopId", linkPath);
                            startActivity(i);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
                break;
            case R.id.tv_head_share:
                String randomCode = UiUtils.randomCode(5);
                // The share link is the entry's url plus query parameters for the invite code,
                // this entry's frontId, the commercial code and a 5-character random code.
                String path = message.getUrl() + "?a_sdb=" + AppSession.getInvitCode() +"&make_id="+message.getFrontId()+ "&cm=" + AppSession.getCommercialCode() + "&cd=" + randomCode;
                LogUtils.info("path", "path --:" + path);
                new ShareSelectorDialog(this, path, message.getTitle(), message.getContent(), message.getFrontImg()).show();
                break;

        }
    }

}
