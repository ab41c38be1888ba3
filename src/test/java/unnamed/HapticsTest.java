/*
 * Plain JUnit tests for PhotoDecoder's lookup of haptic effects by name. A decoder built from a
 * vibrator, settings and a service context holds a map of effect factories keyed by name.
 * getEffect finds a factory without regard to case and returns an effect that carries the factory,
 * its code and the vibrator, or null for an unknown name. With mirrored left as constructed,
 * repeat lookups return the same effect object; once mirrored is false, each lookup builds a new
 * one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.Map;

import org.junit.Test;

public class HapticsTest {

    private final VibratorContext vibrator = new VibratorContext();

    private PhotoDecoder decoder() {
        return new PhotoDecoder(vibrator, new HapticSettings(), new ServiceContext());
    }

    @Test
    public void getEffectMakesTheNamedEffect() {
        HapticEffect effect = decoder().getEffect("SystemNotificationError");
        assertTrue(effect.factory instanceof NotificationEffectFactory);
        // 27 is the code held by the factory registered under this name.
        assertEquals(27, effect.code);
        assertSame(vibrator, effect.vibrator);
    }

    @Test
    public void lookupIgnoresCaseCachesOnlyWhenMirroredAndRejectsUnknown() {
        PhotoDecoder d = decoder();
        HapticEffect buzz = d.getEffect("Buzz");
        assertSame(buzz, d.getEffect("BUZZ"));
        assertNull(d.getEffect("NoSuchEffect"));

        // Turning mirrored off stops reuse: each call, even with the same name, returns a new
        // effect, though it still has Buzz's code 9.
        d.mirrored = false;
        HapticEffect fresh = d.getEffect("buzz");
        assertNotSame(buzz, fresh);
        assertNotSame(fresh, d.getEffect("buzz"));
        assertEquals(9, fresh.code);
        assertNull(d.getEffect("NoSuchEffect"));
    }

    @Test(expected = NullPointerException.class)
    public void nullServiceContextThrows() {
        // A null service context fails in the constructor itself, before any lookup.
        new PhotoDecoder(vibrator, new HapticSettings(), null);
    }

    @Test
    public void everyNameResolvesAndSystemFactoriesKeepTheDecoder() {
        PhotoDecoder d = decoder();
        Map<?, ?> factories = (Map<?, ?>) d.factories;
        // There are 197 names in all. 37 of them are backed by a system or primitive-system
        // factory, which keeps the decoder that built it.
        assertEquals(197, factories.size());
        int system = 0;
        for (Map.Entry<?, ?> e : factories.entrySet()) {
            EffectFactory factory = (EffectFactory) e.getValue();
            // Upper-casing each key checks that lookup ignores case for every name, not just Buzz.
            HapticEffect effect = d.getEffect(((String) e.getKey()).toUpperCase(Locale.ROOT));
            assertSame(factory, effect.factory);
            assertEquals(factory.code, effect.code);
            if (factory instanceof SystemEffectFactory) {
                assertSame(d, ((SystemEffectFactory) factory).decoder);
                system++;
            } else if (factory instanceof PrimitiveSystemEffectFactory) {
                assertSame(d, ((PrimitiveSystemEffectFactory) factory).decoder);
                system++;
            }
        }
        assertEquals(37, system);
    }
}
