package com.service.ApplicationService.utils;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

/**
 * Shares its simple name with java.net.http.HttpRequest, so check which one an import brings in.
 */
public final class HttpRequest {

    private HttpRequest() {
    }

    /**
     * A full page may have more rows behind it, so it links to the same request moved on by count;
     * a short page is the last one and gets null.
     */
    public static String getNextLink(final HttpServletRequest request, final int offset, final int size, final int count) {
        if (count != size) {
            return null;
        }
        // build(true) takes the query as already encoded, so the request's escapes are kept, not
        // encoded twice. Example: offset 100, size 50 and count 50 give offset=150.
        return ServletUriComponentsBuilder.fromRequest(request)
                .replaceQueryParam("offset", offset + count)
                .replaceQueryParam("size", size)
                .build(true).toUriString();
    }
}
