/*
 * Bound from the JSON of the POST and PUT customer requests by its Java property names, such as
 * name or webShopAllowed, not by the ERP keys. Fields the client leaves out stay null. Once they
 * are copied into a Customer, those nulls are dropped by Gson, so they never reach the ERP. For
 * example, {"name":"Berg","webShopAllowed":true} is sent as exactly
 * {"Name":"Berg","Web_Shop_Allowed":true}.
 */
package com.service.ApplicationService.model;

/**
 * The create and update request body. It has no number field: the ERP gives the number, and
 * CustomerService copies every field here into a Customer.
 */
public class CustomerDto {
    /**
     * A field missing from the request leaves this null, and the ERP then receives no Name key.
     */
    private String name;
    private String email;
    private String phone;
    private String customerClass;
    private String customerDiscGroup;
    private String customerPriceGroup;
    /**
     * A Boolean so that an absent flag stays distinct from false and is not sent.
     */
    private Boolean webShopAllowed;
    private String address;
    private String address2;
    private String city;
    private String postCode;
    /**
     * Becomes Country_Region_Code once copied into a Customer.
     */
    private String countryCode;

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
}
