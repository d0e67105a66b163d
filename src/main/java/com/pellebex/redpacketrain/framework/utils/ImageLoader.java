/*
 * Loads remote images into views with Glide after completing relative paths through
 * UrlHelper.toAbsoluteUrl. The second variant keeps only the downloaded source data in Glide's
 * disk cache.
 */
package com.pellebex.redpacketrain.framework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pellebex.redpacketrain.framework.UrlHelper;

/**
 * 图片加载（Glide），接口返回的相对路径按图片服务器补全
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // The request is tied to the given context's lifecycle by Glide.
        Glide.with(context).load(UrlHelper.toAbsoluteUrl(url)).into(imageView);
    }

    /**
     * 只缓存原图
     */
    public static void loadImageSourceCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(UrlHelper.toAbsoluteUrl(url))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(imageView);
    }
}
