/*
 * Pairs a t position with a direction for a second chest; the default UNKNOWN makes EventHandler
 * place only one chest.
 */
package at.belrarex.mods.deathchest;

import net.minecraftforge.common.ForgeDirection;

import unnamed.t;

public class ChestPosition
{
	public t pos;
	public ForgeDirection secondChestDirection = ForgeDirection.UNKNOWN;

	public ChestPosition(t pos)
	{
		this.pos = pos;
	}

	public ChestPosition(t pos, ForgeDirection secondChestDirection)
	{
		this(pos);
		this.secondChestDirection = secondChestDirection;
	}
}
