package com.obnevio.shared.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Custom formatter class that can be used to update the value description
 * of graphs according to the chart scope.
 * 自定义的格式实现类，可用于更新bar和图标点上的描述信息
 */
public class ChartValueFormatter implements IAxisValueFormatter, IValueFormatter {
    protected DecimalFormat decimalFormat;

    public ChartValueFormatter() {
        // One fixed decimal with thousands grouping: 1234.56 gives "1,234.6" and 0.04 gives "0.0".
        this.decimalFormat = new DecimalFormat("###,###,##0.0");
    }

    /**
     * 修改 点上的描述信息
     *
     * @param value
     * @param entry
     * @param dataSetIndex
     * @param viewPortHandler
     * @return
     */
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        LogUtils.debug("getFormattedValue", "IValueFormatter value:" + value + " getX:" + entry.getX() + " getY:" + entry.getY());
        // The point label is the entry's Y value and a fixed suffix, then the value with one
        // decimal and " %". For example, y 50.0 and value 12.34 give "50.0…(12.3 %)".
        return entry.getY() + "\u5143" + "(" + decimalFormat.format(value) + " %)";
    }

    /**
     * 修改 坐标轴 上的描述信息
     *
     * @param value
     * @param axis
     * @return
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The axis label shows the raw float and then the formatted value, e.g. 3.0 gives "3.0(3.0
        // %)".
        return value + "(" + decimalFormat.format(value) + " %)";
    }


}
