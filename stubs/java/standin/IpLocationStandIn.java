package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IP-location service (GET {@code ipinfo}, app.iplocation.EliteIpApiService): a
 * local HTTP server on 127.0.0.1 that locates the caller by the address the request comes from,
 * in a table of address ranges, and answers {@code {"city":..,"country":..,"latitude":..,
 * "longitude":..}}; an address in no range gets 404. The real service can't be had here; the
 * app's address for it is the setting {@code app.iplocation.url} (see app.iplocation.ApiModule),
 * pointed at this server.
 */
public final class IpLocationStandIn {
    private static final class Range {
        final byte[] network;
        final int prefix;
        final String city;
        final String country;
        final double latitude;
        final double longitude;

        Range(byte[] network, int prefix, String city, String country, double latitude, double longitude) {
            this.network = network;
            this.prefix = prefix;
            this.city = city;
            this.country = country;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        boolean contains(byte[] address) {
            if (address.length != network.length) {
                return false;
            }
            for (int bit = 0; bit < prefix; bit++) {
                int mask = 0x80 >> (bit % 8);
                if ((address[bit / 8] & mask) != (network[bit / 8] & mask)) {
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Range> ranges = new ArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger lookups = new java.util.concurrent.atomic.AtomicInteger();
    private HttpServer server;

    /** How many location queries the server has answered. */
    public int lookups() {
        return lookups.get();
    }

    /** Places the addresses of a range ("127.0.0.0/8") in a city and country (ISO code). */
    public synchronized IpLocationStandIn addRange(String cidr, String city, String country, double latitude, double longitude) {
        String[] parts = cidr.split("/");
        try {
            byte[] network = InetAddress.getByName(parts[0]).getAddress();
            int prefix = parts.length > 1 ? Integer.parseInt(parts[1]) : network.length * 8;
            ranges.add(new Range(network, prefix, city, country, latitude, longitude));
        } catch (java.net.UnknownHostException e) {
            throw new IllegalArgumentException(cidr, e);
        }
        return this;
    }

    public synchronized IpLocationStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base address to give the app, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/ipinfo")) {
            ConfigServiceStandIn.respond(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        lookups.incrementAndGet();
        Range found = locate(exchange.getRemoteAddress().getAddress().getAddress());
        if (found == null) {
            ConfigServiceStandIn.respond(exchange, 404, "{\"error\":\"address not located\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("city", found.city);
        answer.addProperty("country", found.country);
        answer.addProperty("latitude", found.latitude);
        answer.addProperty("longitude", found.longitude);
        ConfigServiceStandIn.respond(exchange, 200, answer.toString());
    }

    private synchronized Range locate(byte[] address) {
        for (Range range : ranges) {
            if (range.contains(address)) {
                return range;
            }
        }
        return null;
    }
}
