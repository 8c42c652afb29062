/*
 * Gson shape of a paged blog answer: the HeaderResponse envelope, a max_record count, a last_page
 * flag and one page of Blog entries. Each Blog entry holds its title, description, image and link
 * strings and a sys_time stamp.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlogModel extends HeaderResponse {
    @SerializedName("max_record") private int maxRecord;
    @SerializedName("last_page") private boolean lastPage;
    /**
     * Unannotated, so the JSON key is blogs as spelled; it stays null when the key is absent.
     */
    private List<Blog> blogs;

    public int getMaxRecord() { return maxRecord; }
    public boolean isLastPage() { return lastPage; }
    public List<Blog> getBlogs() { return blogs; }

    public static class Blog {
        private String title;
        private String description;
        @SerializedName("image_url") private String imageUrl;
        private String url;
        @SerializedName("sys_time") private String sysTime;

        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getImageUrl() { return imageUrl; }
        public String getUrl() { return url; }
        public String getSysTime() { return sysTime; }
    }
}
