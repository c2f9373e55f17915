// Stand-in for a requested camera stream with its stream use case.
package config;

public final class CameraStream {
    public final UseCase useCase;

    public CameraStream(UseCase useCase) {
        this.useCase = useCase;
    }

    public record UseCase(long value) {
    }
}
