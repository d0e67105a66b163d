/*
 * ButterKnife binding for BannersViewPager: the constructor looks up the pager and the dot row by
 * id in the inflated view and writes them into the target's package-private fields, and unbind
 * nulls those fields again.
 */
package com.pellebex.redpacketrain.framework.ui.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class BannersViewPager_ViewBinding implements Unbinder {
    private BannersViewPager target;

    @UiThread
    public BannersViewPager_ViewBinding(BannersViewPager target, View source) {
        this.target = target;

        // A required lookup, so ButterKnife throws if the id is absent or the view has a different
        // type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
        target.pointsView = Utils.findRequiredViewAsType(source, R.id.points_view, "field 'pointsView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannersViewPager target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.pointsView = null;
    }
}
