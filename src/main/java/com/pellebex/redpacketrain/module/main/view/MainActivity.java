/*
 * Hosts a two-page main screen in a pager driven by two radio tabs, and launches the shake screen
 * after a chain of device, network, login and location checks. The launch intent's "index" extra
 * picks the starting page and also becomes a flag handed to both page fragments. Tab state is set
 * in three places: the initial switch in onCreate, tab clicks, and page-selection callbacks.
 * Missing permissions are requested at start, and a later location grant reaches the home page
 * through the adapter's fragment cache.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.ui.NoScrollableViewPager;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.GpsUtil;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.framework.utils.NetworkUtils;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.mine.MineFragment;
import com.pellebex.redpacketrain.module.redrain.shake.view.ShakeActivity;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.container)
    NoScrollableViewPager container;
    @BindView(R.id.tab_home)
    RadioButton tabHome;
    @BindView(R.id.tab_mine)
    RadioButton tabMine;
    /**
     * True for 2000 ms after a first back press; while it is set, the next back press falls
     * through to the default handling.
     */
    boolean isExiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        requestPermissions();
        // Defaults to page 0; the flag given to the adapter is true only for index 1.
        int current = getIntent().getIntExtra("index", 0);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), 1 == current);
        // From Lollipop the content is laid out under a transparent status bar; on KitKat only the
        // translucent-status flag is set in the window attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // The adapter must be in place before setCurrentItem, and the listener is added first so
        // page changes from here on reach onPageSelected.
        container.setAdapter(adapter);
        container.addOnPageChangeListener(this);
        container.setCurrentItem(current);
        // The current tab is checked and made unclickable so tapping it again does nothing. Only 0
        // and 1 are handled; any other index leaves both tabs as the layout defines them.
        switch (current) {
            case 0:
                tabHome.setChecked(true);
                tabHome.setClickable(false);
                tabMine.setClickable(true);
                break;
            case 1:
                tabHome.setClickable(true);
                tabMine.setChecked(true);
                tabMine.setClickable(false);
                break;
        }
    }

    /**
     * Collects only the permissions not yet granted and asks for them in one request with code 1;
     * when all are granted, no request is made.
     */
    private void requestPermissions() {
        List<String> permissionList = new ArrayList<>();
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // READ_EXTERNAL_STORAGE is only asked for on Jelly Bean and later, the level where that
        // permission constant exists.
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)) {
            permissionList.add(Manifest.permission.CALL_PHONE);
        }
        if (permissionList.size() > 0) {
            String[] permissions = new String[permissionList.size()];
            for (int i = 0; i < permissionList.size(); i++) {
                permissions[i] = permissionList.get(i);
            }
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Sets both tabs explicitly, so the state is right whether the page change came from a tab
     * click or from setCurrentItem.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                tabHome.setChecked(true);
                tabHome.setClickable(false);
                tabMine.setChecked(false);
                tabMine.setClickable(true);
                break;
            case 1:
                tabHome.setChecked(false);
                tabHome.setClickable(true);
                tabMine.setChecked(true);
                tabMine.setClickable(false);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.tab_home, R.id.tab_mine, R.id.shake})
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.tab_home:
                // A RadioButton checks itself on click, so only the other tab is unchecked here;
                // setCurrentItem then fires onPageSelected, which applies the same state again.
                if (container.getCurrentItem() != 0) {
                    tabHome.setClickable(false);
                    tabMine.setChecked(false);
                    tabMine.setClickable(true);
                    container.setCurrentItem(0);
                }
                break;
            case R.id.tab_mine:
                if (1 != container.getCurrentItem()) {
                    tabHome.setChecked(false);
                    tabHome.setClickable(true);
                    tabMine.setClickable(false);
                    container.setCurrentItem(1);
                }
                break;
            // Checks run in a fixed order and the first failure stops the chain: API level 18 or
            // lower, no network, no logged-in user, location service off. A location is fetched
            // only when all of them pass.
            case R.id.shake:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2){
                    ToastUtil.showToast("您的手机系统版本过低，请升级后再使用");
                } else if (!NetworkUtils.isNetworkAvailable()){
                    ToastUtil.showToast("当前网络不可用，请检查网络连接");
                } else if (null == AppContext.currentUser) {
                    ActivityStack.startActivityWithFlags(AccountActivity.class, 0);
                } else if (!GpsUtil.isLocationEnabled(context)){
                    // Confirming the dialog opens the system location settings through
                    // openLocationSettings.
                    DialogUtils.showConfirmDialog(context,"温馨提示",getString(R.string.app_name)+"需要开启定位服务才能使用摇一摇，是否前往打开？","打开",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openLocationSettings();
                        }
                    });
                }else {
                    // The shake screen starts only once a location arrives; the coordinates and
                    // address are not used here.
                    LocationHelper.getInstance().getLocation(new LocationHelper.LocationCallback() {
                        @Override
                        public void onLocation(double longitude, double lantitude, String address) {
                            ActivityStack.startActivity2(ShakeActivity.class);
                        }

                        @Override
                        public void onError(String msg) {
                            // Posting through the pager queues the toast on the UI thread,
                            // whichever thread delivers onError.
                            container.post(new Runnable() {
                                @Override
                                public void run() {
                                    showLocationDeniedToast();
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    void openLocationSettings() {
        Intent intent = new Intent();
        // This action string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        startActivity(intent);
    }

    void showLocationDeniedToast() {
        ToastUtil.showToast(getString(R.string.app_name) + "需要定位权限才能使用摇一摇，请前往系统设置中打开");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a first back press this sets the flag, shows a prompt and returns false without
        // calling super, so the activity stays open. A back press inside the 2000 ms window, and
        // every other key, goes to super.
        if (KeyEvent.KEYCODE_BACK == keyCode && !isExiting) {
            isExiting = true;
            ToastUtil.showToast("再按一次返回键将退出应用");
            // The reset is posted on the pager, so it runs on the UI thread 2000 ms later and
            // re-arms the prompt.
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExiting = false;
                }
            }, 2000L);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code whenever fine location is granted at this point, regardless of
        // the other permissions in the result.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The pager's own HomeFragment, including one restored after recreation, is read from
            // the adapter's cache once the pager has laid out. The cast holds because position 0
            // always yields a HomeFragment.
            container.post(new Runnable() {
                @Override
                public void run() {
                    Fragment fragment = ((MainPagerAdapter) container.getAdapter()).fragmentCache.get(0);
                    // The cache has no entry until the pager has created page 0, and isAdded skips
                    // a detached fragment, so resetPaging only reaches an attached home page.
                    if (null != fragment && fragment.isAdded()) {
                        ((HomeFragment) fragment).resetPaging();
                    }
                }
            });
        }
    }

    /**
     * 主页面ViewPager适配器
     */
    private final class MainPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The activity reads this position-to-fragment map to reach the home page. It is written
         * both when getItem creates a page and when instantiateItem returns one.
         */
        private SparseArray<Fragment> fragmentCache;
        /**
         * True when the activity started on index 1; passed unchanged to both fragments' factory
         * methods.
         */
        private boolean fromMineTab;

        public MainPagerAdapter(FragmentManager fm, boolean fromMineTab) {
            super(fm);
            this.fromMineTab = fromMineTab;
            fragmentCache = new SparseArray<>();
        }

        @Override
        public Fragment getItem(int position) {
            // Reuses a cached fragment when there is one; otherwise it creates the page's fragment
            // and caches it.
            Fragment fragment = fragmentCache.get(position);
            if (null == fragment) {
                switch (position) {
                    case 0:
                        fragment = HomeFragment.newInstance(fromMineTab);
                        break;
                    case 1:
                        fragment = MineFragment.newInstance(fromMineTab);
                        break;
                }
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            // super returns either a new fragment from getItem or one restored from saved state.
            // Recording it here keeps the cache on the fragment the pager is actually using.
            Fragment fragment = (Fragment) super.instantiateItem(parent, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Page 0 is home and page 1 is mine, matching the tab switches above.
            return 2;
        }
    }

}
