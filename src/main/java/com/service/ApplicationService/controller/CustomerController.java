/*
 * Exposes the customer and delivery-address endpoints and hands each one to CustomerService. List
 * and search results are returned with 200 as the service gives them. A single lookup that yields
 * null becomes a 404 with an HttpResponse body. Updates and address creation take their status
 * from the HttpResponse the service returns, through answer. Customer creation returns the
 * service's ResponseEntity as it stands.
 */
package com.service.ApplicationService.controller;

import com.service.ApplicationService.model.Customer;
import com.service.ApplicationService.model.CustomerDto;
import com.service.ApplicationService.model.DeliveryAddress;
import com.service.ApplicationService.model.http.HttpResponse;
import com.service.ApplicationService.service.CustomerService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CustomerController {

    /**
     * Field injection: Spring sets this after construction, so it is null in an instance built
     * with new.
     */
    @Autowired
    CustomerService customerService;

    /**
     * Lists customers one page at a time, each with its delivery addresses.
     */
    @GetMapping("/customer")
    public ResponseEntity<?> getCustomers(@RequestParam(name = "offset", required = false, defaultValue = "0") int offset,
                                          @RequestParam(name = "size", required = false, defaultValue = "50") int size) {
        // With the defaults, a page starts at row 0 and holds 50 rows. The tests trace offset=1
        // and size=2 to the ERP query $top=2&$skip=1.
        return ResponseEntity.ok(customerService.getCustomers(offset, size));
    }

    /**
     * Looks a customer up by its number, or by the field that attribut names.
     */
    @GetMapping("/customer/{code}")
    public ResponseEntity<?> getCustomer(@PathVariable(name = "code") String code,
                                         @RequestParam(name = "attribut", required = false, defaultValue = "No") String attribut) {
        // attribut defaults to "No", so /customer/9 is sent to the ERP as the filter No eq '9'.
        Customer customer = customerService.getCustomerService(code, attribut);
        if (customer != null) {
            return ResponseEntity.ok(customer);
        }
        // Reached whenever the service yields null, including when the ERP itself answered 404 for
        // the filter.
        return ResponseEntity.status(HttpStatus.NOT_FOUND).body(new HttpResponse(HttpStatus.NOT_FOUND, "Customer not found"));
    }

    /**
     * The field name comes last, for example /customer/Paris/City.
     */
    @GetMapping("/customer/{valueCriteria}/{criteria}")
    public ResponseEntity<?> findCustomersByCriteria(@PathVariable(name = "valueCriteria") String valueCriteria,
                                                     @PathVariable(name = "criteria") String criteria,
                                                     @RequestParam(name = "offset", required = false, defaultValue = "0") int offset,
                                                     @RequestParam(name = "size", required = false, defaultValue = "50") int size) {
        // The value comes before the field name in the path. With the default paging,
        // /customer/Lyon/City becomes $top=50&$skip=0&$filter=City eq 'Lyon'.
        return ResponseEntity.ok(customerService.findCustomersByCriteria(valueCriteria, criteria, offset, size));
    }

    /**
     * As for order headers, the status comes from the remote create call.
     */
    @PostMapping("/customer")
    public ResponseEntity<?> createCustomer(@RequestBody CustomerDto customerDto) {
        // For example, an ERP 201 reaches the client as 201, with the new customer's idCustomer in
        // the body.
        return customerService.createCustomerService(customerDto);
    }

    @PutMapping("/customer/{idCustomer}")
    public ResponseEntity<?> updateCustomer(@PathVariable(name = "idCustomer") String idCustomer, @RequestBody CustomerDto customerDto) {
        // The PUT is forwarded as a PATCH. Gson leaves out null fields, so only fields present in
        // the body are sent: {"city":"Paris"} reaches the ERP as {"City":"Paris"}.
        return answer(customerService.updateCustomer(customerDto, idCustomer));
    }

    @PostMapping("/customer/address")
    public ResponseEntity<?> createAddress(@RequestBody DeliveryAddress deliveryAddress) {
        // The posted address carries its own customerNo and code. An ERP 201 comes back as 201
        // with status "CREATED".
        return answer(customerService.createAddressService(deliveryAddress));
    }

    @PutMapping("/customer/{idCustomer}/address/{code}")
    public ResponseEntity<?> updateAddress(@PathVariable(name = "idCustomer") String idCustomer,
                                           @PathVariable(name = "code") String code,
                                           @RequestBody DeliveryAddress deliveryAddress) {
        // Both path parts form the ERP's compound key. The test shows customer O'N addressed as
        // Customer_No='O%27%27N',Code='HQ'.
        return answer(customerService.updateAddressService(deliveryAddress, idCustomer, code));
    }

    /**
     * The ERP's status, carried by the HttpResponse, becomes the status of the reply.
     */
    private static ResponseEntity<HttpResponse> answer(final HttpResponse httpResponse) {
        // The status appears twice: as the HTTP status of the reply and inside the JSON body.
        return ResponseEntity.status(httpResponse.getStatus()).body(httpResponse);
    }
}
