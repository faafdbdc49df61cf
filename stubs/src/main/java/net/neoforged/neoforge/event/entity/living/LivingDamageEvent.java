// Stand-in for NeoForge's LivingDamageEvent: Pre lets listeners change the damage before it is taken.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class LivingDamageEvent extends Event {
    public static class Pre extends LivingDamageEvent {
        /**
         * Typed Player here; NeoForge's event carries any LivingEntity.
         */
        private final Player entity;
        private final DamageSource source;
        private float newDamage;

        public Pre(Player entity, DamageSource source, float damage) {
            this.entity = entity;
            this.source = source;
            this.newDamage = damage;
        }

        public Player getEntity() {
            return entity;
        }

        public DamageSource getSource() {
            return source;
        }

        public float getNewDamage() {
            return newDamage;
        }

        public void setNewDamage(float newDamage) {
            this.newDamage = newDamage;
        }
    }
}
