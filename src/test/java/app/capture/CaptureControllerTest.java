/*
 * Tests a controller class whose constructors each build a different object: a still-capture
 * pipeline from a config map and input format, a subtitle timeline from a node tree and style
 * maps, a dual-camera output linker, a font request, an orientation source, property builders that
 * log what is missing, and several small factories and wrappers. The helpers build a config with
 * an option unpacker, read the chosen formats, wait for callback-executor work, and fetch the
 * newest log message. Tests that trigger follow-up work on the callback executor call drain before
 * they check results.
 */
package app.capture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.*;
import android.util.*;
import android.util.Base64;
import android.view.*;
import app.backends.BackendLookup;
import app.callbacks.IndexedCaptureCallback;
import app.camera.*;
import app.camera.logging.CallbackWrapper;
import app.channel.*;
import app.core.*;
import app.cue.TextCue;
import app.dispatching.EventScheduler;
import app.dual.*;
import app.edge.*;
import app.executors.CameraExecutors;
import app.options.TargetOptions;
import app.orientation.ScreenOrientation;
import app.pipeline.*;
import app.platform.*;
import app.providers.ValueProvider;
import app.runtime.*;
import app.stage.*;
import app.support.CaptureCallbacks;
import app.ttml.*;
import app.workers.SchedulerProvider;
import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CaptureControllerTest {
	/**
	 * Each config gets an unpacker, since construction refuses a config without one; options come
	 * as key, value pairs, so callers pass an even count.
	 */
	static CaptureController still(int inputFormat, boolean bare, Object... options) {
		Map<Object, Object> map = new HashMap<>();
		map.put(UseCaseOptions.UNPACKER, new OptionUnpacker());
		for (int i = 0; i < options.length; i += 2) map.put(options[i], options[i + 1]);
		return new CaptureController(new PhotoCaptureConfig(map, inputFormat), new Size(64, 48), null, bare);
	}

	/**
	 * Builds with input format 256 and returns the formats chosen for the stage input.
	 */
	static List<?> formats(Object... options) {
		return ((StageInput) still(256, false, options).target).formats;
	}

	/**
	 * Waits until a marker task posted to the callback executor has run, and fails after five
	 * seconds.
	 */
	static void drain() throws Exception {
		CountDownLatch latch = new CountDownLatch(1);
		CameraExecutors.callbackExecutor().execute(latch::countDown);
		assertTrue(latch.await(5, TimeUnit.SECONDS));
	}

	/**
	 * Newest message for the tag; throws when nothing was logged under it.
	 */
	static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void stillCapturePicksFormatsReadersSlotsAndSteps() {
		// With input format 35 the stage input asks for 256 while the tracking reader keeps 35,
		// and a decode step is added; input 256 gets none.
		CaptureController c = still(35, false, TargetOptions.TARGET_NAME, "t");
		assertEquals("t", ((Map<?, ?>) c.data).get(TargetOptions.TARGET_NAME));
		StageInput in = (StageInput) c.target;
		CaptureStage stage = (CaptureStage) c.holder;
		TrackingImageReader reader = (TrackingImageReader) stage.primaryReader.source;
		assertEquals(List.of(256), in.formats);
		assertEquals(35, reader.reader.getImageFormat());
		// The capture callbacks are combined, with the indexed callback first and the reader's own
		// callback second.
		List<?> callbacks = ((CaptureCallbacks) in.captureCallback).callbacks;
		assertTrue(callbacks.get(0) instanceof IndexedCaptureCallback);
		assertSame(reader.captureCallback, callbacks.get(1));
		assertSame(CameraExecutors.callbackExecutor(), reader.listenerExecutor);
		// The error consumers use mode 2 at the input and mode 1 at the processing output.
		assertEquals(2, ((CaptureConsumer) in.errorSlot.consumer).mode);
		assertEquals(1, ((ProcessingConsumer) stage.output.errorSlot.consumer).mode);
		assertNotNull(((ProcessingStage) c.extra).decodeStep);
		assertNull(((ProcessingStage) still(256, false).extra).decodeStep);
		// A requested buffer format of 4101 or 32 is used as is, 35 falls back to 256, and an
		// explicit output format of 35 overrides 32.
		assertEquals(List.of(4101), formats(ImageInputOptions.BUFFER_FORMAT, 4101));
		assertEquals(List.of(32), formats(ImageInputOptions.BUFFER_FORMAT, 32));
		assertEquals(List.of(256), formats(ImageInputOptions.BUFFER_FORMAT, 35));
		assertEquals(List.of(35), formats(ImageInputOptions.BUFFER_FORMAT, 32, PhotoCaptureConfig.OUTPUT_FORMAT, 35));

		// Raw capture asks for 32 and then 256, with a plain reader for each (256 primary, 32
		// secondary) and a second capture callback.
		CaptureController raw = still(35, false, ImageInputOptions.RAW_CAPTURE, 1);
		stage = (CaptureStage) raw.holder;
		assertEquals(List.of(32, 256), ((StageInput) raw.target).formats);
		assertEquals(256, ((ImageReaderAdapter) stage.primaryReader.source).reader.getImageFormat());
		assertEquals(32, ((ImageReaderAdapter) stage.secondaryReader.source).reader.getImageFormat());
		assertNotNull(((StageInput) raw.target).secondaryCaptureCallback);

		// In bare mode the primary source is the bare reader itself, not a tracking wrapper, and
		// the request slot uses mode 1.
		stage = (CaptureStage) still(256, true).holder;
		assertSame(stage.bareReader, stage.primaryReader.source);
		assertFalse(stage.bareReader instanceof TrackingImageReader);
		assertTrue(stage.input.captureCallback instanceof IndexedCaptureCallback);
		assertEquals(1, ((CaptureConsumer) stage.input.requestSlot.consumer).mode);
	}

	@Test
	public void stillCaptureRefusesAConfigWithoutUnpackerOrWithAProcessor() {
		// This map has no unpacker, so construction fails with a message naming the target.
		Map<Object, Object> map = Map.of(TargetOptions.TARGET_NAME, "t");
		assertEquals("Implementation is missing option unpacker for t", assertThrows(IllegalStateException.class,
				() -> new CaptureController(new PhotoCaptureConfig(map, 256), new Size(4, 4), null, false)).getMessage());
		// A config that carries an image processor is refused outright.
		assertThrows(UnsupportedOperationException.class, () -> still(256, false, PhotoCaptureConfig.IMAGE_PROCESSOR, "p"));
	}

	@Test
	public void configureSurfacesClosesEachReaderOnceItsSurfaceTerminated() throws Exception {
		CaptureController c = still(256, false, ImageInputOptions.RAW_CAPTURE, 1);
		StageInput in = (StageInput) c.target;
		CaptureStage stage = (CaptureStage) c.holder;
		in.auxiliarySurface = new DeferredSurface();
		// The overridden close only marks the surface closed, so its termination future stays
		// pending until the test completes it.
		in.surface = new DeferredSurface() {
			@Override
			public void close() {
				closed = true;
			}
		};
		// After configuring and draining, all three surfaces and the secondary reader are closed;
		// the primary reader waits for its surface's termination.
		c.configureSurfaces();
		drain();
		assertTrue(in.surface.closed && in.secondarySurface.closed && in.auxiliarySurface.closed);
		assertTrue(stage.secondaryReader.closed);
		assertFalse(stage.primaryReader.closed);
		// Completing the termination future and draining again closes the primary reader.
		in.surface.terminationFuture.set(null);
		drain();
		assertTrue(stage.primaryReader.closed);
	}

	@Test
	public void ttmlCuesComeFromTheNodeTree() {
		SubtitleNode root = new SubtitleNode(null, false, -1, -1, null, "r", null);
		SubtitleNode p1 = new SubtitleNode(null, true, 10, 20, null, null, null);
		p1.children.add(new SubtitleNode(" a   b ", false, -1, -1, new String[] {"bold"}, null, null));
		p1.children.add(new SubtitleNode("x", false, -1, -1, new String[] {"cut"}, null, null));
		p1.children.add(new SubtitleNode(" y", false, -1, -1, null, null, null));
		p1.children.add(new SubtitleNode("z", false, -1, -1, new String[] {"cut"}, null, null));
		SubtitleNode p2 = new SubtitleNode(null, true, 15, 30, null, null, null);
		p2.children.add(new SubtitleNode("c ", false, -1, -1, new String[] {"bold"}, null, null));
		root.children.addAll(List.of(p1, p2, new SubtitleNode("stray", false, 5, 6, null, null, null),
				new SubtitleNode(null, false, 10, 30, null, null, "img"), new SubtitleNode(null, false, -1, -1, null, null, "none")));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		StyleSpan bold = new StyleSpan(Typeface.BOLD);
		SubtitleRegion region = new SubtitleRegion(0.1f, 0.2f, 1, 2, 0.5f, 0.3f, 1, 0.05f, 2);
		CaptureController t = new CaptureController(root, new HashMap<>(Map.of("cut", new RemovedTextSpan(), "bold", bold)),
				new HashMap<>(Map.of("r", region)), new HashMap<>(Map.of("img", Base64.encodeToString(png.toByteArray(), 0))));

		// The four timestamps are 10, 15, 20 and 30; the stray text's 5 and 6 are not among them.
		assertEquals(4, t.getTimestampCount());
		assertEquals(15, t.getTimestamp(1));
		// The result is the index of the first timestamp after the given time: 0 gives 0, 10 gives
		// 1 (15), and 30 gives -1 because nothing follows.
		assertEquals(0, t.findSyncIndex(0));
		assertEquals(1, t.findSyncIndex(10));
		assertEquals(-1, t.findSyncIndex(30));
		// At 16, p1 (10 to 20), p2 (15 to 30) and the image (10 to 30) are active; the image
		// becomes its own cue and both paragraphs merge into one text cue.
		List<?> cues = t.buildCueList(16);
		assertEquals(2, cues.size());
		TextCue image = (TextCue) cues.get(0), text = (TextCue) cues.get(1);
		assertNotNull(image.bitmap);
		assertEquals(0.3f, image.bitmapHeight, 0f);
		// Whitespace runs collapse and ends trim, so " a   b " becomes "a b"; text styled cut is
		// dropped, so x and z vanish, and the paragraphs join with a newline.
		assertEquals("a b y\nc", text.text.toString());
		Spanned styled = (Spanned) text.text;
		List<String> boldRuns = new ArrayList<>();
		// Every span found must resolve to the bold style, and the bold runs are exactly "a b" and
		// "c".
		for (CharacterStyle span : styled.getSpans(0, styled.length(), CharacterStyle.class)) {
			assertSame(bold, span.getUnderlying());
			boldRuns.add(styled.subSequence(styled.getSpanStart(span), styled.getSpanEnd(span)).toString());
		}
		assertEquals(List.of("a b", "c"), boldRuns);
		// The root's region r supplies the layout: 0.1 as position, 0.2 as line, 0.5 as size and
		// 0.05 as text size, while 0.3 became the image's bitmap height.
		assertEquals(Arrays.asList(0.2f, 1, 2, 0.1f, 0.5f, 0.05f, 1, 2), Arrays.asList(text.line, text.lineType, text.lineAnchor,
				text.position, text.size, text.textSize, text.textSizeType, text.verticalType));
	}

	@Test
	public void dualCameraOutputIsLinkedOnceOnTheMainThread() throws Exception {
		CameraHandle cam1 = new CameraHandle(), cam2 = new CameraHandle();
		DualSurfaceProcessor processor = new DualSurfaceProcessor();
		CaptureController c = new CaptureController(cam1, cam2, processor);
		OutputEdge in1 = new OutputEdge(new StreamSpec(new Size(64, 48)), true);
		OutputEdge in2 = new OutputEdge(new StreamSpec(new Size(32, 24)), false);
		Rect crop = new Rect(0, 0, 8, 8);
		OutConfigPair pair = new OutConfigPair(new OutConfig(crop, 90, true, 7), new OutConfig(new Rect(), 180, false, 8));
		OutputEdge out = new OutputEdge(null, false);
		// An output edge may be linked only once, an edge already closed is refused, and a call
		// from a thread other than the main one throws.
		c.linkOutputEdge(cam1, cam2, in1, in2, Map.entry(pair, out));
		assertEquals("Consumer can only be linked once.", assertThrows(IllegalStateException.class,
				() -> c.linkOutputEdge(cam1, cam2, in1, in2, Map.entry(pair, out))).getMessage());
		OutputEdge closed = new OutputEdge(null, false);
		closed.closed = true;
		assertThrows(IllegalStateException.class, () -> c.linkOutputEdge(cam1, cam2, in1, in2, Map.entry(pair, closed)));
		Thread thread = new Thread(() -> assertThrows(IllegalStateException.class,
				() -> c.linkOutputEdge(cam1, cam2, in1, in2, Map.entry(pair, new OutputEdge(null, false)))));
		thread.start();
		thread.join();

		Surface surface = new Surface(new SurfaceTexture(0));
		// Setting the pending surface starts the chained link work; the test drains twice before
		// it reads the processor's outputs.
		out.pendingSurface.surface.set(surface);
		drain();
		drain();
		SurfaceLinkFunction link = (SurfaceLinkFunction) processor.outputs.get(0);
		// The link gets group id 7 from the first config, and its primary info holds camera 1,
		// that input's 64x48 size, and the first config's crop, rotation 90 and mirroring; the
		// secondary info has no camera.
		assertSame(surface, link.surface);
		assertEquals(7, link.surfaceGroupId);
		assertEquals(Arrays.asList(cam1, new Size(64, 48), crop, 90, true), Arrays.asList(link.primaryInfo.camera,
				link.primaryInfo.size, link.primaryInfo.cropRect, link.primaryInfo.rotationDegrees, link.primaryInfo.mirroring));
		assertNull(link.secondaryInfo.camera);
	}

	@Test
	public void fontRequestNamesItselfAndPrintsCertificates() {
		// The target name joins authority, package and query with hyphens; toString Base64-encodes
		// each certificate byte array, {1, 2} becoming "AQI=" plus a newline.
		CaptureController f = new CaptureController("auth", "pkg", "q", List.of(List.of(new byte[] {1, 2}), List.of()));
		assertEquals("auth-pkg-q", f.target);
		assertEquals("FontRequest {mProviderAuthority: auth, mProviderPackage: pkg, mQuery: q, mCertificates: [ \"AQI=\n\" ] [ ]}"
				+ "mCertificatesArray: 0", f.toString());
	}

	/**
	 * Activity whose display the test can swap, to show that the controller's display follows the
	 * activity.
	 */
	public static class DisplayActivity extends Activity {
		Display display;

		@Override
		public Display getDisplay() {
			return display;
		}
	}

	@Test
	public void screenOrientationFollowsTheDisplayRotation() {
		DisplayActivity activity = Robolectric.buildActivity(DisplayActivity.class).setup().get();
		CaptureController o = new CaptureController(activity);
		// With no display set on the activity, the default display is returned.
		assertEquals(Display.DEFAULT_DISPLAY, o.getDisplay().getDisplayId());
		activity.display = activity.getSystemService(DisplayManager.class).getDisplay(ShadowDisplayManager.addDisplay(""));
		assertSame(activity.display, o.getDisplay());
		ScreenOrientation[] expected = {ScreenOrientation.PORTRAIT_UP, ScreenOrientation.LANDSCAPE_LEFT,
				ScreenOrientation.PORTRAIT_DOWN, ScreenOrientation.LANDSCAPE_RIGHT};
		// Rotations 0 to 3 map to portrait up, landscape left, portrait down and landscape right.
		for (int rotation = 0; rotation < 4; rotation++) {
			shadowOf(activity.display).setRotation(rotation);
			assertEquals(expected[rotation], o.getScreenOrientation());
		}
	}

	@Test
	public void buildersNameWhatIsMissingElseBuild() {
		// A builder with missing values returns null and logs the missing property names under
		// PropertyErrors.
		assertNull(new CaptureController(0).buildAudioConfig());
		assertEquals("Missing required properties: bitrate sampleRate", lastLog("PropertyErrors"));
		Range<Integer> rate = new Range<>(8000, 48000);
		assertSame(rate, new CaptureController(new Range<>(1, 2), 3, null, rate, null, 0).buildAudioConfig().sampleRate);

		// The -1 and 0 values in four slots are named; the third value, 8000, and the last 0 are
		// not.
		assertNull(new CaptureController(-1, 0, 8000, 0, -1, 0).buildAudioSettings());
		assertEquals("Required settings missing or non-positive: audioSource captureSampleRate channelCount audioFormat", lastLog("PropertyErrors"));
		assertEquals(2, new CaptureController(1, 44100, 8000, 2, 3, 0).buildAudioSettings().channelCount);

		assertNull(new CaptureController(0).buildSurfaceConfig());
		assertEquals("Missing required properties: surface sharedSurfaces mirrorMode surfaceGroupId dynamicRange", lastLog("PropertyErrors"));
		DeferredSurface surface = new DeferredSurface();
		assertSame(surface, new CaptureController(surface, List.of(), 1, 2, new DynamicRangeSpec(), 0).buildSurfaceConfig().surface);
	}

	@Test
	public void schedulerStreamMessengerMainThreadAndLog() {
		Executor executor = Runnable::run;
		BackendLookup backends = new BackendLookup();
		StoreAccess store = new StoreAccess();
		// Each get builds a new scheduler wired from the providers, with its own work scheduler;
		// the one store provider fills both store and guard.
		CaptureController factory = new CaptureController((ValueProvider) () -> executor, (ValueProvider) () -> backends,
				new SchedulerProvider(), (ValueProvider) () -> store, (ValueProvider) () -> store, 0);
		EventScheduler first = (EventScheduler) factory.get(), second = (EventScheduler) factory.get();
		assertEquals(Arrays.asList(executor, backends, store, store), Arrays.asList(first.executor, first.backendLookup, first.store, first.guard));
		assertNotSame(first.workScheduler, second.workScheduler);

		CaptureController stream = new CaptureController(0);
		// Setting an output listener stores it in data, and onCancel clears it again.
		stream.setOutputListener(new EventOutput());
		assertNotNull(stream.data);
		stream.onCancel();
		assertNull(stream.data);

		Application app = RuntimeEnvironment.getApplication();
		MessageHost host = new MessageHost();
		// The wrapper routes messages to the given host; a null host is refused at construction,
		// and the messenger is created once and then reused.
		CaptureController messaging = new CaptureController(host, app, new HostBinding());
		assertSame(host, ((MessageDispatcher) ((CallbackWrapper) messaging.holder).dispatcher.target).host);
		assertThrows(NullPointerException.class, () -> new CaptureController(null, app, new HostBinding()));
		assertSame(messaging.getOrCreateMessenger(), messaging.getOrCreateMessenger());

		List<String> ran = new ArrayList<>();
		// With an activity the task runs at once here; with an application context it is posted to
		// the main looper and runs only after the looper idles.
		new CaptureController(Robolectric.buildActivity(Activity.class).setup().get()).runOnMainThread(() -> ran.add("activity"));
		assertEquals(List.of("activity"), ran);
		new CaptureController(app, host, null, null, null).runOnMainThread(() -> ran.add("context"));
		assertEquals(1, ran.size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("activity", "context"), ran);

		// The log line starts with the simple class name, then the message and the stack trace,
		// under WebChromeClientImpl.
		CaptureController.logError(new IllegalStateException("boom"));
		assertTrue(lastLog("WebChromeClientImpl").startsWith("IllegalStateException, Message: boom, Stacktrace: java.lang.IllegalStateException: boom"));
	}
}
