/*
 * Builds the mod's in-game settings screen with YetAnotherConfigLib, tying each field of the
 * shared ModConfig object to a tick box or a slider. getConfigScreen fetches the config object
 * once and decides once whether server-side options may be edited. It passes both to one private
 * builder per category, and every category builder except the visual one uses that flag to mark
 * its options available or unavailable. Each option's binding reads and writes the live config
 * fields through lambdas, and the screen's save action calls ModConfig.save so the edited values
 * are persisted. The class keeps no state of its own; all data passes through the ModConfig
 * instance.
 */
package com.ixravia.config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Holds only static methods and no fields, so each call to getConfigScreen builds a fresh option
 * tree. That tree is bound to whatever ModConfig.getInstance returns at that moment.
 */
public class YACL {
    
    /**
     * Returns a new screen whose close action goes back to parent. Nothing is cached, so opening
     * the settings twice builds two separate option trees over the same config object. Changes
     * made in one tree reach the object only through that tree's bindings.
     */
    public static Screen getConfigScreen(Screen parent) {
        // Every getter and setter lambda below captures this one reference instead of calling
        // getInstance again. All options therefore read and write the object obtained here, which
        // is also the object the save step works with.
        ModConfig config = ModConfig.getInstance();
        // Computed once and passed by value to the category builders. Whether server-side options
        // are available is therefore fixed for the life of this screen: joining or leaving a world
        // while it is open changes nothing until the screen is built again.
        boolean serverConfigEditable = canEditServerConfig();
        
        // The title and every other text in this file use translation keys under the config.errrw
        // prefix. Minecraft shows the raw key when a translation is missing, so renaming a key
        // here needs a matching change in the language file. The save handler is a method
        // reference, and YetAnotherConfigLib runs it when the user saves, after pending option
        // values have been written through each binding's setter.
        YetAnotherConfigLib.Builder builder = YetAnotherConfigLib.createBuilder()
            .title(Component.translatable("config.errrw.title"))
            .save(ModConfig::save);
        
        // Categories appear as tabs in the order they are added here. Boost through debug receive
        // the server flag. A new server-side category needs that parameter too, and needs
        // available on each option, or nothing greys its options out while connected to a remote
        // server.
        builder.category(createBoostCategory(config, serverConfigEditable));
        // The pull tab repeats the boost layout one for one: the same groups, ranges, steps and
        // reset defaults, bound to pullConfig instead of boostConfig.
        builder.category(createPullCategory(config, serverConfigEditable));
        // Drag settings are treated as server-side and are locked together with boost and pull
        // when the client is not hosting.
        builder.category(createDragCategory(config, serverConfigEditable));
        // Rocket settings follow the same availability rule as the other gameplay categories.
        builder.category(createRocketCategory(config, serverConfigEditable));
        // Elytra settings, including the riptide cooldown, are also gated by the server flag.
        builder.category(createElytraCategory(config, serverConfigEditable));
        // Debug switches count as server-side here, so they are greyed out on a remote server just
        // like the gameplay values.
        builder.category(createDebugCategory(config, serverConfigEditable));
        // Only the visual category is built without the flag. Its particle and sound toggles never
        // call available, so a player on a remote server can still change them.
        builder.category(createVisualCategory(config));
        
        // build turns the collected categories into the config object, and generateScreen wraps it
        // in a screen that returns to parent when closed.
        return builder.build().generateScreen(parent);
    }
    
    // Server-side options are only editable when not connected or when playing on the integrated server
    private static boolean canEditServerConfig() {
        // Minecraft.getInstance returns the client singleton. The check below handles a null
        // result by allowing edits.
        Minecraft client = Minecraft.getInstance();
        // With no client object there is no connection to compare against, so server-side options
        // stay editable.
        if (client == null) return true;
        // A null connection means no world or server is joined, for example on the title screen.
        // No server exists whose settings could conflict with local edits, so editing is allowed.
        if (client.getConnection() == null) return true;
        // While connected, only a world hosted by this client's integrated server counts as local.
        // That covers singleplayer and a world opened to LAN by this player. On any other server
        // this returns false, and every option gated by the flag becomes unavailable.
        return client.isLocalServer();
    }
    
