package app.tasks;

import java.util.ArrayDeque;

import r.h1_2;

/** The zero-shutter-lag control: c keeps the latest images for a capture. */
public final class z2_2 {
	public final ImageQueue c;

	public z2_2(int capacity) {
		c = new ImageQueue(capacity);
	}

	/** Keeps the newest images; when full, the oldest is closed and dropped. */
	public static final class ImageQueue {
		public final ArrayDeque<h1_2> images = new ArrayDeque<>();
		private final int capacity;

		public ImageQueue(int capacity) {
			this.capacity = capacity;
		}

		public synchronized void g(h1_2 image) {
			if (images.size() == capacity) {
				images.pollFirst().close();
			}
			images.add(image);
		}
	}
}
