/*
 * Asks the user to pay before seeing all the stores of a city, with a choice between two options.
 * `setCityInfo` stores the city, and each `show` fills the price and store-count text from it, or
 * blanks both when it is null. `show` also resets the choice to option 1. Row and radio taps
 * change `selectedType`. Pay reports (1, `selectedType`) to the callback, and shut-down reports
 * (2, 0). Views are bound by ButterKnife in `onCreate`.
 */
package com.obnevio.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.module.bean.responsebean.FindStoreFilterCEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

/**
 *
 * 门店支付
 */
public class StoresPayDialog extends Dialog {


    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_s1)
    RadioButton iv_s1;
    @BindView(R.id.iv_s2)
    RadioButton iv_s2;

    /**
     * These values equal the first argument that `isClick` passes to the callback: 1 for pay and 2
     * for shut-down.
     */
    public static int TYPE_PAY = 1;
    public static int TYPE_SHUT_DOWN = 2;

    private CommonDropDialog.OnPairSelectedListener callback;




    /**
     * Holds 1 or 2. It is set back to 1 on every `show`, so a choice does not carry over between
     * showings.
     */
    private int selectedType = 1;
    private int defaultType = 2;
    private FindStoreFilterCEntity.DataBean.CityBean cityInfo;
    private String payTitle;
    private String payDetail;

    public StoresPayDialog cachedDialog = null;
    private Context context;
    private String cityName = "";

    public StoresPayDialog(@NonNull Context context,String payTitle,String payDetail,CommonDropDialog.OnPairSelectedListener callback) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.callback = callback;
        this.payTitle = payTitle;
        this.payDetail = payDetail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stores_pay_dialog_layout);
        // Binding must follow `setContentView`, because ButterKnife looks the annotated ids up in
        // the content view.
        ButterKnife.bind(this);

        UiUtils.setDialogGravity(getWindow(), Gravity.CENTER);

        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // `Dialog.show` runs `onCreate` the first time, which binds the views. `super.show()` must
        // therefore come before `tv_money` and the other views are used.
        super.show();
        if (cityInfo != null) {
            // Rounds the price to two decimals with the default locale, so 12.5 is shown as "¥
            // 12.50" with the number enlarged by the `<big>` tag.
            String price = String.format("%.2f", Double.valueOf(cityInfo.getPrice()));
            tv_money.setText(Html.fromHtml("¥ " + "<big>" + price + "</big>"));

            // The given `cityName` is put in front of the city bean's own name, then the store
            // count follows.
            tv_text.setText(cityName + cityInfo.getCityName() + "有" + cityInfo.getCount() + "家，\n 你需要支付查看全部店铺");
        }else {
            tv_money.setText("");
            tv_text.setText("");
        }


        selectedType = 1;
        iv_s1.setChecked(true);
        iv_s2.setChecked(false);
    }

    @OnClick({R.id.tv_pay, R.id.stores_shut_down,
            R.id.cl_1,R.id.cl_2,
            R.id.iv_s1,R.id.iv_s2})
    public void isClick(View mView) {
        switch (mView.getId()) {
            case R.id.cl_1:
                selectedType = 1;
                iv_s1.setChecked(true);
                iv_s2.setChecked(false);
                break;
            case R.id.cl_2:
                selectedType = 2;
                iv_s1.setChecked(false);
                iv_s2.setChecked(true);
                break;
            // Tapping a radio button checks it already, so only the other button needs clearing.
            // The row cases have to set both buttons.
            case R.id.iv_s1:
                selectedType = 1;
                iv_s2.setChecked(false);
                break;
            case R.id.iv_s2:
                selectedType = 2;
                iv_s1.setChecked(false);
                break;
            case R.id.tv_pay:
                // The callback is not followed by a dismiss, so closing the dialog is up to the
                // callback.
                callback.onPairSelected(1, selectedType);
                break;
            case R.id.stores_shut_down:
                callback.onPairSelected(2, 0);
                break;
            default:
        }
    }

    /**
     * Must be called before `show` for the city text to appear; `show` reads both values.
     */
    public void setCityInfo(String cityName,FindStoreFilterCEntity.DataBean.CityBean cityInfo) {
        this.cityInfo = cityInfo;
        this.cityName = cityName;
    }
}
