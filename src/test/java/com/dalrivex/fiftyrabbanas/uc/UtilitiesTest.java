/*
 * Checks Utilities.getProgressPercentage, which turns an elapsed and a total time in milliseconds
 * into a percentage.
 */
package com.dalrivex.fiftyrabbanas.uc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The arithmetic Detail's progress bar rests on. */
public class UtilitiesTest {

	private final Utilities utilities = new Utilities();

	@Test
	public void progressIsWholeSecondsOverTheDuration() {
		assertEquals(0, utilities.getProgressPercentage(999, 4000));
		assertEquals(50, utilities.getProgressPercentage(2100, 4000));
		// Both times count in whole seconds: 30 of 61 is 49.18, truncated to 49, and 999 ms counts
		// as 0 s.
		assertEquals(49, utilities.getProgressPercentage(30500, 61000));
		assertEquals(100, utilities.getProgressPercentage(4000, 4000));
		// A zero duration gives 0 instead of a division error.
		assertEquals(0, utilities.getProgressPercentage(0, 0));
	}
}
