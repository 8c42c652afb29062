/*
 * Shows blog posts as data-bound rows from a list the adapter owns, filled or replaced through
 * addAllData and emptied by clearList, each followed by a full refresh. Binding a row fills title,
 * description, formatted date and image, and sets a click handler that passes that row's post URL
 * to the listener given at construction.
 */
package com.bravoza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.R;
import com.bravoza.databinding.RowBlogBinding;
import com.bravoza.models.BlogModel;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Blog post rows. A tapped row hands its post URL to the listener.
 */
public class BlogListAdapter extends RecyclerView.Adapter<BlogListAdapter.BlogViewHolder> {

    public interface OnCLickListener {
        void onClick(String url);
    }

    private final Context context;
    private final OnCLickListener listener;
    /**
     * Callers' lists are copied in element by element, never kept.
     */
    private final List<BlogModel.Blog> blogList = new ArrayList<>();

    public BlogListAdapter(Context context, OnCLickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BlogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        RowBlogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_blog, parent, false);
        return new BlogViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BlogViewHolder holder, int position) {
        BlogModel.Blog blog = blogList.get(position);
        holder.binding.txtTitle.setText(blog.getTitle());
        holder.binding.txtDescription.setText(blog.getDescription());
        holder.binding.txtDate.setText(formatDate(blog.getSysTime()));
        // The same grey shows while the image loads and when loading fails.
        Glide.with(context).load(blog.getImageUrl()).placeholder(R.color.deep_grey).error(R.color.deep_grey).into(holder.binding.imgBlog);
        holder.binding.getRoot().setOnClickListener(v -> {
            // With a null listener taps do nothing.
            if (listener != null) listener.onClick(blog.getUrl());
        });
    }

    /** "yyyy-MM-dd HH:mm:ss" → "MM/dd/yyyy"; the text as given when it does not parse. */
    private static String formatDate(String sysTime) {
        if (sysTime == null) return "";
        try {
            // A value missing the time part fails to parse and is shown unchanged.
            return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(sysTime));
        } catch (ParseException e) {
            return sysTime;
        }
    }

    @Override
    public int getItemCount() {
        return blogList.size();
    }

    /** Replaces the list when isClear is true, else appends. */
    public void addAllData(List<BlogModel.Blog> items, boolean isClear) {
        if (isClear) blogList.clear();
        // A null list with isClear true just empties the adapter.
        if (items != null) blogList.addAll(items);
        // Every visible row is rebound, even when items are only appended.
        notifyDataSetChanged();
    }

    public void clearList() {
        blogList.clear();
        notifyDataSetChanged();
    }

    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        final RowBlogBinding binding;

        BlogViewHolder(RowBlogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
