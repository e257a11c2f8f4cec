/*
 * Lists courses from DiscoverPresenter with a keyword box and a two-pane category popup, opens a
 * detail screen for a tapped course, and sends a like request from its like button. lazyLoad
 * fetches the category data and an unfiltered course list. showData tells the three reply kinds
 * apart by type: a GetappcoursetypeEntity rebuilds the popup menus, a CourseIntroduceEntity
 * appends courses, and a String raises the collect count of the row at selectedPosition. Picking a
 * left-pane category fills the right pane with its children from allMenuData. Picking a child
 * stores its id in selectedTypeId and reloads through loadCourses, which the search button also
 * calls. initParams must run initPopup before any click or reply, since both use the lists and
 * adapters it creates.
 */
package com.obnevio.module.knowledge.home;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.responsebean.CourseIntroduceEntity;
import com.obnevio.module.bean.responsebean.GetappcoursetypeEntity;
import com.obnevio.module.discover.DiscoverContract;
import com.obnevio.module.discover.DiscoverModel;
import com.obnevio.module.discover.DiscoverPresenter;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.vondear.rxtool.RxKeyboardTool;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeListotherFragment extends BaseLazyFrameFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View2{

    @BindView(R.id.knowledgeListView)
    RecyclerView knowledgeListView;
    private CourseIntroduceAdapter listAdapter;
    private View rootView;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_select)
    TextView tv_select;

    /**
     * Rows shown by listAdapter. Only loadCourses clears it, and showData only appends to it.
     */
    private List<CourseIntroduceEntity.DataBean> courseList = new ArrayList<>();

    private StateView stateView4;

    private EmptyView emptyViewHelper;
    private View emptyView;

    private PopupWindow popupWindow;
    private RecyclerView categoryRecyclerView, subCategoryRecyclerView;
    private CourseTypeAdapter categoryAdapter,subCategoryAdapter ;
    /**
     * Each map holds one entry under the key name. allMenuData keeps every category.
     * categoryMenuData holds the synthetic 全部 entry plus the level 1 entries for the left pane.
     * subCategoryMenuData holds the rows the right pane currently shows.
     */
    private List<Map<String, GetappcoursetypeEntity.DataBean>> allMenuData,categoryMenuData,subCategoryMenuData;

    /**
     * "-1" is the id of the synthetic 全部 entry built in showData.
     */
    private String selectedTypeId = "-1";  // 记录当前选择的分类 id
    /**
     * Row index of the course whose like request was sent last, or -1 after the list is reloaded.
     */
    private int selectedPosition = 0;

    /** 初始化Fragment */
    public static KnowledgeListotherFragment newInstance(int timelineType) {
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_TIMELINE_TYPE", timelineType);
        KnowledgeListotherFragment pendingFragment = new KnowledgeListotherFragment();
        pendingFragment.setArguments(bundle);
        return pendingFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once; later calls return the same tree with the same bound views and popup
        // state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.knowledge_listother_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view may have only one parent, and the framework's addView throws for a child still
        // attached elsewhere, so the reused root is removed from its old parent first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        bindViews(rootView);
        initParams();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        stateView4 = StateView.attach(getActivity());
        searchEt.setHint("关键词");
        listAdapter = new CourseIntroduceAdapter(R.layout.common_class_layout, courseList);
        RecyclerViewUtils.setupRecyclerView(getActivity(), knowledgeListView, listAdapter);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // root and iv both open the detail screen, passing the course id, cover icon path
                // and description taken from courseList at row i.
                if (view.getId() == R.id.root || view.getId() == R.id.iv) {
                    Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                    intent.putExtra("courseId", courseList.get(i).getCourseId());
                    intent.putExtra("path", courseList.get(i).getCoverIcon());
                    intent.putExtra("courseDescription", courseList.get(i).getCourseDescription());
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_like) {// 收藏
                    // The request goes out only when AppSession.markSeen returns false for this
                    // course id. The row index is saved first so the String reply in showData
                    // knows which row to update.
                    if (!AppSession.markSeen(courseList.get(i).getCourseId())) {
                        selectedPosition = i;
                        presenter.updateCourse(getActivity(), "collectTime", courseList.get(i).getCourseId());
                    }
                } else if (view.getId() == R.id.tv_share) {// 分享
                }
            }
        });
        // Must run before any click. It creates allMenuData, which isClick reads, and the menu
        // lists that showData fills.
        initPopup();

        emptyViewHelper = new EmptyView(getActivity());
        emptyView = emptyViewHelper.getView();
        listAdapter.setEmptyView(emptyView);
    }

    @OnClick({R.id.searchTv, R.id.tv_select})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.searchTv:
                loadCourses();
                break;
            case R.id.tv_select:
                // Requests categories again whenever none are held, whether the first reply has
                // not arrived yet or came back empty. The popup opens at once either way, and
                // showData refreshes its adapters when the reply lands.
                if (allMenuData.size() == 0) {
                    presenter.getCourseType();
                }
                showPopup(1, popupWindow, tv_select, 0, 0);
                break;
            default:
                break;
        }
    }

    private void showPopup(final int position, final PopupWindow popupWindow, final View anchor, final int xoff, final int yoff){
        // A second tap on the anchor closes the popup. The search box is disabled while the popup
        // is up and enabled again on each path that closes it.
        if (popupWindow.isShowing()){
            searchEt.setEnabled(true);
            popupWindow.dismiss();
        } else {
            searchEt.setEnabled(false);
            RxKeyboardTool.hideSoftInput(getActivity());
            // The show is posted 200 ms later through the search box, after the keyboard hide
            // request, so it still runs on the UI thread.
            searchEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On API 24 and up the height becomes the space between the anchor's bottom
                    // edge and the bottom of the display. For example, heightPixels 1920 and
                    // rect.bottom 300 give 1620. Older versions keep the MATCH_PARENT height set
                    // in initPopup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Rect rect = new Rect();
                        anchor.getGlobalVisibleRect(rect);

                        int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;

                        popupWindow.setHeight(h);
                        popupWindow.showAsDropDown(anchor, xoff, yoff);
                    } else {
                        popupWindow.showAsDropDown(anchor, xoff, yoff);
                    }
                }
            }, 200);
        }
    }



    private void initMenuData(){
        // Only creates allMenuData. It is called from initPopup so the list exists before isClick
        // or showData reads it.
        allMenuData = new ArrayList<>();
    }

    private void initPopup(){
        this.initMenuData();

        View contentView = View.inflate(getActivity(), R.layout.popwin_supplier_re_list, null);
        // A full-size popup that takes no focus and ignores outside touches. It is closed through
        // the bottom view, a right-pane pick or another tap on tv_select, each of which re-enables
        // the search box.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs whichever way the popup closes, so the search box never stays disabled
                // after a dismiss.
                searchEt.setEnabled(true);
            }
        });

        categoryRecyclerView = (RecyclerView) contentView.findViewById(R.id.popwin_supplier_list_lv);
        subCategoryRecyclerView = (RecyclerView) contentView.findViewById(R.id.popwin_supplier_list_lv2);

        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setEnabled(true);
                popupWindow.dismiss();
            }
        });

        categoryMenuData = new ArrayList<>();
        subCategoryMenuData = new ArrayList<>();

        categoryAdapter = new CourseTypeAdapter(R.layout.item_listview_popwin_1, categoryMenuData);
        subCategoryAdapter = new CourseTypeAdapter(R.layout.item_listview_popwin, subCategoryMenuData);
        RecyclerViewUtils.setupRecyclerView(getActivity(), categoryRecyclerView, categoryAdapter);
        RecyclerViewUtils.setupRecyclerView(getActivity(), subCategoryRecyclerView, subCategoryAdapter);

        categoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                searchEt.setEnabled(true);
                GetappcoursetypeEntity.DataBean popBean = categoryMenuData.get(i).get("name");

                // Cleared first so the previous category's children do not stay in the right pane.
                subCategoryMenuData.clear();

                LogUtils.debug("GetappcoursetypeEntity", "popBean id:" + popBean.getTypeId());

                // Scans allMenuData rather than the left pane, so entries of any level can appear
                // as children, matched when their baseTypeid equals the picked typeId. Example:
                // with A (id 5, level 1) and B (base 5), picking A leaves only B on the right.
                // Picking 全部 (id and base -1) lists 全部 itself.
                for (Map<String, GetappcoursetypeEntity.DataBean> map : allMenuData) {
                    LogUtils.debug("GetappcoursetypeEntity", "dataBean id:" + map.get("name").getBaseTypeid());
                    if (map.get("name").getBaseTypeid().equals(popBean.getTypeId())) {
                        subCategoryMenuData.add(map);
                    }
                }

                subCategoryAdapter.notifyDataSetChanged();
                categoryAdapter.notifyDataSetChanged();
                // Colours the tapped row's view directly, after both adapters have been notified.
                view.setBackgroundColor(getResources().getColor(R.color.line));
            }
        });

        subCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                searchEt.setEnabled(true);
                popupWindow.dismiss();

                GetappcoursetypeEntity.DataBean popBean2 = subCategoryMenuData.get(i).get("name");
                // Matches only an entry named 全部 whose id is -1, as the synthetic one built in
                // showData is. Picking it clears the label and restores the default icon.
                if ("全部".equals(popBean2.getTypeName()) && "-1".equals(popBean2.getTypeId())) {
                    tv_select.setText("");
                    Drawable dra = getResources().getDrawable(R.mipmap.knowledge_select);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to its minimum size first.
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    tv_select.setCompoundDrawables(null, null, dra, null);
                } else {
                    tv_select.setText(popBean2.getTypeName());
                    tv_select.setBackground(null);
                    Drawable dra = getResources().getDrawable(R.mipmap.members_an);
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    tv_select.setCompoundDrawables(null, null, dra, null);
                }

                // Set before loadCourses, which sends it with the request; picking 全部 sends -1.
                selectedTypeId = popBean2.getTypeId();
                loadCourses();
            }
        });

    }


    private void loadCourses() {
        courseList.clear();
        // Setting -1 makes showData's range check skip a late like reply, because the row it was
        // sent for may no longer be at that index.
        selectedPosition = -1;
        // Notified at once, so the old rows disappear before the new reply arrives.
        listAdapter.notifyDataSetChanged();
        // Sends the current box text as keyword and selectedTypeId as the type, with an empty
        // first argument.
        presenter.getCourse("", searchEt.getText().toString(), selectedTypeId);
    }


    @Override
    public void showData(Object o) {
        if (o instanceof GetappcoursetypeEntity) {
            allMenuData.clear();
            categoryMenuData.clear();
            subCategoryMenuData.clear();

            List<GetappcoursetypeEntity.DataBean> appcoursetypeEntityList = ((GetappcoursetypeEntity) o).getData();

            // A synthetic entry with id and base id -1 is added to all three lists, so it always
            // heads the left pane and is the right pane's only row until a category is picked.
            Map<String, GetappcoursetypeEntity.DataBean> menuData = new HashMap<>();
            GetappcoursetypeEntity.DataBean dataBean = new GetappcoursetypeEntity.DataBean();
            dataBean.setTypeId("-1");
            dataBean.setTypeName("全部");
            dataBean.setBaseTypeid("-1");

            menuData.put("name", dataBean);

            allMenuData.add(menuData);
            categoryMenuData.add(menuData);
            subCategoryMenuData.add(menuData);
            for (GetappcoursetypeEntity.DataBean bean : appcoursetypeEntityList) {
                Map<String, GetappcoursetypeEntity.DataBean> menuData1 = new HashMap<>();
                menuData1.put("name", bean);

                allMenuData.add(menuData1);

                // Only entries whose typeLevel is the string 1 join the left pane. Every entry
                // goes into allMenuData for child lookups. Example: A (level 1) and B (level 2)
                // give all [全部, A, B] and left [全部, A].
                if ("1".equals(bean.getTypeLevel())) {
                    categoryMenuData.add(menuData1);
                }
            }

            LogUtils.debug("GetappcoursetypeEntity", "menuDataall size:" + categoryMenuData.size() + " menuData2 size:" + allMenuData.size());

            categoryAdapter.notifyDataSetChanged();
            subCategoryAdapter.notifyDataSetChanged();
        } else if (o instanceof CourseIntroduceEntity) {
            List<CourseIntroduceEntity.DataBean> data = ((CourseIntroduceEntity) o).getData();
            // Appends without clearing and relies on loadCourses having emptied the list before
            // the request.
            courseList.addAll(data);
            listAdapter.notifyDataSetChanged();
        } else if (o instanceof String) {
            // The bounds check covers both the -1 set by loadCourses and a list that has shrunk
            // since the request, so a stale reply leaves every row unchanged.
            if (selectedPosition >= 0 && selectedPosition < courseList.size()) {
                courseList.get(selectedPosition).setCollectTime(courseList.get(selectedPosition).getCollectTime() + 1);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoading() {
        stateView4.showLoading();
        // The empty view is set again on every load.
        listAdapter.setEmptyView(emptyView);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        stateView4.showError();
    }

    @Override
    public void lazyLoad() {
        presenter.getCourseType();
        // The first load sends an empty keyword and an empty type id, not the -1 of 全部, while the
        // category request goes out alongside it.
        presenter.getCourse("", "", "");
    }
}
