// Stands in for Minecraft 1.5's world (obfuscated aab): flat, stone below y 64, air from there up.
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class aab
{
	public boolean I; // true on a client
	public final Map<t, Object> tileEntities = new LinkedHashMap<t, Object>();
	private final Map<t, Integer> blocks = new HashMap<t, Integer>();

	public int R()
	{
		return 256;
	}

	public int a(int x, int y, int z)
	{
		Integer id = blocks.get(new t(x, y, z));
		if (id != null)
		{
			return id;
		}
		return y < 64 ? 1 : 0;
	}

	/** Sets a block; a chest or a sign post gets a new tile entity. */
	public boolean f(int x, int y, int z, int id, int meta, int flags)
	{
		t pos = new t(x, y, z);
		blocks.put(pos, id);
		tileEntities.remove(pos);
		if (id == apa.ay.cz)
		{
			tileEntities.put(pos, new apy());
		}
		else if (id == apa.aH.cz)
		{
			tileEntities.put(pos, new aqm());
		}
		return true;
	}

	public Object r(int x, int y, int z)
	{
		return tileEntities.get(new t(x, y, z));
	}

	/** Whether the player may edit there. */
	public boolean a(sq player, int x, int y, int z)
	{
		return y >= 0 && y < R();
	}

	/** Whether a block can be placed there: air. */
	public boolean a(int id, int x, int y, int z, boolean flag, int side, mp entity, wm stack)
	{
		return a(x, y, z) == 0;
	}
}
