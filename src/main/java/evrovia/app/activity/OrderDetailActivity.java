/*
 * Opens a screen that only inflates the order-detail layout, with no view binding, data loading or
 * click handling.
 */
package evrovia.app.activity;

import android.os.Bundle;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

public class OrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }
}
