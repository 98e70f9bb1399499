/*
 * Carries one ERP customer row in both directions. Gson reads it from the rows of a reply and
 * writes it as the body of create and update calls, using the annotated keys. Replies to this
 * service's own clients use the Java property names instead, which is why the tests read
 * $.idCustomer and $.city. Gson omits null fields when writing by default, so a Customer with only
 * some fields set sends only those.
 */
package com.service.ApplicationService.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson binds these fields to the ERP's JSON keys named in each annotation, as OrderHeader does.
 */
public class Customer {
    /**
     * The key "No" is the one that updateCustomer addresses and that delivery addresses
     * are filtered on as Customer_No.
     */
    @SerializedName("No")
    private String idCustomer;
    /**
     * Decoded from "Name"; the tests show a name with an apostrophe and an ampersand surviving the
     * round trip unchanged.
     */
    @SerializedName("Name")
    private String name;
    @SerializedName("E_Mail")
    private String email;
    @SerializedName("Phone_No")
    private String phone;
    @SerializedName("Customer_Class")
    private String customerClass;
    @SerializedName("Customer_Disc_Group")
    private String customerDiscGroup;
    @SerializedName("Customer_Price_Group")
    private String customerPriceGroup;
    /**
     * A Boolean rather than a boolean, so an unset value stays null and is left out of the ERP
     * body. A primitive would always send false.
     */
    @SerializedName("Web_Shop_Allowed")
    private Boolean webShopAllowed;
    @SerializedName("Address")
    private String address;
    @SerializedName("Address_2")
    private String address2;
    @SerializedName("City")
    private String city;
    @SerializedName("Post_Code")
    private String postCode;
    /**
     * The Java name differs from the ERP key: clients see countryCode while the ERP reads and
     * writes Country_Region_Code.
     */
    @SerializedName("Country_Region_Code")
    private String countryCode;
    /**
     * Not an ERP key: CustomerService fills it with the addresses fetched for this customer.
     */
    private List<DeliveryAddress> deliveryAddress;

    /**
     * Through this getter the ERP's No is shown to clients as idCustomer; for example, the row
     * {"No":"1"} appears as {"idCustomer":"1"}.
     */
    public String getIdCustomer() {
        return idCustomer;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCustomerClass() {
        return customerClass;
    }

    public String getCustomerDiscGroup() {
        return customerDiscGroup;
    }

    public String getCustomerPriceGroup() {
        return customerPriceGroup;
    }

    public Boolean getWebShopAllowed() {
        return webShopAllowed;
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

    /**
     * Clients see this list under deliveryAddress, one entry per ERP address row; for example,
     * code HQ belongs to customer 1 and WH to customer 2.
     */
    public List<DeliveryAddress> getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setIdCustomer(final String idCustomer) {
        this.idCustomer = idCustomer;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setCustomerClass(final String customerClass) {
        this.customerClass = customerClass;
    }

    public void setCustomerDiscGroup(final String customerDiscGroup) {
        this.customerDiscGroup = customerDiscGroup;
    }

    public void setCustomerPriceGroup(final String customerPriceGroup) {
        this.customerPriceGroup = customerPriceGroup;
    }

    public void setWebShopAllowed(final Boolean webShopAllowed) {
        this.webShopAllowed = webShopAllowed;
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

    public void setDeliveryAddress(final List<DeliveryAddress> deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
}
