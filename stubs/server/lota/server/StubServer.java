// Stand-in for the app's back-end and its photo server, which can't be had here. It answers the
// five POST calls of UserServiceLogin under /estagio/ from a data file (users, the estado and
// prazo domains, suggestions with their photos and history), keeps changes in memory, and
// serves the photo files beside the data file under /fotos/. It listens on 127.0.0.1 only.
package lota.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    private final HttpServer server;
    private final JsonObject db;
    private final Path fotos;
    private final Map<String, JsonObject> users = new HashMap<>();

    /** Starts serving the data file on the given port of 127.0.0.1 (0 for any free port). */
    public StubServer(Path dataFile, int port) throws IOException {
        db = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        fotos = dataFile.resolveSibling("fotos");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/estagio/", this::api);
        server.createContext("/fotos/", this::foto);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            reply.add("data", answer(exchange.getRequestURI().getPath().substring("/estagio/".length()), request));
            reply.addProperty("error", false);
            reply.addProperty("message", "OK");
        } catch (RuntimeException e) {
            reply.addProperty("error", true);
            reply.addProperty("message", e.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement answer(String call, JsonObject request) {
        if (call.equals("login")) {
            JsonObject user = find(db.getAsJsonArray("utilizadores"), "login", text(request, "login"));
            if (user == null || !user.get("password").getAsString().equals(text(request, "password"))) {
                throw new IllegalArgumentException("Login ou password errados.");
            }
            String token = UUID.randomUUID().toString();
            users.put(token, user);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            return data;
        }
        JsonObject user = users.get(text(request, "token"));
        if (user == null) {
            throw new IllegalArgumentException("Token inválido.");
        }
        switch (call) {
            case "clientlist":
                JsonArray rows = new JsonArray();
                for (JsonElement element : db.getAsJsonArray("sugestoes")) {
                    JsonObject sugestao = element.getAsJsonObject();
                    if (sugestao.get("utilizador").equals(user.get("login"))) {
                        JsonObject row = new JsonObject();
                        for (String key : new String[]{"id_sugestao", "descricao", "lat", "lon"}) {
                            row.add(key, sugestao.get(key));
                        }
                        row.add("estado", sugestao.get("estadocliente"));
                        JsonArray photos = sugestao.getAsJsonArray("fotos");
                        row.addProperty("foto", photos != null && photos.size() > 0 ? photos.get(0).getAsString() : "");
                        rows.add(row);
                    }
                }
                return rows;
            case "sugestaocliente":
                return sugestao(user, request);
            case "dominio":
                return dominio(text(request, "iddominio"));
            case "sugestaoclientesave":
                JsonObject sugestao = sugestao(user, request);
                String[][] changes = {{"estadocliente", text(request, "estado")}, {"previsaotemporal", text(request, "previsao")}};
                for (String[] change : changes) {
                    if (change[1] != null && dominio(change[1]) != dominio(sugestao.get(change[0]).getAsString())) {
                        throw new IllegalArgumentException("Valor fora do domínio: " + change[1]);
                    }
                }
                for (String[] change : changes) {
                    if (change[1] != null) {
                        sugestao.addProperty(change[0], change[1]);
                    }
                }
                String estado = sugestao.get("estadocliente").getAsString();
                JsonObject entry = new JsonObject();
                entry.addProperty("data", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                entry.add("estado", find(dominio(estado), "id", estado).get("valor"));
                entry.addProperty("despacho", text(request, "despacho"));
                entry.add("utilizador", user.get("nome"));
                sugestao.getAsJsonArray("historico").add(entry);
                return JsonNull.INSTANCE;
            default:
                throw new IllegalArgumentException("Pedido desconhecido: " + call);
        }
    }

    /** The suggestion named by the request's idsugestao, if it is the user's own. */
    private JsonObject sugestao(JsonObject user, JsonObject request) {
        JsonObject sugestao = find(db.getAsJsonArray("sugestoes"), "id_sugestao", text(request, "idsugestao"));
        if (sugestao == null || !sugestao.get("utilizador").equals(user.get("login"))) {
            throw new IllegalArgumentException("Sugestão desconhecida.");
        }
        return sugestao;
    }

    /** The whole domain that holds the entry with this id. */
    private JsonArray dominio(String id) {
        for (JsonElement dominio : db.getAsJsonArray("dominios")) {
            if (find(dominio.getAsJsonArray(), "id", id) != null) {
                return dominio.getAsJsonArray();
            }
        }
        throw new IllegalArgumentException("Domínio desconhecido: " + id);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void foto(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/fotos/".length());
        Path file = fotos.resolve(name).normalize();
        if (!file.getParent().equals(fotos.normalize()) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "Não encontrada.".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
