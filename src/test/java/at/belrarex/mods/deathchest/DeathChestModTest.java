/*
 * Tests the death chest mod by loading it once through the stub server's reflective loader and
 * then posting player drop events into fresh stub worlds. The stub world is stone below y 64 and
 * air from there up, so a death at y 64 has room and a death at y 10 has none unless air is carved
 * out first. Each test checks where chests and signs end up, which stacks fill them and in what
 * order, and which drops are left in the event's list.
 */
package at.belrarex.mods.deathchest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.aab;
import unnamed.apy;
import unnamed.aqm;
import unnamed.mg;
import unnamed.mp;
import unnamed.rh;
import unnamed.sq;
import unnamed.t;
import unnamed.wm;

public class DeathChestModTest
{
	@BeforeClass
	public static void loadMod() throws Exception
	{
		MinecraftServer.loadMod(DeathChestMod.class.getName());
	}

	/**
	 * Each drop wraps its own new stack, so identity checks with assertSame can tell every stack
	 * apart.
	 */
	private static ArrayList<rh> drops(int count)
	{
		ArrayList<rh> drops = new ArrayList<rh>();
		for (int i = 0; i < count; ++i)
		{
			drops.add(new rh(new wm()));
		}
		return drops;
	}

	/** Posts the death of a player at (0.5, y, 0.5); returns the drops left. */
	private static ArrayList<rh> die(aab world, String name, double y, ArrayList<rh> drops, mg source)
	{
		// The drop list is handed to the event itself, so whatever the handler removes is gone
		// from the list the caller gets back.
		MinecraftForge.EVENT_BUS.post(new PlayerDropsEvent(new sq(world, 0.5, y, 0.5, name), source, drops));
		return drops;
	}

	/** Asserts that the chest at (x, y, z) holds the stacks of drops in order, and nothing else. */
	private static void assertChest(aab world, int x, int y, int z, List<rh> drops)
	{
		// 27 is the length of the stub chest's slot array.
		for (int i = 0; i < 27; ++i)
		{
			// Slot i must hold the very stack of drop i; every slot past the drops must be empty.
			assertSame(i < drops.size() ? drops.get(i).d() : null, ((apy)world.r(x, y, z)).slots[i]);
		}
	}

	/**
	 * Returns the four text lines of the sign placed one block above the chest of a one-drop death
	 * at y 64.
	 */
	private static String[] sign(String name, mg source)
	{
		aab world = new aab();
		die(world, name, 64, drops(1), source);
		return ((aqm)world.r(0, 65, 0)).a;
	}

	@Test
	public void loadingRegistersTheHandler()
	{
		assertNotNull(DeathChestMod.getInstance());
		aab world = new aab();
		die(world, "Steve", 64, drops(1), mg.h);
		assertTrue(world.r(0, 64, 0) instanceof apy);
	}

	@Test
	public void dropsFillOneChestOrTwoAsRoomAllowsAndTheRestStay()
	{
		ArrayList<rh> all = drops(5);
		aab world = new aab();
		// The event gets a copy, so all keeps every stack for comparison; five drops fit one
		// chest, giving one chest and one sign as the two tile entities.
		assertTrue(die(world, "Steve", 64, new ArrayList<rh>(all), mg.h).isEmpty());
		assertChest(world, 0, 64, 0, all);
		assertEquals(2, world.tileEntities.size());

		// With 60 drops, slots take 0 to 26 in the chest at z 0 and 27 to 53 in a second chest at
		// z -1, and the last six stay in the list.
		all = drops(60);
		world = new aab();
		ArrayList<rh> left = die(world, "Steve", 64, new ArrayList<rh>(all), mg.h);
		assertChest(world, 0, 64, 0, all.subList(0, 27));
		assertChest(world, 0, 64, -1, all.subList(27, 54));
		assertEquals(all.subList(54, 60), left);

		world = new aab();
		// Block id 0 is air here, so this carves room at y 10 and y 11 in the stone for one chest
		// and its sign only; 30 drops then leave three behind.
		world.f(0, 10, 0, 0, 0, 2);
		world.f(0, 11, 0, 0, 0, 2);
		all = drops(30);
		left = die(world, "Steve", 10, new ArrayList<rh>(all), mg.h);
		assertChest(world, 0, 10, 0, all.subList(0, 27));
		assertEquals(all.subList(27, 30), left);
		assertEquals(2, world.tileEntities.size());
	}

	@Test
	public void nothingIsPlacedWithoutRoomOrDropsOrOnAClient()
	{
		aab world = new aab();
		// At y 10 there is only stone, so no chest is placed and all four drops stay.
		assertEquals(4, die(world, "Steve", 10, drops(4), mg.h).size());
		die(world, "Steve", 64, drops(0), mg.h);
		assertTrue(world.tileEntities.isEmpty());
		// This flag marks the world as a client.
		world.I = true;
		assertEquals(4, die(world, "Steve", 64, drops(4), mg.h).size());
		assertTrue(world.tileEntities.isEmpty());
	}

	@Test
	public void aSecondDeathPutsItsChestBesideNoOther()
	{
		aab world = new aab();
		die(world, "Steve", 64, drops(5), mg.h);
		die(world, "Alex", 64, drops(5), mg.h);
		// Each five-drop death needs one chest and one sign, so two deaths give four tile
		// entities.
		assertEquals(4, world.tileEntities.size());
		for (t pos : world.tileEntities.keySet())
		{
			if (world.r(pos.a, pos.b, pos.c) instanceof apy)
			{
				// 54 is the chest block id; no chest may have a chest on any of its four
				// horizontal sides.
				assertTrue(world.a(pos.a + 1, pos.b, pos.c) != 54 && world.a(pos.a - 1, pos.b, pos.c) != 54
					&& world.a(pos.a, pos.b, pos.c + 1) != 54 && world.a(pos.a, pos.b, pos.c - 1) != 54);
			}
		}
	}

	@Test
	public void theSignReadsRipNameDateAndCause()
	{
		// The expected date is taken at run time in the default time zone.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Sign lines hold at most 15 characters, so "AVeryLongPlayerName" becomes
		// "AVeryLongPlayer"; the first line starts with a formatting code, and the fall source
		// reads "Fell".
		assertArrayEquals(new String[] { "\u00a74RIP", "AVeryLongPlayer", today, "Fell" }, sign("AVeryLongPlayerName", mg.h));
		// A killing player or a named mob gives that name, a mob without a name or a source
		// without an entity gives "Unknown", and long mob names are also cut to 15 characters.
		assertEquals("Alex", sign("Steve", new mg("player", new sq(null, 0, 0, 0, "Alex")))[3]);
		assertEquals("Zombie", sign("Steve", new mg("mob", new mp(null, 0, 0, 0, "Zombie")))[3]);
		assertEquals("Unknown", sign("Steve", new mg("mob", new mp(null, 0, 0, 0, null)))[3]);
		assertEquals("Unknown", sign("Steve", new mg("generic", null))[3]);
		assertEquals("AVeryLongMobNam", sign("Steve", new mg("mob", new mp(null, 0, 0, 0, "AVeryLongMobName")))[3]);
	}
}
