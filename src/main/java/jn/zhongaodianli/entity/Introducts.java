/*
 * Gson model holding only the introduction's HTML text, read from the JSON field "Content".
 */
package jn.zhongaodianli.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The company introduction, an HTML text.
 */
public class Introducts {
    @Expose
    @SerializedName("Content")
    private String content;

    public String getContent() {
        return content;
    }
}
