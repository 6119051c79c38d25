/*
 * Drives the plugin's pig steeds through the server classes. Before any test runs, enable writes a
 * config into a temporary plugins folder and enables the plugin. Each test then spawns pigs by
 * registry name, joins players with given permissions and fires events through the plugin manager.
 * Results are read back from entities, events or standard output, and ridden builds on click,
 * which builds on call.
 */
package org.bitbucket.norlevex.baconjockey;

import static org.junit.Assert.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import net.minecraft.server.*;

import org.bitbucket.norlevex.baconjockey.entity.*;
import org.bitbucket.norlevex.baconjockey.entity.NMSPigSteed.FlyMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

// the registry is static: the plugin is enabled once, as the stand-in's start does
public class BaconJockeyTest {
    static final CraftServer server = new CraftServer();
    static final World world = new World(server);

    @BeforeClass
    public static void enable() throws Exception {
        File plugins = Files.createTempDirectory("plugins").toFile();
        new File(plugins, "BaconJockey").mkdir();
        // getConfig lets this copy override the jar's config.yml key by key, which is why the
        // tests expect hover mode and a fall-speed reduction of 0.5.
        Files.writeString(plugins.toPath().resolve("BaconJockey/config.yml"), "flymode: hover\nreducedFallSpeed: 0.5\n");
        server.enablePlugin(plugins);
    }

    /**
     * The cast holds only after enabling maps the name Pig to NMSPigSteed or a subclass.
     */
    static NMSPigSteed pig() { return (NMSPigSteed) EntityTypes.a("Pig", world); }
    static CraftPlayer join(String name, String... permissions) { return server.join(new EntityPlayer(world, name), permissions); }

    static <E> E call(E event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    static PlayerInteractEntityEvent click(CraftPlayer player, EntityPig pig) {
        return call(new PlayerInteractEntityEvent(player, pig.getBukkitEntity()));
    }

    // claimed, then mounted as the server does after the event
    static NMSPigSteed ridden(CraftPlayer rider, String flyMode) {
        NMSPigSteed pig = pig();
        click(rider, pig);
        // pig.b mounts only a saddled pig with no passenger, so this relies on the click having
        // saddled it.
        pig.b(rider.getHandle());
        ((CraftPigSteed) pig.getBukkitEntity()).setFlyMode(flyMode);
        return pig;
    }

    static Map<?, ?> registry(String name) throws Exception {
        Field field = EntityTypes.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Map<?, ?>) field.get(null);
    }

    @Test
    public void enableReplacesPigAndReadsConfig() {
        assertTrue(pig().getBukkitEntity() instanceof CraftPigSteed);
        assertEquals(0.5D, NMSPigSteed.getFallSpeedReduction(), 0D);
    }

    @Test
    public void registryTakesSuperclassId() throws Exception {
        // The two anonymous subclasses are distinct classes, and sub is expected to inherit id 90,
        // the id EntityTypes gives EntityPig.
        Class<? extends Entity> sub = new NMSPigSteed(world) {}.getClass(), hog = new NMSPigSteed(world) {}.getClass();
        EntityHijacking.registerEntityClass(sub, "SubSteed");
        assertEquals(90, registry("e").get(sub));
        assertEquals("SubSteed", registry("c").get(sub));
        assertThrows(IllegalArgumentException.class, () -> EntityHijacking.registerEntityClass(EntityPlayer.class, "Human"));
        EntityHijacking.overrideEntityClass(EntityPig.class, "Hog", hog);
        assertEquals(hog, registry("b").get("Hog"));
    }