    /**
     * Builds four groups over boostConfig: general, hay, grid and extra. Every option uses the
     * same chain: name and tooltip keys, availability from the server flag, a binding, then a
     * controller. The first binding argument is the value a reset restores; current values come
     * from the getter. In the grid group the sliders show 1.0 plus the stored field and store the
     * slider value minus 1.0, so the field holds only the amount above one. A 2x2 slider at 1.25
     * stores 0.25, and a stored 3x3 value of 0.5 shows as 1.5.
     */
    private static ConfigCategory createBoostCategory(ModConfig config, boolean serverConfigEditable) {
        // General boost ranges: amount runs from 0.0 to 1.0 in 0.05 steps, which gives 21
        // positions, with a default of 0.3. Detection height runs from 1 to 25 with a default of
        // 10. Cooldown runs from 0 to 20 ticks, where 20 ticks is one second of game time, so the
        // default of 2 is a tenth of a second. The hay group uses finer 0.01 steps and a taller
        // height range of 1 to 50, default 25. The grid sliders' 1.0 to 2.0 range covers stored
        // values from 0.0 to 1.0. Exponential boost is on by default.
        return ConfigCategory.createBuilder()
            .name(Component.translatable("config.errrw.category.boost"))
            .tooltip(Component.translatable("config.errrw.category.boost.tooltip"))
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.boost.general"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.boost.enable"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.boost.enable.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.boostConfig.enableBoost, val -> config.boostConfig.enableBoost = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Double>createBuilder()
                    .name(Component.translatable("config.errrw.boost.amount"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.boost.amount.tooltip")))
                    .available(serverConfigEditable)
                    .binding(0.3, () -> config.boostConfig.boostAmount, val -> config.boostConfig.boostAmount = val)
                    .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(0.0, 1.0)
                        .step(0.05))
                    .build())
                .option(Option.<Integer>createBuilder()
                    .name(Component.translatable("config.errrw.boost.detectionHeight"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.boost.detectionHeight.tooltip")))
                    .available(serverConfigEditable)
                    .binding(10, () -> config.boostConfig.detectionHeight, val -> config.boostConfig.detectionHeight = val)
                    .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                        .range(1, 25)
                        .step(1))
                    .build())
                .option(Option.<Integer>createBuilder()
                    .name(Component.translatable("config.errrw.boost.cooldown"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.boost.cooldown.tooltip")))
                    .available(serverConfigEditable)
                    .binding(2, () -> config.boostConfig.boostCooldownTicks, val -> config.boostConfig.boostCooldownTicks = val)
                    .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                        .range(0, 20)
                        .step(1))
                    .build())
                .build())
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.boost.hay"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.boost.hay.enable"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.boost.hay.enable.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.boostConfig.enableHayBoost, val -> config.boostConfig.enableHayBoost = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Double>createBuilder()
                    .name(Component.translatable("config.errrw.boost.hay.amount"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.boost.hay.amount.tooltip")))
                    .available(serverConfigEditable)
                    .binding(0.5, () -> config.boostConfig.hayBoostAmount, val -> config.boostConfig.hayBoostAmount = val)
                    .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(0.0, 1.0)
                        .step(0.01))
                    .build())
                .option(Option.<Integer>createBuilder()
                    .name(Component.translatable("config.errrw.boost.hay.detectionHeight"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.boost.hay.detectionHeight.tooltip")))
                    .available(serverConfigEditable)
                    .binding(25, () -> config.boostConfig.hayDetectionHeight, val -> config.boostConfig.hayDetectionHeight = val)
                    .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                        .range(1, 50)
                        .step(1))
                    .build())
                .build())
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.boost.grid"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.boost.grid.enable"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.boost.grid.enable.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.boostConfig.enableGridBoost, val -> config.boostConfig.enableGridBoost = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Double>createBuilder()
                    .name(Component.translatable("config.errrw.boost.grid.2x2"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.boost.grid.2x2.tooltip")))
                    .available(serverConfigEditable)
                    .binding(1.25, () -> 1.0 + config.boostConfig.gridTwoByTwo, val -> config.boostConfig.gridTwoByTwo = val - 1.0)
                    .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(1.0, 2.0)
                        .step(0.01))
                    .build())
                .option(Option.<Double>createBuilder()
                    .name(Component.translatable("config.errrw.boost.grid.3x3"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.boost.grid.3x3.tooltip")))
                    .available(serverConfigEditable)
                    .binding(1.5, () -> 1.0 + config.boostConfig.gridThreeByThree, val -> config.boostConfig.gridThreeByThree = val - 1.0)
                    .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(1.0, 2.0)
                        .step(0.01))
                    .build())
                .build())
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.boost.extra"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.boost.extra.exponential"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.boost.extra.exponential.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.boostConfig.exponentialBoost, val -> config.boostConfig.exponentialBoost = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .build())
            .build();
    }
    
