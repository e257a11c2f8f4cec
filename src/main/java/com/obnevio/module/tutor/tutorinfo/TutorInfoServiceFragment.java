/*
 * Shows a tutor's job intention text in a fragment. The fragment reuses one inflated root view
 * across view recreations and fills the text from TutorHomepageActivity2's teacher when hosted
 * there. The RecyclerView and the data list are declared but filled nowhere in this class.
 */
package com.obnevio.module.tutor.tutorinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.tutor.TutorHomepageActivity2;
import com.obnevio.shared.mvpframe.base.BaseFragment;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab showing the tutor's job intention text, which only TutorHomepageActivity2 has.
 */
public class TutorInfoServiceFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_txt)
    TextView tv_txt;

    /**
     * Attaches an empty argument bundle, so a recreated fragment needs no arguments.
     */
    public static TutorInfoServiceFragment newInstance() {
        Bundle args = new Bundle();
        TutorInfoServiceFragment fragment = new TutorInfoServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once and kept in rootView. Passing null as the parent means the root's own
        // layout params from XML are not applied.
        if (rootView == null) rootView = inflater.inflate(R.layout.tutor_info_service_fragment_layout, null);
        // A View can have only one parent, so the cached root is detached from the previous
        // container before being returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        // Views are bound before initParams runs, because initParams writes into tv_txt.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    private List<GetProjectListEntity.DataBean> dataList = new ArrayList<>();

    @Override
    public void initParams() {
        super.initParams();
        // Only a talent's page (TutorHomepageActivity2) has a job intention to show; teacher must
        // already be set before this runs.
        if (getActivity() instanceof TutorHomepageActivity2) {
            FindTalenterHomeListEntity.DataBean teacher = ((TutorHomepageActivity2) getActivity()).teacher;
            // nullToEmpty keeps a missing job intention as blank text.
            tv_txt.setText(UiUtils.nullToEmpty(teacher.getJobIntend()));
        }
    }


}
