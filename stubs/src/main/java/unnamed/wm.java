// Stands in for Minecraft 1.5's item stack (obfuscated wm).
package unnamed;

public class wm
{
}
