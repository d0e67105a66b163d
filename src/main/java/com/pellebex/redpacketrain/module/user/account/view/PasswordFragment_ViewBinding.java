/*
 * Binds PasswordFragment's title, signIn and container fields to views in the inflated layout, and
 * clears them again. The constructor fails at once when a view with one of the three ids is
 * missing or has the wrong type. unbind nulls the fields and the stored target, so a second unbind
 * throws.
 */
package com.pellebex.redpacketrain.module.user.account.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.NoScrollableViewPager;

public class PasswordFragment_ViewBinding implements Unbinder{
    private PasswordFragment target;

    @UiThread
    public PasswordFragment_ViewBinding(PasswordFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.signIn = Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'signIn'", Button.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NoScrollableViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.signIn = null;
        target.container = null;
    }
}
