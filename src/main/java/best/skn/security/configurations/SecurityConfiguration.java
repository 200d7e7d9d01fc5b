/*
 * Builds the one reactive security filter chain from three property beans. It sets a CORS policy
 * limited to the configured origins with credentials allowed. The configured path patterns are
 * open and every other exchange needs sign-in. OAuth2 login redirects to a configured address once
 * sign-in succeeds.
 */
package best.skn.security.configurations;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.web.server.ServerHttpSecurity;
import org.springframework.security.web.server.SecurityWebFilterChain;
import org.springframework.security.web.server.authentication.RedirectServerAuthenticationSuccessHandler;
import org.springframework.web.cors.CorsConfiguration;

import best.skn.security.properties.CorsSourceProperty;
import best.skn.security.properties.OAuth2Property;
import best.skn.security.properties.SecurityProperty;

@Configuration
public class SecurityConfiguration {

    @Bean
    public SecurityWebFilterChain securityWebFilterChain(ServerHttpSecurity http, CorsSourceProperty cors,
            SecurityProperty security, OAuth2Property oauth2){
        CorsConfiguration policy = new CorsConfiguration();
        policy.setAllowedOrigins(cors.getOriginList());
        policy.setAllowCredentials(true);
        // This runs after the origins are set, so it only fills the still unset methods, headers
        // and max age and keeps the origin list. Allowing credentials needs concrete origins like
        // these rather than a wildcard.
        policy.applyPermitDefaultValues();
        // The lambda returns the same policy object for every exchange, whatever its path.
        return http
            .cors(spec -> spec.configurationSource(exchange -> policy))
            .authorizeExchange(exchanges -> exchanges
                .pathMatchers(security.getExchanges()).permitAll()
                .anyExchange().authenticated())
            .oauth2Login(login -> login
                .authenticationSuccessHandler(new RedirectServerAuthenticationSuccessHandler(oauth2.getRedirect())))
            .build();
    }
}
