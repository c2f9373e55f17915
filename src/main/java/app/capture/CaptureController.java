/*
 * Serves several unrelated roles in one class. Each constructor sets a type tag and fills five
 * untyped slots (source, data, holder, extra, target) with the objects for its role. Each method
 * casts those slots to the types its role expects, so it must only be called on an instance built
 * by the matching constructor, or the casts fail. The roles shown include wiring a photo capture
 * pipeline from camera readers through a capture stage into a processing stage, and answering
 * subtitle cue queries at a given time. Others validate builder fields for audio and surface
 * configs, resolve the current display and its rotation, and format a font request.
 */
package app.capture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import app.audio.AudioCaptureSettings;
import app.audio.CompressStep;
import app.backends.BackendLookup;
import app.callbacks.IndexedCaptureCallback;
import app.camera.CameraHandle;
import app.camera.CaptureCallback;
import app.camera.DeferredSurface;
import app.camera.ImageInputOptions;
import app.camera.ImageSource;
import app.camera.OutputConfig;
import app.camera.PhotoCaptureConfig;
import app.camera.UseCaseOptions;
import app.camera.logging.CallbackWrapper;
import app.channel.EventOutput;
import app.channel.EventStreamHandler;
import app.channel.MessageHost;
import app.channel.Messenger;
import app.checks.SettingsErrors;
import app.core.DynamicRangeSpec;
import app.core.FeatureChecks;
import app.core.ImageAvailableListener;
import app.core.ImmediateSurface;
import app.core.SafeCloseReader;
import app.core.TrackingImageReader;
import app.core.TransformInfo;
import app.cue.TextCue;
import app.cue.TextCueBuilder;
import app.decode.DecodeStep;
import app.dispatching.EventScheduler;
import app.display.RotationObserver;
import app.dual.DualSurfaceProcessor;
import app.dual.OutConfigPair;
import app.edge.ConsumerSlot;
import app.edge.OutputEdge;
import app.edge.PendingSurface;
import app.edge.SurfaceLinkFunction;
import app.encode.EncodeStep;
import app.encoding.AudioProfile;
import app.executors.CameraExecutors;
import app.futures.FutureChains;
import app.inject.InstanceFactory;
import app.media.CallbackDispatcher;
import app.media2.Holder;
import app.options.ExecutorOptions;
import app.options.TargetOptions;
import app.orientation.ScreenOrientation;
import app.packet.PacketStep;
import app.pipeline.CaptureConsumer;
import app.pipeline.ProcessingConsumer;
import app.pipeline.ProcessingStage;
import app.pipeline.ReaderCloser;
import app.pipeline.StageInput;
import app.pipeline.StageOutput;
import app.platform.HostBinding;
import app.platform.LazyMessenger;
import app.platform.MessageDispatcher;
import app.platform.PropertyErrors;
import app.providers.ValueProvider;
import app.runtime.ImageReaderAdapter;
import app.runtime.StoreAccess;
import app.scheduling.WorkScheduler;
import app.stage.CaptureConfigBuilder;
import app.stage.CaptureStage;
import app.stage.OptionUnpacker;
import app.storage.SaveStep;
import app.subtitles.CueTimeline;
import app.support.CaptureCallbacks;
import app.support.Checks;
import app.support.DebugLog;
import app.support.ImageReaders;
import app.support.ThreadChecks;
import app.transform.CropStep;
import app.ttml.RemovedTextSpan;
import app.ttml.SubtitleNode;
import app.ttml.SubtitleRegion;
import app.util.ArraySearch;
import app.util.IndexedFutureCallback;
import app.workers.FallbackExecutor;
import app.workers.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executor;

/**
 * Implements the cue timeline, instance factory and event stream contracts on the same object;
 * which of those methods make sense depends on the slots a constructor filled.
 */
public final class CaptureController implements CueTimeline, InstanceFactory, EventStreamHandler {
    /**
     * Fixed per instance by each constructor; only toString branches on it, and the other methods
     * rely on the caller to use a matching instance.
     */
    public final int type;

    public static int instanceCount;
    /**
     * The five slots below change meaning per type: for type 14, source is the photo config, data
     * the built capture config, holder the CaptureStage, extra the ProcessingStage and target the
     * StageInput.
     */
    public Object source;
    public Object target;
    public Object data;
    public Object extra;
    public Object holder;


    // type 14

