// Stands in for the Flutter engine's binary messenger, which carries a message to Dart and hands back its reply.
package messaging;

public interface Messenger {
    void send(String channel, Object message, g8.c_2 reply);
}
