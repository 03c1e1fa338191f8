/*
 * Provides Glide-based image loading to two libraries, as the Banner carousel's ImageLoader and as
 * PictureSelector's ImageEngine. Every engine method funnels into displayImage, which hands the
 * path straight to Glide, so all image sources go through a single loading call.
 */
package com.selviro.klipxtreme.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.youth.banner.loader.ImageLoader;
import com.selviro.klipxtreme.widget.RoundImageView;

/**
 * Banner轮播 图片加载器; also PictureSelector's image engine (set by SppApp).
 */


public class GlideImageLoader extends ImageLoader implements ImageEngine {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        Glide.with(context).load(path).into(imageView);
    }
    //提供createImageView 方法，主要是方便自定义ImageView的创建
    @Override
    public ImageView createImageView(Context context) {
        // Banner slides are created as RoundImageView instances rather than plain ImageViews.
        return new RoundImageView(context);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        displayImage(context, url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view and the completion callback are ignored, and the image loads into
        // imageView like any other.
        displayImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        displayImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        displayImage(context, url, imageView);
    }
}
