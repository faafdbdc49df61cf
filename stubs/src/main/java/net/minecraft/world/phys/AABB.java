// Stand-in for Minecraft's AABB, written from the mod's calls.
package net.minecraft.world.phys;

import java.util.Optional;

public final class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Keeps the corners as given; Minecraft sorts each axis so min never exceeds max.
     */
    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public AABB inflate(double amount) {
        return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    public Vec3 getCenter() {
        return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
    }

    public double getYsize() {
        return maxY - minY;
    }

    /** The point where the segment from start to end enters the box, if it meets the box. */
    public Optional<Vec3> clip(Vec3 start, Vec3 end) {
        double[] min = {minX, minY, minZ};
        double[] max = {maxX, maxY, maxZ};
        double[] from = {start.x, start.y, start.z};
        double[] delta = {end.x - start.x, end.y - start.y, end.z - start.z};
        double enter = 0;
        double exit = 1;
        for (int i = 0; i < 3; i++) {
            if (delta[i] == 0) {
                if (from[i] < min[i] || from[i] > max[i]) {
                    return Optional.empty();
                }
            } else {
                double t1 = (min[i] - from[i]) / delta[i];
                double t2 = (max[i] - from[i]) / delta[i];
                enter = Math.max(enter, Math.min(t1, t2));
                exit = Math.min(exit, Math.max(t1, t2));
            }
        }
        return enter <= exit ? Optional.of(new Vec3(start.x + delta[0] * enter, start.y + delta[1] * enter,
                start.z + delta[2] * enter)) : Optional.empty();
    }
}