    public CaptureController(PhotoCaptureConfig config, Size size, CameraCharacteristics cameraCharacteristics, boolean useBareReader) {
        // Builds the still-capture pipeline and must run on the main thread, as checked next. It
        // unpacks the config into a capture configuration, creates the capture and processing
        // stages, and picks one or two output formats. It then opens image readers whose surfaces
        // feed the capture stage, connects that stage's output to the processing stage and
        // installs the processing steps.
        type = 14;
        ThreadChecks.checkMainThread();
        this.source = config;
        // The unpacker option is required; without it construction does not complete.
        OptionUnpacker unpacker = (OptionUnpacker) config.retrieveOption(UseCaseOptions.UNPACKER, null);
        if (unpacker == null) {
            String str = config.toString();
            androidx.lifecycle.a_2.g((String) config.retrieveOption(TargetOptions.TARGET_NAME, str), "Implementation is missing option unpacker for ");
            throw null;
        }
        CaptureConfigBuilder configBuilder = new CaptureConfigBuilder();
        unpacker.unpack(config, configBuilder);
        // data keeps the configuration the unpacker wrote into the builder, separate from the raw
        // config kept in source.
        this.data = configBuilder.build();
        CaptureStage captureStage = new CaptureStage();
        // A fresh stage has no request and no bare reader; bareReader is set below only on the
        // bare-reader path.
        captureStage.request = null;
        captureStage.bareReader = null;
        this.holder = captureStage;
        FallbackExecutor fallbackExecutor = CameraExecutors.fallbackExecutor();
        // A missing executor option falls back to the shared fallback executor.
        Executor executor = (Executor) config.retrieveOption(ExecutorOptions.EXECUTOR, fallbackExecutor);
        Objects.requireNonNull(executor);
        ProcessingStage processingStage = new ProcessingStage(executor, cameraCharacteristics);
        this.extra = processingStage;
        // Holds one output format, or two when raw capture is on; formats.size() > 1 later decides
        // whether a second reader and surface are created.
        ArrayList formats = new ArrayList();
        // A nonzero raw option asks for two outputs, RAW_SENSOR and JPEG, which later selects the
        // two-reader path.
        if (((Integer) config.retrieveOption(ImageInputOptions.RAW_CAPTURE, Integer.valueOf(0))).intValue() != 0) {
            formats.add(Integer.valueOf(ImageFormat.RAW_SENSOR));
            formats.add(Integer.valueOf(ImageFormat.JPEG));
        } else {
            // An explicit output format takes priority over the buffer format option.
            Integer outputFormat = (Integer) config.retrieveOption(PhotoCaptureConfig.OUTPUT_FORMAT, null);
            int format;
            if (outputFormat != null) {
                format = outputFormat;
            } else {
                Integer bufferFormat = (Integer) config.retrieveOption(ImageInputOptions.BUFFER_FORMAT, null);
                // Only buffer formats JPEG_R and RAW_SENSOR are kept; any other value, or none, falls
                // back to JPEG.
                format = bufferFormat != null && bufferFormat.intValue() == ImageFormat.JPEG_R ? ImageFormat.JPEG_R
                        : bufferFormat != null && bufferFormat.intValue() == ImageFormat.RAW_SENSOR ? ImageFormat.RAW_SENSOR : ImageFormat.JPEG;
            }
            formats.add(Integer.valueOf(format));
        }
        // The input format types the single reader and tags every ImmediateSurface built below,
        // including both surfaces in the two-format case.
        int inputFormat = config.getInputFormat();
        // An image processor option is not supported here; setting one stops construction.
        if (config.retrieveOption(PhotoCaptureConfig.IMAGE_PROCESSOR, null) != null) {
            FeatureChecks.unsupported();
            throw null;
        }
        // Both slots start empty and get their consumers only after the readers and surfaces
        // exist, near the end of the constructor.
        ConsumerSlot requestSlot = new ConsumerSlot();
        ConsumerSlot errorSlot = new ConsumerSlot();
        StageInput stageInput = new StageInput(size, inputFormat, formats, useBareReader, requestSlot, errorSlot);
        this.target = stageInput;
        // Guards against wiring the same stage twice; a new CaptureStage has neither input nor
        // primary reader, so this passes on first construction.
        Checks.require("CaptureNode does not support recreation yet.",
                captureStage.input == null && captureStage.primaryReader == null);
        captureStage.input = stageInput;
        // One shared callback bound to the capture stage, combined below with each tracking
        // reader's own callback so the stage and the reader both receive capture events.
        IndexedCaptureCallback captureCallback = new IndexedCaptureCallback(2, captureStage);
        boolean hasSecondaryFormat = formats.size() > 1;
        ImageSource imageSource;
        TrackingImageReader secondaryReader;
        CaptureCallback secondaryCallback;
        CaptureCallback primaryCallback;
        CaptureConsumer consumer;
        // Tracking readers are used unless a bare reader is requested; the bare path never creates
        // a secondary reader or callback, even when formats has two entries.
        if (!useBareReader) {
            TrackingImageReader primaryReader;
            if (hasSecondaryFormat) {
                int width = size.getWidth();
                int height = size.getHeight();
                // With two formats the readers are fixed at JPEG and RAW_SENSOR, whatever the input format,
                // both sized from size and holding 4 images.
                primaryReader = new TrackingImageReader(width, height, ImageFormat.JPEG, 4);
                imageSource = primaryReader;
                primaryCallback = CaptureCallbacks.combine(captureCallback, primaryReader.captureCallback);
                int secondaryWidth = size.getWidth();
                int secondaryHeight = size.getHeight();
                secondaryReader = new TrackingImageReader(secondaryWidth, secondaryHeight, ImageFormat.RAW_SENSOR, 4);
                secondaryCallback = CaptureCallbacks.combine(captureCallback, secondaryReader.captureCallback);
            } else {
                int width = size.getWidth();
                int height = size.getHeight();
                // With a single format, the reader uses the config's input format rather than the
                // chosen output format.
                primaryReader = new TrackingImageReader(width, height, inputFormat, 4);
                imageSource = primaryReader;
                primaryCallback = CaptureCallbacks.combine(captureCallback, primaryReader.captureCallback);
                secondaryCallback = null;
                secondaryReader = null;
            }
            // Consumer variant 0 pairs with tracking readers; the bare path uses variant 1.
            consumer = new CaptureConsumer(captureStage, 0);
        } else {
            // The bare reader is wrapped so it offers the same ImageSource surface and listener
            // calls, and is also stored on the stage as bareReader.
            imageSource = new ImageReaderAdapter(ImageReaders.create(size.getWidth(), size.getHeight(), inputFormat, 4));
            captureStage.bareReader = imageSource;
            consumer = new CaptureConsumer(captureStage, 1);
            secondaryCallback = null;
            secondaryReader = null;
            primaryCallback = captureCallback;
        }
        // The stage input carries the callback that camera requests report to; on the bare path
        // that is the shared callback alone.
        stageInput.captureCallback = primaryCallback;
        if (hasSecondaryFormat && secondaryCallback != null) {
            stageInput.secondaryCaptureCallback = secondaryCallback;
        }
        // The reader's surface must exist; it is wrapped with the requested size and input format,
        // and the check before the wrap keeps a second assignment from replacing it.
        Surface surface = imageSource.getSurface();
        Objects.requireNonNull(surface);
        Checks.require("The surface is already set.", stageInput.surface == null);
        stageInput.surface = new ImmediateSurface(surface, size, inputFormat);
        // Wrapping the reader lets configureSurfaces close it later through ReaderCloser.
        captureStage.primaryReader = new SafeCloseReader(imageSource);
        // New images are delivered to the capture stage on the camera callback executor; the
        // secondary reader gets an equal listener below.
        imageSource.setOnImageAvailableListener(new ImageAvailableListener(14, captureStage), CameraExecutors.callbackExecutor());
        if (hasSecondaryFormat && secondaryReader != null) {
            Surface secondarySurface = secondaryReader.getSurface();
            Checks.require("The secondary surface is already set.", stageInput.secondarySurface == null);
            // The secondary surface and reader mirror the primary setup and exist only when two
            // formats were chosen.
            stageInput.secondarySurface = new ImmediateSurface(secondarySurface, size, inputFormat);
            captureStage.secondaryReader = new SafeCloseReader(secondaryReader);
            secondaryReader.setOnImageAvailableListener(new ImageAvailableListener(14, captureStage), CameraExecutors.callbackExecutor());
        }
        // Requests go to the reader-specific consumer; errors use variant 2 in every case.
        requestSlot.consumer = consumer;
        errorSlot.consumer = new CaptureConsumer(captureStage, 2);
        ConsumerSlot imageSlot = new ConsumerSlot();
        ConsumerSlot outputErrorSlot = new ConsumerSlot();
        // StageOutput is shared: the capture stage writes to it and the processing stage reads it
        // as its input, which links the two stages.
        StageOutput stageOutput = new StageOutput(imageSlot, outputErrorSlot, inputFormat, formats);
        captureStage.output = stageOutput;
        processingStage.input = stageOutput;
        // Processed images reach ProcessingConsumer variant 0 and failures reach variant 1.
        imageSlot.consumer = new ProcessingConsumer(processingStage, 0);
        outputErrorSlot.consumer = new ProcessingConsumer(processingStage, 1);
        // Each processing step is created fresh for this controller; the compress step receives
        // the processing stage's quirks.
        processingStage.packetStep = new PacketStep(19);
        processingStage.compressStep = new CompressStep(processingStage.quirks);
        processingStage.cropStep = new CropStep(18);
        processingStage.encodeStep = new EncodeStep(18);
        processingStage.saveStep = new SaveStep(18);
        processingStage.resultStep = new EncodeStep(19);
        processingStage.bitmapStep = new PacketStep(18);
        // YUV_420_888 input, or a flagged device, needs an extra decode step
        if (inputFormat == ImageFormat.YUV_420_888 || processingStage.needsDecoding) {
            // decodeStep is assigned only in this case.
            processingStage.decodeStep = new DecodeStep();
        }
    }

