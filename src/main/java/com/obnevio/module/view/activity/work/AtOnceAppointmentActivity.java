/*
 * Builds a new appointment on one screen and hands it to AppointmentSureActivity for confirmation.
 * The customer comes back from SelectCustomActivity (request 100) and the projects from
 * SelectProjectActivity (request 102). Technician and time slot come from OrderTimeDialog, whose
 * teacher list the presenter loads once and returns through onSuccess; discount, payment type and
 * region come from their own pickers. recalculateTotals derives the total, duration and payable
 * amount from the shared projects list, and the discount picker repeats that amount math. A
 * customer must be picked before projects, and projects before time or discount, because those
 * clicks are gated on customer and totalMoney.
 */
package com.obnevio.module.view.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.google.gson.Gson;
import com.obnevio.module.bean.InsertAppointmentEntity;
import com.obnevio.module.bean.SelgrovelistEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.customer.selectcustom.SelectCustomActivity;
import com.obnevio.module.view.activity.mine.AppointmentSureActivity;
import com.obnevio.module.view.adapter.ProjectListAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.DigitPickerDialog;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.obnevio.shared.widget.dialog.OrderTimeDialog;
import com.obnevio.shared.widget.dialog.PayDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.vondear.rxtool.RxDataTool;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 立即预约
 */
