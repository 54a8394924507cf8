// Stand-in for the app's HTTP server: serves on loopback what the app's services ask, from state
// kept in memory and seeded from stubs/resources/server/seed/*.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Routes are added by classes in package {@code server.routes}, each implementing {@link Routes};
 * every such class is found and registered when the server starts or is reset.
 */
public final class StandInServer {
  /** A service's routes: {@link #register} adds them with {@link #get} and {@link #post}. */
  public interface Routes {
    void register(StandInServer server) throws Exception;
  }

  /** Answers one request. */
  public interface Handler {
    Reply handle(Request request) throws Exception;
  }

  /** A request: path, query and form parameters by name, headers by lower-case name, raw body. */
  public static final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public byte[] body;

    Request(String method, String path) {
      this.method = method;
      this.path = path;
    }

    public String param(String name) {
      return params.get(name);
    }

    public int intParam(String name, int defaultValue) {
      String value = params.get(name);
      return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
    }
  }

  /** A reply: status, content type, body and extra headers. */
  public static final class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
      this.status = status;
      this.contentType = contentType;
      this.body = body;
    }
  }

  private static StandInServer running;

  public final Gson gson = new GsonBuilder()
      .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).serializeNulls().disableHtmlEscaping().create();
  private final HttpServer http;
  private final List<Object[]> routes = new ArrayList<>();
  private final Map<String, String> tokens = new LinkedHashMap<>();

  private StandInServer() throws Exception {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    http.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread thread = new Thread(r, "stand-in-server");
      thread.setDaemon(true);
      return thread;
    }));
    http.createContext("/", this::serve);
    registerAll();
    http.start();
  }

  /** Starts the server once and returns its base URL, for {@code AppConfig.baseUrl}. */
  public static synchronized String start() throws Exception {
    if (running == null) {
      running = new StandInServer();
    }
    return running.url();
  }

  /** The running server (started if it is not). */
  public static synchronized StandInServer get() throws Exception {
    start();
    return running;
  }

  /** Drops every change and signed-in token: the routes start again from their seed. */
  public static synchronized void reset() throws Exception {
    StandInServer server = get();
    synchronized (server) {
      server.routes.clear();
      server.tokens.clear();
      server.registerAll();
    }
  }

  public String url() {
    InetSocketAddress address = http.getAddress();
    return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
  }

  public synchronized void get(String pattern, Handler handler) {
    routes.add(new Object[] {"GET", pattern.split("/"), handler});
  }

  public synchronized void post(String pattern, Handler handler) {
    routes.add(new Object[] {"POST", pattern.split("/"), handler});
  }

  /** The parsed seed file {@code server/seed/NAME.json}: maps, lists, strings, longs, doubles. */
  @SuppressWarnings("unchecked")
  public Map<String, Object> seed(String name) throws Exception {
    try (InputStream in = StandInServer.class.getResourceAsStream("/server/seed/" + name + ".json")) {
      return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
    }
  }

  /** Signs [user] in: later requests carrying {@code Authorization: Token <token>} are theirs. */
  public synchronized String issueToken(String user) {
    String token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(token, user);
    return token;
  }

  /** The user whose token the request carries, or null. */
  public synchronized String user(Request request) {
    String authorization = request.headers.getOrDefault("authorization", "");
    return authorization.startsWith("Token ") ? tokens.get(authorization.substring(6)) : null;
  }

  /** The server's body for a success: {code: 200, message, results}. */
  public Reply ok(Object results) {
    return json(200, body(200, "请求成功", results));
  }

  /** The server's error body, with [message] as its results too. */
  public Reply error(int status, String message) {
    return json(status, body(status, message, message));
  }

  public Reply json(int status, Object value) {
    return new Reply(status, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
  }

  /** A placeholder PNG: one solid colour, chosen by [name]. */
  public static byte[] png(String name, int width, int height) throws Exception {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
    int[] pixels = new int[width * height];
    Arrays.fill(pixels, rgb);
    image.setRGB(0, 0, width, height, pixels, 0, width);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return out.toByteArray();
  }

  private static Map<String, Object> body(int code, String message, Object results) {
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("code", code);
    body.put("message", message);
    body.put("results", results);
    return body;
  }

  private void registerAll() throws Exception {
    get("/images/{name}", request -> new Reply(200, "image/png", png(request.param("name"), 120, 160)));
    ClassLoader loader = StandInServer.class.getClassLoader();
    for (URL url : java.util.Collections.list(loader.getResources("server/routes"))) {
      String[] names = new File(url.toURI()).list();
      Arrays.sort(names);
      for (String name : names) {
        if (name.endsWith(".class") && !name.contains("$")) {
          Class<?> type = Class.forName("server.routes." + name.substring(0, name.length() - 6), true, loader);
          ((Routes) type.getDeclaredConstructor().newInstance()).register(this);
        }
      }
    }
  }

  private void serve(HttpExchange exchange) throws java.io.IOException {
    Reply reply;
    try {
      reply = answer(exchange);
    } catch (Exception e) {
      reply = error(500, String.valueOf(e));
    }
    reply.headers.forEach(exchange.getResponseHeaders()::set);
    exchange.getResponseHeaders().set("Content-Type", reply.contentType);
    exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(reply.body);
    }
  }

  private Reply answer(HttpExchange exchange) throws Exception {
    Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
    exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
    request.body = exchange.getRequestBody().readAllBytes();
    parseForm(exchange.getRequestURI().getRawQuery(), request.params);
    if (request.headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
      parseForm(new String(request.body, StandardCharsets.UTF_8), request.params);
    }
    String[] segments = request.path.split("/");
    Handler handler = null;
    synchronized (this) {
      for (Object[] route : routes) {
        String[] pattern = (String[]) route[1];
        if (route[0].equals(request.method) && pattern.length == segments.length) {
          Map<String, String> found = new LinkedHashMap<>();
          boolean match = true;
          for (int i = 0; i < pattern.length && match; i++) {
            if (pattern[i].startsWith("{")) {
              found.put(pattern[i].substring(1, pattern[i].length() - 1), URLDecoder.decode(segments[i], StandardCharsets.UTF_8));
            } else {
              match = pattern[i].equals(segments[i]);
            }
          }
          if (match) {
            request.params.putAll(found);
            handler = (Handler) route[2];
            break;
          }
        }
      }
    }
    if (handler == null) {
      return error(404, "Not found: " + request.method + " " + request.path);
    }
    synchronized (this) {
      return handler.handle(request);
    }
  }

  private static void parseForm(String text, Map<String, String> into) {
    if (text == null || text.isEmpty()) {
      return;
    }
    for (String pair : text.split("&")) {
      int eq = pair.indexOf('=');
      String name = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
  }
}
