/*
 * Builds, entirely in code, a dimmed full-size overlay with a white panel holding a title with a
 * cancel text, six digit boxes and a 4x3 keypad. Key presses edit the password buffer, and
 * showPassword redraws the boxes as dots. On the sixth digit the callback set through
 * setOnFinishInput receives the view, and the callback reads and clears the digits. Cancel clears
 * the buffer and hides the overlay.
 */
package com.pellebex.redpacketrain.module.setting.password.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellebex.redpacketrain.module.setting.password.callback.PasswordViewCallback;

/**
 * 6位支付密码输入框（自带数字键盘），输满6位时回调
 */
public class PasswordView extends LinearLayout implements View.OnClickListener {
    private static final int LENGTH = 6;
    private static final String DELETE = "删除";

    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private PasswordViewCallback callback;

    public PasswordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        // The dimming is semi-transparent black behind the panel; because the overlay is
        // clickable, it consumes taps so they do not reach the views underneath.
        setBackgroundColor(0x80000000);
        setClickable(true);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout header = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setPadding(30, 30, 30, 30);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(30, 30, 30, 30);
        cancel.setOnClickListener(this);
        header.addView(cancel);
        panel.addView(header);

        LinearLayout boxRow = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setPadding(0, 20, 0, 20);
            boxRow.addView(boxes[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(boxRow);

        // Twelve keys fill four rows of three; the empty key keeps 0 centred under 8 and is
        // disabled.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at indexes 0, 3, 6 and 9.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                panel.addView(row);
            }
            Button key = new Button(context);
            key.setText(keys[i]);
            key.setEnabled(keys[i].length() > 0);
            key.setOnClickListener(this);
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnFinishInput(PasswordViewCallback callback) {
        this.callback = callback;
    }

    public String getPassword() {
        return password.toString();
    }

    public void clearPassword() {
        password.setLength(0);
        showPassword();
    }

    /**
     * 密码错误等情况下重新输入
     */
    public void reset() {
        clearPassword();
    }

    @Override
    public void onClick(View v) {
        // The cancel label is a plain TextView while the keys are Buttons, so the type alone tells
        // them apart; the cast works for both because Button extends TextView.
        String key = ((TextView) v).getText().toString();
        if (!(v instanceof Button)) {
            clearPassword();
            setVisibility(GONE);
        } else if (DELETE.equals(key)) {
            // Delete on an empty buffer only redraws the boxes.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
            showPassword();
        } else if (password.length() < LENGTH) {
            password.append(key);
            showPassword();
            if (password.length() == LENGTH && callback != null) {
                callback.onPasswordView(this);
            }
        }
    }

    private void showPassword() {
        for (int i = 0; i < LENGTH; i++) {
            // Box i shows a dot when at least i+1 digits are entered; with 4 digits, boxes 0 to 3
            // show dots and boxes 4 and 5 are blank.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }
}
