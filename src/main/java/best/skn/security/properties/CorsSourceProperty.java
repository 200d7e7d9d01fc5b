/*
 * Binds the skn.security.cors configuration prefix onto this Spring component, which keeps the
 * CORS origins and exposes them as a raw array or as a list view.
 */
package best.skn.security.properties;

import java.util.Arrays;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("skn.security.cors")
public class CorsSourceProperty {

    private String[] origins;

    public CorsSourceProperty(String[] origins){
        this.origins = origins;
    }

    public CorsSourceProperty(){}

    public String[] getOrigins(){
        return this.origins;
    }

    public void setOrigins(String[] value){
        this.origins = value;
    }

    /**
     * Wraps the current array without copying it, and throws NullPointerException if no origins
     * were ever set.
     */
    public List<String> getOriginList(){
        return Arrays.asList(this.origins);
    }
}
