/*
 * Keeps the running Application as a static singleton and holds the Universal Image Loader
 * settings. baseDisplay becomes the loader's default options once initImageLoader has run, and
 * animateFirstListener fades each image URL in on its first successful load. getInstance returns
 * null until Android has called onCreate, so anything that reaches it, such as DatabaseConfig's
 * path lookup, must run after the application has started.
 */
package com.gartara.soccerlives;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AppController extends Application {
    /**
     * Set in onCreate; the Application lives as long as the process, so this reference stays valid
     * from then on.
     */
    private static AppController instance;

    /** Display options for flag images: the unnamed flag while loading and on failure. */
    public DisplayImageOptions baseDisplay = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_noname)
            .showImageOnFail(R.drawable.icon_noname)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    /**
     * A single listener instance, so its memory of shown URLs is shared by every load that is
     * given it.
     */
    public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppController getInstance() {
        return instance;
    }

    /**
     * Must run before any display through ImageLoader; the options built above become the default
     * for display calls that pass none.
     */
    public void initImageLoader(Context context) {
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(baseDisplay)
                .build());
    }

    /** Fades an image in the first time its URL is shown. */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        /**
         * It only grows, so a URL fades in once per process, not once per view that shows it.
         */
        private final Set<String> displayedImages = Collections.synchronizedSet(new HashSet<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // add returns false for a URL already in the set, so a null bitmap or a repeated URL
            // skips the animation.
            if (loadedImage != null && displayedImages.add(imageUri)) {
                // A 500 ms fade; the cast requires the target view to be an ImageView.
                FadeInBitmapDisplayer.animate((ImageView) view, 500);
            }
        }
    }
}
