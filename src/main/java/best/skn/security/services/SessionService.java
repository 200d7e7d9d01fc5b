/*
 * Declares one operation that maps a web session to an optional Mono of a session.
 */
package best.skn.security.services;

import java.util.Optional;

import org.springframework.web.server.WebSession;

import reactor.core.publisher.Mono;

public interface SessionService {
    Optional<Mono<WebSession>> sessionRouteGetRequest(WebSession webSession) throws Exception;
}
