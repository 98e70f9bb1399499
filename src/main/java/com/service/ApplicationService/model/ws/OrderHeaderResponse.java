/*
 * An immutable page envelope: every field is set once in the constructor and exposed only by
 * getters. count and nextLink agree through HttpRequest.getNextLink. With offset 0 and size 50, a
 * page of 50 rows links to offset=50, while a page of 30 rows gets null.
 */
package com.service.ApplicationService.model.ws;

import com.service.ApplicationService.model.OrderHeader;

import java.util.List;

import org.springframework.http.HttpStatus;

/**
 * One page of order headers; count is the number of rows on this page, and nextLink is null when
 * the page came back short.
 */
public class OrderHeaderResponse {

    private final HttpStatus status;
    private final int offset;
    /**
     * The page size that was asked for, not the number of rows returned; comparing it with count
     * decides whether a next link exists.
     */
    private final int size;
    /**
     * Equals the size of orderHeaders on this page, so it can be less than size only on the last
     * page.
     */
    private final int count;
    private final String nextLink;
    private final List<OrderHeader> orderHeaders;

    public OrderHeaderResponse(final HttpStatus status, final int offset, final int size, final int count,
                               final String nextLink, final List<OrderHeader> orderHeaders) {
        this.status = status;
        this.offset = offset;
        this.size = size;
        this.count = count;
        this.nextLink = nextLink;
        this.orderHeaders = orderHeaders;
    }

    public HttpStatus getStatus() {
        return status;
    }

    public int getOffset() {
        return offset;
    }

    public int getSize() {
        return size;
    }

    public int getCount() {
        return count;
    }

    public String getNextLink() {
        return nextLink;
    }

    public List<OrderHeader> getOrderHeaders() {
        return orderHeaders;
    }
}
