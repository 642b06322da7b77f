// Stands in for Minecraft 1.5's player (obfuscated sq).
package unnamed;

public class sq extends mp
{
	public String bS;

	public sq(aab world, double x, double y, double z, String username)
	{
		super(world, x, y, z, username);
		bS = username;
	}
}
