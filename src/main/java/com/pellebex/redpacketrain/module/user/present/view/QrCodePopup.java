/*
 * Full-screen popup that shows a QR code bitmap, its code number and a close button. The
 * constructor inflates and fills the layout, then registers the popup as its own dismiss listener.
 * Because of that, closing it any way, by the close button or the back key, restores the activity
 * window's alpha to 1 and then asks the callback to refresh. Callers that dim the window with
 * setWindowAlpha before showing the popup rely on this restore.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.user.present.listener.PresentRefreshListener;

/**
 * 二维码弹出层
 */
public class QrCodePopup extends PopupWindow implements PopupWindow.OnDismissListener{

    private Activity activity;
    private PresentRefreshListener callback;



    public QrCodePopup(Activity activity, String code, Bitmap qrCode, PresentRefreshListener callback){
        this.activity = activity;
        this.callback = callback;
        View view = LayoutInflater.from(activity).inflate(R.layout.window_qrcode, null, false);
        LinearLayout container = view.findViewById(R.id.content_view);
        ImageView imageView = view.findViewById(R.id.image_view);
        TextView text = view.findViewById(R.id.text_view);

        imageView.setImageBitmap(qrCode);
        text.setText(String.format("编号:%s", code));
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // Square content box sized to four fifths of the screen width, centred in the full-screen
        // root; e.g. a 1080 px wide screen gives 1080 * 4 / 5 = 864, so the box is 864 x 864.
        params.width = params.height = UiUtils.screenWidth * 4 / 5;
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(params);
        // The popup covers the whole screen and is focusable so it receives key events such as
        // back, which dismisses it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setContentView(view);
        setOnDismissListener(this);
    }

    /**
     * 设置窗口的不透明度
     */
    public void setWindowAlpha(float alpha){
        // Changes the host activity window's attributes, not the popup's, so an alpha below 1 dims
        // the page behind the popup.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
       callback.onRefresh2();
    }
}
