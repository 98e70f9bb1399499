/*
 * Serves both as the JSON body clients post, read by its Java names, and as the ERP row that Gson
 * reads and writes under the annotated keys. For example,
 * {"customerNo":"1","code":"HQ","postCode":"69001"} from a client reaches the ERP as
 * {"Customer_No":"1","Code":"HQ","Post_Code":"69001"}. Null fields are omitted on the way out, so
 * an update carries only what was given.
 */
package com.service.ApplicationService.model;

import com.google.gson.annotations.SerializedName;

/**
 * A customer's delivery address; the ERP keys it by Customer_No and Code together.
 */
public class DeliveryAddress {
    /**
     * Holds the same value as Customer's No, and it is the field the address lists are filtered
     * on, as Customer_No eq '1'.
     */
    @SerializedName("Customer_No")
    private String customerNo;
    @SerializedName("Code")
    private String code;
    @SerializedName("Name")
    private String name;
    @SerializedName("Address")
    private String address;
    @SerializedName("Address_2")
    private String address2;
    @SerializedName("City")
    private String city;
    @SerializedName("Post_Code")
    private String postCode;
    /**
     * Clients use countryCode while the ERP uses Country_Region_Code.
     */
    @SerializedName("Country_Region_Code")
    private String countryCode;

    public String getCustomerNo() {
        return customerNo;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCustomerNo(final String customerNo) {
        this.customerNo = customerNo;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setAddress2(final String address2) {
        this.address2 = address2;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public void setPostCode(final String postCode) {
        this.postCode = postCode;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }
}
