/*
 * Declares a Forge mod that neither client nor server must have. In the init phase it registers
 * one EventHandler on the Forge event bus, so that handler's subscribed methods start receiving
 * events.
 */
package at.belrarex.mods.deathchest;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;

import net.minecraftforge.common.MinecraftForge;

@NetworkMod(clientSideRequired = false, serverSideRequired = false)
@Mod(modid = "DeathChestMod", name = "Death Chest", version = "0.0.1")
public class DeathChestMod
{
	/**
	 * FML fills this field with the mod's instance for this id; it stays null until then.
	 */
	@Mod.Instance("DeathChestMod")
	private static DeathChestMod instance;

	public static DeathChestMod getInstance()
	{
		return instance;
	}

	@Mod.PreInit
	public void preInit(final FMLPreInitializationEvent event)
	{
	}

	@Mod.Init
	public void load(final FMLInitializationEvent evt)
	{
		MinecraftForge.EVENT_BUS.register(new EventHandler());
	}
}
