// Stand-in for Forge 47, written for this project: the common base of every event a bus posts.
package net.minecraftforge.eventbus.api;

public class Event {
}
