// Stands in for the Flutter engine's texture registry that camera previews are drawn into.
package io.flutter.embedding.engine.renderer;

public final class m_2 {
}
