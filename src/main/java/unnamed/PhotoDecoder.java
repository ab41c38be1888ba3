/*
 * Maps case-insensitive effect names to haptic effects built on demand, and turns encoded image
 * bytes into a bitmap that is rotated and optionally mirrored to match an EXIF orientation. The
 * seven fields hold different types depending on the constructor, so each method only works on an
 * instance its constructor prepared. getEffect reads source, factories, cache and mirrored as the
 * haptic constructor sets them. decodeRotated reads only mirrored plus its own arguments. The
 * mirrored flag has two meanings: in the haptic variant it turns on memoising of built effects in
 * cache, and in the photo variant it turns on a horizontal flip of the decoded image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import expo.modules.camera.PictureOptions;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Either resolves named haptic effects or decodes captured photos, depending on
 * which constructor built the instance.
 */
public final class PhotoDecoder {

    /**
     * VibratorContext passed to every effect factory in the haptic variant; the raw image bytes in
     * the photo variant.
     */
    public final Object source;
    /**
     * Lower-cased name to built HapticEffect memo (a LinkedHashMap) in the haptic variant; the
     * ImageFilter in the photo variant.
     */
    public final Object cache;
    /**
     * Lower-cased name to Function1 factory map in the haptic variant; the PictureOptions in the
     * photo variant (decodeRotated takes its options as a parameter instead).
     */
    public final Object factories;
    /**
     * Non-final and shared by both roles: getEffect treats true as "cache built effects", and
     * decodeRotated treats true as "flip horizontally after rotating".
     */
    public boolean mirrored;
    /**
     * EffectLoader built from the service context in the haptic variant; the FileStore in the
     * photo variant.
     */
    public final Object lazyHolder;
    /**
     * EffectHolder wired to the service context in the haptic variant; the target File (possibly
     * null) in the photo variant.
     */
    public final Object holder;
    /**
     * EffectSource built with the given settings in the haptic variant; the DecodeCallback in the
     * photo variant.
     */
    public final Object effectSource;

