package dev.evvivio.traumacraft.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.evvivio.traumacraft.Session;
import dev.evvivio.traumacraft.health.BodyPart;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * Checks that HitLocation.classify chooses a part from where a hit lands on a player standing at
 * the origin: the height picks the head, arm-and-chest band, stomach or legs, and the sideways
 * offset picks a side within the arm and leg bands.
 */
class HitLocationTest {
	/** The player stands at the origin facing +z, so +x is its left. */
	@Test
	void classifiesByHeightAndSide() throws Exception {
		Player victim = new Session().game.player();
		assertEquals(BodyPart.HEAD, HitLocation.classify(victim, new Vec3(0, 1.52, 0.3)));
		// 0.9 high is stomach and 1.02 is chest, so the chest begins between those heights.
		assertEquals(BodyPart.STOMACH, HitLocation.classify(victim, new Vec3(0.25, 0.9, 0.3)));
		assertEquals(BodyPart.CHEST, HitLocation.classify(victim, new Vec3(0.3, 1.02, 0.3)));
		// At 1.2 high, an offset of ±0.25 reaches an arm, while 0.15 stays on the chest.
		assertEquals(BodyPart.LEFT_ARM, HitLocation.classify(victim, new Vec3(0.25, 1.2, 0.3)));
		assertEquals(BodyPart.RIGHT_ARM, HitLocation.classify(victim, new Vec3(-0.25, 1.2, 0.3)));
		assertEquals(BodyPart.CHEST, HitLocation.classify(victim, new Vec3(0.15, 1.2, 0.3)));
		assertEquals(BodyPart.LEFT_LEG, HitLocation.classify(victim, new Vec3(0.1, 0.5, 0.3)));
		assertEquals(BodyPart.RIGHT_LEG, HitLocation.classify(victim, new Vec3(-0.1, 0.5, 0.3)));
	}
}