    // type 1

    public CaptureController(SubtitleNode node, HashMap map, HashMap regions, HashMap images) {
        // Subtitle timeline: keeps the root node in source, regions in extra, images in target and
        // an unmodifiable view of the style map in holder. It then precomputes the sorted event
        // times in data, which findSyncIndex, getTimestamp and getTimestampCount read.
        type = 1;
        this.source = node;
        this.extra = regions;
        this.target = images;
        this.holder = Collections.unmodifiableMap(map);
        // A TreeSet sorts the times and drops repeats, so the array is ascending with no
        // duplicates, as the binary search needs; for example times 1200, 0, 500, 500 become [0,
        // 500, 1200].
        TreeSet eventTimes = new TreeSet();
        int index = 0;
        node.collectEventTimes(eventTimes, false);
        long[] timestamps = new long[eventTimes.size()];
        Iterator iterator = eventTimes.iterator();
        while (iterator.hasNext()) {
            timestamps[index] = ((Long) iterator.next()).longValue();
            index++;
        }
        this.data = timestamps;
    }

    // type 2

    public CaptureController(CameraHandle primaryCamera, CameraHandle secondaryCamera, DualSurfaceProcessor processor) {
        // Dual-camera role: only stores the two cameras and the processor; linkOutputEdge receives
        // its cameras as arguments instead of reading these slots.
        type = 2;
        this.data = primaryCamera;
        this.holder = secondaryCamera;
        this.source = processor;
    }

