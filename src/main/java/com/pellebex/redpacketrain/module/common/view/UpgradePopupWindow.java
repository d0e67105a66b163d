package com.pellebex.redpacketrain.module.common.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Upgrade;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.framework.utils.UiUtils;

/**
 * Full-screen popup offering an app upgrade, built from window_upgrade and one Upgrade record.
 * When getIsUpdate() returns 1, the cancel button and divider are hidden, outside touch is
 * disabled and tapping the backdrop does nothing. Otherwise the backdrop dismisses the popup. The
 * update button opens the download URL through an ACTION_VIEW intent, or shows a toast when the
 * URL is not http(s).
 */
public class UpgradePopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private Upgrade upgrade;

    private Button cancelButton;
    private View divider;
    private Button updateButton;

    public UpgradePopupWindow(Activity activity, Upgrade upgrade) {
        this.activity = activity;
        this.upgrade = upgrade;

        View view = LayoutInflater.from(activity).inflate(R.layout.window_upgrade, null, false);

        LinearLayout contentView = view.findViewById(R.id.content_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // The box is a square sized from the screen width, multiplying before the integer divide:
        // 1080 gives 1080*2/3 = 720, and 1000 gives 666.
        layoutParams.width = layoutParams.height = UiUtils.screenWidth * 2/3;

        TextView titleText = view.findViewById(R.id.title);
        titleText.setText(R.string.update_prompt);

        TextView remarkText = view.findViewById(R.id.remark);
        remarkText.setText(upgrade.getRemark());

        cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        divider = view.findViewById(R.id.line);
        updateButton = view.findViewById(R.id.update);
        updateButton.setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The box's own listener takes taps inside it, so they never reach the root's dismiss
        // listener; onClick ignores its id in the default branch.
        contentView.setOnClickListener(this);

        // Only the exact value 1 takes this branch; any other value gets the dismissible layout.
        if (1 == upgrade.getIsUpdate()) {
            setOutsideTouchable(false);
            updateButton.setBackgroundResource(R.drawable.single_update_btn);
            divider.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else {
            view.setOnClickListener(UpgradeDismissClickListener.create(this));
        }

        setFocusable(true);
        setContentView(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel : dismiss(); break;
            case R.id.update :
                // A non-forced popup closes before the browser opens, while a forced one stays up
                // and is still shown when the user returns.
                if (1 != upgrade.getIsUpdate()) dismiss();
                if (upgrade.getDownloadUrl() != null && !"".equals(upgrade.getDownloadUrl()) && (upgrade.getDownloadUrl().startsWith("http://") || upgrade.getDownloadUrl().startsWith("https://"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(upgrade.getDownloadUrl()));
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showToast(R.string.download_url_incorrect);
                }
                break;
            default:break;
        }

    }
}
