// Stand-in for Minecraft: the 36 main slots, empty at first.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

/**
 * Adding fills stacks of the same item before empty slots, matching on item alone, whereas
 * Minecraft also compares tags.
 */
public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.setAll(items, i -> new ItemStack(null, 0)); }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    public boolean m_36054_(ItemStack stack) {
        for (boolean fillEmpty : new boolean[] {false, true}) {
            for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
                if (fillEmpty && items[i].m_41619_()) {
                    items[i] = new ItemStack(stack.m_41720_(), 0);
                }
                if (items[i].m_41720_() == stack.m_41720_()) {
                    int n = Math.min(stack.m_41613_(), items[i].m_41741_() - items[i].m_41613_());
                    items[i].m_41769_(n);
                    stack.m_41769_(-n);
                }
            }
        }
        return stack.m_41619_();
    }
}
