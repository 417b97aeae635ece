// Stand-in for the point-of-sale cloud: maps "METHOD /path/{var}" to the handler that answers it.
package cloudstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.util.ArrayList;
import java.util.List;

final class Router implements HttpHandler {

    interface Handler {
        void handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Call call) {
            if (!this.method.equals(method) || segments.length != path.length) return false;
            for (int i = 0; i < segments.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{")) continue;
                if (!segment.equals(path[i])) return false;
            }
            for (int i = 0; i < segments.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{")) call.vars.put(segment.substring(1, segment.length() - 1), path[i]);
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** "METHOD /path" of every request, in the order they came (a test hook). */
    final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Routes are tried in the order they were added, so fixed paths go before variable ones. */
    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** "/a//b/" and "a/b" are the same path: the app's cache-server uploads carry a doubled slash. */
    static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts.toArray(new String[0]);
    }

    @Override
    public void handle(HttpExchange exchange) {
        String rawPath = exchange.getRequestURI().getPath();
        String[] path = split(rawPath);
        Call call = new Call(exchange, "/" + String.join("/", path));
        requests.add(call.method + " " + call.path);
        try {
            for (Route route : routes) {
                if (route.matches(call.method, path, call)) {
                    route.handler.handle(call);
                    if (!call.answered()) call.sendEmpty(200);
                    return;
                }
            }
            throw new HttpError(404, "NOT_FOUND", "No such endpoint: " + call.method + " " + call.path);
        } catch (HttpError e) {
            if (!call.answered()) call.send(e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (!call.answered()) call.send(500, new HttpError(500, "INTERNAL_ERROR", String.valueOf(e)).body);
        }
    }
}
