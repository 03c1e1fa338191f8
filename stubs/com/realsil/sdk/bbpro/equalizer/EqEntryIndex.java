/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.equalizer.EqEntryIndex), which no registry serves: an EQ entry index report; the simulated headset never sends it.
 */
package com.realsil.sdk.bbpro.equalizer;

public class EqEntryIndex {
}
