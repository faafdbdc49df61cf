package dev.evvivio.traumacraft;

import dev.evvivio.traumacraft.health.BodyState;
import dev.evvivio.traumacraft.health.BodyStates;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import standin.Game;

/** A game booted through the stand-in loader, played through the console the start uses. */
public final class Session {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public final Game game;

    public Session() throws Exception {
        game = new Game(new PrintStream(buffer, true, StandardCharsets.UTF_8));
    }

    /** Runs the console lines and returns what they printed. */
    public String run(String... lines) throws Exception {
        buffer.reset();
        for (String line : lines) {
            game.run(line);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    public BodyState body() {
        return BodyStates.get(game.player());
    }
}