    // type 11

    public CaptureController(MessageHost messageHost, Context context, HostBinding hostBinding) {
        // The getClass call rejects a null host with a NullPointerException. holder gets a
        // callback wrapper around a dispatcher for the host, and extra stays null until
        // getOrCreateMessenger fills it.
        type = 11;
        messageHost.getClass();
        this.data = messageHost;
        MessageDispatcher dispatcher = new MessageDispatcher(messageHost);
        CallbackDispatcher mediaEventLogger = new CallbackDispatcher(27, dispatcher);
        this.holder = new CallbackWrapper(mediaEventLogger);
        this.source = context;
        this.target = hostBinding;
    }

    // type 9

    public CaptureController(Context context, MessageHost messageHost, Holder holderA, Holder holderB, io.flutter.embedding.engine.renderer.m_2 renderer) {
        // Stores the five references as given; among the methods here, runOnMainThread uses source
        // as its Context.
        type = 9;
        this.source = context;
        this.data = messageHost;
        this.extra = holderA;
        this.target = holderB;
        this.holder = renderer;
    }

    // type 13

    public CaptureController(Activity activity) {
        // source must be the Activity that getDisplay and getScreenOrientation read; the rotation
        // observer is given this controller.
        type = 13;
        activity.getClass();
        this.source = activity;
        this.target = new RotationObserver(this);
    }

    // type 3

    public CaptureController(String providerAuthority, String providerPackage, String query, List certificates) {
        // Authority, package and certificates are null-checked via getClass, but query is not.
        // target becomes a joined key: authority "a", package "b" and query "q" give "a-b-q", and
        // a null query appears as "null".
        type = 3;
        providerAuthority.getClass();
        this.source = providerAuthority;
        providerPackage.getClass();
        this.data = providerPackage;
        this.holder = query;
        certificates.getClass();
        this.extra = certificates;
        this.target = providerAuthority + "-" + providerPackage + "-" + query;
    }

    // any type, all fields given

    public CaptureController(Object source, Object data, Object holder, Object extra, Object target, int type) {
        // Lets a caller choose the type and fill every slot in one call.
        this.type = type;
        this.source = source;
        this.data = data;
        this.holder = holder;
        this.extra = extra;
        this.target = target;
    }

