// The stand-in host's console (not Minecraft or Forge): loads the mod as Forge does, then drives a
// server-side level from typed commands, one a line.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.simibubi.create.content.decoration.palettes.AllPaletteStoneTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Console {
    private static final Set<String> OPTIONAL_MODS = Set.of("create", "exdeorum", "creategenerators");
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Set<String> loadedWith;

    private final Level level = new Level(false);

    private Console() {
    }

    public static void main(String[] args) throws IOException {
        Console console;
        try {
            console = start(args);
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
            System.exit(2);
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String out = console.run(line);
            if (!out.isEmpty()) {
                System.out.println(out);
            }
        }
    }

    /**
     * Loads the mod beside the named mods, once for this JVM, and answers a console on a new, empty
     * level.
     */
    public static synchronized Console start(String... mods) {
        Set<String> wanted = new LinkedHashSet<>();
        for (String mod : mods) {
            if (!OPTIONAL_MODS.contains(mod)) {
                throw new IllegalArgumentException("unknown mod: " + mod + " (known: create, exdeorum, creategenerators)");
            }
            wanted.add(mod);
        }
        if (loadedWith == null) {
            load(wanted);
            loadedWith = wanted;
        } else if (!loadedWith.equals(wanted)) {
            throw new IllegalStateException("this JVM already loaded the mod with " + loadedWith);
        }
        return new Console();
    }

    /** Bootstraps the game's content, constructs the mod's start class and fires the registry events. */
    private static void load(Set<String> mods) {
        // Only these classes are initialized, whereas Minecraft's bootstrap sets up all vanilla
        // content before mods load.
        initialize(Blocks.class, Items.class, BlockEntityType.class);
        if (mods.contains("create") || mods.contains("creategenerators")) {
            initialize(AllPaletteStoneTypes.class);
        }
        try {
            URL toml = Console.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) {
                throw new IllegalStateException("no META-INF/mods.toml on the class path");
            }
            Path file = Path.of(toml.toURI());
            Matcher modId = MOD_ID.matcher(Files.readString(file));
            if (!modId.find()) {
                throw new IllegalStateException("META-INF/mods.toml names no modId");
            }
            Set<String> all = new LinkedHashSet<>(List.of(modId.group(1)));
            all.addAll(mods);
            // isLoaded answers false for minecraft and forge here, unlike Forge, where both are
            // always in the mod list.
            ModList.get().setLoaded(all);
            System.out.println("loading " + String.join(", ", all));
            construct(file.getParent().getParent(), modId.group(1));
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("could not load the mod", e);
        }
        // Only these four registries get a RegisterEvent, in this order, whereas Forge fires one
        // for every registry; a DeferredRegister for any other registry never adds its entries
        // here.
        for (Registry<?> registry : List.<Registry<?>>of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.f_279569_)) {
            FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(registry));
        }
    }

    private static void initialize(Class<?>... classes) {
        for (Class<?> type : classes) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Finds the class under root annotated @Mod(modId) and constructs it. */
    private static void construct(Path root, String modId) throws IOException, ReflectiveOperationException {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, Console.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getDeclaredConstructor().newInstance();
                return;
            }
        }
        throw new IllegalStateException("no class is annotated @Mod(\"" + modId + "\")");
    }

    /** Runs one command line and answers what it prints. */
    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return "";
        }
        try {
            return switch (words[0]) {
                case "place" -> place(words);
                case "break" -> destroy(words);
                case "tick" -> tick(words);
                case "look" -> look(words);
                case "tab" -> tab();
                case "tooltip" -> tooltip(words);
                case "config" -> config(words);
                case "reload" -> "reloaded " + level.reload() + " block entities";
                default -> "unknown command: " + words[0] + " (place, break, tick, look, tab, tooltip, config, reload)";
            };
        } catch (NumberFormatException e) {
            return "not a whole number: " + e.getMessage().replaceFirst("^For input string: ", "");
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
    }

    private BlockPos position(String[] words, String usage) {
        if (words.length < 4) {
            throw new IllegalArgumentException("usage: " + usage);
        }
        BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
        if (!level.m_46749_(pos)) {
            throw new IllegalArgumentException("outside the level: " + pos + " (y from " + Level.MIN_BUILD_HEIGHT + " to " + Level.MAX_BUILD_HEIGHT + ")");
        }
        return pos;
    }

    private String place(String[] words) {
        BlockPos pos = position(words, "place X Y Z BLOCK [FACING]");
        Block block = words.length > 4 ? ForgeRegistries.BLOCKS.get(words[4]) : null;
        if (block == null) {
            return words.length > 4 ? "unknown block: " + words[4] : "usage: place X Y Z BLOCK [FACING]";
        }
        Direction facing = words.length > 5 ? horizontal(words[5]) : Direction.NORTH;
        if (facing == null) {
            return "not a horizontal direction: " + words[5] + " (north, south, west, east)";
        }
        BlockState state = level.place(pos, block, facing);
        return state == null ? "cannot place " + words[4] + " at " + pos : "placed " + state + " at " + pos;
    }

    private static Direction horizontal(String name) {
        for (Direction direction : Direction.values()) {
            if (direction.toString().equals(name.toLowerCase(Locale.ROOT)) && direction != Direction.UP && direction != Direction.DOWN) {
                return direction;
            }
        }
        return null;
    }

    private String destroy(String[] words) {
        BlockPos pos = position(words, "break X Y Z");
        if (level.m_8055_(pos).m_60713_(Blocks.f_50016_)) {
            return "nothing to break at " + pos;
        }
        return "broke " + level.destroy(pos) + " at " + pos;
    }

    private String tick(String[] words) {
        int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
        for (int i = 0; i < count; i++) {
            level.tick();
        }
        return "ticked " + count;
    }

    private String look(String[] words) {
        BlockPos pos = position(words, "look X Y Z");
        BlockState state = level.m_8055_(pos);
        StringJoiner out = new StringJoiner("\n");
        out.add(state + " at " + pos + ", light " + state.getBlock().getLightEmission(state)
                + ", strength " + state.getBlock().getDestroyTime());
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity != null) {
            out.add("nbt " + blockEntity.m_187482_());
            IItemHandler handler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
            if (handler != null) {
                List<String> stacks = new ArrayList<>();
                for (int slot = 0; slot < handler.getSlots(); slot++) {
                    if (!handler.getStackInSlot(slot).m_41619_()) {
                        stacks.add(handler.getStackInSlot(slot).toString());
                    }
                }
                out.add("contents " + (stacks.isEmpty() ? "empty" : String.join(", ", stacks)));
            }
        }
        return out.toString();
    }

    private String tab() {
        StringJoiner out = new StringJoiner("\n");
        Registries.f_279569_.entries().forEach((key, tab) -> {
            List<ItemStack> items = tab.buildContents();
            out.add("tab " + key + " \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem() + ", " + items.size() + " items");
            items.forEach(stack -> out.add("  " + ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
        });
        return out.toString();
    }

    private String tooltip(String[] words) {
        Item item = words.length > 1 ? ForgeRegistries.ITEMS.get(words[1]) : null;
        if (item == null) {
            return words.length > 1 ? "unknown item: " + words[1] : "usage: tooltip ITEM";
        }
        List<Component> lines = new ArrayList<>();
        item.appendHoverText(new ItemStack(item), level, lines, TooltipFlag.NORMAL);
        return lines.isEmpty() ? "no tooltip" : String.join("\n", lines.stream().map(Component::getString).toList());
    }

    private String config(String[] words) {
        if (words.length != 3) {
            return "usage: config tierN.KEY VALUE";
        }
        ForgeConfigSpec spec = ModLoadingContext.get().getConfig(ModConfig.Type.SERVER);
        ForgeConfigSpec.ConfigValue<?> value = spec == null ? null : spec.getValue(words[1]);
        if (value instanceof ForgeConfigSpec.IntValue intValue) {
            int number = Integer.parseInt(words[2]);
            try {
                intValue.set(number);
            } catch (IllegalArgumentException e) {
                return "refused " + words[1] + ": " + e.getMessage();
            }
        } else if (value instanceof ForgeConfigSpec.BooleanValue booleanValue && words[2].matches("true|false")) {
            booleanValue.set(Boolean.parseBoolean(words[2]));
        } else {
            return value == null ? "unknown config value: " + words[1] : "not true or false: " + words[2];
        }
        return words[1] + " = " + value.get();
    }
}
