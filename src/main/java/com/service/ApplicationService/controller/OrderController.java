/*
 * Exposes REST endpoints for order headers and hands every call to OrderService, which builds the
 * remote queries. The three list endpoints take offset and size query parameters (defaults 0 and
 * 50) as the page window. Each wraps the returned list in an OrderHeaderResponse with its count
 * and a next link from HttpRequest.getNextLink. The single-header lookup turns a null result into
 * 404, and creation returns the service's ResponseEntity unchanged.
 */
package com.service.ApplicationService.controller;

import com.service.ApplicationService.model.OrderHeader;
import com.service.ApplicationService.model.dto.OrderHeaderDto;
import com.service.ApplicationService.model.http.HttpResponse;
import com.service.ApplicationService.model.ws.OrderHeaderResponse;
import com.service.ApplicationService.service.OrderService;
import com.service.ApplicationService.utils.HttpRequest;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrderController {

    @Autowired
    OrderService orderService;

    @GetMapping("/order/header")
    public ResponseEntity<?> getListOrderHeader(HttpServletRequest request,
                                                @RequestParam(name = "offset", required = false, defaultValue = "0") int offset,
                                                @RequestParam(name = "size", required = false, defaultValue = "50") int size) {

        // Never null: the service replaces a null result with an empty list, so size() below gives
        // 0 when nothing is found.
        List<OrderHeader> orderHeaderList = orderService.getListOrderHeaderService(offset, size);
        // The count is the size of this page, not a grand total: offset=100, size=50 returning 20
        // headers gives count 20, and getNextLink receives 100, 50 and 20.
        OrderHeaderResponse orderHeaderResponse = new OrderHeaderResponse(HttpStatus.OK, offset, size, orderHeaderList.size(),
                HttpRequest.getNextLink(request, offset, size, orderHeaderList.size()), orderHeaderList);
        return ResponseEntity.ok(orderHeaderResponse);
    }

    /**
     * Only a single path segment matches here, so /order/header/X/customer and
     * /order/header/X/document go to the routes below instead.
     */
    @GetMapping("/order/header/{no}")
    public ResponseEntity<?> getOrderHeaderByNo(HttpServletRequest request, @PathVariable(name = "no") String no) {

        OrderHeader orderHeader = orderService.getOrderHeaderServiceByNo(no);
        if (orderHeader != null) {
            return ResponseEntity.ok(orderHeader);
        }
        // When the lookup yields null, the answer is 404 with an HttpResponse body rather than an
        // empty 200.
        return ResponseEntity.status(HttpStatus.NOT_FOUND).body(new HttpResponse(HttpStatus.NOT_FOUND, "Order header not found"));
    }

    @GetMapping("/order/header/{customerId}/customer")
    public ResponseEntity<?> getListOrderHeaderByCustomer(HttpServletRequest request,
                                                          @PathVariable(name = "customerId") String customerId,
                                                          @RequestParam(name = "offset", required = false, defaultValue = "0") int offset,
                                                          @RequestParam(name = "size", required = false, defaultValue = "50") int size) {

        // customerId is matched against Sell_to_Customer_No remotely; C001 with the defaults
        // becomes $top=50&$skip=0 plus a filter on 'C001'.
        List<OrderHeader> orderHeaderList = orderService.fetchListOrderHeaderByCustomerId(customerId, offset, size);
        OrderHeaderResponse orderHeaderResponse = new OrderHeaderResponse(HttpStatus.OK, offset, size, orderHeaderList.size(),
                HttpRequest.getNextLink(request, offset, size, orderHeaderList.size()), orderHeaderList);
        return ResponseEntity.ok(orderHeaderResponse);
    }

    @GetMapping("/order/header/{externalDocument}/document")
    public ResponseEntity<?> getListOrderHeaderByDocument(HttpServletRequest request,
                                                          @PathVariable(name = "externalDocument") String externalDocument,
                                                          @RequestParam(name = "offset", required = false, defaultValue = "0") int offset,
                                                          @RequestParam(name = "size", required = false, defaultValue = "50") int size) {

        // Same paging and wrapping as the customer route, but the filter is on
        // External_Document_No.
        List<OrderHeader> orderHeaderList = orderService.fetchListOrderHeaderByExternalDocument(externalDocument, offset, size);
        OrderHeaderResponse orderHeaderResponse = new OrderHeaderResponse(HttpStatus.OK, offset, size, orderHeaderList.size(),
                HttpRequest.getNextLink(request, offset, size, orderHeaderList.size()), orderHeaderList);
        return ResponseEntity.ok(orderHeaderResponse);
    }

    @PostMapping("/order/header")
    public ResponseEntity<?> createOrderHeader(@RequestBody OrderHeaderDto orderHeaderDto) {
        // Status and body are built downstream by the order component; the controller passes the
        // DTO through as received.
        return orderService.createOrderHeader(orderHeaderDto);
    }
}