    // any type, fields set later

    public CaptureController(int type) {
        // Leaves all five slots null; callers assign them before using a role's methods, and the
        // build methods report any required ones still missing.
        this.type = type;
    }

    // other methods

    public static void logError(Throwable th) {
        // Writes one error line with the throwable's simple class name, message and full stack
        // trace under a fixed tag.
        Log.e("WebChromeClientImpl", th.getClass().getSimpleName() + ", Message: " + th.getMessage() + ", Stacktrace: " + Log.getStackTraceString(th));
    }

    /**
     * Requires the bitrate range in source and the sample-rate range in extra; the Integer slots
     * data, holder and target pass through unchecked. Missing names accumulate, so with both
     * absent the report reads "Missing required properties: bitrate sampleRate", and null is
     * returned if reporting returns.
     */
    public AudioProfile buildAudioConfig() {
        String str = "";
        if (((Range) (this.source)) == null) {
            str = " bitrate";
        }
        if (((Range) this.extra) == null) {
            str = str.concat(" sampleRate");
        }
        if (str.isEmpty()) {
            return new AudioProfile((Range) this.source, (Integer) this.data, (Integer) this.holder, (Range) this.extra, (Integer) this.target);
        }
        PropertyErrors.report("Missing required properties:" + str);
        return null;
    }

    /**
     * Unboxes all five slots first, so a null slot throws before any validation. Settings are
     * built, then checked: -1 for source or format, and values at or below zero for rates and
     * channels, are listed. For example, audioSource -1 with channelCount 0 reports " audioSource
     * channelCount" and returns null.
     */
    public AudioCaptureSettings buildAudioSettings() {
        String str = ("");
        if (str.isEmpty()) {
            int audioSource = (Integer) this.source;
            int captureSampleRate = (Integer) this.data;
            int encodeSampleRate = (Integer) this.holder;
            int channelCount = (Integer) this.extra;
            int audioFormat = (Integer) this.target;
            AudioCaptureSettings settings = new AudioCaptureSettings(audioSource, captureSampleRate, encodeSampleRate, channelCount, audioFormat);
            if (audioSource == -1) {
                str = str.concat(" audioSource");
            }
            if (captureSampleRate <= 0) {
                str = str.concat(" captureSampleRate");
            }
            if (encodeSampleRate <= 0) {
                str = str.concat(" encodeSampleRate");
            }
            if (channelCount <= 0) {
                str = str.concat(" channelCount");
            }
            if (audioFormat == -1) {
                str = str.concat(" audioFormat");
            }
            if (str.isEmpty()) {
                return settings;
            }
            SettingsErrors.report("Required settings missing or non-positive:".concat(str));
            return null;
        }
        PropertyErrors.report("Missing required properties:".concat(str));
        return null;
    }

    /**
     * Every slot is required; each null one adds its name, so a config lacking only the surface
     * reports "Missing required properties: surface".
     */
    public OutputConfig buildSurfaceConfig() {
        String str = "";
        if (((DeferredSurface) (this.source)) == null) {
            str = " surface";
        }
        if (((List) this.data) == null) {
            str = str.concat(" sharedSurfaces");
        }
        if (((Integer) this.holder) == null) {
            str = str.concat(" mirrorMode");
        }
        if (((Integer) this.extra) == null) {
            str = str.concat(" surfaceGroupId");
        }
        if (((DynamicRangeSpec) this.target) == null) {
            str = str.concat(" dynamicRange");
        }
        if (str.isEmpty()) {
            return new OutputConfig((DeferredSurface) this.source, (List) this.data, (Integer) this.holder, (Integer) this.extra, (DynamicRangeSpec) this.target);
        }
        PropertyErrors.report("Missing required properties:".concat(str));
        return null;
    }

    /**
     * Returns the index from the ceiling search over the ascending timestamps when it lies inside
     * the array; a result at or past the length becomes -1.
     */
    @Override
    public int findSyncIndex(long time) {
        long[] timestamps = (long[]) this.data;
        int index = ArraySearch.binarySearchCeil(timestamps, time, false);
        if (index < timestamps.length) {
            return index;
        }
        return -1;
    }