public class AtOnceAppointmentActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements
        CommomContract.View2 {

    /**
     * Null until request 100 returns. Choosing projects and passing checkInput both require it,
     * and tv_next reads its id, name, phone and sex.
     */
    private CustomerFileListEntity.DataBean customer;//顾客
    @BindView(R.id.ll_c_name)
    LinearLayout ll_c_name;//顾客姓名容器
    @BindView(R.id.ll_c_phone)
    LinearLayout ll_c_phone;//顾客手机号容器
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_c_tec)
    LinearLayout ll_c_tec;//预约技师
    @BindView(R.id.ll_tec_time)
    LinearLayout ll_tec_time;//预约时间
    @BindView(R.id.iv_sex)
    ImageView iv_sex;//性别
    @BindView(R.id.tv_customer)
    TextView tv_customer;//顾客姓名
    @BindView(R.id.tv_phone)
    TextView tv_phone;//手机号
    @BindView(R.id.tv_tec_name)
    TextView tv_tec_name;//服务技师
    @BindView(R.id.tv_tec_time)
    TextView tv_tec_time;//服务时间
    @BindView(R.id.tv_times)
    TextView tv_times;//服务时长
    @BindView(R.id.tv_discount)
    TextView tv_discount;//折扣率
    @BindView(R.id.tv_discount_money)
    TextView tv_discount_money;//折扣费用
    @BindView(R.id.tv_payable)
    TextView tv_payable;//应收费用
    @BindView(R.id.tv_OrderMoney)
    TextView tv_OrderMoney;//订单总额
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;//支付方式
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.et_room)
    EditText et_room;//房间号
    @BindView(R.id.ll_3)
    LinearLayout ll_3;//选择地址
    @BindView(R.id.ll_4)
    LinearLayout ll_4;//具体地址
    @BindView(R.id.tv_district)
    TextView tv_district;//地区
    @BindView(R.id.tv_addr)
    EditText tv_addr;//具体地址
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_come)
    RadioButton rb_come;
    @BindView(R.id.rv)
    RecyclerView rv;//已选项目
    private ProjectListAdapter projectAdapter;
    /**
     * Created with the field, but it must be initialised with this activity in onCreate before
     * showCityPicker can be used.
     */
    private CityPickerView cityPickerView = new CityPickerView();
    private DigitPickerDialog discountPicker;
    /**
     * These three names preselect the region wheel and are replaced by each pick. tv_district
     * stays empty until a pick is made, so checkInput still rejects a non-rb_come booking that
     * relies on these defaults.
     */
    private String provinceName = "广东省";
    private String cityName = "广州市";
    private String districtName = "市辖区";
    /**
     * -1 means nothing chosen. It is passed to PayDialog as the current selection and replaced by
     * the chosen index.
     */
    private int payType = -1;//支付方式
    /**
     * Launches this screen with fromState stored under the "state" extra.
     */
    public static void start(Activity context, String fromState) {
        Intent intent = new Intent(context, AtOnceAppointmentActivity.class);
        intent.putExtra("state", fromState);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atonce_appointment_activity_layout);
        // Must run after setContentView and before any ll_3 click shows the region picker.
        cityPickerView.init(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The technician and time rows stay hidden until onSlotSelected fills and reveals them.
        ll_c_tec.setVisibility(View.GONE);
        ll_tec_time.setVisibility(View.GONE);
        tv_title.setText("立即预约");
        // The change listener is attached after this call, so this initial check does not run it;
        // the address rows keep their layout visibility until the user switches options.
        rb_come.setChecked(true);
        // Address rows are shown only when the option other than rb_come is checked, matching the
        // address checks in checkInput.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_come) {
                    ll_3.setVisibility(View.GONE);
                    ll_4.setVisibility(View.GONE);
                } else {
                    ll_3.setVisibility(View.VISIBLE);
                    ll_4.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter is given the projects list itself, so the in-place edits in onActivityResult
        // and the delete handler show up after notifyDataSetChanged.
        projectAdapter = new ProjectListAdapter(R.layout.add_appointment_project_layout, projects);
        RecyclerViewUtils.setupRecyclerView(this, rv, projectAdapter);
        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click on a row removes that project. Totals are recomputed so money,
                // duration and payable match the shorter list.
                projects.remove(position);
                adapter.notifyDataSetChanged();
                recalculateTotals();
            }
        });
        // Built with the totalDuration and teachers of this moment, so the int duration is 0 here.
        // ll_7 and onSuccess rebuild the dialog before showing it so the current duration is used.
        orderTimeDialog = new OrderTimeDialog(this, teachers, totalDuration, new OrderTimeDialog.OnSlotSelectedListener() {
            @Override
            public void onSlotSelected(String makeTeacherid, String makeTeacherName, Long times, Long times2) {
                tv_tec_name.setText(makeTeacherName);
                teacherId = makeTeacherid;
                stateDate = times;
                stopDate = times2;
                tv_tec_time.setText(DateUtils2.formatDate(times, "yyyy-MM-dd HH:mm") + "-" + DateUtils2.formatDate(times2, "HH:mm"));
                LogUtils.debug("OrderTimeDialog", " makeTeacherName:" + makeTeacherName + " times:" + DateUtils2.formatDate(times, "yyyy-MM-dd HH:mm") + "-" + DateUtils2.formatDate(times2, "HH:mm"));
                LogUtils.debug("OrderTimeDialog", "ll_tec_time VISIBLE1:");
                ll_tec_time.setVisibility(View.VISIBLE);
                ll_c_tec.setVisibility(View.VISIBLE);
                LogUtils.debug("OrderTimeDialog", "ll_tec_time VISIBLE2:");
            }
        });
        // The three picked digits form the discount on a 10-point scale. For example, "8", "5",
        // "0" gives 8.50, so a 200 total gives payable 200 × 0.85 = 170 and a discount amount of
        // 30.
        discountPicker = new DigitPickerDialog(this,
                new DigitPickerDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String integer, String tenth, String hundredth) {
                        // The digits are kept so the next show call opens at the last choice.
                        discountInteger = integer;
                        discountTenth = tenth;
                        discountHundredth = hundredth;
                        LogUtils.debug("SelectDiscountPickerView", "SelectDiscountPickerView:" + integer + " ." + tenth + hundredth);
                        tv_discount.setText(integer + "." + tenth + hundredth + " 折");
                        discountRate = Double.parseDouble(integer + "." + tenth + hundredth);
                        // Repeats the math in recalculateTotals but keeps totalMoney, so a later
                        // project change reapplies this rate to the new total.
                        payableMoney = totalMoney * (discountRate / 10);
                        tv_discount_money.setText("- ¥ " + RxDataTool.getAmountValue(totalMoney - payableMoney));
                        tv_payable.setText("¥ " + RxDataTool.getAmountValue(payableMoney));
                    }
                });
    }

    // 根据已选项目重新计算总时长与金额
    private void recalculateTotals() {
        // Rebuilt from scratch on each call. For example, projects costing 120 and 80 with
        // durations "60" and "" give totalMoney 200 and totalDuration 60, because an empty
        // duration counts as 0.
        totalMoney = 0;
        totalDuration = 0;
        for (GetProjectListEntity.DataBean project : projects) {
            totalMoney += project.getProductMoney();
            totalDuration += (UiUtils.isEmpty(project.getProjectDuration()) ? 0 : Integer.parseInt(project.getProjectDuration()));
        }
        tv_times.setText("共  " + totalDuration + "分钟");
        // With the default rate of 10 the factor is 1, so payable equals the total and the
        // discount amount is 0.
        payableMoney = totalMoney * (discountRate / 10);
        tv_OrderMoney.setText("¥ " + RxDataTool.getAmountValue(totalMoney));
        // A chosen rate shows as a bare number such as "8.5", without the " 折" suffix that
        // onConfirm adds.
        tv_discount.setText(discountRate == 10 ? "点击选择折扣" : discountRate + "");
        tv_discount_money.setText("- ¥ " + RxDataTool.getAmountValue(totalMoney - payableMoney));
        tv_payable.setText("¥ " + RxDataTool.getAmountValue(payableMoney));
    }

    /**
     * Closes the screen without returning a result.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccess(Object data, int requestType) {
        // Teacher data from presenter.loadSelGroveList. It is appended to teachers, so later ll_7
        // clicks reuse this list instead of loading again.
        if (data instanceof SelgrovelistEntity) {
            SelgrovelistEntity bean = (SelgrovelistEntity) data;
            teachers.addAll(bean.getData());
            // Rebuilt so the dialog gets the newly loaded teachers and the current totalDuration.
            orderTimeDialog = new OrderTimeDialog(this, teachers, totalDuration, new OrderTimeDialog.OnSlotSelectedListener() {
                @Override
                public void onSlotSelected(String makeTeacherid, String makeTeacherName, Long times, Long times2) {
                    tv_tec_name.setText(makeTeacherName);
                    teacherId = makeTeacherid;
                    stateDate = times;
                    stopDate = times2;
                    tv_tec_time.setText(DateUtils2.formatDate(times, "yyyy-MM-dd HH:mm") + "-" + DateUtils2.formatDate(times2, "HH:mm"));
                    LogUtils.debug("OrderTimeDialog", " makeTeacherName:" + makeTeacherName + " times:" + DateUtils2.formatDate(times, "yyyy-MM-dd HH:mm") + "-" + DateUtils2.formatDate(times2, "HH:mm"));
                    LogUtils.debug("OrderTimeDialog", "ll_tec_time VISIBLE1:");
                    ll_tec_time.setVisibility(View.VISIBLE);
                    ll_c_tec.setVisibility(View.VISIBLE);
                    LogUtils.debug("OrderTimeDialog", "ll_tec_time VISIBLE2:");
                }
            });
            // The dialog opens only when projects give a nonzero total; otherwise the loaded
            // teachers are kept and only the prompt is shown.
            if (totalMoney == 0) {
                ToastHelper.showErrorToast("请先选择服务项目");
            } else {
                orderTimeDialog.show();
            }
        }
    }

    @Override
    public void showEmpty() {
        // Called by the presenter when a request returns no data.
        ToastHelper.showSuccessToast("暂无数据");
    }

    /**
     * One handler for every clickable row and the next button, dispatched by view id.
     */
    @OnClick({R.id.ll_2, R.id.ll_3, R.id.ll_5, R.id.ll_7, R.id.tv_next, R.id.ll_11, R.id.ll_13, R.id.ll_14, R.id.ll_8})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.ll_8:
                // Opens with the current payType preselected. The selection callback stores the
                // index and then calls getPayTypeName, which also sets payTypeCode as a side
                // effect.
                new PayDialog(this, payType, 0, new CommonDropDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int item) {
                        payType = item;
                        tv_pay_type.setText(getPayTypeName(payType));
                    }
                }).show();
                break;
            // ll_11, ll_13 and ll_14 all open the same discount picker at the last chosen digits,
            // and only once projects give a nonzero total.
            case R.id.ll_11:
                if (totalMoney == 0) {
                    ToastHelper.showErrorToast("请先选择服务项目");
                } else {
                    discountPicker.show(discountInteger, discountTenth, discountHundredth);
                }
                break;
            case R.id.ll_13:
                if (totalMoney == 0) {
                    ToastHelper.showErrorToast("请先选择服务项目");
                } else {
                    discountPicker.show(discountInteger, discountTenth, discountHundredth);
                }
                break;
            case R.id.ll_14:
                if (totalMoney == 0) {
                    ToastHelper.showErrorToast("请先选择服务项目");
                } else {
                    discountPicker.show(discountInteger, discountTenth, discountHundredth);
                }
                break;
            case R.id.ll_2:
                // Opens the customer list with type 3. The pick arrives in onActivityResult under
                // request 100.
                Intent intent = new Intent(this, SelectCustomActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_3:
                // The wheel opens at the last chosen province, city and district.
                CityConfig cityConfig = new CityConfig.Builder()
                        .title("选择地区")
                        .titleTextSize(16)
                        .titleTextColor("#535353")
                        .titleBackgroundColor("#99ffffff")
                        .confirTextColor("#fc4070")
                        .confirmTextSize(14)
                        .cancelTextColor("#fc4070")
                        .cancelTextSize(14)
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                        .showBackground(true)
                        .visibleItemsCount(5)
                        .province(provinceName)
                        .city(cityName)
                        .district(districtName)
                        .provinceCyclic(true)
                        .cityCyclic(true)
                        .districtCyclic(true)
                        .drawShadows(false)
                        .setLineColor("#f5f8fa")
                        .setLineHeigh(5)
                        .setShowGAT(true)
                        .build();

                cityPickerView.setConfig(cityConfig);
                cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // A null part keeps its earlier name, so the label always shows three
                        // names.
                        if (null != province)
                            provinceName = province.getName();
                        if (null != city)
                            cityName = city.getName();
                        if (null != district)
                            districtName = district.getName();
                        tv_district.setText(provinceName + cityName + districtName);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                cityPickerView.showCityPicker();
                break;
            case R.id.ll_5:
                // The customer's clientId is sent to the project list, so a customer is required
                // first. The return leaves isClick at once.
                if (customer == null) {
                    ToastHelper.showErrorToast("请先选择预约客户");
                    return;
                }
                Intent projectIntent = new Intent(this, SelectProjectActivity.class);
                projectIntent.putExtra("select", true);
                projectIntent.putExtra("clientId", customer.getClientId());
                // The current selection is passed along; request 102 replaces the whole list with
                // the result.
                projectIntent.putExtra("entity", (Serializable) projects);
                startActivityForResult(projectIntent, 102);//选择项目
                break;
            case R.id.ll_7:
                if (totalMoney == 0) {
                    ToastHelper.showErrorToast("请先选择服务项目");
                    return;
                }
                // Teachers already loaded are reused with a fresh dialog. An empty list triggers a
                // load whose reply opens the dialog from onSuccess.
                if (teachers.size() > 0) {
                        orderTimeDialog = new OrderTimeDialog(this, teachers, totalDuration, new OrderTimeDialog.OnSlotSelectedListener() {
                            @Override
                            public void onSlotSelected(String makeTeacherid, String makeTeacherName, Long times, Long times2) {
                                tv_tec_name.setText(makeTeacherName);
                                teacherId = makeTeacherid;
                                stateDate = times;
                                stopDate = times2;
                                tv_tec_time.setText(DateUtils2.formatDate(times, "yyyy-MM-dd HH:mm") + "-" + DateUtils2.formatDate(times2, "HH:mm"));
                                LogUtils.debug("OrderTimeDialog", " makeTeacherName:" + makeTeacherName + " times:" + DateUtils2.formatDate(times, "yyyy-MM-dd HH:mm") + "-" + DateUtils2.formatDate(times2, "HH:mm"));
                                LogUtils.debug("OrderTimeDialog", "ll_tec_time VISIBLE1:");
                                ll_tec_time.setVisibility(View.VISIBLE);
                                ll_c_tec.setVisibility(View.VISIBLE);
                                LogUtils.debug("OrderTimeDialog", "ll_tec_time VISIBLE2:");
                            }
                        });
                    orderTimeDialog.show();
                } else {
                    presenter.loadSelGroveList();
                }
                break;
            case R.id.tv_next:
                // Nothing is built unless every check passes. The entity then goes to
                // AppointmentSureActivity instead of being submitted here.
                if (checkInput()) {
                    InsertAppointmentEntity entity = new InsertAppointmentEntity();
                    entity.setAddUserid(AppSession.getUserId());
                    entity.setAddUsername(AppSession.getUserName());
                    entity.setCommercialCode(AppSession.getCommercialCode());
                    // Region label and street text are joined in every mode, so an rb_come booking
                    // gets whatever those fields hold, often an empty string.
                    entity.setClientAdd(tv_district.getText().toString() + tv_addr.getText().toString());
                    entity.setClientId(customer.getClientId());
                    entity.setClientName(customer.getClientName());
                    entity.setClientPhone(customer.getClientPhone());
                    entity.setSex(customer.getSex());
                    // makeType is "1001" when rb_come is checked and "1002" for the other option.
                    if (rb_come.isChecked()) {
                        entity.setMakeType("1001");
                    } else {
                        entity.setMakeType("1002");
                    }
                    // Set only by onSlotSelected. checkInput checks the slot labels rather than
                    // these values, which stay -1 until a slot is picked.
                    entity.setMakestateDate(stateDate);
                    entity.setMakestopDate(stopDate);
                    entity.setMakeTeacherid(teacherId);
                    entity.setMakeTeachername(UiUtils.nullToEmpty(tv_tec_name.getText().toString()));
                    List<InsertAppointmentEntity.DateBean> dateBeanList = new ArrayList<>();
                    for (GetProjectListEntity.DataBean project : projects) {
                        InsertAppointmentEntity.DateBean dateBean = new InsertAppointmentEntity.DateBean();
                        dateBean.setDetailId(project.getDetailId());
                        dateBean.setProjectName(project.getProjectName());
                        dateBean.setType(project.getType());
                        dateBeanList.add(dateBean);
                        // The growing list is reserialized on each pass, so the JSON kept after
                        // the last pass holds every project.
                        entity.setMarkProject(new Gson().toJson(dateBeanList));
                        LogUtils.debug("getProjectName", "getProjectName:" + project.getProjectName());
                    }
                    // Amounts are sent as formatted strings: payable as dealMoney, total minus
                    // payable as discountMoney, and the undiscounted total as orderMoney.
                    entity.setDealMoney(RxDataTool.getAmountValue(payableMoney));
                    entity.setDiscount(discountRate + "");
                    entity.setDiscountMoney(RxDataTool.getAmountValue(totalMoney - payableMoney));
                    entity.setOrderMoney(RxDataTool.getAmountValue(totalMoney));
                    entity.setState("0");
                    // payTypeCode is set only through getPayTypeName when a payment is picked, and
                    // checkInput has ensured one was picked.
                    entity.setPayType(payTypeCode);
                    entity.setRoomNumber(et_room.getText().toString());
                    entity.setConsumeCode("");
                    AppointmentSureActivity.start(this, "", entity);
                }
                break;
        }
    }

    /**
     * Checks run in screen order and stop at the first failure, which shows a toast. The address
     * fields are checked only when rb_come is unchecked.
     */
    private boolean checkInput() {
        if (customer == null) {
            ToastHelper.showErrorToast("请选择客户");
            return false;
        }
        if (!rb_come.isChecked()) {
            if (UiUtils.isEmpty(tv_district.getText().toString())) {
                ToastHelper.showErrorToast("请选择所在地区");
                return false;
            }
            if (UiUtils.isEmpty(tv_addr.getText().toString())) {
                ToastHelper.showErrorToast("请输入详细地址");
                return false;
            }
        }
        if (projects.size() == 0) {
            ToastHelper.showErrorToast("请选择项目");
            return false;
        }
        // Both labels are filled only by onSlotSelected, so this passes only after a slot has been
        // picked in OrderTimeDialog.
        if (UiUtils.isEmpty(tv_tec_name.getText().toString()) || UiUtils.isEmpty(tv_tec_time.getText().toString())) {
            ToastHelper.showErrorToast("请选择预约时间");
            return false;
        }

        // The label stays empty for an index outside 0 to 5, so such a choice fails here.
        if (UiUtils.isEmpty(tv_pay_type.getText().toString())) {
            ToastHelper.showErrorToast("请选择支付方式");
            return false;
        }
        return true;
    }

    /**
     * Maps the dialog index to a label and, as a side effect, sets payTypeCode; for example 2
     * gives "1003" with its label. Any other index returns "" and leaves payTypeCode unchanged.
     */
    private String getPayTypeName(int payType) {
        String payTypeStr = "";
        switch (payType) {
            case 0:
                payTypeCode = "1001";
                payTypeStr = "余额支付";
                break;
            case 1:
                payTypeCode = "1002";
                payTypeStr = "微信支付";
                break;
            case 2:
                payTypeCode = "1003";
                payTypeStr = "支付宝支付";
                break;
            case 3:
                payTypeCode = "1004";
                payTypeStr = "现金支付";
                break;
            case 4:
                payTypeCode = "1005";
                payTypeStr = "会员卡支付";
                break;
            case 5:
                payTypeCode = "1006";
                payTypeStr = "疗程卡支付";
                break;
        }
        return payTypeStr;
    }

    /**
     * Shared with projectAdapter. It is changed only in place (remove, clear, addAll) so the
     * adapter keeps pointing at the same list.
     */
    private List<GetProjectListEntity.DataBean> projects = new ArrayList<>();
    /**
     * Filled once by onSuccess and passed to each new OrderTimeDialog.
     */
    private List<SelgrovelistEntity.DataBean> teachers = new ArrayList<>();
    private String payTypeCode = "";
    private int totalDuration = 0;
    private double totalMoney = 0;
    /**
     * Total after discount, recomputed by recalculateTotals and by the discount picker.
     */
    private double payableMoney;
    /**
     * 10 means no discount, and recalculateTotals then shows the prompt text instead of a number.
     */
    private double discountRate = 10;
    /**
     * Replaced each time it is about to be shown, so it never keeps an old duration.
     */
    private OrderTimeDialog orderTimeDialog;
    private String teacherId = "";
    private long stateDate = -1;
    private long stopDate = -1;
    /**
     * Default digits "0","0","0" are only the picker's starting position; discountRate stays 10
     * until a confirm.
     */
    private String discountInteger = "0";
    private String discountTenth = "0";
    private String discountHundredth = "0";

    /**
     * Each request code is handled only with RESULT_OK, so a cancelled pick leaves the earlier
     * state untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // The list is cleared and refilled instead of reassigned, so the adapter still holds
            // the same instance. Totals are then recomputed from the new selection.
            projects.clear();
            List<GetProjectListEntity.DataBean> entity = (List<GetProjectListEntity.DataBean>) data.getSerializableExtra("item");
            projects.addAll(entity);
            projectAdapter.notifyDataSetChanged();
            LogUtils.debug("onActivityResult", "onActivityResult GetProjectListEntity:" + projects.size());
            recalculateTotals();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            //接受选择顾客
            customer = (CustomerFileListEntity.DataBean) data.getSerializableExtra("entity");
            // The name and phone rows are revealed only after a customer is returned.
            ll_c_name.setVisibility(View.VISIBLE);
            ll_c_phone.setVisibility(View.VISIBLE);
            // A sex value of "2" shows wuman_icon; any other value, including null, shows
            // man_icon.
            iv_sex.setImageResource("2".equals(customer.getSex()) ? R.drawable.wuman_icon : R.drawable.man_icon);
            tv_customer.setText(UiUtils.nullToEmpty(customer.getClientName()));
            tv_phone.setText(UiUtils.nullToEmpty(customer.getClientPhone()));
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // Posts to the repository under the "AppointmentpageFragment" key, then closes this
            // screen.
            presenter.repository.post("AppointmentpageFragment", "");
            finish();
        }
    }
}
