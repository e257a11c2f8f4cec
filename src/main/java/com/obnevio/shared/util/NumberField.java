/*
 * Stepper widget holding an integer between minValue and maxValue, shown in a text view between
 * minus and plus buttons. Clicks and both setters go through setValue, which clamps, shows the
 * number, notifies the IntCallback if set and then refreshes the buttons.
 */
package com.obnevio.shared.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yiyanjia.dsdorg.R;

public class NumberField extends LinearLayout implements View.OnClickListener {

	private int minValue = 1;
	private int maxValue = 9999;
	private int value = 1;

	protected ImageView plusButton;
	protected ImageView minusButton;
	protected TextView valueText;

	private IntCallback listener;

	public NumberField(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public NumberField(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		View view = inflate(getContext(), R.layout.cmp_number_field_layout, this);

		minusButton = (ImageView) view.findViewById(R.id.minusBtn);
		plusButton = (ImageView) view.findViewById(R.id.plusBtn);
		valueText = (TextView) view.findViewById(R.id.valueTv);

		minusButton.setOnClickListener(this);
		plusButton.setOnClickListener(this);
		updateButtons();
	}

	/**
	 * Out-of-range input is clamped, not rejected: with bounds 1..9999, setValue(0) stores 1 and
	 * setValue(12000) stores 9999. The listener is called on every call, even if the value did not
	 * change.
	 */
	public void setValue(int value) {
		if (value < minValue)
			value = minValue;
		if (value > maxValue)
			value = maxValue;

		this.value = value;
		valueText.setText(value + "");
		if (listener != null)
			listener.onResult(value);

		updateButtons();
	}

	/**
	 * Minus is disabled at the minimum and plus at the maximum.
	 */
	private void updateButtons() {
		minusButton.setEnabled(minValue < value);
		plusButton.setEnabled(maxValue > value);
	}

	public void setOnChangeListener(IntCallback listener) {
		this.listener = listener;
	}

	/**
	 * Bounds are stored first so the value is clamped to the new range.
	 */
	public void setValues(int value, int min, int max) {
		minValue = min;
		maxValue = max;
		setValue(value);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == minusButton.getId()) {
			value--;
			setValue(value);
		} else if (view.getId() == plusButton.getId()) {
			value++;
			setValue(value);
		}
	}
}
