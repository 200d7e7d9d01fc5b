/*
 * Declares one operation that maps a principal to an optional Mono of a principal.
 */
package best.skn.security.services;

import java.security.Principal;
import java.util.Optional;

import reactor.core.publisher.Mono;

public interface PrincipalService {

    Optional<Mono<Principal>> principalRouteGetRequest(Principal principal) throws Exception;

}
