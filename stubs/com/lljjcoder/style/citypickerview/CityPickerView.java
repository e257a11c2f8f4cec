// Stand-in for the citypickerview library (liji.library.dev:citypickerview, not served by any registry): only the members this app calls.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.List;
import java.util.Map;

/**
 * Bottom dialog with a province wheel and (for PRO_CITY and PRO_CITY_DIS) a city wheel; "确定"
 * reports the picked province and city (the district is always null: no district data),
 * "取消" or dismissing reports onCancel. The wheels open on the configured province and city.
 */
public class CityPickerView {

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final Map<String, List<String>> regions = RegionData.provinces(config.isShowGAT());
        final String[] provinces = regions.keySet().toArray(new String[0]);
        final boolean showCity = config.getWheelType() != CityConfig.WheelType.PRO;
        float density = context.getResources().getDisplayMetrics().density;

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(parse(config.getTitleBackgroundColor(), 0xffe9e9e9));
        TextView cancel = barText("取消", config.getCancelTextColor(), config.getCancelTextSize());
        TextView title = barText(config.getTitle(), config.getTitleTextColor(), config.getTitleTextSize());
        TextView confirm = barText("确定", config.getConfirmTextColor(), config.getConfirmTextSize());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker provinceWheel = new NumberPicker(context);
        final NumberPicker cityWheel = new NumberPicker(context);
        provinceWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        cityWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        provinceWheel.setMinValue(0);
        provinceWheel.setMaxValue(provinces.length - 1);
        provinceWheel.setDisplayedValues(provinces);
        provinceWheel.setWrapSelectorWheel(config.isProvinceCyclic());
        int provinceIndex = indexOf(provinces, config.getDefaultProvinceName());
        provinceWheel.setValue(provinceIndex);
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (showCity) {
            List<String> cities = regions.get(provinces[provinceIndex]);
            setCities(cityWheel, cities);
            cityWheel.setValue(indexOf(cities.toArray(new String[0]), config.getDefaultCityName()));
            provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setCities(cityWheel, regions.get(provinces[newVal]));
                    cityWheel.setValue(0);
                }
            });
            wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);

        final boolean[] answered = {false};
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answered[0] = true;
                dialog.dismiss();
                if (listener != null) {
                    String provinceName = provinces[provinceWheel.getValue()];
                    CityBean city = showCity
                            ? new CityBean(regions.get(provinceName).get(cityWheel.getValue())) : null;
                    listener.onSelected(new ProvinceBean(provinceName), city, null);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!answered[0] && listener != null) {
                    answered[0] = true;
                    listener.onCancel();
                }
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (!config.isShowBackground()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.show();
    }

    private void setCities(NumberPicker wheel, List<String> cities) {
        // The displayed values must be replaced only while the range fits both old and new lists.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(cities.size() - 1);
        wheel.setDisplayedValues(cities.toArray(new String[0]));
        wheel.setWrapSelectorWheel(config.isCityCyclic());
    }

    private TextView barText(String text, String color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(parse(color, Color.BLACK));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private static int parse(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Index of the first entry equal to name, or that name starts (e.g. "广东" for "广东省"); 0 if none.
     */
    private static int indexOf(String[] values, String name) {
        if (name == null || name.length() == 0) {
            return 0;
        }
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(name)) {
                return i;
            }
        }
        for (int i = 0; i < values.length; i++) {
            if (values[i].startsWith(name) || name.startsWith(values[i])) {
                return i;
            }
        }
        return 0;
    }
}
