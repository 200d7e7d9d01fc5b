/*
 * Starts Spring Boot with this class as the configuration source, so components in this package
 * and its subpackages get registered.
 */
package best.skn.security;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }

}
