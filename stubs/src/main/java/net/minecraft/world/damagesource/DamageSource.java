// Stand-in for Minecraft's DamageSource: its tags, direct entity and causing entity.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity direct;
    private final Entity causing;
    private final Set<TagKey> tags;

    /**
     * Tags are passed in directly, not read from a damage type as in the game.
     */
    public DamageSource(Entity direct, Entity causing, TagKey... tags) {
        this.direct = direct;
        this.causing = causing;
        this.tags = Set.of(tags);
    }

    public boolean is(TagKey tag) {
        return tags.contains(tag);
    }

    public Entity getDirectEntity() {
        return direct;
    }

    public Entity getEntity() {
        return causing;
    }
}
