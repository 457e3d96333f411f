/*
 * Product list row. Room stores it in the products table, and Gson fills it from JSON whose keys
 * match the column names. Every field carries @Expose, so none are dropped when Gson skips fields
 * without that annotation.
 */
package jn.zhongaodianli.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jn.zhongaodianli.app.MainConfig;

@Entity(tableName = MainConfig.TABLE_Product_NAME)
public class Products {
    /**
     * autoGenerate is false, so a non-null ID must come from the data before the row is inserted.
     * Records with an equal ProductID share one row key.
     */
    @ColumnInfo(name = "ProductID")
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @Expose
    @SerializedName("ProductID")
    private String productID;
    @ColumnInfo(name = "ProductName")
    @Expose
    @SerializedName("ProductName")
    private String productName;
    /**
     * Boxed Integer: a missing JSON value stays null rather than becoming 0.
     */
    @ColumnInfo(name = "ProductOrder")
    @Expose
    @SerializedName("ProductOrder")
    private Integer productOrder;
    @ColumnInfo(name = "ProductImgUrl")
    @Expose
    @SerializedName("ProductImgUrl")
    private String productImgUrl;
    /**
     * ProductsOne has TypeNo in place of TypeName. Code that converts between the two models has
     * no matching field to copy here.
     */
    @ColumnInfo(name = "TypeName")
    @Expose
    @SerializedName("TypeName")
    private String typeName;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getProductOrder() {
        return productOrder;
    }

    public void setProductOrder(Integer productOrder) {
        this.productOrder = productOrder;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
