/*
 * Butter Knife view binding for NavigationActivity. The constructor looks up four views into the
 * activity's fields and sends clicks from four views (address, btn, btn_back, btn_location)
 * through debouncing listeners to the same target.onClick. unbind must run at most once: it clears
 * the fields, detaches each listener and drops the references it kept for that purpose.
 */
package com.pellebex.redpacketrain.module.baidumap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.baidu.mapapi.map.TextureMapView;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    /**
     * These four views are held only so unbind can remove their click listeners later.
     */
    private View addressView;
    private View btnView;
    private View btnBackView;
    private View btnLocationView;

    @UiThread
    public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
        View view;
        // The address view is looked up once and used twice, as the addressTv field and as a click
        // source; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.address, "field 'addressTv' and method 'onClick'");
        target.addressTv = Utils.castView(view, R.id.address, "field 'addressTv'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
        target.findIv = Utils.findRequiredViewAsType(source, R.id.find, "field 'findIv'", ImageView.class);
        // btn, btn_back and btn_location get no field on the activity; only the local reference is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_location, "method 'onClick'");
        btnLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.addressTv = null;
        target.mMapView = null;
        target.findIv = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the activity.
        addressView.setOnClickListener(null);
        addressView = null;
        btnView.setOnClickListener(null);
        btnView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnLocationView.setOnClickListener(null);
        btnLocationView = null;
    }
}
