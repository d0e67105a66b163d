/*
 * Offers the password options: the back button closes the screen, the login-password entry opens
 * AccountActivity with flag 1, and the payment-password entry opens SetupActivity.
 */
package com.pellebex.redpacketrain.module.setting.password.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.module.setting.password.payment.view.SetupActivity;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

/**
 * 密码管理：修改登录密码、设置或修改支付密码
 */
public class ManageActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_manage);
        ((TextView) findViewById(R.id.title)).setText("密码管理");
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.login_password).setOnClickListener(this);
        findViewById(R.id.payment_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three views share this listener and are told apart by id.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.login_password:
                ActivityStack.startActivityWithFlags(AccountActivity.class, 1);
                break;
            // Flag 0 leads to the SMS-code path; SetupActivity sets isSetUp after a successful
            // save, so later visits pass 1.
            case R.id.payment_password:
                // 已设置支付密码时先验证原密码
                ActivityStack.startActivityWithFlags(SetupActivity.class, AppContext.currentUser.isSetUp() ? 1 : 0);
                break;
        }
    }
}
