// Stands in for Forge's EventPriority, from first to last.
package net.minecraftforge.event;

public enum EventPriority
{
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
