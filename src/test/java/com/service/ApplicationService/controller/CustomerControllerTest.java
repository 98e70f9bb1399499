/*
 * Drives each customer endpoint through MockMvc against the loopback ERP of ErpTest. The ERP's
 * answers are scripted by exact method and URL, and the tests check both the JSON the client gets
 * and the requests the ERP recorded. An unscripted URL answers 404, so a URL the service builds
 * differently shows up as a wrong status.
 */
package com.service.ApplicationService.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.skyscreamer.jsonassert.JSONAssert;
import org.springframework.http.MediaType;

class CustomerControllerTest extends ErpTest {

    /**
     * Two rows shared by several tests: only row 1 has a name, holding an apostrophe and an
     * ampersand to exercise escaping, and only row 2 has a city.
     */
    private static final String CUSTOMERS = "{\"value\":[{\"No\":\"1\",\"Name\":\"O'Neil & Co\"},{\"No\":\"2\",\"City\":\"Lyon\"}]}";

    @Test
    void listGivesEachCustomerItsOwnAddresses() throws Exception {
        // Replies are matched as exact strings, so the query must be $top before $skip, with
        // offset 1 and size 2 mapped onto them.
        reply("GET /Customers?$top=2&$skip=1", 200, CUSTOMERS);
        // One address request is expected per listed customer, each filtered on that customer's
        // number, with spaces sent as %20.
        reply("GET /DeliveryAddresses?$filter=Customer_No%20eq%20'1'", 200, "{\"value\":[{\"Customer_No\":\"1\",\"Code\":\"HQ\"}]}");
        reply("GET /DeliveryAddresses?$filter=Customer_No%20eq%20'2'", 200, "{\"value\":[{\"Customer_No\":\"2\",\"Code\":\"WH\"}]}");
        mvc.perform(get("/customer?offset=1&size=2")).andExpect(status().isOk())
                .andExpect(jsonPath("$[0].name").value("O'Neil & Co"))
                .andExpect(jsonPath("$[0].deliveryAddress[0].code").value("HQ"))
                .andExpect(jsonPath("$[1].deliveryAddress[0].code").value("WH"));
    }

    @Test
    void getFindsByTheEscapedValueOr404() throws Exception {
        // The apostrophe is doubled for OData and then percent-encoded as %27%27, and the
        // ampersand becomes %26, so it cannot split the query.
        reply("GET /Customers?$filter=Name%20eq%20'O%27%27Neil%20%26%20Co'", 200, CUSTOMERS);
        mvc.perform(get("/customer/{code}?attribut=Name", "O'Neil & Co")).andExpect(status().isOk())
                .andExpect(jsonPath("$.idCustomer").value("1"));
        // Nothing is scripted for number 9, so the ERP answers 404 and the endpoint turns the
        // missing customer into its own 404.
        mvc.perform(get("/customer/9")).andExpect(status().isNotFound()).andExpect(jsonPath("$.message").value("Customer not found"));
        // The last recorded request proves that attribut defaults to No.
        assertEquals("/Customers?$filter=No%20eq%20'9'", RECEIVED.get(RECEIVED.size() - 1).url());
    }

    @Test
    void findFiltersOnTheNamedField() throws Exception {
        // Without offset and size, the defaults 50 and 0 are placed ahead of the filter in the
        // query.
        reply("GET /Customers?$top=50&$skip=0&$filter=City%20eq%20'Lyon'", 200, CUSTOMERS);
        mvc.perform(get("/customer/Lyon/City")).andExpect(jsonPath("$[1].city").value("Lyon"));
    }

    @Test
    void createSendsTheCustomerAndPassesOnTheErpStatus() throws Exception {
        reply("POST /Customers", 201, "{\"No\":\"3\",\"Name\":\"Berg\",\"Web_Shop_Allowed\":true}");
        mvc.perform(post("/customer").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"Berg\",\"webShopAllowed\":true}"))
                .andExpect(status().isCreated()).andExpect(jsonPath("$.idCustomer").value("3"));
        // A strict comparison: the ERP must get exactly these two keys, under their ERP names,
        // with every unset field left out.
        JSONAssert.assertEquals("{\"Name\":\"Berg\",\"Web_Shop_Allowed\":true}", RECEIVED.get(0).body(), true);
    }

    @Test
    void updatePatchesTheKeyedCustomerAndPassesOnItsStatus() throws Exception {
        reply("PATCH /Customers(No='1')", 200, "{}");
        mvc.perform(put("/customer/1").contentType(MediaType.APPLICATION_JSON).content("{\"city\":\"Paris\"}"))
                .andExpect(status().isOk());
        // Checks method, key path, Basic credentials, If-Match "*" and body together in one
        // record.
        assertEquals(new Received("PATCH", "/Customers(No='1')", AUTH, "*", "{\"City\":\"Paris\"}"), RECEIVED.get(0));
        // Scripting the same key again replaces the earlier reply. The ERP's 404 and its
        // error.message then reach the client as its status and message.
        reply("PATCH /Customers(No='1')", 404, "{\"error\":{\"message\":\"Customer 1 does not exist.\"}}");
        mvc.perform(put("/customer/1").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(status().isNotFound()).andExpect(jsonPath("$.message").value("Customer 1 does not exist."));
    }

    @Test
    void createAddressPostsTheAddress() throws Exception {
        reply("POST /DeliveryAddresses", 201, "{}");
        // CREATED is the HttpStatus name for the ERP's 201, serialised inside the HttpResponse
        // body.
        mvc.perform(post("/customer/address").contentType(MediaType.APPLICATION_JSON).content("{\"customerNo\":\"1\",\"code\":\"HQ\",\"postCode\":\"69001\"}"))
                .andExpect(status().isCreated()).andExpect(jsonPath("$.status").value("CREATED"));
        JSONAssert.assertEquals("{\"Customer_No\":\"1\",\"Code\":\"HQ\",\"Post_Code\":\"69001\"}", RECEIVED.get(0).body(), true);
    }

    @Test
    void updateAddressPatchesTheCompoundKey() throws Exception {
        // The customer number in the compound key is escaped the same way as filter values: the
        // quote is doubled and then percent-encoded.
        reply("PATCH /DeliveryAddresses(Customer_No='O%27%27N',Code='HQ')", 200, "{}");
        mvc.perform(put("/customer/{id}/address/HQ", "O'N").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"Depot\"}"))
                .andExpect(status().isOk());
        // An exact string comparison, so the body must hold the single Name key and nothing else.
        assertEquals("{\"Name\":\"Depot\"}", RECEIVED.get(0).body());
    }
}
