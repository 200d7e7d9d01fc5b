package best.skn.security.services.csrf;

import org.springframework.security.web.server.csrf.CsrfToken;
import org.springframework.stereotype.Component;

import reactor.core.publisher.Mono;

/**
 * Implementations need their own stereotype annotation; component scanning never registers an
 * interface as a bean.
 */
@Component
public interface CsrfInterface{
	/**
	 * Use this function as a Route
	 * @param csrfToken Pass in the token here
	 */
	public Mono<CsrfToken> csrfRouteGetRequest(CsrfToken csrfToken) throws Exception;
}
