// Stands in for Forge's EventBus: it calls each @ForgeSubscribe method that takes the posted event, in priority order.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	/** Pairs of a registered object and one of its @ForgeSubscribe methods. */
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target)
	{
		for (Method m : target.getClass().getMethods())
		{
			if (m.isAnnotationPresent(ForgeSubscribe.class) && m.getParameterTypes().length == 1)
			{
				listeners.add(new Object[] { target, m });
			}
		}
	}

	public void post(Object event)
	{
		for (EventPriority priority : EventPriority.values())
		{
			for (Object[] listener : listeners)
			{
				Method m = (Method)listener[1];
				if (m.getAnnotation(ForgeSubscribe.class).priority() == priority && m.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						m.invoke(listener[0], event);
					}
					catch (Exception e)
					{
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
