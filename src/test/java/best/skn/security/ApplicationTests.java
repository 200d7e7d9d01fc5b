/*
 * Boots the whole application with a test client and checks the security setup end to end: CORS
 * preflights per origin, guarded routes going through OAuth2 sign-in against a local provider
 * process, session and CSRF on open routes including logout, and the principal route for a mocked
 * login.
 */
package best.skn.security;

import static org.springframework.security.test.web.reactive.server.SecurityMockServerConfigurers.mockOAuth2Login;

import java.net.*;
import java.util.Map;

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

    /**
     * The Origin and Access-Control-Request-Method headers on an OPTIONS request make this a
     * preflight that the CORS filter answers itself.
     */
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
        // Without a session the guarded path redirects to the login start for the registration
        // named local.
        client.get().uri("/principal").exchange().expectHeader().location("/oauth2/authorization/local");
        // The provider runs as a separate JVM launched from its source file and may not be
        // listening yet, which the polling loop below absorbs.
        var provider = new ProcessBuilder("java", "stubs/SignInProvider.java").start();
        try {
            var start = client.get().uri("/oauth2/authorization/local").exchange().returnResult(Void.class);
            // This static setting applies to every HttpURLConnection in this JVM. It lets the loop
            // read the provider's 302 Location instead of following it.
            HttpURLConnection.setFollowRedirects(false);
            String back;
            // Each try waits 200 ms and calls the provider's authorize address afresh, so several
            // codes may be issued; only the last returned callback is used.
            do Thread.sleep(200);
            while ((back = start.getResponseHeaders().getLocation().toURL().openConnection().getHeaderField("Location")) == null);
            // The callback must carry the same SESSION cookie as the start request, because the
            // state it returns is checked against the authorization request saved in that session.
            client.get().uri(URI.create(back))
                .cookie("SESSION", start.getResponseCookies().getFirst("SESSION").getValue())
                .exchange().expectHeader().location("/principal");
        } finally {
            provider.destroy();
        }
    }

    @Test
    void openRoutesGiveSessionAndCsrfToken() {
        var csrf = client.get().uri("/csrf").exchange().expectBody(Map.class).returnResult();
        // The first /csrf call sets the session cookie, since keeping the token opens a session.
        var session = csrf.getResponseCookies().getFirst("SESSION").getValue();
        client.get().uri("/session").cookie("SESSION", session).exchange().expectBody().jsonPath("$.id").isEqualTo(session);
        // Without the token header, CSRF protection rejects logout with 403. With the header name
        // and value taken from /csrf, it answers 302.
        client.post().uri("/logout").cookie("SESSION", session).exchange().expectStatus().isForbidden();
        client.post().uri("/logout").cookie("SESSION", session)
            .header((String) csrf.getResponseBody().get("headerName"), (String) csrf.getResponseBody().get("token"))
            .exchange().expectStatus().isFound();
    }

    @Test
    void principalRouteAnswersSignedInUser() {
        // mockOAuth2Login supplies a signed-in OAuth2 user whose name defaults to user, so no
        // provider is involved.
        client.mutateWith(mockOAuth2Login()).get().uri("/principal").exchange().expectBody().jsonPath("$.name").isEqualTo("user");
    }
}
