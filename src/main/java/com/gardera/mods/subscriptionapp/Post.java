package com.gardera.mods.subscriptionapp;

import java.io.Serializable;
import java.util.List;

import b.d.d.t.b_2;

/**
 * Each field is filled from the JSON key named in its annotation. Any field whose key is missing
 * stays null or 0.
 */
public class Post implements Serializable {
    @b_2("id")
    private int id;
    @b_2("date")
    private String date;
    @b_2("link")
    private String link;
    @b_2("title")
    private Rendered title;
    @b_2("content")
    private Rendered content;
    @b_2("categories")
    private int[] categories;
    @b_2("_embedded")
    private Embedded embedded;
    @b_2("meta_box")
    private MetaBox metaBox;
    @b_2("views_count")
    private int viewsCount;
    @b_2("jetpack_featured_media_url")
    public String jetpackFeaturedMediaUrl;

    /**
     * May return null when the response has no meta_box.
     */
    public MetaBox getMetaBox() {
        return metaBox;
    }

    /**
     * Inner, not static, classes; each instance holds a reference to its enclosing Post, which is
     * serialized with it.
     */
    public class Rendered implements Serializable {
        @b_2("rendered")
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }

    public class MetaBox implements Serializable {
        @b_2("download_files")
        private List<DownloadFile> downloadFiles;

        /**
         * May be null when download_files is absent; callers have to check before iterating.
         */
        public List<DownloadFile> getDownloadFiles() {
            return downloadFiles;
        }

        public class DownloadFile implements Serializable {
            @b_2("id")
            private int id;
            @b_2("url")
            private String url;
            @b_2("name")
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
        @b_2("wp:featuredmedia")
        private FeaturedMedia[] featuredMedia;

        public class FeaturedMedia implements Serializable {
            @b_2("source_url")
            private String sourceUrl;
        }
    }

    /**
     * Returns an empty string when title is missing, but the rendered value itself can still be
     * null.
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
