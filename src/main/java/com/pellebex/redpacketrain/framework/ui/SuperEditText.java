/*
 * An EditText that shows a clear icon in the right compound-drawable slot while it holds text, and
 * empties the field when that icon is tapped. initView takes a snapshot of the compound drawables
 * set at construction and registers the view as its own text watcher and focus listener. Every
 * later redraw reuses the left, top and bottom entries of that snapshot. Text changes and gaining
 * focus reapply the icon through setDrawable, losing focus removes it, and onTouchEvent compares
 * the down and up points to decide whether a tap hit the icon. togglePasswordVisibility switches
 * between masked and plain text.
 */
package com.pellebex.redpacketrain.framework.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pellebex.redpacketrain.R;

public class SuperEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    private Drawable clearDrawable;
    private Drawable clearDrawableFocused;
    private float touchDownX;
    private float touchUpX;
    private float touchDownY;
    private float touchUpY;

    /**
     * Indexes 0, 1 and 3 are reused on every icon change, so left, top or bottom drawables set
     * after construction are overwritten by this snapshot whenever the icon state changes.
     */
    private Drawable[] drawables;

    public SuperEditText(Context context) {
        super(context);
        initView(context);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SuperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // 默认按照左上右下顺序，可以拿到设置给 EditText 的 drawableLeft、drawableTop、drawableRight、drawableBottom
        drawables = getCompoundDrawables();
        // 清除图标使用指定的 drawable
        clearDrawable = ContextCompat.getDrawable(context, R.mipmap.input_clear);
        // Both are loaded from the same resource, so state 1 (pressed) shows the same image as
        // state 0.
        clearDrawableFocused = ContextCompat.getDrawable(context, R.mipmap.input_clear);

        addTextChangedListener(this);
        setOnFocusChangeListener(this);
        // 根据当前内容设置初始图标状态
        setDrawable(0);
    }

    /**
     * 设置清除图标显示与隐藏，调用 setCompoundDrawables 为 EditText 绘制上去
     *
     * @param drawStatus 0：普通状态，1：按下清除图标
     */
    private void setDrawable(int drawStatus) {
        // With text, state 0 or 1 picks the icon, and any other status leaves the drawables as
        // they are. With no text, the right slot is cleared whatever the status.
        if (length() > 0) {
            if (drawStatus == 0) {
                setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], clearDrawable, drawables[3]);
            } else if (1 == drawStatus) {
                setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], clearDrawableFocused, drawables[3]);
            }
        } else {
            // setCompoundDrawables keeps the bounds the kept drawables already have, unlike the
            // IntrinsicBounds variant used above.
            setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled field skips all icon logic and gets only the default touch handling.
        if (!isEnabled()) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            /**
             * 每次手指触碰 EditText 的时候都会调用
             * 调用 setDrawable 根据条件设置清楚图标的显示与隐藏
             */
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                // getTotalPaddingRight = drawableRight 宽度 + drawablePadding + paddingRight
                // getPaddingRight = internal padding 宽度
                // getWidth() - getTotalPaddingRight() 即 drawableRight 左侧坐标
                if ((touchDownX > (getWidth() - getTotalPaddingRight())) && (touchDownX < (getWidth() - getPaddingRight()))) {
                    // Only the horizontal position is tested: with width 600, total right padding
                    // 80 and right padding 20, a down at any x strictly between 520 and 580 shows
                    // the pressed icon, whatever its y.
                    setDrawable(1);
                }
                break;
            /**
             * 判断起落点的距离，如果移动了则不触发点击事件
             */
            case MotionEvent.ACTION_UP:
                touchUpX = ev.getX();
                touchUpY = ev.getY();
                // The down and up coordinates must be exactly equal as floats, so any movement,
                // even a fraction of a pixel, counts as a drag and only resets the icon to state
                // 0.
                if ((touchDownX == touchUpX) && (touchDownY == touchUpY)) {
                    if ((touchUpX > (getWidth() - getTotalPaddingRight())) && (touchUpX < (getWidth() - getPaddingRight()))) {
                        // Clearing the text fires afterTextChanged, which calls setDrawable(0);
                        // because the length is now 0, this removes the icon.
                        setText("");
                    }
                } else {
                    setDrawable(0);
                }
                break;
        }

        // Both actions still fall through to the default handling, so cursor placement and focus
        // happen on the same touch.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isEnabled()) {
            setDrawable(0);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (isEnabled()) {
            if (hasFocus) {
                setDrawable(0);
            } else {
                // Losing focus hides the icon even when text remains. The IntrinsicBounds call
                // also resets the kept drawables to their intrinsic size.
                setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
            }
        }
    }

    /**
     * 隐藏清除图标
     */
    public void hideClearIcon() {
        // The listeners stay registered, so the next text change or gain of focus shows the icon
        // again.
        setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
    }

    public void togglePasswordVisibility() {
        // The comparison is by identity with the password singleton, so any other transformation,
        // including none, counts as visible, and the first toggle on a plain field masks it.
        if (getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character once the display mode has switched.
        setSelection(getText().toString().length());
    }
}