    /**
     * Builds the haptic variant. getClass() on service is a null check that throws
     * NullPointerException before any field is set. Caching starts enabled because mirrored is set
     * to true.
     */
    public PhotoDecoder(VibratorContext vibrator, HapticSettings settings, ServiceContext service) {
        service.getClass();
        this.source = vibrator;
        this.mirrored = true;
        this.cache = new LinkedHashMap<>();
        this.lazyHolder = new EffectLoader(service);
        service.getClass();
        EffectHolder effectHolder = new EffectHolder();
        effectHolder.serviceContext = service;
        this.holder = effectHolder;
        this.effectSource = new EffectSource(7, settings);
        // Every name maps to a factory object that getEffect invokes with the VibratorContext.
        // Factories constructed with this hold a reference to the instance while it is still being
        // built, and factories is assigned only after the whole map has been re-keyed. Keys here
        // differ by more than letter case, so none collide once lower-cased.
        this.factories = lowercaseKeysFrom(MapUtils.mapOf(new Pair[] {
            new Pair<>("SystemImpactLight", new PrimitiveEffectFactory(3)),
            new Pair<>("SystemImpactMedium", new PrimitiveEffectFactory(11)),
            new Pair<>("SystemImpactHeavy", new PrimitiveEffectFactory(13)),
            new Pair<>("SystemImpactSoft", new PrimitiveEffectFactory(15)),
            new Pair<>("SystemImpactRigid", new PrimitiveEffectFactory(21)),
            new Pair<>("SystemNotificationSuccess", new NotificationEffectFactory(3)),
            new Pair<>("SystemNotificationWarning", new NotificationEffectFactory(15)),
            new Pair<>("SystemNotificationError", new NotificationEffectFactory(27)),
            new Pair<>("SystemSelection", new SelectionEffectFactory(9)),
            new Pair<>("SystemEffectClick", new SystemEffectFactory(this, 28)),
            new Pair<>("SystemEffectDoubleClick", new SystemEffectFactory(this, 11)),
            new Pair<>("SystemEffectTick", new SystemEffectFactory(this, 29)),
            new Pair<>("SystemEffectHeavyClick", new PrimitiveSystemEffectFactory(this, 0)),
            new Pair<>("SystemPrimitiveClick", new PrimitiveSystemEffectFactory(this, 1)),
            new Pair<>("SystemPrimitiveThud", new PrimitiveSystemEffectFactory(this, 2)),
            new Pair<>("SystemPrimitiveSpin", new PrimitiveSystemEffectFactory(this, 3)),
            new Pair<>("SystemPrimitiveQuickRise", new PrimitiveSystemEffectFactory(this, 4)),
            new Pair<>("SystemPrimitiveSlowRise", new PrimitiveSystemEffectFactory(this, 5)),
            new Pair<>("SystemPrimitiveQuickFall", new PrimitiveSystemEffectFactory(this, 6)),
            new Pair<>("SystemPrimitiveTick", new SystemEffectFactory(this, 0)),
            new Pair<>("SystemPrimitiveLowTick", new SystemEffectFactory(this, 1)),
            new Pair<>("SystemLongPress", new SystemEffectFactory(this, 2)),
            new Pair<>("SystemVirtualKey", new SystemEffectFactory(this, 3)),
            new Pair<>("SystemKeyboardTap", new SystemEffectFactory(this, 4)),
            new Pair<>("SystemClockTick", new SystemEffectFactory(this, 5)),
            new Pair<>("SystemCalendarDate", new SystemEffectFactory(this, 6)),
            new Pair<>("SystemContextClick", new SystemEffectFactory(this, 7)),
            new Pair<>("SystemKeyboardPress", new SystemEffectFactory(this, 8)),
            new Pair<>("SystemKeyboardRelease", new SystemEffectFactory(this, 9)),
            new Pair<>("SystemVirtualKeyRelease", new SystemEffectFactory(this, 10)),
            new Pair<>("SystemTextHandleMove", new SystemEffectFactory(this, 12)),
            new Pair<>("SystemDragCrossing", new SystemEffectFactory(this, 13)),
            new Pair<>("SystemGestureStart", new SystemEffectFactory(this, 14)),
            new Pair<>("SystemGestureEnd", new SystemEffectFactory(this, 15)),
            new Pair<>("SystemEdgeSqueeze", new SystemEffectFactory(this, 16)),
            new Pair<>("SystemEdgeRelease", new SystemEffectFactory(this, 17)),
            new Pair<>("SystemConfirm", new SystemEffectFactory(this, 18)),
            new Pair<>("SystemRelease", new SystemEffectFactory(this, 19)),
            new Pair<>("SystemScrollTick", new SystemEffectFactory(this, 20)),
            new Pair<>("SystemScrollItemFocus", new SystemEffectFactory(this, 21)),
            new Pair<>("SystemScrollLimit", new SystemEffectFactory(this, 22)),
            new Pair<>("SystemToggleOn", new SystemEffectFactory(this, 23)),
            new Pair<>("SystemToggleOff", new SystemEffectFactory(this, 24)),
            new Pair<>("SystemDragStart", new SystemEffectFactory(this, 25)),
            new Pair<>("SystemSegmentTick", new SystemEffectFactory(this, 26)),
            new Pair<>("SystemSegmentFrequentTick", new SystemEffectFactory(this, 27)),

            new Pair<>("Afterglow", new PrimitiveEffectFactory(16)),
            new Pair<>("Aftershock", new PrimitiveEffectFactory(17)),
            new Pair<>("Alarm", new PrimitiveEffectFactory(18)),
            new Pair<>("Anvil", new PrimitiveEffectFactory(20)),
            new Pair<>("Applause", new PrimitiveEffectFactory(22)),
            new Pair<>("Ascent", new PrimitiveEffectFactory(23)),
            new Pair<>("BalloonPop", new PrimitiveEffectFactory(24)),
            new Pair<>("Barrage", new PrimitiveEffectFactory(25)),
            new Pair<>("BassDrop", new PrimitiveEffectFactory(26)),
            new Pair<>("Batter", new PrimitiveEffectFactory(27)),
            new Pair<>("BellToll", new PrimitiveEffectFactory(28)),
            new Pair<>("Blip", new PrimitiveEffectFactory(29)),
            new Pair<>("Bloom", new NotificationEffectFactory(1)),
            new Pair<>("Bongo", new NotificationEffectFactory(2)),
            new Pair<>("Boulder", new NotificationEffectFactory(4)),
            new Pair<>("BreakingWave", new NotificationEffectFactory(5)),
            new Pair<>("Breath", new NotificationEffectFactory(6)),
            new Pair<>("Buildup", new NotificationEffectFactory(7)),
            new Pair<>("Burst", new NotificationEffectFactory(8)),
            new Pair<>("Buzz", new NotificationEffectFactory(9)),
            new Pair<>("Cadence", new NotificationEffectFactory(10)),
            new Pair<>("CameraShutter", new NotificationEffectFactory(12)),
            new Pair<>("Canter", new NotificationEffectFactory(13)),
            new Pair<>("Cascade", new NotificationEffectFactory(14)),
            new Pair<>("Castanets", new NotificationEffectFactory(16)),
            new Pair<>("CatPaw", new NotificationEffectFactory(17)),
            new Pair<>("Charge", new NotificationEffectFactory(18)),
            new Pair<>("Chime", new NotificationEffectFactory(19)),
            new Pair<>("Chip", new NotificationEffectFactory(20)),
            new Pair<>("Chirp", new NotificationEffectFactory(21)),
            new Pair<>("Clamor", new NotificationEffectFactory(23)),
            new Pair<>("Clasp", new NotificationEffectFactory(24)),
            new Pair<>("Cleave", new NotificationEffectFactory(25)),
            new Pair<>("Coil", new NotificationEffectFactory(26)),
            new Pair<>("CoinDrop", new NotificationEffectFactory(28)),
            new Pair<>("CombinationLock", new NotificationEffectFactory(29)),
            new Pair<>("Crescendo", new SelectionEffectFactory(0)),
            new Pair<>("Dewdrop", new SelectionEffectFactory(1)),
            new Pair<>("Dirge", new SelectionEffectFactory(2)),
            new Pair<>("Dissolve", new SelectionEffectFactory(4)),
            new Pair<>("DogBark", new SelectionEffectFactory(5)),
            new Pair<>("Drone", new SelectionEffectFactory(6)),
            new Pair<>("EngineRev", new SelectionEffectFactory(7)),
            new Pair<>("Exhale", new SelectionEffectFactory(8)),
            new Pair<>("Explosion", new SelectionEffectFactory(10)),
            new Pair<>("FadeOut", new SelectionEffectFactory(11)),
            new Pair<>("Fanfare", new SelectionEffectFactory(12)),
            new Pair<>("Feather", new SelectionEffectFactory(13)),
            new Pair<>("Finale", new SelectionEffectFactory(15)),
            new Pair<>("FingerDrum", new SelectionEffectFactory(16)),
            new Pair<>("Firecracker", new SelectionEffectFactory(17)),
            new Pair<>("Fizz", new SelectionEffectFactory(18)),
            new Pair<>("Flare", new SelectionEffectFactory(19)),
            new Pair<>("Flick", new SelectionEffectFactory(20)),
            new Pair<>("Flinch", new SelectionEffectFactory(22)),
            new Pair<>("Flourish", new WaveformEffectFactory(2)),
            new Pair<>("Flurry", new WaveformEffectFactory(12)),
            new Pair<>("Flush", new WaveformEffectFactory(22)),
            new Pair<>("Gallop", new RampEffectFactory(2)),
            new Pair<>("Gavel", new RampEffectFactory(12)),
            new Pair<>("Glitch", new RampEffectFactory(22)),
            new Pair<>("GuitarStrum", new StrumEffectFactory(2)),
            new Pair<>("Hail", new StrumEffectFactory(12)),
            new Pair<>("Hammer", new PrimitiveEffectFactory(12)),
            new Pair<>("Heartbeat", new PrimitiveEffectFactory(14)),
            new Pair<>("Herald", new PrimitiveEffectFactory(19)),
            new Pair<>("HoofBeat", new NotificationEffectFactory(0)),
            new Pair<>("Ignition", new NotificationEffectFactory(11)),
            new Pair<>("Impact", new NotificationEffectFactory(22)),
            new Pair<>("Jolt", new SelectionEffectFactory(3)),
            new Pair<>("KeyboardMechanical", new SelectionEffectFactory(14)),
            new Pair<>("KeyboardMembrane", new SelectionEffectFactory(21)),
            new Pair<>("Knell", new SelectionEffectFactory(23)),
            new Pair<>("Knock", new SelectionEffectFactory(24)),
            new Pair<>("Lament", new SelectionEffectFactory(25)),
            new Pair<>("Latch", new SelectionEffectFactory(26)),
            new Pair<>("Lighthouse", new SelectionEffectFactory(27)),
            new Pair<>("Lilt", new SelectionEffectFactory(28)),
            new Pair<>("Lock", new SelectionEffectFactory(29)),
            new Pair<>("Lope", new WaveformEffectFactory(0)),
            new Pair<>("March", new WaveformEffectFactory(1)),
            new Pair<>("Metronome", new WaveformEffectFactory(3)),
            new Pair<>("Murmur", new WaveformEffectFactory(4)),
            new Pair<>("Nudge", new WaveformEffectFactory(5)),
            new Pair<>("PassingCar", new WaveformEffectFactory(6)),
            new Pair<>("Patter", new WaveformEffectFactory(7)),
            new Pair<>("Peal", new WaveformEffectFactory(8)),
            new Pair<>("Peck", new WaveformEffectFactory(9)),
            new Pair<>("Pendulum", new WaveformEffectFactory(10)),
            new Pair<>("Ping", new WaveformEffectFactory(11)),
            new Pair<>("Pip", new WaveformEffectFactory(13)),
            new Pair<>("Piston", new WaveformEffectFactory(14)),
            new Pair<>("Plink", new WaveformEffectFactory(15)),
            new Pair<>("Plummet", new WaveformEffectFactory(16)),
            new Pair<>("Plunk", new WaveformEffectFactory(17)),
            new Pair<>("Poke", new WaveformEffectFactory(18)),
            new Pair<>("Pound", new WaveformEffectFactory(19)),
            new Pair<>("PowerDown", new WaveformEffectFactory(20)),
            new Pair<>("Propel", new WaveformEffectFactory(21)),
            new Pair<>("Pulse", new WaveformEffectFactory(23)),
            new Pair<>("Pummel", new WaveformEffectFactory(24)),
            new Pair<>("Push", new WaveformEffectFactory(25)),
            new Pair<>("Radar", new WaveformEffectFactory(26)),
            new Pair<>("Rain", new WaveformEffectFactory(27)),
            new Pair<>("Ramp", new WaveformEffectFactory(28)),
            new Pair<>("Rap", new WaveformEffectFactory(29)),
            new Pair<>("Ratchet", new RampEffectFactory(0)),
            new Pair<>("Rebound", new RampEffectFactory(1)),
            new Pair<>("Ripple", new RampEffectFactory(3)),
            new Pair<>("Rivet", new RampEffectFactory(4)),
            new Pair<>("Rustle", new RampEffectFactory(5)),
            new Pair<>("Shockwave", new RampEffectFactory(6)),
            new Pair<>("Snap", new RampEffectFactory(7)),
            new Pair<>("Sonar", new RampEffectFactory(8)),
            new Pair<>("Spark", new RampEffectFactory(9)),
            new Pair<>("Spin", new RampEffectFactory(10)),
            new Pair<>("Stagger", new RampEffectFactory(11)),
            new Pair<>("Stamp", new RampEffectFactory(13)),
            new Pair<>("Stampede", new RampEffectFactory(14)),
            new Pair<>("Stomp", new RampEffectFactory(15)),
            new Pair<>("StoneSkip", new RampEffectFactory(16)),
            new Pair<>("Strike", new RampEffectFactory(17)),
            new Pair<>("Summon", new RampEffectFactory(18)),
            new Pair<>("Surge", new RampEffectFactory(19)),
            new Pair<>("Sway", new RampEffectFactory(20)),
            new Pair<>("Sweep", new RampEffectFactory(21)),
            new Pair<>("Swell", new RampEffectFactory(23)),
            new Pair<>("Syncopate", new RampEffectFactory(24)),
            new Pair<>("Throb", new RampEffectFactory(25)),
            new Pair<>("Thud", new RampEffectFactory(26)),
            new Pair<>("Thump", new RampEffectFactory(27)),
            new Pair<>("Thunder", new RampEffectFactory(28)),
            new Pair<>("ThunderRoll", new RampEffectFactory(29)),
            new Pair<>("TickTock", new StrumEffectFactory(0)),
            new Pair<>("TidalSurge", new StrumEffectFactory(1)),
            new Pair<>("TideSwell", new StrumEffectFactory(3)),
            new Pair<>("Tremor", new StrumEffectFactory(4)),
            new Pair<>("Trigger", new StrumEffectFactory(5)),
            new Pair<>("Triumph", new StrumEffectFactory(6)),
            new Pair<>("Trumpet", new StrumEffectFactory(7)),
            new Pair<>("Typewriter", new StrumEffectFactory(8)),
            new Pair<>("Unfurl", new StrumEffectFactory(9)),
            new Pair<>("Vortex", new StrumEffectFactory(10)),
            new Pair<>("Wane", new StrumEffectFactory(11)),
            new Pair<>("WarDrum", new PrimitiveEffectFactory(4)),
            new Pair<>("Waterfall", new PrimitiveEffectFactory(5)),
            new Pair<>("Wave", new PrimitiveEffectFactory(6)),
            new Pair<>("Wisp", new PrimitiveEffectFactory(7)),
            new Pair<>("Wobble", new PrimitiveEffectFactory(8)),
            new Pair<>("Woodpecker", new PrimitiveEffectFactory(9)),
            new Pair<>("Zipper", new PrimitiveEffectFactory(10))
        }));
    }

