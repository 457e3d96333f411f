/*
 * Gson-only model for a single customer. It has the same four keys as Customers plus CustomerInfo.
 * It has no Room annotations and maps to no table.
 */
package jn.zhongaodianli.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomersOne {
    /**
     * Unlike Customers, where the ID is a String, it is an Integer here. The JSON value must
     * therefore be numeric for parsing to succeed.
     */
    @Expose
    @SerializedName("CustomerID")
    private Integer customerID;
    @Expose
    @SerializedName("CustomerName")
    private String customerName;
    @Expose
    @SerializedName("CustomerOrder")
    private Integer customerOrder;
    @Expose
    @SerializedName("CustomerImgUrl")
    private String customerImgUrl;
    /**
     * The only field that Customers does not have.
     */
    @Expose
    @SerializedName("CustomerInfo")
    private String customerInfo;

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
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

    public String getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(String customerInfo) {
        this.customerInfo = customerInfo;
    }
}
