/*
 * Stand-in for Umeng Share's com.umeng.socialize.ShareAction (share-core is not served by Maven
 * Central). share() reports onStart, then hands the page (title, description and link as text) to the
 * target app (WeChat or QQ, by package) with an ACTION_SEND intent and reports onResult; when that
 * app is not installed it reports onError("未安装…") instead, as the real SDK does. Callbacks come on
 * the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener callback = listener;
        if (target == null) return;
        boolean installed;
        try {
            activity.getPackageManager().getPackageInfo(target.getAppPackage(), 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(target.getAppPackage());
            intent.setType("text/plain");
            if (web != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                intent.putExtra(Intent.EXTRA_TEXT, join(web.getTitle(), web.getDescription(), web.toUrl()));
            }
            activity.startActivity(intent);
        }
        final boolean shared = installed;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                callback.onStart(target);
                // onResult comes once the intent starts and onCancel never comes, whereas Umeng
                // waits for the target app's answer.
                if (shared) {
                    callback.onResult(target);
                } else {
                    String name = target.getAppPackage().equals("com.tencent.mm") ? "微信" : "QQ";
                    callback.onError(target, new Throwable("未安装" + name + "客户端"));
                }
            }
        });
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) continue;
            if (text.length() > 0) text.append('\n');
            text.append(part);
        }
        return text.toString();
    }
}
