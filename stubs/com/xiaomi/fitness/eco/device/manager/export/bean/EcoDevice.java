// Stands in for Mi Fitness's registered eco device (a scale, a band...): did, model, status
// (1 = bound) and whether this account owns it.
package com.xiaomi.fitness.eco.device.manager.export.bean;

public class EcoDevice {
    private final String did;
    private final String model;
    private final int status;
    private final boolean owner;

    public EcoDevice(String did, String model, int status, boolean owner) {
        this.did = did;
        this.model = model;
        this.status = status;
        this.owner = owner;
    }

    public String getDid() {
        return did;
    }

    public String getModel() {
        return model;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOwner() {
        return owner;
    }
}
