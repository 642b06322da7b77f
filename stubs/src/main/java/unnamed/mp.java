// Stands in for Minecraft 1.5's entity (obfuscated mp).
package unnamed;

public class mp
{
	public aab q;
	public double u;
	public double v;
	public double w;
	private final String name;

	public mp(aab world, double x, double y, double z, String name)
	{
		q = world;
		u = x;
		v = y;
		w = z;
		this.name = name;
	}

	public String am()
	{
		return name;
	}
}
