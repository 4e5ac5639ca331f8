// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Level {
    public final RandomSource f_46441_ = new RandomSource();
    public final List<ItemStack> dropped = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean m_5776_() { return clientSide; }

    /**
     * Nothing is played, unlike Minecraft; the call is only printed.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.printf("sound %s, %s, at %s %s %s, volume %s, pitch %.2f%n", sound.name(), source, x, y, z, volume, pitch);
    }
}
