/*
 * Grid adapter over image URLs, each cell an ImageView that Glide fills. A tap first calls
 * SecongPage.showInterstitial, which advances the click count that MainActivity shares. It then
 * starts WallpaerPagerActivity with the cell's position as "pos" and the whole list as "list", so
 * the pager opens on that picture.
 */
package com.Telsalor.supercars;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The grid's cells: one wallpaper each. A tap counts toward the interstitial and opens the pager there. */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private final SecongPage activity;
    private final ArrayList<String> imageList;

    public RecyclerViewAdapter(SecongPage activity, ArrayList<String> imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_wallpaper must be an ImageView, since ViewHolder casts the whole item
        // view.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(activity).load(imageList.get(position)).into(holder.imageView);
        // A new listener per bind replaces the old one, so a recycled cell opens its current
        // image.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showInterstitial();
                Intent intent = new Intent(activity, WallpaerPagerActivity.class);
                // Read at click time rather than captured at bind, so it follows moved items; it
                // is RecyclerView.NO_POSITION (-1) if the item is gone.
                intent.putExtra("pos", holder.getAdapterPosition());
                intent.putExtra("list", imageList);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }
}
