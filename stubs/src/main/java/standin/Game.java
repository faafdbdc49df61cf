// Stand-in for the game itself: a single-player session (the integrated server and its one
// client in this process) and the console that plays it, one verb a line from standard input.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class Game {
    private final PrintStream out;
    private final Minecraft mc = Minecraft.getInstance();
    private final Level serverLevel = new Level(false);
    private final Level clientLevel = new Level(true);
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private ServerPlayer player;
    private int permission = 2;
    private int mouseX;
    private int mouseY;

    /** Loads the mods, starts the server with its commands, and the player joins. */
    public Game(PrintStream out) throws Exception {
        this.out = out;
        mc.gui.chat = out;
        Loader.load(out);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        spawn(new CompoundTag());
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            game.run(line);
        }
    }

    public ServerPlayer player() {
        return player;
    }

    /** A new server player with the given saved data, and the client's player joined to it. */
    private void spawn(CompoundTag data) {
        mc.setScreen(null);
        player = new ServerPlayer(serverLevel, data);
        mc.player = new LocalPlayer(clientLevel, player);
    }

    public void run(String line) throws Exception {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty()) {
            return;
        }
        out.println("> " + line.trim());
        boolean alive = player.isAlive();
        try {
            if (a[0].startsWith("/")) {
                commands.execute(line.trim().substring(1), new CommandSourceStack(player, permission));
            } else {
                verb(a);
            }
        } catch (CommandSyntaxException e) {
            player.sendSystemMessage(Component.literal(e.getMessage()));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.println("Bad input: " + e.getMessage());
        }
        if (alive && !player.isAlive()) {
            out.println("You died.");
        }
    }

    private void verb(String[] a) throws Exception {
        switch (a[0]) {
            case "perm" -> permission = Integer.parseInt(a[1]);
            case "give" -> player.setItemInHand(InteractionHand.MAIN_HAND, stack(a));
            case "use" -> {
                // As a right-click: the client's use first, then the server's.
                ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
                if (stack.isEmpty()) {
                    throw new IllegalArgumentException("nothing in hand");
                }
                stack.getItem().use(clientLevel, mc.player, InteractionHand.MAIN_HAND);
                out.println("Used: " + stack.getItem().use(serverLevel, player, InteractionHand.MAIN_HAND) + ", main hand " + stack);
            }
            case "creative" -> {
                player.getAbilities().instabuild = a[1].equals("on");
                mc.player.getAbilities().instabuild = a[1].equals("on");
            }
            case "hurt" -> hurt(a);
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                    player.tickCount++;
                    // Posts only for the player and only the Post event, whereas the game ticks
                    // every entity and also posts EntityTickEvent.Pre before each tick.
                    NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(player));
                }
            }
            case "status" -> status();
            case "respawn" -> respawn(a.length == 1);
            case "relog" -> {
                ServerPlayer saved = player;
                // Only the client's logout event is posted here; the game also posts the server's
                // PlayerLoggedOutEvent when a player leaves, which this session never fires.
                NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                mc.player = null;
                spawn(saved.getPersistentData().copy());
                player.restoreFrom(saved);
                NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            }
            case "inventory" -> {
                mc.setScreen(new InventoryScreen(mc.player));
                out.println("Opened " + mc.gui.screen().getClass().getSimpleName());
            }
            case "carry" -> {
                ItemStack stack = stack(a);
                player.containerMenu.setCarried(stack);
                mc.player.containerMenu.setCarried(stack.copy());
            }
            case "hover" -> hover(a);
            case "click" -> {
                hover(a);
                boolean taken = mc.gui.screen() != null && mc.gui.screen().mouseClicked(
                        new MouseButtonEvent(mouseX, mouseY, a.length > 3 ? Integer.parseInt(a[3]) : 0), false);
                out.println("Click " + (taken ? "taken" : "not taken") + ", cursor " + mc.player.containerMenu.getCarried());
            }
            case "close" -> mc.setScreen(null);
            case "screenshot" -> {
                GuiGraphicsExtractor frame = mc.frame(mouseX, mouseY);
                ImageIO.write(frame.image(), "png", new File(a[1]));
                out.println("Saved " + a[1] + (frame.tooltip() == null ? "" : ", tooltip " + frame.tooltip()));
            }
            case "tab" -> {
                for (CreativeModeTab tab : Registries.CREATIVE_MODE_TAB.entries().values()) {
                    out.println(tab.getDisplayName().getString() + ", icon " + name(tab.getIconItem()));
                    List<ItemStack> items = tab.buildContents();
                    for (int i = 0; i < items.size(); i++) {
                        out.println("  " + (i + 1) + ". " + name(items.get(i)));
                    }
                }
            }
            case "jei" -> {
                for (Loader.InfoPage page : Loader.INFO_PAGES) {
                    out.println(page.stacks().stream().map(Game::name).collect(Collectors.joining(", ")) + ": "
                            + Arrays.stream(page.text()).map(Component::getString).collect(Collectors.joining(" ")));
                }
            }
            default -> throw new IllegalArgumentException("unknown verb " + a[0]);
        }
    }

    private void hover(String[] a) {
        mouseX = Integer.parseInt(a[1]);
        mouseY = Integer.parseInt(a[2]);
    }

    private static ItemStack stack(String[] a) {
        Item item = Registries.ITEM.get(Identifier.fromNamespaceAndPath("traumacraft", a[1]));
        if (item == null) {
            throw new IllegalArgumentException("unknown item traumacraft:" + a[1]);
        }
        return new ItemStack(item, Math.min(a.length > 2 ? Integer.parseInt(a[2]) : 1, item.getMaxStackSize()));
    }

    private static String name(ItemStack stack) {
        Identifier id = Registries.ITEM.getKey(stack.getItem());
        return Component.translatable("item." + id.namespace() + "." + id.path()).getString() + " (" + id + ")";
    }

    private void hurt(String[] a) {
        float amount = Float.parseFloat(a[2]);
        DamageSource source = switch (a[1]) {
            case "fall" -> new DamageSource(null, null, DamageTypeTags.IS_FALL);
            case "explosion" -> new DamageSource(null, null, DamageTypeTags.IS_EXPLOSION);
            case "fire" -> new DamageSource(null, null, DamageTypeTags.IS_FIRE);
            case "magic" -> player.damageSources().magic();
            case "mob", "arrow" -> attack(a[1].equals("arrow"), Double.parseDouble(a[3]), a.length > 4 ? Double.parseDouble(a[4]) : 0);
            default -> throw new IllegalArgumentException("hurt fall|explosion|fire|magic|mob|arrow <amount>");
        };
        player.hurtServer(serverLevel, source, amount);
        out.printf(Locale.ROOT, "Health %.1f, absorption %.1f%n", player.getHealth(), player.getAbsorptionAmount());
    }

    /**
     * A mob 1.5 blocks in front of the player (who faces +z, so its left is +x), eyes at the
     * given height and side, looking straight back; an arrow hits the player's front face there.
     */
    private DamageSource attack(boolean arrow, double height, double side) {
        Entity mob = new Entity(serverLevel, 0.6f, 1.95f, 1.74f);
        mob.moveTo(player.getX() + side, player.getY() + height - 1.74, player.getZ() + 1.5, 180, 0);
        if (!arrow) {
            return new DamageSource(mob, mob);
        }
        Entity projectile = new Entity(serverLevel, 0.5f, 0.5f, 0.13f);
        projectile.moveTo(player.getX() + side, player.getY() + height, player.getZ() + 0.3, 180, 0);
        return new DamageSource(projectile, mob);
    }

    private void status() {
        out.printf(Locale.ROOT, "Health %.1f/20%s, absorption %.1f%n", player.getHealth(),
                player.isAlive() ? "" : " (dead)", player.getAbsorptionAmount());
        out.println("Effects: " + player.getActiveEffects().values());
        out.printf(Locale.ROOT, "Movement speed %.4f%n", player.getAttribute(Attributes.MOVEMENT_SPEED).getValue());
        out.println("Main hand: " + player.getItemInHand(InteractionHand.MAIN_HAND));
    }

    /** After death (Clone with death) or back from the End (Clone without), then PlayerRespawnEvent. */
    private void respawn(boolean death) {
        if (death == player.isAlive()) {
            throw new IllegalArgumentException(death ? "respawn follows death" : "respawn end is for a living player");
        }
        ServerPlayer original = player;
        spawn(new CompoundTag());
        if (!death) {
            player.restoreFrom(original);
        }
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original, death));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
    }
}
