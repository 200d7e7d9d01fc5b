package best.skn.security;

import java.net.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.reactive.AutoConfigureWebTestClient;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.reactive.server.WebTestClient;

@SpringBootTest
@AutoConfigureWebTestClient
class ApplicationTests {

    @Autowired
    WebTestClient client;

    WebTestClient.ResponseSpec preflight(String origin) {
        return client.options().uri("http://localhost/").header("Origin", origin)
            .header("Access-Control-Request-Method", "GET").exchange();
    }

    @Test
    void corsAnswersOnlyConfiguredOrigins() {
        preflight("http://localhost:3000").expectHeader().valueEquals("Access-Control-Allow-Origin", "http://localhost:3000");
        preflight("http://elsewhere").expectStatus().isForbidden();
    }

    @Test
    void guardedPathsSignInAndLandOnConfiguredPage() throws Exception {
        client.get().uri("/principal").exchange().expectHeader().location("/oauth2/authorization/local");
        var provider = new ProcessBuilder("java", "stubs/SignInProvider.java").start();
        try {
            var start = client.get().uri("/oauth2/authorization/local").exchange().returnResult(Void.class);
            HttpURLConnection.setFollowRedirects(false);
            String back;
            do Thread.sleep(200);
            while ((back = start.getResponseHeaders().getLocation().toURL().openConnection().getHeaderField("Location")) == null);
            client.get().uri(URI.create(back))
                .cookie("SESSION", start.getResponseCookies().getFirst("SESSION").getValue())
                .exchange().expectHeader().location("/principal");
        } finally {
            provider.destroy();
        }
    }
}
