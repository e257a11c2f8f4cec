/*
 * Shows a tutor's profile page from a serializable entity passed in the launching intent, which
 * supplies the avatar, description pictures, name and years of experience. onCreate inflates the
 * layout, binds views into the annotated fields and then calls initViews. initViews reads the
 * intent, fills the header, links the tab strip to a pager of tutor pages, and registers a
 * listener that swaps the toolbar title as the app bar expands or collapses. adjustTabPadding runs
 * after layout to set each tab's margins around its label.
 */
package com.obnevio.module.tutor;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnevio.module.bean.ShopPreviewEntity;
import com.obnevio.module.newwork.shoppreview.ShopPreviewActivity;
import com.obnevio.shared.callback.AppBarStateChangeListener;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.NoScrollViewPager;
import com.obnevio.shared.widget.imageviewall.CircleImageView;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 师傅主页
 */
public class TutorHomepageActivity extends AppCompatActivity {



    /**
     * The fields below are filled by ButterKnife.bind in onCreate from the ids shown and are null
     * before that. Note that id top_banner lands in ratioImageView, while id banner lands in
     * top_banner.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_viewpager)
    NoScrollViewPager my_viewpager;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_person)
    CircleImageView iv_person;
    @BindView(R.id.po_image0)
    ShineButton shineButton;
    @BindView(R.id.top_banner)
    RatioImageView ratioImageView;
    @BindView(R.id.banner)
    Banner top_banner;
    @BindView(R.id.app_bars)
    AppBarLayout app_bars;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_position)
    TextView tv_position;

    private TutorPagerAdapter pagerAdapter;
    /**
     * Read from the "entity" extra in initViews and read again by the app-bar listener on
     * collapse, so it must stay set while the screen is shown.
     */
    public ShopPreviewEntity.DataBean.HometeacherBean  teacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutor_home_page_activity_layout);
        // Binding must follow setContentView because the ids are looked up in the inflated layout,
        // and initViews must follow binding because it uses every bound view.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews(){
        Window window = getWindow();
        // The translucent status flag lets the collapsing header draw behind the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        tv_title.setText("主页");
        // Precondition: the intent must carry a HometeacherBean under "entity", because the
        // following lines dereference it without a null check.
        teacher = (ShopPreviewEntity.DataBean.HometeacherBean)this.getIntent().getSerializableExtra("entity");
        //初始化控件的样式，参数为当前activity
        shineButton.init(this);
        ImageLoader2.loadCircleImage(this,teacher.getTeacherImg(),iv_person,R.drawable.default_image,R.drawable.default_image);

        // Description pictures arrive as one comma-separated string. One entry, e.g. "a.jpg", goes
        // to the static ratio image. Two or more, e.g. "a.jpg,b.jpg", hide that image and show the
        // banner instead; INVISIBLE keeps the image's space in the layout.
        if(!UiUtils.isEmpty(teacher.getTeacherDescimg())){
            List<String> pictureList = UiUtils.split(teacher.getTeacherDescimg(),",");
            if(pictureList.size() == 1){
                ImageLoader2.loadImage(this,pictureList.get(0),ratioImageView,R.mipmap.mentor_picture4,R.mipmap.mentor_picture4);
            }else {
                ratioImageView.setVisibility(View.INVISIBLE);
                top_banner.setVisibility(View.VISIBLE);
                // setupBanner takes an Object array, so the list is copied into one element by
                // element.
                Object[] imageUrls = new Object[pictureList.size()];
                for (int i=0;i<pictureList.size();i++){
                    imageUrls[i] = pictureList.get(i);
                }
                ShopPreviewActivity.setupBanner(imageUrls,top_banner);
            }
        }else{
            // With no description pictures an empty URL is passed, so the mentor_picture4 drawable
            // given for both fallback arguments fills the header.
            ImageLoader2.loadImage(this,"",ratioImageView,R.mipmap.mentor_picture4,R.mipmap.mentor_picture4);
        }

        tv_name.setText(UiUtils.nullToEmpty(teacher.getTeacherName()));
        // Example: an obtain time of "3" shows 从业时长  3  年, while null becomes an empty string,
        // leaving only the label and the unit.
        String yearStr = UiUtils.nullToEmpty(teacher.getObtainTime());
        tv_position.setText("从业时长  "+yearStr+"  年");
        //设置Tab标题颜色
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252,64,112));
        //设置Tab底部line颜色
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        pagerAdapter = new TutorPagerAdapter(this,getSupportFragmentManager() );
        my_viewpager.setAdapter(pagerAdapter);

        //将my_viewpager添加到my_sliding_tabs中
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        //设置为TabLayout.MODE_FIXED模式，Tab均分
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        //防止滑动页面切换后,回到第一页重新调用实例化
        my_viewpager.setOffscreenPageLimit(3);

        // The padding work is posted, so it runs after setupWithViewPager has created the tabs and
        // they have been laid out.
        adjustTabPadding(my_sliding_tabs);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        // Only the two end states act: expanded shows the fixed home title and collapsed shows the
        // tutor's name. Any other state leaves the title as it is.
        app_bars.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    tv_title.setText("主页");
                } else if (state == State.COLLAPSED) {
                    tv_title.setText(UiUtils.nullToEmpty(teacher.getTeacherName()));
                }
            }
        });
    }
    private void adjustTabPadding(final TabLayout tabLayout) {
        // Posting defers the loop until after the pending layout pass, when tab widths are known.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try{
                    // The first child of the TabLayout is taken as the strip that holds one view
                    // per tab.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        // Reads each tab view's private mTextView field by reflection. If the
                        // field is absent, the exception is printed and the remaining tabs are
                        // left unchanged.
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView mTextView1 = (TextView) mTextView.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView1.getWidth();
                        LogUtils.debug("mTextView","width:"+width);
                        // A label not yet laid out reports width 0, so measure(0,0) with
                        // UNSPECIFIED specs yields its natural width instead.
                        if (width==0){
                            mTextView1.measure(0,0);
                            width=mTextView1.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each side gets half the free space minus 10. Example: a 200-pixel tab
                        // with an 80-pixel label gets (200-80)/2-10 = 50 on the left and on the
                        // right.
                        params.leftMargin=(((tabView.getWidth() - width) / 2)-10);
                        params.rightMargin=(((tabView.getWidth() - width) / 2)-10);
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                }catch (NoSuchFieldException e){
                    e.printStackTrace();
                }catch (IllegalAccessException e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Finishes the activity; the View argument is not used.
     */
    public void back(View view){
        finish();
    }
}
