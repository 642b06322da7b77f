/*
 * Turns a player's death drops into one or two chests with a sign above them. onDrops runs at
 * lowest priority and returns early when e.entityPlayer.q.I is true or there are no drops. It then
 * has findSpaceForChests search outward from the player, testing each position with
 * getChestPosition; if a pair fits nowhere in range, it retries for a single chest. fillChests
 * moves stacks into the chests and removes them from the event's drop list, and the sign shows the
 * player name, date and cause.
 */
package at.belrarex.mods.deathchest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.event.EventPriority;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;

import unnamed.aab;
import unnamed.apa;
import unnamed.apy;
import unnamed.aqm;
import unnamed.kx;
import unnamed.mg;
import unnamed.mp;
import unnamed.rh;
import unnamed.sq;
import unnamed.t;
import unnamed.wm;

public class EventHandler
{
	private static final String firstLine = "\u00a74RIP";
	private static final ForgeDirection[] cardinalDirections = new ForgeDirection[]
	{
			ForgeDirection.NORTH, ForgeDirection.EAST,
			ForgeDirection.SOUTH, ForgeDirection.WEST
	};
	/**
	 * Number of search layers; positions up to 5 steps from the start are tested.
	 */
	private static final int maxRecursionLevel = 6;
	/**
	 * Slots filled per chest by fillChests; more drops than this asks for a second chest.
	 */
	private static final int chestSize = 27;

	@ForgeSubscribe(priority = EventPriority.LOWEST)
	public void onDrops(PlayerDropsEvent e)
	{
		if (e.entityPlayer.q.I) return;

		if (e.drops.isEmpty())
		{
			return;
		}

		boolean needSecondChest = isSecondChestNeeded(e.drops);
		ChestPosition chestPos = findSpaceForChests(e.entityPlayer, needSecondChest);
		if (needSecondChest && chestPos == null)
		{
			// if second chest is needed but could not be found,
			// try to find one where only the first chest will fit
			chestPos = findSpaceForChests(e.entityPlayer, false);
		}
		// No spot in range: the drops stay in the event list unchanged.
		if (chestPos == null) return;

		aab world = e.entityPlayer.q;
		List<apy> chests = new ArrayList<apy>();

		// place 1st chest
		int x = chestPos.pos.a;
		int y = chestPos.pos.b;
		int z = chestPos.pos.c;
		world.f(x, y, z, apa.ay.cz, 0, 0x02);
		apy chest = (apy)world.r(x, y, z);
		chests.add(chest);

		// place 2nd chest, if needed
		if (chestPos.secondChestDirection != ForgeDirection.UNKNOWN)
		{
			// The second chest sits one step in a horizontal direction at the same y, so offsetY
			// is not applied.
			x += chestPos.secondChestDirection.offsetX;
			z += chestPos.secondChestDirection.offsetZ;
			world.f(x, y, z, apa.ay.cz, 0, 0x02);
			chest = (apy)world.r(x, y, z);
			chests.add(chest);
		}

		fillChests(e.drops, chests);
		for (apy c : chests)
		{
			c.k_();
		}

		// transform block on top of 1st chest to sign
		x = chestPos.pos.a;
		y = chestPos.pos.b + 1;
		z = chestPos.pos.c;
		world.f(x, y, z, apa.aH.cz, 0, 0x02);
		aqm sign = (aqm)world.r(x, y, z);
		// The name and the cause are both cut to 15 characters, and the date is yyyy-MM-dd.
		sign.a[0] = firstLine;
		sign.a[1] = formatUsername(e.entityPlayer);
		sign.a[2] = formatDate();
		sign.a[3] = formatDamageSource(e.source);
		sign.k_();
	}

	/**
	 * Matches known mg constants by identity to fixed words. Otherwise it uses the mp from
	 * source.i(): bS if it is an sq, else am(), and "Unknown" if either gives nothing.
	 */
	private String formatDamageSource(mg source) {
		String reason = "unknown";
		if (source == mg.a || source == mg.b) {
			reason = "Fire";
		} else if (source == mg.c) {
			reason = "Lava";
		} else if (source == mg.d) {
			reason = "Suffocated";
		} else if (source == mg.e) {
			reason = "Drowned";
		} else if (source == mg.f) {
			reason = "Starved";
		} else if (source == mg.g) {
			reason = "Cactus";
		} else if (source == mg.h) {
			reason = "Fell";
		} else if (source == mg.i) {
			reason = "Void";
		} else if (source == mg.k) {
			reason = "Magic";
		} else if (source == mg.l) {
			reason = "Withered away";
		} else if (source == mg.m) {
			reason = "Anvil";
		} else if (source == mg.n) {
			reason = "Squashed";
		} else {
			mp entity = source.i();
			if (entity != null) {
				if (entity instanceof sq) {
					sq player = (sq) entity;
					reason = player.bS;
				} else {
					reason = entity.am();
					if (reason == null) { reason = "Unknown"; }
				}
			} else {
				reason = "Unknown";
			}
		}
		// For example, "Withered away" has 13 characters and passes unchanged.
		if (reason.length() > 15) {
			reason = reason.substring(0, 15);
		}
		return reason;
	}

