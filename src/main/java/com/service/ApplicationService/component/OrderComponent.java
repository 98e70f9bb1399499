/*
 * Maps order-header reads and creation onto ODataClient, with OrderHeader as the type Gson decodes
 * into. It holds no state beyond the shared client.
 */
package com.service.ApplicationService.component;

import com.service.ApplicationService.config.AuthConfiguration;
import com.service.ApplicationService.model.OrderHeader;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

/**
 * Sends the order header URLs built by OrderService to the ERP.
 */
@Component
public class OrderComponent {

    private final ODataClient oDataClient;

    public OrderComponent(final ODataClient oDataClient) {
        this.oDataClient = oDataClient;
    }

    public List<OrderHeader> getListOrdersHeader(final String url, final AuthConfiguration auth) {
        return oDataClient.getList(url, auth, OrderHeader.class);
    }

    /**
     * Takes the first row of whatever the URL selects and drops any further matches. Null means no
     * match or a refused request.
     */
    public OrderHeader findOrderHeaderByNo(final String url, final AuthConfiguration auth) {
        return oDataClient.getFirst(url, auth, OrderHeader.class);
    }

    /**
     * The ERP's status is passed on unchanged, with either the echoed header or the ERP's error
     * message as the body.
     */
    public ResponseEntity<?> createOrderHeader(final String url, final AuthConfiguration auth, final OrderHeader orderHeader) {
        return oDataClient.create(url, auth, orderHeader);
    }
}
