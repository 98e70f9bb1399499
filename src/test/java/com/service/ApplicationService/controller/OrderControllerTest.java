/*
 * Tests the order-header endpoints through MockMvc against canned ERP replies. Each test registers
 * upstream answers with reply, keyed by method and ERP path, then calls the controller and checks
 * its JSON, and sometimes what RECEIVED recorded as sent upstream. Paging maps offset and size to
 * $skip and $top, with defaults of 0 and 50. Filter values are quoted and percent-encoded. A
 * failed lookup becomes 404, while a failed create passes on the ERP status and message.
 */
package com.service.ApplicationService.controller;

import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.skyscreamer.jsonassert.JSONAssert;
import org.springframework.http.MediaType;

class OrderControllerTest extends ErpTest {

    /**
     * Two records: a full page when size is 2, but short of the default 50.
     */
    private static final String PAGE = "{\"value\":[{\"No\":\"101\",\"Sell_to_Customer_No\":\"C 1\"},{\"No\":\"102\",\"External_Document_No\":\"D'1\"}]}";

    @Test
    void listLinksToTheNextPageOnlyWhenThePageIsFull() throws Exception {
        // offset=4&size=2 becomes $top=2&$skip=4.
        reply("GET /OrderHeaders?$top=2&$skip=4", 200, PAGE);
        // With no parameters, the defaults give $top=50&$skip=0.
        reply("GET /OrderHeaders?$top=50&$skip=0", 200, PAGE);
        // Two rows fill the size-2 page, so nextLink points to offset 4+2=6 with the same size.
        mvc.perform(get("/order/header?offset=4&size=2")).andExpect(status().isOk())
                .andExpect(jsonPath("$.count").value(2))
                .andExpect(jsonPath("$.nextLink").value("http://localhost/order/header?offset=6&size=2"))
                .andExpect(jsonPath("$.orderHeaders[1].no").value("102"));
        // Two rows are fewer than 50, so there is no next page and nextLink is null.
        mvc.perform(get("/order/header")).andExpect(jsonPath("$.count").value(2))
                .andExpect(jsonPath("$.nextLink").value(nullValue()));
        // The first upstream call carries the AUTH value and an empty body.
        assertEquals(new Received("GET", "/OrderHeaders?$top=2&$skip=4", AUTH, null, ""), RECEIVED.get(0));
    }

    @Test
    void byNumberGivesTheFirstMatchOr404() throws Exception {
        reply("GET /OrderHeaders?$filter=No%20eq%20'101'", 200, PAGE);
        reply("GET /OrderHeaders?$filter=No%20eq%20'9'", 200, "{\"value\":[]}");
        // An ERP refusal is reported as not found as well, not passed on as 401.
        reply("GET /OrderHeaders?$filter=No%20eq%20'8'", 401, "{\"error\":{\"message\":\"refused\"}}");
        mvc.perform(get("/order/header/101")).andExpect(status().isOk()).andExpect(jsonPath("$.customerId").value("C 1"));
        for (String unknown : List.of("9", "8")) {
            mvc.perform(get("/order/header/" + unknown)).andExpect(status().isNotFound())
                    .andExpect(jsonPath("$.message").value("Order header not found"));
        }
    }

    @Test
    void byCustomerFiltersOnTheEscapedCustomer() throws Exception {
        // The space in "C 1" is sent as %20 inside the quoted literal.
        reply("GET /OrderHeaders?$top=50&$skip=0&$filter=Sell_to_Customer_No%20eq%20'C%201'", 200, PAGE);
        mvc.perform(get("/order/header/C 1/customer")).andExpect(jsonPath("$.orderHeaders[0].no").value("101"));
    }

    @Test
    void byDocumentFiltersOnTheEscapedDocument() throws Exception {
        // The apostrophe is doubled ('') for the quoted literal, then encoded as %27%27.
        reply("GET /OrderHeaders?$top=1&$skip=0&$filter=External_Document_No%20eq%20'D%27%271'", 200, PAGE);
        mvc.perform(get("/order/header/D'1/document?size=1")).andExpect(jsonPath("$.count").value(2));
    }

    @Test
    void createSendsTheHeaderAndPassesOnTheErpStatus() throws Exception {
        reply("POST /OrderHeaders", 201, "{\"No\":\"103\",\"Sell_to_Customer_No\":\"C1\",\"Campaign_No\":\"K\"}");
        // The request field compaignNumber is mapped to the ERP's Campaign_No.
        mvc.perform(post("/order/header").contentType(MediaType.APPLICATION_JSON).content("{\"customerId\":\"C1\",\"compaignNumber\":\"K\"}"))
                .andExpect(status().isCreated()).andExpect(jsonPath("$.no").value("103"));
        // The strict comparison means the sent body holds exactly these two fields.
        JSONAssert.assertEquals("{\"Sell_to_Customer_No\":\"C1\",\"Campaign_No\":\"K\"}", RECEIVED.get(0).body(), true);

        // An ERP 400 comes back as 400, carrying the ERP's own error message.
        reply("POST /OrderHeaders", 400, "{\"error\":{\"code\":\"BadRequest\",\"message\":\"Customer C1 is blocked.\"}}");
        mvc.perform(post("/order/header").contentType(MediaType.APPLICATION_JSON).content("{\"customerId\":\"C1\"}"))
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.message").value("Customer C1 is blocked."));
    }
}
