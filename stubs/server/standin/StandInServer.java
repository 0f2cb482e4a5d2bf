// Stand-in for the app's API and its directions proxy, servers that can't be had here: one small
// HTTPS server on 127.0.0.1:443 that computes its answers from the data files in data/ and the
// request. GET stations and cars serve their files, GET realtimestations/{id} the file of that id
// (404 for an unknown one), and POST Directions, only with the basic auth of data/proxy-user.txt
// (401 otherwise), answers the encoded polyline of a line from the request's from to its to.
// The settings that point the app's host here: a hosts file, and a trust store holding this
// server's certificate (javax.net.ssl.trustStore, which this server also serves with).
// Run alone: java stubs/server/standin/StandInServer.java
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
  /** Each request served, as its method and path below /api/. */
  public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

  private final Path data;
  private final HttpsServer server;

  private StandInServer(Path data, HttpsServer server) {
    this.data = data;
    this.server = server;
  }

  public static StandInServer start() throws Exception {
    Path data = Paths.get(System.getProperty("standin.data", "stubs/server"), "data");
    char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "standin").toCharArray();
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/stand-in.p12"))) {
      keyStore.load(in, password);
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(keyStore, password);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(keys.getKeyManagers(), null, null);

    HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(ssl));
    StandInServer standIn = new StandInServer(data, https);
    https.createContext("/api/", standIn::handle);
    https.start();
    return standIn;
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().substring("/api/".length());
    String method = exchange.getRequestMethod();
    requests.add(method + " " + path);
    int status = 200;
    String body;
    if (method.equals("GET") && (path.equals("stations") || path.equals("cars"))) {
      body = read(data.resolve(path + ".json"));
    } else if (method.equals("GET") && path.matches("realtimestations/[\\w-]+")
        && Files.exists(data.resolve("realtime").resolve(path.substring(17) + ".json"))) {
      body = read(data.resolve("realtime").resolve(path.substring(17) + ".json"));
    } else if (method.equals("POST") && path.equals("Directions")) {
      String expected = "Basic " + Base64.getEncoder().encodeToString(
          read(data.resolve("proxy-user.txt")).trim().getBytes(StandardCharsets.UTF_8));
      String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
        status = 401;
        body = "{\"error\":\"unauthorized\"}";
      } else {
        try {
          body = "{\"routes\":[{\"overview_polyline\":{\"points\":\""
              + encode(point(request, "from"), point(request, "to")).replace("\\", "\\\\") + "\"}}]}";
        } catch (IllegalArgumentException e) {
          status = 400;
          body = "{\"error\":\"no route in the request\"}";
        }
      }
    } else {
      status = 404;
      body = "{\"error\":\"not found\"}";
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static String read(Path file) throws IOException {
    return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
  }

  /** The lat and lng of the request's object under this name. */
  private static double[] point(String json, String name) {
    Matcher object = Pattern.compile("\"" + name + "\"\\s*:\\s*\\{([^}]*)}").matcher(json);
    if (!object.find()) {
      throw new IllegalArgumentException("no " + name + " in " + json);
    }
    return new double[] {number(object.group(1), "lat"), number(object.group(1), "lng")};
  }

  private static double number(String fields, String name) {
    Matcher value = Pattern.compile("\"" + name + "\"\\s*:\\s*(-?[0-9.eE+-]+)").matcher(fields);
    if (!value.find()) {
      throw new IllegalArgumentException("no " + name + " in " + fields);
    }
    return Double.parseDouble(value.group(1));
  }

  /** The encoded polyline format: each coordinate in 1e-5 degrees, as a delta from the last. */
  static String encode(double[]... points) {
    StringBuilder out = new StringBuilder();
    long lastLat = 0;
    long lastLng = 0;
    for (double[] point : points) {
      long lat = Math.round(point[0] * 1e5);
      long lng = Math.round(point[1] * 1e5);
      encode(lat - lastLat, out);
      encode(lng - lastLng, out);
      lastLat = lat;
      lastLng = lng;
    }
    return out.toString();
  }

  private static void encode(long delta, StringBuilder out) {
    long value = delta < 0 ? ~(delta << 1) : delta << 1;
    while (value >= 0x20) {
      out.append((char) ((0x20 | (value & 0x1f)) + 63));
      value >>= 5;
    }
    out.append((char) (value + 63));
  }

  public static void main(String[] args) throws Exception {
    start();
    System.out.println("Stand-in server on https://127.0.0.1:443/api/");
  }
}
