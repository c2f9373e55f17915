// Stands in for Flutter's platform view host: its waiter (o) and sync point (n).
package io.flutter.plugin.platform;

public final class f_2 {
    public Object n;
    public Object o;
}