    /**
     * Same structure as the boost category but bound to pullConfig. The general group has enable,
     * amount, detection height and cooldown, followed by the hay group, the grid group and the
     * exponential toggle. Ranges, steps and reset defaults match the boost screen exactly, so
     * changing one category without the other makes the two tabs behave differently. The setters
     * write slider values straight into the fields without any checks of their own.
     */
    private static ConfigCategory createPullCategory(ModConfig config, boolean serverConfigEditable) {
        // The pull grid sliders use the same offset of one as the boost grid. A slider at 1.5
        // stores 0.5 in gridThreeByThree, and the 2x2 reset default of 1.25 stores 0.25. Other
        // pull defaults: amount 0.3 in 0.05 steps, detection height 10 out of 1 to 25, cooldown 2
        // ticks out of 0 to 20, hay amount 0.5 in 0.01 steps, hay height 25 out of 1 to 50.
        return ConfigCategory.createBuilder()
            .name(Component.translatable("config.errrw.category.pull"))
            .tooltip(Component.translatable("config.errrw.category.pull.tooltip"))
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.pull.general"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.pull.enable"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.pull.enable.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.pullConfig.enablePull, val -> config.pullConfig.enablePull = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Double>createBuilder()
                    .name(Component.translatable("config.errrw.pull.amount"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.pull.amount.tooltip")))
                    .available(serverConfigEditable)
                    .binding(0.3, () -> config.pullConfig.pullAmount, val -> config.pullConfig.pullAmount = val)
                    .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(0.0, 1.0)
                        .step(0.05))
                    .build())
                .option(Option.<Integer>createBuilder()
                    .name(Component.translatable("config.errrw.pull.detectionHeight"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.pull.detectionHeight.tooltip")))
                    .available(serverConfigEditable)
                    .binding(10, () -> config.pullConfig.detectionHeight, val -> config.pullConfig.detectionHeight = val)
                    .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                        .range(1, 25)
                        .step(1))
                    .build())
                .option(Option.<Integer>createBuilder()
                    .name(Component.translatable("config.errrw.pull.cooldown"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.pull.cooldown.tooltip")))
                    .available(serverConfigEditable)
                    .binding(2, () -> config.pullConfig.pullCooldownTicks, val -> config.pullConfig.pullCooldownTicks = val)
                    .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                        .range(0, 20)
                        .step(1))
                    .build())
                .build())
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.pull.hay"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.pull.hay.enable"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.pull.hay.enable.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.pullConfig.enableHayPull, val -> config.pullConfig.enableHayPull = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Double>createBuilder()
                    .name(Component.translatable("config.errrw.pull.hay.amount"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.pull.hay.amount.tooltip")))
                    .available(serverConfigEditable)
                    .binding(0.5, () -> config.pullConfig.hayPullAmount, val -> config.pullConfig.hayPullAmount = val)
                    .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(0.0, 1.0)
                        .step(0.01))
                    .build())
                .option(Option.<Integer>createBuilder()
                    .name(Component.translatable("config.errrw.pull.hay.detectionHeight"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.pull.hay.detectionHeight.tooltip")))
                    .available(serverConfigEditable)
                    .binding(25, () -> config.pullConfig.hayDetectionHeight, val -> config.pullConfig.hayDetectionHeight = val)
                    .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                        .range(1, 50)
                        .step(1))
                    .build())
                .build())
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.pull.grid"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.pull.grid.enable"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.pull.grid.enable.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.pullConfig.enableGridPull, val -> config.pullConfig.enableGridPull = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Double>createBuilder()
                    .name(Component.translatable("config.errrw.pull.grid.2x2"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.pull.grid.2x2.tooltip")))
                    .available(serverConfigEditable)
                    .binding(1.25, () -> 1.0 + config.pullConfig.gridTwoByTwo, val -> config.pullConfig.gridTwoByTwo = val - 1.0)
                    .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(1.0, 2.0)
                        .step(0.01))
                    .build())
                .option(Option.<Double>createBuilder()
                    .name(Component.translatable("config.errrw.pull.grid.3x3"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.pull.grid.3x3.tooltip")))
                    .available(serverConfigEditable)
                    .binding(1.5, () -> 1.0 + config.pullConfig.gridThreeByThree, val -> config.pullConfig.gridThreeByThree = val - 1.0)
                    .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(1.0, 2.0)
                        .step(0.01))
                    .build())
                .build())
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.pull.extra"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.pull.extra.exponential"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.pull.extra.exponential.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.pullConfig.exponentialPull, val -> config.pullConfig.exponentialPull = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .build())
            .build();
    }
    
