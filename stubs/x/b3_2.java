// Stands in for the camera library's use case config and its capture type option.
package x;

public interface b3_2 {
    f_2 G = new f_2("camerax.core.useCase.captureType");
}