	private ChestPosition findSpaceForChests(sq player, boolean needSecondChest)
	{
		int x = kx.c(player.u);
		// y is clamped to between 0 and player.q.R(), so the search starts inside that range.
		int y = Math.max(0, Math.min(player.q.R(), kx.c(player.v)));
		int z = kx.c(player.w);
		t pos = new t(x, y, z);
		
		// Each position is added here once it has been tested, before the next layer is built, so
		// neighbours already tested are not queued again.
		Set<t> seen = new HashSet<t>();
		Set<t> curLayer = new HashSet<t>();
		curLayer.add(pos);

		// breadth-first search, one layer of neighbours at a time
		for (int i = 0; i < maxRecursionLevel; ++i)
		{
			for (t curPos : curLayer)
			{
				// Returns the first fitting position. Within a layer the order follows HashSet
				// iteration, so equally distant spots have no set order.
				ChestPosition chestPos = getChestPosition(curPos, player, needSecondChest);
				if (chestPos != null)
				{
					return chestPos;
				}
				seen.add(curPos);
			}

			Set<t> nextLayer = new HashSet<t>();
			for (t curPos : curLayer)
			{
				// Uses all six directions, so the search also moves up and down, unlike the four
				// used for chest pairs.
				for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS)
				{
					t newPos = new t(
						curPos.a + dir.offsetX,
						curPos.b + dir.offsetY,
						curPos.c + dir.offsetZ
					);

					if (!seen.contains(newPos))
					{
						nextLayer.add(newPos);
					}
				}
			}
			curLayer = nextLayer;
		}

		return null;
	}

	private boolean canPlaceBlockAt(sq player, apa block, t pos)
	{
		// Both checks on player.q must pass; this is used for chests (apa.ay) and the sign
		// (apa.aH).
		return player.q.a(player, pos.a, pos.b, pos.c)
			&& player.q.a(block.cz, pos.a, pos.b, pos.c, true, 0, null, null);
	}

	private boolean isSurroundedByAnyChest(t pos, aab world)
	{
		for (ForgeDirection d : cardinalDirections)
		{
			int x = pos.a + d.offsetX;
			int y = pos.b + d.offsetY;
			int z = pos.c + d.offsetZ;
			
			// Compares each horizontal neighbour with apa.ay.cz, the id used for placed chests, so
			// a new chest is not put beside one.
			if (world.a(x, y, z) == apa.ay.cz)
			{
				return true;
			}
		}
		return false;
	}

	private ChestPosition getChestPosition(t pos, sq player, boolean needSecondChest)
	{
		// The chest spot, the spot above it for the sign and, if needed, a neighbour for the
		// second chest must all pass. The first working direction in NORTH, EAST, SOUTH, WEST
		// order wins.
		if (canPlaceBlockAt(player, apa.ay, pos)
		 && !isSurroundedByAnyChest(pos, player.q))
		{
			t signPos = new t(pos.a, pos.b + 1, pos.c);
			if (!canPlaceBlockAt(player, apa.aH, signPos))
			{
				return null;
			}

			if (needSecondChest)
			{
				for (ForgeDirection d : cardinalDirections)
				{
					t secondChestPos = new t(
						pos.a + d.offsetX,
						pos.b,
						pos.c + d.offsetZ
					);

					if (canPlaceBlockAt(player, apa.ay, secondChestPos)
					&& !isSurroundedByAnyChest(secondChestPos, player.q))
					{
						return new ChestPosition(pos, d);
					}
				}
			}
			else
			{
				return new ChestPosition(pos);
			}
		}

		// Also reached when a second chest is needed but no neighbour fits.
		return null;
	}

	private boolean isSecondChestNeeded(ArrayList drops)
	{
		// Counts list entries: 28 drops need two chests, 27 fit in one.
		return drops.size() > chestSize;
	}

	private String formatUsername(sq player)
	{
		String username = player.bS;
		if (username.length() > 15)
		{
			return username.substring(0, 15);
		}
		return username;
	}

	/**
	 * Fills slots 0 to 26 of each chest in turn and removes each drop as it is stored. The list of
	 * chests must not be empty. When the last chest is full it stops, so with one chest and 30
	 * drops, 3 stay in the list.
	 */
	private void fillChests(ArrayList drops, List<apy> chests)
	{
		int chestIndex = 0;
		apy chest = chests.get(chestIndex);
		int curSlot = 0;

		for (ListIterator it = drops.listIterator(); it.hasNext(); )
		{
			rh entItem = (rh)it.next();
			wm stack = entItem.d();
			chest.a(curSlot, stack);
			it.remove();
			++curSlot;

			if (curSlot == chestSize)
			{
				++chestIndex;
				if (chestIndex == chests.size()) break;
				curSlot = 0;
				chest = chests.get(chestIndex);
			}
		}
	}

	private String formatDate()
	{
		// Formats the current time in the JVM's default time zone, giving ten characters.
		final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(new Date());
	}
}
