// Stands in for Minecraft 1.5's block (obfuscated apa): the chest and the sign post.
package unnamed;

public class apa
{
	public static final apa ay = new apa(54);
	public static final apa aH = new apa(63);

	public final int cz;

	public apa(int id)
	{
		cz = id;
	}
}
