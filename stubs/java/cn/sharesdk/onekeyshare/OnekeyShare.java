// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): hands the share to Android's share chooser.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String siteUrl;
    private PlatformActionListener callback;

    /**
     * Empty here; in ShareSDK this turns off single sign-on through the platform's own app when
     * authorizing.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * Called with onComplete once the user has picked the app to share with in the chooser.
     */
    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Only title, text and url reach the share; titleUrl, imageUrl and siteUrl are kept but
        // never sent, whereas ShareSDK puts them into the shared content.
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? url : url == null ? text : text + "\n" + url);
        Intent chooser;
        if (callback == null) {
            chooser = Intent.createChooser(intent, title);
        } else {
            chooser = Intent.createChooser(intent, title, sharedSender(context, callback));
        }
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** The chooser sends this once a target is picked; the receiver then reports the share as complete. */
    private static IntentSender sharedSender(Context context, final PlatformActionListener callback) {
        final Context app = context.getApplicationContext();
        String action = app.getPackageName() + ".SHARE_PICKED";
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                app.unregisterReceiver(this);
                callback.onComplete(new Platform(), Platform.SHARE_WEBPAGE, new HashMap<String, Object>());
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        Intent picked = new Intent(action).setPackage(app.getPackageName());
        return PendingIntent.getBroadcast(app, 0, picked, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE)
                .getIntentSender();
    }
}