    /**
     * Builds two independent drag groups over dragConfig, each an enable toggle plus an amount
     * slider. Controllable drag resets to on and air drag resets to off, so after a reset only the
     * first group's toggle is set. Both groups depend on the same server flag.
     */
    private static ConfigCategory createDragCategory(ModConfig config, boolean serverConfigEditable) {
        // Both amount sliders run from 0.5 to 1.0 in 0.01 steps, which gives 51 positions. The
        // reset defaults are 0.92 for controllable drag and 0.95 for air drag. The amount slider
        // stays available even when its toggle is unticked; this screen does not link the two.
        return ConfigCategory.createBuilder()
            .name(Component.translatable("config.errrw.category.drag"))
            .tooltip(Component.translatable("config.errrw.category.drag.tooltip"))
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.drag.controllable"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.drag.controllable.enable"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.drag.controllable.enable.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.dragConfig.enableControllableDrag, val -> config.dragConfig.enableControllableDrag = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Double>createBuilder()
                    .name(Component.translatable("config.errrw.drag.controllable.amount"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.drag.controllable.amount.tooltip")))
                    .available(serverConfigEditable)
                    .binding(0.92, () -> config.dragConfig.dragAmount, val -> config.dragConfig.dragAmount = val)
                    .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(0.5, 1.0)
                        .step(0.01))
                    .build())
                .build())
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.drag.air"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.drag.air.enable"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.drag.air.enable.tooltip")))
                    .available(serverConfigEditable)
                    .binding(false, () -> config.dragConfig.enableAirDrag, val -> config.dragConfig.enableAirDrag = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Double>createBuilder()
                    .name(Component.translatable("config.errrw.drag.air.amount"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.drag.air.amount.tooltip")))
                    .available(serverConfigEditable)
                    .binding(0.95, () -> config.dragConfig.airDragAmount, val -> config.dragConfig.airDragAmount = val)
                    .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(0.5, 1.0)
                        .step(0.01))
                    .build())
                .build())
            .build();
    }
    
    /**
     * Rocket settings over rocketConfig, in a general group and a boost group. In the general
     * group, DisableRockets and rocketFlair both reset to true, so a reset ticks the
     * DisableRockets box. In the boost group, initialBoost and midflightBoost both reset to off.
     */
    private static ConfigCategory createRocketCategory(ModConfig config, boolean serverConfigEditable) {
        // gracePeriodTicks runs from 0 to 100 in one-tick steps, which is up to five seconds at
        // twenty ticks per second. Its default of 20 ticks is one second. midflightBoostAmount
        // slides from 0.0 to 2.0 in 0.05 steps, which gives 41 positions, with a default of 1.0.
        // The amount slider stays available when midflightBoost is unticked, because the two
        // options are not linked here.
        return ConfigCategory.createBuilder()
            .name(Component.translatable("config.errrw.category.rocket"))
            .tooltip(Component.translatable("config.errrw.category.rocket.tooltip"))
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.rocket.general"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.rocket.disable"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.rocket.disable.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.rocketConfig.DisableRockets, val -> config.rocketConfig.DisableRockets = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.rocket.flair"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.rocket.flair.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.rocketConfig.rocketFlair, val -> config.rocketConfig.rocketFlair = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .build())
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.rocket.boost"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.rocket.initialBoost"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.rocket.initialBoost.tooltip")))
                    .available(serverConfigEditable)
                    .binding(false, () -> config.rocketConfig.initialBoost, val -> config.rocketConfig.initialBoost = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Integer>createBuilder()
                    .name(Component.translatable("config.errrw.rocket.gracePeriod"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.rocket.gracePeriod.tooltip")))
                    .available(serverConfigEditable)
                    .binding(20, () -> config.rocketConfig.gracePeriodTicks, val -> config.rocketConfig.gracePeriodTicks = val)
                    .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                        .range(0, 100)
                        .step(1))
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.rocket.midflightBoost"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.rocket.midflightBoost.tooltip")))
                    .available(serverConfigEditable)
                    .binding(false, () -> config.rocketConfig.midflightBoost, val -> config.rocketConfig.midflightBoost = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Double>createBuilder()
                    .name(Component.translatable("config.errrw.rocket.midflightBoostAmount"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.rocket.midflightBoostAmount.tooltip")))
                    .available(serverConfigEditable)
                    .binding(1.0, () -> config.rocketConfig.midflightBoostAmount, val -> config.rocketConfig.midflightBoostAmount = val)
                    .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(0.0, 2.0)
                        .step(0.05))
                    .build())
                .build())
            .build();
    }
    
    /**
     * Elytra settings over elytraConfig. The general group holds enableMod and enableBounce, both
     * on by default. The riptide group holds riptideNerf, also on by default, and its cooldown
     * slider.
     */
    private static ConfigCategory createElytraCategory(ModConfig config, boolean serverConfigEditable) {
        // The riptideCooldown slider moves in steps of 10 from 0 to 1200, which gives 121
        // positions, and resets to 600, the midpoint. Like every slider in this file, its setter
        // stores whatever integer the controller hands over, with no checks of its own.
        return ConfigCategory.createBuilder()
            .name(Component.translatable("config.errrw.category.elytra"))
            .tooltip(Component.translatable("config.errrw.category.elytra.tooltip"))
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.elytra.general"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.elytra.enableMod"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.elytra.enableMod.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.elytraConfig.enableMod, val -> config.elytraConfig.enableMod = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.elytra.enableBounce"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.elytra.enableBounce.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.elytraConfig.enableBounce, val -> config.elytraConfig.enableBounce = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .build())
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.elytra.riptide"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.elytra.riptideNerf"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.elytra.riptideNerf.tooltip")))
                    .available(serverConfigEditable)
                    .binding(true, () -> config.elytraConfig.riptideNerf, val -> config.elytraConfig.riptideNerf = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Integer>createBuilder()
                    .name(Component.translatable("config.errrw.elytra.riptideCooldown"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.elytra.riptideCooldown.tooltip")))
                    .available(serverConfigEditable)
                    .binding(600, () -> config.elytraConfig.riptideCooldown, val -> config.elytraConfig.riptideCooldown = val)
                    .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                        .range(0, 1200)
                        .step(10))
                    .build())
                .build())
            .build();
    }
    
    /**
     * Builds the client-side preferences for particles and sounds, split between visualConfig and
     * soundConfig. The method takes no availability flag, and none of its options call available,
     * so they stay editable on any server. Every binding in this category resets to true.
     */
    private static ConfigCategory createVisualCategory(ModConfig config) {
        // The particle group has toggles for boost, pull, drag, rocket and air drag effects, plus
        // one for coloured particles. The sound group has toggles for boost, pull, drag and
        // rocket. The visualConfig field names here start with a capital letter while the
        // soundConfig ones do not, and the lambdas must use each spelling exactly as ModConfig
        // declares it.
        return ConfigCategory.createBuilder()
            .name(Component.translatable("config.errrw.category.visual"))
            .tooltip(Component.translatable("config.errrw.category.visual.tooltip"))
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.visual.particles"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.visual.boostParticles"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.visual.boostParticles.tooltip")))
                    .binding(true, () -> config.visualConfig.BoostParticles, val -> config.visualConfig.BoostParticles = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.visual.pullParticles"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.visual.pullParticles.tooltip")))
                    .binding(true, () -> config.visualConfig.PullParticles, val -> config.visualConfig.PullParticles = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.visual.dragParticles"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.visual.dragParticles.tooltip")))
                    .binding(true, () -> config.visualConfig.DragParticles, val -> config.visualConfig.DragParticles = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.visual.rocketParticles"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.visual.rocketParticles.tooltip")))
                    .binding(true, () -> config.visualConfig.RocketParticles, val -> config.visualConfig.RocketParticles = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.visual.airDragParticles"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.visual.airDragParticles.tooltip")))
                    .binding(true, () -> config.visualConfig.AirDragParticles, val -> config.visualConfig.AirDragParticles = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.visual.coloredParticles"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.visual.coloredParticles.tooltip")))
                    .binding(true, () -> config.visualConfig.ColoredParticles, val -> config.visualConfig.ColoredParticles = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .build())
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.visual.sounds"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.sound.boost"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.sound.boost.tooltip")))
                    .binding(true, () -> config.soundConfig.boostSound, val -> config.soundConfig.boostSound = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.sound.pull"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.sound.pull.tooltip")))
                    .binding(true, () -> config.soundConfig.pullSound, val -> config.soundConfig.pullSound = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.sound.drag"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.sound.drag.tooltip")))
                    .binding(true, () -> config.soundConfig.dragSound, val -> config.soundConfig.dragSound = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.sound.rocket"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.sound.rocket.tooltip")))
                    .binding(true, () -> config.soundConfig.rocketSound, val -> config.soundConfig.rocketSound = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .build())
            .build();
    }
    
    /**
     * Debug switches over debugMode, gated by the same server flag as the gameplay settings. The
     * general group holds the main debug toggle and the experimental debug-command toggle. The
     * specific group has one toggle for each area: boost, pull, drag, rocket, elytra and visual.
     */
    private static ConfigCategory createDebugCategory(ModConfig config, boolean serverConfigEditable) {
        // Every binding in this category resets to false, so a reset turns all debug output and
        // commands off. The per-area toggles are separate options, and this screen does not grey
        // them out or change them when enableDebug is off.
        return ConfigCategory.createBuilder()
            .name(Component.translatable("config.errrw.category.debug"))
            .tooltip(Component.translatable("config.errrw.category.debug.tooltip"))
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.debug.general"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.debug.enable"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.debug.enable.tooltip")))
                    .available(serverConfigEditable)
                    .binding(false, () -> config.debugMode.enableDebug, val -> config.debugMode.enableDebug = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.debug.commands.experimental"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.debug.commands.experimental.tooltip")))
                    .available(serverConfigEditable)
                    .binding(false, () -> config.debugMode.enableDebugCommands, val -> config.debugMode.enableDebugCommands = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .build())
            .group(OptionGroup.createBuilder()
                .name(Component.translatable("config.errrw.group.debug.specific"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.debug.boost"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.debug.boost.tooltip")))
                    .available(serverConfigEditable)
                    .binding(false, () -> config.debugMode.boostDebug, val -> config.debugMode.boostDebug = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.debug.pull"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.debug.pull.tooltip")))
                    .available(serverConfigEditable)
                    .binding(false, () -> config.debugMode.pullDebug, val -> config.debugMode.pullDebug = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.debug.drag"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.debug.drag.tooltip")))
                    .available(serverConfigEditable)
                    .binding(false, () -> config.debugMode.dragDebug, val -> config.debugMode.dragDebug = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.debug.rocket"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.debug.rocket.tooltip")))
                    .available(serverConfigEditable)
                    .binding(false, () -> config.debugMode.rocketDebug, val -> config.debugMode.rocketDebug = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.debug.elytra"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.debug.elytra.tooltip")))
                    .available(serverConfigEditable)
                    .binding(false, () -> config.debugMode.elytraDebug, val -> config.debugMode.elytraDebug = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.errrw.debug.visual"))
                    .description(OptionDescription.of(Component.translatable("config.errrw.debug.visual.tooltip")))
                    .available(serverConfigEditable)
                    .binding(false, () -> config.debugMode.visualDebug, val -> config.debugMode.visualDebug = val)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .build())
            .build();
    }
}
