// Stands in for the Flutter message codec that a channel's messages are encoded with.
package codecs;

public class Codec {
}
