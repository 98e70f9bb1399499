/*
 * Carries the fields a client supplies in the POST /order/header body. It has no No field and no
 * @SerializedName annotations, so body keys are the plain property names such as customerId,
 * unlike the Sell_to_Customer_No style keys of OrderHeader. OrderService.createOrderHeader copies
 * each of its eleven values one to one into an OrderHeader before sending it.
 */
package com.service.ApplicationService.model.dto;

public class OrderHeaderDto {
    /**
     * Copied to OrderHeader.customerId, which is sent under the Sell_to_Customer_No key.
     */
    private String customerId;
    private String documentType;
    private String externalDocumentNumber;
    private String reference;
    /**
     * The body key is compaignNumber as spelled here; the value is copied to OrderHeader and sent
     * under Campaign_No.
     */
    private String compaignNumber;
    /**
     * Shipment and delivery dates stay strings end to end; the DTO does no parsing, so their
     * format is whatever the client sends.
     */
    private String shipmentDate;
    private String requestedDeliveryDate;
    private String deliveryAdvice;
    private String deliveryNotice;
    private String webOrder;
    private String webOrderType;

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
