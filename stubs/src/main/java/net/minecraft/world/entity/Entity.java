// Stand-in for Minecraft's Entity: position, rotation, box, eyes and look vector.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    /**
     * Nothing in this stub raises tickCount; the game raises it once for each entity tick.
     */
    public int tickCount;
    private final Level level;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private float xRot;

    /**
     * Size and eye height are given directly here, where the game takes them from the entity type.
     */
    public Entity(Level level, float width, float height, float eyeHeight) {
        this.level = level;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.position = new Vec3(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public Vec3 getEyePosition() {
        return new Vec3(position.x, position.y + eyeHeight, position.z);
    }

    /** Unit vector of the view; yaw 0 looks toward +z, positive pitch looks down. */
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB getBoundingBox() {
        return new AABB(position.x - width / 2, position.y, position.z - width / 2,
                position.x + width / 2, position.y + height, position.z + width / 2);
    }
}
