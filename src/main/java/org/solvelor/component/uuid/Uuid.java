package org.solvelor.component.uuid;

import java.util.UUID;

/**
 * A random unique id, used for unique file names.
 */
public class Uuid {
	private final UUID uuid;

	private Uuid(UUID uuid) {
		this.uuid = uuid;
	}

	/** A new random id. */
	public static Uuid getInstance() {
		return new Uuid(UUID.randomUUID());
	}

	/** The id as 32 hex digits without dashes. */
	@Override
	public String toString() {
		return uuid.toString().replace("-", "");
	}
}
