/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.equalizer.EqInfo), which no registry serves: basic EQ information; the simulated headset never sends it.
 */
package com.realsil.sdk.bbpro.equalizer;

public class EqInfo {
}
