/*
 * Lets the user pick company card templates to publish, showing the picks as a grid with check
 * marks and as a preview above it. The presenter's project list lands in showData, which selects
 * every project. Taps on a grid item's check control toggle that pick, keeping selectedIds and
 * selectedProjects in step, and each change reruns showPreview. showPreview shows a placeholder, a
 * single image, or a swipeable stack fed by the inner SwipeCardAdapter with a repeating run of the
 * picked icons. The use button sends the picks to the presenter, and a BaseSimpleEntity in
 * showData or an OK result from the detail screen ends the activity with RESULT_OK.
 */
package com.obnevio.module.managementcard;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.ex.commProject;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GetcompanyProjectEntity;
import com.obnevio.module.managementcard.detail.CardTemplaDetailActivity;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.swipecardview.SwipeFlingAdapterView;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CardTemplateActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.OnceCardView, SwipeFlingAdapterView.OnItemClickListener, SwipeFlingAdapterView.FlingListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipe_view)
    SwipeFlingAdapterView swipeView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    private static final String TAG = CardTemplateActivity.class.getSimpleName();
    private CardTemplateAdapter templateAdapter;
    private View emptyView;
    private EmptyView emptyHelper;
    private StateView stateView;
    /**
     * Public so that CardTemplateAdapter can read it through its context to draw each check mark;
     * it holds the project ids of selectedProjects, and every add or remove below touches both
     * lists together.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Every project from the last response. The grid adapter is built on this same list object, so
     * showData clears and refills it in place rather than replacing it.
     */
    private List<GetcompanyProjectEntity.DataBean> projects = new ArrayList<>();
    /**
     * The picked projects, which feed both the preview and the submission in isClick.
     */
    private List<GetcompanyProjectEntity.DataBean> selectedProjects = new ArrayList<>();
    private SwipeCardAdapter swipeAdapter;

    /**
     * Card size in pixels for the swipe stack, worked out once in initViews and applied by
     * SwipeCardAdapter.getView.
     */
    private int cardWidth;
    private int cardHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_template_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("发布卡项");
        stateView = StateView.attach(this);
        // Starts on the same placeholder image that showPreview uses when nothing is picked.
        iv_top.setImageDrawable(getResources().getDrawable(R.mipmap.work_no_card_item));
        emptyHelper = new EmptyView(this);
        emptyView = emptyHelper.getView();
        templateAdapter = new CardTemplateAdapter(R.layout.card_template_item_adapter, projects);
        RecyclerViewUtils.setupRecyclerView(this, rv, templateAdapter, 2);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        final float density = dm.density;
        // Cards are the screen width less 36dp by the screen height less 470dp; on a 1080x1920
        // screen at density 3 that gives 1080 - 108 = 972 by 1920 - 1410 = 510 pixels.
        cardWidth = (int) (dm.widthPixels - 36 * density);
        cardHeight = (int) (dm.heightPixels - 470 * density);

        // The stack is swipeable and reports fling events and card clicks to this activity, but
        // only onAdapterAboutToEmpty and onAdapterEmpty act on them.
        swipeView.setIsNeedSwipe(true);
        swipeView.setFlingListener(this);
        swipeView.setOnItemClickListener(this);
        swipeAdapter = new SwipeCardAdapter();
        swipeView.setAdapter(swipeAdapter);
        // The grid shows the EmptyView while projects is empty, as it is before the first
        // response.
        templateAdapter.setEmptyView(emptyView);

        // The project list arrives later in showData. This showPreview call runs with nothing
        // selected, so it shows the placeholder image.
        presenter.getCompanyProject();
        showPreview();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Grid child clicks: the root opens the detail screen for that project under request 100,
        // and the other registered child, the check control set up in CardTemplateAdapter, toggles
        // the pick.
        templateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.root) {
                    Intent intent = new Intent(CardTemplateActivity.this, CardTemplaDetailActivity.class);
                    // The project goes in as a Serializable extra, so this cast throws if the bean
                    // does not implement Serializable.
                    intent.putExtra("item", (Serializable) projects.get(position));
                    startActivityForResult(intent, 100);
                } else {
                    // Unpicking finds the bean in selectedProjects by id rather than by object, so
                    // the last entry with a matching non-null id is removed along with the id; if
                    // none matches, both lists stay as they were.
                    if (selectedIds.contains(projects.get(position).getProjectId())) {
                        boolean isEdit = false;
                        GetcompanyProjectEntity.DataBean dataBean = new GetcompanyProjectEntity.DataBean();
                        for (GetcompanyProjectEntity.DataBean bean : selectedProjects) {
                            if (bean.getProjectId() != null && bean.getProjectId().equals(projects.get(position).getProjectId())) {
                                isEdit = true;
                                dataBean = bean;
                            }
                        }
                        if (isEdit) {
                            selectedIds.remove(dataBean.getProjectId());
                            selectedProjects.remove(dataBean);
                        }
                    } else {
                        // Picking adds the project only when no entry with its id is already in
                        // selectedProjects, which keeps duplicate ids out of both lists.
                        boolean isEdit = false;
                        for (GetcompanyProjectEntity.DataBean bean : selectedProjects) {
                            if (bean.getProjectId() != null && bean.getProjectId().equals(projects.get(position).getProjectId())) {
                                isEdit = true;
                            }
                        }
                        if (!isEdit) {
                            selectedIds.add(projects.get(position).getProjectId());
                            selectedProjects.add(projects.get(position));
                        }
                    }
                    // Rebinding the grid redraws the check marks. The swipe stack is emptied first
                    // so that showPreview rebuilds it from the new selection instead of appending
                    // to the old cards.
                    baseQuickAdapter.setNewData(projects);
                    swipeAdapter.clear();
                    showPreview();
                }
            }
        });
    }

    /**
     * Use button: with at least one pick, each picked bean is stamped with the session's
     * commercial code and the list is sent to presenter.insertAttach inside a commProject wrapper;
     * with none, a toast is shown instead.
     */
    @OnClick({R.id.tv_use})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_use:
                if (selectedProjects.size() > 0) {
                    commProject commProject = new commProject();
                    for (GetcompanyProjectEntity.DataBean selectedProject : selectedProjects) {
                        selectedProject.setCommercialCode(AppSession.getCommercialCode());
                    }
                    commProject.setCommProject(selectedProjects);
                    presenter.insertAttach(commProject);
                } else {
                    ToastHelper.showSuccessToast("请选择模板");
                }
                break;
        }
    }

    /**
     * Closes the screen without setting a result.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Card clicks and left or right exits are ignored, so swiping only cycles through the preview.
     */
    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {

    }

    /**
     * When the stack runs dry the adapter is asked to drop index 0; removeItem ignores
     * out-of-range indexes, so on an empty list this does nothing.
     */
    @Override
    public void onAdapterEmpty() {
        swipeAdapter.removeItem(0);
    }

    @Override
    public void onLeftCardExit(Object dataObject) {

    }

    @Override
    public void onRightCardExit(Object dataObject) {

    }

    @Override
    public void onAdapterAboutToEmpty(int itemCount) {
        LogUtils.debug("onAdapterAboutToEmpty", "onAdapterAboutToEmpty:" + itemCount);
        // With three cards left, showPreview appends another run of 20 cards so the stack keeps
        // cycling; if the selection has since dropped to one or none, it only switches to the
        // single image or the placeholder.
        if (itemCount == 3) {
            showPreview();
        }
    }

    @Override
    public void onScroll(float scrollProgressPercent, float scrollXProgress) {

    }

    /**
     * 卡叠加效果
     */
    private void showPreview() {
        int maxVisible = 4;
        // Three cases by selection size: two or more picks show the swipe stack, exactly one shows
        // that project's icon in iv_top, and none shows the placeholder.
        if (selectedProjects.size() > 1) {
            iv_top.setVisibility(View.INVISIBLE);
            swipeView.setVisibility(View.VISIBLE);
            // The stack depth is capped at four: six picks give 4, and three picks give 3.
            if (selectedProjects.size() > 4) {
                maxVisible = 4;
            } else {
                maxVisible = selectedProjects.size();
            }
            swipeView.setMaxVisible(maxVisible);
            // The copy gives the background loop a fixed list even if a tap changes
            // selectedProjects while the loop runs.
            final List<GetcompanyProjectEntity.DataBean> selectedSnapshot = new ArrayList<>(selectedProjects);
            new AsyncTask<Void, Void, List<CardItem>>() {
                @Override
                protected List<CardItem> doInBackground(Void... voids) {
                    ArrayList<CardItem> data = new ArrayList<>();
                    // Builds 20 cards by cycling through the selection. With picks a, b and c the
                    // images go a, b, c, a, ... and index 19 is b. This loop runs off the main
                    // thread and reads a copy of the selection taken on the main thread.
                    for (int i = 0; i < 20; i++) {
                        CardItem cardItem = new CardItem();
                        cardItem.imageUrl = selectedSnapshot.get(i % selectedSnapshot.size()).getProjectIocn();
                        data.add(cardItem);
                    }
                    return data;
                }

                @Override
                protected void onPostExecute(List<CardItem> list) {
                    super.onPostExecute(list);
                    swipeAdapter.addItems(list);
                }
            }.execute();
        } else if (selectedProjects.size() == 1) {
            iv_top.setVisibility(View.VISIBLE);
            swipeView.setVisibility(View.INVISIBLE);
            ImageLoader2.loadRoundedImage(this, selectedProjects.get(0).getProjectIocn(), iv_top, R.drawable.default_image, R.drawable.default_image, 30);
        } else {
            iv_top.setVisibility(View.VISIBLE);
            swipeView.setVisibility(View.INVISIBLE);
            iv_top.setImageDrawable(getResources().getDrawable(R.mipmap.work_no_card_item));
        }
    }

    @Override
    public void showData(Object obj) {
        // Project list: all three lists are cleared and refilled, so every returned project starts
        // out picked. The preview and grid are then redrawn and the bottom bar is shown.
        if (obj instanceof GetcompanyProjectEntity) {
            projects.clear();
            selectedIds.clear();
            selectedProjects.clear();
            projects.addAll(((GetcompanyProjectEntity) obj).getData());
            for (GetcompanyProjectEntity.DataBean datum : projects) {
                selectedIds.add(datum.getProjectId());
                selectedProjects.add(datum);
            }
            showPreview();
            templateAdapter.notifyDataSetChanged();
            rl_bottom.setVisibility(View.VISIBLE);
        } else if (obj instanceof BaseSimpleEntity) {
            ToastHelper.showSuccessToast(((BaseSimpleEntity) obj).getMsg());
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        // Any message only switches the state view back to content; the text itself is not shown.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the detail screen (request 100) is passed on as this activity's own OK
        // result, and the screen closes.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * One card in the stack; only the icon URL is kept.
     */
    public static class CardItem {
        public String imageUrl;
    }

    /**
     * Caches the card's ImageView in the view tag so that recycled views skip findViewById.
     */
    private static class ViewHolder {
        ImageView portrait;
    }

    /**
     * Backs the swipe stack with a list of CardItem that showPreview fills and that onAdapterEmpty
     * drains from index 0.
     */
    private class SwipeCardAdapter extends BaseAdapter {

        ArrayList<CardItem> items = new ArrayList<>();

        public SwipeCardAdapter() {
        }

        public void addItems(Collection<CardItem> _items) {
            // The view is notified only when the list was empty beforehand; when cards remain, the
            // new ones are appended without a notification.
            if (isEmpty()) {
                items.addAll(_items);
                notifyDataSetChanged();
            } else {
                items.addAll(_items);
            }
        }

        public void clear() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public boolean isEmpty() {
            return items.isEmpty();
        }

        public void removeItem(int index) {
            if (index > -1 && index < items.size()) {
                items.remove(index);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        public CardItem getItemAt(int index) {
            // Returns null on an empty list; otherwise an out-of-range index throws from
            // ArrayList.get.
            if (items == null || items.size() == 0) {
                return null;
            }
            return items.get(index);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across removals.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder = null;
            CardItem item = getItemAt(position);
            // Size is set only on a fresh inflate: cardWidth on the card and cardHeight on the
            // portrait. Recycled views keep those sizes and only get a new image, with corner
            // value 20.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_template_adapter_item, parent, false);
                viewHolder = new ViewHolder();
                view.setTag(viewHolder);
                view.getLayoutParams().width = cardWidth;
                viewHolder.portrait = (ImageView) view.findViewById(R.id.portrait);
                viewHolder.portrait.getLayoutParams().height = cardHeight;
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            ImageLoader2.loadRoundedImage(CardTemplateActivity.this, item.imageUrl, viewHolder.portrait, R.drawable.default_image, R.drawable.default_image, 20);

            return view;
        }
    }
}
