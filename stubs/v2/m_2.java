// Stands in for the media library's media chunk iterator: the times of its current chunk.
package v2;

public interface m_2 {
    long a();

    long h();
}
