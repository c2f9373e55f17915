// Stands in for the Flutter engine's binary messenger: routes a message on a named channel to its handler.
package messaging;

import java.util.HashMap;
import java.util.Map;

public class Messenger implements g8.f_2 {
    public final Map<String, g8.b_2> handlers = new HashMap<>();

    @Override
    public void e(String channel, Object handler) {
        handlers.put(channel, (g8.b_2) handler);
    }

    /** With no handler on the channel, the reply is null. */
    public void send(String channel, Object message, g8.c_2 reply) {
        g8.b_2 handler = handlers.get(channel);
        if (handler == null) {
            reply.c(null);
        } else {
            handler.k(message, reply::c);
        }
    }
}
