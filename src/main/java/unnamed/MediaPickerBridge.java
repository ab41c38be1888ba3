/*
 * Collects many unrelated roles behind one class whose single delegate field holds a different
 * object for each role: sign-in storage, a drawing context, a picker request contract, a bitmap
 * flip, a crash report directory, an enum-set type and others. Each method casts delegate to the
 * type its role expects, so an instance only works with the methods that match the constructor or
 * setup that filled delegate. For picking media, createIntent builds the launch intent and
 * parseResult turns the returned intent into a cancelled, empty or success result, typing each URI
 * through getContentResolver. Static state holds the lazily created sign-in instance and a pool of
 * up to five spare instances chained through delegate and guarded by poolLock.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AtomicFile;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import expo.modules.imagemanipulator.FlipType;
import expo.modules.imagepicker.ImagePickerOptions;
import expo.modules.imagepicker.MediaType;
import expo.modules.imagepicker.MediaTypes;
import expo.modules.kotlin.views.ComposeFunctionHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Pair;

import org.json.JSONException;

public final class MediaPickerBridge implements MenuCallback, AnimatedBackendProvider, ResponseCallback, BitmapTransform, PositionHasher, PickerContract, ObjectFactory, KeyMapper
{

    // Head of the small pool of recycled instances, linked through their delegate field
    public static MediaPickerBridge poolHead;
    /**
     * Number of instances currently chained from poolHead; release and obtain change it only while
     * holding poolLock, and release keeps it at five or fewer.
     */
    public static int poolSize;
    /**
     * Singleton set by getInstance once its storage is prepared; later calls return it as is.
     */
    public static MediaPickerBridge instance;
    /**
     * Guards poolHead and poolSize together, so the chain and its count never disagree.
     */
    public static final Object poolLock = new Object();

    // Object this instance works on, depending on the role it was created for
    public Object delegate;

    /**
     * The debugView argument is not stored; only the key mapper becomes delegate, which mapKey
     * later forwards to.
     */
    public MediaPickerBridge(DebugView debugView, KeyMapper keyMapper) {
        this.delegate = keyMapper;
    }

    public MediaPickerBridge(Object delegate) {
        this.delegate = delegate;
    }

    public MediaPickerBridge() {
    }

    public MediaPickerBridge(String[] entries) {
        this.delegate = entries;
    }

    /**
     * The code picks the initial delegate, for example 14 gives an empty ConcurrentHashMap. Any
     * code not listed, such as 0, gets an empty ArrayDeque, which is the queue recycle offers
     * entries to.
     */
    public MediaPickerBridge(int kind) {
        switch (kind) {
            case 6:
                this.delegate = EmptyValues.INSTANCE;
                return;
            case 13:
                this.delegate = MainHandlers.create(Looper.getMainLooper());
                return;
            case 14:
                this.delegate = new ConcurrentHashMap<>();
                return;
            case 19:
                this.delegate = null;
                return;
            case 23:
                this.delegate = new NodeVector(0, new TreeNode[16]);
                return;
            default:
                this.delegate = new ArrayDeque<>(0);
                return;
        }
    }

    /**
     * Builds one segment array per interval between consecutive values. typeCodes needs
     * values.length - 1 entries and points needs values.length rows.
     */
    public MediaPickerBridge(int[] typeCodes, float[] values, float[][] points) {
        // One slot per interval between consecutive values, so four values give three intervals.
        // An empty values array makes this length negative and throws NegativeArraySizeException.
        SplineSegment[][] segments = new SplineSegment[values.length - 1][];

        // Modes 1 and 2 alternate on a flip (3); the other codes select a fixed mode
        int lastMode = 1;
        // Starts at 1, so an interval whose code is outside 0..5 reuses the previous interval's
        // type, or 1 for the first. Trace for codes [1, 3, 3, 0, 3]: types 1, 2, 1, 3, 2, because
        // code 0 sets the type to 3 without changing lastMode, which is still 1 when the last flip
        // runs.
        int segmentType = 1;
        for (int interval = 0; interval < values.length - 1; interval++) {
            switch (typeCodes[interval]) {
                case 0:
                    segmentType = 3;
                    break;
                case 1:
                    lastMode = 1;
                    segmentType = lastMode;
                    break;
                case 2:
                    lastMode = 2;
                    segmentType = lastMode;
                    break;
                case 3:
                    lastMode = lastMode != 1 ? 1 : 2;
                    segmentType = lastMode;
                    break;
                case 4:
                    segmentType = 4;
                    break;
                case 5:
                    segmentType = 5;
                    break;
            }

            float[] row = points[interval];
            float[] nextRow = points[interval + 1];
            float time1 = values[interval];
            float time2 = values[interval + 1];

            // Rounds half the row length up: a row of 4 numbers gives 2 segments, built from index
            // pairs (0, 1) and (2, 3).
            int segmentCount = row.length / 2 + row.length % 2;
            SplineSegment[] intervalSegments = new SplineSegment[segmentCount];

            for (int segment = 0; segment < segmentCount; segment++) {
                int pair = segment * 2;
                // Each segment joins the same coordinate pair in this row and the next row over
                // the span time1 to time2.
                intervalSegments[segment] = new SplineSegment(
                        segmentType,
                        time1,
                        time2,
                        row[pair], row[pair + 1],
                        nextRow[pair], nextRow[pair + 1]);
            }
            // Every segment in one interval shares that interval's type and time bounds.
            segments[interval] = intervalSegments;
        }
        this.delegate = segments;
    }

    public static synchronized MediaPickerBridge getInstance(final Context context) {
        final Context appContext = context.getApplicationContext();
        MediaPickerBridge bridge;
        synchronized (MediaPickerBridge.class) {
            bridge = instance;
            if (bridge == null) {
                bridge = new MediaPickerBridge();
                SignInStorage storage = SignInStorage.getInstance(appContext);
                bridge.delegate = storage;
                // Storage is prepared before any read, so the stored account and options entries
                // are available.
                storage.prepare();
                final String accountString = storage.read("defaultGoogleSignInAccount");
                // With no stored default account, the options entry is never looked up.
                if (!TextUtils.isEmpty(accountString)) {
                    final String optionsString = storage.read(SignInStorage.keyFor("googleSignInOptions", accountString));
                    if (optionsString != null) {
                        try {
                            // A malformed stored options string is ignored, so it cannot stop the
                            // singleton from being created.
                            GoogleSignInOptions.b(optionsString);
                        } catch (JSONException ignored) { }
                    }
                }
                instance = bridge;
            }
        }
        return bridge;
    }

    public final synchronized void recycle(PooledEntry recyclableNode) {
        // Clearing both references before queueing stops pooled entries from keeping their old key
        // and value reachable. The delegate must be the ArrayDeque made by the default branch of
        // the int constructor.
        recyclableNode.key = null;
        recyclableNode.value = null;
        ((ArrayDeque) this.delegate).offer(recyclableNode);
    }

    /**
     * Insets the drawing area by the four edges and moves the origin to (left, top).
     * Size is packed as two floats, width in the high 32 bits and height in the low. Example: a
     * 100x50 viewport with arguments (10, 5, 20, 15) becomes 70x30 and the origin moves by (10,
     * 5).
     */
    public void setSize(float left, float top, float right, float bottom) {
        DrawingContext drawingContext = (DrawingContext) this.delegate;
        DrawingTransform tr = drawingContext.getTransform();
        float newWidth = Float.intBitsToFloat((int) (drawingContext.getSize() >> 32)) - (left + right);
        float newHeight = Float.intBitsToFloat((int) (drawingContext.getSize() & 0xFFFFFFFFL)) - (top + bottom);
        long packedSize = Float.floatToRawIntBits(newHeight) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(newWidth) << 32;
        // The negated >= also rejects NaN. Example: a width of 100 with left + right of 120 gives
        // -20 and reaches the failure call.
        if (!(Float.intBitsToFloat((int) (packedSize >> 32)) >= 0.0F)
                || !(Float.intBitsToFloat((int) (packedSize & 0xFFFFFFFFL)) >= 0.0F)) {
            InlineChecks.fail("Width and height must be greater than or equal to zero");
        }
        // The smaller size is stored first, then the origin moves by (left, top), so later drawing
        // starts inside the inset edges.
        drawingContext.setSize(packedSize);
        tr.translate(left, top);
    }

    public void moveTo(float x, float y) {
        ((DrawingContext) this.delegate).getTransform().translate(x, y);
    }

    public void rotate(float degrees, long center) {
        DrawingTransform tr = ((DrawingContext) this.delegate).getTransform();

        // center is packed as two floats: x in the high and y in the low 32 bits
        float x = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xffffffffL));

        // Moving to the center, rotating and moving back makes the rotation pivot on center. A
        // 90-degree turn about (50, 50) leaves that point fixed.
        tr.translate(x, cy);
        tr.rotate(degrees);
        tr.translate(-x, -cy);
    }

    /**
     * Despite its name, this scales by scaleX and scaleY about the packed center, using the same
     * move-transform-move-back steps as rotate.
     */
    public void translate(float scaleX, float scaleY, long center) {
        DrawingTransform tr = ((DrawingContext) this.delegate).getTransform();

        float x = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xffffffffL));

        tr.translate(x, cy);
        tr.scale(scaleX, scaleY);
        tr.translate(-x, -cy);
    }

    /**
     * Only narrows the clip region with clipOp; nothing is drawn.
     */
    public void drawRect(float left, float top, float right, float bottom, int clipOp) {
        ((DrawingContext) this.delegate).getTransform().clipRect(left, top, right, bottom, clipOp);
    }

    public final ContentResolver getContentResolver() {
        // Reaches the Android context through the delegate's app context holder; either the
        // context or its resolver may be missing.
        Context rawContext = ((AppContextSource) this.delegate).getAppContext().contextHolder.getContext();
        if (rawContext != null) {
            ContentResolver resolver = rawContext.getContentResolver();
            if (resolver != null) {
                return resolver;
            }
        }
        // Reached when the context or its resolver is null; the null return follows the failure
        // call.
        ResolverErrors.fail();
        return null;
    }

    @Override
    public Intent createIntent(ContractContext context, Serializable options) {
        ImagePickerOptions pickerOptions = ((PickerRequest) options).options;

        // Legacy (GetContent)
        if (pickerOptions.getLegacy()) {
            // The wildcard type lets the MIME type extra decide which files the chooser offers.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*");
            switch (pickerOptions.getNativeMediaTypes()) {
                case VIDEOS:
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*"});
                    break;
                case IMAGES:
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
                    break;
                default:
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                    break;
            }
            if (pickerOptions.getAllowsMultipleSelection()) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            return intent;
        }

        int maxItems = Integer.MAX_VALUE;
        // The platform's own pick limit is used on API 33 and later, or on API 30 and later when
        // the extension version is at least 2; otherwise the limit stays Integer.MAX_VALUE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && PhotoPickerSupport.extensionVersion() >= 2)) {
            maxItems = MediaStore.getPickImagesMaxLimit();
        }

        MediaTypes nativeMediaTypes = pickerOptions.getNativeMediaTypes();
        VisualMediaKind mediaKind;
        // VIDEOS selects video only, IMAGES images only, and any other value both.
        switch (nativeMediaTypes) {
            case VIDEOS:
                mediaKind = VideoOnlyKind.INSTANCE;
                break;
            case IMAGES:
                mediaKind = ImageOnlyKind.INSTANCE;
                break;
            default:
                mediaKind = ImageAndVideoKind.INSTANCE;
                break;
        }

        boolean isOrderedSelectionPossible = pickerOptions.getOrderedSelection();
        PickerTab defaultTab = pickerOptions.getDefaultTab().toDefaultTab();

        VisualMediaRequest request = new VisualMediaRequest();
        request.mediaKind = mediaKind;
        request.maxItems = maxItems;
        request.orderedSelection = isOrderedSelectionPossible;
        request.defaultTab = defaultTab;

        // A limit of 1 gives the single-item contract, above 1 the multi-item contract with that
        // cap (5 gives MultipleMediaContract(5)), and 0 the multi-item contract with the platform
        // maximum. A negative limit, or multiple selection turned off, falls through to the
        // single-item contract.
        if (pickerOptions.getAllowsMultipleSelection()) {
            int selectionLimit = pickerOptions.getSelectionLimit();
            if (selectionLimit == 1) {
                return new SingleMediaContract(1).createIntent(context, request);
            }
            if (selectionLimit > 1) {
                return new MultipleMediaContract(selectionLimit).createIntent(context, request);
            }
            if (selectionLimit == 0) {
                maxItems = Integer.MAX_VALUE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && PhotoPickerSupport.extensionVersion() >= 2)) {
                    maxItems = MediaStore.getPickImagesMaxLimit();
                }
                return new MultipleMediaContract(maxItems).createIntent(context, request);
            }
        }
        return new SingleMediaContract(1).createIntent(context, request);
    }

    @Override
    public Object parseResult(Serializable options, int resultCode, Intent intent) {
        ImagePickerOptions pickerOptions = ((PickerRequest) options).options;

        // Cancellation is checked before the intent, so a cancelled result is never reported as
        // empty.
        if (resultCode == Activity.RESULT_CANCELED) {
            return PickerCancelled.INSTANCE;
        }

        PickerEmpty emptyResult = PickerEmpty.INSTANCE;
        // Any result code other than OK is treated like a missing intent and gives the empty
        // result.
        Intent output = resultCode == Activity.RESULT_OK ? intent : null;
        if (output == null) {
            return emptyResult;
        }

        // Keeps insertion order and drops duplicates, so a URI returned both as the data and as
        // the first clip item appears once.
        LinkedHashSet<Uri> uris = new LinkedHashSet<>();

        // Single item selected
        Uri singleUri = output.getData();
        if (singleUri != null) {
            uris.add(singleUri);
        }

        // If use "Multi-Select" mode
        ClipData clipData = output.getClipData();
        if (clipData != null) {
            IterableAdapter clipItems = new IterableAdapter(2, clipData);
            ArrayList multipleUris = new ArrayList<>(ListHelpers.sizeOrDefault(clipItems, 10));
            ItemIterator iterator = (ItemIterator) clipItems.iterator();
            while (iterator.hasNext()) {
                multipleUris.add(((ClipData.Item) iterator.next()).getUri());
            }
            uris.addAll(multipleUris);
        }

        List uriList = ListOps.toList(uris);
        PickerResult responseData;
        // Every collected URI is paired with the media type read through the content resolver.
        // With 7 URIs and a limit of 3 only the first 3 are returned; a limit of 0 or less keeps
        // them all.
        if (pickerOptions.getAllowsMultipleSelection()) {
            ArrayList typedUris = new ArrayList<>(ListHelpers.sizeOrDefault(uriList, 10));
            for (Uri uri : (List<Uri>) uriList) {
                ContentResolver resolver = getContentResolver();
                MediaType mediaType = MediaUtils.getMediaType(resolver, uri);
                typedUris.add(new Pair<MediaType, Uri>(mediaType, uri));
            }

            List resolvedUriList = typedUris;
            int limit = pickerOptions.getSelectionLimit();
            if (limit > 0) {
                resolvedUriList = ListOps.take(resolvedUriList, limit);
            }
            responseData = new PickerSuccess(resolvedUriList);
        } else if (intent.getData() != null) {
            PickerSuccess success = null;
            Uri uri = intent.getData();
            if (uri != null) {
                ContentResolver resolver = getContentResolver();
                MediaType mediaType = MediaUtils.getMediaType(resolver, uri);
                success = new PickerSuccess(ListHelpers.listOf(new Pair<>(mediaType, uri)));
            }
            responseData = success;
        } else {
            Uri uri = (Uri) ListOps.firstOrNull(uriList);
            if (uri != null) {
                ContentResolver resolver = getContentResolver();
                MediaType mediaType = MediaUtils.getMediaType(resolver, uri);
                responseData = new PickerSuccess(ListHelpers.listOf(new Pair<>(mediaType, uri)));
            } else {
                responseData = emptyResult;
            }
        }
        // Gives the empty result when no success was built.
        if (responseData != null) {
            return responseData;
        }
        return emptyResult;
    }

    @Override
    public int computeHash(int lineNumber, int columnNumber, int identifier, int extra, int lineShift, int columnShift) {
        // Only lineShift, columnShift and the delegate's hash base feed the hash; the other four
        // arguments do not affect it.
        return HashMath.hash(((LineHashSource) this.delegate).hashBase.getValue(), lineShift, columnShift);
    }

    public Object registerFunction(NamedFunction function) {
        FunctionRegistry registry = (FunctionRegistry) this.delegate;
        String name = function.getName();
        Map cache = TypeCache.cache;

        // Argument types are taken from the cache, or built (with a fallback) when missing
        Pair holderKey = new Pair<>(KotlinTypes.factory.classOf(ComposeFunctionHolder.class), Boolean.FALSE);
        TypedArgument holderArgument = (TypedArgument) cache.get(holderKey);
        if (holderArgument == null) {
            Object created;
            try {
                TypeConverter converter = ConverterLookup.forType(TypeDescriptors.generic(ComposeFunctionHolder.class, false,
                        Arrays.asList(new TypeDescriptor[]{TypeDescriptors.simple(ComposeScope.class, false, null)})));
                TypeFactories factory = TypeFactories.composeFunctionHolder;
                created = new AnyType(converter, factory);
            } catch (Throwable e) {
                created = new FailureResult(e);
            }
            // A failed build leaves null here, so the fallback below builds the type from the
            // Kotlin type of ComposeFunctionHolder<ComposeScope>.
            AnyType anyType = (AnyType) (created instanceof FailureResult ? null : created);
            if (anyType == null) {
                anyType = TypeFallbacks.fromType(KotlinTypes.parameterizedTypeOf(ComposeFunctionHolder.class,
                        TypeProjections.invariant(KotlinTypes.typeOf(ComposeScope.class))));
            }
            // A value built here is used for this call only; it is not written back to the cache.
            holderArgument = new TypedArgument(anyType, null);
        }

        // Both int arguments use the same (Integer class, false) key shape as the cache lookup
        // above.
        Pair firstIntKey = new Pair<>(KotlinTypes.factory.classOf(Integer.class), Boolean.FALSE);
        TypedArgument firstIntArgument = (TypedArgument) cache.get(firstIntKey);
        Class<Integer> intClass = int.class;
        if (firstIntArgument == null) {
            Object created;
            try {
                TypeConverter converter = ConverterLookup.forType(TypeDescriptors.intType);
                TypeFactories factory = TypeFactories.firstInt;
                created = new AnyType(converter, factory);
            } catch (Throwable e) {
                created = new FailureResult(e);
            }
            AnyType anyType = (AnyType) (created instanceof FailureResult ? null : created);
            // On failure, the fallback builds the type from the primitive int class.
            AnyType resolved = anyType == null ? TypeFallbacks.fromType(KotlinTypes.typeOf(intClass)) : anyType;
            firstIntArgument = new TypedArgument(resolved, null);
        }

        Pair secondIntKey = new Pair<>(KotlinTypes.factory.classOf(Integer.class), Boolean.FALSE);
        TypedArgument secondIntArgument = (TypedArgument) cache.get(secondIntKey);
        if (secondIntArgument == null) {
            Object created;
            try {
                TypeConverter converter = ConverterLookup.forType(TypeDescriptors.intType);
                TypeFactories factory = TypeFactories.secondInt;
                created = new AnyType(converter, factory);
            } catch (Throwable e) {
                created = new FailureResult(e);
            }
            AnyType anyType = (AnyType) (created instanceof FailureResult ? null : created);
            AnyType resolved = anyType == null ? TypeFallbacks.fromType(KotlinTypes.typeOf(intClass)) : anyType;
            secondIntArgument = new TypedArgument(resolved, null);
        }

        // Argument order is the function holder first, then the two ints, matching the order they
        // were resolved in.
        registry.register(name, new TypedArgument[]{holderArgument, firstIntArgument, secondIntArgument});

        // The handle carries only the function name and 0, not the argument types.
        return new FunctionHandle(function.getName(), 0);
    }

    @Override
    public AnimatedBackend createAnimatedBackend(AnimatedImageData imageResult, Rect bounds) {
        AnimatedFactoryV2Impl factory = (AnimatedFactoryV2Impl) this.delegate;
        AnimationUtil util = factory.l;
        // The helper is created on first use and stored back on the factory, so later backends
        // share the same instance.
        if (util == null) {
            util = new AnimationUtil(12);
            factory.l = util;
        }
        boolean downscale = factory.d;
        return new AnimatedBackend(util, imageResult, bounds, downscale);
    }

    @Override
    public
    void forwardMenuItem(MenuModel menuItem) {
        // Forwards only when a callback is set; otherwise the item is dropped.
        MenuCallback callback = ((ActionMenuView) this.delegate).E0;
        if (callback != null) {
            callback.forwardMenuItem(menuItem);
        }
    }

    @Override
    public
    boolean onMenuItemClick(MenuModel item, MenuItem menuItem) {
        ActionMenuView menuView = (ActionMenuView) this.delegate;
        MenuItemClickHandler handler = menuView.J0;
        if (handler != null) {
            Toolbar toolbar = ((ToolbarMenuBridge) handler).toolbar;
            // Registered menu providers get the click first, then the toolbar's listener
            for (MenuProviderEntry entry : toolbar.P0.X) {
                // The first provider that reports the item handled ends the search with true, and
                // the toolbar listener is not called.
                if (entry.provider.isHandled()) {
                    return true;
                }
            }
            MenuItemClickListener listener = toolbar.R0;
            // False when no listener is set.
            return listener != null ? listener.onMenuItemClick(menuItem) : false;
        }
        return false;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        FlipType flipType = (FlipType) this.delegate;
        // A vertical flip negates y and a horizontal flip negates x; any other flip type goes to
        // WhenErrors.noBranch() and returns null.
        switch (flipType) {
            case VERTICAL:
                matrix.postScale(1.0F, -1.0F);
                break;
            case HORIZONTAL:
                matrix.postScale(-1.0F, 1.0F);
                break;
            default:
                WhenErrors.noBranch();
                return null;
        }
        // Builds a new bitmap from the full source area with the matrix applied; filtering is on.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public ResolvedClass findClass(JavaClassRef javaClass) {
        ClassOrigin origin = javaClass.getOrigin();
        Class declaringClass = javaClass.type.getDeclaringClass();
        JavaClassRef outerClass;
        // A non-null declaring class means javaClass is nested, so its outer class must be
        // resolved first.
        if (declaringClass != null) {
            outerClass = new JavaClassRef(declaringClass);
        } else {
            outerClass = null;
        }
        if (outerClass != null) {
            // Nested class: look it up in the member scope of its outer class
            ResolvedClass outer = findClass(outerClass);
            ClassScope scope = outer != null ? outer.getMemberScope() : null;
            Classifier classifier = scope != null
                    ? scope.findClassifier(javaClass.getShortName(), LookupSource.FROM_JAVA_LOADER)
                    : null;
            // Any classifier other than a ResolvedClass, or none at all, ends in null.
            if (classifier instanceof ResolvedClass) {
                return (ResolvedClass) classifier;
            }
        } else if (origin != null) {
            // A top-level class uses only the first package part found for its origin's package
            // name.
            JavaPackagePart packagePart = (JavaPackagePart) ListOps.firstOrNull(
                    ListHelpers.listOf(((PackageProvider) this.delegate).findPackages(origin.packageName())));
            if (packagePart != null) {
                ClassResolver resolver = packagePart.scope.resolver;
                return resolver.resolveClass(javaClass.getShortName(), javaClass);
            }
        }
        // Null when neither path finds the class, including a top-level class with no origin.
        return null;
    }

    public void writeCrashReport(Throwable error, String detail, String source, int reportId, long timestamp) {
        // The flag is checked here and again under the lock, so a report built after reporting is
        // turned off is not written.
        if (Equality.same(Flags.crashReportsEnabled, Boolean.TRUE)) {
            try {
                String errorType = error.getClass().getName();
                // At most five nested causes are included
                StringBuilder builder = new StringBuilder(error.toString());
                Throwable cause = error.getCause();
                for (int depth = 0; cause != null && depth < 5; cause = cause.getCause(), depth++) {
                    builder.append("\nCaused by: ");
                    builder.append(cause.toString());
                }
                String message = builder.toString();
                // Frames come only from the outermost error, not from its causes.
                StackTraceElement[] stackTrace = error.getStackTrace();
                ArrayList frames = new ArrayList<>(stackTrace.length);
                for (StackTraceElement element : stackTrace) {
                    frames.add(element.toString());
                }
                CrashReport report = new CrashReport(source, reportId, timestamp, errorType, message, detail, frames);
                JsonFormat json = JsonConfig.json;
                // The report is encoded to UTF-8 bytes before the lock is taken, so encoding does
                // not run while the lock is held.
                byte[] bytes = json.encode(CrashReport.Companion.serializer(), report).getBytes(TextCharsets.UTF8);
                ReentrantReadWriteLock.ReadLock lock = CrashLocks.lock.readLock();
                // If the read lock is not free right away, the report is skipped instead of
                // waiting.
                if (lock.tryLock()) {
                    try {
                        File directory = (File) this.delegate;
                        // Also gives up when the directory is missing and cannot be created.
                        if (!Equality.same(Flags.crashReportsEnabled, Boolean.TRUE)
                                || !directory.isDirectory() && !directory.mkdirs()) {
                            return;
                        }
                        // Example: reportId 7 and timestamp 1000 give crash-7-1000.json, so
                        // reports with different id or time never share a file.
                        File file = new File(directory, "crash-" + reportId + "-" + timestamp + ".json");
                        AtomicFile atomicFile = new AtomicFile(file);
                        FileOutputStream stream = atomicFile.startWrite();
                        try {
                            stream.write(bytes);
                            // finishWrite commits the new content; on a write error failWrite
                            // discards it, leaving any earlier file as it was.
                            atomicFile.finishWrite(stream);
                        } catch (Throwable writeError) {
                            atomicFile.failWrite(stream);
                        }
                    } finally {
                        // Always unlocks once tryLock succeeded, even when the write returns early
                        // or fails.
                        lock.unlock();
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public void clearStorage() {
        // Locks this instance and then the storage's own lock, so clearing cannot interleave with
        // other code that holds the storage lock.
        synchronized (this) {
            SignInStorage storage = ((SignInStorage) this.delegate);
            storage.lock.lock();
            try {
                storage.preferences.edit().clear().apply();
            } finally {
                storage.lock.unlock();
            }
        }
    }

    /**
     * The call argument is not used; the response alone completes the deferred result.
     */
    @Override
    public void complete2(RemoteCall call, RemoteResponse response) {
        ((DeferredResult) this.delegate).complete(response);
    }

    @Override
    public void completeExceptionally2(RemoteCall call, Throwable throwable) {
        ((DeferredResult) this.delegate).completeExceptionally(throwable);
    }

    @Override
    public int mapKey(Object key) {
        // The entry's source is turned into a key first, and that key goes to the wrapped mapper.
        return ((KeyMapper) this.delegate).mapKey(((KeyedEntry) key).source.toKey());
    }

    public void release(){
        synchronized (poolLock) {
            // The pool keeps at most five instances
            if (poolSize < 5) {
                // Once five instances are pooled, a released instance is not linked in.
                poolSize++;
                // An empty pool leaves null, which ends the chain.
                this.delegate = poolHead;
                poolHead = this;
            }
        }
    }

    public static MediaPickerBridge obtain() {
        synchronized (poolLock) {
            MediaPickerBridge head = poolHead;
            if (head != null) {
                // Pops the head; the next link was stored in its delegate.
                poolHead = (MediaPickerBridge) head.delegate;
                // Clears the link so the reused instance does not hold on to the rest of the pool.
                head.delegate = null;
                poolSize--;
                return head;
            }
        }
        // Allocated outside the lock when the pool is empty.
        return new MediaPickerBridge();
    }

    @Override
    public Object createEnumSet() {
        Type androidType = (Type) this.delegate;
        Class<?> enumClass;
        // Needs a parameterized type whose first argument is a class: EnumSet<Color> gives
        // Color.class, while a raw type, a wildcard or a type variable throws
        // InvalidTypeException.
        if (androidType instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) androidType).getActualTypeArguments();
            Type enumType = types[0];

            if (enumType instanceof Class<?>) {
                enumClass = (Class<?>) enumType;
            } else {
                throw new InvalidTypeException("Invalid EnumSet type: " + androidType.toString());
            }
        } else {
            throw new InvalidTypeException("Invalid EnumSet type: " + androidType.toString());
        }
        // Returns an empty set for the enum class.
        return EnumSet.noneOf((Class) enumClass);
    }
}
