// Stands in for a Flutter message codec; the stand-in messenger carries values as they are.
package messaging;

public class Codec {
}
