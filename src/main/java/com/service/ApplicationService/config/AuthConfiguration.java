package com.service.ApplicationService.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * The ERP's credentials, sent as HTTP Basic auth on every call to its web services.
 */
@Configuration
public class AuthConfiguration {

    /**
     * Neither property has a default, so startup fails if either is missing.
     */
    @Value(value = "${api.auth.username}")
    private String username;
    @Value(value = "${api.auth.password}")
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
