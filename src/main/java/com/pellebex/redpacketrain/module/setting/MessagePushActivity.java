/*
 * Shows one switch for message push, backed by the boolean KEY_PUSH in the "com.pellebex.mall"
 * preferences file and defaulting to on when the key is absent.
 */
package com.pellebex.redpacketrain.module.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseActivity;

/**
 * 消息推送开关，保存在应用的偏好设置中
 */
public class MessagePushActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String KEY_PUSH = "messagePush";

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push);
        ((TextView) findViewById(R.id.title)).setText("消息推送");
        findViewById(R.id.back_btn).setOnClickListener(this);

        // Mode 0 is MODE_PRIVATE; other code reading this flag must use the same file name and
        // key.
        preferences = getSharedPreferences("com.pellebex.mall", 0);
        CompoundButton pushSwitch = (CompoundButton) findViewById(R.id.push_switch);
        // The stored value is applied before the listener is attached, so loading it does not
        // write it back.
        pushSwitch.setChecked(preferences.getBoolean(KEY_PUSH, true));
        pushSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle is saved at once; apply commits to disk asynchronously.
        preferences.edit().putBoolean(KEY_PUSH, isChecked).apply();
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
