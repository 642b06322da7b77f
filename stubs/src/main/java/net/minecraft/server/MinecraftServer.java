// Stands in for a Forge server: it loads mods as FML does and plays deaths typed on standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import unnamed.aab;
import unnamed.apy;
import unnamed.aqm;
import unnamed.mg;
import unnamed.mp;
import unnamed.rh;
import unnamed.sq;
import unnamed.t;
import unnamed.wm;

public class MinecraftServer
{
	public static void loadMod(String className) throws Exception
	{
		Class<?> modClass = Class.forName(className);
		Mod mod = modClass.getAnnotation(Mod.class);
		Object instance = modClass.newInstance();
		for (Field field : modClass.getDeclaredFields())
		{
			Mod.Instance annotation = field.getAnnotation(Mod.Instance.class);
			if (annotation != null && annotation.value().equals(mod.modid()))
			{
				field.setAccessible(true);
				field.set(null, instance);
			}
		}
		callPhase(instance, Mod.PreInit.class, new FMLPreInitializationEvent());
		callPhase(instance, Mod.Init.class, new FMLInitializationEvent());
		System.out.println("loaded " + mod.name() + " " + mod.version());
	}

	private static void callPhase(Object mod, Class<? extends Annotation> phase, Object event) throws Exception
	{
		for (Method method : mod.getClass().getMethods())
		{
			if (method.isAnnotationPresent(phase))
			{
				method.invoke(mod, event);
			}
		}
	}

	/**
	 * Unlike Minecraft's server main, this one only loads the named mod classes and then replays
	 * deaths read from standard input, one per line as name, x, y, z, drop count and cause,
	 * printing each chest and sign afterwards.
	 */
	public static void main(String[] args) throws Exception
	{
		for (String className : args)
		{
			loadMod(className);
		}
		aab world = new aab();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			String[] words = line.trim().split("\\s+");
			sq player = new sq(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), words[0]);
			ArrayList<rh> drops = new ArrayList<rh>();
			for (int i = Integer.parseInt(words[4]); i > 0; --i)
			{
				drops.add(new rh(new wm()));
			}
			MinecraftForge.EVENT_BUS.post(new PlayerDropsEvent(player, cause(world, words[5]), drops));
			System.out.println(words[0] + ": " + drops.size() + " drops left on the ground");
			for (Map.Entry<t, Object> entry : world.tileEntities.entrySet())
			{
				t pos = entry.getKey();
				String at = pos.a + " " + pos.b + " " + pos.c + ": ";
				if (entry.getValue() instanceof apy)
				{
					int stacks = 0;
					for (wm stack : ((apy)entry.getValue()).slots)
					{
						stacks += stack == null ? 0 : 1;
					}
					System.out.println("  chest at " + at + stacks + " stacks");
				}
				else
				{
					System.out.println("  sign at " + at + Arrays.toString(((aqm)entry.getValue()).a));
				}
			}
		}
	}

	/** A damage type's name, player:NAME for a killer player, or else a mob's name. */
	private static mg cause(aab world, String word) throws Exception
	{
		for (Field field : mg.class.getFields())
		{
			if (field.getType() == mg.class && ((mg)field.get(null)).type.equals(word))
			{
				return (mg)field.get(null);
			}
		}
		if (word.startsWith("player:"))
		{
			return new mg("player", new sq(world, 0, 0, 0, word.substring(7)));
		}
		return new mg("mob", new mp(world, 0, 0, 0, word));
	}
}
