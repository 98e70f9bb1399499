package com.service.ApplicationService.component;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.service.ApplicationService.config.AuthConfiguration;
import com.service.ApplicationService.model.http.HttpResponse;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

/**
 * The one place that talks HTTP to the ERP, for OrderComponent and CustomerComponent. The services
 * hand over URLs that are already percent-encoded, so they are sent exactly as given.
 */
@Component
public class ODataClient {

    /**
     * One client is shared by every request this component sends.
     */
    private final HttpClient httpClient = HttpClient.newHttpClient();
    private final Gson gson = new Gson();

    /**
     * The rows of the reply's "value" array, or null when the ERP answers other than 2xx.
     */
    public <T> List<T> getList(final String url, final AuthConfiguration auth, final Class<T> type) {
        java.net.http.HttpResponse<String> reply = send("GET", url, auth, null);
        // HttpStatus.valueOf throws IllegalArgumentException for a code Spring does not know, so
        // such a reply ends here with an exception rather than null.
        if (!HttpStatus.valueOf(reply.statusCode()).is2xxSuccessful()) {
            return null;
        }
        // A 2xx body without "value" gives null; a body that is not a JSON object throws.
        return gson.fromJson(JsonParser.parseString(reply.body()).getAsJsonObject().get("value"),
                TypeToken.getParameterized(List.class, type).getType());
    }

    public <T> T getFirst(final String url, final AuthConfiguration auth, final Class<T> type) {
        List<T> rows = getList(url, auth, type);
        // A refusal and an empty result both give null; rows after the first are dropped.
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The ERP's status passes on, with the entity as the ERP sent it back, or with its message
     * when it refuses.
     */
    public ResponseEntity<?> create(final String url, final AuthConfiguration auth, final Object entity) {
        java.net.http.HttpResponse<String> reply = send("POST", url, auth, entity);
        HttpStatus status = HttpStatus.valueOf(reply.statusCode());
        if (!status.is2xxSuccessful()) {
            return ResponseEntity.status(status).body(new HttpResponse(status, erpMessage(reply.body())));
        }
        // The reply is read into the class of the entity sent, so an OrderHeader comes back as an
        // OrderHeader.
        return ResponseEntity.status(status).body(gson.fromJson(reply.body(), entity.getClass()));
    }

    /**
     * A POST or a PATCH whose answer is only the ERP's status, with its message when it refuses.
     */
    public HttpResponse write(final String method, final String url, final AuthConfiguration auth, final Object entity) {
        java.net.http.HttpResponse<String> reply = send(method, url, auth, entity);
        HttpStatus status = HttpStatus.valueOf(reply.statusCode());
        // On success the message is the standard reason phrase, for example "Created" for 201.
        return new HttpResponse(status, status.is2xxSuccessful() ? status.getReasonPhrase() : erpMessage(reply.body()));
    }

    private java.net.http.HttpResponse<String> send(final String method, final String url, final AuthConfiguration auth, final Object entity) {
        // For example ws-user and ws-password become "ws-user:ws-password", Base64-encoded after
        // "Basic ".
        String credentials = auth.getUsername() + ":" + auth.getPassword();
        // URI.create does no encoding: a space or other character illegal in a URI throws
        // IllegalArgumentException.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)))
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .method(method, entity == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(gson.toJson(entity)));
        if ("PATCH".equals(method)) {
            // The ERP refuses an update without an ETag; "*" updates whatever version is stored.
            request.header("If-Match", "*");
        }
        try {
            return httpClient.send(request.build(), java.net.http.HttpResponse.BodyHandlers.ofString());
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("The ERP could not be reached at " + url, e);
        }
    }

    /**
     * An OData error body carries its text under error.message; any other body is passed on as it is.
     */
    private static String erpMessage(final String body) {
        try {
            // For example {"error":{"message":"Customer 1 does not exist."}} gives the text
            // "Customer 1 does not exist.".
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("error").get("message").getAsString();
        } catch (RuntimeException e) {
            return body;
        }
    }
}
