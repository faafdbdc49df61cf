/*
 * Maps a hit on a player to one BodyPart. locate first picks a world-space hit point: the position
 * of a projectile-like direct entity, or where the attacker's line of sight meets the victim's
 * box, or the box centre when no entity is involved. classify then turns that point's height
 * within the box, and its sideways offset from the victim's facing, into a part.
 */
package dev.evvivio.traumacraft.combat;

import dev.evvivio.traumacraft.health.BodyPart;

import java.util.Optional;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class HitLocation {
	private HitLocation() {}

	public static BodyPart locate(Player victim, DamageSource source) {
		Entity direct = source.getDirectEntity();
		AABB box = victim.getBoundingBox();
		Vec3 hit;
		// A direct entity that differs from the causing entity, such as an arrow, is taken at its
		// own position; melee, where both are the same entity, falls through to the ray test.
		if (direct != null && direct != source.getEntity()) {
			hit = direct.position();
		} else if (source.getEntity() != null) {
			Entity attacker = source.getEntity();
			Vec3 start = attacker.getEyePosition();
			Vec3 end = start.add(attacker.getLookAngle().scale(5.0));
			// The ray runs 5 blocks along the attacker's look, and the box is grown by 0.04 so
			// grazing lines still register.
			Optional<Vec3> intersection = box.inflate(0.04).clip(start, end);
			// On a miss, the victim's vertical axis is used at the attacker's eye height, clamped
			// into the box.
			hit = intersection.orElseGet(() -> new Vec3(victim.getX(), Mth.clamp(start.y, box.minY, box.maxY), victim.getZ()));
		} else {
			hit = box.getCenter();
		}
		return classify(victim, hit);
	}

	static BodyPart classify(Player victim, Vec3 hit) {
		AABB box = victim.getBoundingBox();
		// y is the fraction of box height, e.g. a 1.8-tall box hit 1.6 above its floor gives 0.89,
		// which is HEAD.
		double y = Mth.clamp((hit.y - box.minY) / box.getYsize(), 0.0, 1.0);
		if (y >= 0.84) return BodyPart.HEAD;
		if (y < 0.43) return lateral(victim, hit) > 0 ? BodyPart.LEFT_LEG : BodyPart.RIGHT_LEG;
		if (y < 0.55) return BodyPart.STOMACH;
		// Between 0.55 and 0.84 the hit is chest, unless it lies above 0.58 and more than 0.20
		// blocks to either side, which makes it an arm.
		if (y > 0.58 && Math.abs(lateral(victim, hit)) > 0.20)
			return lateral(victim, hit) > 0 ? BodyPart.LEFT_ARM : BodyPart.RIGHT_ARM;
		return BodyPart.CHEST;
	}

	private static double lateral(Player victim, Vec3 hit) {
		Vec3 f = victim.getLookAngle();
		double length = Math.hypot(f.x, f.z);
		// When looking straight up or down there is no horizontal facing, so the raw x offset
		// stands in.
		if (length < 0.00001) return hit.x - victim.getX();
		// Signed sideways distance, from the cross product of the offset with the horizontal look
		// direction; facing +z, a hit 0.3 toward +x gives 0.3, which classify treats as left.
		return ((hit.x - victim.getX()) * f.z - (hit.z - victim.getZ()) * f.x) / length;
	}
}
