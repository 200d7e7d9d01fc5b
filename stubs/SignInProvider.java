// Stand-in for the OAuth2 sign-in provider on localhost:9000: java stubs/SignInProvider.java [user]
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.util.*;

public class SignInProvider {

    public static void main(String[] args) throws Exception {
        Set<String> codes = new HashSet<>(), tokens = new HashSet<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 9000), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath(), fresh = UUID.randomUUID().toString(), json = "";
            String request = exchange.getRequestURI().getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes());
            // Hands out a code at once with no sign-in, consent or client check, and the token
            // branch ignores client credentials and redirect_uri. A real OAuth2 provider checks
            // these.
            if (path.equals("/authorize") && codes.add(fresh))
                exchange.getResponseHeaders().add("Location", URLDecoder.decode(value(request, "redirect_uri"), "UTF-8")
                        + "?code=" + fresh + "&state=" + value(request, "state"));
            else if (path.equals("/token") && codes.remove(value(request, "code")) && tokens.add(fresh))
                json = "{\"access_token\":\"" + fresh + "\",\"token_type\":\"Bearer\"}";
            else if (path.equals("/userinfo")
                    && tokens.contains(("" + exchange.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "")))
                json = "{\"name\":\"" + (args.length > 0 ? args[0] : "user") + "\"}";
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(path.equals("/authorize") ? 302 : json.isEmpty() ? 401 : 200, 0);
            exchange.getResponseBody().write(json.getBytes());
            exchange.close();
        });
        server.start();
    }

    static String value(String request, String name) {
        return request.replaceAll(".*(^|&)" + name + "=([^&]*).*", "$2");
    }
}
