// Stands in for Minecraft 1.5's chest tile entity (obfuscated apy).
package unnamed;

public class apy
{
	public final wm[] slots = new wm[27];

	public void a(int slot, wm stack)
	{
		slots[slot] = stack;
	}

	public void k_()
	{
	}
}
