// Stands in for the Flutter message codec that a channel's messages are encoded with: messaging.Codec under another name.
package codecs;

public class Codec extends messaging.Codec {
}
