// Stand-in for Forge's mod loader.
package net.minecraftforge.fml;

import com.example.examplemod.ExampleMod;
import java.util.*;
import java.util.function.Function;
import net.minecraft.client.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;

public class ForgeHost {
    public static void main(String[] args) {
        Dist side = Dist.valueOf(args[0]);
        IEventBus bus = MinecraftForge.EVENT_BUS, modBus = new IEventBus();
        new ExampleMod(new FMLJavaModLoadingContext(modBus));
        // Forge finds subscribers anywhere in the mod and checks modid; this scans only
        // ExampleMod's public nested classes and ignores modid.
        for (Class<?> nested : ExampleMod.class.getClasses()) {
            EventBusSubscriber subscriber = nested.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(side)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : bus).register(nested);
            }
        }
        modBus.post(new FMLCommonSetupEvent());
        if (side == Dist.CLIENT) {
            Minecraft.instance = new Minecraft(new User(args[1]));
            modBus.post(new FMLClientSetupEvent());
        }
        bus.post(new ServerStartingEvent());
        Level level = new Level(false);
        Map<String, LivingEntity> entities = new HashMap<>();
        Function<String, LivingEntity> entity = name -> name.equals("-") ? null
                : entities.computeIfAbsent(name, n -> Character.isUpperCase(n.charAt(0)) ? new Player(level) : new LivingEntity(level));
        for (Scanner in = new Scanner(System.in); in.hasNext(); ) {
            String name = in.next();
            LivingEntity attacker = entity.apply(name);
            bus.post(new LivingDeathEvent(entity.apply(in.next()), new DamageSource(attacker)));
            int gold = 0;
            for (int i = 0; attacker instanceof Player player && i < 36; i++) {
                gold += player.m_150109_().m_8020_(i).m_41613_();
            }
            System.out.printf("%s: %d gold, %d dropped%n", name, gold, level.dropped.stream().mapToInt(s -> s.m_41613_()).sum());
        }
    }
}