    @Test
    public void rightClickSaddlesAndClaims() {
        NMSPigSteed pig = pig();
        CraftPlayer steve = join("Steve", "baconjockey.saddle", "baconjockey.fly");
        assertFalse(click(steve, pig).isCancelled());
        assertEquals("Steve", pig.getOwnerName());
        assertEquals(FlyMode.Hovers, pig.getFlyMode());
        // sendMessage prints to standard output, so that stream is swapped for a buffer around the
        // second click.
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console));
        click(steve, pig);
        System.setOut(out);
        assertTrue(console.toString().contains("You mount your trusty steed"));
    }

    @Test
    public void rightClickFollowsPermissions() {
        NMSPigSteed pig = pig();
        click(join("Walker", "baconjockey.saddle"), pig);
        assertEquals(FlyMode.None, pig.getFlyMode());
        // pig is reassigned inside the call, so the saddle check is on the pig that the player
        // with no permissions clicked.
        assertTrue(click(join("Nobody"), pig = pig()).isCancelled());
        assertFalse(pig.hasSaddle());
    }

    @Test
    public void riderMovesSteedClamped() {
        CraftPlayer rider = join("Rider", "baconjockey.saddle");
        NMSPigSteed pig = ridden(rider, "none");
        // Starting from the origin, rider motion of 1 on X and 0.1 on Z must bring the steed to 2
        // and 0.3 in one tick, not merely to the rider's motion.
        rider.getHandle().motX = 1D;
        rider.getHandle().motZ = 0.1D;
        pig.m_();
        assertEquals(2D, pig.locX, 1E-9);
        assertEquals(0.3D, pig.locZ, 1E-9);
    }

    @Test
    public void sneakingLiftsByFlyMode() {
        CraftPlayer rider = join("Sneaker", "baconjockey.saddle");
        rider.setSneaking(true);
        rider.getHandle().pitch = -90F;
        // mount moves the rider's vehicle to each new pig but leaves the earlier pigs' passenger
        // set, so all three steeds tick with this sneaking rider looking straight up.
        NMSPigSteed fly = ridden(rider, "fly"), hover = ridden(rider, "hover"), none = ridden(rider, "none");
        fly.m_();
        hover.m_();
        none.m_();
        assertEquals(0.1D, fly.motY, 1E-9);
        assertEquals(1D, hover.motY, 1E-9);
        assertEquals(0.5D, none.motY, 1E-9);
        rider.setSneaking(false);
        hover.locY = 5D;
        hover.motY = -1D;
        hover.m_();
        assertEquals(1D, hover.motY, 1E-9);
    }

    @Test
    public void steedFollowsOwner() {
        CraftPlayer owner = join("Owner", "baconjockey.saddle");
        NMSPigSteed pig = pig();
        click(owner, pig);
        // The owner never mounts, so the steed follows on foot: it is placed on the owner at 15
        // away, given motion 1 toward it at 25, and turned to yaw -90 at 22.
        owner.getHandle().locX = 15D;
        pig.m_();
        assertEquals(15D, pig.locX, 0D);
        owner.getHandle().locX = 25D;
        pig.m_();
        assertEquals(1D, pig.motX, 1E-9);
        owner.getHandle().locX = 22D;
        pig.m_();
        assertEquals(-90F, pig.yaw, 1E-3F);
    }

    @Test
    public void protectsSteedsAndRiders() {
        CraftPlayer rider = join("Guard", "baconjockey.saddle");
        org.bukkit.entity.Entity steed = ridden(rider, "none").getBukkitEntity();
        assertTrue(call(new EntityDamageEvent(steed, CONTACT, 1)).isCancelled());
        assertFalse(call(new EntityDamageEvent(pig().getBukkitEntity(), CONTACT, 1)).isCancelled());
        EntityDamageEvent fall = call(new EntityDamageEvent(rider, FALL, 3));
        assertTrue(fall.isCancelled());
        assertEquals(0, fall.getDamage());
        assertTrue(call(new EntityDamageByEntityEvent(rider, steed, ENTITY_ATTACK, 2)).isCancelled());
        // Shears let the rider hurt its own steed, and a player with baconjockey.damage may too,
        // while a non-player entity may not.
        rider.setItemInHand(new ItemStack(Material.SHEARS));
        assertFalse(call(new EntityDamageByEntityEvent(rider, steed, ENTITY_ATTACK, 2)).isCancelled());
        assertFalse(call(new EntityDamageByEntityEvent(join("Hunter", "baconjockey.damage"), steed, ENTITY_ATTACK, 2)).isCancelled());
        assertTrue(call(new EntityDamageByEntityEvent(new Entity(world).getBukkitEntity(), steed, ENTITY_ATTACK, 2)).isCancelled());
    }

    @Test
    public void tameableOwner() {
        CraftPlayer owner = join("Named");
        // getOwner resolves the name through the server's players and gives the joined
        // CraftPlayer, while the handle's getOwner gives null for a name no one joined under.
        CraftPigSteed steed = (CraftPigSteed) pig().getBukkitEntity();
        steed.setOwnerName("Named");
        assertSame(owner, steed.getOwner());
        steed.setTamed(true);
        // Giving the steed to another tamer is expected to unsaddle it and empty the owner name
        // rather than set it to Stranger.
        steed.setOwner(join("Stranger"));
        assertFalse(steed.hasSaddle());
        assertEquals("", steed.getOwnerName());
        steed.setOwnerName("Gone");
        assertNull(steed.getHandle().getOwner());
    }
}
