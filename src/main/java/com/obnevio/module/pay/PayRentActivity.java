/*
 * Checkout screen for renting, built on activity_pay_rent and wired the same way as the buy
 * screen. Back finishes the activity, and the add-address and select-address rows both start
 * AddressListActivity without waiting for a result.
 */
package com.obnevio.module.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevio.module.view.activity.mine.AddressListActivity;
import com.yiyanjia.dsdorg.R;

public class PayRentActivity extends Activity implements View.OnClickListener {
    private TextView returnView;
    private RelativeLayout addAddressView, selectAddressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_rent);
        initViews();
    }

    private void initViews() {
        returnView = (TextView) findViewById(R.id.returnTv);
        // The rent layout uses the same add_address_buy id as the buy screen, so that id must
        // exist in activity_pay_rent or the cast below fails.
        addAddressView = (RelativeLayout) findViewById(R.id.add_address_buy);

        returnView.setOnClickListener(this);
        addAddressView.setOnClickListener(this);

        selectAddressView = (RelativeLayout) findViewById(R.id.select_address);
        selectAddressView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Branches are chosen by id equality, and clicks from views other than these three are
        // ignored.
        if (v.getId() == returnView.getId()) {
            finish();
        } else if (v.getId() == addAddressView.getId()) {
            startActivity(new Intent(this, AddressListActivity.class));
        } else if (v.getId() == selectAddressView.getId()) {
            startActivity(new Intent(this, AddressListActivity.class));
        }
    }
}
