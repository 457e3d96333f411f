/*
 * Serves both as a Room row of the news table and as the Gson model of a list item, so each field
 * carries matching column and JSON names. The repository stores each list it fetches as these
 * objects, and the news list adapter reads the title and date from them.
 */
package jn.zhongaodianli.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jn.zhongaodianli.app.MainConfig;

/**
 * Room row and Gson model of one news list item.
 */
@Entity(tableName = MainConfig.TABLE_News_NAME)
public class News {
    /**
     * The server's ID is the primary key and may not be null, so every stored item needs one.
     */
    @ColumnInfo(name = "ID")
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("ID")
    private String id;
    @ColumnInfo(name = "Title")
    @Expose
    @SerializedName("Title")
    private String title;
    @ColumnInfo(name = "DateTime")
    @Expose
    @SerializedName("DateTime")
    private String dateTime;
    @ColumnInfo(name = "imgurl")
    @Expose
    @SerializedName("imgurl")
    private String imgurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
