/*
 * Shows a fixed title and the current user's name in the phone field, or a not-bound placeholder
 * when no user is logged in; the back button closes the screen.
 */
package com.pellebex.redpacketrain.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.base.BaseActivity;

/**
 * 账号绑定：显示当前登录账号绑定的手机号
 */
public class BindingSetActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_set);
        ((TextView) findViewById(R.id.title)).setText("账号绑定");
        ((TextView) findViewById(R.id.phone)).setText(AppContext.currentUser == null ? "未绑定" : AppContext.currentUser.getUserName());
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
