/*
 * Stand-in for Umeng Share's com.umeng.socialize.media.UMImage: a picture to share, here a drawable
 * resource of the app.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
