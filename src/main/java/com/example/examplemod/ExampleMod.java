/*
 * Gives gold ingots to a player who kills a living entity, handled on the server through the Forge
 * event bus. The constructor hooks commonSetup onto the mod bus and registers the instance on the
 * Forge bus, so onLivingDeath and onServerStarting receive events. The nested client class only
 * logs at client setup. onLivingDeath picks an amount, measures free gold space in the killer's
 * first 36 slots, then either inserts the stack in one call or fills slots one by one and passes
 * any leftover to m_19983_, and finally plays a sound at the killer.
 */
package com.example.examplemod;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(ExampleMod.MODID)
public class ExampleMod {
    // 模组ID
    public static final String MODID = "examplemod";
    // 日志记录器
    private static final Logger LOGGER = LogUtils.getLogger();

    // 构造器：模组生命周期入口，注册核心事件监听
    public ExampleMod(FMLJavaModLoadingContext context) {
        // 注册模组通用初始化事件
        IEventBus modEventBus = context.getModEventBus();
        // The listener runs when the mod bus fires FMLCommonSetupEvent, separate from the Forge
        // bus registration below.
        modEventBus.addListener(this::commonSetup);
        // 注册本模组到Forge事件总线（核心：监听生物死亡事件）
        MinecraftForge.EVENT_BUS.register(this);
    }

    // 模组通用初始化（双端共用）
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("{} 模组加载成功！击杀生物会获得金锭！", MODID);
    }

    /**
     * 生物死亡事件监听：玩家击杀时给予金锭（过滤非玩家击杀）
     * 核心逻辑：
     * 1. 判定击杀者是否为玩家（排除生物/方块/环境击杀）
     * 2. 击杀玩家给予5个金锭，击杀其他生物给予2个
     * 3. 背包空间不足时先填满背包，剩余的在玩家位置生成
     * 4. 在玩家位置播放音效
     */
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // 获取死亡生物所在的世界
        Level level = event.getEntity().m_9236_();
        // 仅在服务端执行（避免客户端重复生成物品）
        if (level.m_5776_()) {
            return;
        }

        // 获取伤害来源（判定是否为玩家击杀）
        DamageSource source = event.getSource();
        // A null attacker fails the instanceof test below, so such deaths are ignored too.
        Entity attackerEntity = source.m_7639_();

        // 核心过滤逻辑：仅处理玩家击杀的情况
        if (!(attackerEntity instanceof Player killerPlayer)) {
            // 非玩家击杀（生物/方块/环境），直接返回不处理
            return;
        }

        // 被击杀的是玩家得5个金锭，其他生物得2个
        LivingEntity killedEntity = event.getEntity();
        // A player killed by another player yields 5 ingots; any other living entity yields 2.
        int count = killedEntity instanceof Player ? 5 : 2;
        // Only the branch with enough space uses this stack; the fill branch builds its own
        // stacks.
        ItemStack goldIngotStack = new ItemStack(Items.f_42417_, count);

        // 统计主背包（36格）中还能容纳的金锭数量
        int remainingSpace = 0;
        // Counting pass only, nothing is changed: a slot for which m_41619_ is true counts as 64,
        // and a gold slot adds m_41741_ minus m_41613_, so a gold stack of 60 with a limit of 64
        // adds 4.
        for (int i = 0; i < 36; i++) {
            ItemStack slotStack = killerPlayer.m_150109_().m_8020_(i);
            if (slotStack.m_41619_()) {
                remainingSpace += 64;
            } else if (slotStack.m_41720_() == Items.f_42417_) {
                remainingSpace += slotStack.m_41741_() - slotStack.m_41613_();
            }
        }

        // Example: count 5 with one gold slot holding 61 of 64 and no empty slot gives space 3, so
        // 3 go into that slot and 2 are left over.
        if (remainingSpace < count) {
            // 空间不足：逐格填入背包，放不下的在玩家脚下生成金锭实体
            int added = 0;
            for (int i = 0; i < 36; i++) {
                ItemStack slotStack = killerPlayer.m_150109_().m_8020_(i);
                if (slotStack.m_41619_()) {
                    // An empty slot takes at most 64 of what is still unplaced.
                    int canAdd = Math.min(count - added, 64);
                    killerPlayer.m_150109_().m_6836_(i, new ItemStack(Items.f_42417_, canAdd));
                    added += canAdd;
                } else if (slotStack.m_41720_() == Items.f_42417_) {
                    int canAdd = Math.min(count - added, slotStack.m_41741_() - slotStack.m_41613_());
                    // A full gold stack gives canAdd 0 and is skipped.
                    if (canAdd > 0) {
                        slotStack.m_41769_(canAdd);
                        added += canAdd;
                    }
                }
                // Stops scanning once every ingot is placed, so no later slot is touched.
                if (added >= count) {
                    break;
                }
            }
            int remaining = count - added;
            if (remaining > 0) {
                // Whatever did not fit is handed to m_19983_ as one stack.
                killerPlayer.m_19983_(new ItemStack(Items.f_42417_, remaining));
            }
        } else {
            // 空间足够：直接放入背包
            killerPlayer.m_150109_().m_36054_(goldIngotStack);
        }

        // 播放击杀反馈音效
        level.m_6263_(
                null, // 音效触发者（null=附近所有玩家都能听到）
                killerPlayer.m_20185_(), killerPlayer.m_20186_(), killerPlayer.m_20189_(),
                SoundEvents.f_11871_, // 原版音效
                SoundSource.PLAYERS, // 音效来源为玩家
                0.5F, // 音效音量
                0.8F + (level.f_46441_.m_188501_() * 0.4F) // 音效音调（随机波动）
        );
    }

    /**
     * 服务器启动事件：打印启动日志（验证模组在服务端生效）
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("服务器已启动，金锭猎人模组已就绪！");
    }

    // 客户端专属事件：仅客户端执行的逻辑（比如日志输出）
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Runs on the mod bus and, because of value = Dist.CLIENT, only on the client side.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("客户端已加载，祝你猎杀愉快！");
            // 输出当前玩家名
            LOGGER.info("当前玩家名：{}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