    /**
     * Each call asks all five providers again and builds a new EventScheduler from the executor,
     * backend lookup, work scheduler and the two store accesses.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((ValueProvider) this.source).get();
        BackendLookup backendLookup = (BackendLookup) ((ValueProvider) this.data).get();
        WorkScheduler workScheduler = (WorkScheduler) ((SchedulerProvider) this.holder).get();
        StoreAccess store = (StoreAccess) ((ValueProvider) this.extra).get();
        StoreAccess guard = (StoreAccess) ((ValueProvider) this.target).get();
        return new EventScheduler(executor, backendLookup, workScheduler, store, guard);
    }

    /**
     * From API 30 the Activity's own display is preferred. If that is null, or on older versions,
     * the WindowManager default display is used, and a null there throws.
     */
    public Display getDisplay() {
        if (Build.VERSION.SDK_INT >= 30) {
            Display display = ((Activity) (this.source)).getDisplay();
            if (display != null) {
                return display;
            }
        }
        Object systemService = ((Activity) (this.source)).getSystemService(Context.WINDOW_SERVICE);
        systemService.getClass();
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        defaultDisplay.getClass();
        return defaultDisplay;
    }

    /**
     * Creates the messenger on the first call and stores it in extra, so later calls return that
     * same instance.
     */
    public Messenger getOrCreateMessenger() {
        if (((LazyMessenger) (this.extra)) == null) {
            this.extra = new LazyMessenger(this);
        }
        LazyMessenger messenger = (LazyMessenger) (this.extra);
        messenger.getClass();
        return messenger;
    }

    /**
     * Valid indices run from 0 to getTimestampCount() - 1; any other value throws from the array
     * access.
     */
    @Override
    public long getTimestamp(int index) {
        return ((long[]) this.data)[index];
    }

    @Override
    public int getTimestampCount() {
        return ((long[]) this.data).length;
    }

    /**
     * Maps display rotation to orientation: 90 degrees is LANDSCAPE_LEFT and 270 is
     * LANDSCAPE_RIGHT; an unexpected value is treated as PORTRAIT_UP.
     */
    public ScreenOrientation getScreenOrientation() {
        switch (getDisplay().getRotation()) {
            case Surface.ROTATION_0:
                return ScreenOrientation.PORTRAIT_UP;
            case Surface.ROTATION_90:
                return ScreenOrientation.LANDSCAPE_LEFT;
            case Surface.ROTATION_180:
                return ScreenOrientation.PORTRAIT_DOWN;
            case Surface.ROTATION_270:
                return ScreenOrientation.LANDSCAPE_RIGHT;
            default:
                return ScreenOrientation.PORTRAIT_UP;
        }
    }

    /**
     * Links one output edge to its two input streams. The entry's key gives crop, rotation,
     * mirroring and surface group for each side, and its value is the edge. A camera is passed as
     * null when its input lacks a camera transform. Must run on the main thread with an open,
     * unlinked edge. The link finishes asynchronously once the edge's pending surface is
     * available, and the outcome goes to an indexed callback holding this controller and the edge.
     */
    public void linkOutputEdge(CameraHandle primaryCamera, CameraHandle secondaryCamera, OutputEdge primaryInput, OutputEdge secondaryInput, Map.Entry entry) {
        OutputEdge outputEdge = (OutputEdge) entry.getValue();
        DebugLog.log("DualSurfaceProcessorNode", "     -> outputEdge = " + outputEdge);
        Size size = primaryInput.streamSpec.resolution;
        Rect rect = ((OutConfigPair) entry.getKey()).primary.cropRect;
        if (!primaryInput.hasCameraTransform) {
            primaryCamera = null;
        }
        int rotation = ((OutConfigPair) entry.getKey()).primary.rotationDegrees;
        boolean mirroring = ((OutConfigPair) entry.getKey()).primary.mirroring;
        TransformInfo primaryInfo = new TransformInfo(size, rect, primaryCamera, rotation, mirroring);
        Size size2 = secondaryInput.streamSpec.resolution;
        Rect rect2 = ((OutConfigPair) entry.getKey()).secondary.cropRect;
        if (!secondaryInput.hasCameraTransform) {
            secondaryCamera = null;
        }
        int rotation2 = ((OutConfigPair) entry.getKey()).secondary.rotationDegrees;
        boolean mirroring2 = ((OutConfigPair) entry.getKey()).secondary.mirroring;
        TransformInfo secondaryInfo = new TransformInfo(size2, rect2, secondaryCamera, rotation2, mirroring2);
        // Only the primary side's surface group id is used for the link.
        int surfaceGroupId = ((OutConfigPair) entry.getKey()).primary.surfaceGroupId;
        outputEdge.getClass();
        ThreadChecks.checkMainThread();
        outputEdge.checkNotClosed();
        Checks.require("Consumer can only be linked once.", !outputEdge.linked);
        // Marking the edge linked before the asynchronous work makes a second call fail even while
        // the first link is still pending.
        outputEdge.linked = true;
        PendingSurface pendingSurface = outputEdge.pendingSurface;
        FutureChains.addCallback(
                FutureChains.transformAsync(pendingSurface.surfaceFuture(),
                        new SurfaceLinkFunction(outputEdge, pendingSurface, surfaceGroupId, primaryInfo, secondaryInfo),
                        CameraExecutors.callbackExecutor()),
                new IndexedFutureCallback(this, outputEdge, 28, false),
                CameraExecutors.callbackExecutor());
    }

