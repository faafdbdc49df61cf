/*
 * Runs /trauma lines through a Session to check that the operator branches (hit, bleed, fracture,
 * reset) change the body, that permission level 0 can only view it, and that out-of-range or
 * malformed arguments are refused with the parser's message and leave the body untouched.
 */
package dev.evvivio.traumacraft.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.evvivio.traumacraft.Session;
import dev.evvivio.traumacraft.health.BodyPart;
import dev.evvivio.traumacraft.health.BodyState;

import org.junit.jupiter.api.Test;

class TraumaCommandsTest {
	@Test
	void opBranchesChangeTheBodyAndLevelZeroOnlyShowsIt() throws Exception {
		Session session = new Session();
		assertTrue(session.run("/trauma hit left_arm 20", "/trauma bleed head 2", "/trauma fracture right_leg")
			.contains("Applied 20.0 HP to Left arm"));
		BodyState body = session.body();
		// The left arm was 60: 60 - 20 = 40.
		assertEquals(40f, body.health(BodyPart.LEFT_ARM));
		assertEquals(2, body.bleeding(BodyPart.HEAD));
		assertTrue(body.fractured(BodyPart.RIGHT_LEG));

		// At level 0 the reset and hit branches are not offered, so they fail as unknown commands,
		// while plain /trauma still lists the body with the earlier injuries.
		String refused = session.run("perm 0", "/trauma reset", "/trauma hit head 5", "/trauma");
		assertTrue(refused.contains("Unknown or incomplete command: trauma reset"));
		// The newline right after 40/60 shows the arm carries no bleed or fracture tag.
		assertTrue(refused.contains("Left arm: 40/60\n"));
		assertTrue(refused.contains("Head: 35/35 [BLEED 2]"));

		assertTrue(session.run("perm 2", "/trauma reset").contains("Trauma state reset"));
		assertFalse(session.body().hasInjury());
	}

	@Test
	void outOfRangeArgumentsAreRefusedWithAMessage() throws Exception {
		Session session = new Session();
		// The limits are 440 for hit amounts and 2 for bleed levels; x is no number, and nose
		// matches no part, so the whole line is unknown.
		String out = session.run("/trauma hit head 441", "/trauma bleed head 3", "/trauma hit head x", "/trauma fracture nose");
		assertTrue(out.contains("Float must not be more than 440.0, found 441"));
		assertTrue(out.contains("Integer must not be more than 2, found 3"));
		assertTrue(out.contains("Invalid float 'x'"));
		assertTrue(out.contains("Unknown or incomplete command: trauma fracture nose"));
		assertFalse(session.body().hasInjury());
	}
}
