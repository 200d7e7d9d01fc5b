package best.skn.security.services.principal;

import java.security.Principal;

import org.springframework.stereotype.Component;

import reactor.core.publisher.Mono;

/**
 * The declared checked Exception forces callers to catch or rethrow it, even from reactive
 * handlers.
 */
@Component
public interface PrincipalInterface {
	/**
	 * Use this function as a Route
	 * @param principal Pass in the principal here
	 */
	public Mono<Principal> principalRouteGetRequest(Principal principal) throws Exception;
}
