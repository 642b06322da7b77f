// Stands in for Minecraft 1.5's sign tile entity (obfuscated aqm).
package unnamed;

public class aqm
{
	public String[] a = { "", "", "", "" };

	public void k_()
	{
	}
}
