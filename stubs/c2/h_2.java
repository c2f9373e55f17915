// Stands in for the media library's data source: opened on a data spec, read in steps, closed.
package c2;

public interface h_2 {
    long n(k_2 dataSpec) throws i_2;

    int read(byte[] buffer, int offset, int length) throws i_2;

    void close() throws i_2;
}
