/*
 * Shows a DatePicker with OK and cancel buttons. OK returns the chosen year and month as string
 * extras with RESULT_OK. Cancel finishes without setting a result, which the caller receives as
 * RESULT_CANCELED.
 */
package com.obnevio.shared.basic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.yiyanjia.dsdorg.R;

public class DatePickerActivity extends Activity implements View.OnClickListener {

    private DatePicker datePicker;
    private Button okButton;
    private Button cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_picker);
        datePicker = (DatePicker) findViewById(R.id.date_picker);

        cancelButton = (Button) findViewById(R.id.cancle);
        okButton = (Button) findViewById(R.id.ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id.
        if (okButton.getId() == v.getId()) {
            int year = datePicker.getYear();
            // DatePicker months start at 0, so March arrives as 2 and is returned as "3".
            int month = datePicker.getMonth() + 1;
            datePicker.getDayOfMonth();
            Intent intent = new Intent();
            // Both extras are strings, so the receiving activity has to parse them back to
            // numbers.
            intent.putExtra("year", year + "");
            intent.putExtra("month", month + "");
            setResult(RESULT_OK, intent);
            finish();
        } else if (cancelButton.getId() == v.getId()) {
            finish();
        }
    }


}
