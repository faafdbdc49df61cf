// Stand-in for NeoForge's mod loader and JEI's plugin loader: finds the @Mod and @JeiPlugin
// classes beside each META-INF/neoforge.mods.toml, constructs the mods and posts the start-up events.
package standin;

import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Loader {
    public record InfoPage(List<ItemStack> stacks, Component[] text) {
    }

    /** The JEI info pages that the plugins registered. */
    public static final List<InfoPage> INFO_PAGES = new ArrayList<>();
    private static boolean loaded;

    private Loader() {}

    /** Loads the mods once for this process: the game bus and the registries live as long as it. */
    public static synchronized void load(PrintStream out) throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        // The bus logs through log4j-api alone; its simple logger needs no logging implementation.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus modBus = BusBuilder.builder().build();
        List<Class<?>> plugins = new ArrayList<>();
        ClassLoader classes = Loader.class.getClassLoader();
        for (URL toml : Collections.list(classes.getResources("META-INF/neoforge.mods.toml"))) {
            List<String> ids = new ArrayList<>();
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(
                    new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            while (id.find()) {
                ids.add(id.group(1));
            }
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                    Class<?> type = Class.forName(name, false, classes);
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null) {
                        if (!ids.contains(mod.value())) {
                            throw new IllegalStateException("Mod " + mod.value() + " is not declared in " + toml);
                        }
                        Language.load(mod.value());
                        type.getConstructor(IEventBus.class).newInstance(modBus);
                        out.println("Loaded mod " + mod.value() + " (" + name + ")");
                    }
                    if (type.isAnnotationPresent(JeiPlugin.class)) {
                        plugins.add(type);
                    }
                }
            }
        }
        // Only two registries get a RegisterEvent here, whereas NeoForge fires one for every
        // registry.
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterGuiLayersEvent(Minecraft.getInstance().layers));
        for (Class<?> plugin : plugins) {
            ((IModPlugin) plugin.getConstructor().newInstance()).registerRecipes(
                    (stacks, text) -> INFO_PAGES.add(new InfoPage(stacks, text)));
        }
    }
}
