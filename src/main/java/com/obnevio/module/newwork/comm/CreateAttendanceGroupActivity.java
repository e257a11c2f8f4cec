/*
 * Builds a new attendance group from a name and a list of members, then hands both to
 * AttendanceRuleSettingActivity. Tapping the add icon opens EmployeeManagementActivity for request
 * 10. Each person it returns is added to members, duplicates by user id are removed, and the
 * adapter and the counter text are refreshed. Tapping a row removes that member. Next checks that
 * there is a name and at least one member, passes both on in a Bundle and closes this screen.
 */
package com.obnevio.module.newwork.comm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.normalbean.AddAttendanceMemberBean;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ToastHelper;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 新建考勤组
 */
public class CreateAttendanceGroupActivity extends BaseMvpActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {

    @BindView(R.id.tv_title)    TextView mTvTitle;              //标题文字
    @BindView(R.id.et_attendance_group_name) EditText  mEtAttendanceGroupName;
    @BindView(R.id.iv_add)      ImageView mIvAdd;
    @BindView(R.id.rv)          RecyclerView mRv;
    @BindView(R.id.btn_next)    Button mBtnNext;
    @BindView(R.id.tv_add_number)   TextView mTvAddNumber;

    private AddAttendanceMemberAdapter adapter;
    /**
     * Can be replaced by a new list in onActivityResult, so every change is followed by
     * adapter.setNewData to keep the adapter on the current list.
     */
    ArrayList<AddAttendanceMemberBean> members = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_attendance_group);
    }

    @Override
    public void initViews() {
        super.initViews();

        mTvTitle.setText("新建考勤组");

        // The adapter is created here because initListeners attaches its click listener.
        adapter = new AddAttendanceMemberAdapter(R.layout.item_add_attendance_member, members);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, true, adapter);

    }

    @Override
    public void showItem(Object data, int type) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Tapping any row removes that member.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                //删除某个人
                members.remove(position);
                CreateAttendanceGroupActivity.this.adapter.setNewData(members);
                CreateAttendanceGroupActivity.this.adapter.notifyDataSetChanged();
                // The counter shows the member count, or is cleared when no members are left.
                if(members.size() > 0){
                    mTvAddNumber.setText("已经添加"+members.size()+"人");
                }else{
                    mTvAddNumber.setText("");
                }
            }
        });
    }

    /**
     * Closes the screen. It takes a View so it can act as a click handler.
     */
    public void back(View view){
        finish();
    }

    @OnClick({R.id.iv_add, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                //添加人员
                Intent intent = new Intent(this, EmployeeManagementActivity.class);
                // The is_add extra is passed to EmployeeManagementActivity. The person picked
                // there comes back as request 10.
                intent.putExtra("is_add", true);
                startActivityForResult(intent, 10);
                break;
            case R.id.btn_next:
                //提交
                String groupName = mEtAttendanceGroupName.getText().toString();
                // Both a group name and at least one member are required before moving on.
                if(TextUtils.isEmpty(groupName)){
                    ToastHelper.showErrorToast("请输入考勤组名称");
                    return;
                }
                if(members.size() == 0){
                    ToastHelper.showErrorToast("请添加参与考勤的人员");
                    return;
                }
                Intent nextIntent = new Intent(this, AttendanceRuleSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("attendance_group_name",groupName);
                // ArrayList is Serializable, so the whole member list goes in the bundle for the
                // rule setting screen.
                bundle.putSerializable("attendance_group_member",members);
                nextIntent.putExtra("create_attendance_group_activity_bundle",bundle);
                startActivity(nextIntent);
                // Finished after starting the next screen, so pressing back from that screen does
                // not return here.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10 && resultCode == RESULT_OK) {
            //添加用户返回
            String clerk_name = data.getStringExtra("clerk_name");
            String grove_duty = data.getStringExtra("grove_duty");
            String userId = data.getStringExtra("user_id");

            // The new member is added at the front, so distinctByUserId meets it first and keeps
            // it over an older entry with the same user id.
            members.add(0, new AddAttendanceMemberBean(clerk_name,grove_duty,userId));
            // The result comes back sorted by userId, not in the order people were added.
            members =(ArrayList<AddAttendanceMemberBean>) distinctByUserId(members);
            adapter.setNewData(members);
            adapter.notifyDataSetChanged();
            if(members.size()>0) {
                mTvAddNumber.setText("已经添加"+members.size()+"人");
            }else{
                mTvAddNumber.setText("");
            }
        }
    }

    /**
     * A TreeSet ordered by userId keeps only the first of any equal ids and returns them in
     * ascending string order. For example, [ {u2, new}, {u1}, {u2, old} ] becomes [ {u1}, {u2,
     * new} ].
     */
    private List<AddAttendanceMemberBean> distinctByUserId(List<AddAttendanceMemberBean> data){
        Set<AddAttendanceMemberBean> treeSet = new TreeSet<AddAttendanceMemberBean>(new Comparator<AddAttendanceMemberBean>() {
            public int compare(AddAttendanceMemberBean a, AddAttendanceMemberBean b) {
                return a.getUserId().compareTo(b.getUserId());
            }
        });
        treeSet.addAll(data);

        return new ArrayList<AddAttendanceMemberBean>(treeSet);
    }
}
