// Stands in for FML's @Mod annotation and the nested annotations that the loader reads.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
	String modid();

	String name();

	String version();

	@Retention(RetentionPolicy.RUNTIME)
	@interface Instance
	{
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@interface PreInit
	{
	}

	@Retention(RetentionPolicy.RUNTIME)
	@interface Init
	{
	}
}
