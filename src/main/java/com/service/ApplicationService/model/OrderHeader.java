/*
 * Holds one order header as exchanged with the remote service, with every value kept as a string,
 * dates included. Gson maps each field to the key in its @SerializedName. OrderService uses that
 * mapping to parse query results into this type and to send it as the body when creating a header.
 * On creation the service copies the eleven OrderHeaderDto fields in and leaves no unset.
 */
package com.service.ApplicationService.model;

import com.google.gson.annotations.SerializedName;

public class OrderHeader {
    /**
     * No is the key OrderService filters on in getOrderHeaderServiceByNo; createOrderHeader never
     * sets it, so it is null on an outgoing new header.
     */
    @SerializedName("No")
    private String no;
    /**
     * Sell_to_Customer_No is the same remote field the by-customer list filters on.
     */
    @SerializedName("Sell_to_Customer_No")
    private String customerId;
    @SerializedName("Document_Type")
    private String documentType;
    /**
     * External_Document_No is the field used by the by-document list filter.
     */
    @SerializedName("External_Document_No")
    private String externalDocumentNumber;
    @SerializedName("Your_Reference")
    private String reference;
    @SerializedName("Campaign_No")
    private String compaignNumber;
    /**
     * Dates are plain strings; no parsing or format check happens in this type, so whatever text
     * arrives is passed on as is.
     */
    @SerializedName("Shipment_Date")
    private String shipmentDate;
    @SerializedName("Requested_Delivery_Date")
    private String requestedDeliveryDate;
    @SerializedName("Delivery_Advice")
    private String deliveryAdvice;
    @SerializedName("Delivery_Notice")
    private String deliveryNotice;
    @SerializedName("Web_order")
    private String webOrder;
    @SerializedName("Web_order_type")
    private String webOrderType;

    public String getNo() {
        return no;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getExternalDocumentNumber() {
        return externalDocumentNumber;
    }

    public String getReference() {
        return reference;
    }

    public String getCompaignNumber() {
        return compaignNumber;
    }

    public String getShipmentDate() {
        return shipmentDate;
    }

    public String getRequestedDeliveryDate() {
        return requestedDeliveryDate;
    }

    public String getDeliveryAdvice() {
        return deliveryAdvice;
    }

    public String getDeliveryNotice() {
        return deliveryNotice;
    }

    public String getWebOrder() {
        return webOrder;
    }

    public String getWebOrderType() {
        return webOrderType;
    }

    public void setNo(final String no) {
        this.no = no;
    }

    public void setCustomerId(final String customerId) {
        this.customerId = customerId;
    }

    public void setDocumentType(final String documentType) {
        this.documentType = documentType;
    }

    public void setExternalDocumentNumber(final String externalDocumentNumber) {
        this.externalDocumentNumber = externalDocumentNumber;
    }

    public void setReference(final String reference) {
        this.reference = reference;
    }

    public void setCompaignNumber(final String compaignNumber) {
        this.compaignNumber = compaignNumber;
    }

    public void setShipmentDate(final String shipmentDate) {
        this.shipmentDate = shipmentDate;
    }

    public void setRequestedDeliveryDate(final String requestedDeliveryDate) {
        this.requestedDeliveryDate = requestedDeliveryDate;
    }

    public void setDeliveryAdvice(final String deliveryAdvice) {
        this.deliveryAdvice = deliveryAdvice;
    }

    public void setDeliveryNotice(final String deliveryNotice) {
        this.deliveryNotice = deliveryNotice;
    }

    public void setWebOrder(final String webOrder) {
        this.webOrder = webOrder;
    }

    public void setWebOrderType(final String webOrderType) {
        this.webOrderType = webOrderType;
    }
}
