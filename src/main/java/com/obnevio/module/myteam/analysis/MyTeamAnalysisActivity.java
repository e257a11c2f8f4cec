/*
 * Shows a summary screen for one team store that arrives as a serialized intent extra, and routes
 * taps on its sections to detail screens. initViews reads the entry under the key "entity" and
 * fills the header. onViewClicked reuses that same entry to build each outgoing intent, so both
 * the header and the navigation depend on the extra set by the launching screen. The data-view
 * callbacks are empty, and this screen makes no presenter call.
 */
package com.obnevio.module.myteam.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.module.myteam.analysis.analydetail.AnalysisDetailActivity;
import com.obnevio.module.myteam.analysis.analydetail.ConsumeRecordActivity;
import com.obnevio.module.oncecard.my.MyOnceCardActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.imageviewall.CircleImageView;
import com.yiyanjia.dsdorg.R;

public class MyTeamAnalysisActivity extends BaseMvpActivity<MyTeamAnalysisPresenter, MyTeamAnalysisModel>
        implements MyTeamAnalysisContract.MyTeamAnalysisView {
    /**
     * The binding class injects the views below once the layout is set. The count text views are
     * bound, but nothing in this class writes to them.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.civ)
    CircleImageView mCiv;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shoper)
    TextView mTvShoper;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_card_count)
    TextView mTvCardCount;
    @BindView(R.id.rl_card)
    RelativeLayout mRlCard;
    @BindView(R.id.rl_relative_man)
    RelativeLayout mRelativeMan;
    @BindView(R.id.tv_instrument_count)
    TextView mTvInstrumentCount;
    @BindView(R.id.rl_instrument)
    RelativeLayout mRlInstrument;
    @BindView(R.id.tv_recharge_count)
    TextView mTvRechargeCount;
    @BindView(R.id.rl_recharge)
    RelativeLayout mRlRecharge;
    @BindView(R.id.tv_crash)
    TextView mTvCrash;
    @BindView(R.id.rl_crash)
    RelativeLayout mRlCrash;
    @BindView(R.id.rl_consume)
    RelativeLayout mRlConsume;

    /**
     * Holds the store entry read from the launching intent. It is null when the extra is absent,
     * and then the header keeps its layout defaults.
     */
    private MyTeamDetailListEntity.DataBean teamDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_team_analysis_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        mTvTitle.setText("综合分析");
        // getSerializableExtra returns null for a missing key. The cast throws ClassCastException
        // if some other type was stored under "entity".
        teamDetail = (MyTeamDetailListEntity.DataBean) getIntent().getSerializableExtra("entity");

        if (teamDetail != null) {
            // Loads the store icon into the circular view, passing the same default head drawable
            // for both fallback arguments.
            ImageLoader2.loadCircleImage(MyTeamAnalysisActivity.this,
                    teamDetail.getCommIcon(),
                    mCiv,
                    R.drawable.personal_head_male,
                    R.drawable.personal_head_male);
            mTvShopName.setText(UiUtils.orEmpty(teamDetail.getCommName()));
            mTvLocation.setText(UiUtils.orEmpty(teamDetail.getCommAdd()));
            mTvPhone.setText(UiUtils.orEmpty(teamDetail.getCommPhone()));
            mTvShoper.setText(UiUtils.orEmpty(teamDetail.getPersonName()));
        }

    }

    /**
     * These contract callbacks are left empty because this screen loads nothing through its
     * presenter.
     */
    @Override
    public void showData(Object o) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
    }


    /**
     * A single handler serves all six sections. The number sent under
     * "to_analysis_detail_activity_type" follows the tapped section: rl_recharge sends 1,
     * rl_consume 2, rl_crash 3 and rl_instrument 4. Consume opens ConsumeRecordActivity, while the
     * other three share AnalysisDetailActivity.
     */
    @OnClick({R.id.rl_card, R.id.rl_consume, R.id.rl_recharge, R.id.rl_crash, R.id.rl_instrument, R.id.rl_relative_man})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_card:
                // Opens the card list in team mode for someone else's cards, with "team" true and
                // "isMine" false. It passes the store name as the title and the adding user's id,
                // and a blank id is sent as an empty string.
                Intent myOnceCardIntent = new Intent(MyTeamAnalysisActivity.this, MyOnceCardActivity.class);
                myOnceCardIntent.putExtra("team", true);
                myOnceCardIntent.putExtra("title", teamDetail.getCommName());
                myOnceCardIntent.putExtra("userId", UiUtils.isBlank(teamDetail.getAddUserid()) ? "" : teamDetail.getAddUserid());
                myOnceCardIntent.putExtra("isMine", false);
                LogUtils.info("add_userid","add_userid:" + teamDetail.getAddUserid());
                startActivity(myOnceCardIntent);
                break;
            case R.id.rl_consume:
                // In this case and the next three, navigation is silently skipped when no store
                // entry was received.
                if (teamDetail != null) {
                    Intent consumeIntent = new Intent(MyTeamAnalysisActivity.this, ConsumeRecordActivity.class);
                    consumeIntent.putExtra("to_analysis_detail_activity_type", 2);
                    consumeIntent.putExtra("commercial_code", teamDetail.getCommercialCode());
                    startActivity(consumeIntent);
                }
                break;
            case R.id.rl_crash:
                if (teamDetail != null) {
                    Intent crashIntent = new Intent(MyTeamAnalysisActivity.this, AnalysisDetailActivity.class);
                    crashIntent.putExtra("to_analysis_detail_activity_type", 3);
                    crashIntent.putExtra("commercial_code", teamDetail.getCommercialCode());
                    startActivity(crashIntent);
                }
                break;
            case R.id.rl_instrument:
                if (teamDetail != null) {
                    Intent instrumentIntent = new Intent(MyTeamAnalysisActivity.this, AnalysisDetailActivity.class);
                    instrumentIntent.putExtra("to_analysis_detail_activity_type", 4);
                    instrumentIntent.putExtra("commercial_code", teamDetail.getCommercialCode());
                    startActivity(instrumentIntent);
                }
                break;
            case R.id.rl_recharge:
                if (teamDetail != null) {
                    Intent crashIntent = new Intent(MyTeamAnalysisActivity.this, AnalysisDetailActivity.class);
                    crashIntent.putExtra("to_analysis_detail_activity_type", 1);
                    crashIntent.putExtra("commercial_code", teamDetail.getCommercialCode());
                    startActivity(crashIntent);
                }
                break;
            case R.id.rl_relative_man:
                // Passes the store's commercialId, which RelativeManActivity reads in initData to
                // load its list.
                Intent RelativeManIntent = new Intent(MyTeamAnalysisActivity.this, RelativeManActivity.class);
                RelativeManIntent.putExtra("commercialId",teamDetail.getCommercialId());
                startActivity(RelativeManIntent);
                break;
            default:
                break;

        }
    }

    /**
     * Finishes the screen. The View parameter matches the signature Android requires for handlers
     * named in a layout onClick attribute.
     */
    public void back(View view) {
        finish();
    }

    /**
     * The binding calls this no-argument method right after onViewClicked(View) on every
     * rl_consume tap. Because it does nothing, each tap still navigates once.
     */
    @OnClick(R.id.rl_consume)
    public void onViewClicked() {
    }
}
