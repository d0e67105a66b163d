/*
 * Wires the fragment_mine layout to MineFragment. It looks up each required view by id, stores
 * eight of them in the fragment's fields, and attaches a click listener to each of the twenty
 * clickable views; every listener forwards to MineFragment.onClick. unbind reverses all of this by
 * nulling the fragment fields and detaching every listener. The view fields here exist only so
 * that unbind can reach the clickable views again. The avatar and nickname views are both stored
 * and clickable, so each needs only one lookup.
 */
package com.pellebex.redpacketrain.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can detach this view's listener; the other view fields below follow the
   * same pattern.
   */
  private View viewAvatar;

  private View viewNickName;

  private View viewAllOrder;

  private View viewAddress;

  private View viewIntegral;

  private View viewReturnC;

  private View viewPayment;

  private View viewSend;

  private View viewReceive;

  private View viewAppraisal;

  private View viewCoupon;

  private View viewShare;

  private View viewMessages;

  private View viewBindingPhone;

  private View viewSettings;

  private View viewFavorite;

  private View viewStore;

  private View viewWallet;

  private View viewPresent;

  private View viewRecommend;

  /**
   * Runs on the UI thread. findRequiredView throws if an id is missing from the layout and quotes
   * the description string in its message, so a layout without any of these ids fails at bind time
   * rather than on first use.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    // castView throws if the view is not a RoundImageView, and names the field in the message.
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", RoundImageView.class);
    viewAvatar = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // reset posted after the previous one. Its enabled flag is static, so the rule holds across
    // all of these listeners: a quick double tap on two entries reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so MineFragment.onClick can switch on its id.
        target.onClick(v);
      }
    });
    // Same lookup, store and listener steps as the avatar, for the nickname field.
    view = Utils.findRequiredView(source, R.id.nick_name, "field 'nickName' and method 'onClick'");
    target.nickName = Utils.castView(view, R.id.nick_name, "field 'nickName'", TextView.class);
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. Badge views get no listener, so
    // they need no view field.
    target.mPaymentAmount = Utils.findRequiredViewAsType(source, R.id.payment_amount, "field 'mPaymentAmount'", TextView.class);
    target.mSendAmount = Utils.findRequiredViewAsType(source, R.id.send_amount, "field 'mSendAmount'", TextView.class);
    target.mOrderReceiveAmount = Utils.findRequiredViewAsType(source, R.id.order_receive_amount, "field 'mOrderReceiveAmount'", TextView.class);
    target.mOrderAppraisalAmount = Utils.findRequiredViewAsType(source, R.id.order_appraisal_amount, "field 'mOrderAppraisalAmount'", TextView.class);
    target.mOrderReturnAmount = Utils.findRequiredViewAsType(source, R.id.order_return_amount, "field 'mOrderReturnAmount'", TextView.class);
    target.mMsgAmount = Utils.findRequiredViewAsType(source, R.id.msg_amount, "field 'mMsgAmount'", TextView.class);
    // From here on, views bound only for clicks are kept in this object's view fields and not in
    // the fragment. binding_phone, return_c, coupon, favorite, store and messages have no case in
    // MineFragment.onClick, so their clicks arrive there and do nothing.
    view = Utils.findRequiredView(source, R.id.binding_phone, "method 'onClick'");
    viewBindingPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each remaining entry repeats the same three steps: look up, keep in a view field for unbind,
    // and forward clicks to MineFragment.onClick.
    view = Utils.findRequiredView(source, R.id.payment, "method 'onClick'");
    viewPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive, "method 'onClick'");
    viewReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appraisal, "method 'onClick'");
    viewAppraisal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_c, "method 'onClick'");
    viewReturnC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // all_order, address, integral, wallet, present, share, settings and recommend are the entries
    // whose onClick case checks sign-in before navigating.
    view = Utils.findRequiredView(source, R.id.all_order, "method 'onClick'");
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral, "method 'onClick'");
    viewIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onClick'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite, "method 'onClick'");
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store, "method 'onClick'");
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onClick'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.present, "method 'onClick'");
    viewPresent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messages, "method 'onClick'");
    viewMessages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onClick'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the twenty listeners. unbind must detach every one set here, so adding a
    // clickable view means adding a field, a setup block here, and a matching pair of lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.recommend, "method 'onClick'");
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above instead of running again.
    this.target = null;

    // MineFragment's view fields stay null from here until the next bind, so code that touches
    // avatar, nickName or the badges must run only while the view is bound.
    target.avatar = null;
    target.nickName = null;
    target.mPaymentAmount = null;
    target.mSendAmount = null;
    target.mOrderReceiveAmount = null;
    target.mOrderAppraisalAmount = null;
    target.mOrderReturnAmount = null;
    target.mMsgAmount = null;

    // Removing each listener drops the reference its anonymous class holds to the fragment. Each
    // view field is then nulled, so this object holds no views either.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewBindingPhone.setOnClickListener(null);
    viewBindingPhone = null;
    viewPayment.setOnClickListener(null);
    viewPayment = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewReceive.setOnClickListener(null);
    viewReceive = null;
    viewAppraisal.setOnClickListener(null);
    viewAppraisal = null;
    viewReturnC.setOnClickListener(null);
    viewReturnC = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewIntegral.setOnClickListener(null);
    viewIntegral = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewPresent.setOnClickListener(null);
    viewPresent = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewMessages.setOnClickListener(null);
    viewMessages = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
  }
}
