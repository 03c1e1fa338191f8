/*
 * Stand-in for the Realtek bbpro SDK (com.realsil.sdk.bbpro.internal.ModelClient), which no registry serves: a client of one model of the headset. sendVendorData hands the request to the (simulated) headset, whose acknowledgement comes back through processAckPacket and whose answer, where the request asks for data, through processEventPacket, both on the main thread.
 */
package com.realsil.sdk.bbpro.internal;

import android.content.Context;

import com.realsil.sdk.bbpro.SimulatedHeadset;
import com.realsil.sdk.bbpro.core.BeeError;
import com.realsil.sdk.bbpro.core.transportlayer.AckPacket;
import com.realsil.sdk.bbpro.core.transportlayer.Command;
import com.realsil.sdk.bbpro.core.transportlayer.TransportLayerPacket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ModelClient<C extends ModelClientCallback> {

    protected static final boolean DBG = true;
    protected static final boolean VDBG = false;

    protected final Context mContext;
    protected final List<C> mCallbacks = new CopyOnWriteArrayList<>();

    public ModelClient(Context context) {
        mContext = context;
    }

    public void registerCallback(C callback) {
        mCallbacks.add(callback);
    }

    public abstract boolean processAckPacket(AckPacket ackPacket);

    public abstract boolean processEventPacket(TransportLayerPacket packet);

    public abstract int getVendorEvent();

    public abstract int getVendorCmd();

    protected void notifyOperationComplete(int operation, byte status) {
        for (C callback : mCallbacks) {
            callback.onOperationComplete(operation, status);
        }
    }

    public BeeError sendVendorData(Command command) {
        SimulatedHeadset.getInstance().receive(this, command);
        return new BeeError(0);
    }
}
