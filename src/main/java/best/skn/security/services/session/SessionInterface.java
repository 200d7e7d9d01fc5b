package best.skn.security.services.session;

import org.springframework.stereotype.Component;
import org.springframework.web.server.WebSession;

import reactor.core.publisher.Mono;

/**
 * The session arrives wrapped in a Mono, so callers must subscribe to it or return it.
 */
@Component
public interface SessionInterface{
	/**
	 * Use this function as a Route
	 * @param webSession Pass in the session here
	 */
	public Mono<WebSession> sessionRouteGetRequest(WebSession webSession) throws Exception;
}