    /**
     * Builds the cues active at the given time: image cues first, in collection order, then one
     * text cue per region in the TreeMap's key order.
     */
    @Override
    public List buildCueList(long time) {
        SubtitleNode value = (SubtitleNode) this.source;
        Map map = (Map) this.holder;
        HashMap regions = (HashMap) this.extra;
        HashMap images = (HashMap) this.target;
        ArrayList arrayList = new ArrayList();

        value.collectImages(time, value.regionId, arrayList);
        TreeMap treeMap = new TreeMap();
        value.collectTexts(time, false, value.regionId, treeMap);
        value.applyStyles(time, map, regions, value.regionId, treeMap);
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) arrayList.get(i);
            // Images without stored data are skipped; present ones are Base64-decoded into a
            // bitmap placed by their region, which must exist.
            String str = (String) images.get(pair.second);
            if (str == null) {
                continue;
            } else {
                byte[] bArr = Base64.decode(str, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
                SubtitleRegion imageRegion = (SubtitleRegion) regions.get(pair.first);
                imageRegion.getClass();
                float position = imageRegion.position;
                float line = imageRegion.line;
                int lineAnchor = imageRegion.lineAnchor;
                float width = imageRegion.width;
                float height = imageRegion.height;
                int verticalType = imageRegion.verticalType;
                arrayList2.add(new TextCue(null, null, null, bitmap, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, -3.4028235E38f, width, height, false, Color.BLACK, verticalType, 0.0f, 0));
            }
        }