    // Copies the factories under lower-cased keys so lookups ignore case.
    private static Map lowercaseKeysFrom(Map factories) {
        // Presized through MapCapacity from the source size. Insertion order follows the source
        // map's entry iteration order.
        Map result = new LinkedHashMap(MapCapacity.forSize(factories.size()));
        for (Object e : factories.entrySet()) {
            // Every key must be a String, or the cast throws ClassCastException. If two keys
            // differed only in case, the later put would replace the earlier value but keep the
            // first key's position.
            String key = ((String) ((Map.Entry) e).getKey()).toLowerCase(Locale.ROOT);
            key.getClass();
            result.put(key, ((Map.Entry) e).getValue());
        }
        return result;
    }

    /**
     * Decodes bytes with the given BitmapFactory options, then applies rotation and optional
     * mirroring in a single matrix copy. A failed decode (null bitmap) surfaces as
     * NullPointerException rather than a null return. For example, ORIENTATION_ROTATE_90 with
     * mirrored true turns a 4000x3000 decode into a 3000x4000 bitmap flipped left to right.
     */
    public Bitmap decodeRotated(byte[] bytes, int orientation, PictureOptions pictureOptions, BitmapFactory.Options options) {
        Bitmap bitmap;
        // With the exif option set, the bitmap is returned as decoded: orientation is ignored and no
        // mirroring is applied, even when mirrored is true.
        if (pictureOptions.getExif()) {
            // getClass() throws NullPointerException if decoding failed, so callers never receive
            // a null bitmap from this branch.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            bitmap.getClass();
            return bitmap;
        }

        int rotationDegrees;
        // Only the rotation angle is taken from the orientation. TRANSPOSE, FLIP_VERTICAL and
        // TRANSVERSE share the angle of ROTATE_90, ROTATE_180 and ROTATE_270 respectively, and any
        // flip comes solely from mirrored. NORMAL, FLIP_HORIZONTAL, UNDEFINED and unknown values
        // all give 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                rotationDegrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotationDegrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                rotationDegrees = 270;
                break;
            default:
                rotationDegrees = 0;
        }
        // Read once so the check and the matrix build below see the same value even though the
        // field is mutable.
        boolean shouldMirror = mirrored;

