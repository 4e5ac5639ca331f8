// Stand-in for Minecraft.
package net.minecraft.client;

public record Minecraft(User m_91094_) {
    /**
     * Minecraft's constructor sets its instance; here it stays null until ForgeHost assigns it.
     */
    public static Minecraft instance;

    public static Minecraft m_91087_() { return instance; }
}
