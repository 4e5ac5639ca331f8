/*
 * Runs the Forge host once with scripted kills on standard input and all output captured; most
 * tests then search that text, while one posts its own death event on the shared static bus.
 */
package com.example.examplemod;

import static org.junit.Assert.*;

import java.io.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.fml.*;
import org.junit.*;

public class ExampleModTest {
    static String out;

    @BeforeClass
    public static void load() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        // Error output shares the buffer, so messages match whichever stream carries them.
        System.setErr(System.out);
        // Each token pair is attacker then victim; capitalised names become players and '-' means
        // no attacker.
        System.setIn(new ByteArrayInputStream(("Steve zombie\nSteve Alex\nzombie Steve\n- Alex\n" + "Bob pig\n".repeat(1151) + "Bob Alex").getBytes()));
        ForgeHost.main(new String[] {"CLIENT", "Steve"});
        out = bytes.toString("UTF-8");
    }

    @Test
    public void logsLoading() {
        assertTrue(out.contains("模组加载成功"));
    }

    @Test
    public void rewardsKillsWithSound() {
        assertTrue(out.contains("Steve: 2 gold, 0 dropped\nsound f_11871_"));
        assertTrue(out.contains("Steve: 7 gold"));
    }

    @Test
    public void logsServerStart() {
        assertTrue(out.contains("服务器已启动"));
    }

    @Test
    public void logsClientSetup() {
        assertTrue(out.contains("客户端已加载"));
        assertTrue(out.contains("当前玩家名：Steve"));
    }

    @Test
    public void noAttackingPlayerGivesNothing() {
        assertTrue(out.contains("7 gold, 0 dropped\nzombie: 0 gold, 0 dropped\n-: 0 gold"));
    }

    @Test
    public void clientSideGivesNothing() {
        Level level = new Level(true);
        Player player = new Player(level);
        // Relies on load() having registered the mod's handlers on this static bus.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player, new DamageSource(player)));
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
    }

    @Test
    public void fullSlotsDropWhatDoesNotFit() {
        // 2304 is 36 slots of 64; the 3 that did not fit are dropped, counted level-wide.
        assertTrue(out.endsWith("Bob: 2304 gold, 3 dropped\n"));
    }
}
