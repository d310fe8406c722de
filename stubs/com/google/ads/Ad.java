/*
 * Stand-in for the old AdMob SDK's Ad type (com.google.ads): a type only, no ads are shown.
 */
package com.google.ads;

public interface Ad {
}
