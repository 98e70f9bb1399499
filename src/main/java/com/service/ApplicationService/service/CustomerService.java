/*
 * Builds OData URLs from the configured base URL and resource paths and passes them, with the
 * shared AuthConfiguration, to CustomerComponent for customer and delivery-address reads and
 * writes. Every customer read is followed by one extra query per customer that loads and attaches
 * its delivery addresses. A page of 50 customers therefore costs 51 requests. Values placed inside
 * quoted filter or key literals go through odataLiteral first.
 */
package com.service.ApplicationService.service;

import com.service.ApplicationService.component.CustomerComponent;
import com.service.ApplicationService.config.AuthConfiguration;
import com.service.ApplicationService.model.Customer;
import com.service.ApplicationService.model.CustomerDto;
import com.service.ApplicationService.model.DeliveryAddress;
import com.service.ApplicationService.model.http.HttpResponse;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class CustomerService {

    @Autowired
    private final CustomerComponent customerComponent;
    @Autowired
    private final AuthConfiguration authConfiguration;
    @Value(value = "${api.base_url}")
    private String baseUrl;
    @Value(value = "${api.resource.custom_path}")
    private String customerPath;
    @Value(value = "${api.resource.adressDeliveryPath}")
    private String adressDeliveryPath;

    public CustomerService(CustomerComponent customerComponent, AuthConfiguration authConfiguration) {
        this.customerComponent = customerComponent;
        this.authConfiguration = authConfiguration;
    }

    /**
     * Prepares a value to sit between single quotes in a URL. Quotes are doubled, the text is
     * UTF-8 percent-encoded, and URLEncoder's + for spaces becomes %20. For example, O'Neil & Co
     * becomes O''Neil & Co, then O%27%27Neil%20%26%20Co. A null value turns into the text null
     * through String.valueOf.
     */
    private static String odataLiteral(final String value) {
        String escaped = String.valueOf(value).replace("'", "''");
        return URLEncoder.encode(escaped, StandardCharsets.UTF_8).replace("+", "%20");
    }

    public List<Customer> getCustomers(final int offset, final int size) {
        // $top takes size and $skip takes offset, so offset 100 with size 50 gives
        // ?$top=50&$skip=100.
        List<Customer> customers = customerComponent.getCustomers(baseUrl + customerPath + "?$top="+ size +"&$skip="+ offset, authConfiguration);
        // A null list becomes an empty list, and no address lookups run in that case.
        if (customers == null) {
            return Collections.emptyList();
        }
        customers.forEach(customer -> {
            // Each customer in the list gets its addresses in place, filtered on its Customer_No.
            List<DeliveryAddress> deliveryAddresses = customerComponent.getDeliveryAddress(baseUrl + adressDeliveryPath + "?$filter=Customer_No%20eq%20'"+odataLiteral(customer.getIdCustomer())+"'", authConfiguration);
            customer.setDeliveryAddress(deliveryAddresses);
        });
        return customers;
    }

    public Customer getCustomerService(final String code, final String attribut) {
        // attribut is inserted verbatim as the filter's field name; only code is quoted and
        // encoded.
        Customer customer = customerComponent.getCustomer(baseUrl + customerPath + "?$filter="+ attribut +"%20eq%20'"+ odataLiteral(code) +"'", authConfiguration);
        // Returns null rather than an empty Customer when nothing matches, and the address query
        // is skipped.
        if (customer == null) {
           return null;
        }
        List<DeliveryAddress> deliveryAddressList = customerComponent.getDeliveryAddress(baseUrl + adressDeliveryPath + "?$filter=Customer_No%20eq%20'"+odataLiteral(customer.getIdCustomer()) +"'", authConfiguration);
        customer.setDeliveryAddress(deliveryAddressList);
        return customer;
    }

    public List<Customer> findCustomersByCriteria(final String valueCriteria, final String criteria, final int offset, final int size) {
        // Same as getCustomers plus a filter: criteria City with value Paris yields
        // $filter=City%20eq%20'Paris' after the paging parameters.
        List<Customer> customers = customerComponent.getCustomers(baseUrl + customerPath + "?$top=" + size +"&$skip=" + offset + "&$filter=" + criteria +"%20eq%20'" + odataLiteral(valueCriteria) +"'", authConfiguration);
        if (customers == null) {
            return Collections.emptyList();
        }
        customers.forEach(customer -> {
            List<DeliveryAddress> deliveryAddresses = customerComponent.getDeliveryAddress(baseUrl + adressDeliveryPath + "?$filter=Customer_No%20eq%20'"+odataLiteral(customer.getIdCustomer())+"'", authConfiguration);
            customer.setDeliveryAddress(deliveryAddresses);
        });
        return customers;
    }

    public HttpResponse createAddressService(final DeliveryAddress deliveryAddress) {
        return customerComponent.createDeliveryAddress(baseUrl + adressDeliveryPath, authConfiguration, deliveryAddress);
    }

    public HttpResponse updateAddressService(final DeliveryAddress deliveryAddress, final String idCustomer, final String id) {
        // Targets one delivery address by its composite key of customer number and code, each
        // quoted and encoded separately.
        return customerComponent.updateDeliveryAddress(baseUrl + adressDeliveryPath + "(Customer_No='"+ odataLiteral(idCustomer) +"',Code='"+ odataLiteral(id) +"')", authConfiguration, deliveryAddress);
    }

    public ResponseEntity<?> createCustomerService(final CustomerDto customerDTO) {
        Customer customer = new Customer();
        customer.setName(customerDTO.getName());
        customer.setEmail(customerDTO.getEmail());
        customer.setPhone(customerDTO.getPhone());
        customer.setCustomerClass(customerDTO.getCustomerClass());
        customer.setCustomerDiscGroup(customerDTO.getCustomerDiscGroup());
        customer.setCustomerPriceGroup(customerDTO.getCustomerPriceGroup());
        customer.setWebShopAllowed(customerDTO.getWebShopAllowed());
        customer.setAddress(customerDTO.getAddress());
        customer.setAddress2(customerDTO.getAddress2());
        customer.setCity(customerDTO.getCity());
        customer.setPostCode(customerDTO.getPostCode());
        customer.setCountryCode(customerDTO.getCountryCode());
        // No identifier is set on the new Customer; only the twelve DTO fields are copied, and the
        // component's response is returned untouched.
        return customerComponent.createCustomer(baseUrl + customerPath, authConfiguration, customer);
    }

    public HttpResponse updateCustomer(final CustomerDto customerDto, final String idCustomer) {
        Customer customer = new Customer();
        customer.setName(customerDto.getName());
        customer.setEmail(customerDto.getEmail());
        customer.setPhone(customerDto.getPhone());
        customer.setCustomerClass(customerDto.getCustomerClass());
        customer.setCustomerDiscGroup(customerDto.getCustomerDiscGroup());
        customer.setCustomerPriceGroup(customerDto.getCustomerPriceGroup());
        customer.setWebShopAllowed(customerDto.getWebShopAllowed());
        customer.setAddress(customerDto.getAddress());
        customer.setAddress2(customerDto.getAddress2());
        customer.setCity(customerDto.getCity());
        customer.setPostCode(customerDto.getPostCode());
        customer.setCountryCode(customerDto.getCountryCode());
        // Same twelve-field copy as creation, sent to the entry keyed by No; DTO fields left null
        // are null on the object sent.
        return customerComponent.updateCustomer(baseUrl + customerPath + "(No='"+odataLiteral(idCustomer)+"')", authConfiguration, customer);
    }
}
