/*
 * Plain JUnit tests for several MediaPickerBridge methods: function registration, class lookup
 * through a loader, EnumSet creation from a generic field type, hashing, key mapping and
 * completion of deferred results. TypeCache.cache is static and shared, so the registration test
 * clears it first. The fields set and wildcard exist only so that type() can read their generic
 * types by reflection.
 */
package unnamed;

import static org.junit.Assert.*;

import expo.modules.kotlin.views.ComposeFunctionHolder;

import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.concurrent.ExecutionException;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

import org.junit.Test;

public class TypesAndCallbacksTest {

    enum Inner { A }

    EnumSet<Inner> set;
    EnumSet<?> wildcard;

    @Test
    public void registerFunctionRegistersHolderThenTwoInts() {
        // The static cache outlives each test, so it is emptied before registering.
        TypeCache.cache.clear();
        FunctionRegistry registry = new FunctionRegistry();
        FunctionHandle handle = (FunctionHandle) new MediaPickerBridge(registry).registerFunction(new NamedFunction("f"));
        assertEquals("f", handle.name);
        // The first function registered in a new registry gets id 0.
        assertEquals(0, handle.id);
        TypedArgument[] args = registry.functions.get("f");
        // There are three arguments, in TypeFactories' order: the holder, then two ints.
        assertEquals(3, args.length);
        // No converter for the holder: the fallback type stands in
        assertNull(args[0].type.converter);
        assertEquals(Reflection.typeOf(ComposeFunctionHolder.class,
                KTypeProjection.invariant(Reflection.typeOf(ComposeScope.class))), args[0].type.type);
        // Each int argument has a converter whose descriptor's class is the primitive int.
        for (int i = 1; i < 3; i++) {
            assertSame(int.class, args[i].type.converter.descriptor.type);
            assertEquals(Reflection.typeOf(int.class), args[i].type.type);
        }
    }

    @Test
    public void findClassFindsTopLevelAndNested() {
        MediaPickerBridge bridge = new MediaPickerBridge(new PackageProvider(getClass().getClassLoader()));
        // Both a top-level class and a nested enum resolve through the test's own class loader.
        assertSame(getClass(), bridge.findClass(new JavaClassRef(getClass())).type);
        assertSame(Inner.class, bridge.findClass(new JavaClassRef(Inner.class)).type);
    }

    @Test
    public void findClassGivesNullForUnknown() {
        // The platform loader does not see the test class, so neither it nor its nested class is found
        MediaPickerBridge bridge = new MediaPickerBridge(new PackageProvider(ClassLoader.getPlatformClassLoader()));
        assertNull(bridge.findClass(new JavaClassRef(getClass())));
        assertNull(bridge.findClass(new JavaClassRef(Inner.class)));
    }

    @Test
    public void createEnumSetGivesEmptySetOfE() throws Exception {
        // For EnumSet<Inner> the result is an empty set of Inner, since its complement is exactly
        // {A}.
        Object set = new MediaPickerBridge(type("set")).createEnumSet();
        assertEquals(EnumSet.of(Inner.A), EnumSet.complementOf((EnumSet) set));
    }

    @Test
    public void createEnumSetRejectsTypeWithoutClassArgument() throws Exception {
        MediaPickerBridge wildcard = new MediaPickerBridge(type("wildcard"));
        // EnumSet<?> has a wildcard argument rather than a class, and a plain Class has no type
        // arguments; both are rejected.
        assertThrows(InvalidTypeException.class, wildcard::createEnumSet);
        assertThrows(InvalidTypeException.class, new MediaPickerBridge(Inner.class)::createEnumSet);
    }

    @Test
    public void computeHashUsesBaseAndShiftsOnly() {
        // The result equals HashMath.hash over the same base and shifts. It ignores the unused
        // arguments and changes with the seed and with each shift.
        int hash = hash(7, 1, 5, 6);
        assertEquals(HashMath.hash(new HashBase(7), 5, 6), hash);
        assertEquals(hash, hash(7, 9, 5, 6));
        assertNotEquals(hash, hash(8, 1, 5, 6));
        assertNotEquals(hash, hash(7, 1, 4, 6));
        assertNotEquals(hash, hash(7, 1, 5, 4));
    }

    @Test
    public void mapKeyMapsSourceKey() {
        Object key = new Object();
        // The bridge maps the source's key through the given function, and only that exact key
        // maps to 7.
        MediaPickerBridge bridge = new MediaPickerBridge(new DebugView(), k -> k == key ? 7 : -1);
        assertEquals(7, bridge.mapKey(new KeyedEntry(new KeySource(key))));
    }

    @Test
    public void complete2AndCompleteExceptionally2CompleteResult() {
        DeferredResult result = new DeferredResult();
        RemoteResponse response = new RemoteResponse();
        // complete2 completes the result with the response. completeExceptionally2 completes it
        // with the exception, which get rethrows wrapped in ExecutionException.
        new MediaPickerBridge(result).complete2(new RemoteCall(), response);
        assertSame(response, result.getNow(null));
        DeferredResult failed = new DeferredResult();
        Exception error = new Exception();
        new MediaPickerBridge(failed).completeExceptionally2(new RemoteCall(), error);
        assertSame(error, assertThrows(ExecutionException.class, failed::get).getCause());
    }

    /**
     * Reads a declared field's generic type, for example EnumSet<Inner> for set.
     */
    private Type type(String field) throws Exception {
        return getClass().getDeclaredField(field).getGenericType();
    }

    private static int hash(int seed, int unused, int lineShift, int columnShift) {
        // Builds a bridge over a line hash source that holds HashBase(seed) lazily, then passes
        // unused as the first four arguments of computeHash.
        MediaPickerBridge bridge = new MediaPickerBridge(new LineHashSource(LazyKt.lazyOf(new HashBase(seed))));
        return bridge.computeHash(unused, unused, unused, unused, lineShift, columnShift);
    }
}
