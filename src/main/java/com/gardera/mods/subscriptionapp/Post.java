/*
 * Models one post as Gson reads it from JSON, with nested inner classes mirroring the nested
 * objects. Every class is Serializable so a whole post can be passed along. Only some parts have
 * getters: title and content are unwrapped to their rendered strings, and the metadata box gives
 * its download files.
 */
package com.gardera.mods.subscriptionapp;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Post implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("date")
    private String date;
    @SerializedName("link")
    private String link;
    @SerializedName("title")
    private Rendered title;
    @SerializedName("content")
    private Rendered content;
    @SerializedName("categories")
    private int[] categories;
    @SerializedName("_embedded")
    private Embedded embedded;
    @SerializedName("meta_box")
    private MetaBox metaBox;
    @SerializedName("views_count")
    private int viewsCount;
    @SerializedName("jetpack_featured_media_url")
    public String jetpackFeaturedMediaUrl;

    public MetaBox getMetaBox() {
        return metaBox;
    }

    /**
     * The inner classes are non-static, so each one refers to its enclosing Post. Serializing one
     * of them therefore also serializes that post.
     */
    public class Rendered implements Serializable {
        @SerializedName("rendered")
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }

    public class MetaBox implements Serializable {
        /**
         * Stays null when the JSON has no download_files, so callers get null rather than an empty
         * list.
         */
        @SerializedName("download_files")
        private List<DownloadFile> downloadFiles;

        public List<DownloadFile> getDownloadFiles() {
            return downloadFiles;
        }

        public class DownloadFile implements Serializable {
            @SerializedName("id")
            private int id;
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    public class Embedded implements Serializable {
        @SerializedName("wp:featuredmedia")
        private FeaturedMedia[] featuredMedia;

        public class FeaturedMedia implements Serializable {
            @SerializedName("source_url")
            private String sourceUrl;
        }
    }

    /**
     * Returns an empty string when there is no title object. If the object exists but has no
     * rendered value, the result is null. The same holds for getContent.
     */
    public String getTitle() {
        if(title == null) return "";
        return title.getRendered();
    }

    public String getContent() {
        if(content == null) return "";
        return content.getRendered();
    }
}
