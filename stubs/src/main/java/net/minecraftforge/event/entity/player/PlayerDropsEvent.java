// Stands in for Forge's PlayerDropsEvent.
package net.minecraftforge.event.entity.player;

import java.util.ArrayList;

import unnamed.mg;
import unnamed.rh;
import unnamed.sq;

/**
 * Unlike Forge's, this event cannot be canceled and carries no recentlyHit or looting level.
 */
public class PlayerDropsEvent
{
	public final sq entityPlayer;
	public final mg source;
	public final ArrayList<rh> drops;

	public PlayerDropsEvent(sq entityPlayer, mg source, ArrayList<rh> drops)
	{
		this.entityPlayer = entityPlayer;
		this.source = source;
		this.drops = drops;
	}
}
