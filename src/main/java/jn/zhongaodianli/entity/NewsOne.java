/*
 * Gson model of one fetched news item: the title and the HTML body, read from the JSON fields
 * "Title" and "Content"; it has no setters.
 */
package jn.zhongaodianli.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news item with its HTML body.
 */
public class NewsOne {
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Content")
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
