/*
 * Stand-in for Umeng Share's com.umeng.socialize.PlatformConfig (share-core is not served by Maven
 * Central): keeps the app keys given for WeChat and QQ.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String[]> keys = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) {
        String[] key = {appId, appSecret};
        keys.put(SHARE_MEDIA.WEIXIN, key);
        keys.put(SHARE_MEDIA.WEIXIN_CIRCLE, key);
    }

    public static void setQQZone(String appId, String appKey) {
        String[] key = {appId, appKey};
        keys.put(SHARE_MEDIA.QQ, key);
        keys.put(SHARE_MEDIA.QZONE, key);
    }
}
