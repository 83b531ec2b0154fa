/*
 * startActivity packs the start position and the URLs into an intent, and onCreate builds the
 * screen in code rather than from a layout. A black FrameLayout holds a full-screen ViewPager2
 * with an "n/total" counter on top. The adapter makes one ImageView per page, loads the URL into
 * it with Glide, and finishes the activity when it is tapped. A page-change callback keeps the
 * counter in step with the current page.
 */
package com.obleza.comm.helper.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over image URLs, opened at a given position. Tapping an image closes it.
 */
public class ShowImageActivity extends AppCompatActivity {

    /**
     * Extra keys shared by startActivity and onCreate.
     */
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_URLS = "urls";

    public static void startActivity(Activity ctx, int position, List<String> urls) {
        Intent intent = new Intent(ctx, ShowImageActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        // putStringArrayListExtra needs an ArrayList, so the list is copied into one.
        intent.putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls));
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // A missing extra gives an empty pager.
        if (urls == null) urls = new ArrayList<>();
        // The position defaults to the first image.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView indexTv = new TextView(this);
        indexTv.setTextColor(Color.WHITE);
        indexTv.setTextSize(16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 40 dp converted to pixels.
        indexParams.topMargin = (int) (40 * getResources().getDisplayMetrics().density);
        root.addView(indexTv, indexParams);
        setContentView(root);

        // urls is reassigned above, so it is not effectively final; this final alias lets the
        // anonymous classes capture it.
        List<String> images = urls;
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any image closes the viewer.
                imageView.setOnClickListener(v -> finish());
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Glide.with(view) ties the request to that view, and loading into a rebound view
                // replaces its earlier request.
                Glide.with(holder.itemView).load(images.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Shown 1-based, for example page index 2 of 5 reads "3/5".
                indexTv.setText((position + 1) + "/" + images.size());
            }
        });
        // Jumps to the start page without a scroll animation.
        pager.setCurrentItem(position, false);
        // Sets the counter for the starting page directly. It reads getCurrentItem(), so the
        // number matches the page ViewPager2 actually selected.
        indexTv.setText((pager.getCurrentItem() + 1) + "/" + images.size());
    }
}
