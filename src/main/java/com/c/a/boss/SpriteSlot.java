package com.c.a.boss;

/**
 * Plain holder for one slot's state, owned by the given owner.
 */
final class SpriteSlot {

	final SlotOwner owner;
	
    boolean enabled;
    float angle;
    int stateA;
    int stateB;
    int level;
    int row;
    boolean locked;
    int lifetime;
    boolean visible;
    int startIndex;
    int endIndex;
    int count;

	/**
	 * Constructor
	 */
	SpriteSlot(SlotOwner owner) {
		this.owner = owner;
		// Slots start enabled.
		this.enabled = true;
	}
}
