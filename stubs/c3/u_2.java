// Stands in for the media library's stream metadata: sample rate e, total samples j.
package c3;

public final class u_2 {
	public final int e;
	public final long j;

	public u_2(int sampleRate, long totalSamples) {
		e = sampleRate;
		j = totalSamples;
	}
}
