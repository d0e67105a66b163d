/*
 * Shows a fixed title and the app name followed by " V" and AppContext.versionName, and closes
 * when the back button is tapped.
 */
package com.pellebex.redpacketrain.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.base.BaseActivity;

/**
 * 关于我们：应用名称与版本号
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.title)).setText("关于我们");
        ((TextView) findViewById(R.id.version)).setText(getString(R.string.app_name) + " V" + AppContext.versionName);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
