/*
 * Pages through a list of image paths in a ViewPager, with one zoomable PhotoView per page and
 * each image loaded by Glide from a URL or a local file. Taps on any photo are forwarded to
 * tapListener. Each page's handler reads that field only when tapped, so the listener can be set
 * or replaced after pages already exist.
 */
package com.pellebex.redpacketrain.framework.ui.photopicker;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {


    public interface PhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private List<String> paths = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public PhotoTapListener tapListener;

    public PhotoPagerAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
        inflater = LayoutInflater.from(context);
    }

    public void setTapListener(PhotoTapListener listener) {
        tapListener = listener;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged discard and rebuild every page instead of
        // keeping ones that may show old paths.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so view and key are
        // matched by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = (PhotoView) inflater.inflate(R.layout.item_preview, container, false);
        String path = paths.get(position);
        // Paths with this prefix are turned into absolute URLs by UrlHelper before the http check
        // below.
        if (path != null && path.startsWith("ascmMall/")) {
            path = UrlHelper.toAbsoluteUrl(paths.get(position));
        }
        Uri uri = null;
        if (path != null) {
            // Anything starting with "http", including "https", is parsed as a URL; every other
            // non-null path is treated as a local file path.
            if (path.startsWith("http")) {
                uri = Uri.parse(path);
            } else {
                uri = Uri.fromFile(new File(path));
            }
        }

        Glide
                .with(context)
                .load(uri)
                .dontAnimate()
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .into(photoView);

        photoView.setOnPhotoTapListener((view, x, y) -> {
            if (tapListener != null) {
                tapListener.onPhotoTap(view, x, y);
            }
        });

        // The page is attached here and the same view object is returned, which destroyItem later
        // removes.
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
