// Stands in for Flutter's event channel: a named stream whose handler the messenger routes to.
package g8;

public final class i_2 {
    public final f_2 a;
    public final String b;
    public final Object c;

    public i_2(f_2 messenger, String name, Object codec) {
        this.a = messenger;
        this.b = name;
        this.c = codec;
    }

    public void c(Object streamHandler) {
        this.a.e(this.b, streamHandler);
    }
}
