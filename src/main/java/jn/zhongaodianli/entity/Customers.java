/*
 * Customer list row. Room stores it in the customers table, and Gson fills it from JSON whose keys
 * match the column names. Every field is marked @Expose, so all of them are kept when Gson skips
 * fields without that annotation.
 */
package jn.zhongaodianli.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jn.zhongaodianli.app.MainConfig;

@Entity(tableName = MainConfig.TABLE_Customer_NAME)
public class Customers {
    /**
     * autoGenerate is false, so the ID must come from the data and be non-null before the row is
     * inserted. Two records with the same ID share one row key.
     */
    @ColumnInfo(name = "CustomerID")
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @Expose
    @SerializedName("CustomerID")
    private String customerID;
    @ColumnInfo(name = "CustomerName")
    @Expose
    @SerializedName("CustomerName")
    private String customerName;
    /**
     * Boxed Integer, so a missing or null JSON value stays null instead of becoming 0.
     */
    @ColumnInfo(name = "CustomerOrder")
    @Expose
    @SerializedName("CustomerOrder")
    private Integer customerOrder;
    @ColumnInfo(name = "CustomerImgUrl")
    @Expose
    @SerializedName("CustomerImgUrl")
    private String customerImgUrl;

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Integer getCustomerOrder() {
        return customerOrder;
    }

    public void setCustomerOrder(Integer customerOrder) {
        this.customerOrder = customerOrder;
    }

    public String getCustomerImgUrl() {
        return customerImgUrl;
    }

    public void setCustomerImgUrl(String customerImgUrl) {
        this.customerImgUrl = customerImgUrl;
    }
}
