/*
 * Model for one picture entry. It serves both as a Room row in the adversity table and as a Gson
 * target, and each column name matches its JSON key. Every field carries @Expose, so it is still
 * read when Gson is built to skip fields without that annotation.
 */
package jn.zhongaodianli.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jn.zhongaodianli.app.MainConfig;

@Entity(tableName = MainConfig.TABLE_Adversity_NAME)
public class Adversity {
    /**
     * Room requires a non-null primary key. Entries that share a PictureID map to the same row
     * key, so the ID from the data decides identity.
     */
    @ColumnInfo(name = "PictureID")
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("PictureID")
    private String pictureID;
    @ColumnInfo(name = "PictureName")
    @Expose
    @SerializedName("PictureName")
    private String pictureName;
    /**
     * Stored as text, so any ordering by this column is by characters: "10" sorts before "9".
     */
    @ColumnInfo(name = "PictureOrder")
    @Expose
    @SerializedName("PictureOrder")
    private String pictureOrder;
    @ColumnInfo(name = "PictureImgUrl")
    @Expose
    @SerializedName("PictureImgUrl")
    private String pictureImgUrl;
    @ColumnInfo(name = "LinkUrl")
    @Expose
    @SerializedName("LinkUrl")
    private String linkUrl;

    public String getPictureID() {
        return pictureID;
    }

    public void setPictureID(String pictureID) {
        this.pictureID = pictureID;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getPictureOrder() {
        return pictureOrder;
    }

    public void setPictureOrder(String pictureOrder) {
        this.pictureOrder = pictureOrder;
    }

    public String getPictureImgUrl() {
        return pictureImgUrl;
    }

    public void setPictureImgUrl(String pictureImgUrl) {
        this.pictureImgUrl = pictureImgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
