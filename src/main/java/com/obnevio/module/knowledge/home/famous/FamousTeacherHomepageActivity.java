/*
 * Shows the profile of a lecturer passed in the launching Intent, followed by that lecturer's
 * courses. initViews reads the lecturer, fills the header views, attaches a CourseIntroduceAdapter
 * to the shared courses list and asks the presenter for courses by lecturer id. The presenter
 * answers through showLoading, showData and showMessage. Tapping a course opens
 * KonwledgeOtherDetailActivity with that course's id, description and cover path.
 */
package com.obnevio.module.knowledge.home.famous;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.LecturerEntity;
import com.obnevio.module.bean.responsebean.CourseIntroduceEntity;
import com.obnevio.module.discover.DiscoverContract;
import com.obnevio.module.discover.DiscoverModel;
import com.obnevio.module.discover.DiscoverPresenter;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class FamousTeacherHomepageActivity extends BaseMvpActivity<DiscoverPresenter, DiscoverModel>implements DiscoverContract.View2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_comm)
    TextView tv_comm;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set only from the Intent extra. Every header line in initViews dereferences it, so it must
     * be present.
     */
    private LecturerEntity.DataBean lecturer;
    private CourseIntroduceAdapter courseAdapter;
    /**
     * courseAdapter holds this same list instance, so the list is changed in place and the adapter
     * is notified, rather than a new list being assigned.
     */
    private List<CourseIntroduceEntity.DataBean> courses = new ArrayList<>();
    private StateView stateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.famous_teacher_homepage_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView=StateView.inject(this);
        tv_title.setText("讲师主页");
        // Expects a LecturerEntity.DataBean stored as a Serializable under "item", which
        // FamousteacherListFragment puts there. If the extra is missing, this yields null and the
        // next line throws a NullPointerException.
        lecturer = (LecturerEntity.DataBean) getIntent().getSerializableExtra("item");
        // The icon path goes through UiUtils.getFullUrl before loading, whereas LecturerAdapter
        // passes it unchanged. The portrait drawable is used both as the placeholder and as the
        // error image.
        ImageLoader2.loadCircleImage(this, UiUtils.getFullUrl(lecturer.getLecturerIcon()), iv, R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
        tv_name.setText(lecturer.getLecturerName());
        tv_comm.setText(lecturer.getCompanyName());
        tv_desc.setText(lecturer.getLecturerIntroduce());
        courseAdapter = new CourseIntroduceAdapter(R.layout.famousteacher_homepage_layout, courses);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, true, courseAdapter);
        // The request is sent only after the adapter exists, so the showData callback has
        // something to notify.
        presenter.getCourse(lecturer.getLecturerId(), "", "");

        courseAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int i) {
                Intent intent = new Intent(FamousTeacherHomepageActivity.this, KonwledgeOtherDetailActivity.class);
                // Because courses is the adapter's own list, position i selects the same entry the
                // user tapped.
                intent.putExtra("courseId", courses.get(i).getCourseId());
                intent.putExtra("courseDescription", courses.get(i).getCourseDescription());
                intent.putExtra("path", courses.get(i).getCoverIcon());
                startActivity(intent);

            }
        });

    }

    /**
     * Takes a View so it can serve as a click handler; it simply closes the screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void showData(Object o) {
        // Clears and refills the existing list so the adapter keeps seeing the same instance.
        // Passing anything other than a CourseIntroduceEntity makes the cast below throw a
        // ClassCastException.
        courses.clear();
        CourseIntroduceEntity courseIntroduceEntity = (CourseIntroduceEntity) o;
        courses.addAll(courseIntroduceEntity.getData());
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {
        // Any error switches the state view to its retry state; the message text s itself is not
        // displayed.
        stateView.showRetry();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }
}
