// Stand-in for Fresco's AnimatedFactoryV2Impl: only the two fields this library reads and writes.
package com.facebook.fresco.animation.factory;

import unnamed.AnimationUtil;

public class AnimatedFactoryV2Impl {

    /** The animation utility shared by the backends, made on first use. */
    public AnimationUtil l;
    /** Whether backends downscale frames. */
    public boolean d;
}
