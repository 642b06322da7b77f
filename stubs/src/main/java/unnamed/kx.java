// Stands in for Minecraft 1.5's math helper (obfuscated kx).
package unnamed;

public class kx
{
	public static int c(double value)
	{
		return (int)Math.floor(value);
	}
}
