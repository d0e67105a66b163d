/*
 * Connects SigninFragment to its inflated layout: the constructor looks up each view by id, casts
 * it, stores it in the fragment's fields, and routes clicks on five views to the fragment's
 * onClick through debounced listeners. unbind reverses this, nulling the fragment fields and
 * detaching each listener, and may run only once per binding.
 */
package com.pellebex.redpacketrain.module.user.account.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;

public class SigninFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SigninFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment fields
   * are cleared.
   */
  private View viewBackBtn;

  private View viewIsInvisible;

  private View viewSignIn;

  private View viewSignUp;

  private View viewForgotPassword;

  @UiThread
  public SigninFragment_ViewBinding(final SigninFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", SuperEditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", SuperEditText.class);
    target.failureMsg = Utils.findRequiredViewAsType(source, R.id.failure_msg, "field 'failureMsg'", TextView.class);
    // is_invisible is both a field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.is_invisible, "field 'isInvisible' and method 'onClick'");
    target.isInvisible = Utils.castView(view, R.id.is_invisible, "field 'isInvisible'", CheckBox.class);
    viewIsInvisible = view;
    // The debouncing listener ignores taps that follow too quickly, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onClick'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'onClick'");
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClick'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninFragment target = this.target;
    // A second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneInput = null;
    target.passwordInput = null;
    target.failureMsg = null;
    target.isInvisible = null;
    target.title = null;

    viewIsInvisible.setOnClickListener(null);
    viewIsInvisible = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
