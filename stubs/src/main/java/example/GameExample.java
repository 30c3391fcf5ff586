// Stand-in for Minecraft 1.20.1 and Forge 47, written for this project: the example plays the game's and the loader's part and takes typed commands.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import com.selrara.balancedskeletons.BalancedSkeletons;
import com.selrara.balancedskeletons.config.BalancedSkeletonsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class GameExample {
    private final Path gameFolder;
    private final FMLJavaModLoadingContext context;
    private final Level level = new Level(false);
    private final Minecraft minecraft = new Minecraft(480, 300);
    private final Screen modsList = new Screen(CommonComponents.f_237098_) { };
    private AbstractSkeleton mob;
    private LivingEntity target;
    private int tick;

    private GameExample(Path gameFolder) {
        this.gameFolder = gameFolder;
        this.context = loadMod(gameFolder);
    }

    /**
     * What the loader does at start: constructs the mod with its loading context, registers its
     * bus subscriber as the annotation asks, reads the languages, then loads its config and posts Loading.
     */
    public static FMLJavaModLoadingContext loadMod(Path gameFolder) {
        String modId = BalancedSkeletons.class.getAnnotation(Mod.class).value();
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
        new BalancedSkeletons(context);
        Mod.EventBusSubscriber subscriber = BalancedSkeletonsConfig.class.getAnnotation(Mod.EventBusSubscriber.class);
        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS)
            .register(BalancedSkeletonsConfig.class);
        Language.load("minecraft");
        Language.load(modId);
        context.loadConfigs(gameFolder, false);
        return context;
    }

    public static void main(String[] args) throws IOException {
        GameExample game = new GameExample(Path.of(args.length > 0 ? args[0] : "run"));
        System.out.println("Loaded balancedskeletons; config in " + game.gameFolder.resolve("config"));
        System.out.println("Commands: reload, difficulty, spawn, hit, tick, screen, press, type");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                System.out.println(game.run(line.trim().split("\\s+")));
            }
        }
    }

    private String run(String[] words) {
        if (mob == null && (words[0].equals("hit") || words[0].equals("tick"))) {
            return "error: spawn a mob first";
        }
        try {
            switch (words[0]) {
                case "reload":
                    context.loadConfigs(gameFolder, true);
                    return "reloaded " + gameFolder.resolve("config");
                case "difficulty":
                    level.setDifficulty(Difficulty.valueOf(words[1].toUpperCase(Locale.ROOT)));
                    return "difficulty " + level.m_46791_();
                case "spawn":
                    return spawn(words[1], words[2], words[3], Double.parseDouble(words[4]));
                case "hit":
                    return hit(Float.parseFloat(words[1]));
                case "tick":
                    return tick(Integer.parseInt(words[1]));
                case "screen":
                    return openScreen();
                case "press":
                    return press(words[1]);
                case "type":
                    return type(Integer.parseInt(words[1]), words.length > 2 ? words[2] : "");
                default:
                    return "error: unknown command " + words[0];
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | IllegalStateException exception) {
            return "error: " + String.join(" ", words) + ": " + exception.getMessage();
        }
    }

    @SuppressWarnings("unchecked")
    private String spawn(String id, String mainHand, String offHand, double distance) {
        EntityType<?> type = BuiltInRegistries.f_256780_.get(id);
        if (type != EntityType.f_20524_ && type != EntityType.f_20481_ && type != EntityType.f_20497_) {
            return "error: " + id + " is not minecraft:skeleton, minecraft:stray or minecraft:wither_skeleton";
        }
        mob = type == EntityType.f_20481_ ? new Stray(EntityType.f_20481_, level) : new AbstractSkeleton((EntityType<AbstractSkeleton>) type, level);
        mob.setItemInHand(InteractionHand.MAIN_HAND, stack(mainHand));
        mob.setItemInHand(InteractionHand.OFF_HAND, stack(offHand));
        target = new LivingEntity(EntityType.PLAYER, level);
        target.setPos(distance, 0, 0);
        mob.setTarget(target);
        tick = 0;
        level.m_7967_(mob);
        return "spawned " + id + " " + distance + " blocks from its target; goals: " + mob.f_21345_.m_148105_().stream()
            .map(goal -> goal.m_26012_() + " " + goal.m_26015_().getClass().getSimpleName())
            .collect(Collectors.joining(", ", "[", "]"));
    }

    private static ItemStack stack(String id) {
        return id.equals("-") ? ItemStack.EMPTY : new ItemStack(id.equals("minecraft:bow") ? Items.f_42411_ : new Item());
    }

    private String hit(float damage) {
        LivingHurtEvent event = new LivingHurtEvent(target, new DamageSource(new Arrow(mob, 1.0F), mob), damage);
        MinecraftForge.EVENT_BUS.post(event);
        return "hit: " + damage + " -> " + event.getAmount();
    }

    private String tick(int count) {
        StringBuilder out = new StringBuilder();
        List<Entity> entities = level.getEntities();
        for (int i = 0; i < count; i++) {
            int before = entities.size();
            tick++;
            mob.tick();
            for (Entity entity : entities.subList(before, entities.size())) {
                if (entity instanceof Arrow arrow) {
                    out.append(String.format("tick %d: shot %s velocity %s inaccuracy %s effects %s%n", tick,
                        BuiltInRegistries.f_256780_.m_7981_(arrow.m_6095_()), arrow.getVelocity(), arrow.getInaccuracy(), arrow.getEffects()));
                }
            }
        }
        double distance = Math.sqrt(mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()));
        return out + String.format("tick %d: %.2f blocks from the target, %s", tick, distance, mob.m_21573_().m_26571_() ? "strafing" : "walking");
    }

    /** Opens the mod's config screen as the Mods list does, with the Mods list as parent. */
    private String openScreen() {
        ConfigScreenHandler.ConfigScreenFactory factory = context.getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class);
        if (factory == null) {
            return "error: the mod registered no config screen";
        }
        minecraft.m_91152_(modsList);
        minecraft.m_91152_(factory.screenFunction().apply(modsList));
        return draw();
    }

    private String press(String key) {
        AbstractWidget widget = widgets().stream()
            .filter(candidate -> candidate.getMessage().equals(Component.m_237115_(key)))
            .findFirst()
            .orElseThrow(() -> new IllegalArgumentException("no button labelled " + key + " on this screen"));
        widget.onPress();
        return draw();
    }

    private String type(int box, String text) {
        List<AbstractWidget> boxes = widgets().stream().filter(EditBox.class::isInstance).toList();
        ((EditBox) boxes.get(box - 1)).m_94144_(text);
        return draw();
    }

    private List<AbstractWidget> widgets() {
        Screen screen = minecraft.getScreen();
        return screen == null ? List.of() : screen.getWidgets();
    }

    private String draw() {
        Screen screen = minecraft.getScreen();
        if (screen == modsList || screen == null) {
            return "shown: " + (screen == null ? "no screen" : "the Mods list");
        }
        GuiGraphics guiGraphics = new GuiGraphics();
        screen.m_88315_(guiGraphics, 0, 0, 0.0F);
        return String.join(System.lineSeparator(), guiGraphics.getLines());
    }
}