        // Each text region must exist in regions; its text is cleaned up below, then the region's
        // layout is copied onto the builder.
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            SubtitleRegion textRegion = (SubtitleRegion) regions.get(entry.getKey());
            textRegion.getClass();
            TextCueBuilder cueBuilder = (TextCueBuilder) entry.getValue();
            CharSequence charSequence = cueBuilder.text;
            charSequence.getClass();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) charSequence;
            RemovedTextSpan[] removedSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RemovedTextSpan.class);
            // The spans are fetched before any removal, and each is removed by its current start
            // and end, which the builder keeps updated after earlier replacements.
            for (RemovedTextSpan span : removedSpans) {
                int start = spannableStringBuilder.getSpanStart(span);
                int end = spannableStringBuilder.getSpanEnd(span);
                spannableStringBuilder.replace(start, end, "");
            }
            // Collapse runs of spaces into a single space
            for (int i2 = 0; i2 < spannableStringBuilder.length(); i2++) {
                if (spannableStringBuilder.charAt(i2) == ' ') {
                    int j = i2 + 1;
                    while (j < spannableStringBuilder.length() && spannableStringBuilder.charAt(j) == ' ') {
                        j++;
                    }
                    // Example: "a   b" has a space at index 1 followed by two more, so
                    // numberOfSpaces is 2 and delete(1, 3) leaves "a b".
                    int numberOfSpaces = j - (i2 + 1);
                    if (numberOfSpaces > 0) {
                        spannableStringBuilder.delete(i2, i2 + numberOfSpaces);
                    }
                }
            }
            // The remaining passes trim spaces around lines. For example, " hi \n there " loses
            // its leading space, then the space after the newline, then the trailing space, then
            // the space before the newline, ending as "hi\nthere".
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            for (int i2 = 0; i2 < spannableStringBuilder.length() - 1; i2++) {
                if (spannableStringBuilder.charAt(i2) == '\n') {
                    int nextIndex = i2 + 1;
                    if (spannableStringBuilder.charAt(nextIndex) == ' ') {
                        spannableStringBuilder.delete(nextIndex, i2 + 2);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            for (int i2 = 0; i2 < spannableStringBuilder.length() - 1; i2++) {
                if (spannableStringBuilder.charAt(i2) == ' ') {
                    int nextIndex = i2 + 1;
                    if (spannableStringBuilder.charAt(nextIndex) == '\n') {
                        spannableStringBuilder.delete(i2, nextIndex);
                    }
                }
            }
            // Only one trailing newline is removed.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            cueBuilder.line = textRegion.line;
            cueBuilder.lineType = textRegion.lineType;
            cueBuilder.lineAnchor = textRegion.lineAnchor;
            cueBuilder.position = textRegion.position;
            cueBuilder.size = textRegion.width;
            cueBuilder.textSize = textRegion.textSize;
            cueBuilder.textSizeType = textRegion.textSizeType;
            cueBuilder.verticalType = textRegion.verticalType;
            arrayList2.add(cueBuilder.build());
        }
        return arrayList2;
    }

    /**
     * Closes the stage input's surfaces on the main thread; each reader is closed by a
     * ReaderCloser only after its surface's termination future completes. The secondary surface is
     * closed only in the two-format case, and the auxiliary one, if present, gets a closer with no
     * reader.
     */
    public void configureSurfaces() {
        ThreadChecks.checkMainThread();
        CaptureStage captureStage = (CaptureStage) (this.holder);
        captureStage.getClass();
        ThreadChecks.checkMainThread();
        StageInput stageInput = captureStage.input;
        Objects.requireNonNull(stageInput);
        SafeCloseReader primaryReader = captureStage.primaryReader;
        Objects.requireNonNull(primaryReader);
        SafeCloseReader secondaryReader = captureStage.secondaryReader;
        DeferredSurface surface = stageInput.surface;
        Objects.requireNonNull(surface);
        surface.close();
        DeferredSurface closedSurface = stageInput.surface;
        Objects.requireNonNull(closedSurface);
        FutureChains.nonCancelling(closedSurface.terminationFuture).addListener(new ReaderCloser(primaryReader, 0), CameraExecutors.callbackExecutor());
        DeferredSurface auxiliarySurface = stageInput.auxiliarySurface;
        if (auxiliarySurface != null) {
            auxiliarySurface.close();
            FutureChains.nonCancelling(stageInput.auxiliarySurface.terminationFuture).addListener(new ReaderCloser(null, 1), CameraExecutors.callbackExecutor());
        }
        if (stageInput.formats.size() > 1 && stageInput.secondarySurface != null) {
            stageInput.secondarySurface.close();
            FutureChains.nonCancelling(stageInput.secondarySurface.terminationFuture).addListener(new ReaderCloser(secondaryReader, 2), CameraExecutors.callbackExecutor());
        }
        ProcessingStage processingStage = (ProcessingStage) (this.extra);
        processingStage.getClass();
    }

    @Override
    public void onCancel() {
        this.data = null;
    }

    /**
     * With an Activity as source, the runnable goes through runOnUiThread, which runs it at once
     * when already on the UI thread; any other Context, or null, gets it posted to the main
     * looper.
     */
    public void runOnMainThread(Runnable runnable) {
        if (((Context) (this.source)) instanceof Activity) {
            ((Activity) (this.source)).runOnUiThread(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Override
    public void setOutputListener(EventOutput output) {
        this.data = output;
    }

    /**
     * Only type 3 has custom text: each certificate list is bracketed and each byte array is
     * Base64-encoded in quotes; every other type uses Object's default form.
     */
    @Override
    public String toString() {
        switch (this.type){
            case 0: {
                return super.toString();
            }
            case 1:
            default:
                return super.toString();
            case 2: {
                return super.toString();
            }
            case 3: {
                List list = (List)this.extra;
                StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {"
                        + "mProviderAuthority: " + ((String)(this.source)) + ", "
                        + "mProviderPackage: " + ((String)(this.data)) + ", "
                        + "mQuery: " + ((String)(this.holder)) + ", "
                        + "mCertificates:");
                for (int i = 0; i < list.size(); i++) {
                    sb.append(" [");
                    List list2 = (List)list.get(i);
                    for (int j = 0; j < list2.size(); j++) {
                        sb.append(" \"");
                        sb.append(Base64.encodeToString((byte[])list2.get(j), Base64.DEFAULT));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                return sb.append("}" + "mCertificatesArray: " + "0").toString();
            }
            case 4: {
                return super.toString();
            }
            case 5: {
                return super.toString();
            }
            case 6: {
                return super.toString();
            }
            case 7: {
                return super.toString();
            }
            case 8: {
                return super.toString();
            }
            case 9: {
                return super.toString();
            }
            case 10: {
                return super.toString();
            }
            case 11: {
                return super.toString();
            }
            case 12: {
                return super.toString();
            }
            case 13: {
                return super.toString();
            }
            case 14: {
                return super.toString();
            }
            case 15: {
                return super.toString();
            }
        }
    }
}
