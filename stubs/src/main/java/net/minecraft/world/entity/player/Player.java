// Stand-in for Minecraft's Player: health, absorption, effects, movement speed, hand, cursor and data.
package net.minecraft.world.entity.player;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public abstract class Player extends Entity {
    public static final float MAX_HEALTH = 20;
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu();
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public boolean spectator;
    private final CompoundTag persistentData;
    private final Abilities abilities = new Abilities();
    private final Random random = new Random();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final AttributeInstance movementSpeed = new AttributeInstance(Attributes.MOVEMENT_SPEED);
    private ItemStack mainHand = ItemStack.EMPTY;
    private float health = MAX_HEALTH;
    private float absorption;

    protected Player(Level level, CompoundTag persistentData) {
        super(level, 0.6f, 1.8f, 1.62f);
        this.persistentData = persistentData;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public Random getRandom() {
        return random;
    }

    /** A relog or the way back from the End keeps health, hand and game mode; death keeps none. */
    public void restoreFrom(Player old) {
        health = old.health;
        mainHand = old.mainHand;
        abilities.instabuild = old.abilities.instabuild;
    }

    public float getHealth() {
        return health;
    }

    public float getAbsorptionAmount() {
        return absorption;
    }

    public boolean isAlive() {
        return health > 0;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    /** Posts LivingDamageEvent.Pre, then takes its damage from absorption first, then health. */
    public boolean hurtServer(Level level, DamageSource source, float amount) {
        if (!isAlive()) {
            return false;
        }
        // Armor, resistance, invulnerability frames and death handling are all absent, unlike the
        // game, so the player takes all of the damage the event leaves.
        float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount)).getNewDamage();
        float absorbed = Math.min(absorption, damage);
        absorption -= absorbed;
        health = Math.max(0, health - (damage - absorbed));
        return true;
    }

    public void heal(float amount) {
        // No LivingHealEvent is posted first, as NeoForge does in the game.
        if (isAlive()) {
            health = Math.min(MAX_HEALTH, health + amount);
        }
    }

    /** Absorption, as in the game, grants 4 points per level while it is applied. */
    public void addEffect(MobEffectInstance effect) {
        // Only absorption acts here; speed adds no movement modifier and regeneration heals
        // nothing, unlike the game, and no effect ever expires.
        effects.put(effect.getEffect(), effect);
        if (effect.getEffect() == MobEffects.ABSORPTION) {
            absorption = Math.max(absorption, 4 * (effect.getAmplifier() + 1));
        }
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() {
        return effects;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        // Any attribute but movement speed gives null, where the game's player also has others,
        // such as max health.
        return attribute == Attributes.MOVEMENT_SPEED ? movementSpeed : null;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return mainHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        mainHand = stack;
    }

    /** The message reaches this process's one client, whose chat the console prints. */
    public void sendSystemMessage(Component message) {
        Minecraft.getInstance().gui.chat.println(message.getString());
    }
}
