// Stands in for the media library's caption util: writes a sample's caption data, with its time, to the outputs.
package c3;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class b_2 {
	/** Walks the SEI messages of the sample and passes the payload of each user-data message (type 4) to g. */
	public static void f(long timeUs, a2.a0_2 sei, List outputs) {
		while (sei.c - sei.b > 1) {
			int type = readSize(sei);
			int size = readSize(sei);
			int end = Math.min(sei.b + size, sei.c);
			if (type == 4) {
				a2.a0_2 payload = new a2.a0_2(Arrays.copyOfRange(sei.a, sei.b, end));
				g(timeUs, payload, outputs);
			}
			sei.b = end;
		}
	}

	private static int readSize(a2.a0_2 data) {
		int value = 0;
		int b;
		do {
			b = data.a[data.b++] & 0xFF;
			value += b;
		} while (b == 0xFF && data.b < data.c);
		return value;
	}

	/** Writes the unread caption bytes, with their time, to the outputs. */
	public static void g(long timeUs, a2.a0_2 ccData, List outputs) {
		outputs.add(Map.entry(timeUs, Arrays.copyOfRange(ccData.a, ccData.b, ccData.c)));
		ccData.b = ccData.c;
	}
}
