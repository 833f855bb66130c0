// Stand-in for the app's backend: the code behind one call.
package backend;

import java.util.Map;

@FunctionalInterface
public interface Handler {
    Map<String, Object> handle(Req req) throws Exception;
}
