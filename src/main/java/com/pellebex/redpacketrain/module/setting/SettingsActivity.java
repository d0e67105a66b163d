/*
 * Settings screen. onCreate inflates the layout, binds views through ButterKnife and shows the
 * version and current cache size. Every bound click then goes through one onClick switch, which
 * either finishes the screen, starts another screen via ActivityStack, dials the hotline, opens
 * the store rating page or shows a confirmation dialog. The dialog listeners, ClearCacheListener
 * and SignOutListener, act back on this activity, and mCacheSize is package-visible so
 * ClearCacheListener can blank it.
 */
package com.pellebex.redpacketrain.module.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.utils.CacheUtils;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.PhoneUtils;
import com.pellebex.redpacketrain.module.setting.password.view.ManageActivity;
import com.pellebex.redpacketrain.module.user.address.view.SuggestActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.cache_size)
    TextView mCacheSize;
    @BindView(R.id.version)
    TextView mVersion;
    @BindView(R.id.hotline)
    TextView hotline;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        // Binding must follow setContentView, because it looks views up by id in the inflated
        // layout; the fields above stay null until this call.
        ButterKnife.bind(this);

        mTitle.setText(R.string.settings);
        mVersion.setText("V" + AppContext.versionName);

        // Computing the cache size may throw. The failure is only logged, so the screen still
        // opens and the label keeps its layout default.
        try {
            mCacheSize.setText(CacheUtils.getCacheSizeText(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTitle.setText(R.string.settings);
    }

    /**
     * Each id listed here gets a listener from the generated binding. An id left out of this list
     * never reaches the switch, even if a case exists for it.
     */
    @OnClick({R.id.back_btn, R.id.password_manage, R.id.binding_set, R.id.message_inform, R.id.clear_cache,
            R.id.rate_me, R.id.suggest, R.id.service, R.id.about_us, R.id.exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.password_manage:
                ActivityStack.startActivity2(ManageActivity.class);
                break;
            case R.id.binding_set:
                ActivityStack.startActivity2(BindingSetActivity.class);
                break;
            case R.id.message_inform:
                ActivityStack.startActivity2(MessagePushActivity.class);
                break;
            case R.id.clear_cache:
                DialogUtils.showConfirmDialog(context, "清除缓存", "确定要清除应用的缓存么?", "确定",
                        ClearCacheListener.create(this));
                break;
            case R.id.service:
                // The dialed number is whatever text the hotline view currently shows, trimmed of
                // surrounding whitespace.
                PhoneUtils.callPhone(this, hotline.getText().toString().trim());
                break;
            case R.id.about_us:
                ActivityStack.startActivity2(AboutUsActivity.class);
                break;
            case R.id.exit:
                DialogUtils.showResIdDialog(context, R.string.sign_out_prompt, R.string.sign_out_msg,
                        R.string.sign_out_btn, SignOutListener.create(this));
                break;
            case R.id.rate_me://应用宝评论
                if (isAppInstalled("com.tencent.android.qqdownloader")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    intent.setPackage("com.tencent.android.qqdownloader");
                    startActivity(intent);

                } else {//跳转到应用宝网站
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName())));

                }
                break;
            case R.id.suggest://意见与建议
                ActivityStack.startActivity2(SuggestActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Collects the name of every installed package and tests whether the given string is one of
     * them, which needs an exact match; a null package list counts as nothing installed.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(uri);
    }
}
