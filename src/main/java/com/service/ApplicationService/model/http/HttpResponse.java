package com.service.ApplicationService.model.http;

import org.springframework.http.HttpStatus;

/**
 * The JSON body of a 404 and of create/update results; the controllers take its status as the
 * status of the reply.
 */
public class HttpResponse {

    private final HttpStatus status;
    private final String message;

    public HttpResponse(final HttpStatus status, final String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Jackson writes the status by name, for example "CREATED" for 201.
     */
    public HttpStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
