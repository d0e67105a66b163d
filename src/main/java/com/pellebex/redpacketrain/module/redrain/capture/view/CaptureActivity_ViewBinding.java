/*
 * Wires CaptureActivity to its layout. The constructor looks up each required view by id, assigns
 * it to the matching activity field, and routes taps on the play-introduction, question and back
 * buttons to the single activity.onClick(View). unbind() undoes all of this: it nulls the
 * activity's view fields and detaches the three listeners. It may be called only once per binding.
 */
package com.pellebex.redpacketrain.module.redrain.capture.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity activity;

  private View playIntroductionView;

  private View questionView;

  private View backView;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType fails fast if an id is missing from the inflated layout or has the
    // wrong view type; the quoted string names the field in that error.
    activity.scanPreview = Utils.findRequiredViewAsType(view, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
    activity.scanLine = Utils.findRequiredViewAsType(view, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
    activity.scanCropView = Utils.findRequiredViewAsType(view, R.id.capture_crop_view, "field 'scanCropView'", RelativeLayout.class);
    activity.scanContainer = Utils.findRequiredViewAsType(view, R.id.capture_container, "field 'scanContainer'", RelativeLayout.class);
    activity.advertImage = Utils.findRequiredViewAsType(view, R.id.advert_image, "field 'advertImage'", ImageView.class);
    activity.advertView = Utils.findRequiredViewAsType(view, R.id.advert_view, "field 'advertView'", LinearLayout.class);
    activity.mDescribe = Utils.findRequiredViewAsType(view, R.id.describe, "field 'mDescribe'", TextView.class);
    View playIntroduction = Utils.findRequiredView(view, R.id.play_introduction, "field 'mPlayIntroduction' and method 'onClick'");
    activity.mPlayIntroduction = Utils.castView(playIntroduction, R.id.play_introduction, "field 'mPlayIntroduction'", ImageButton.class);
    playIntroductionView = playIntroduction;
    // All three buttons call the same activity.onClick(v), so the activity must tell them apart by
    // v's id. DebouncingOnClickListener collapses rapid repeated taps into one call.
    playIntroduction.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    View question = Utils.findRequiredView(view, R.id.opt_btn, "field 'questionIb' and method 'onClick'");
    activity.questionIb = Utils.castView(question, R.id.opt_btn, "field 'questionIb'", ImageButton.class);
    questionView = question;
    question.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    // The back button is bound only for its click, so CaptureActivity has no field for it and only
    // this binding keeps the view.
    backView = Utils.findRequiredView(view, R.id.back_btn, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity activity = this.activity;
    // A second unbind() throws instead of failing on the views already nulled, because the field
    // is cleared right after this check.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.scanPreview = null;
    activity.scanLine = null;
    activity.scanCropView = null;
    activity.scanContainer = null;
    activity.advertImage = null;
    activity.advertView = null;
    activity.mDescribe = null;
    activity.mPlayIntroduction = null;
    activity.questionIb = null;
    activity.title = null;

    // The anonymous listeners captured the constructor's activity parameter, not the field, so
    // each view keeps the activity reachable until its listener is set to null here.
    playIntroductionView.setOnClickListener(null);
    playIntroductionView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
