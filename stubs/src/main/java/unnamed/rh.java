// Stands in for Minecraft 1.5's dropped item entity (obfuscated rh).
package unnamed;

public class rh
{
	private final wm stack;

	public rh(wm stack)
	{
		this.stack = stack;
	}

	public wm d()
	{
		return stack;
	}
}
