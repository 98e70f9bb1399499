/*
 * Maps each customer and delivery-address operation onto one ODataClient call. Reads fix the
 * element type Gson decodes into, and writes fix the HTTP verb. URLs and credentials pass through
 * untouched, and no state is held beyond the shared client.
 */
package com.service.ApplicationService.component;

import com.service.ApplicationService.config.AuthConfiguration;
import com.service.ApplicationService.model.Customer;
import com.service.ApplicationService.model.DeliveryAddress;
import com.service.ApplicationService.model.http.HttpResponse;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

/**
 * Sends the customer and delivery-address URLs built by CustomerService to the ERP.
 */
@Component
public class CustomerComponent {

    private final ODataClient oDataClient;

    public CustomerComponent(final ODataClient oDataClient) {
        this.oDataClient = oDataClient;
    }

    /**
     * A non-2xx answer from the ERP comes back as null, not as an empty list, so callers must tell
     * the two apart.
     */
    public List<Customer> getCustomers(final String url, final AuthConfiguration auth) {
        return oDataClient.getList(url, auth, Customer.class);
    }

    /**
     * Only the first matching row is kept. Null stands both for no match and for a refused
     * request.
     */
    public Customer getCustomer(final String url, final AuthConfiguration auth) {
        return oDataClient.getFirst(url, auth, Customer.class);
    }

    /**
     * Returns every address row the URL's filter selects, or null when the ERP does not answer
     * 2xx.
     */
    public List<DeliveryAddress> getDeliveryAddress(final String url, final AuthConfiguration auth) {
        return oDataClient.getList(url, auth, DeliveryAddress.class);
    }

    public HttpResponse createDeliveryAddress(final String url, final AuthConfiguration auth, final DeliveryAddress deliveryAddress) {
        return oDataClient.write("POST", url, auth, deliveryAddress);
    }

    /**
     * Sent as PATCH, so ODataClient adds If-Match "*" and the stored version is overwritten
     * whatever it is.
     */
    public HttpResponse updateDeliveryAddress(final String url, final AuthConfiguration auth, final DeliveryAddress deliveryAddress) {
        return oDataClient.write("PATCH", url, auth, deliveryAddress);
    }

    /**
     * Unlike the other writes, this returns a ResponseEntity so that on success the body is the
     * customer as the ERP echoed it, including the number the ERP assigned.
     */
    public ResponseEntity<?> createCustomer(final String url, final AuthConfiguration auth, final Customer customer) {
        return oDataClient.create(url, auth, customer);
    }

    /**
     * The result carries only the ERP's status and message, never the updated customer.
     */
    public HttpResponse updateCustomer(final String url, final AuthConfiguration auth, final Customer customer) {
        return oDataClient.write("PATCH", url, auth, customer);
    }
}
