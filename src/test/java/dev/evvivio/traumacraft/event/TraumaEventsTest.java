/*
 * Feeds damage of several kinds to the player and checks where it lands on the body: falls hit
 * both legs and break them past a threshold, explosions spread over head, chest and stomach, fire
 * and mob or arrow hits land on their parts, and the head at zero kills. It also checks the
 * per-tick effects of fractures and bleeding, and which state survives relog, the End and death.
 */
package dev.evvivio.traumacraft.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.evvivio.traumacraft.Session;
import dev.evvivio.traumacraft.health.BodyPart;
import dev.evvivio.traumacraft.health.BodyState;

import org.junit.jupiter.api.Test;

class TraumaEventsTest {
	@Test
	void fallsBreakBothLegsFromSeventeenLocalPoints() throws Exception {
		Session session = new Session();
		// A fall of 3.2 costs each leg 16 (65 to 49), under the 17 that breaks a leg; 3.4 costs
		// 17, so both legs break and each ends at 65 - 16 - 17 = 32.
		session.run("hurt fall 3.2");
		assertEquals(49f, session.body().health(BodyPart.LEFT_LEG));
		assertFalse(session.body().hasFracturedLeg());
		assertTrue(session.run("hurt fall 3.4").contains("Trauma: no bleeding, fractured leg"));
		assertTrue(session.body().fractured(BodyPart.LEFT_LEG) && session.body().fractured(BodyPart.RIGHT_LEG));
		assertEquals(32f, session.body().health(BodyPart.RIGHT_LEG));
	}

	@Test
	void explosionsFireAndAttacksHitTheirParts() throws Exception {
		Session session = new Session();
		// An explosion of 10 costs the head 7 (35 to 28), the chest 15 (85 to 70) and the stomach
		// 6 (70 to 64), with no bleeding.
		session.run("hurt explosion 10");
		BodyState body = session.body();
		assertEquals(28f, body.health(BodyPart.HEAD));
		assertEquals(70f, body.health(BodyPart.CHEST));
		assertEquals(64f, body.health(BodyPart.STOMACH));
		assertFalse(body.hasBleeding());

		// Each hit of 1 costs its part 8: fire the chest (85 to 77), the mob the right arm (60 to
		// 52), the arrow the left leg (65 to 57).
		session.run("/trauma reset", "hurt fire 1", "hurt mob 1 1.2 -0.25", "hurt arrow 1 0.5 0.2");
		body = session.body();
		assertEquals(77f, body.health(BodyPart.CHEST));
		assertEquals(52f, body.health(BodyPart.RIGHT_ARM));
		assertEquals(57f, body.health(BodyPart.LEFT_LEG));
		// The reset clears only the body; vanilla health has taken 10 + 1 + 1 + 1, leaving 7.
		assertEquals(7f, session.game.player().getHealth());
	}

	@Test
	void headOrChestAtZeroKills() throws Exception {
		Session session = new Session();
		assertTrue(session.run("hurt mob 5 1.7").contains("You died."));
		assertEquals(0f, session.body().health(BodyPart.HEAD));
	}

	@Test
	void ticksLimpAndBleedWithoutNewWounds() throws Exception {
		Session session = new Session();
		// The speed changes only on the 20th tick: 0.1 × (1 - 0.42) = 0.058.
		assertTrue(session.run("/trauma fracture left_leg", "tick 19", "status").contains("Movement speed 0.1000"));
		assertTrue(session.run("tick", "status").contains("Movement speed 0.0580"));
		// A level-2 bleed costs 1 vanilla health over 20 ticks and leaves every part's HP alone,
		// as the stomach's 70 shows.
		session.run("/trauma bleed left_arm 2", "tick 20");
		assertEquals(19f, session.game.player().getHealth());
		assertEquals(70f, session.body().health(BodyPart.STOMACH));
		assertTrue(session.run("tick 60").contains("Trauma: bleeding x2, fractured leg"));
		// The splint mends the leg, and after another 20 ticks the speed is back to 0.1.
		assertTrue(session.run("give splint", "use", "tick 20", "status").contains("Movement speed 0.1000"));
	}

	@Test
	void stateSurvivesRelogAndTheEndButNotDeath() throws Exception {
		Session session = new Session();
		// The stomach keeps 70 - 30 = 40 through a relog and a return from the End.
		session.run("/trauma hit stomach 30", "relog", "respawn end");
		assertEquals(40f, session.body().health(BodyPart.STOMACH));
		// After a death and a normal respawn, the body is clean and health is back to 20.
		session.run("hurt mob 12 1.2", "respawn");
		assertFalse(session.body().hasInjury());
		assertEquals(20f, session.game.player().getHealth());
	}
}
