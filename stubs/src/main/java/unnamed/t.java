// Stands in for Minecraft 1.5's block position (obfuscated t): equal by its coordinates.
package unnamed;

public class t
{
	public int a;
	public int b;
	public int c;

	public t(int x, int y, int z)
	{
		a = x;
		b = y;
		c = z;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof t && ((t)o).a == a && ((t)o).b == b && ((t)o).c == c;
	}

	@Override
	public int hashCode()
	{
		return (a * 31 + b) * 31 + c;
	}
}
