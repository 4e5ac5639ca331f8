// Stand-in for Forge.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;
import net.minecraftforge.api.distmarker.Dist;

public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        /**
         * Forge gives these elements defaults; here every use must set all three.
         */
        String modid();
        Bus bus();
        Dist[] value();

        enum Bus { FORGE, MOD }
    }
}
