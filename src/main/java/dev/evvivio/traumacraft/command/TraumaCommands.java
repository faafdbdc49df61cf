/*
 * Registers the /trauma command tree. Run bare, it prints the caller's per-part state. The reset,
 * hit, bleed and fracture subcommands need gamemaster permission, and each one loads the caller's
 * BodyState, changes it, saves it and then prints the state again. Each branch resolves its player
 * through getPlayerOrException, so it fails for a source that is not a player.
 */
package dev.evvivio.traumacraft.command;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import dev.evvivio.traumacraft.event.TraumaEvents;
import dev.evvivio.traumacraft.health.BodyPart;
import dev.evvivio.traumacraft.health.BodyState;
import dev.evvivio.traumacraft.health.BodyStates;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class TraumaCommands {
	private TraumaCommands() {}

	public static void register(RegisterCommandsEvent event) {
		var root = Commands.literal("trauma").executes(ctx -> show(ctx.getSource().getPlayerOrException())).then(Commands.literal("reset").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).executes(ctx -> {
			ServerPlayer p = ctx.getSource().getPlayerOrException();
			BodyState body = BodyStates.get(p);
			body.reset();
			BodyStates.save(p, body);
			// A zero penalty removes the limp modifier at once, rather than waiting for the next
			// once-a-second tick update.
			TraumaEvents.updateMovement(p, 0f);
			p.sendSystemMessage(Component.literal("Trauma state reset"));
			return 1;
		}));

		// Each pass adds new hit, bleed and fracture literals under root. Brigadier merges child
		// nodes of the same name, so the result is one node of each kind with one child per part,
		// named in lower case, e.g. left_leg.
		for (BodyPart part : BodyPart.values()) {
			// Points are limited to 1 through 440 and go through the same state.damage used for
			// real hits.
			root.then(Commands.literal("hit").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).then(Commands.literal(part.name().toLowerCase(Locale.ROOT)).then(Commands.argument("points", FloatArgumentType.floatArg(1, 440)).executes(ctx -> {
				ServerPlayer p = ctx.getSource().getPlayerOrException();
				float points = FloatArgumentType.getFloat(ctx, "points");
				BodyState state = BodyStates.get(p);
				state.damage(part, points);
				BodyStates.save(p, state);
				p.sendSystemMessage(Component.literal("Applied " + points + " HP to " + part.label));
				return show(p);
			}))));
			// Severity is limited to 1 or 2, the two levels that TraumaEvents.apply sets.
			root.then(Commands.literal("bleed").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).then(Commands.literal(part.name().toLowerCase(Locale.ROOT)).then(Commands.argument("severity", IntegerArgumentType.integer(1, 2)).executes(ctx -> {
				ServerPlayer p = ctx.getSource().getPlayerOrException();
				BodyState state = BodyStates.get(p);
				state.setBleeding(part, IntegerArgumentType.getInteger(ctx, "severity"));
				BodyStates.save(p, state);
				return show(p);
			}))));
			// Takes no argument and can only set a fracture; reset is the only command here that
			// clears one.
			root.then(Commands.literal("fracture").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).then(Commands.literal(part.name().toLowerCase(Locale.ROOT)).executes(ctx -> {
				ServerPlayer p = ctx.getSource().getPlayerOrException();
				BodyState state = BodyStates.get(p);
				state.setFractured(part, true);
				BodyStates.save(p, state);
				return show(p);
			})));
		}
		event.getDispatcher().register(root);
	}

	/**
	 * Prints one line per part as "label: health/max flags". Health is rounded to a whole number,
	 * and the flags mark bleeding with its level, a fracture, and health at or below zero. It
	 * returns 1 as the command result.
	 */
	private static int show(ServerPlayer player) {
		BodyState state = BodyStates.get(player);
		player.sendSystemMessage(Component.literal("=== TraumaCraft: local HP ==="));
		for (BodyPart part : BodyPart.values()) {
			String flags = (state.bleeding(part) > 0 ? " [BLEED " + state.bleeding(part) + "]" : "")
				+ (state.fractured(part) ? " [FRACTURE]" : "")
				+ (state.health(part) <= 0 ? " [DESTROYED]" : "");
			player.sendSystemMessage(Component.literal(String.format(Locale.ROOT, "%s: %.0f/%d%s", part.label, state.health(part), part.maximum, flags)));
		}
		player.sendSystemMessage(Component.literal("Bandage: stops bleeding | Splint: fixes fracture | Medkit: restores 25 HP"));
		return 1;
	}
}
