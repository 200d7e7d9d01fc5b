/*
 * Binds the exchanges array under the skn.security.authorize configuration prefix into a Spring
 * component that other beans can inject.
 */
package best.skn.security.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("skn.security.authorize")
public class SecurityProperty {

    private String[] exchanges;

    public SecurityProperty(String[] exchanges){
        this.exchanges = exchanges;
    }

    public SecurityProperty(){ }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this bean's
     * state.
     */
    public String[] getExchanges(){
        return  this.exchanges;
    }

    public void setExchanges(String[] exchanges){
        this.exchanges = exchanges;
    }
}
