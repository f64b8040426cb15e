package com.media.images;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image loader the screens call, which no registry here serves with its
 * dependencies: with(context).load(drawableId).into(view) puts the drawable on the view.
 */
public final class ImageLoader {
    private final Context context;
    private int resId;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(int resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView view) {
        view.setImageDrawable(context.getDrawable(resId));
    }
}
