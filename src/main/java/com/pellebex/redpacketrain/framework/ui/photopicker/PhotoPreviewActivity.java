/*
 * Shows a swipeable pager over photo paths from the intent, titled with position and total, plus a
 * back button and an optional delete button. deleteCurrent removes from the list given to the
 * pager adapter and then notifies the adapter. onPageSelected keeps currentItem on the visible
 * page, so delete removes the photo on screen. Each delete sets the result again, so the caller
 * receives the latest remaining paths however the page is then closed.
 */
package com.pellebex.redpacketrain.framework.ui.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;

import java.util.ArrayList;

/**
 * Full-screen gallery over "extra_photos", opened at "extra_current_item". When "isCanDelete" is
 * true (the default) the shown photo can be removed; the remaining paths are returned under
 * "preview_result". A tap on a photo shows or hides the title bar.
 */
public class PhotoPreviewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private ArrayList<String> paths;
    private int currentItem;
    private PhotoPagerAdapter adapter;
    private ViewPager viewPager;
    private View titleBar;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        // There is no null check: the list is used directly by updateTitle and deleteCurrent, so
        // the intent must carry it.
        paths = getIntent().getStringArrayListExtra("extra_photos");
        currentItem = getIntent().getIntExtra("extra_current_item", 0);
        boolean canDelete = getIntent().getBooleanExtra("isCanDelete", true);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        titleBar = findViewById(R.id.title_bar);
        title = (TextView) findViewById(R.id.title);
        View delete = findViewById(R.id.delete);
        delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);

        adapter = new PhotoPagerAdapter(this, paths);
        // A tap on a photo toggles the title bar between visible and gone.
        adapter.setTapListener((view, x, y) ->
                titleBar.setVisibility(titleBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        // The listener is added after the initial setCurrentItem, so the title for the start page
        // comes from the updateTitle call below.
        viewPager.addOnPageChangeListener(this);
        updateTitle();
    }

    private void updateTitle() {
        // Shows a 1-based position; for example, currentItem 0 with 3 paths reads 1/3, and an
        // empty list shows a blank title.
        title.setText(paths.isEmpty() ? "" : (currentItem + 1) + "/" + paths.size());
    }

    /**
     * Removes the shown photo and hands the rest back at once; the last removal closes the page.
     */
    private void deleteCurrent() {
        if (paths.isEmpty()) {
            return;
        }
        // Removal is by index, so another copy of the same path elsewhere in the list stays.
        paths.remove(currentItem);
        Intent data = new Intent();
        data.putStringArrayListExtra("preview_result", paths);
        // The result is set before the possible finish below, so even the last removal returns an
        // empty list to the caller.
        setResult(RESULT_OK, data);
        if (paths.isEmpty()) {
            finish();
            return;
        }
        // Deleting the last photo moves to the new last one: with 3 paths at index 2, 2 remain and
        // currentItem becomes 1. Deleting in the middle keeps the index, which now shows the next
        // photo.
        if (currentItem >= paths.size()) {
            currentItem = paths.size() - 1;
        }
        adapter.notifyDataSetChanged();
        // The jump is not animated. The title is updated directly because ViewPager may not fire
        // onPageSelected when the index is unchanged.
        viewPager.setCurrentItem(currentItem, false);
        updateTitle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.delete:
                deleteCurrent();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentItem in step with the visible page, for both the title and delete.
        currentItem = position;
        updateTitle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
