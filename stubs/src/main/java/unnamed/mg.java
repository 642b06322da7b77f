// Stands in for Minecraft 1.5's damage source (obfuscated mg).
package unnamed;

public class mg
{
	public static final mg a = new mg("inFire", null);
	public static final mg b = new mg("onFire", null);
	public static final mg c = new mg("lava", null);
	public static final mg d = new mg("inWall", null);
	public static final mg e = new mg("drown", null);
	public static final mg f = new mg("starve", null);
	public static final mg g = new mg("cactus", null);
	public static final mg h = new mg("fall", null);
	public static final mg i = new mg("outOfWorld", null);
	public static final mg k = new mg("magic", null);
	public static final mg l = new mg("wither", null);
	public static final mg m = new mg("anvil", null);
	public static final mg n = new mg("fallingBlock", null);

	public final String type;
	private final mp entity;

	public mg(String type, mp entity)
	{
		this.type = type;
		this.entity = entity;
	}

	/**
	 * Any source here may carry an entity, unlike Minecraft, where only entity damage sources
	 * return one.
	 */
	public mp i()
	{
		return entity;
	}
}
