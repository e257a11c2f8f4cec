/*
 * Lists the device's contacts grouped by initial letter so the user can pick one and return its
 * name and phone to the calling screen. Loading runs on a worker thread. It reads a JSON cache
 * from AppSession when one is present; otherwise it queries the contacts provider and writes that
 * cache. It then sorts the list, records where each letter starts and notifies the adapter on the
 * UI thread. A floating bar above the list shows the current letter and is pushed up as the next
 * item of view type 1 reaches it. A letter side bar jumps to the matching group.
 */
package com.obnevio.module.newwork.batchimport;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obnevio.module.bean.requestbean.BatchImportEntity;
import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastUtil;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class BatchImportActivity extends BaseActivity {

    @BindView(R.id.sideBar)
    SideBar sideBar;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private BatchImportAdapter contactAdapter;

    /**
     * Filled on the worker thread by loadContacts and read by the adapter, which receives this
     * same list; every element is cast to BatchImportEntity.DataBean.
     */
    private List<MultiItemEntity> contacts = new ArrayList<>();

    public ArrayList<String> letters = new ArrayList<>();

    /**
     * Maps each first letter, or '#', to the index of its first contact in the sorted list; shared
     * with the adapter and read by scrollToLetter.
     */
    private ArrayMap<String, Integer> letterPositions = new ArrayMap<>();

    /**
     * Index of the first visible item as last seen by the scroll listener; starts at 0.
     */
    private int currentPosition = 0;

    private RelativeLayout suspensionBar;

    private TextView timeView;

    /**
     * Height of the floating bar, re-read on every scroll state change so onScrolled has a
     * measured value.
     */
    private int suspensionHeight;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batch_import_activity_layout);
    }

    /**
     * Keeps the previous header text when the contact at that position has no first letter set.
     */
    private void updateTimeHeader(int pos) {
        BatchImportEntity.DataBean contact = (BatchImportEntity.DataBean) contacts.get(pos);
        if (contact.getFirstChar() != null) {
            timeView.setText(contact.getFirstChar());
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        tv_title.setText("通讯录");
        suspensionBar = findViewById(R.id.suspension_bar);
        timeView = findViewById(R.id.tv_time);
        // The adapter gets the same list and map objects, so filling them later and calling
        // notifyDataSetChanged is enough to show the result.
        contactAdapter = new BatchImportAdapter(contacts, letterPositions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(contactAdapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                suspensionHeight = suspensionBar.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Push effect: when the next item has view type 1 and its top has reached the bar,
                // the bar moves up by the overlap. With a bar 60 px high and that item's top at
                // 40, the bar sits at -20; at a top of 60 or more it goes back to 0.
                if (contactAdapter.getItemViewType(currentPosition + 1) == 1) {
                    View view = layoutManager.findViewByPosition(currentPosition + 1);
                    if (view != null) {
                        if (view.getTop() <= suspensionHeight) {
                            suspensionBar.setY(-(suspensionHeight - view.getTop()));
                        } else {
                            suspensionBar.setY(0);
                        }
                    }
                }

                // Once a different item becomes first, the bar snaps back to 0 and takes that
                // item's letter.
                if (currentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                    suspensionBar.setY(0);
                    updateTimeHeader(currentPosition);
                }
            }
        });
        BatchImportPermissions.requestContactsPermission(this);
        sideBar.setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {
            @Override
            public void onLetterSelected(String letter) {
                // The hint shows the letter under the finger while dragging and is hidden again on
                // release.
                if (!tv_hint.isShown()) {
                    tv_hint.setVisibility(View.VISIBLE);
                }
                tv_hint.setText(letter);
                scrollToLetter(letter);
            }

            @Override
            public void onTouchReleased() {
                tv_hint.setVisibility(View.GONE);
            }
        });
        contactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter shows, so it picks the tapped
                // contact; its name and phone go back under the keys 'name' and 'phone'.
                BatchImportEntity.DataBean dataBean = (BatchImportEntity.DataBean) contacts.get(position);
                Intent intent = new Intent();
                intent.putExtra("name", dataBean.getClientName());
                intent.putExtra("phone", dataBean.getClientPhone());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void scrollToLetter(String letter) {
        // '#' jumps to the top; since '#' sorts before the letters, any '#' group starts there
        // anyway. A letter with no contacts leaves the list where it is.
        if (letter.equals("#")) {
            rv.scrollToPosition(0);
        } else {
            if (letterPositions.containsKey(letter)) {
                rv.scrollToPosition(letterPositions.get(letter));
            }
        }
    }

    public void back(View view) {
        finish();
    }

    private void loadContacts() {
        // A non-empty cached value is used instead of querying the provider; it must be a JSON
        // array of DataBean objects, as written by the other branch.
        if (!UiUtils.isEmpty(AppSession.getPendingValue())) {
            LogUtils.debug("getContacts", "getContacts  有缓存:" + AppSession.getPendingValue());
            String json = AppSession.getPendingValue();
            JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
            Gson gson = new Gson();
            List<BatchImportEntity.DataBean> tList = new ArrayList<>();
            for (JsonElement elem : jsonArray) {
                tList.add(gson.fromJson(elem, BatchImportEntity.DataBean.class));
            }
            contacts.addAll(tList);
            sortAndIndexContacts();
            // The adapter is notified on the UI thread because this method runs on the worker
            // thread started by startLoadContacts.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    contactAdapter.notifyDataSetChanged();
                    stateView.showContent();
                }
            });
        } else {
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
            ContentResolver cr = getContentResolver();
            // Contacts are read first, then each contact's phone rows by contact id. A contact
            // with several numbers yields one entry per number, and a contact with none yields no
            // entry.
            Cursor cursor = cr.query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int count = 0;
                    do {
                        Long contactId = cursor.getLong(0);
                        String name = cursor.getString(1);
                        uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                        projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
                        Cursor phones = cr.query(uri, projection, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                        if (phones != null && phones.moveToFirst()) {
                            do {
                                String phoneNumber = phones.getString(0);
                                BatchImportEntity.DataBean contact = new BatchImportEntity.DataBean();
                                contact.setClientName(name);
                                // Keeps only the first run of digits, with an optional decimal
                                // part. '13800000000' stays whole, while '010-1234' becomes '010';
                                // a number with no digit gets an empty phone.
                                Pattern pattern = Pattern.compile("(\\d+(\\.\\d+)?)");
                                Matcher matcher = pattern.matcher(phoneNumber);
                                if (matcher.find()) {
                                    contact.setClientPhone(matcher.group(1) == null ? "" : matcher.group(1));
                                } else {
                                    contact.setClientPhone("");
                                }
                                contact.setCommercialCode(AppSession.getCommercialCode());
                                contact.setAddUserid(AppSession.getUserId());
                                contact.setAddUsername(AppSession.getUserName());
                                contacts.add(contact);
                            } while (phones.moveToNext());
                        }
                        count++;
                    } while (cursor.moveToNext());
                }
            }
            Gson gson = new Gson();
            // The whole list is cached as JSON, including the commercial code and user fields set
            // above, so a later load can take the cached branch.
            AppSession.setPendingValue(gson.toJson(contacts));
            sortAndIndexContacts();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    contactAdapter.notifyDataSetChanged();
                    stateView.showContent();
                }
            });
        }
    }

    private void sortAndIndexContacts() {
        for (MultiItemEntity item : contacts) {
            // The first character of the trimmed name is looked up in PinyinIndex, and the first
            // letter of its first pinyin is uppercased; a pinyin of 'wang' gives 'W'. An empty or
            // all-space name makes substring throw.
            BatchImportEntity.DataBean contact = (BatchImportEntity.DataBean) item;
            //先用pingyin转换
            String pingyinName = PinyinIndex.getInstance().lookup(contact.getClientName().trim().substring(0, 1)).get(0).pinyin;
            //然后从中截取头部字母
            String firstName = pingyinName.substring(0, 1).toUpperCase();
            String firstChar = firstName.toUpperCase();
            if (UiUtils.isAlphabetic(firstChar)) {
                //是字母情况
                contact.setFirstChar(firstChar);
            } else {
                //非字母
                contact.setFirstChar("#");
            }
        }
        // Collections.sort is stable, so contacts that share a letter keep the order the query or
        // cache gave them. Plain string comparison puts '#' before 'A' to 'Z'.
        Collections.sort(contacts, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareItems((MultiItemEntity) o1, (MultiItemEntity) o2);
            }


            public int compareItems(MultiItemEntity item1, MultiItemEntity item2) {
                return ((BatchImportEntity.DataBean) item1).getFirstChar().compareTo((((BatchImportEntity.DataBean) item2).getFirstChar()));
            }
        });

        // Only the first index of each letter is stored. For sorted initials '#', 'A', 'A', 'B',
        // the map gets '#' at 0, 'A' at 1 and 'B' at 3.
        for (int i = 0; i < contacts.size(); i++) {
            if (!letterPositions.containsKey(((BatchImportEntity.DataBean) contacts.get(i)).getFirstChar())) {
                letterPositions.put(((BatchImportEntity.DataBean) contacts.get(i)).getFirstChar(), i);
            }
        }
    }

    /**
     * The catch covers only starting the thread. Exceptions thrown inside loadContacts on the
     * worker thread do not reach it.
     */
    void startLoadContacts() {
        try {
            // The loading view stays until loadContacts posts showContent from the worker.
            stateView.showLoading();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    loadContacts();
                }
            });
            thread.start();
        } catch (Exception e) {
            stateView.showContent();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BatchImportPermissions.handleRequestResult(this, requestCode, grantResults);
    }

    void showContactsPermissionTip() {
        ToastUtil.showInfo("请到设置-应用权限管理中开启读取联系人信息权限");
    }
}
