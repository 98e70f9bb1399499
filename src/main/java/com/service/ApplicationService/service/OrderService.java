/*
 * Turns order-header requests into OData URLs on the configured base URL and order-header path and
 * hands them, with the shared AuthConfiguration, to OrderComponent. List methods put size in $top
 * and offset in $skip, optionally add an equality filter on one field, and never return null. The
 * lookup by number and creation return the component's result as given.
 */
package com.service.ApplicationService.service;

import com.service.ApplicationService.component.OrderComponent;
import com.service.ApplicationService.config.AuthConfiguration;
import com.service.ApplicationService.model.OrderHeader;
import com.service.ApplicationService.model.dto.OrderHeaderDto;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class OrderService {

    @Autowired
    private final OrderComponent orderComponent;
    @Autowired
    private final AuthConfiguration authConfiguration;
    @Value(value = "${api.base_url}")
    private String baseUrl;
    @Value(value = "${api.resource.orderHeaderPath}")
    private String pathListOrderHeader;

    public OrderService(OrderComponent orderComponent, AuthConfiguration authConfiguration) {
        this.orderComponent = orderComponent;
        this.authConfiguration = authConfiguration;
    }

    public List<OrderHeader> getListOrderHeaderService(final int offset, final int size) {
        // Offset 0 with size 50 gives ?$top=50&$skip=0, the first page of fifty.
        List<OrderHeader> orderHeaderList = orderComponent.getListOrdersHeader(baseUrl + pathListOrderHeader + "?$top="+ size +"&$skip="+ offset, authConfiguration);
        // A null from the component becomes an empty list, which the controller relies on when it
        // calls size().
        return Optional.ofNullable(orderHeaderList).orElse(Collections.emptyList());
    }

    public OrderHeader getOrderHeaderServiceByNo(final String no) {
        // The result is passed on unchanged; the controller treats null as not found.
        return orderComponent.findOrderHeaderByNo(baseUrl + pathListOrderHeader + "?$filter=No%20eq%20'"+ odataLiteral(no) +"'", authConfiguration);
    }

    /**
     * Same encoding as in CustomerService: quotes doubled, UTF-8 percent-encoding, and + turned
     * into %20, so A B'1 becomes A%20B%27%271.
     */
    private static String odataLiteral(final String value) {
        String escaped = String.valueOf(value).replace("'", "''");
        return URLEncoder.encode(escaped, StandardCharsets.UTF_8).replace("+", "%20");
    }

    public List<OrderHeader> fetchListOrderHeaderByCustomerId(final String customerId, final int offset, final int size) {
        // The filter value goes through odataLiteral, while the paging numbers are appended as
        // plain ints, so a negative offset or size goes out unchanged.
        List<OrderHeader> orderHeaderList = orderComponent.getListOrdersHeader(baseUrl + pathListOrderHeader + "?$top="+ size +"&$skip="+ offset +"&$filter=Sell_to_Customer_No%20eq%20'"+ odataLiteral(customerId) +"'",
                authConfiguration);
        return Optional.ofNullable(orderHeaderList).orElse(Collections.emptyList());
    }

    public List<OrderHeader> fetchListOrderHeaderByExternalDocument(final String externalDocument, final int offset, final int size) {
        // Mirrors the customer query but filters on External_Document_No.
        List<OrderHeader> orderHeaderList = orderComponent.getListOrdersHeader(baseUrl + pathListOrderHeader + "?$top="+ size +"&$skip="+ offset +"&$filter=External_Document_No%20eq%20'"+ odataLiteral(externalDocument) +"'",
                authConfiguration);
        return Optional.ofNullable(orderHeaderList).orElse(Collections.emptyList());
    }

    public ResponseEntity<?> createOrderHeader(final OrderHeaderDto orderHeaderDto) {
        OrderHeader orderHeader = new OrderHeader();
        orderHeader.setCustomerId(orderHeaderDto.getCustomerId());
        orderHeader.setDocumentType(orderHeaderDto.getDocumentType());
        orderHeader.setExternalDocumentNumber(orderHeaderDto.getExternalDocumentNumber());
        orderHeader.setReference(orderHeaderDto.getReference());
        orderHeader.setCompaignNumber(orderHeaderDto.getCompaignNumber());
        orderHeader.setShipmentDate(orderHeaderDto.getShipmentDate());
        orderHeader.setRequestedDeliveryDate(orderHeaderDto.getRequestedDeliveryDate());
        orderHeader.setDeliveryAdvice(orderHeaderDto.getDeliveryAdvice());
        orderHeader.setDeliveryNotice(orderHeaderDto.getDeliveryNotice());
        orderHeader.setWebOrder(orderHeaderDto.getWebOrder());
        orderHeader.setWebOrderType(orderHeaderDto.getWebOrderType());
        // Only the eleven DTO fields are copied and no stays null; the request goes to the bare
        // collection path with no query string.
        return orderComponent.createOrderHeader(baseUrl + pathListOrderHeader,authConfiguration, orderHeader);
    }
}
