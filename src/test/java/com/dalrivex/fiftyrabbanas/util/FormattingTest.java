/*
 * Plain JUnit checks of Utils.round on decimal strings and of Utils.CurrencyFormate under a French
 * default locale.
 */
package com.dalrivex.fiftyrabbanas.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** Utils' decimal rounding and dollar formatting. */
public class FormattingTest {

	@Test
	public void roundCarriesKeepsLeadingZerosAndFollowsPlaces() {
		assertEquals("1.02", Utils.round("1.016", 2));
		// The carry from 1.996 passes through both decimals into the integer part, giving 2.00.
		assertEquals("2.00", Utils.round("1.996", 2));
		assertEquals("3.14", Utils.round("3.14159", 2));
		assertEquals("1.250", Utils.round("1.25", 3));
		assertEquals("5.00", Utils.round("5.", 2));
	}

	@Test
	public void currencyIsDollarsWhateverTheDefaultLocale() {
		Locale before = Locale.getDefault();
		try {
			Locale.setDefault(Locale.FRENCH);
			assertEquals("$1,234.50", Utils.CurrencyFormate("1234.5"));
		} finally {
			Locale.setDefault(before);
		}
	}
}
