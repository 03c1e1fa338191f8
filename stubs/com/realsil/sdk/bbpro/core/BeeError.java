/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.core.BeeError), which no registry serves: the result of a request, 0 when it went out, 48 for a bad parameter.
 */
package com.realsil.sdk.bbpro.core;

public class BeeError {

    public final int code;

    public BeeError(int code) {
        this.code = code;
    }
}