        // Decoding happens before the no-op check because the untransformed case still has to
        // return a bitmap.
        Bitmap decodedImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // Fast path: with orientation NORMAL and mirrored false, the decoded bitmap is returned as
        // is, with no copy and no extra memory.
        if (rotationDegrees == 0 && !shouldMirror) {
            decodedImage.getClass();
            return decodedImage;
        } else {
            // Operations compose in call order: rotate about the origin first, then negate x. The
            // mirror therefore flips the already-rotated image left to right. Bitmap.createBitmap
            // translates the result back into positive coordinates.
            Matrix matrix = new Matrix();
            // A 0 angle is valid here; it happens when only mirroring is requested and leaves the
            // matrix as a pure flip.
            matrix.postRotate(rotationDegrees);
            // Scaling x by -1 is a horizontal mirror; y is kept at 1 so the image is not flipped
            // upside down.
            if (shouldMirror) {
                matrix.postScale(-1f, 1f);
            }

            try {
                // Passing true asks for bilinear filtering of the transformed pixels. Width and
                // height span the whole decoded bitmap, so nothing is cropped. A null decode fails
                // here with NullPointerException, which the OutOfMemoryError handler does not
                // catch.
                Bitmap rotatedImage = Bitmap.createBitmap(decodedImage, 0, 0, decodedImage.getWidth(), decodedImage.getHeight(), matrix, true);
                rotatedImage.getClass();
                // createBitmap may hand back its source object; in that case the source must not
                // be recycled, because it is also the result.
                if(rotatedImage.equals(decodedImage)) {
                    return rotatedImage;
                }
                // Recycles the full-size decode once the transformed copy exists, so only one
                // large bitmap stays alive. The isRecycled guard avoids recycling twice.
                if(!decodedImage.isRecycled()) {
                    decodedImage.recycle();
                }
                return rotatedImage;
            } catch (OutOfMemoryError e) {
                // Not enough memory for the transformed copy: keep the original.
                decodedImage.getClass();
                // The fallback result carries neither rotation nor mirroring, so callers get raw
                // sensor orientation when memory is short.
                return decodedImage;
            }
        }
    }

    /**
     * Builds the photo variant. Only filter, pictureOptions and fileStore are null-checked;
     * bytes, file and callback may be null.
     */
    public PhotoDecoder(byte[] bytes, ImageFilter filter, PictureOptions pictureOptions, boolean mirrored, FileStore fileStore, File file, DecodeCallback callback) {
        // Each getClass() here is a null check that throws NullPointerException on a null argument
        // before any field is assigned.
        filter.getClass();
        pictureOptions.getClass();
        fileStore.getClass();
        // Stored as given, with no copy; later changes to the caller's array show through this
        // field.
        this.source = bytes;
        this.cache = filter;
        this.factories = pictureOptions;
        // Reused by decodeRotated to decide whether to flip; unlike the haptic variant, it is
        // taken from the caller rather than forced to true.
        this.mirrored = mirrored;
        this.lazyHolder = fileStore;
        this.holder = file;
        this.effectSource = callback;
    }

    /**
     * Resolves a name case-insensitively and returns the factory's effect, or null when the name
     * is unknown or the factory returns null. A null name throws NullPointerException. On a
     * photo-variant instance, the casts below throw ClassCastException when those fields are
     * non-null.
     */
    public HapticEffect getEffect(String name) {
        VibratorContext vibratorContext = (VibratorContext) this.source;
        Map map = (Map) this.factories;

        // Lower-casing with Locale.ROOT matches the key normalisation in lowercaseKeysFrom and
        // avoids locale-specific case rules. For example, "SystemImpactLight" and
        // "SYSTEMIMPACTLIGHT" both become "systemimpactlight".
        String lower = name.toLowerCase(Locale.ROOT);
        lower.getClass();

        // When the flag is set, each effect is built once and then served from the cache.
        if (this.mirrored) {
            // The cache is the LinkedHashMap from the haptic constructor and is filled only here.
            Map cache = (Map) this.cache;
            Object cached = cache.get(lower);
            // On a miss the factory runs once. Later calls with any casing of the same name return
            // that same object without invoking the factory again.
            if (cached == null) {
                Function1 f = (Function1) map.get(lower);
                // An unknown name returns null without touching the cache, so nothing is stored
                // for it.
                if (f == null) return null;
                HapticEffect effect = (HapticEffect) f.invoke(vibratorContext);
                // A null result is not cached, so a factory that returns null is invoked again on
                // every later call for that name.
                if (effect == null) return null;
                // Keyed by the lower-cased name, which keeps cache keys aligned with factory keys.
                cache.put(lower, effect);
                cached = effect;
            }
            return (HapticEffect) cached;
        } else {
            // With caching off, the factory runs on every call, so each call may yield a separate
            // effect object.
            Function1 f = (Function1) map.get(lower);
            if (f != null) {
                HapticEffect effect = (HapticEffect) f.invoke(vibratorContext);
                // Equivalent to returning the factory result directly; a null effect and a missing
                // factory both end in the null return below.
                if (effect != null) return effect;
            }
            return null;
        }
    }
}
