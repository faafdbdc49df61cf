/*
 * Server-side handlers that keep per-part trauma in step with vanilla damage. onDamage sends each
 * player hit to one or more parts, saves the state and syncs it to the client. onTick, once a
 * second, applies the leg limp; every two seconds it deals bleeding damage and syncs; every five
 * seconds it repeats the trauma reminder. Login and respawn resync the state, and clone copies it
 * to the new player entity.
 */
package dev.evvivio.traumacraft.event;

import dev.evvivio.traumacraft.combat.HitLocation;
import dev.evvivio.traumacraft.health.BodyPart;
import dev.evvivio.traumacraft.health.BodyState;
import dev.evvivio.traumacraft.health.BodyStates;
import dev.evvivio.traumacraft.network.ModNetwork;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class TraumaEvents {
	private static final Identifier LIMPING_ID = Identifier.fromNamespaceAndPath("traumacraft", "limping");
	/**
	 * Set to true only around the bleeding hurtServer call in onTick, so that the nested onDamage
	 * ignores that damage instead of mapping it onto parts.
	 */
	private static final ThreadLocal<Boolean> BLEEDING_DAMAGE = ThreadLocal.withInitial(() -> false);
	private TraumaEvents() {}

	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) { if (event.getEntity() instanceof ServerPlayer p) ModNetwork.sync(p); }
	public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) { if (event.getEntity() instanceof ServerPlayer p) ModNetwork.sync(p); }
	public static void onClone(PlayerEvent.Clone event) { BodyStates.copy(event.getOriginal(), event.getEntity(), event.isWasDeath()); }

	public static void onDamage(LivingDamageEvent.Pre event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || BLEEDING_DAMAGE.get()) return;
		float amount = event.getNewDamage();
		// Damage that is already reduced to zero or below leaves local state unchanged.
		if (amount <= 0) return;
		BodyState state = BodyStates.get(player);
		boolean falling = event.getSource().is(DamageTypeTags.IS_FALL);
		boolean explosive = event.getSource().is(DamageTypeTags.IS_EXPLOSION);
		boolean thermal = event.getSource().is(DamageTypeTags.IS_FIRE);

		// Fall is checked first and hits both legs at ×5. Explosion hits every part: chest ×1.5,
		// head ×0.7, the rest ×0.6. Fire puts ×8 on the chest, and anything else puts ×8 on the
		// located part; e.g. 3 damage becomes 24 local points.
		if (falling) { apply(state, player, BodyPart.LEFT_LEG, amount * 5, true, false); apply(state, player, BodyPart.RIGHT_LEG, amount * 5, true, false); }
		else if (explosive) for (BodyPart part : BodyPart.values()) apply(state, player, part, amount * (part == BodyPart.CHEST ? 1.5f : part == BodyPart.HEAD ? .7f : .6f), false, true);
		else { BodyPart part = thermal ? BodyPart.CHEST : HitLocation.locate(player, event.getSource()); apply(state, player, part, amount * 8, false, thermal); }

		boolean fatalLocalTrauma = state.health(BodyPart.HEAD) <= 0 || state.health(BodyPart.CHEST) <= 0;
		// Head or chest at zero raises the vanilla damage to at least health plus absorption plus
		// 1, e.g. 10 + 4 + 1 = 15, so the hit kills.
		if (fatalLocalTrauma) event.setNewDamage(Math.max(amount, player.getHealth() + player.getAbsorptionAmount() + 1.0f));
		BodyStates.save(player, state);
		ModNetwork.sync(player);
		if (state.hasBleeding() || state.hasFracturedLeg())
			player.sendSystemMessage(Component.literal("Trauma: " + summary(state) + " | /trauma"));
	}

	/**
	 * A fall of at least 17 always fractures a leg (3.4 damage × 5). Blunt leg hits of at least 22
	 * fracture with 40% chance. Bleeding needs a hit that is neither fall nor blunt and of at
	 * least 12. One roll decides it: at 24 or more, a roll under 0.35 gives level 2; otherwise,
	 * under 0.60 gives level 1.
	 */
	private static void apply(BodyState state, ServerPlayer p, BodyPart part, float value, boolean falling, boolean blunt) {
		state.damage(part, value);
		if (falling && part.isLeg() && value >= 17) state.setFractured(part, true);
		else if (!falling && blunt && part.isLeg() && value >= 22 && p.getRandom().nextFloat() < .40f) state.setFractured(part, true);
		if (!falling && !blunt && value >= 12) {
			float roll = p.getRandom().nextFloat();
			if (value >= 24 && roll < .35f) state.setBleeding(part, 2);
			else if (roll < .60f) state.setBleeding(part, 1);
		}
	}

	public static void onTick(EntityTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 20 != 0) return;
		BodyState state = BodyStates.get(player);
		updateMovement(player, state.legPenalty());
		if (player.tickCount % 40 == 0 && state.hasBleeding()) {
			// Bleed damage is half the summed levels, capped at 3, e.g. levels 2 + 1 deal 1.5.
			int severity = 0; for (BodyPart part : BodyPart.values()) severity += state.bleeding(part);
			try { BLEEDING_DAMAGE.set(true); player.hurtServer(player.level(), player.damageSources().magic(), Math.min(3f, severity * .5f)); }
			finally { BLEEDING_DAMAGE.set(false); }
		}
		if (player.tickCount % 40 == 0) ModNetwork.sync(player);
		if (player.tickCount % 100 == 0 && (state.hasBleeding() || state.hasFracturedLeg())) player.sendSystemMessage(Component.literal("Trauma: " + summary(state) + " | /trauma"));
	}

	public static void updateMovement(ServerPlayer player, float penalty) {
		var attr = player.getAttribute(Attributes.MOVEMENT_SPEED);
		if (attr == null) return;
		var old = attr.getModifier(LIMPING_ID);
		// The modifier is replaced only when it is missing or its amount differs from -penalty.
		// With ADD_MULTIPLIED_TOTAL, a penalty of 0.3 leaves 70% speed.
		if (penalty == 0) { if (old != null) attr.removeModifier(LIMPING_ID); }
		else if (old == null || Math.abs(old.amount() + penalty) > .0001) attr.addOrUpdateTransientModifier(new AttributeModifier(LIMPING_ID, -penalty, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
	}

	/**
	 * Builds text such as "bleeding x3, fractured leg".
	 */
	private static String summary(BodyState state) { int b=0; for (BodyPart part : BodyPart.values()) b += state.bleeding(part); return (b>0?"bleeding x"+b:"no bleeding") + (state.hasFracturedLeg()?", fractured leg":""); }
}
