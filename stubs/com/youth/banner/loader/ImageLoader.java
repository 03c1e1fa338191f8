/*
 * Stand-in for banner's ImageLoader (com.youth.banner.loader), which no registry serves: how a
 * banner makes the view of one page and loads its image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public abstract ImageView createImageView(Context context);
}
