/*
 * Builds one pager page per image URL. instantiateItem inflates page_wallpaper as an ImageView,
 * starts a Glide load of that URL into it, adds it to the container and returns the view itself as
 * the page's key object.
 */
package com.Telsalor.supercars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The pager's pages: one full-size wallpaper each. */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final Context context;
    private final ArrayList<String> imageList;

    public PagerAdapter(Context context, ArrayList<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // True only for the page's own view, because instantiateItem returns that view as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because addView below attaches it; the layout's root must be an
        // ImageView or this cast throws.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.page_wallpaper, container, false);
        Glide.with(context).load(imageList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView in instantiateItem; the key is the view, so it casts straight back.
        container.removeView((View) object);
    }
}
