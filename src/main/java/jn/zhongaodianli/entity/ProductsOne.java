/*
 * Gson model for a single product. It has the list fields of Products except TypeName, plus
 * ProductInfo, TypeNo and CreateDate. The class has no @Entity, so Room creates no table for it.
 */
package jn.zhongaodianli.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductsOne {
    @ColumnInfo(name = "ProductID")
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @Expose
    @SerializedName("ProductID")
    private String productID;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    /**
     * Boxed Integer, so an absent value stays null.
     */
    @Expose
    @SerializedName("ProductOrder")
    private Integer productOrder;
    @Expose
    @SerializedName("ProductImgUrl")
    private String productImgUrl;
    @Expose
    @SerializedName("ProductInfo")
    private String productInfo;
    /**
     * Kept as text, while Products holds TypeName instead.
     */
    @Expose
    @SerializedName("TypeNo")
    private String typeNo;
    /**
     * The date is kept exactly as the server sent it. Nothing in this class parses it or checks
     * its format.
     */
    @Expose
    @SerializedName("CreateDate")
    private String createDate;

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

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getTypeNo() {
        return typeNo;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
