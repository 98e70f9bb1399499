/*
 * Boots the Spring application; scanning from this package registers the controllers, services,
 * components and configuration beneath it.
 */
package com.service.ApplicationService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ApplicationServiceApplication {

    public static void main(final String[] args) {
        SpringApplication.run(ApplicationServiceApplication.class, args);
    }
}
