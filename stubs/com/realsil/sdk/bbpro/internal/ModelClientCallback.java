/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.internal.ModelClientCallback), which no registry serves: the answers every model client reports.
 */
package com.realsil.sdk.bbpro.internal;

public abstract class ModelClientCallback {

    public void onOperationComplete(int operation, byte status) {
    }
}
