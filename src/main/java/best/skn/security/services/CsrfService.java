/*
 * Declares one operation that takes a CSRF token and returns an optional Mono of a token, and may
 * throw.
 */
package best.skn.security.services;

import java.util.Optional;

import org.springframework.security.web.server.csrf.CsrfToken;

import reactor.core.publisher.Mono;

public interface CsrfService {
    Optional<Mono<CsrfToken>> csrfRouteGetRequest(CsrfToken csrfToken) throws Exception;
}
