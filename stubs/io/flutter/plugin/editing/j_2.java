// Stands in for Flutter's text-input plugin, handed to its receiver.
package io.flutter.plugin.editing;

public final class j_2 {
}
