/*
 * Exposes three GET routes that echo back, as JSON, the request's CSRF token, signed-in principal
 * and web session. Whether a route needs sign-in is decided by the security chain's open path
 * list, not here.
 */
package best.skn.security.controllers;

import java.security.Principal;

import org.springframework.security.web.server.csrf.CsrfToken;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebSession;

import best.skn.security.services.csrf.CsrfInterface;
import best.skn.security.services.principal.PrincipalInterface;
import best.skn.security.services.session.SessionInterface;
import reactor.core.publisher.Mono;

@RestController
public class RouteController implements CsrfInterface, PrincipalInterface, SessionInterface {

    /**
     * Runs before every handler here and hands over the token Mono that Spring Security's CSRF
     * filter stores in the exchange attributes. WebFlux resolves it first, so the unannotated
     * CsrfToken parameter below receives the ready token through the matching name.
     */
    @ModelAttribute("csrfToken")
    public Mono<CsrfToken> csrfToken(ServerWebExchange exchange){
        return exchange.getAttribute(CsrfToken.class.getName());
    }

    @GetMapping("/csrf")
    public Mono<CsrfToken> csrfRouteGetRequest(CsrfToken csrfToken){
        return Mono.just(csrfToken);
    }

    @GetMapping("/principal")
    public Mono<Principal> principalRouteGetRequest(Principal principal){
        return Mono.just(principal);
    }

    @GetMapping("/session")
    public Mono<WebSession> sessionRouteGetRequest(WebSession webSession){
        return Mono.just(webSession);
    }
}
