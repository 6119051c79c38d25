// stand-in for Bukkit's Location
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    public final double x, y, z;
    public final float yaw, pitch;

    public Location(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    // the unit vector of a look with this yaw and pitch
    public Vector getDirection() {
        double yawR = Math.toRadians(yaw), pitchR = Math.toRadians(pitch);
        return new Vector(-Math.cos(pitchR) * Math.sin(yawR), -Math.sin(pitchR), Math.cos(pitchR) * Math.cos(yawR));
    }
}
