/*
 * Binds the single redirect value under the skn.security.oauth2.client.success configuration
 * prefix into an injectable Spring component.
 */
package best.skn.security.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("skn.security.oauth2.client.success")
public class OAuth2Property {

    /**
     * Stays null until property binding, the setter or the one-argument constructor supplies it.
     */
    private String redirect;

    public OAuth2Property(String redirectPage){
        this.redirect = redirectPage;
    }

    public OAuth2Property(){}

    public String getRedirect(){
        return this.redirect;
    }

    public void setRedirect(String value){
        this.redirect = value;
    }

}
